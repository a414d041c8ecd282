/*
 * Stand-in for the state of the Belvatra app's backend (not rebuilt: it commands the charging stations):
 * users, stations, info pages, parking, loaded from seed.json on the test classpath. Field names follow the
 * JSON keys the app's Gson models read (domain/model/...); every class has all-default parameters, so Gson
 * builds it with its no-arg constructor and a key missing from the seed keeps its default.
 */
package com.belvatra.md.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.util.UUID

/** One request as the server got it: [path] without the leading "/" and without the query. */
data class Received(
    val method: String,
    val path: String,
    /** Form fields of an x-www-form-urlencoded body; on a repeated name the first one wins. */
    val fields: Map<String, String>,
    /** Every form field in order, repeats included (SupportInterceptor appends a second `token`). */
    val fieldList: List<Pair<String, String>>,
    val query: Map<String, String>,
    val body: String,
) {
    operator fun get(name: String): String? = fields[name]
}

/** A text frame the app wrote to its websocket. */
data class SocketFrame(val userId: String, val text: String)

/** A user account; its Contact JSON is built from these fields (see [BelvatraServer.contactJson]). */
data class User(
    var id: String = "", var name: String = "", var email: String = "", var phone: String = "",
    var password: String = "", var country: String = "1",
    /** The balance, a decimal string as the app shows it. */
    var amount: String = "0.00",
    var limit: String = "0", var reservation: String = "0",
    @SerializedName("user_type") var userType: String = "user", var lang: String = "ro", var address: String? = null,
    @SerializedName("auto_vendor") var autoVendor: String = "",
    @SerializedName("auto_model") var autoModel: String = "",
    @SerializedName("auto_number") var autoNumber: String = "",
    @SerializedName("primary_card_id") var primaryCardId: String = "",
    @SerializedName("card_number") var cardNumber: String = "",
    @SerializedName("create_datetime") var createDatetime: String = "",
    @SerializedName("update_datetime") var updateDatetime: String = "",
    /** Random per server start; InfoUser.token == contact.token. */
    @Transient var token: String = "",
    @Transient var deviceTokens: MutableSet<String> = linkedSetOf(),
    /** The open parking period after a charge, or null ("No parking"). */
    @Transient var parking: ParkingState? = null,
)

/** Keys of the app's `Parking` model. */
data class ParkingState(
    var id: String = "", @SerializedName("station_code") var stationCode: String = "",
    @SerializedName("connector_id") var connectorId: String = "", var tarif: String = "0.00",
    @SerializedName("transaction_id") var transactionId: String = "",
    @SerializedName("start_datetime") var startDatetime: String = "",
    @SerializedName("expire_datetime") var expireDatetime: String = "",
    @SerializedName("finish_datetime") var finishDatetime: String? = null,
)

/** Keys of the app's `Station` model (name == code). */
data class StationState(
    var address: String? = null,
    var code: String = "",
    @SerializedName("connector_1") var connector1: ConnectorState? = null,
    @SerializedName("connector_2") var connector2: ConnectorState? = null,
    @SerializedName("connector_3") var connector3: ConnectorState? = null,
    @SerializedName("desc_port_1") var descPort1: String = "",
    @SerializedName("desc_port_2") var descPort2: String = "",
    var id: String = "", var lat: Double = 0.0, var lng: Double = 0.0,
    /** > 0 shows the app's "reserve" button. */
    var reservation: Int? = 0,
    var name: String = "", var partner: String = "",
    @SerializedName("parking_time") var parkingTime: String? = null,
    @SerializedName("parking_tarif") var parkingTarif: String? = null,
    var type: String = "AC", var info: String? = null,
) {
    fun connector(n: Int): ConnectorState? = when (n) { 1 -> connector1; 2 -> connector2; 3 -> connector3; else -> null }
}

/** Keys of the app's `Connector1/2/3` models. */
data class ConnectorState(
    @SerializedName("available_stop") var availableStop: Int = 1,
    var status: String = "Available",
    var tarif: String = "0.00",
    @SerializedName("power_port") var powerPort: String? = null,
    var type: String = "AC",
    @SerializedName("type_port") var typePort: String = "",
    @SerializedName("desc_port") var descPort: String = "",
    /** Free-form (null while idle); Any so that a JSON null stays null. */
    var transaction: Any? = null,
    var reservation: ReservationState? = null,
    @SerializedName("port_info") var portInfo: PortNames? = null,
)

/** Keys of the app's `PortInfo`. */
data class PortNames(var ru: String? = null, var ro: String? = null, var en: String? = null)

/** Keys of the app's `Rezervation` (expiry_date "yyyy-MM-dd HH:mm:ss"). */
data class ReservationState(
    @SerializedName("connector_id") var connectorId: String? = null,
    @SerializedName("contact_id") var contactId: String? = null,
    @SerializedName("expiry_date") var expiryDate: String? = null,
    var id: String? = null, @SerializedName("id_tag") var idTag: String? = null, var info: Any? = null,
    @SerializedName("reservation_id") var reservationId: String? = null,
    @SerializedName("start_transaction") var startTransaction: String = "",
    @SerializedName("station_code") var stationCode: String? = null,
    var status: String? = null, var type: String? = null, @SerializedName("unique_id") var uniqueId: String? = null,
)

/** The country texts of `api/info_page` (keys of the app's `TermsAndCondition`, less code/lang/status/version). */
data class InfoPage(
    var address: String? = null, var email: String? = null, var phone: String? = null, var facebook: String? = null,
    @SerializedName("facebook_text") var facebookText: String? = null,
    @SerializedName("privacy_policy") var privacyPolicy: String? = null,
    @SerializedName("privacy_policy_info") var privacyPolicyInfo: String? = null,
    @SerializedName("terms_of_service") var termsOfService: String? = null,
    @SerializedName("terms_of_service_info") var termsOfServiceInfo: String? = null,
)

/** Everything the server knows; guarded by the server's lock. */
class ServerState(
    var currency: String = "MDL",
    @SerializedName("app_android_version") var appAndroidVersion: String = "1.8.10",
    var users: MutableList<User> = mutableListOf(),
    var stations: MutableList<StationState> = mutableListOf(),
    @SerializedName("info_pages") var infoPages: MutableMap<String, InfoPage> = linkedMapOf(),
) {
    fun userByLogin(login: String?): User? {
        val l = login?.trim().orEmpty()
        if (l.isEmpty()) return null
        val digits = l.filter(Char::isDigit)
        return users.firstOrNull {
            it.email.equals(l, ignoreCase = true) || (digits.isNotEmpty() && it.phone.filter(Char::isDigit) == digits)
        }
    }

    fun userByToken(token: String?): User? = if (token.isNullOrEmpty()) null else users.firstOrNull { it.token == token }

    fun station(code: String?): StationState? = stations.firstOrNull { it.code == code }

    companion object {
        /** Serializes nulls: the app's Unsafe-built models need every key. */
        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        fun newToken(): String = UUID.randomUUID().toString().replace("-", "")

        fun load(resource: String): ServerState {
            val stream = ServerState::class.java.getResourceAsStream(resource)
                ?: error("seed $resource not on the classpath (stubs/server/*.json is a test resource)")
            val state = stream.reader(Charsets.UTF_8).use { gson.fromJson(it, ServerState::class.java) }
            state.users.forEach { it.token = newToken() }
            return state
        }
    }
}

/** Builds a JSON object from pairs; values go through Gson (null → JSON null, kept by [ServerState.gson]). */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> add(k, if (v is JsonElement) v else ServerState.gson.toJsonTree(v)) }
}
