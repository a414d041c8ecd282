/*
 * Gson maps a response onto this class, holding a contact, their card list, code, language, status
 * and an optional error.
 */
package com.belvatra.md.domain.model.rfId

import com.belvatra.md.domain.model.user.Contact
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only error is declared nullable, and Java serialization of this object also serializes its cards
 * and contact.
 */
data class RfIdInfo (
    @SerializedName("cards")
    val cards: List<Card>,
    @SerializedName("code")
    val code: Int,
    @SerializedName("contact")
    val contact: Contact,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("error")
    val error: String?
): Serializable
