/*
 * Robolectric tests of login: a seeded user reaching the map with balance, stations and socket, a
 * wrong password, empty fields, a saved session that skips the login screen, and the update prompt
 * when the server reports a newer app version. A shared test server runs for the whole class.
 * @Before points the app at it, forces English and resets the advertised version. The logIn helper
 * starts from the splash activity, requires the login screen, fills both fields, clicks, and
 * returns whichever activity the app settles on.
 */
package com.belvatra.md

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.dialog.UpdateDialog
import com.belvatra.md.ui.fragment.location.HomeFragment
import com.belvatra.md.until.SharedPreference
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() { server = BelvatraServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtServer() {
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
        // newerAppVersionShowsTheUpdateDialog raises this on the shared server, so it is reset
        // before every test.
        server.state.appAndroidVersion = "1.8.10"
    }

    private fun logIn(login: String, password: String): Activity {
        val main = AppHost.start(SplashActivity::class.java)
        // Precondition for each call: the splash must lead to the login activity, not straight to
        // the map.
        assertTrue(main is MainActivity)
        main.findViewById<TextView>(R.id.tieMail).text = login
        main.findViewById<TextView>(R.id.tiePassword).text = password
        main.findViewById<View>(R.id.buttonLogin).performClick()
        return AppHost.settle(main)
    }

    @Test
    fun seededUserLogsInAndSeesTheMapWithBalanceAndStations() {
        val map = logIn("demo@belvatra.md", "secret1") as MapActivity

        assertTrue(AppHost.fragments(map).any { it is HomeFragment })
        assertEquals(R.id.navigation_home, map.binding.navView.selectedItemId)
        assertEquals("250.00 MDL", map.binding.include2.tvAmount.text.toString())
        // The map must hold the same station codes as the server, in the same order.
        assertEquals(server.stations.map { it.code }, map.stations?.map { it.code })
        assertEquals("secret1", server.requests("api/authorization").last()["password"])
        // The socket URL the server handed out must be the one saved in preferences.
        assertEquals(server.socketUrl, SharedPreference(context).getSocketURL())
        // The server must see an open socket for id "17", so login also connected the socket.
        assertTrue(server.isConnected("17"))
        // At version "1.8.10" no update dialog may be shown.
        assertNull(map.supportFragmentManager.fragments.firstOrNull { it is UpdateDialog })
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val main = logIn("demo@belvatra.md", "wrong")

        assertTrue(main is MainActivity)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Wrong login or password", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun emptyFieldsShowRequiredFields() {
        val main = logIn("", "")

        assertTrue(main is MainActivity)
        assertEquals(context.getString(R.string.required_fields), main.findViewById<TextInputLayout>(R.id.tilMail).error)
        assertEquals(context.getString(R.string.required_fields), main.findViewById<TextInputLayout>(R.id.tilPass).error)
        // No authorization request with an empty login may reach the server; the fields are
        // rejected on the device.
        assertTrue(server.requests("api/authorization").none { it["login"] == "" })
    }

    @Test
    fun savedUserStartsStraightOnTheMap() {
        // Logs in with a phone number instead of a mail, which also saves the session.
        logIn("+37360000000", "secret1")

        val again = AppHost.start(SplashActivity::class.java)
        assertTrue(again is MapActivity)
        // The map has no login button, so this confirms the login screen was skipped.
        assertNull(again.findViewById<View>(R.id.buttonLogin))
    }

    @Test
    fun newerAppVersionShowsTheUpdateDialog() {
        server.state.appAndroidVersion = "1.9.0"

        val map = logIn("demo@belvatra.md", "secret1")

        val dialog = (map as MapActivity).supportFragmentManager.fragments.firstOrNull { it is UpdateDialog } as UpdateDialog
        // no app store on the device: the store's web page opens instead
        val page = "https://play.google.com/store/apps/details?id=${context.packageName}"
        // The view intent for the store page gets an activity to resolve to. With
        // checkActivities(true) Robolectric throws on a start that resolves to nothing, so without
        // this the click would fail.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        shadowOf(context as Application).checkActivities(true)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle(100)
        // The button must start an activity whose data is exactly the store page.
        assertEquals(page, shadowOf(map).nextStartedActivity.dataString)
    }
}
