/*
 * Fixed error message texts, plus httpError, which joins a status code and message; for example,
 * httpError(404, "Not Found") gives "HTTP Error 404: Not Found".
 */
package com.belvatra.md.common

object Errors {
    const val NETWORK_ERROR = "Network connectivity error. Please check your connection."
    const val SERIALIZATION_ERROR = "Data processing error. The response could not be processed."
    const val SERVER_ERROR = "Server error. Issues at the remote server."
    const val TIMEOUT_ERROR = "Request timeout. The server did not respond in time."
    const val DESERIALIZATION_ERROR = "Data processing error. The response could not be deserialized."
    const val UNKNOWN_ERROR = "Unknown error occurred."

    fun httpError(code: Int, message: String): String {
        return "HTTP Error $code: $message"
    }
}
