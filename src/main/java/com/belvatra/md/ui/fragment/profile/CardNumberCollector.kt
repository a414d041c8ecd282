/*
 * Writes each emitted value, possibly null, into the profile fragment's credit card text field.
 */
package com.belvatra.md.ui.fragment.profile

import kotlinx.coroutines.flow.FlowCollector

internal class CardNumberCollector(
    private val fragment: ProfileFragment,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.binding.tieCreditCard.setText(value)
    }

}
