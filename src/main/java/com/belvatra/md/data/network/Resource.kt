/*
 * Tags a network result as Loading, Success, Internet or Error. Only Internet and Error require a
 * message, and data stays nullable in every case.
 */
package com.belvatra.md.data.network

sealed class Resource<T>(val data: T?, val message: String?) {
    class Loading<T>(data: T? = null) : Resource<T>(data, null)
    class Success<T>(data: T?) : Resource<T>(data, null)
    class Internet<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
}
