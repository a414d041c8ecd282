/*
 * Carries two endpoint URLs; either may be null when the response omits it.
 */
package com.belvatra.md.domain.model.network

import com.google.gson.annotations.SerializedName

data class ResponseAPI(
    @SerializedName("api_url")
    val apiUrl: String?,
    @SerializedName("ws_url")
    val wsUrl: String?
)
