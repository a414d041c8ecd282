/*
 * Success carries data and Error a message, and because Error is Result<Nothing> it fits any
 * Result<T>.
 */
package com.belvatra.md.data.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val errorMessage: String) : Result<Nothing>()
}
