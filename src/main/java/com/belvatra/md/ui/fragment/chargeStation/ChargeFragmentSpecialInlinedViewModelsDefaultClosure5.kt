/*
 * Picks the factory for view models scoped to the lazily resolved owner. It uses that owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and falls back to
 * the fragment's own default factory otherwise.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChargeFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val chargeNavGraphViewModel: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (chargeNavGraphViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
