/*
 * Base event that holds only an event type set once at construction; each subclass shown fixes
 * that type in its constructor.
 */
package com.belvatra.md.until.rxwebsocket.entities;

import com.belvatra.md.until.rxwebsocket.SocketEventTypeEnum;

public class SocketEvent {

    private final SocketEventTypeEnum type;

    public SocketEvent(SocketEventTypeEnum type) {
        this.type = type;
    }

    public SocketEventTypeEnum getType() {
        return type;
    }
}
