/*
 * Builds a list key for a position by passing the index and the item at that index to key.
 */
package com.belvatra.md.refill.managingCreditCard

class ManagingLargeCardScreenLargeListCreditCardCardLambdaInlinedItemsIndexedDefaultClosure0x0x1(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
