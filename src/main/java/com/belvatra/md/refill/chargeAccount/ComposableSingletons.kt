package com.belvatra.md.refill.chargeAccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController

import com.belvatra.md.refill.mockData.chargeAccount.PreviewRefillAccountViewModel

/**
 * Holds the preview lambda as one shared instance, created once and reused on every composition.
 */
object ComposableSingletons {
    // Shows the refill screen with mock data and a fresh nav controller
    internal val lambda1541839361: @Composable () -> Unit = {
        RefillAccountScreen(
            "1",
            Modifier,
            PreviewRefillAccountViewModel(),
            rememberNavController()
        )
    }
}
