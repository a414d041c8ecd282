/*
 * Holds one model entry read by Gson from the id, name, sorder and vendor_id keys. Every field is
 * nullable and defaults to empty.
 */
package com.belvatra.md.model

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("sorder")
    val sorder: String? = "",
    @SerializedName("vendor_id")
    val vendorId: String? = "",
)
