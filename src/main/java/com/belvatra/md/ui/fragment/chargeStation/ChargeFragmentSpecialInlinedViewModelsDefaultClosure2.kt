/*
 * Calls the wrapped producer on every invoke, so the owner is looked up at use time.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.lifecycle.ViewModelStoreOwner

class ChargeFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
