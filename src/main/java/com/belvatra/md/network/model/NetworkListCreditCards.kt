/*
 * Deserializes a response listing cards with a numeric code, language and boolean status.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkListCreditCards(
    val cards: List<Card>,
    val code: Int,
    val lang: String,
    val status: Boolean
)
