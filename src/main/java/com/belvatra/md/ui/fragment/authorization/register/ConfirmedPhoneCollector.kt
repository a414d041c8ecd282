/*
 * Reacts to each emitted string by clicking the fragment's register button from code, and ignores
 * empty strings.
 */
package com.belvatra.md.ui.fragment.authorization.register

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmedPhoneCollector(private val fragment: RegisterFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) fragment.binding.buttonRegister.performClick()
    }
}
