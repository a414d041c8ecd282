/*
 * Supplies creation extras from the given producer when one is present. When the producer is null,
 * it falls back to the host activity's defaults, which needs an attached fragment.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChargingFragmentV2SpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
