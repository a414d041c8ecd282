/*
 * Serializable card record. SerialName maps the JSON keys card_number, created_at and user_id.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Card(
    @SerialName("card_number") val cardNumber: String,
    @SerialName("created_at") val createdAt: String,
    val id: String,
    @SerialName("user_id") val userId: String
)
