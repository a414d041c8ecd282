/*
 * Returns the host activity's default view model factory, read on each call. requireActivity
 * throws if the fragment is detached at that moment.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChargingFragmentV2SpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
