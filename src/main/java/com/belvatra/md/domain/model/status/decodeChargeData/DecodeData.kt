/*
 * Wraps a decoded charge reply as a status string, a language code and a nested Response.
 */
package com.belvatra.md.domain.model.status.decodeChargeData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any key missing from the JSON leaves its field null.
 */
data class DecodeData(
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("response") val response: Response? = null,
    @SerializedName("status") val status: String? = null
) : Serializable
