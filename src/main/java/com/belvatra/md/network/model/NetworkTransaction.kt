/*
 * Decodes a transaction response that carries only a success flag, via kotlinx.serialization.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkTransaction(
    val success: Boolean
)
