/*
 * Wraps a websocket behind connect, listen, send and close calls, holding one nullable RxWebSocket
 * reference. SocketViewModel collects listenForMessages as a Flow and forwards connect and close
 * requests here.
 */
package com.belvatra.md.data.network.socket

import android.content.Context
import com.belvatra.md.until.rxwebsocket.RxWebSocket
import com.belvatra.md.until.rxwebsocket.entities.SocketMessageEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SocketRepository(private val applicationContext: Context) {

    private var rxWebSocket: RxWebSocket? = null

    fun connectSocket(idUser: String, token: String) {
    }

    // Функция для получения сообщений через Flow
    fun listenForMessages(): Flow<SocketMessageEvent> = flow {
    }

    fun sendMessage(message: String) {
    }

    fun closeSocket() {
    }
}
