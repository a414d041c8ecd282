/*
 * Declares form-encoded POST endpoints, relative to the base URL, for card payments, MIA refill
 * and saved-card management. Each sends token and lang fields and wraps the decoded JSON reply in
 * a Response, which keeps the HTTP status even on error codes.
 */
package com.belvatra.md.network.retrofit

import com.belvatra.md.network.model.NetworkAddCreditCard
import com.belvatra.md.network.model.NetworkDeleteCard
import com.belvatra.md.network.model.NetworkListCreditCards
import com.belvatra.md.network.model.NetworkMiaRefillAccount
import com.belvatra.md.network.model.NetworkRefillAccount
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface RetrofitBelvaTraNetworkApi {

    /**
     * Charges the saved card identified by card_id. The ro default for lang applies only when a
     * Kotlin caller leaves it out.
     */
    @FormUrlEncoded
    @POST(value = "api/pay_card")
    suspend fun refillAccount(
        @Field("token") token: String,
        @Field("lang") lang: String = "ro",
        @Field("card_id") cardId: String,
        @Field("amount") amount: String,
    ): Response<NetworkRefillAccount>

    /**
     * Same as refillAccount but with no card_id, posted to the mia endpoint with its own reply
     * type.
     */
    @FormUrlEncoded
    @POST(value = "api/mia")
    suspend fun miaRefillAccount(
        @Field("token") token: String,
        @Field("lang") lang: String = "ro",
        @Field("amount") amount: String,
    ): Response<NetworkMiaRefillAccount>

    /**
     * A null amount sends no amount field.
     */
    @FormUrlEncoded
    @POST(value = "api/add_card")
    suspend fun addCreditCard(
        @Field("token") token: String,
        @Field("amount") amount: String?,
        @Field("lang") lang: String = "ro"
    ): Response<NetworkAddCreditCard>

    /**
     * Decodes into the same NetworkRefillAccount type as refillAccount, though it takes no
     * card_id.
     */
    @FormUrlEncoded
    @POST(value = "api/maib_pay")
    suspend fun payCard(
        @Field("token") token: String,
        @Field("amount") amount: String?,
        @Field("lang") lang: String = "ro"
    ): Response<NetworkRefillAccount>

    /**
     * card_id names the saved card to delete.
     */
    @FormUrlEncoded
    @POST("api/delete_card")
    suspend fun deleteCreditCard(
        @Field("token") token: String,
        @Field("card_id") idCard: String,
        @Field("lang") lang: String = "ro",
    ): Response<NetworkDeleteCard>

    /**
     * Needs only token and lang.
     */
    @FormUrlEncoded
    @POST("api/list_card")
    suspend fun getListCreditCard(
        @Field("token") token: String,
        @Field("lang") lang: String = "ro",
    ): Response<NetworkListCreditCards>
}
