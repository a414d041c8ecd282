/*
 * Binds InfoAppRepository to InfoAppRepositoryImpl, built from the preference reader, the API
 * service and the IO dispatcher.
 */
package com.belvatra.md.di

import com.belvatra.md.data.network.NewApiService
import com.belvatra.md.data.repository.InfoAppRepositoryImpl
import com.belvatra.md.domain.repository.InfoAppRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * This provider is unscoped, so each injection point gets a new InfoAppRepositoryImpl. The
     * NewApiService passed in is the singleton from NetworkModule.
     */
    @Provides
    fun provideInfoAppRepository(
    apiService: NewApiService,
    sharedPreference: NewSharedPreference,
    @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): InfoAppRepository {
        // The arguments are positional: preference, then service, then dispatcher, which is not
        // the order of the parameter list above.
        return InfoAppRepositoryImpl(
            sharedPreference,
            apiService,
            ioDispatcher)
    }

}
