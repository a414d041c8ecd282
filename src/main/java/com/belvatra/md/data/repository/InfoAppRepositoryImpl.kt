/*
 * Reads the privacy endpoint with id 1 and the stored language in two ways. One is a
 * single-emission flow of a Resource built through the inherited safeApiCall. The other is a
 * suspending call that keeps only the app version from the response body. Both do their work on
 * the injected IO dispatcher.
 */
package com.belvatra.md.data.repository

import com.belvatra.md.data.network.BaseApiResponse
import com.belvatra.md.data.network.NewApiService
import com.belvatra.md.data.network.Resource
import com.belvatra.md.di.IoDispatcher
import com.belvatra.md.di.NewSharedPreference
import com.belvatra.md.domain.model.terms.TermsAndCondition
import com.belvatra.md.domain.repository.InfoAppRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class InfoAppRepositoryImpl @Inject constructor(
    private val sharedPreference: NewSharedPreference,
    private val apiService: NewApiService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,

    ) : BaseApiResponse(), InfoAppRepository {

    override fun getInfoApp(): Flow<Resource<TermsAndCondition>> {
        return flow {
            emit(
                safeApiCall {

                    apiService.getPrivacy(1, sharedPreference.getLang())
                },
            )
        }.flowOn(ioDispatcher)
    }

    override suspend fun getLatestAppVersion(): String? = withContext(ioDispatcher) {
        try {
            apiService.getPrivacy(1, sharedPreference.getLang()).body()?.appVersion
        } catch (e: Throwable) {
            println(e)
            null
        }
    }
}
