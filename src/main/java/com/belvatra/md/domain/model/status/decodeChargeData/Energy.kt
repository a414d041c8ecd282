/*
 * Carries one energy reading as a unit and a value, both kept as strings.
 */
package com.belvatra.md.domain.model.status.decodeChargeData

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Energy(
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("value") val value: String? = null
) : Serializable
