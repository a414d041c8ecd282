/*
 * Holds one station's parsed values; address is the only nullable field.
 */
package com.belvatra.md.liststation.model

data class StationModel(
    val id: String,
    val code: String,
    val name: String,
    val address: String?,
    val type: String,
    val numberOfConnectors: Int,
    val connectorTypes: List<String>
)
