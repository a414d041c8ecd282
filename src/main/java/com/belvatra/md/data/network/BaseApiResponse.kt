/*
 * Runs a suspend Retrofit call and turns every outcome into a Resource. A 2xx response with a
 * non-null body becomes Success, and everything else becomes an Error whose message starts with
 * "Api call failed".
 */
package com.belvatra.md.data.network

import kotlinx.coroutines.CancellationException
import retrofit2.Response

abstract class BaseApiResponse {

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        try {
            val response = apiCall()
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with a null body, for example a 204, falls through to the error built from
                // its code and message.
                body?.let {
                    return Resource.Success(data = body)
                }
            }
           return error("${response.code()} ${response.message()}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }
    }

    private fun <T> error(errorMessage: String): Resource<T> =
        Resource.Error("Api call failed $errorMessage")
}
