/*
 * Turns OkHttp web socket callbacks into SocketEvent objects pushed onto an RxJava Flowable
 * emitter, so a subscriber sees open, message, closing, closed and failure events as one stream.
 * Each callback wraps its arguments in the matching event type and emits it only while the
 * downstream has not cancelled. No callback calls onComplete or onError, so failures and closes
 * travel as ordinary items, and ending the stream is left to the subscriber.
 */
package com.belvatra.md.until.rxwebsocket;

import com.belvatra.md.until.rxwebsocket.entities.SocketClosedEvent;
import com.belvatra.md.until.rxwebsocket.entities.SocketClosingEvent;
import com.belvatra.md.until.rxwebsocket.entities.SocketEvent;
import com.belvatra.md.until.rxwebsocket.entities.SocketFailureEvent;
import com.belvatra.md.until.rxwebsocket.entities.SocketMessageEvent;
import com.belvatra.md.until.rxwebsocket.entities.SocketOpenEvent;

import io.reactivex.FlowableEmitter;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketEventRouter extends WebSocketListener {

    private final FlowableEmitter<SocketEvent> emitter;

    public WebSocketEventRouter(FlowableEmitter<SocketEvent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {

        // Checking for cancellation first keeps items from being pushed to a subscriber that has
        // already cancelled.
        if (!emitter.isCancelled())
            emitter.onNext(new SocketOpenEvent(webSocket, response));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {

        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(text));
    }

    /**
     * Binary frames are wrapped in the same SocketMessageEvent type as text frames.
     */
    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {

        if (!emitter.isCancelled())
            emitter.onNext(new SocketMessageEvent(bytes));
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosingEvent(code, reason));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (!emitter.isCancelled())
            emitter.onNext(new SocketClosedEvent(code, reason));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {

        if (!emitter.isCancelled())
            emitter.onNext(new SocketFailureEvent(t, response));
    }
}
