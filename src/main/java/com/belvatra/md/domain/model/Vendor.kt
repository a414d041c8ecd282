/*
 * Describes a vendor and its models from JSON; id and sorder are strings defaulting to "-1" and
 * "0".
 */
package com.belvatra.md.domain.model

import com.google.gson.annotations.SerializedName

data class Vendor(
        @SerializedName("id") val id: String? = "-1",
        @SerializedName("models") val models: List<Model>,
        @SerializedName("name") val name: String,
        @SerializedName("sorder") val sorder: String? = "0"
)
