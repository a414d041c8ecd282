/*
 * A bottom sheet callback whose state-change and slide handlers both do nothing; HomeFragment
 * registers it on its sheet.
 */
package com.belvatra.md.ui.fragment.location

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class NoOpBottomSheetCallback internal constructor() : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
