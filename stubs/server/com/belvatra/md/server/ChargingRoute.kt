/*
 * Stand-in for the backend's charging commands and for the stations it commands (neither can be had).
 * `api/socket/{remote_start_transaction,remote_stop_transaction,reserve_now,cancel_reservation}` answer the
 * `json_response` frame that the app writes verbatim to its websocket; the frame then reaches [chargingFrame],
 * which acts as the station would: StatusNotification, periodic MeterValues of a session, StopTransaction,
 * ReserveNow. `api/socket/prepare` decodes a MeterValues frame into the app's DecodeData from the session.
 * A stop records the session (in the account history), charges the balance and, where the station has free parking
 * (`parking_time`, minutes), opens a parking period on that connector ([unplug] ends it).
 */
package com.belvatra.md.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse

/** A running charging session on one connector. */
class ChargeSession(
    val userId: String, val station: String, val connector: Int, val transactionId: Int,
    val tarif: Double, val powerKw: Double, val start: Long,
) {
    /** Station time charged so far, advanced by each MeterValues frame. */
    @Volatile var seconds: Long = 0
    var meters: ScheduledFuture<*>? = null
    val energyKwh: Double get() = powerKw * seconds / 3600.0
    fun stamp(): String = Instant.ofEpochMilli(start + seconds * 1000).toString()
}

/** The charging side of the stand-in; tests may change the intervals. */
class ChargingState {
    /** Real time between two MeterValues frames of a session. */
    @Volatile var meterIntervalMs: Long = 3_000
    /** Station time one MeterValues frame stands for (by default the real interval). */
    @Volatile var meterStepSeconds: Long = 3
    /** How long a reservation holds the connector. */
    var reservationMinutes: Int = 15
    val sessions: MutableList<ChargeSession> = mutableListOf()
    var nextId: Int = 1000
    val timer = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stations").apply { isDaemon = true } }
}

private val states: MutableMap<BelvatraServer, ChargingState> = Collections.synchronizedMap(WeakHashMap())

val BelvatraServer.charging: ChargingState get() = states.getOrPut(this) { ChargingState() }

private val dateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

val chargingPaths = setOf("api/socket/remote_start_transaction", "api/socket/remote_stop_transaction",
    "api/socket/reserve_now", "api/socket/cancel_reservation", "api/socket/prepare")

/** The [chargingPaths] commands. */
fun BelvatraServer.chargingRoute(r: Received): MockResponse = when (r.path) {
    "api/socket/remote_start_transaction" -> command(r) { u, st, n ->
        val c = st.connector(n)
        when {
            c == null -> "No such connector"
            charging.sessions.any { it.station == st.code && it.connector == n } || c.status == "Charging" -> "Connector busy"
            c.reservation != null && c.reservation?.contactId != u.id -> "Connector reserved"
            (u.amount.toDoubleOrNull() ?: 0.0) < (u.limit.toDoubleOrNull() ?: 0.0) -> "Not enough money"
            else -> null
        } to frame("RemoteStartTransaction", "WEB", obj("to" to st.code), obj("connectorId" to n, "idTag" to u.id))
    }
    "api/socket/remote_stop_transaction" -> command(r) { u, st, n ->
        val s = charging.sessions.firstOrNull { it.station == st.code && it.connector == n && it.userId == u.id }
        (if (s == null) "No charging session" else null) to
            frame("RemoteStopTransaction", "WEB", obj("to" to st.code), obj("connectorId" to n, "transactionId" to s?.transactionId))
    }
    "api/socket/reserve_now" -> command(r) { u, st, n ->
        val c = st.connector(n)
        when {
            c == null -> "No such connector"
            (st.reservation ?: 0) <= 0 -> "Station cannot be reserved"
            (u.reservation.toIntOrNull() ?: 0) <= 0 -> "No reservations left"
            c.status != "Available" -> "Connector not available"
            else -> null
        } to frame("ReserveNow", "WEB", obj("to" to st.code),
            obj("connectorId" to n, "idTag" to u.id, "reservationId" to charging.nextId++))
    }
    "api/socket/cancel_reservation" -> command(r) { u, st, n ->
        val res = st.connector(n)?.reservation
        (if (res == null || res.contactId != u.id || res.reservationId != r["reservationId"]) "No such reservation" else null) to
            frame("CancelReservation", "WEB", obj("to" to st.code), obj("connectorId" to n, "reservationId" to r["reservationId"]))
    }
    else -> prepare(r)
}

