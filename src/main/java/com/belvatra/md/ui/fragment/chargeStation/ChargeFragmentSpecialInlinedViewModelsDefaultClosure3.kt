/*
 * Reads the ViewModelStore of a lazily resolved owner. The first invoke forces the Lazy, and later
 * calls reuse that same owner.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ChargeFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val chargeNavGraphViewModel: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = chargeNavGraphViewModel.value.viewModelStore
}
