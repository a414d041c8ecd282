/*
 * Stand-in for the Belvatra app's backend (REST `api/...` + the `/WEB/<id>/?token=` websocket). The real one
 * commands the charging stations, so it is not rebuilt: this is a small in-memory server on 127.0.0.1 (port
 * chosen at start) on MockWebServer with a Dispatcher. It answers from its state (ServerState, seeded from
 * seed.json) and from what was sent; it records every request in [BelvatraServer.received].
 * JSON keys follow the app's Gson models; every key is sent.
 */
package com.belvatra.md.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BelvatraServer(seedResource: String = "/seed.json") {
    private val lock = Any()
    private val server = MockWebServer()
    /** The server's data; read or change it inside [locked]. */
    val state: ServerState = ServerState.load(seedResource)

    /** Every request received, in order (websocket upgrades too, path "WEB/<id>/"). */
    val received: MutableList<Received> = CopyOnWriteArrayList()
    /** Every text frame the app wrote to a websocket. */
    val socketFrames: MutableList<SocketFrame> = CopyOnWriteArrayList()
    /** Open websocket per user id (the newest one). */
    private val sockets = ConcurrentHashMap<String, WebSocket>()
    /** Paths answered with HTTP 500, as a backend in trouble would. */
    @Volatile var failing: Set<String> = emptySet()
    /** Called (on a websocket thread, outside the lock) for each frame the app sends. */
    @Volatile var onSocketFrame: (userId: String, text: String) -> Unit = { u, t -> chargingFrame(u, t) }

    val port: Int get() = server.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val socketUrl: String get() = "ws://127.0.0.1:$port/WEB/"

    fun start(): BelvatraServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() {
        sockets.values.forEach { it.close(1001, "server shutdown") }
        sockets.clear()
        server.shutdown()
    }

    // ---- accessors for tests and endpoints ----

    fun <T> locked(block: () -> T): T = synchronized(lock, block)
    val users: List<User> get() = locked { state.users.toList() }
    val stations: List<StationState> get() = locked { state.stations.toList() }
    /** The user whose email or phone (digits compared) is [login]. */
    fun user(login: String): User? = locked { state.userByLogin(login) }
    fun tokenOf(login: String): String? = user(login)?.token
    fun station(code: String): StationState? = locked { state.station(code) }
    fun requests(path: String): List<Received> = received.filter { it.path == path.removePrefix("/") }

    // ---- websocket ----

    fun isConnected(userId: String): Boolean = sockets.containsKey(userId)

    /** Pushes [text] to the user's open websocket; false when none is open. */
    fun sendToUser(userId: String, text: String): Boolean = sockets[userId]?.send(text) ?: false

    /** Waits (real time) until the app has the user's websocket open. */
    fun awaitSocket(userId: String, timeoutMs: Long = 5_000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!isConnected(userId) && System.currentTimeMillis() < end) Thread.sleep(20)
        return isConnected(userId)
    }

    private fun socket(r: Received): MockResponse {
        val id = r.path.removePrefix("WEB/").trimEnd('/')
        locked { state.users.firstOrNull { it.id == id && it.token.isNotEmpty() && it.token == r.query["token"] } }
            ?: return json(obj("status" to "fail", "error" to "Forbidden"), 403)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { sockets[id] = webSocket }
            override fun onMessage(webSocket: WebSocket, text: String) {
                socketFrames += SocketFrame(id, text)
                onSocketFrame(id, text)
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(id, webSocket)
                webSocket.close(code, null)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(id, webSocket) }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(id, webSocket) }
        })
    }

    // ---- HTTP ----

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val body = request.body.clone().readUtf8()
        val form = if (request.getHeader("Content-Type")?.contains("form-urlencoded") == true) decodeForm(body) else emptyList()
        val query = url?.queryParameterNames?.associateWith { url.queryParameter(it).orEmpty() } ?: emptyMap()
        val r = Received(request.method.orEmpty(), url?.encodedPath?.removePrefix("/").orEmpty(),
            form.reversed().toMap(), form, query, body)
        received += r
        if (r.path in failing) return json(obj("status" to "fail", "error" to "server error"), 500)
        return try {
            route(r)
        } catch (e: Exception) {
            json(obj("status" to "fail", "error" to "server error: $e"), 500)
        }
    }

    /** One branch per endpoint. */
    private fun route(r: Received): MockResponse = when (r.path) {
        "api/authorization" -> authorization(r)
        "api/api_url" -> apiUrl(r)
        "api/get_stations" -> getStations(r)
        "api/get_info_user" -> locked { infoUser(state.userByToken(r["token"]), TOKEN_EXPIRED, r["lang"]) }
        "api/info_page" -> infoPage(r)
        "api/socket/parking" -> parking(r)
        "api/push/device" -> pushDevice(r)
        in ACCOUNT_PATHS -> accountRoute(r)
        in PROFILE_PATHS -> profileRoute(r)
        in chargingPaths -> chargingRoute(r)
        in RefillPaths -> refillRoute(r)
        else -> if (r.path.startsWith("WEB/")) socket(r) else json(obj("status" to "fail", "error" to "unknown endpoint"), 404)
    }

    private fun authorization(r: Received): MockResponse = locked {
        val u = state.userByLogin(r["login"])?.takeIf { it.password == r["password"] }
        infoUser(u, "Wrong login or password", r["lang"])
    }

    /** The app stores a non-empty api_url as "https://<api_url>/", so it stays empty; ws_url goes to a known user. */
    private fun apiUrl(r: Received): MockResponse = locked {
        json(obj("api_url" to "", "ws_url" to if (state.userByToken(r["token"]) != null) socketUrl else ""))
    }

    private fun getStations(r: Received): MockResponse = locked {
        val u = state.userByToken(r["token"])
        json(obj(
            "lang" to (r["lang"] ?: u?.lang ?: "ro"),
            "stations" to if (u == null) JsonArray() else ServerState.gson.toJsonTree(state.stations),
            "status" to if (u == null) "fail" else "ok",
            "contact" to u?.let(::contactJson),
            "error" to if (u == null) TOKEN_EXPIRED else "",
            "code" to if (u == null) 1 else 0,
            "currency" to state.currency,
        ))
    }

    private fun infoPage(r: Received): MockResponse = locked {
        val page = state.infoPages[r["country"]]
        val out = ServerState.gson.toJsonTree(page ?: InfoPage()).asJsonObject
        out.add("code", ServerState.gson.toJsonTree(if (page == null) 1 else 0))
        out.addProperty("lang", r["lang"] ?: "ro")
        out.addProperty("status", if (page == null) "fail" else "ok")
        out.addProperty("app_android_version", state.appAndroidVersion)
        json(out)
    }

    private fun parking(r: Received): MockResponse = locked {
        val u = state.userByToken(r["token"])
        val p = u?.parking
        json(obj(
            "error" to when { u == null -> TOKEN_EXPIRED; p == null -> "No parking"; else -> null },
            "lang" to (u?.lang ?: "ro"),
            "status" to if (p == null) "fail" else "ok",
            "connector_id" to p?.connectorId,
            "contact_id" to u?.id?.takeIf { p != null },
            "expire_datetime" to p?.expireDatetime,
            "finish_datetime" to p?.finishDatetime,
            "id" to p?.id,
            "start_datetime" to p?.startDatetime,
            "station_code" to p?.stationCode,
            "tarif" to p?.tarif,
            "transaction_id" to p?.transactionId,
        ))
    }

    /** POST stores the device token on the user, DELETE (form body) removes it. */
    private fun pushDevice(r: Received): MockResponse = locked {
        val u = state.userByToken(r["token"])
        val device = r["deviceToken"]
        when {
            u == null -> json(obj("status" to "fail", "error" to TOKEN_EXPIRED))
            device.isNullOrEmpty() -> json(obj("status" to "fail", "error" to "deviceToken required"))
            r.method == "POST" -> { u.deviceTokens.add(device); json(obj("status" to "ok")) }
            r.method == "DELETE" -> { u.deviceTokens.remove(device); json(obj("status" to "ok")) }
            else -> json(obj("status" to "fail", "error" to "method not allowed"), 405)
        }
    }

    // ---- JSON of the app's models ----

    /** InfoUser: status "ok" with the contact for [u], else "fail" with [error] and contact null. */
    private fun infoUser(u: User?, error: String, lang: String?): MockResponse = json(obj(
        "contact" to u?.let(::contactJson),
        "lang" to (lang ?: u?.lang ?: "ro"),
        "status" to if (u == null) "fail" else "ok",
        "token" to (u?.token ?: ""),
        "error" to if (u == null) error else null,
        "currency" to state.currency,
        "primary_card_id" to (u?.primaryCardId ?: ""),
        "card_number" to (u?.cardNumber ?: ""),
    ))

    /** Contact: all 24 keys; fields the app types as non-null `Any` get a value, the password is not echoed. */
    fun contactJson(u: User): JsonObject = obj(
        "address" to u.address, "amount" to u.amount, "auto_model" to u.autoModel, "auto_number" to u.autoNumber,
        "auto_vendor" to u.autoVendor, "comment" to "", "create_datetime" to u.createDatetime, "email" to u.email,
        "get_card" to "0", "id" to u.id, "limit" to u.limit, "master_id" to "0", "name" to u.name,
        "password" to "", "phone" to u.phone, "sorder" to "0", "status" to "1", "firebase_auth" to 0,
        "system_pass" to "", "token" to u.token, "update_datetime" to u.updateDatetime, "user_type" to u.userType,
        "reservation" to u.reservation, "country" to u.country,
    )

    private fun json(body: JsonElement, code: Int = 200): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(ServerState.gson.toJson(body))

    companion object {
        const val TOKEN_EXPIRED = "TOKEN expired"

        fun decodeForm(body: String): List<Pair<String, String>> = body.split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            val v = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
    }
}
