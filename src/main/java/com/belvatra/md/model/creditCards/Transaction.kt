/*
 * Wraps a single success flag, which is false unless set.
 */
package com.belvatra.md.model.creditCards

data class Transaction(
    val success: Boolean = false
)
