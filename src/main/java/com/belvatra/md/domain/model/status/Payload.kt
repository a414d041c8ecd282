/*
 * Models the inner body of a status message as Gson maps it from JSON keys, and is Serializable so
 * it can go through Java serialization as a whole.
 */
package com.belvatra.md.domain.model.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable with a null default, so any key missing from the JSON stays null.
 */
data class Payload(
    @SerializedName("connectorId")
    val connectorId: Int? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("info")
    val info: String? = null,
    @SerializedName("ip_station")
    val ipStation: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("vendorErrorCode")
    val vendorErrorCode: String? = null,
    @SerializedName("vendorId")
    val vendorId: String? = null
): Serializable
