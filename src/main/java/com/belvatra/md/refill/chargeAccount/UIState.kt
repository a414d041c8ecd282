package com.belvatra.md.refill.chargeAccount

/**
 * Описывает разные скрины и их поведение
 */
sealed class UIState<out T> {
    data class Success<out T>(val data: T) : UIState<T>()
    /**
     * Nothing plus out variance lets Error and Loading stand in for any UIState<T>.
     */
    data class Error(val exception: Throwable) : UIState<Nothing>()
    object Loading : UIState<Nothing>()
}
