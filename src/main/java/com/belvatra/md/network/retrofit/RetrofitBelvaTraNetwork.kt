/*
 * Implements BelvaTraNetworkDataSource by passing each call unchanged to a Retrofit-generated
 * RetrofitBelvaTraNetworkApi. It returns the raw Response, so callers check the status and body
 * themselves. The Retrofit instance is built once, when this singleton is constructed, with the
 * base URL read at that moment. A base URL stored later is not used by this instance. Reply bodies
 * are decoded with the injected Json.
 */
package com.belvatra.md.network.retrofit

import androidx.tracing.Trace
import com.belvatra.md.network.BelvaTraNetworkDataSource
import com.belvatra.md.network.model.NetworkAddCreditCard
import com.belvatra.md.network.model.NetworkDeleteCard
import com.belvatra.md.network.model.NetworkListCreditCards
import com.belvatra.md.network.model.NetworkMiaRefillAccount
import com.belvatra.md.network.model.NetworkRefillAccount
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit

@Singleton
class RetrofitBelvaTraNetwork @Inject constructor(
    networkJson: Json,
    okhttpCallFactory: Lazy<Call.Factory>,
) : BelvaTraNetworkDataSource {

    private val networkApi: RetrofitBelvaTraNetworkApi =
        run {
            // The trace section times the Retrofit setup; finally closes it even if building or
            // create throws.
            Trace.beginSection("RetrofitBelvaTraNetwork")
            try {
                Retrofit.Builder()
                    .baseUrl(BaseUrlProvider.baseUrl)
                    .callFactory { request ->
                        okhttpCallFactory.get().newCall(request)
                    }
                    .addConverterFactory(
                        networkJson.asConverterFactory("application/json".toMediaType()),
                    )
                    .build()
                    .create(RetrofitBelvaTraNetworkApi::class.java)
            } finally {
                Trace.endSection()
            }
        }

    override suspend fun refillAccountWithMoney(
        token: String,
        lang: String,
        cardId: String,
        amount: String
    ): Response<NetworkRefillAccount> {
        // lang is always passed explicitly, so the interface default of ro never applies through
        // this class.
        return networkApi.refillAccount(token, lang, cardId, amount)
    }

    override suspend fun miaRefillAccountWithMoney(
        token: String,
        lang: String,
        amount: String
    ): Response<NetworkMiaRefillAccount> {
        return networkApi.miaRefillAccount(token, lang, amount)
    }

    override suspend fun addCreditCard(
        token: String,
        amount: String?,
        lang: String
    ): Response<NetworkAddCreditCard> {
        // amount may be null; Retrofit leaves a null field out of the form body.
        return networkApi.addCreditCard(token, amount, lang)
    }

    override suspend fun payWithCreditCard(
        token: String,
        amount: String?,
        lang: String
    ): Response<NetworkRefillAccount> {
        return networkApi.payCard(token, amount, lang)
    }

    override suspend fun deleteCreditCard(
        token: String,
        idCard: String,
        lang: String
    ): Response<NetworkDeleteCard> {
        return networkApi.deleteCreditCard(token, idCard, lang)
    }

    override suspend fun getListCreditCard(
        token: String,
        lang: String,
    ): Response<NetworkListCreditCards> {
        return networkApi.getListCreditCard(token, lang)
    }
}
