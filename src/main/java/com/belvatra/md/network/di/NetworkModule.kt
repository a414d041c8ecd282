/*
 * Hilt module that supplies app-wide network singletons. It provides one Json, an OkHttp call
 * factory and a Retrofit built on BaseUrlProvider.baseUrl with that Json as converter. It also
 * provides the OptionalAPI service created from that Retrofit, and the data source built from the
 * Json and a lazily resolved call factory.
 */
package com.belvatra.md.network.di

import android.content.Context
import com.belvatra.md.network.BelvaTraNetworkDataSource
import com.belvatra.md.network.retrofit.BaseUrlProvider
import com.belvatra.md.network.retrofit.OptionalAPI
import com.belvatra.md.network.retrofit.RetrofitBelvaTraNetwork
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * ignoreUnknownKeys lets response bodies carry fields the models lack without failing
     * decoding.
     */
    @Provides
    @Singleton
    fun providesNetworkJson(): Json = Json { ignoreUnknownKeys = true }

    @Provides
    @Singleton
    fun okHttpCallFactory(@ApplicationContext context: Context): Call.Factory = OkHttpClient.Builder().build()

    /**
     * This Retrofit is not given the Call.Factory provided above, so it builds its own client.
     */
    @Provides
    @Singleton
    fun provideRetrofit(json: Json): Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlProvider.baseUrl)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): OptionalAPI = retrofit.create(OptionalAPI::class.java)

    /**
     * Dagger's Lazy defers building the OkHttp client until the data source first calls get on it.
     */
    @Provides
    @Singleton
    fun providesBelvaTraNetworkDataSource(json: Json, okHttpCallFactory: Lazy<Call.Factory>): BelvaTraNetworkDataSource =
        RetrofitBelvaTraNetwork(json, okHttpCallFactory)
}
