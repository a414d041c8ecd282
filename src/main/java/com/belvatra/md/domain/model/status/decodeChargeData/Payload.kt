/*
 * Models the fuller charge payload of a decoded reply, adding duration, energy, power, SoC and
 * station fields to the start details.
 */
package com.belvatra.md.domain.model.status.decodeChargeData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and Gson can use it. A
 * missing power_station key then keeps "0". "tarif" (Double) and "tariff" (String) are separate
 * keys.
 */
data class Payload(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("connectorId") val connectorId: Int? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("energy") val energy: Energy? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("id_tag") val idTag: String? = null,
    @SerializedName("power") val power: Power? = null,
    @SerializedName("start_datetime") val startDatetime: String? = null,
    @SerializedName("tarif") val tarif: Double? = null,
    @SerializedName("tariff") val tariff: String? = null,
    @SerializedName("transactionId") val transactionId: Int? = null,
    @SerializedName("transaction_id_db") val transactionIdDb: String? = null,
    @SerializedName("SoC") val soc: String? = null,
    @SerializedName("power_station") val powerStation: String? = "0"
) : Serializable
