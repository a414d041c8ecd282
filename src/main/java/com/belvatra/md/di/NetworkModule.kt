/*
 * Builds the network stack for Hilt. The base URL comes from SharedPreference, and the
 * OkHttpClient combines the logging interceptor with SupportInterceptor. Retrofit joins the URL,
 * the client and the Gson converter under the name "GsonRetrofit", and NewApiService is created
 * from that Retrofit. The Named strings on providers and parameters must match exactly, or Hilt
 * cannot bind them.
 */
package com.belvatra.md.di

import android.content.Context
import com.belvatra.md.data.network.NewApiService
import com.belvatra.md.data.network.SupportInterceptor
import com.belvatra.md.until.SharedPreference
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * This provider is unscoped, but the singleton Retrofit reads it only once. A base URL stored
     * later does not reach the client that was already built.
     */
    @Provides
    @Named("BaseUrl")
    fun provideBaseUrl(@ApplicationContext context: Context): String {
        return SharedPreference(context).getBaseURL()
    }

    @Provides
    @Singleton
    fun provideHttpLogInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At level NONE, the interceptor stays in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideSupportInterceptor(sharedPreference: NewSharedPreference): SupportInterceptor {
        return SupportInterceptor(sharedPreference)
    }

    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Named("GsonRetrofit")
    @Singleton
    fun provideRetrofit(
        @Named("BaseUrl") baseUrl: String,
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit.Builder.baseUrl throws if the stored URL is malformed, or if it has path
        // segments without a trailing slash.
        return Retrofit.Builder()
            .addConverterFactory(gsonConverterFactory).client(okHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        supportInterceptor: SupportInterceptor
    ): OkHttpClient {
        // Interceptors run in the order they are added, so logging sees the request before
        // SupportInterceptor changes it. callTimeout limits the whole call to one minute, while
        // read and write limit each I/O operation.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(supportInterceptor)
            .callTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES).build()
    }

    @Provides
    @Singleton
    fun provideApiService(@Named("GsonRetrofit") retrofit: Retrofit): NewApiService {
        return retrofit.create(NewApiService::class.java)
    }
}
