/*
 * Watches Event values and calls the callback only when getContentIfNotHandled returns non-null
 * content.
 */
package com.belvatra.md.listener.managerEvent

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(value: Event<out T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