/** Validates token, station and connector, then answers a StatusStation with the frame or the error. */
private fun BelvatraServer.command(r: Received, check: (User, StationState, Int) -> Pair<String?, JsonObject>): MockResponse = locked {
    val u = state.userByToken(r["token"])
    val st = state.station(r["station_code"])
    val n = r["connectorId"]?.toIntOrNull() ?: 0
    val (error, frame) = when {
        u == null -> BelvatraServer.TOKEN_EXPIRED to null
        st == null -> "No such station" to null
        else -> check(u, st, n)
    }
    reply(obj(
        "conn_id" to r["connectorId"], "json_response" to if (error == null) frame.toString() else null,
        "lang" to (u?.lang ?: "ro"), "status" to if (error == null) "ok" else "fail", "error" to error,
    ))
}

private fun reply(body: JsonObject): MockResponse = MockResponse()
    .setHeader("Content-Type", "application/json; charset=utf-8").setBody(ServerState.gson.toJson(body))

private fun frame(action: String, from: String, extra: JsonObject, payload: JsonObject): JsonObject =
    obj("action" to action, "from" to from).apply { extra.entrySet().forEach { add(it.key, it.value) }; add("payload", payload) }

private fun status(station: String, connector: Int, status: String): String = frame("StatusNotification", station, obj(),
    obj("connectorId" to connector, "status" to status, "errorCode" to "NoError", "info" to null, "ip_station" to null,
        "timestamp" to Instant.now().toString(), "vendorErrorCode" to null, "vendorId" to null)).toString()

/** The stations' side: acts on a frame the app wrote to the websocket of [userId]. */
fun BelvatraServer.chargingFrame(userId: String, text: String) {
    val f = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
    val p = f.getAsJsonObject("payload") ?: JsonObject()
    val code = f.get("to")?.asString ?: return
    val n = p.get("connectorId")?.asInt ?: return
    val out = mutableListOf<String>()
    locked {
        val u = state.users.firstOrNull { it.id == userId } ?: return@locked
        val st = state.station(code) ?: return@locked
        val c = st.connector(n) ?: return@locked
        when (f.get("action")?.asString) {
            "RemoteStartTransaction" -> if (charging.sessions.none { it.station == code && it.connector == n }) {
                c.reservation = null
                c.status = "Charging"
                val s = ChargeSession(u.id, code, n, charging.nextId++, c.tarif.toDoubleOrNull() ?: 0.0,
                    c.powerPort?.toDoubleOrNull() ?: 22.0, System.currentTimeMillis())
                charging.sessions += s
                out += status(code, n, "Charging")
                s.meters = charging.timer.scheduleWithFixedDelay({ meterValues(s) },
                    charging.meterIntervalMs, charging.meterIntervalMs, TimeUnit.MILLISECONDS)
            }
            "RemoteStopTransaction" -> charging.sessions.firstOrNull { it.station == code && it.connector == n && it.userId == u.id }?.let { s ->
                s.meters?.cancel(false)
                charging.sessions -= s
                val cost = Math.round(s.energyKwh * s.tarif * 100) / 100.0
                account.history += HistoryRecord(id = "c${s.transactionId}", contactId = u.id, amount = cost.toString(),
                    transConnector = n, transDuration = s.seconds.toInt(), transMeterstop = (s.energyKwh * 1000).toFloat(),
                    transStation = code, transTarif = s.tarif.toString(), transactionId = s.transactionId.toString(),
                    createDatetime = dateFormat.format(Date(s.start)), updateDatetime = dateFormat.format(Date()))
                u.amount = String.format(Locale.ROOT, "%.2f", (u.amount.toDoubleOrNull() ?: 0.0) - cost)
                c.status = "Finishing"
                st.parkingTime?.toLongOrNull()?.let { free ->
                    val now = System.currentTimeMillis()
                    u.parking = ParkingState("${s.transactionId}", code, "$n", st.parkingTarif ?: "0.00", "${s.transactionId}",
                        dateFormat.format(Date(now)), dateFormat.format(Date(now + free * 60_000)))
                }
                out += status(code, n, "Finishing")
                out += frame("StopTransaction", code, obj(), obj("transactionId" to s.transactionId,
                    "meterStop" to Math.round(s.energyKwh * 1000), "reason" to "Remote", "timestamp" to s.stamp())).toString()
            }
            "ReserveNow" -> if (c.status == "Available" && (u.reservation.toIntOrNull() ?: 0) > 0) {
                c.status = "Reserved"
                // The expiry time written here is only stored: nothing in this stub sets the
                // connector back to Available when that time passes, whereas an OCPP station ends
                // a reservation on its own once its expiryDate is reached.
                c.reservation = ReservationState("$n", u.id,
                    dateFormat.format(Date(System.currentTimeMillis() + charging.reservationMinutes * 60_000L)),
                    p.get("reservationId")?.asString, u.id, null, p.get("reservationId")?.asString, "", code, "Accepted", "app", null)
                u.reservation = "${(u.reservation.toIntOrNull() ?: 0) - 1}"
                out += frame("ReserveNow", code, obj(), obj("connectorId" to n, "status" to "Accepted")).toString()
                out += status(code, n, "Reserved")
            }
            "CancelReservation" -> if (c.reservation?.contactId == u.id && c.reservation?.reservationId == p.get("reservationId")?.asString) {
                c.reservation = null
                c.status = "Available"
                u.reservation = "${(u.reservation.toIntOrNull() ?: 0) + 1}"
                out += status(code, n, "Available")
            }
        }
    }
    out.forEach { sendToUser(userId, it) }
}

