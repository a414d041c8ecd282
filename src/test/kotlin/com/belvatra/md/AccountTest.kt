/*
 * Robolectric UI tests that drive password recovery, registration with SMS phone confirmation, and
 * the terms sheet against a local test server started once for the class. Each test starts the app
 * from the splash activity, fills views by id and clicks through; the click helper lets the app
 * settle after each tap. The flow helpers build on one another: toConfirm runs registerForm, then
 * walks through the phone-number and code screens. Assertions read which fragment is shown, the
 * latest dialog's text, and the request parameters the server recorded per endpoint.
 */
package com.belvatra.md

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.server.BelvatraServer
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.dialog.terms.BottomSheetFragment
import com.belvatra.md.ui.fragment.authorization.ConfirmPhoneFragment
import com.belvatra.md.ui.fragment.authorization.InputPhoneNFragment
import com.belvatra.md.ui.fragment.authorization.LoginFragment
import com.belvatra.md.ui.fragment.authorization.RecoveryPassFragment
import com.belvatra.md.ui.fragment.authorization.register.RegisterFragment
import com.belvatra.md.until.SharedPreference
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.PhoneAuthProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        /**
         * Shared by every test in the class and assigned in startServer, which runs before any
         * test instance exists.
         */
        lateinit var server: BelvatraServer

        @BeforeClass @JvmStatic fun startServer() { server = BelvatraServer().start() }

        @AfterClass @JvmStatic fun stopServer() = server.shutdown()
    }

    /**
     * A getter rather than a stored value, so each access asks ApplicationProvider for the
     * application context again.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun pointAtServer() {
        AppHost.useServer(server.baseUrl, server.socketUrl)
        SharedPreference(context).saveLanguage("en")
        // Two tests set failing endpoints on the shared server, so it is emptied here; otherwise a
        // failure would carry over into later tests.
        server.failing = emptySet()
    }

    private fun Activity.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    /**
     * Settling after the tap means the next findViewById or fragment check sees the screen the
     * click led to.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); AppHost.settle(this) }
    /**
     * True when at least one fragment of type T is among those AppHost reports for this activity.
     */
    private inline fun <reified T : Fragment> Activity.shown() = AppHost.fragments(this).filterIsInstance<T>().isNotEmpty()
    /**
     * Reads the message of the latest dialog. It throws if that dialog is not an AppCompat
     * AlertDialog or has no message view.
     */
    private fun dialogText() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
        .findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Fills the recovery mail and submits. The caller asserts which screen and dialog follow.
     */
    private fun recover(mail: String): Activity {
        val main = AppHost.start(SplashActivity::class.java)
        main.click(R.id.recoveryPass)
        main.type(R.id.tieRestoreMail, mail)
        main.click(R.id.buttonLogin)
        return main
    }

    /** From the login screen to a filled register form: Romania, a Tesla Model Y, terms accepted. */
    private fun registerForm(mail: String, phone: String): Activity {
        val main = AppHost.start(SplashActivity::class.java)
        main.click(R.id.registerText)
        main.type(R.id.tieFullName, "Ana Nou")
        main.type(R.id.tieMail, mail)
        main.findViewById<Spinner>(R.id.spinner_country).setSelection(1)
        main.type(R.id.tie_number_phone, phone)
        main.type(R.id.tiePass, "pass123")
        main.type(R.id.tie_confirm_pass, "pass123")
        main.findViewById<Spinner>(R.id.spinnerCar).setSelection(2)
        // Settles after choosing the car so the app has handled that choice before the model
        // spinner is set.
        AppHost.settle(main)
        main.findViewById<Spinner>(R.id.spinnerModel).setSelection(1)
        main.type(R.id.tieNumberCar, "C 123 AB")
        main.findViewById<CheckBox>(R.id.termsOfUse).isChecked = true
        // Settles once more so the checked terms box and the typed fields are processed before the
        // caller presses register.
        AppHost.settle(main)
        return main
    }

    /** Register → InputPhoneN (number with the country's code) → ConfirmPhone, where the SMS was sent. */
    private fun toConfirm(mail: String, phone: String): Activity {
        val main = registerForm(mail, phone)
        main.click(R.id.buttonRegister)
        assertTrue(main.shown<InputPhoneNFragment>())
        assertEquals("+40", main.findViewById<TextView>(R.id.codeCountry).text.toString())
        main.click(R.id.btnSendNumber)
        assertTrue(main.shown<ConfirmPhoneFragment>())
        // The number handed to phone auth is the shown country code joined to the typed number,
        // e.g. "+40" and "721000001" give "+40721000001".
        assertEquals("+40$phone", PhoneAuthProvider.lastPhoneNumber)
        return main
    }

    @Test
    fun recoverPasswordOfAKnownEmailGoesBackToLogin() {
        val main = recover("demo@belvatra.md")

        assertTrue(main.shown<LoginFragment>())
        assertEquals(context.getString(R.string.msg_recovery_pass_success), dialogText())
        // The server keeps each request's parameters, so the last restore_password call must carry
        // the typed mail.
        assertEquals("demo@belvatra.md", server.requests("api/restore_password").last()["email"])
    }

    @Test
    fun recoverPasswordOfAnUnknownEmailShowsTheServersError() {
        val main = recover("nobody@belvatra.md")

        assertTrue(main.shown<RecoveryPassFragment>())
        assertEquals("No account with this e-mail", dialogText())
    }

    @Test
    fun registerAfterVerifyingThePhoneThenLogIn() {
        val main = toConfirm("ana@belvatra.md", "721000001")
        // Typing the code the phone-auth object last sent makes the confirmation match.
        main.type(R.id.codeActivation, PhoneAuthProvider.lastSentCode)
        main.click(R.id.buttonConfirm)

        assertTrue(main.shown<LoginFragment>())
        val sent = server.requests("api/registration").last()
        // Values are compared in the order of the field names listed below, reading each from the
        // last registration request.
        assertEquals(listOf("Ana Nou", "2", "+40721000001", "2", "22", "C 123 AB", "pass123"),
            listOf("name", "country", "phone", "auto_vendor", "auto_model", "auto_number", "password").map { sent[it] })
        main.type(R.id.tieMail, "ana@belvatra.md")
        main.type(R.id.tiePassword, "pass123")
        // Uses performClick directly rather than the click helper, because the activity that
        // settle returns is what gets asserted.
        main.findViewById<View>(R.id.buttonLogin).performClick()
        assertTrue(AppHost.settle(main) is MapActivity)
    }

    @Test
    fun wrongSmsCodeShowsTheErrorAndDoesNotRegister() {
        val main = toConfirm("bad@belvatra.md", "721000002")
        // Picks a code that cannot equal the sent one: if "000000" was sent it types "111111",
        // otherwise "000000".
        main.type(R.id.codeActivation, if (PhoneAuthProvider.lastSentCode == "000000") "111111" else "000000")
        main.click(R.id.buttonConfirm)

        assertTrue(main.shown<ConfirmPhoneFragment>())
        assertEquals(context.getString(R.string.msg_alert_dialog_error_pin), dialogText())
        // No registration request may carry this test's mail, so the wrong code stopped the flow
        // before the server was called.
        assertTrue(server.requests("api/registration").none { it["email"] == "bad@belvatra.md" })
    }

    @Test
    fun failedRegistrationShowsTheError() {
        val main = toConfirm("late@belvatra.md", "721000004")
        // Set only after toConfirm, so the phone check and SMS steps succeed and only the
        // registration call fails.
        server.failing = setOf("api/registration")
        main.type(R.id.codeActivation, PhoneAuthProvider.lastSentCode)
        main.click(R.id.buttonConfirm)

        assertTrue(main.shown<RegisterFragment>())
        assertEquals("HTTP 500 Server Error", dialogText())
    }

    @Test
    fun failedPhoneCheckShowsTheErrorAndStaysOnTheForm() {
        // Set before the form is submitted, so the phone check already fails and the flow never
        // reaches the phone screen.
        server.failing = setOf("api/phone_check")
        val main = registerForm("free@belvatra.md", "721000005")
        main.click(R.id.buttonRegister)

        assertTrue(main.shown<RegisterFragment>())
        assertEquals("Server Error", dialogText())
    }

    @Test
    fun takenEmailIsRefused() {
        val main = registerForm("demo@belvatra.md", "721000003")
        main.click(R.id.buttonRegister)

        assertTrue(main.shown<RegisterFragment>())
        // A taken mail is reported as an error on the mail field, not in a dialog.
        assertEquals("This e-mail is already registered", main.findViewById<TextInputLayout>(R.id.tilMail).error)
    }

    @Test
    fun termsFromTheRegisterFormShowTheServersText() {
        // The cast throws at once if the splash did not lead to the login activity.
        val main = AppHost.start(SplashActivity::class.java) as MainActivity
        main.click(R.id.registerText)
        main.click(R.id.textView)

        // single() fails if the terms sheet is missing or shown twice.
        val terms = AppHost.fragments(main).filterIsInstance<BottomSheetFragment>().single()
        val html = shadowOf(terms.requireView().findViewById<WebView>(R.id.webTeam)).lastLoadDataWithBaseURL.data
        assertEquals(server.state.infoPages["1"]!!.termsOfServiceInfo, html)
        // The info-page request must carry country "1" and the language "en" saved in
        // pointAtServer.
        assertEquals(listOf("1", "en"), server.requests("api/info_page").last().let { listOf(it["country"], it["lang"]) })
    }
}
