/*
 * Holds the loading-screen lambda as one shared instance for a navigation destination to reuse. It
 * ignores its back stack entry and always shows LoadingScreen.
 */
package com.belvatra.md.refill.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belvatra.md.designsystem.components.LoadingScreen

internal object ComposableSingletonsRefillNavGraphKt {
    internal val loadingScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LoadingScreen()
    }
}
