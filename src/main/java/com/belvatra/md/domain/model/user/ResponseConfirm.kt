/*
 * Gson maps the JSON error, lang and status keys onto three string fields.
 */
package com.belvatra.md.domain.model.user

import com.google.gson.annotations.SerializedName

data class ResponseConfirm(
    @SerializedName("error") val error: String,
    @SerializedName("lang") val lang: String,
    @SerializedName("status") val status: String
)
