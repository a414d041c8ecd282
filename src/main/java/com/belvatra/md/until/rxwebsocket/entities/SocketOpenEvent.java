/*
 * Open event that pairs a WebSocket with a Response. The constructor fixes its type to OPEN, and
 * both references stay as they were passed in.
 */
package com.belvatra.md.until.rxwebsocket.entities;

import com.belvatra.md.until.rxwebsocket.SocketEventTypeEnum;

import okhttp3.Response;
import okhttp3.WebSocket;

public class SocketOpenEvent extends SocketEvent {

    private final WebSocket webSocket;
    private final Response response;

    public SocketOpenEvent(WebSocket webSocket, Response response) {
        super(SocketEventTypeEnum.OPEN);
        this.webSocket = webSocket;
        this.response = response;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public Response getResponse() {
        return response;
    }
}
