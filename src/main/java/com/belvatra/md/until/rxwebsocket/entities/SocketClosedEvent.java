/*
 * Immutable event tagged CLOSED that carries the close code and reason. RxWebSocket's connection
 * stream emits this event and then completes, so no further socket events follow it.
 */
package com.belvatra.md.until.rxwebsocket.entities;

import com.belvatra.md.until.rxwebsocket.SocketEventTypeEnum;

public class SocketClosedEvent extends SocketEvent {

    private final int code;
    private final String reason;

    public SocketClosedEvent(int code, String reason) {
        super(SocketEventTypeEnum.CLOSED);
        this.code = code;
        this.reason = reason;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "SocketClosedEvent{code=" + code + ", reason=" + reason + "}";
    }
}
