/*
 * Stores each emitted Boolean in the fragment's validateNrPhone field, so only the latest value is
 * kept.
 */
package com.belvatra.md.ui.fragment.authorization.register

import kotlinx.coroutines.flow.FlowCollector

internal class ValidateNrPhoneCollector(private val fragment: RegisterFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.validateNrPhone = value
    }
}
