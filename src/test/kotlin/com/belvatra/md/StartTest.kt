/*
 * Checks where a launch from SplashActivity goes: with no saved language it opens
 * LanguageActivity, and with one it opens MainActivity showing LoginFragment. Each language button
 * must save its code through SharedPreference, switch the default Locale and lead to login. A
 * later start then skips the choice.
 */
package com.belvatra.md

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.host.AppHost
import com.belvatra.md.ui.activity.LanguageActivity
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.SplashActivity
import com.belvatra.md.ui.fragment.authorization.LoginFragment
import com.belvatra.md.until.SharedPreference
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Login counts as shown only when the activity is MainActivity, a LoginFragment is attached
     * and the login button is actually visible.
     */
    private fun assertLoginShown(activity: android.app.Activity) {
        assertTrue(activity is MainActivity)
        assertTrue(AppHost.fragments(activity).any { it is LoginFragment })
        assertTrue(activity.findViewById<View>(R.id.buttonLogin).isShown)
    }

    @Test
    fun newInstallStartsOnTheLanguageChoice() {
        val activity = AppHost.start(SplashActivity::class.java)

        assertTrue(activity is LanguageActivity)
        listOf(R.id.btnRo, R.id.btnRu, R.id.btnEn).forEach { assertTrue(activity.findViewById<View>(it).isShown) }
    }

    @Test
    fun withALanguageAndNoUserTheStartGoesToLogin() {
        SharedPreference(context).saveLanguage("en")

        assertLoginShown(AppHost.start(SplashActivity::class.java))
    }

    @Test
    fun eachLanguageButtonSavesItsLanguageAndOpensLogin() {
        for ((button, lang) in listOf(R.id.btnRo to "ro", R.id.btnRu to "ru", R.id.btnEn to "en")) {
            // Removes the saved language before each round so that the splash opens the language
            // choice again.
            SharedPreference(context).removeValue(SharedPreference.PREFS_LANGUAGE)
            val choice = AppHost.start(SplashActivity::class.java)
            choice.findViewById<View>(button).performClick()

            assertLoginShown(AppHost.settle(choice))
            assertEquals(lang, SharedPreference(context).getLang(""))
            // The choice must also change the process's default locale, not only the stored value.
            assertEquals(lang, Locale.getDefault().language)
        }
        assertLoginShown(AppHost.start(SplashActivity::class.java))
    }
}
