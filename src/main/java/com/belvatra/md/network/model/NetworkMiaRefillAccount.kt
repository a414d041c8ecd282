/*
 * Deserializes a refill-account response whose status is text, not boolean.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property miaUrl reads the JSON key "mia" and accepts a null value.
 */
@Serializable
data class NetworkMiaRefillAccount(
    val code: Int,
    val lang: String,
    val status: String,
    @SerialName("mia") val miaUrl: String?,
)
