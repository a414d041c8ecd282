/*
 * Gson maps each JSON key to its field, and every field may be null, so a card can come back
 * partially filled.
 */
package com.belvatra.md.domain.model.rfId

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("card_code")
    val cardCode: String?,
    @SerializedName("contact_id")
    val contactId: String?,
    @SerializedName("create_datetime")
    val createDatetime: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sorder")
    val sorder: String?,
    @SerializedName("status")
    val status: String?
)
{
    /**
     * Builds a local card from just a name, with status "active" and every other field null.
     */
    constructor(name: String) : this(null,null,null,null,name,null,"active")
}
