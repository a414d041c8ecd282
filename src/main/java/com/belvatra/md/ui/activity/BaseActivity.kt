/*
 * Base for activities, holding a shared view model, a DataStoreManager that exists only after
 * initDatastore runs, and a Main-thread coroutine scope tied to one Job. The credential readers
 * switch to IO, print flow errors, and pass each emitted value to a callback. The emulation
 * helpers open the charging screen and push fake charge data through the view model, and cancelJob
 * stops that scope.
 */
package com.belvatra.md.ui.activity

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import androidx.navigation.findNavController
import com.belvatra.md.R
import com.belvatra.md.ui.viewmodel.ShareViewModel
import com.belvatra.md.until.fake_data.emulateCharge
import com.belvatra.md.until.local.DataStoreManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(LocaleAwareCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {
    val shareViewModel: ShareViewModel by viewModels()
    lateinit var dataStoreManager: DataStoreManager

    protected lateinit var firebaseAnalytics: FirebaseAnalytics
    protected fun initDatastore(): DataStoreManager {
        dataStoreManager = DataStoreManager(this)
        return dataStoreManager
    }

    /**
     * Shared by every launch in uiScope, so after cancelJob any later emulateCharge call starts no
     * updates.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Suspends until the password flow completes, and the callback runs on the IO dispatcher once
     * per emitted value.
     */
    suspend fun getPasswordFromEncryptedPrefs(result:(String) -> Unit) {
        withContext(Dispatchers.IO){
            // If initDatastore was never called, this returns without invoking the callback at
            // all.
            if(this@BaseActivity::dataStoreManager.isInitialized)
                dataStoreManager.getPassword()
                    .catch {
                        it.printStackTrace()
                    }
                    .collect{
                        result.invoke(it)
                    }
        }
    }

    suspend fun getUserNameFromEncryptedPrefs(result:(String) -> Unit) {
        withContext(Dispatchers.IO){
            if(this@BaseActivity::dataStoreManager.isInitialized)
                dataStoreManager.getUsername()
                    .catch {
                        it.printStackTrace()
                    }
                    .collect{
                        result.invoke(it)
                    }
        }
    }

    internal fun emulateOpenChargeWindow() {
        // Needs the current layout to contain nav_host_fragment.
        findNavController(R.id.nav_host_fragment)
            .navigate(R.id.chargingFragmentV2)
    }

    // Feeds 100 fake charge updates into the shared view model, one every 1.5 s
    fun emulateCharge() {
        uiScope.launch {
            var count = 0
            while (count < 100) {
                delay(1_500)
                // Counts 0 through 99 are passed to the top-level emulateCharge.
                shareViewModel.changeDataCharge(emulateCharge(count))
                count++
            }
        }
    }

    fun cancelJob() {
        job.cancel()
    }
}
