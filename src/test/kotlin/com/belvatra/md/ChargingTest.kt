/*
 * Robolectric tests of the charging screens, run as a logged-in demo user. The user starts and
 * stops DC and AC sessions, is refused for a low balance, reserves and cancels a connector, and
 * follows parking cost and push-triggered parking fetches. The test server is shared across the
 * class, so @Before wipes its sessions, parking and connector reservations, and @After closes the
 * app's socket. Most waits go through until, which alternates app idling with real sleeps because
 * the server produces meter values on wall-clock time. Results are checked both on screen bindings
 * and in the server's recorded requests and state.
 */
package com.belvatra.md

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.data.network.fcm.MyFirebaseMessagingService
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.server.account
import com.belvatra.md.server.ParkingState
import com.belvatra.md.server.charging
import com.belvatra.md.server.unplug
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.dialog.BottomSheetReserve
import com.belvatra.md.ui.dialog.ParkingDialog
import com.belvatra.md.ui.dialog.ReservationReadyDialog
import com.belvatra.md.ui.dialog.RoundedDialog
import com.belvatra.md.ui.fragment.chargeStation.ChargeFragment
import com.belvatra.md.ui.fragment.chargeStation.ChargingFragmentV2
import com.belvatra.md.ui.fragment.chargeStation.ParkingInfoFragment
import com.belvatra.md.until.SharedPreference
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChargingTest {
    companion object {
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() {
            server = BelvatraServer().start()
            // Shortens the server's meter timing so energy readings change well within one until
            // wait of about 15 s.
            server.charging.meterIntervalMs = 200
            server.charging.meterStepSeconds = 60
        }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Looked up on each access. The !! fails the test if the seeded user is absent.
     */
    private val demo get() = server.user("demo@belvatra.md")!!

    @Before
    fun pointAtServer() {
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
        // One JVM hosts one Application per test: the view-model factory must not keep the first test's one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // Under the server's lock: each session's meter task is cancelled without interrupting a
        // run already under way, sessions are cleared, parking is removed, and connectors 1 to 3
        // of every station become Available with no reservation.
        server.locked {
            server.charging.sessions.onEach { it.meters?.cancel(false) }.clear()
            demo.parking = null
            server.state.stations.forEach { st -> (1..3).forEach { st.connector(it)?.apply { status = "Available"; reservation = null } } }
        }
    }

    /** Closes this test's app socket; the app object outlives the test here, so it must not reconnect later. */
    @After
    fun closeSocket() {
        val app = context as BelvaTraApplication
        app.socketClose()
        // Clears the private userId by reflection as well as closing the socket, so the shared app
        // object keeps no user for the next test.
        BelvaTraApplication::class.java.getDeclaredField("userId").apply { isAccessible = true }.set(app, null)
    }

    private fun logIn(): MapActivity {
        val main = AppHost.start(SplashActivity::class.java) as MainActivity
        main.findViewById<TextView>(R.id.tieMail).text = "demo@belvatra.md"
        main.findViewById<TextView>(R.id.tiePassword).text = "secret1"
        main.findViewById<View>(R.id.buttonLogin).performClick()
        return AppHost.settle(main, 10_000) as MapActivity
    }

    /** Lets the app and the server run (real time too) until [done] holds, at most about 15 s. */
    private fun until(done: () -> Boolean) {
        // 15_000_000_000 ns is 15 s. There is no failure on timeout; the caller's assertions catch
        // a condition that never held.
        val end = System.nanoTime() + 15_000_000_000L
        // Idling runs the app's queued work, and the 20 ms real sleep gives the server's threads
        // time to send more.
        while (!done() && System.nanoTime() < end) { AppHost.idle(50); Thread.sleep(20) }
        // A last idle runs whatever the final reply queued before the caller reads the views.
        AppHost.idle(100)
    }

    /** Chooses the station as a marker tap does. */
    private fun openStation(map: MapActivity, code: String): ChargeFragment {
        // The charge tab reads this saved station code when it opens, standing in for a tapped
        // marker.
        SharedPreference(context).save("last_station_access", code)
        map.selectItem(R.id.navigation_charge)
        until { AppHost.fragments(map).any { it is ChargeFragment } }
        return AppHost.fragments(map).filterIsInstance<ChargeFragment>().single()
    }

    private fun tapConnector(list: RecyclerView, index: Int) {
        list.scrollToPosition(index)
        // A fixed 1080x800 measure and layout make the RecyclerView bind holders. Without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.buttonA).performClick()
    }

    private fun charging(map: MapActivity): ChargingFragmentV2? =
        AppHost.fragments(map).filterIsInstance<ChargingFragmentV2>().singleOrNull()

    private fun startCharge(map: MapActivity, code: String, index: Int): ChargingFragmentV2 {
        tapConnector(openStation(map, code).binding!!.rvStation, index)
        // Waits until the shown kWh parses to a number above zero. Any null or non-number along
        // the chain counts as not yet.
        until { charging(map)?.binding?.tvCurrentKw?.text?.toString()?.toDoubleOrNull()?.let { it > 0 } == true }
        return charging(map)!!
    }

    private fun stopCharge(f: ChargingFragmentV2) {
        f.binding.includeDetailCharge.buttonStopCharge.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The summary dialog is found by its tag once the stop has gone through.
        until { f.activity?.supportFragmentManager?.findFragmentByTag(RoundedDialog.TAG) != null }
    }

    @Test
    fun dcChargeShowsRisingKwhAndCostFromTheMeterValues() {
        val map = logIn()
        val f = startCharge(map, "EV0002", 0)

        val kwh = f.binding.tvCurrentKw.text.toString().toDouble()
        // The tariff text holds the cost before its first space, e.g. "12.40 MDL" gives 12.40.
        val cost = f.binding.includeDetailCharge.tvTariff.text.toString().substringBefore(" ").toDouble()
        // Waits for more than 1 kWh of growth but asserts only a rise, so a slow meter still
        // passes once it moves.
        until { f.binding.tvCurrentKw.text.toString().toDouble() > kwh + 1 }
        assertTrue(f.binding.tvCurrentKw.text.toString().toDouble() > kwh)
        assertTrue(f.binding.includeDetailCharge.tvTariff.text.toString().substringBefore(" ").toDouble() > cost)
        assertEquals("60 kW", f.binding.includeDetailCharge.tvPower.text.toString())
        assertEquals("(6.5 MDL/EV)", f.binding.includeDetailCharge.tvTariffForEv.text.toString())
        // Adapter index 0 is sent to the server as connectorId "1".
        assertEquals("1", server.requests("api/socket/remote_start_transaction").last()["connectorId"])
        assertTrue(server.requests("api/socket/prepare").isNotEmpty())
        assertTrue(server.charging.sessions.any { it.station == "EV0002" && it.connector == 1 })
    }

    @Test
    fun tooLittleBalanceShowsTheAlertAndStartsNothing() {
        // Raised for this test only. The finally block restores "0" so later tests on the shared
        // server are not refused.
        demo.limit = "1000"
        try {
            val map = logIn()
            tapConnector(openStation(map, "EV0003").binding!!.rvStation, 0)
            until { ShadowDialog.getLatestDialog() is AlertDialog }

            val alert = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(context.getString(R.string.message_alert_enouth_money),
                alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // Neither a start request nor a server session may exist for this station.
            assertTrue(server.requests("api/socket/remote_start_transaction").none { it["station_code"] == "EV0003" })
            assertTrue(server.charging.sessions.none { it.station == "EV0003" })
        } finally {
            demo.limit = "0"
        }
    }

    @Test
    fun stopShowsTheSummaryGoesHomeAndLowersTheBalance() {
        val map = logIn()
        val before = demo.amount.toDouble()
        val f = startCharge(map, "EV0001", 0) // AC: through the charging screen's own start

        stopCharge(f)

        // The server's last history record is the session just stopped.
        val record = server.account.history.last()
        assertEquals("EV0001", record.transStation)
        assertEquals("1", demo.parking!!.connectorId)
        // The new balance is the old one minus the record's amount, formatted with two decimals,
        // e.g. 250.00 - 3.40 gives "246.60".
        assertEquals(String.format(Locale.ROOT, "%.2f", before - record.amount!!.toDouble()), demo.amount)
        assertTrue(record.amount!!.toDouble() > 0)
        val summary = map.supportFragmentManager.findFragmentByTag(RoundedDialog.TAG)!!.requireView()
        // The summary must match the charging payload the app saved to preferences.
        val shown = SharedPreference(context).getCharging()!!.response!!.payload!!
        assertEquals("${shown.energy!!.value} ${context.getString(R.string.indice_kw)}",
            summary.findViewById<TextView>(R.id.tvChargedKw).text.toString())
        assertEquals(shown.duration, summary.findViewById<TextView>(R.id.tvTimeCharged).text.toString())
        // Stopping sends the map back to the home tab.
        assertEquals(R.id.navigation_home, map.binding.navView.selectedItemId)
        map.refreshPin() // what the home tab's map asks for once it is ready (needs Play services)
        // The balance label must reach the server's updated amount.
        until { map.binding.include2.tvAmount.text.toString() == "${demo.amount} MDL" }
        assertEquals("${demo.amount} MDL", map.binding.include2.tvAmount.text.toString())
    }

    @Test
    fun reserveShowsTheReadyDialogAndCountdownThenCancelRemovesIt() {
        val map = logIn()
        val charge = openStation(map, "EV0001")
        // Waits until the station data has loaded and the reserve button shows.
        until { charge.binding!!.buttonChange.visibility == View.VISIBLE }
        charge.binding!!.buttonChange.performClick()
        // Gives the reservation bottom sheet time to appear before it is looked up.
        AppHost.idle(500)
        val sheet = map.supportFragmentManager.fragments.filterIsInstance<BottomSheetReserve>().single()
        tapConnector(sheet.requireView().findViewById(R.id.rvStation), 0)
        until { charge.binding!!.buttonCancel.visibility == View.VISIBLE }

        assertNotNull(map.supportFragmentManager.fragments.filterIsInstance<ReservationReadyDialog>().singleOrNull())
        // The reservation on connector 1 now belongs to contact id "17".
        assertEquals("17", server.station("EV0001")!!.connector1!!.reservation!!.contactId)
        val card = charge.binding!!.rvStation.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.card2).visibility)
        assertEquals(View.VISIBLE, charge.binding!!.buttonCancel.visibility)

        charge.binding!!.buttonCancel.performClick()
        until { charge.binding!!.buttonCancel.visibility == View.GONE }

        assertEquals(null, server.station("EV0001")!!.connector1!!.reservation)
        assertEquals(View.GONE, charge.binding!!.buttonCancel.visibility)
        // Measures and lays out again so position 0 is rebound with the cleared reservation before
        // its card is read.
        charge.binding!!.rvStation.apply { measure(0, 0); layout(0, 0, 2000, 1000) }
        val after = charge.binding!!.rvStation.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.GONE, after.findViewById<View>(R.id.card2).visibility)
    }

    @Test
    fun parkingTimePassedShowsTheRunningCostUntilStopParking() {
        val map = logIn()
        park(startedMinutesAgo = 90, freeMinutes = 60) // as a stop leaves it (see the stop test), free time over
        push()
        until { AppHost.fragments(map).any { it is ParkingInfoFragment } }

        val parking = AppHost.fragments(map).filterIsInstance<ParkingInfoFragment>().single()
        val cost = parking.requireView().findViewById<TextView>(R.id.tvTariff)
        assertEquals("(5.00 MDL/${context.getString(R.string.text_h)})",
            parking.requireView().findViewById<TextView>(R.id.tvTariffForEv).text.toString())
        AppHost.idle(2000)
        assertTrue(cost.text.toString().endsWith(" MDL") && cost.text.toString() != "0.00 MDL")

        // Unplugging connector 2 of EV0001 on the server should end the parking, and the parking
        // screen must close.
        server.unplug("EV0001", 2)
        until { AppHost.fragments(map).none { it is ParkingInfoFragment } }
        assertTrue(AppHost.fragments(map).none { it is ParkingInfoFragment })
    }

    private fun park(startedMinutesAgo: Long, freeMinutes: Long) {
        // startedMinutesAgo = 90 puts the start 5_400_000 ms in the past. freeMinutes = 60 then
        // ends free time 30 minutes ago.
        val start = System.currentTimeMillis() - startedMinutesAgo * 60_000
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        // Times are formatted as "yyyy-MM-dd HH:mm:ss" with Locale.ROOT, so the digits do not
        // depend on the device locale.
        server.locked { demo.parking = ParkingState("1", "EV0001", "2", "5.00", "1", fmt.format(Date(start)), fmt.format(Date(start + freeMinutes * 60_000))) }
    }

    /**
     * Creates the messaging service through Robolectric and feeds it a message whose notification
     * is titled "Parking".
     */
    private fun push() = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Parking", "Your parking has started")))

    @Test
    fun pushPostsANotificationAndFetchesTheParkingAgain() {
        val map = logIn()
        park(startedMinutesAgo = 0, freeMinutes = 60)
        // The request count is taken before the push, so the later check proves the push caused a
        // new parking fetch.
        val asked = server.requests("api/socket/parking").size

        push()
        until { map.supportFragmentManager.fragments.any { it is ParkingDialog } }

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Parking", shadowOf(posted.single()).contentTitle)
        assertTrue(server.requests("api/socket/parking").size > asked)
        assertNotNull(map.supportFragmentManager.fragments.filterIsInstance<ParkingDialog>().singleOrNull())
        // The device token must have been registered with the server during login.
        assertTrue(server.requests("api/push/device").any { it["deviceToken"] == FirebaseMessaging.TOKEN })
    }
}

