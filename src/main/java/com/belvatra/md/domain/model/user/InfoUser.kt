/*
 * Wraps a user payload from JSON: an optional Contact plus language, currency, status, token,
 * error and card fields.
 */
package com.belvatra.md.domain.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "ro", "MDL" and empty-string defaults apply only when the constructor actually runs.
 */
data class InfoUser(
    @SerializedName("contact")
    var contact: Contact?,
    @SerializedName("lang")
    var lang: String? ="ro",
    @SerializedName("status")
    val status: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("error")
    val error: String?,
    @SerializedName("currency")
    var currency: String? = "MDL",
    @SerializedName("primary_card_id")
    val primaryIDCard: String? ="",
    @SerializedName("card_number")
    val cardNumber: String? =""
) : Serializable
