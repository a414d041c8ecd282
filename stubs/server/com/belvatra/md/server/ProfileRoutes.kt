/*
 * Stand-in endpoints of the profile, password, history and contacts screens (see BelvatraServer): the
 * RFID cards and the history records (top-ups, charges, parking) live in AccountState, seeded
 * from account.json beside seed.json; every answer is built from that state, the users and what was sent.
 */
package com.belvatra.md.server

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** Keys of the app's RFID `Card`. */
data class RfidCardState(
    var id: String = "", @SerializedName("contact_id") var contactId: String = "",
    @SerializedName("card_code") var cardCode: String = "", var name: String = "", var sorder: String = "0",
    var status: String = "active", @SerializedName("create_datetime") var createDatetime: String = "",
)

/** Keys of the app's history `Data` ("add" = top-up; method "parking" = a parking period) + the RFID card used. */
data class HistoryRecord(
    var id: String = "", @SerializedName("contact_id") var contactId: String = "", var type: String = "charge",
    var method: String? = null, var amount: String? = null, var comment: String = "",
    @SerializedName("email_send") var emailSend: String = "0", var info: String = "", var locale: String = "ro",
    var status: String = "1",
    @SerializedName("trans_connector") var transConnector: Int? = null,
    @SerializedName("trans_duration") var transDuration: Int? = null,
    /** Energy in Wh. */
    @SerializedName("trans_meterstop") var transMeterstop: Float? = null,
    @SerializedName("trans_station") var transStation: String? = null,
    @SerializedName("trans_tarif") var transTarif: String? = null,
    @SerializedName("transaction_id") var transactionId: String? = null,
    @SerializedName("rfid_id") var rfidId: String? = null,
    /** "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("create_datetime") var createDatetime: String = "",
    @SerializedName("update_datetime") var updateDatetime: String = "",
    @SerializedName("user_type") var userType: String = "user",
)

/** Guarded by the server's lock, like ServerState. */
class AccountState(
    @SerializedName("rfid_cards") var rfidCards: MutableList<RfidCardState> = mutableListOf(),
    var history: MutableList<HistoryRecord> = mutableListOf(),
)

private val accounts = WeakHashMap<BelvatraServer, AccountState>()

val BelvatraServer.account: AccountState
    get() = synchronized(accounts) {
        accounts.getOrPut(this) {
            AccountState::class.java.getResourceAsStream("/account.json")!!.reader(Charsets.UTF_8)
                .use { ServerState.gson.fromJson(it, AccountState::class.java) }
        }
    }

val PROFILE_PATHS = setOf("api/edit_profile", "api/edit_password", "api/contacts",
    "api/get_rfid_cards", "api/get_statistics")

fun BelvatraServer.profileRoute(r: Received): MockResponse = locked {
    val u = state.userByToken(r["token"])
    val a = account
    val lang = r["lang"] ?: u?.lang ?: "ro"
    val status = if (u == null) "fail" else "ok"
    val code = if (u == null) 1 else 0
    val error = if (u == null) BelvatraServer.TOKEN_EXPIRED else null
    reply(when (r.path) {
        "api/edit_profile" -> {
            u?.apply {
                name = r["name"] ?: name
                email = r["email"] ?: email
                phone = r["phone"] ?: phone
                autoVendor = r["auto_vendor"] ?: autoVendor
                autoModel = r["auto_model"] ?: autoModel
                autoNumber = r["auto_number"] ?: autoNumber
            }
            obj("code" to code, "contact" to (u != null), "lang" to lang, "status" to status, "error" to error)
        }
        "api/edit_password" -> {
            val fail = when {
                u == null -> error
                u.password != r["old_password"] -> "Wrong old password"
                r["password"].isNullOrEmpty() || r["password"] != r["check_password"] -> "The new passwords do not match"
                else -> null.also { u.password = r["password"]!! }
            }
            obj("contact" to u?.takeIf { fail == null }?.let(::contactJson), "lang" to lang,
                "status" to if (fail == null) "ok" else "fail", "token" to (u?.token ?: ""), "error" to fail,
                "currency" to state.currency, "primary_card_id" to (u?.primaryCardId ?: ""),
                "card_number" to (u?.cardNumber ?: ""))
        }
        "api/contacts" -> ServerState.gson.toJsonTree(state.infoPages[u?.country] ?: InfoPage()).asJsonObject.apply {
            add("code", ServerState.gson.toJsonTree(code))
            addProperty("lang", lang)
            addProperty("status", status)
        }
        "api/get_rfid_cards" -> obj("cards" to a.rfidCards.filter { it.contactId == u?.id }, "code" to code,
            "contact" to u?.let(::contactJson), "lang" to lang, "status" to status, "error" to error)
        else -> {
            val from = r["from"].orEmpty()
            val to = r["to"] ?: "9999"
            val rows = a.history.filter {
                it.contactId == u?.id && it.createDatetime.take(10) in from..to &&
                    (r["rfid_id"] == null || it.rfidId == r["rfid_id"])
            }.sortedByDescending { it.createDatetime }
            val (added, used) = rows.partition { it.type == "add" }
            obj("code" to code, "contact" to u?.let(::contactJson), "data" to rows, "from" to from, "lang" to lang,
                "status" to status, "to" to r["to"].orEmpty(),
                "total_charging" to used.sumOf { (it.transMeterstop ?: 0f).toDouble() }.toInt(),
                "total_replenished" to added.sumOf { it.amount?.toDoubleOrNull() ?: 0.0 }.toFloat(),
                "total_spent" to Math.round(used.sumOf { it.amount?.toDoubleOrNull() ?: 0.0 } * 100) / 100.0)
        }
    })
}

private fun reply(body: JsonElement): MockResponse = MockResponse()
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(ServerState.gson.toJson(body))
