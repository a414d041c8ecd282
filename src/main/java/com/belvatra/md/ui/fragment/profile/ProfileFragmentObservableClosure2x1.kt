package com.belvatra.md.ui.fragment.profile

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFragmentObservableClosure2x1(
    private val fragment: ProfileFragment,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.binding.tieCreditCard.setText(value)
    }

}
