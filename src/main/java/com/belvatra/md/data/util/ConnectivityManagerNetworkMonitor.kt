/*
 * Turns default-network callbacks from the system ConnectivityManager into a Boolean flow of
 * whether the device is online. Each collector registers its own callback and also gets the
 * current state right after registering. The callback is unregistered when collection ends, and
 * conflate keeps only the newest value for a slow collector.
 */
package com.belvatra.md.data.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {
    override val isOnline: Flow<Boolean> = callbackFlow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            // Losing one network does not mean the device is offline, so activeNetwork is checked
            // again instead of sending false.
            override fun onLost(network: Network) { trySend(manager.activeNetwork != null) }
        }
        manager.registerDefaultNetworkCallback(callback)
        trySend(manager.activeNetwork != null)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.conflate()
}
