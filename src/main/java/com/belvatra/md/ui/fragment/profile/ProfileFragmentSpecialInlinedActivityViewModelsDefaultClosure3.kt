/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws if the fragment
 * is not attached.
 */
package com.belvatra.md.ui.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
