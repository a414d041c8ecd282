/*
 * Decodes a refill account response with kotlinx.serialization.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkRefillAccount(
    val code: Int,
    val lang: String,
    val status: Boolean,
    @SerialName("pay_card_url")
    val payCardUrl: String?
)
