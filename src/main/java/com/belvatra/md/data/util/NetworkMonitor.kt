package com.belvatra.md.data.util

import kotlinx.coroutines.flow.Flow

/** Whether the device has a network connection. */
interface NetworkMonitor {
    /**
     * Emits again on each change; true means a network is available.
     */
    val isOnline: Flow<Boolean>
}
