/*
 * Flow collector that turns each non-null status into a local BROADCAST_STOP_PARKING broadcast
 * carrying the status under BROADCAST_PAYLOAD; null emissions are dropped. Delivery goes through
 * LocalBroadcastManager for the activity's context.
 */
package com.belvatra.md.ui.activity

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvatra.md.domain.model.status.SoketStatus
import kotlinx.coroutines.flow.FlowCollector

internal class StopParkingBroadcaster(
    private val mapActivity: MapActivity,
) : FlowCollector<SoketStatus?> {

    override suspend fun emit(value: SoketStatus?) {
        value?.let {
            val intent = Intent(BROADCAST_STOP_PARKING)
            intent.putExtra(BROADCAST_PAYLOAD, value)
            LocalBroadcastManager.getInstance(mapActivity).sendBroadcast(intent)
        }
    }
}
