/*
 * Sealed, Serializable set of the content kinds a terms screen can show: register, error or
 * contact.
 */
package com.belvatra.md.ui.dialog.terms

import java.io.Serializable

sealed class TermsType() : Serializable {
    data class RegisterTerms(val country: String) : TermsType()
    data class ErrorTerms(val message: String) : TermsType()
    data class ContactTerms(val content: String) : TermsType()
}
