/*
 * Stand-in for the backend's card and top-up endpoints (api/list_card, delete_card, pay_card, mia, add_card,
 * maib_pay, the payment check, fedback) and for the card processor / bank pages behind them. The bank is a
 * billing service: every payment starts UNPAID, and only a test's call of [markPaid] pays it (raising the user's
 * balance); [registerCard] completes a card registration the way the bank's page would.
 */
package com.belvatra.md.server

import com.google.gson.JsonElement
import java.util.Locale
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** A saved card (keys of the app's `network.model.Card`). */
data class CardState(
    val id: String,
    val userId: String,
    val cardNumber: String,
    val createdAt: String = "2024-01-15 10:00:00",
)

/** A payment or card registration the app opened; [url] is the page or check URL the server handed out. */
data class Payment(val id: String, val userId: String, val kind: String, val amount: String, val cardId: String?, var url: String = "", var paid: Boolean = false)

class RefillState {
    /** The seeded user's (id 17) saved card. */
    val cards = mutableListOf(CardState("1", "17", "4111 11** **** 1111"))
    val payments = mutableListOf<Payment>()
    var nextId = 100
    /** Called (inside the server's lock) for every payment the app opens; a test may [markPaid] it here. */
    @Volatile var onPayment: (Payment) -> Unit = {}
}

private val refillStates = WeakHashMap<BelvatraServer, RefillState>()

val BelvatraServer.refill: RefillState get() = synchronized(refillStates) { refillStates.getOrPut(this) { RefillState() } }

/** Back to the seeded cards, no payments and no payment hook. */
fun BelvatraServer.resetRefill() = synchronized(refillStates) { refillStates.remove(this) }

/** The paths [refillRoute] answers (used as `in RefillPaths` in BelvatraServer.route). */
object RefillPaths {
    private val paths = setOf("api/list_card", "api/delete_card", "api/pay_card", "api/mia", "api/add_card",
        "api/maib_pay", "api/check_payment", "api/fedback", "bank/pay", "bank/register_card", "feedback/")

    operator fun contains(path: String): Boolean = path in paths || path.endsWith("/reload/") || path.startsWith("ro/payment/")
}

/** The bank marks payment [id] paid: the user's balance rises by its amount. */
fun BelvatraServer.markPaid(id: String) = locked {
    val p = refill.payments.first { it.id == id }
    if (!p.paid) {
        p.paid = true
        val u = state.users.first { it.id == p.userId }
        u.amount = String.format(Locale.ROOT, "%.2f", u.amount.toDouble() + (p.amount.toDoubleOrNull() ?: 0.0))
    }
}

/** The bank's page registered a card for registration [id]; returns the page it then redirects to. */
fun BelvatraServer.registerCard(id: String, cardNumber: String): String = locked {
    val p = refill.payments.first { it.id == id && it.kind == "add_card" }
    refill.cards += CardState((refill.nextId++).toString(), p.userId, cardNumber)
    "${baseUrl}ro/payment/register_card_success_payment/"
}

fun BelvatraServer.refillRoute(r: Received): MockResponse = locked {
    val u = state.userByToken(r["token"])
    val lang = r["lang"] ?: u?.lang ?: "ro"
    val amount = r["amount"].orEmpty()
    fun newPayment(kind: String, cardId: String? = null): Payment? =
        if (u == null || (kind != "add_card" && (amount.toDoubleOrNull() ?: 0.0) <= 0.0)) null
        else Payment((refill.nextId++).toString(), u.id, kind, amount, cardId).also { refill.payments += it }
    fun opened(p: Payment?, page: String): Payment? =
        p?.apply { url = "$baseUrl$page?id=$id"; refill.onPayment(this) }
    when (r.path) {
        "api/list_card" -> jsonOf(obj("cards" to refill.cards.filter { it.userId == u?.id }.map {
            obj("card_number" to it.cardNumber, "created_at" to it.createdAt, "id" to it.id, "user_id" to it.userId)
        }, "code" to if (u == null) 1 else 0, "lang" to lang, "status" to (u != null)))
        "api/delete_card" -> {
            val deleted = u != null && refill.cards.removeIf { it.userId == u.id && it.id == r["card_id"] }
            jsonOf(obj("code" to if (deleted) 0 else 1, "lang" to lang, "status" to deleted,
                "response" to "{\"success\":$deleted}"))
        }
        "api/pay_card" -> {
            val card = refill.cards.firstOrNull { it.userId == u?.id && it.id == r["card_id"] }
            val p = opened(card?.let { newPayment("card", it.id) }, "api/check_payment")
            jsonOf(obj("code" to if (p == null) 1 else 0, "lang" to lang, "status" to (p != null), "pay_card_url" to p?.url))
        }
        "api/check_payment" -> jsonOf(obj("success" to (refill.payments.firstOrNull { it.id == r.query["id"] }?.paid == true)))
        "api/mia" -> {
            val p = opened(newPayment("mia"), "bank/pay")
            jsonOf(obj("code" to if (p == null) 1 else 0, "lang" to lang, "status" to if (p == null) "fail" else "ok", "mia" to p?.url))
        }
        "api/maib_pay" -> {
            val p = opened(newPayment("maib"), "bank/pay")
            jsonOf(obj("code" to if (p == null) 1 else 0, "lang" to lang, "status" to (p != null), "pay_card_url" to p?.url))
        }
        "api/add_card" -> {
            val p = opened(newPayment("add_card"), "bank/register_card")
            jsonOf(obj("code" to if (p == null) 1 else 0, "lang" to lang, "status" to (p != null), "url" to p?.url))
        }
        "api/fedback" -> jsonOf(obj("code" to 0, "fedback" to "${baseUrl}feedback/?lang=$lang", "lang" to lang, "status" to true))
        else -> page(r.path)
    }
}

private fun jsonOf(body: JsonElement): MockResponse = MockResponse()
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(ServerState.gson.toJson(body))

/** The bank's, the cabinet's top-up and the feedback pages: plain HTML naming the page. */
private fun page(path: String): MockResponse = MockResponse()
    .setHeader("Content-Type", "text/html; charset=utf-8")
    .setBody("<html><body><p>$path (stand-in page)</p></body></html>")
