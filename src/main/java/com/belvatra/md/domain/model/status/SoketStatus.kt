/*
 * Models a status message that wraps a Payload, mapped by Gson from JSON and Serializable.
 */
package com.belvatra.md.domain.model.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * stopParking is the only mutable property, and it defaults to false, not null.
 */
data class SoketStatus(
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("stop_parking")
    var stopParking: Boolean? = false,
    @SerializedName("status")
    val status: String? = null,
): Serializable
