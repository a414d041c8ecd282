/*
 * Names the five kinds of event a web socket connection reports.
 */
package com.belvatra.md.until.rxwebsocket;

public enum SocketEventTypeEnum {

    OPEN,
    CLOSING,
    CLOSED,
    FAILURE,
    MESSAGE
}
