package com.belvatra.md.until.rxwebsocket.entities;

import androidx.annotation.Nullable;

import com.belvatra.md.until.rxwebsocket.SocketEventTypeEnum;

import okio.ByteString;

/**
 * Each constructor sets exactly one of text and bytes; passing null text leaves both null and
 * isText false.
 */
public class SocketMessageEvent extends SocketEvent {

    private final String text;
    private final ByteString bytes;

    public SocketMessageEvent(String text) {
        super(SocketEventTypeEnum.MESSAGE);
        this.text = text;
        this.bytes = null;
    }

    public SocketMessageEvent(ByteString bytes) {
        super(SocketEventTypeEnum.MESSAGE);
        this.text = null;
        this.bytes = bytes;
    }

    /** The text of a text frame; null for a binary frame. */
    @Nullable
    public String getText() {
        return text;
    }

    /** The payload of a binary frame; null for a text frame. */
    @Nullable
    public ByteString getBytes() {
        return bytes;
    }

    public boolean isText() {
        return text != null;
    }

    @Override
    public String toString() {
        return "SocketMessageEvent{" + (isText() ? "text=" + text : "bytes=" + bytes) + "}";
    }
}
