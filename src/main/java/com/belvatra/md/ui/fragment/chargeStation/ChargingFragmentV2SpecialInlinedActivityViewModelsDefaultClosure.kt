/*
 * Supplies the host activity's ViewModelStore, so view models taken from it are shared with that
 * activity. requireActivity throws if the fragment is detached.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChargingFragmentV2SpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
