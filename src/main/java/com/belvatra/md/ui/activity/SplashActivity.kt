/*
 * Shows the splash animation while logging in again with credentials stored in encrypted
 * preferences, then routes the user when the animation ends. getCredential launches two coroutines
 * on a main-thread scope; the user-name one waits 2 seconds and calls logIn, whose successful
 * response is saved as the user with the stored language. openNextScreen picks MapActivity when a
 * saved user exists, LanguageActivity when no language is stored, and MainActivity otherwise. Each
 * exit cancels the scope, stopping a login still waiting.
 */
package com.belvatra.md.ui.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.belvatra.md.databinding.ActivitySplashScreenBinding
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.until.SharedPreference
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    private lateinit var binding: ActivitySplashScreenBinding

    private var user: InfoUser? = null

    /**
     * Has its own Job on the main dispatcher and is not tied to the lifecycle; it is cancelled
     * only at the exits in scheduleSplashScreen, scheduleMapScreen and openNextScreen.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    private val logInViewModel by lazy {
        ViewModelProvider(this)[AuthorizationViewModel::class.java]
    }

    private var usr = ""
    private var pwd = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDatastore()
        getCredential()
        observable()
        listenerAnimation()
    }

    private fun getCredential() {
        scope.launch {
            getPasswordFromEncryptedPrefs {
                pwd = it
            }
        }

        scope.launch {
            getUserNameFromEncryptedPrefs {
                usr = it
            }

            // logIn reads pwd after this pause; the password coroutine runs separately, so if it
            // has not set pwd by then the login is skipped.
            delay(2000)

            logIn()
        }
    }

    private fun listenerAnimation() {
        binding.animationView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    openNextScreen()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
    }

    private fun scheduleSplashScreen() {
        val splashScreenDuration = getSplashScreenDuration()

        // The switch happens 200 ms later; cancelling the scope first drops any login still
        // pending.
        Handler(Looper.getMainLooper()).postDelayed({
            scope.cancel()

            val nextActivity = Intent(this, MainActivity::class.java)
            startActivity(nextActivity)
            finish()
        }, splashScreenDuration)
    }

    private fun scheduleMapScreen() {
        val splashScreenDuration = getSplashScreenDuration()
        Handler(Looper.getMainLooper()).postDelayed({
            scope.cancel()

            val nextActivity = Intent(this, MapActivity::class.java)
            startActivity(nextActivity)
            finish()
        }, splashScreenDuration)
    }

    private fun getSplashScreenDuration() = 200L

    private fun logIn() {
        val credentials = mutableMapOf<String, String>()
        // A request is made only when both values are non-empty; otherwise openNextScreen relies
        // on whatever user was saved earlier.
        if (pwd.isNotEmpty() && usr.isNotEmpty()) {
            credentials["login"] = usr
            credentials["password"] = pwd

            logInViewModel.logIn(credentials)
        }
    }

    private fun observable() {
        logInViewModel.responseLogIn().observe(
            this,
        ) {
            if (it != null) {
                if (it.status == "ok") {
                    // Only an "ok" response is saved, after the stored language is copied into it.
                    it.lang = SharedPreference(this).getLang()

                    SharedPreference(this).saveUserInfo(it)
                }
            }
        }
    }

    fun openNextScreen() {
        // Re-reads the stored user, which a login that finished in time may have just replaced.
        user = SharedPreference(this).getUser()

        if (user != null) {
            scheduleMapScreen()
        } else {
            val language = SharedPreference(this).getLang("")

            if (language.isNullOrEmpty()) {
                val nextActivity = Intent(this, LanguageActivity::class.java)
                // CLEAR_TASK together with NEW_TASK makes the language screen the only activity in
                // a fresh task.
                nextActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                scope.cancel()
                startActivity(nextActivity)
                finish()
            } else {
                scheduleSplashScreen()
            }
        }
    }
}
