/*
 * Robolectric tests of the signed-in tabs: editing profile and car, switching language, changing
 * password, logging out, the history range with its totals, and the contacts page. Each test logs
 * in through the splash and login screens, then selects a bottom-navigation tab via tab. Because
 * replies from the shared server arrive asynchronously, checks run inside eventually, which
 * retries them while idling the app. @Before restores the demo user's password so one test's
 * change does not break later logins.
 */
package com.belvatra.md

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.dialog.terms.BottomSheetFragment
import com.belvatra.md.ui.fragment.profile.ProfileFragment
import com.belvatra.md.until.SharedPreference
import com.google.firebase.messaging.FirebaseMessaging
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() { server = BelvatraServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val demo get() = server.user("demo@belvatra.md")!!

    @Before
    fun pointAtServer() {
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
        // changedPasswordIsNeededForTheNextLogin sets "secret2" on the shared server, so the
        // password is put back under the server's lock.
        server.locked { demo.password = "secret1" }
    }

    private fun logIn(password: String = "secret1"): Activity {
        val main = AppHost.start(SplashActivity::class.java)
        main.findViewById<TextView>(R.id.tieMail).text = "demo@belvatra.md"
        main.findViewById<TextView>(R.id.tiePassword).text = password
        main.findViewById<View>(R.id.buttonLogin).performClick()
        return AppHost.settle(main)
    }

    /**
     * The cast requires that login reached the map. The tab is then selected and the app idled 1 s
     * so its fragment can load.
     */
    private fun tab(id: Int): MapActivity = (logIn() as MapActivity).also {
        it.binding.navView.selectedItemId = id
        AppHost.idle(1000)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.idle(1000)
    }

    /** Runs [check] until it passes, letting the app and the server's threads run in between (~10 s at most). */
    private fun <T> eventually(check: () -> T): T {
        // Up to 40 tries with 250 ms idles, about 10 s. Failures are swallowed until a try passes,
        // and the first pass returns from the whole function.
        repeat(40) { runCatching(check).onSuccess { return it }; AppHost.idle(250) }
        // The final call sits outside runCatching, so if it still fails its assertion error
        // reaches the test.
        return check()
    }

    private fun dialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun editedNameAndCarAreSavedOnTheServer() {
        val map = tab(R.id.navigation_notifications)
        // Waits until the profile has loaded, shown by the masked card number and four car
        // entries.
        eventually { assertEquals(listOf("4111 11** **** 1111", "4"), listOf(map.text(R.id.tie_credit_card), "${map.findViewById<Spinner>(R.id.spinnerCar).count}")) }

        map.findViewById<TextView>(R.id.tieName).text = "Ion Nou"
        map.findViewById<Spinner>(R.id.spinnerCar).setSelection(2)
        // Lets the app handle the car choice before the model is chosen.
        AppHost.idle()
        map.findViewById<Spinner>(R.id.spinnerModel).setSelection(1)
        map.findViewById<TextView>(R.id.tieNumberCar).text = "C AB 123"
        map.click(R.id.buttonChange)

        eventually { assertEquals(context.getString(R.string.txt_edit_profile_is_succes), ShadowToast.getTextOfLatestToast()) }
        // The saved values are read from the server's user record, not from the screen.
        assertEquals(listOf("Ion Nou", "2", "22", "C AB 123"), demo.run { listOf(name, autoVendor, autoModel, autoNumber) })
    }

    @Test
    fun languageChangedToEnglishRecreatesTheActivityInEnglish() {
        SharedPreference(context).saveLanguage("ro")
        // Both the saved language and the app locale are set to Romanian before login, so the map
        // starts in Romanian.
        LocaleHelper.setLocale(context, Locales.Romanian)
        val map = tab(R.id.navigation_notifications)
        assertEquals("ro", map.resources.configuration.locales[0].language)

        map.findViewById<Spinner>(R.id.spinnerLanguage).setSelection(2)
        map.click(R.id.buttonChange)
        eventually { assertEquals(context.getString(R.string.msg_dialog_reset_language), dialogMessage()) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // assertNotSame inside eventually keeps retrying until a new activity instance has
        // replaced the old one.
        val now = eventually { AppHost.current().also { assertNotSame(map, it) } }
        assertEquals("en", now.resources.configuration.locales[0].language)
        // The language stored in preferences must now read "en".
        assertEquals("en", SharedPreference(context).getLang("ro"))
    }

    private fun changePassword(map: Activity, old: String) {
        map.findViewById<TextView>(R.id.tiePasswordOld).text = old
        map.findViewById<TextView>(R.id.tiePasswordNew).text = "secret2"
        map.findViewById<TextView>(R.id.tiePasswordConfirm).text = "secret2"
        map.click(R.id.buttonChangePassword)
    }

    @Test
    fun changedPasswordIsNeededForTheNextLogin() {
        val map = tab(R.id.navigation_notifications)
        map.click(R.id.change_pass)
        changePassword(map, "secret1")

        eventually { assertEquals(context.getString(R.string.txt_password_changed_with_success), ShadowToast.getTextOfLatestToast()) }
        assertTrue(AppHost.fragments(map).any { it is ProfileFragment })
        // Removes the saved user so the next logIn goes through the login screen instead of
        // straight to the map.
        SharedPreference(context).removeUserInfo()
        // The old password is refused and leaves the login screen up, while the new one opens the
        // map.
        assertTrue(logIn("secret1") is MainActivity)
        assertTrue(logIn("secret2") is MapActivity)
    }

    @Test
    fun wrongOldPasswordShowsTheServersError() {
        val map = tab(R.id.navigation_notifications)
        map.click(R.id.change_pass)
        changePassword(map, "wrong")

        eventually { assertEquals("Wrong old password", dialogMessage()) }
        // A refused change leaves the server's password as it was.
        assertEquals("secret1", demo.password)
    }

    @Test
    fun logOutShowsTheLoginAndRemovesTheDeviceToken() {
        val map = tab(R.id.navigation_notifications)
        // The tokens are copied under the server's lock so the check does not race with server
        // threads.
        assertTrue(FirebaseMessaging.TOKEN in server.locked { demo.deviceTokens.toList() })

        map.findViewById<View>(R.id.btnLogOut).performClick()

        assertTrue(AppHost.settle(map) is MainActivity)
        assertTrue(server.locked { demo.deviceTokens.isEmpty() })
        // The last DELETE to the device endpoint must carry the app's token.
        assertEquals(FirebaseMessaging.TOKEN, server.requests("api/push/device").last { it.method == "DELETE" }["deviceToken"])
    }

    private fun pickDate(map: Activity, id: Int, year: Int, month: Int, day: Int) {
        map.click(id)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The month is zero-based as in Calendar, so 2 here is March.
            updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idle(200)
    }

    /**
     * Picks the first and last day of one month, presses show, and compares the spent, replenished
     * and charged totals plus the history row count.
     */
    private fun showRange(map: Activity, year: Int, month: Int, lastDay: Int, expected: List<String>) {
        pickDate(map, R.id.evStartDate, year, month, 1)
        pickDate(map, R.id.evEndDate, year, month, lastDay)
        map.click(R.id.buttonShow)
        eventually {
            assertEquals(expected, listOf(R.id.tv_spend_value, R.id.tvReplenished, R.id.tvChargedValue).map { map.text(it) } +
                "${map.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount}")
        }
    }

    @Test
    fun historyShowsTheServersTotalsAndRowsForTheRange() {
        val map = tab(R.id.navigation_dashboard)
        eventually { assertEquals(3, map.findViewById<Spinner>(R.id.spinnerCard).count) }

        // Month 2 of 2024 with last day 31 must send "2024-03-01" to "2024-03-31", as checked
        // below.
        showRange(map, 2024, 2, 31, listOf("65", "200.0", "12.345", "3"))
        assertEquals("10.00", map.text(R.id.tv_value_rent_port))
        server.requests("api/get_statistics").last().let { assertEquals(listOf("2024-03-01", "2024-03-31"), listOf(it["from"], it["to"])) }

        // January 2023 (month 0) has no server data, so every total shows zero and the list is
        // empty.
        showRange(map, 2023, 0, 31, listOf("0", "0.0", "0.0", "0"))
    }

    @Test
    fun historyStartsAMonthBackAgainAfterReturningToIt() {
        val map = tab(R.id.navigation_dashboard)
        map.binding.navView.selectedItemId = R.id.navigation_contacts
        AppHost.idle(1000)
        // Going to contacts and back reopens the dashboard, where the start date must have reset
        // to one month before today.
        map.onBackPressedDispatcher.onBackPressed()
        map.click(R.id.buttonShow)

        val monthBack = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time
        // The start date must show one month before today in "dd.MM.yyyy" form on screen.
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(monthBack), map.text(R.id.evStartDate))
        // The request must send that same date in "yyyy-MM-dd" form.
        eventually { assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(monthBack), server.requests("api/get_statistics").last()["from"]) }
    }

    @Test
    fun contactsShowTheServersPhoneAndMailOpenTheAddressAndThePrivacyText() {
        val map = tab(R.id.navigation_contacts)
        val page = server.state.infoPages["1"]!!
        eventually { assertEquals(listOf(page.phone, page.email), listOf(map.text(R.id.tv_phone_call), map.text(R.id.tv_mail))) }

        map.click(R.id.infoAddress)
        // Tapping the address opens a geo URI that queries the server's address.
        assertEquals("geo:0,0?q=${page.address}", shadowOf(map).nextStartedActivity.data.toString())

        map.click(R.id.politics)
        val sheet = map.supportFragmentManager.fragments.filterIsInstance<BottomSheetFragment>().single()
        // The privacy sheet's WebView must be loaded with the server's privacy text.
        assertEquals(page.privacyPolicyInfo, shadowOf(sheet.requireView().findViewById<WebView>(R.id.webTeam)).lastLoadDataWithBaseURL.data)
    }
}
