/*
 * Carries a refill result: a success flag, a URL and an optional error message.
 */
package com.belvatra.md.domain.model

data class RefillAccount(
        val isSuccess: Boolean,
        val url: String,
        val errorMessage: String? = null
)
