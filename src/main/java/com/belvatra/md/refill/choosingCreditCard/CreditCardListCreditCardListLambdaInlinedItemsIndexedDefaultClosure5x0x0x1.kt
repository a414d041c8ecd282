/*
 * Turns a key function that takes an index and a card into one that takes only the index, by
 * looking up the card.
 */
package com.belvatra.md.refill.choosingCreditCard

import com.belvatra.md.domain.model.creditCards.CreditCard

class CreditCardListCreditCardListLambdaInlinedItemsIndexedDefaultClosure5x0x0x1(
    private val key: (index: Int, item: CreditCard) -> Any,
    private val items: List<CreditCard>,
): (index: Int) -> Any {
    /**
     * Throws if the index is outside items.
     */
    override fun invoke(index: Int) = key(index, items[index])
}
