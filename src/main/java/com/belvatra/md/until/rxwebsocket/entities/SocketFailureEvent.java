/*
 * Failure event that carries the thrown error and, when there is one, an HTTP response. Its type
 * is always FAILURE, passed up through the base constructor.
 */
package com.belvatra.md.until.rxwebsocket.entities;

import androidx.annotation.Nullable;

import com.belvatra.md.until.rxwebsocket.SocketEventTypeEnum;

import okhttp3.Response;

public class SocketFailureEvent extends SocketEvent {

    private final Throwable exception;
    private final Response response;

    public SocketFailureEvent(Throwable exception, @Nullable Response response) {
        super(SocketEventTypeEnum.FAILURE);
        this.exception = exception;
        this.response = response;
    }

    public Throwable getException() {
        return exception;
    }

    /** The HTTP response when the failure happened during the handshake, else null. */
    @Nullable
    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Only the exception goes into the text. The response is left out even when it is present.
        return "SocketFailureEvent{exception=" + exception + "}";
    }
}
