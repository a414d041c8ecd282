/*
 * Gson maps each nullable field of a stop-charge message body, all defaulting to null, to the JSON
 * key of the same name, and Serializable lets instances be serialized whole.
 */
package com.belvatra.md.domain.model.status.stopCharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Payload(
    @SerializedName("idTag")
    val idTag: String? = null,
    @SerializedName("meterStop")
    val meterStop: Int? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("transactionId")
    val transactionId: Int? = null
) : Serializable
