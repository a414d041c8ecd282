/*
 * Exercises the station screens against a BelvatraServer that starts once for the class. The tests
 * cover the Charge tab's QR scan, station details and connectors, the directions sheet, map
 * filters, the station list and the no-internet dialog. The scanner is simulated: the test finds
 * the zxing scan intent the app started and feeds a result back through Robolectric's activity
 * shadow. AppHost.idle lets the app's work and server replies land between steps, and
 * SharedPreference is read directly to check what the app stored.
 */
package com.belvatra.md

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.ui.CheckableCardView
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.adapter.StationAdapter
import com.belvatra.md.ui.dialog.BottomSheetDirection
import com.belvatra.md.ui.dialog.NoInternetDialogFragment
import com.belvatra.md.ui.fragment.chargeStation.ChargeFragment
import com.belvatra.md.ui.fragment.location.HomeFragment
import com.belvatra.md.until.SharedPreference
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.client.android.Intents
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class StationsTest {
    companion object {
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() { server = BelvatraServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()
    }

    @get:Rule val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtServer() {
        // Before each test, points the app at the shared server and saves English so that view
        // texts match; unlike the refill tests, server state is not reset here.
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
    }

    private fun logIn(): MapActivity {
        val main = AppHost.start(SplashActivity::class.java)
        main.findViewById<TextView>(R.id.tieMail).text = "demo@belvatra.md"
        main.findViewById<TextView>(R.id.tiePassword).text = "secret1"
        main.findViewById<View>(R.id.buttonLogin).performClick()
        return AppHost.settle(main) as MapActivity
    }

    /** Taps the Charge tab: with no station chosen ChargeFragment opens the zxing scanner. */
    private fun openCharge(map: MapActivity): ChargeFragment {
        map.findViewById<View>(R.id.navigation_charge).performClick()
        // Opening the scanner and setting up the fragment get a second of idling; single() fails
        // unless exactly one ChargeFragment is attached.
        AppHost.idle(1000)
        return AppHost.fragments(map).filterIsInstance<ChargeFragment>().single()
    }

    /** The camera's part: hands [contents] back as zxing's result intent (null: the user cancelled). */
    private fun scan(map: MapActivity, contents: String?) {
        // Pops started-for-result intents until it reaches the zxing scan intent, skipping any
        // others the app launched earlier. first throws if the sequence runs out, which happens
        // when the app never started a scan.
        val scanner = generateSequence { shadowOf(map).nextStartedActivityForResult }
            .first { it.intent.action == Intents.Scan.ACTION }
        // A cancelled scan sends back an intent with no RESULT extra and RESULT_CANCELED; a scan
        // with contents sends them with RESULT_OK.
        val data = Intent().apply { contents?.let { putExtra(Intents.Scan.RESULT, it) } }
        shadowOf(map).receiveResult(scanner.intent, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        AppHost.idle(1000)
    }

    /**
     * Returns the text of the TextView with the given id under this view, as a String.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    @Test
    fun scannedLabelOpensThatStationWithItsConnectors() {
        val map = logIn()
        // Sets the user's remaining reservations on the server to "0" before the station is
        // loaded.
        server.locked { server.state.userByLogin("demo@belvatra.md")!!.reservation = "0" }
        val charge = openCharge(map)
        // The label is lower case and ends with a newline; the saved value and the title must both
        // read EV0002, so the app has to trim it and upper-case it.
        scan(map, "ev0002\n")

        val root = charge.requireView()
        assertEquals("EV0002", SharedPreference(context).getValueString("last_station_access"))
        assertEquals("EV0002", root.text(R.id.tvNameStation))
        assertEquals("str. Mihai Eminescu 50, Chișinău", root.text(R.id.tvAddress))
        assertEquals("6.50 MDL/kWh", root.text(R.id.tvPriceStation))
        assertEquals("Open 24/7", root.text(R.id.tv_station_msg))
        // This station has no parking price, so the parking row is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.lv_price_parking).visibility)
        val rv = root.findViewById<RecyclerView>(R.id.rvStation)
        val adapter = rv.adapter as StationAdapter
        // Binds every adapter position to a fresh view holder. For each card it reads the
        // connector name, power, tariff and button label, plus the warning message only when the
        // warning card is visible.
        val cards = (0 until adapter.itemCount).map { i ->
            val v = adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.itemView
            val warning = v.findViewById<View>(R.id.card3).visibility == View.VISIBLE
            listOf(v.text(R.id.tvTypeCableNameA), v.text(R.id.tvPowerA), v.text(R.id.tvTariff), v.text(R.id.buttonA),
                if (warning) v.text(R.id.txt_msg_power_limit) else "")
        }
        // The second connector reports a connected cable, so its button reads Start and it shows
        // the warning.
        assertEquals(listOf(
            listOf("CCS", "60 KW", "6.50 MDL / kWh", "Connect the cable", ""),
            listOf("ChadeMo", "50 KW", "6.50 MDL / kWh", "Start", "Attention: the cable is connected."),
            listOf("Type 2 Cable", "22 KW", "4.50 MDL / kWh", "Connect the cable", ""),
        ), cards)
        // get_info_user refreshed the remaining reservations: none left
        assertEquals(server.tokenOf("demo@belvatra.md"), server.requests("api/get_info_user").last()["token"])
        // With no reservations left, the reservation error row is visible, and the stored user's
        // contact holds "0".
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.lvErrorReservation).visibility)
        assertEquals("0", SharedPreference(context).getUser()?.contact?.reservation)
    }

    @Test
    fun cancelledScanGoesBackToTheHomeTab() {
        val map = logIn()
        openCharge(map)
        scan(map, null)

        // A cancelled scan returns to the home tab and stores no station.
        assertEquals(R.id.navigation_home, map.binding.navView.selectedItemId)
        assertTrue(AppHost.fragments(map).any { it is HomeFragment })
        assertNull(SharedPreference(context).getValueString("last_station_access"))
    }

    @Test
    fun directionsSheetOpensTheStationsCoordinatesInMaps() {
        val map = logIn()
        val charge = openCharge(map)
        scan(map, "EV0001")
        // Unlike EV0002, EV0001 has a parking price, and the Charge screen shows it.
        assertEquals("Parking: 5 MDL/h", charge.requireView().text(R.id.tv_parking_price))

        charge.requireView().findViewById<View>(R.id.lv_direction).performClick()
        AppHost.idle()
        // single() requires exactly one BottomSheetDirection among the activity's fragments.
        val sheet = map.supportFragmentManager.fragments.filterIsInstance<BottomSheetDirection>().single()
        assertEquals("EV0001", sheet.requireView().text(R.id.tvTitleStation))
        sheet.requireView().findViewById<View>(R.id.btnOpenMap).performClick()

        val geo = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, geo.action)
        // The station's coordinates go in the q parameter of a geo URI whose position is 0,0.
        assertEquals("geo:0,0?q=47.0245,28.8322", geo.dataString)
    }

    @Test
    fun checkedFilterIsSavedAndCheckedAgainAfterARestart() {
        val map = logIn()
        val home = AppHost.fragments(map).filterIsInstance<HomeFragment>().single().requireView()
        // The floating button must expand the filter bottom sheet.
        home.findViewById<View>(R.id.floatingActionButton).performClick()
        AppHost.idle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(home.findViewById<View>(R.id.bottomSheet)).state)
        val ccs = home.findViewById<CheckableCardView>(R.id.chCCS)
        assertEquals("CCS", ccs.text(R.id.text))

        // Checking CCS saves filter_CCS_stations as true at once and paints the card in the active
        // menu color.
        ccs.performClick()
        assertTrue(SharedPreference(context).getValueBoolean("filter_CCS_stations", false))
        assertEquals(ContextCompat.getColor(context, R.color.menu_color_active), ccs.cardBackgroundColor.defaultColor)

        // Starting from the splash again with the stored session must go straight to MapActivity,
        // or the cast fails. The restored filter must have CCS checked and ChadeMo unchecked.
        val again = AppHost.start(SplashActivity::class.java) as MapActivity
        val restarted = AppHost.fragments(again).filterIsInstance<HomeFragment>().single().requireView()
        assertTrue(restarted.findViewById<CheckableCardView>(R.id.chCCS).isChecked)
        assertFalse(restarted.findViewById<CheckableCardView>(R.id.chChademo).isChecked)
    }

    @Test
    fun choosingAStationInTheListOpensItOnTheChargeTab() {
        val map = logIn()
        // Navigates straight to the Compose station list and taps a station by its address text.
        map.findNavController(R.id.nav_host_fragment).navigate(R.id.action_navigation_home_to_stationListFragment)
        AppHost.idle()
        compose.onNodeWithText("str. Mihai Eminescu 50, Chișinău").performClick()
        // Compose handles the click first, then the app gets a second to switch tabs and load the
        // chosen station.
        compose.waitForIdle()
        AppHost.idle(1000)
        assertEquals("EV0002", SharedPreference(context).getValueString("last_station_access"))
        assertEquals(R.id.navigation_charge, map.binding.navView.selectedItemId)
        val charge = AppHost.fragments(map).filterIsInstance<ChargeFragment>().single()
        assertEquals("EV0002", charge.requireView().text(R.id.tvNameStation))
    }

    @Test
    fun lostNetworkShowsTheNoInternetDialogUntilItIsBack() {
        val map = logIn()
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val cm = shadowOf(manager)
        // Keeps the connected network info so it can be restored later; the ShadowNetwork with id
        // 1 is the network passed to the callbacks.
        val connected = manager.activeNetworkInfo
        val network = ShadowNetwork.newInstance(1)

        // Makes the active network a disconnected Wi-Fi and tells every registered callback that
        // the network was lost.
        cm.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        cm.networkCallbacks.forEach { it.onLost(network) }
        AppHost.idle()
        // The cast fails if no fragment has the NoInternetDialog tag.
        val dialog = map.supportFragmentManager.findFragmentByTag("NoInternetDialog") as NoInternetDialogFragment
        assertTrue(dialog.dialog!!.isShowing)

        // Counts the station requests made so far, so the test can show that reconnecting triggers
        // a new api/get_stations call.
        val pinsBefore = server.requests("api/get_stations").size
        cm.setActiveNetworkInfo(connected)
        cm.networkCallbacks.forEach { it.onAvailable(network) }
        AppHost.idle()
        // Once the network is available again, the dialog fragment must be removed and the
        // stations requested again.
        assertNull(map.supportFragmentManager.findFragmentByTag("NoInternetDialog"))
        assertTrue(server.requests("api/get_stations").size > pinsBefore)
    }
}
