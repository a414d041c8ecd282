/*
 * Declares suspend calls for card management and account top-ups. Each call takes an auth token
 * and a language. Each returns the raw Retrofit Response, so callers check success and read the
 * body themselves.
 */
package com.belvatra.md.network

import com.belvatra.md.network.model.NetworkAddCreditCard
import com.belvatra.md.network.model.NetworkDeleteCard
import com.belvatra.md.network.model.NetworkListCreditCards
import com.belvatra.md.network.model.NetworkMiaRefillAccount
import com.belvatra.md.network.model.NetworkRefillAccount
import retrofit2.Response

/** The backend's card and top-up calls (implemented by RetrofitBelvaTraNetwork). */
interface BelvaTraNetworkDataSource {
    suspend fun refillAccountWithMoney(token: String, lang: String, cardId: String, amount: String): Response<NetworkRefillAccount>

    suspend fun miaRefillAccountWithMoney(token: String, lang: String, amount: String): Response<NetworkMiaRefillAccount>

    /**
     * lang defaults to "ro" here and in the two calls below. refillAccountWithMoney,
     * miaRefillAccountWithMoney and getListCreditCard must be given a language.
     */
    suspend fun addCreditCard(token: String, amount: String?, lang: String = "ro"): Response<NetworkAddCreditCard>

    suspend fun payWithCreditCard(token: String, amount: String?, lang: String = "ro"): Response<NetworkRefillAccount>

    suspend fun deleteCreditCard(token: String, idCard: String, lang: String = "ro"): Response<NetworkDeleteCard>

    suspend fun getListCreditCard(token: String, lang: String): Response<NetworkListCreditCards>
}
