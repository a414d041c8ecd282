/*
 * Emits one Boolean telling whether the installed version is older than the repository's latest
 * version. A null latest version, or any exception from the repository, yields false.
 */
package com.belvatra.md.domain.usecase

import com.belvatra.md.domain.repository.InfoAppRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetPrivacyUseCase @Inject constructor(
    private val repository: InfoAppRepository
) {
    operator fun invoke(currentVersion: String): Flow<Boolean> = flow {
        val latestVersion = repository.getLatestAppVersion()
        val isUpdateRequired = latestVersion?.let { isUpdateRequired(currentVersion, it) } ?: false
        emit(isUpdateRequired)
    }.catch {
        // Failures are turned into false, so collectors never see an error from this flow.
        emit(false)
    }

    private fun isUpdateRequired(
        currentVersion: String,
        latestVersion: String
    ): Boolean {
        // Parts that are not numbers count as 0, so "1.2b" compares as 1.0.
        val current = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val latest = latestVersion.split(".").map { it.toIntOrNull() ?: 0 }

        val maxLength = maxOf(current.size, latest.size)
        // The shorter list is padded with zeros: "1.2" against "1.2.1" becomes [1,2,0] against
        // [1,2,1], so an update is required.
        val currentPadded = current + List(maxLength - current.size) { 0 }
        val latestPadded = latest + List(maxLength - latest.size) { 0 }

        for (i in 0 until maxLength) {
            if (currentPadded[i] < latestPadded[i]) {
                return true
            }
            if (currentPadded[i] > latestPadded[i]) {
                return false
            }
        }
        // Equal versions need no update.
        return false
    }
}