/** One MeterValues frame of [s]: the station's energy register (Wh) and power (W) at its time stamp. */
private fun BelvatraServer.meterValues(s: ChargeSession) {
    s.seconds += charging.meterStepSeconds
    sendToUser(s.userId, frame("MeterValues", s.station, obj(), obj("connectorId" to s.connector, "transactionId" to s.transactionId,
        "meterValue" to listOf(mapOf("timestamp" to s.stamp(), "sampledValue" to listOf(
            mapOf("value" to "${Math.round(s.energyKwh * 1000)}", "measurand" to "Energy.Active.Import.Register", "unit" to "Wh"),
            mapOf("value" to "${Math.round(s.powerKw * 1000)}", "measurand" to "Power.Active.Import", "unit" to "W"),
        ))))).toString())
}

/** `api/socket/prepare`: decodes the MeterValues frame in `answer` against the session it belongs to. */
private fun BelvatraServer.prepare(r: Received): MockResponse = locked {
    val u = state.userByToken(r["token"])
    val f = runCatching { JsonParser.parseString(r["answer"].orEmpty()).asJsonObject }.getOrNull()
    val p = f?.getAsJsonObject("payload")
    val s = charging.sessions.firstOrNull { it.userId == u?.id && it.transactionId == p?.get("transactionId")?.asInt }
    if (u == null || p == null || s == null) return@locked reply(obj("lang" to (u?.lang ?: "ro"), "status" to "fail", "response" to null,
        "error" to if (u == null) BelvatraServer.TOKEN_EXPIRED else "No charging session"))
    val sample = p.getAsJsonArray("meterValue")[0].asJsonObject
    fun measured(m: String) = sample.getAsJsonArray("sampledValue").map { it.asJsonObject }
        .first { it.get("measurand").asString == m }.get("value").asDouble
    val kwh = measured("Energy.Active.Import.Register") / 1000
    val secs = (Instant.parse(sample.get("timestamp").asString).toEpochMilli() - s.start) / 1000
    reply(obj("lang" to u.lang, "status" to "ok", "response" to obj("action" to "MeterValues", "from" to s.station, "payload" to obj(
        "amount" to Math.round(kwh * s.tarif * 100) / 100.0, "connectorId" to s.connector,
        "duration" to String.format(Locale.ROOT, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
        "energy" to obj("unit" to "kWh", "value" to String.format(Locale.ROOT, "%.2f", kwh)),
        "id" to "${s.transactionId}", "id_tag" to u.id,
        "power" to obj("unit" to "kW", "value" to String.format(Locale.ROOT, "%.0f", measured("Power.Active.Import") / 1000)),
        "start_datetime" to dateFormat.format(Date(s.start)), "tarif" to s.tarif,
        "tariff" to String.format(Locale.ROOT, "%.2f %s/kWh", s.tarif, state.currency),
        "transactionId" to s.transactionId, "transaction_id_db" to "${s.transactionId}", "SoC" to null, "power_station" to "0",
    ))))
}

/** The car leaves [station]'s [connector]: the parking period there ends and the station reports Available. */
fun BelvatraServer.unplug(station: String, connector: Int) {
    val users = locked {
        state.station(station)?.connector(connector)?.status = "Available"
        state.users.filter { it.parking?.stationCode == station && it.parking?.connectorId == "$connector" }
            .onEach { it.parking = null }.map { it.id }
    }
    users.forEach { sendToUser(it, status(station, connector, "Available")) }
}
