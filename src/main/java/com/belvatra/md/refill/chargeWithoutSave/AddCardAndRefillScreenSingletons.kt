/*
 * Holds a composable lambda that renders AddCardAndRefillScreen with a preview view model, a fresh
 * navigation controller and a callback that does nothing, so the screen can be drawn without live
 * data.
 */
package com.belvatra.md.refill.chargeWithoutSave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.belvatra.md.refill.mockData.chargeAccount.PreviewRefillAccountViewModel

object AddCardAndRefillScreenSingletons {
    internal val lambda1551154039 = @Composable {
        val navController = rememberNavController()
        val viewModel = PreviewRefillAccountViewModel()
        // remember keeps the same no-op lambda instance across recompositions.
        val onRegisterCard = remember<(String) -> Unit>() {
            {

            }
        }
        AddCardAndRefillScreen(
            modifier = Modifier,
            refillViewModel = viewModel,
            navController = navController,
            onNavigateToChooseMethod = onRegisterCard
        )
    }
}
