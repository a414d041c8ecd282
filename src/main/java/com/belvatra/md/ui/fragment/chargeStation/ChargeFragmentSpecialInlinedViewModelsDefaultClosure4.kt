/*
 * Chooses creation extras in three steps. It first takes an explicit producer's non-null result.
 * Next it takes the lazy owner's default extras, if that owner offers them. Otherwise it returns
 * CreationExtras.Empty, so some value is always returned. With no producer and an owner lacking a
 * default factory, the result is Empty.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChargeFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val chargeNavGraphViewModel: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (chargeNavGraphViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
