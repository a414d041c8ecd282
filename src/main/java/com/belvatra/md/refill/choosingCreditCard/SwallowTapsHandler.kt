/*
 * Compose pointer-input handler whose code matches AddCardAndRefillScreenCheckPayClosure1x1: tap
 * detection runs while the scope is active and each tap gets an empty callback.
 */
package com.belvatra.md.refill.choosingCreditCard

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Swallows taps without reacting to them
internal object SwallowTapsHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {  }
        )
    }
}
