/*
 * Hands out the host activity's default ViewModelProvider.Factory. requireActivity throws when the
 * fragment has no attached activity.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChargeFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
