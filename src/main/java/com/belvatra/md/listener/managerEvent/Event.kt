/*
 * Wraps a value so getContentIfNotHandled returns it once and null afterwards, while peekContent
 * still returns it.
 */
package com.belvatra.md.listener.managerEvent

open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
