/*
 * Supplies the ViewModelStore of the fragment's host activity; requireActivity throws if the
 * fragment is not attached.
 */
package com.belvatra.md.ui.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
