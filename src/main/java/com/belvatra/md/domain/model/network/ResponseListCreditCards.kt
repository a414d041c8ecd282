/*
 * Gson model of a card-list response.
 */
package com.belvatra.md.domain.model.network

import com.google.gson.annotations.SerializedName

/**
 * cards is nullable, so callers must handle both null and an empty list. The default applies only
 * when Kotlin code builds the object.
 */
data class ResponseListCreditCards(
    @SerializedName("cards")
    val cards: List<Card>? = emptyList(),
    @SerializedName("code")
    val code: Int,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("status")
    val status: Boolean
)
