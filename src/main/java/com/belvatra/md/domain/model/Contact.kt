/*
 * Holds one user record as Gson reads it from JSON, binding each property to its snake_case key
 * through @SerializedName, and implements Serializable so the whole record can be passed through
 * Java serialization.
 */
package com.belvatra.md.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only address and firebaseAuth accept null, while comment, masterId and updateDatetime are typed
 * Any and take whatever JSON value Gson yields; autoModel, autoNumber, autoVendor, email, name,
 * phone and reservation are var, so they can be changed after parsing; reservation and country
 * default to "0".
 */
data class Contact (

		@SerializedName("address") val address : String?,
		@SerializedName("amount") val amount : String,
		@SerializedName("auto_model") var autoModel : String,
		@SerializedName("auto_number") var autoNumber : String,
		@SerializedName("auto_vendor") var autoVendor : String,
		@SerializedName("comment") val comment : Any,
		@SerializedName("create_datetime") val createDatetime : String,
		@SerializedName("email") var email : String,
		@SerializedName("get_card") val getCard : String,
		@SerializedName("id") val id : String,
		@SerializedName("limit") val limit : String,
		@SerializedName("master_id") val masterId : Any,
		@SerializedName("name") var name : String,
		@SerializedName("password") val password : String,
		@SerializedName("phone") var phone : String,
		@SerializedName("sorder") val sorder : String,
		@SerializedName("status") val status : String,
		@SerializedName("firebase_auth") val firebaseAuth : Int?,
		@SerializedName("system_pass") val systemPass : String,
		@SerializedName("token") val token : String,
		@SerializedName("update_datetime") val updateDatetime : Any,
		@SerializedName("user_type") val userType : String,
		@SerializedName("reservation") var reservation: String = "0",
		@SerializedName("country") val country: String = "0"
): Serializable
