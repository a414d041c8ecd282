/*
 * Sealed outcome of a contact check, so a when over it must cover Fail, Success and FailException.
 */
package com.belvatra.md.domain.model.status.mail

sealed class StatusContact {
    /**
     * Unlike Success, keeps the current mail and phone as non-null strings.
     */
    data class Fail(
        val msgPhone: String?, val msgMail: String?,
        val currentMail: String, val currentPhone: String
    ) :
        StatusContact()

    data class Success(
        val msgPhone: String?,
        val msgMail: String?,
        val nrPhone: String,
        val isValid: Boolean
    ) : StatusContact()

    /**
     * Carries only a message and no contact data.
     */
    data class FailException(val msg: String?) : StatusContact()
}
