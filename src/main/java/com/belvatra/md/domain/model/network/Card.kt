/*
 * Gson model of one card, with snake_case JSON keys mapped to camelCase properties.
 */
package com.belvatra.md.domain.model.network

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("user_id")
    val userId: String
)
