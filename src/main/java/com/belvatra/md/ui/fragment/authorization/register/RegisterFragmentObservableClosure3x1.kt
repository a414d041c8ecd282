package com.belvatra.md.ui.fragment.authorization.register

import kotlinx.coroutines.flow.FlowCollector

internal class RegisterFragmentObservableClosure3x1(private val fragment: RegisterFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.validateNrPhone = value
    }
}
