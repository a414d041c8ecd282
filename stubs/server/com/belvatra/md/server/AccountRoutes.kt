/*
 * Stand-in server endpoints for accounts: password recovery, the car catalogue (vendors.json beside
 * seed.json), the e-mail/phone checks (ValidationMail: code 0 = taken) and registration, which adds the user
 * that api/authorization then logs in.
 */
package com.belvatra.md.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.mockwebserver.MockResponse

val ACCOUNT_PATHS = setOf("api/restore_password", "api/getauto", "api/email_check", "api/phone_check", "api/registration")

/** The car catalogue of api/getauto (keys of the app's Vendor/Model). */
val vendorsJson: com.google.gson.JsonArray by lazy {
    BelvatraServer::class.java.getResourceAsStream("/vendors.json")!!.reader(Charsets.UTF_8)
        .use { com.google.gson.JsonParser.parseReader(it).asJsonArray }
}

fun BelvatraServer.accountRoute(r: Received): MockResponse = locked {
    val lang = r["lang"] ?: "ro"
    when (r.path) {
        "api/restore_password" -> {
            val known = state.users.any { it.email.equals(r["email"]?.trim(), ignoreCase = true) }
            reply(obj("status" to if (known) "ok" else "fail", "error" to if (known) null else "No account with this e-mail", "lang" to lang))
        }
        "api/getauto" -> reply(obj("status" to "ok", "vendors" to vendorsJson))
        "api/email_check" -> validation(state.users.any { it.email.equals(r["email"]?.trim(), ignoreCase = true) },
            "This e-mail is already registered", "The e-mail is free", lang)
        "api/phone_check" -> validation(phoneTaken(r["phone"]), "This phone number is already registered", "The phone number is free", lang)
        else -> register(r, lang)
    }
}

private fun BelvatraServer.phoneTaken(phone: String?): Boolean {
    val digits = phone.orEmpty().filter(Char::isDigit)
    return digits.isNotEmpty() && state.users.any { it.phone.filter(Char::isDigit) == digits }
}

/** ValidationMail: code 0 with the error when taken, else code 1 with the success text. */
private fun validation(taken: Boolean, error: String, success: String, lang: String): MockResponse = reply(obj(
    "code" to if (taken) 0 else 1, "email" to null, "error" to if (taken) error else null,
    "success" to if (taken) null else success, "lang" to lang, "status" to if (taken) "fail" else "ok"))

private fun BelvatraServer.register(r: Received, lang: String): MockResponse {
    val f = listOf("name", "email", "phone", "password").associateWith { r[it]?.trim().orEmpty() }
    val error = when {
        f.values.any { it.isEmpty() } -> "Fill in name, e-mail, phone and password"
        f["password"] != r["check_password"] -> "The passwords do not match"
        state.users.any { it.email.equals(f["email"], ignoreCase = true) } -> "This e-mail is already registered"
        phoneTaken(f["phone"]) -> "This phone number is already registered"
        else -> null
    }
    if (error != null) return reply(obj("status" to "fail", "error" to error, "lang" to lang))
    val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())
    val id = ((state.users.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
    state.users += User(id = id, name = f["name"]!!, email = f["email"]!!, phone = f["phone"]!!, password = f["password"]!!,
        country = r["country"] ?: "1", lang = lang, autoVendor = r["auto_vendor"].orEmpty(), autoModel = r["auto_model"].orEmpty(),
        autoNumber = r["auto_number"].orEmpty(), createDatetime = now, updateDatetime = now, token = ServerState.newToken())
    return reply(obj("status" to "ok", "id" to id, "lang" to lang))
}

private fun reply(body: com.google.gson.JsonObject): MockResponse = MockResponse()
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(ServerState.gson.toJson(body))
