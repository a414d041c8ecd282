/*
 * Gson maps a profile-edit response onto this class, with a numeric code, a boolean contact flag,
 * language and status strings.
 */
package com.belvatra.md.domain.model.profile

import com.google.gson.annotations.SerializedName

data class ReturnObjectEdit(
    @SerializedName("code")
    val code: Int,
    @SerializedName("contact")
    val contact: Boolean,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: String
)
