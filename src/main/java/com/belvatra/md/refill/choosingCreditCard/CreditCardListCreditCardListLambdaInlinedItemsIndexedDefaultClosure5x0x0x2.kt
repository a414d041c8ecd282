/*
 * Gives a null content type for each list index, after reading the card at that index.
 */
package com.belvatra.md.refill.choosingCreditCard

import com.belvatra.md.domain.model.creditCards.CreditCard

class CreditCardListCreditCardListLambdaInlinedItemsIndexedDefaultClosure5x0x0x2(
    private val items: List<CreditCard>,
): (index: Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The read still throws for an index outside the list.
        items[index]
        // The items have no content type.
        return null
    }
}
