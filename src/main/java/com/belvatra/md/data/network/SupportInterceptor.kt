/*
 * Adds the stored user token and an Accept: application/json header to every OkHttp request.
 * Form-encoded bodies are rebuilt with all original fields plus a token field. Any other request,
 * including one with no body, gets the token as a header instead. The token is read from
 * preferences on each call.
 */
package com.belvatra.md.data.network

import com.belvatra.md.di.NewSharedPreference
import java.io.IOException
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SupportInterceptor @Inject constructor(private val sharedPreference: NewSharedPreference) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sharedPreference.getUser()?.token ?: ""

        val request = chain.request()
        // Only a FormBody matches here, so a JSON or multipart body is null and takes the header
        // path.
        val body = request.body as? FormBody

        return if (body != null) {
            val newRequest = rebuildRequestWithToken(request, body, token)
            chain.proceed(newRequest)
        } else {
            val newRequest = addHeadersToRequest(request, token)
            chain.proceed(newRequest)
        }
    }

    private fun rebuildRequestWithToken(
        request: Request,
        body: FormBody,
        token: String
    ): Request {
        val newFormBody = FormBody.Builder().apply {
            repeat(body.size) { index ->
                add(body.name(index), body.value(index))
            }
            // An empty token adds no field, so lang=ro stays lang=ro, while token abc gives
            // lang=ro&token=abc.
            if (token.isNotEmpty()) {
                add("token", token)
            }
        }.build()

        return request.newBuilder()
            .method(request.method, newFormBody)
            .addHeader("Accept", "application/json")
            .build()
    }

    /**
     * Unlike the form path, this adds the token header even when the token is empty.
     */
    private fun addHeadersToRequest(request: Request, token: String): Request {
        return request.newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("token", token)
            .build()
    }
}
