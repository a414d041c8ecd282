/*
 * Decoding fails if any of these four fields is absent.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeleteCard(
    val code: Int,
    val lang: String,
    val status: Boolean,
    val response: String
)
