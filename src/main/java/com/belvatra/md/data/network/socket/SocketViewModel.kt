/*
 * Exposes socket messages to the UI as a StateFlow and forwards connect and close calls to
 * SocketRepository. Collection starts once in init and lasts as long as viewModelScope.
 */
package com.belvatra.md.data.network.socket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.until.rxwebsocket.entities.SocketMessageEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SocketViewModel(private val socketRepository: SocketRepository) : ViewModel() {

    /**
     * messages holds null until the first event arrives. StateFlow keeps only the latest value,
     * and an event equal to the current one does not notify collectors again.
     */
    private val _messages = MutableStateFlow<SocketMessageEvent?>(null)
    val messages: StateFlow<SocketMessageEvent?> = _messages.asStateFlow()

    init {
        viewModelScope.launch {
            socketRepository.listenForMessages().collect { message ->
                _messages.value = message
            }
        }
    }

    fun connectSocket(idUser: String, token: String) {
        socketRepository.connectSocket(idUser, token)
    }

    fun closeSocket() {
        socketRepository.closeSocket()
    }

}
