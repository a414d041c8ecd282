package com.belvatra.md.until.rxwebsocket

import com.belvatra.md.until.rxwebsocket.entities.SocketClosedEvent
import com.belvatra.md.until.rxwebsocket.entities.SocketClosingEvent
import com.belvatra.md.until.rxwebsocket.entities.SocketEvent
import com.belvatra.md.until.rxwebsocket.entities.SocketFailureEvent
import com.belvatra.md.until.rxwebsocket.entities.SocketMessageEvent
import com.belvatra.md.until.rxwebsocket.entities.SocketOpenEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

/**
 * Rx wrapper around one OkHttp WebSocket connection to [url].
 *
 * Subscribe to [onOpen], [onTextMessage], ... (before or after [connect]); events are shared by all
 * subscribers, and the streams complete after the socket is closed or fails (or on [close1]).
 * One instance serves one connection: to reconnect, make a new instance.
 */
class RxWebSocket @JvmOverloads constructor(
    private val url: String,
    private val client: OkHttpClient = sharedClient
) {
    /**
     * Serialized so events from OkHttp threads and close1 can be pushed without overlapping.
     */
    private val events: FlowableProcessor<SocketEvent> = PublishProcessor.create<SocketEvent>().toSerialized()

    /**
     * Written in connect and read by sendMessage and close on other threads, hence volatile.
     */
    @Volatile
    private var webSocket: WebSocket? = null
    private var connection: Disposable? = null

    fun onOpen(): Flowable<SocketOpenEvent> = eventsOf(SocketOpenEvent::class.java)

    fun onClosing(): Flowable<SocketClosingEvent> = eventsOf(SocketClosingEvent::class.java)

    fun onClosed(): Flowable<SocketClosedEvent> = eventsOf(SocketClosedEvent::class.java)

    fun onFailure(): Flowable<SocketFailureEvent> = eventsOf(SocketFailureEvent::class.java)

    fun onMessage(): Flowable<SocketMessageEvent> = eventsOf(SocketMessageEvent::class.java)

    fun onTextMessage(): Flowable<SocketMessageEvent> = onMessage().filter { it.isText }

    /** Opens the socket (once; later calls do nothing). */
    @Synchronized
    fun connect() {
        // The disposed placeholder left by close1 also stops this, so a closed instance never
        // reconnects.
        if (connection != null) return
        connection = Flowable.create<SocketEvent>({ emitter ->
            try {
                val request = Request.Builder().url(url).build()
                // serialize() lets the router push events from whichever thread OkHttp calls it
                // on.
                webSocket = client.newWebSocket(request, WebSocketEventRouter(emitter.serialize()))
            } catch (e: IllegalArgumentException) {
                // malformed url
                emitter.onNext(SocketFailureEvent(e, null))
            }
        }, BackpressureStrategy.BUFFER)
            .takeUntil { it is SocketClosedEvent || it is SocketFailureEvent }
            .subscribe(events::onNext, events::onError, events::onComplete)
    }

    /** Sends [text] when subscribed; emits WebSocket.send's result, or an error when [connect] was not called. */
    fun sendMessage(text: String): Single<Boolean> = Single.fromCallable {
        // Fails only when connect never set a socket; the socket is never cleared, so after a
        // close it is still used here.
        val socket = webSocket ?: throw IllegalStateException("WebSocket is not connected")
        socket.send(text)
    }

    /** Starts a normal close (code 1000) when subscribed; emits WebSocket.close's result. */
    fun close(): Single<Boolean> = Single.fromCallable {
        val socket = webSocket ?: throw IllegalStateException("WebSocket is not connected")
        socket.close(NORMAL_CLOSURE, CLOSE_REASON)
    }

    /** Closes the socket now (code 1000) and completes all event streams. */
    @Synchronized
    fun close1(): Boolean {
        // False when there is no socket, or when OkHttp reports it already closing or closed.
        val closed = webSocket?.close(NORMAL_CLOSURE, CLOSE_REASON) ?: false
        connection?.dispose()
        connection = Disposables.disposed() // no reconnect on this instance
        // Completes the streams at once, without waiting for a closed event.
        events.onComplete()
        return closed
    }

    private fun <T : SocketEvent> eventsOf(type: Class<T>): Flowable<T> =
        events.onBackpressureBuffer().ofType(type)

    companion object {
        const val NORMAL_CLOSURE = 1000
        private const val CLOSE_REASON = "Bye"

        // One client, with one connection pool, for all instances built without their own; a ping
        // every 30 s checks the connection.
        private val sharedClient: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .pingInterval(30, TimeUnit.SECONDS)
                .build()
        }
    }
}
