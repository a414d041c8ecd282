/*
 * Pairs one optional station with an optional list of stations.
 */
package com.belvatra.md.domain.model.share

import com.belvatra.md.domain.model.pin.Station

data class ReservationData(
    val station: Station?,
    val stationsList: List<Station>?,
)
