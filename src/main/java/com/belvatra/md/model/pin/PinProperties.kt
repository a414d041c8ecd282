/*
 * Gson-mapped payload for a pin that carries its stations along with language, status, contact and
 * error text.
 */
package com.belvatra.md.model.pin

import com.belvatra.md.model.Contact
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When the constructor is called without them, code defaults to -1 and currency to MDL.
 */
data class PinProperties(
    @SerializedName("lang")
    val lang: String,
    @SerializedName("stations")
    val stations: List<Station>,
    @SerializedName("status")
    val status: String,
    @SerializedName("contact")
    val contact: Contact?,
    @SerializedName("error")
    val error: String,
    @SerializedName("code")
    val code: Int? = -1,
    @SerializedName("currency")
    val currency: String? = "MDL"
) : Serializable
