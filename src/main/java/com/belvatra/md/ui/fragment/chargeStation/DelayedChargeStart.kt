package com.belvatra.md.ui.fragment.chargeStation

import com.belvatra.md.domain.model.pin.ConnectorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits two seconds, then starts charging a DC station or opens the charge view otherwise.
internal class DelayedChargeStart(
    private val fragment: ChargeFragment,
    private val station: ConnectorItem?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        if (fragment.isStationDC()) {
            // With a null station the template yields the text "null" as the post number.
            fragment.startCharging("${station?.postNumber}")
        } else {
            fragment.openChargeView("${station?.postNumber}")
        }
    }
}
