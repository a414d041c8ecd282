/*
 * Supplies terms content as a flow of Resource states and, through a suspend call, a latest app
 * version that may be null.
 */
package com.belvatra.md.domain.repository

import com.belvatra.md.data.network.Resource
import com.belvatra.md.domain.model.terms.TermsAndCondition
import kotlinx.coroutines.flow.Flow

interface InfoAppRepository {


    fun getInfoApp(): Flow<Resource<TermsAndCondition>>


    suspend fun getLatestAppVersion(): String?
}
