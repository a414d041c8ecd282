/*
 * Keeps the app's socket connection in step with network availability while the observed lifecycle
 * is started. onStart registers a Boolean observer on the network LiveData and onStop removes it,
 * so updates only arrive between those two calls. Each update casts the stored context to the
 * application class, reconnecting the socket on true and closing it on false.
 */
package com.belvatra.md.until.rxwebsocket

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.until.network.NetworkLiveData

class AppLifecycleObserver(
    private val context: Context,
    private val networkLiveData: NetworkLiveData
) : DefaultLifecycleObserver  {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // observeForever is not tied to the owner, so this subscription stays active until the
        // removeObserver call in onStop; starting twice without a stop adds the same observer
        // instance again.
        networkLiveData.observeForever(networkObserver)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        networkLiveData.removeObserver(networkObserver)
    }

    private val networkObserver = Observer<Boolean> {
        // The cast throws ClassCastException if the context passed in is not the application
        // instance, so callers must pass the application context.
        val app = context as BelvaTraApplication

        if (it) {
            app.reconnectSocket()
        } else {
            app.socketClose()
        }
    }
}
