/*
 * Holds shared app state in three StateFlows: socket status, reservation data and a stop-charging
 * flag. Each flow has a private mutable backing field, is written only through its update method,
 * and is read through a read-only view. Being an object, one instance serves every caller.
 */
package com.belvatra.md.listener.service

import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.share.ReservationData
import com.belvatra.md.domain.model.status.SoketStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AppDataService {
    private val _socketStatus = MutableStateFlow<SoketStatus?>(null)
    val socketStatus = _socketStatus.asStateFlow()

    private val _reservationData = MutableStateFlow<ReservationData?>(null)
    val reservationData = _reservationData.asStateFlow()

    private val _stopCharging = MutableStateFlow(false)
    /**
     * The getter builds a new read-only wrapper on each access, while the two flows above are
     * wrapped once.
     */
    val stopCharging: StateFlow<Boolean>
        get() = _stopCharging.asStateFlow()

    fun updateCharge(socketStatus: SoketStatus?) {
        _socketStatus.value = socketStatus
    }

    /**
     * A new ReservationData is always stored, even when both arguments are null, so the value is
     * never null again after the first call.
     */
    fun updateReservation(newStation: Station?, newStationsList: List<Station>?) {
        _reservationData.value = ReservationData(newStation, newStationsList)
    }

    fun updateStopCharge(stopCharge: Boolean) {
        _stopCharging.value = stopCharge
    }
}
