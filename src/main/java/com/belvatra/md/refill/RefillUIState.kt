/*
 * Refill screen states: idle, loading, failure holding a Throwable, or success holding data.
 */
package com.belvatra.md.refill

sealed class RefillUIState<out T> {
    object Loading : RefillUIState<Nothing>()
    object None: RefillUIState<Nothing>()
    data class Error(val exception: Throwable) : RefillUIState<Nothing>()
    data class Success<out T>(val data: T) : RefillUIState<T>()
}
