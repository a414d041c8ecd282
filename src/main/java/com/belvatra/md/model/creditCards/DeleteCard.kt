/*
 * Holds a card deletion result, with a default for every field.
 */
package com.belvatra.md.model.creditCards

data class DeleteCard(
    val code:Int = 0,
    val lang:String = "ro",
    val status:Boolean = false,
    val response:Boolean = false
)
