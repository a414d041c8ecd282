package com.belvatra.md.ui.viewmodel

import com.belvatra.md.BelvaTraApplication
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * Sends [msg] over the application's socket and waits for the result;
 * null when there is no socket.
 */
internal class SocketMessageSender(
    private val model: PinViewModel,
    private val msg: String
) : suspend (CoroutineScope) -> Boolean? {

    override suspend fun invoke(scope: CoroutineScope) : Boolean? {
        // Each ?. step gives null when there is no socket; the send runs on the io scheduler, and
        // await rethrows its error here.
        return  (model.application as BelvaTraApplication).getSocket()?.sendMessage(msg)?.subscribeOn(Schedulers.io())?.await()
    }
}
