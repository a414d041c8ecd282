/*
 * Immutable pairing of a card id with its card number; equality compares both.
 */
package com.belvatra.md.domain.model.creditCards

data class CreditCard(
    val id: String,
    val numberCard: String,
)
