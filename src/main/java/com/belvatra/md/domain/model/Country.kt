/*
 * Pairs a country's name with an Int value and phone code; codeCountry defaults to 1.
 */
package com.belvatra.md.domain.model

data class Country (
val name: String,
val value: Int,
val codePhone: String,
val codeCountry: Int? = 1
)
