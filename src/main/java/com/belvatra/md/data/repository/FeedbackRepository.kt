/*
 * Fetches feedback content for the stored language from the API as a single-emission flow,
 * wrapping the call in the inherited safeApiCall and running it on the injected IO dispatcher.
 */
package com.belvatra.md.data.repository

import com.belvatra.md.data.network.BaseApiResponse
import com.belvatra.md.data.network.NewApiService
import com.belvatra.md.data.network.Resource
import com.belvatra.md.di.IoDispatcher
import com.belvatra.md.di.NewSharedPreference
import com.belvatra.md.domain.model.feedback.Feedback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FeedbackRepository @Inject constructor(
    private val sharedPreference: NewSharedPreference,
    private val apiService: NewApiService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,

    ) : BaseApiResponse() {

    /**
     * Nothing runs until the flow is collected. flowOn then moves both the language lookup and the
     * network call off the collector's dispatcher.
     */
    suspend fun sendPostRequest(): Flow<Resource<Feedback>> {
        return flow {
            emit(
                safeApiCall { apiService.getFeedBack(sharedPreference.getLang()) },
            )
        }
            .flowOn(ioDispatcher)
    }
}
