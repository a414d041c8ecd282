/*
 * Models a station status record mapped by Gson from JSON.
 */
package com.belvatra.md.domain.model.status

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property has a default; lang and status are declared non-null, while the other three may be
 * null.
 */
data class StatusStation(
    @SerializedName("conn_id")
    val connId: String?,
    @SerializedName("json_response")
    val jsonResponse: String?,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String?
) : Serializable
