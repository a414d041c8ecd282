/*
 * Publishes whether the device is connected, and listens to default-network changes only while the
 * LiveData has active observers.
 */
package com.belvatra.md.until.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

class NetworkLiveData(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // postValue is used because network callbacks do not run on the main thread.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // On loss the current state is re-read instead of posting false, since another network
            // may still be connected.
            postValue(isConnected())
        }
    }

    private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun onActive() {
        super.onActive()
        // The value is seeded synchronously before registering, so a new observer receives a state
        // at once.
        value = isConnected()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
