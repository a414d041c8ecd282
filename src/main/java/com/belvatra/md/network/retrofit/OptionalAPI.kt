/*
 * Sends a GET to a caller-given URL, resolved against the Retrofit base URL, and decodes a
 * NetworkTransaction.
 */
package com.belvatra.md.network.retrofit

import com.belvatra.md.network.model.NetworkTransaction
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface OptionalAPI {
    @GET
    suspend fun loadCustomURL(@Url url: String): Response<NetworkTransaction>
}
