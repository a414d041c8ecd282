/*
 * Response with an optional url that is null when absent.
 */
package com.belvatra.md.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkAddCreditCard(
    val url: String? = null
)
