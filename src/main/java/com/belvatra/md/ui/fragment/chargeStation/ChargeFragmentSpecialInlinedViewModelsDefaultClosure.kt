/*
 * Returns the fragment it was built with, acting as a fixed owner producer.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.fragment.app.Fragment

class ChargeFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
