/*
 * Validation reply with all six fields nullable; code and email are integers.
 */
package com.belvatra.md.domain.model.status.mail

data class ValidationMail(
    val code: Int?, val email: Int?, val error:
    String?, val success: String?, val lang: String?, val status: String?
)
