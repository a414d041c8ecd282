package com.belvatra.md.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the map pins after a one second pause.
internal class DelayedPinRefresh(
    private val mapActivity: MapActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * This runs in the caller's coroutine, so cancelling it during the one-second delay skips the
     * refresh.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        mapActivity.refreshPin()
    }
}
