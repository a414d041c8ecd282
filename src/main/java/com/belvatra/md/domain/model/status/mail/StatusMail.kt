/*
 * Sealed mail result; Fail and Success each carry one non-null message.
 */
package com.belvatra.md.domain.model.status.mail

sealed class StatusMail {
    data class Fail(val msg: String) : StatusMail()
    data class Success(val msg: String) : StatusMail()
}
