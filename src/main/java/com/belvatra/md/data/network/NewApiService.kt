/*
 * Declares two form-encoded Retrofit POST calls: one for feedback and one for an info page keyed
 * by country. Both return Response wrappers, so callers check the HTTP status themselves. lang
 * defaults to "ro".
 */
package com.belvatra.md.data.network

import com.belvatra.md.domain.model.feedback.Feedback
import com.belvatra.md.domain.model.terms.TermsAndCondition
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NewApiService {

    @FormUrlEncoded
    @POST("api/fedback")
    suspend fun getFeedBack(
        @Field("lang") lang: String = "ro"
    ): Response<Feedback>

    @FormUrlEncoded
    @POST("api/info_page")
    suspend fun getPrivacy(
        @Field("country") country: Int,
        @Field("lang") lang: String = "ro"
    ): Response<TermsAndCondition>
}
