/*
 * Supplies creation extras for an activity-scoped view model. The caller's producer wins when
 * given and its result is non-null; otherwise the host activity's default extras are used.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ChargeFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val activityCreateExtras: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        activityCreateExtras?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
