/*
 * Pairs a required url with an optional errorMessage that defaults to null.
 */
package com.belvatra.md.model.creditCards

data class PostCard(
    val url: String,
    val errorMessage: String? = null
)
