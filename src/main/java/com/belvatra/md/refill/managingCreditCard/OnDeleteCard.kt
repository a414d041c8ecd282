/*
 * Wraps a delete handler and a card so that calling it deletes by that card's id.
 */
package com.belvatra.md.refill.managingCreditCard

import com.belvatra.md.domain.model.creditCards.CreditCard

internal class OnDeleteCard(private val onDelete: (String) -> Unit, private val card: CreditCard) :
    Function0<Unit> {
    override fun invoke() {
        onDelete(card.id)
    }
}
