/*
 * Sets up the app-wide state on startup and owns one websocket connection per signed-in user.
 * onCreate publishes the instance and a NetworkLiveData through the companion and registers a
 * process lifecycle observer built from them. connectSocket stores the user id and token and
 * builds the URL from the saved socket base. It subscribes to the open, closed, closing and
 * failure streams on the io scheduler with delivery on the main thread, and only then connects.
 * socketClose drops the socket, which lets reconnectSocket rebuild it later from the stored
 * credentials.
 */
package com.belvatra.md

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.network.NetworkLiveData
import com.belvatra.md.until.rxwebsocket.AppLifecycleObserver
import com.belvatra.md.until.rxwebsocket.RxWebSocket
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@HiltAndroidApp(Application::class)
class BelvaTraApplication : Hilt_BelvaTraApplication() {
    /**
     * Null until connectSocket runs and again after socketClose; reconnectSocket uses this null
     * check to decide whether to rebuild.
     */
    private var rxWebSocket: RxWebSocket? = null

    /**
     * Kept so that reconnectSocket can reopen the same user's connection without the caller
     * passing credentials again.
     */
    private var userId: String? = null
    private var userToken: String? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned before the observer is registered, so the companion values are set when it is
        // built.
        instance = this
        networkLiveData = NetworkLiveData(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppLifecycleObserver(
                this,
                networkLiveData
            )
        )

    }

    fun getSocket(): RxWebSocket? = rxWebSocket

    fun connectSocket(idUser: String, token: String) {
        this.userId = idUser
        this.userToken = token

        val url = SharedPreference(this).getSocketURL()

        // No separator is added before the id, so the saved base must end with one; base "B/", id
        // "7" and token "t" give "B/7/?token=t".
        rxWebSocket = RxWebSocket(url + idUser + "/?token=" + token)

        // Each stream is read on the io scheduler and handled on the main thread; here errors are
        // only printed.
        rxWebSocket?.onOpen()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
            }, {
                it.printStackTrace()
            })

        rxWebSocket?.onClosed()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ }, {
                it.printStackTrace()
            })

        rxWebSocket?.onClosing()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ }, {
                it.printStackTrace()
            })

        // On a socket failure, "ch_last_save" is stored as false in SharedPreference.
        rxWebSocket?.onFailure()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                val mSharedPref = SharedPreference(this)
                mSharedPref.save("ch_last_save", false)
                println("Station TAG_CHARGING_LAST Socket Fail->")

            }, {
                it.printStackTrace()
            })
        rxWebSocket?.connect()

    }

    /**
     * Acts only when no socket exists and an earlier connectSocket stored both credentials; a live
     * socket is left untouched.
     */
    internal fun reconnectSocket() {
        if (rxWebSocket == null && userId != null && userToken != null) {
            connectSocket(userId!!, userToken!!)
        }
    }

    /**
     * Nulling the field after both close calls lets reconnectSocket create a fresh socket later.
     */
    fun socketClose() {
        rxWebSocket?.close()
        rxWebSocket?.close1()
        rxWebSocket = null
    }

    companion object {
        /**
         * Both are lateinit, so reading them before onCreate runs throws.
         */
        lateinit var instance: BelvaTraApplication
        lateinit var networkLiveData: NetworkLiveData
    }
}
