/*
 * Gson-mapped message with action, sender and a nested Payload; each field is null when its key is
 * missing.
 */
package com.belvatra.md.domain.model.status.decodeChargeData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Response(

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("from")
    val from: String? = null,

    @SerializedName("payload")
    val payload: Payload? = null
) : Serializable
