/*
 * Builds simulated charging-status responses for testing, each a successful DecodeData whose
 * payload is derived from a caller-supplied step index plus a random power value.
 */
package com.belvatra.md.until.fake_data

import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.status.decodeChargeData.Energy
import com.belvatra.md.domain.model.status.decodeChargeData.Payload
import com.belvatra.md.domain.model.status.decodeChargeData.Power
import com.belvatra.md.domain.model.status.decodeChargeData.Response

import java.text.SimpleDateFormat
import java.util.Calendar

val maxPower = 170

/**
 * Energy is the index as text and the first payload amount is index times fakeTarif, so index 10
 * gives energy "10" and about 86.0; power is a random whole number from 0 to maxPower inclusive.
 */
fun emulateCharge(index: Int): DecodeData {
    val time = timeFormat.format(Calendar.getInstance().time)
    val power = (0..maxPower).random().toString()
    val energy = index.toString()
    return DecodeData(
        "ro",
        Response(
            null,
            null,
            Payload(
                index * fakeTarif,
                null,
                time,
                Energy("kWh", energy),
                null,
                null,
                Power("kWh", power),
                null,
                fakeTarif,
                null,
                null,
                null,
                null,
            ),
        ),
        "success"
    )
}

val timeFormat = SimpleDateFormat("HH:mm:ss")
val fakeTarif = 8.6
