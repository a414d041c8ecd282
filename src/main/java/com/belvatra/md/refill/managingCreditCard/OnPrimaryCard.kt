/*
 * Forwards the primary card id and card number unchanged to the wrapped onPrimary handler.
 */
package com.belvatra.md.refill.managingCreditCard

internal class OnPrimaryCard(private val onPrimary: (String, String) -> Unit) :
    Function2<String, String, Unit> {
    override fun invoke(primaryIdCard: String, cardNumber: String) {
        onPrimary(primaryIdCard, cardNumber)
    }
}
