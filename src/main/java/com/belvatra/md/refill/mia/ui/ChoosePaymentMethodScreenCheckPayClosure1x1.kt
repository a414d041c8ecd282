/*
 * Pointer input handler that detects taps with an empty callback, so an element using it consumes
 * taps without reacting to them.
 */
package com.belvatra.md.refill.mia.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Перехватывает тапы и ничего с ними не делает.
 */
internal object ChoosePaymentMethodScreenCheckPayClosure1x1 : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {})
    }
}
