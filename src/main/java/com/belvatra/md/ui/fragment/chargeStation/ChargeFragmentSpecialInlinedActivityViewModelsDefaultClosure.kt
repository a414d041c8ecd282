/*
 * Returns the host activity's ViewModelStore, so view models resolved through it are shared across
 * that activity.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChargeFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
