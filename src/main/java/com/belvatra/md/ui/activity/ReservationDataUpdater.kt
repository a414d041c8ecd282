/*
 * Coroutine block that finds the station whose code equals the stored id and passes it, with the
 * full list, to AppDataService.updateReservation; no match or a null list passes null.
 */
package com.belvatra.md.ui.activity

import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.listener.service.AppDataService
import kotlinx.coroutines.CoroutineScope

internal class ReservationDataUpdater(
    private val list: List<Station>?,
    private val idStation: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppDataService.updateReservation(list?.find { idStation == it.code }, list)
    }
}
