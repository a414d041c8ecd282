/*
 * Holds the payload of a charging-status message as Gson maps it from JSON. Every field is
 * nullable, so any key absent from the message stays null.
 */
package com.belvatra.md.domain.model.status.charghing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys mix camelCase and snake_case, so each SerializedName must match the spelling on
 * the wire exactly.
 */
data class PayLoadCharge(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("connectorId") val connectorId: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("id_tag") val idTag: String? = null,
    @SerializedName("start_datetime") val startDatetime: String? = null,
    @SerializedName("tarif") val tarif: Double? = null,
    @SerializedName("transactionId") val transactionId: Int? = null,
    @SerializedName("transaction_id_db") val transactionIdDb: String? = null
) : Serializable
