/*
 * Offers three language buttons. Each one saves its code through SharedPreference, applies the
 * matching locale with LocaleHelper and then restarts into MainActivity. On creation it also
 * registers this activity with NetworkUtil to watch the application-wide networkLiveData.
 */
package com.belvatra.md.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.databinding.ActivityLanguageBinding
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.network.NetworkUtil
import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.Locales
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LanguageActivity : Hilt_LanguageActivity() {
    private lateinit var binding: ActivityLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)


        onClick()

        NetworkUtil.observeNetworkConnectivity(this, this, BelvaTraApplication.networkLiveData)

    }

    private fun onClick() {
        binding.btnRo.setOnClickListener {
            SharedPreference(this).saveLanguage("ro")
            LocaleHelper.setLocale(this, Locales.Romanian)
            openLogin()
        }

        binding.btnRu.setOnClickListener {
            SharedPreference(this).saveLanguage("ru")
            LocaleHelper.setLocale(this, Locales.Russian)
            openLogin()
        }

        binding.btnEn.setOnClickListener {
            SharedPreference(this).saveLanguage("en")
            LocaleHelper.setLocale(this, Locales.English)
            openLogin()
        }
    }

    private fun openLogin() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every existing activity in the task, so
            // MainActivity starts as the new root and is built under the chosen locale.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

}
