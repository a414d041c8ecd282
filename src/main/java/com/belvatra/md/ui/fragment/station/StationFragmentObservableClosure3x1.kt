/*
 * Coroutine body that collects AppDataService.socketStatus and passes each emitted value to the
 * fragment's verifyStation; it suspends until the collection ends or is cancelled.
 */
package com.belvatra.md.ui.fragment.station

import com.belvatra.md.listener.service.AppDataService
import kotlinx.coroutines.CoroutineScope

internal class StationFragmentObservableClosure3x1(
    private val fragment: StationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppDataService.socketStatus.collect {
            fragment.verifyStation(it)
        }
    }
}
