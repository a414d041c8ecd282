/*
 * Gives every list position a null content type, though an out-of-range index still throws when
 * the item is read.
 */
package com.belvatra.md.refill.managingCreditCard

class ManagingLargeCardScreenLargeListCreditCardCardLambdaInlinedItemsIndexedDefaultClosure0x0x2(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
