/*
 * A suspend function value for repeatOnLifecycle that collects AppDataService.socketStatus while
 * it runs and forwards statuses to HomeFragment.findMarkerOnMap.
 */
package com.belvatra.md.ui.fragment.location

import com.belvatra.md.listener.service.AppDataService
import kotlinx.coroutines.CoroutineScope

internal class MarkerStatusUpdater(
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppDataService.socketStatus.collect { status ->
            // Statuses coming from "WEB" are not shown on the map
            if (status?.from != "WEB") {
                fragment.findMarkerOnMap(status)
            }
        }
    }

}
