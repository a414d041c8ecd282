/*
 * Holds a status string and a vendor list read from JSON by Gson.
 */
package com.belvatra.md.domain.model

import com.google.gson.annotations.SerializedName

data class ModelCar(
        @SerializedName("status") val status: String,
        @SerializedName("vendors") val vendors: List<Vendor>
)
