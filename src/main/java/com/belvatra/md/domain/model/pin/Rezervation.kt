/*
 * Holds one reservation record read from JSON by Gson, with each SerializedName mapping a
 * snake_case key onto a Kotlin property. Serializable lets the object travel where Java
 * serialization is required.
 */
package com.belvatra.md.domain.model.pin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null except startTransaction, which Kotlin callers must always pass.
 * info is typed Any?, so its JSON shape is left open.
 */
data class Rezervation(
    @SerializedName("connector_id")
    val connectorId: String? = null,
    @SerializedName("contact_id")
    val contactId: String? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("id_tag")
    val idTag: String? = null,

    @SerializedName("info")
    val info: Any? = null,

    @SerializedName("reservation_id")
    val reservationId: String? = null,

    @SerializedName("start_transaction")
    val startTransaction: String,

    @SerializedName("station_code")
    val stationCode: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("unique_id")
    val uniqueId: String? = null
) : Serializable
