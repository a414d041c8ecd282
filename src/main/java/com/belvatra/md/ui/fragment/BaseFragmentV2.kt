/*
 * Provides shared helpers for fragments: it keeps the attached host activity for dialogs, toasts
 * and keyboard hiding, loads the stored user, and formats dates, amounts and the version label.
 * The host reference is set in onAttach and cleared in onDetach, so helpers that go through it do
 * nothing outside that window. Stored credentials flow from the DataStoreManager into the usr and
 * pwd fields via getCredential. initDatastore must run first, or those reads are skipped and the
 * getters return the fields' initial values.
 */
package com.belvatra.md.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belvatra.md.BuildConfig
import com.belvatra.md.R
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.local.DataStoreManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint(Fragment::class)
abstract class BaseFragmentV2 : Hilt_BaseFragmentV2() {

    /**
     * Host activity, valid only between onAttach and onDetach.
     */
    private var activity: AppCompatActivity? = null
    @get:JvmName("getUserInfo")
    var user: InfoUser? = null
        protected set
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Filled by getCredential and read through getUserName and getPwd.
     */
    private var usr:String = ""
    private var pwd:String = ""

    protected fun initDatastore(): DataStoreManager {
        dataStoreManager = DataStoreManager(requireContext())
        return dataStoreManager
    }

    /**
     * Creates the manager on demand, so clearing works even if initDatastore was never called.
     * runBlocking makes the caller wait until clear finishes.
     */
    protected fun clearDatastore(){
        runBlocking {
            if (::dataStoreManager.isInitialized) {
                dataStoreManager.clear()
            }else{
                initDatastore()
                dataStoreManager.clear()
            }
        }
    }



    protected open fun getUser() {

        // Stays null when no host is attached.
        user = baseActivity?.let { SharedPreference(it).getUser() }
    }




    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException.
        activity = context as AppCompatActivity
    }

    open val baseActivity: AppCompatActivity?
        get() = activity



    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    fun Fragment.hideKeyboard() {
        this.view?.let { view ->
            this.activity?.let {
                it.hideKeyboard(view)
            }
        }
    }

    fun Activity.hideKeyboard() {
        // Falls back to a new View when nothing has focus, so there is still a view to pass on.
        hideKeyboard(currentFocus ?: View(this))
    }

    private fun Context.hideKeyboard(view: View) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Logs out when a failed status carries a message containing "token" in any letter case, or
     * when a failed status has code 1. For example, ("fail", "Invalid token", null) removes the
     * stored user, opens MainActivity and finishes the host, while ("fail", "Bad input", 2) only
     * shows the toast.
     */
    fun getError(status: String, message: String?, code: Int?) {
        if (status == "fail" && !message.isNullOrEmpty() && message.uppercase(Locale.ROOT)
                .contains("TOKEN")
            || status == "fail" && code != null && code == 1
        ) {
            baseActivity?.let { SharedPreference(it).removeUserInfo() }
            baseActivity?.startActivity(Intent(baseActivity, MainActivity::class.java))
            baseActivity?.finish()
            Toast.makeText(
                baseActivity,
                message.toString(),
                Toast.LENGTH_LONG
            ).show()
        } else {
            Toast.makeText(baseActivity, message.toString(), Toast.LENGTH_LONG)
                .show()
        }
    }


    /*show dialog*/
    protected fun alertDialog(
        title: String,
        message: String?,
        action: (DialogInterface) -> Unit
    ) {
        // With no attached activity the builder is null and nothing is shown.
        val builder: AlertDialog.Builder? =
            activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(message.toString())?.setTitle(title)
        // The dialog is dismissed before the callback runs.
        builder?.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            action(dialog)
        }
        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    /*parse date from calender to string*/
    protected fun convertCalToText(cal: Calendar, myFormat: String): String {
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        return sdf.format(cal.time)
    }


    open fun formatValue(valueT: String?): String {
        return if (!valueT.isNullOrEmpty()) {
            val value = valueT.toDouble()
            String.format("%,.2f", value)
        } else "0"
    }

    fun showVersion(): String {
        return "Version : ${BuildConfig.VERSION_NAME}"
    }

    private suspend fun getPasswordFromEncryptedPrefs(result:(String) -> Unit) {
        // Without an initialized manager nothing is collected and the callback never runs. Errors
        // from the flow are printed and end the collection.
        if (::dataStoreManager.isInitialized) {
            dataStoreManager.getPassword()
                // handle any errors
                .catch {
                    it.printStackTrace()
                }.collect { dataInfo ->
                    result(dataInfo)
                }
        }
    }

    private suspend fun getUserNameFromEncryptedPrefs(result:(String) -> Unit) {
        if (::dataStoreManager.isInitialized) {
            dataStoreManager.getUsername()
                .catch {
                    it.printStackTrace()
                }.collect { dataInfo ->
                    result(dataInfo)
                }
        }
    }

    /**
     * Reads both values concurrently, and each emitted value overwrites its field. The call
     * returns once both collections finish.
     */
    suspend fun getCredential() {
        coroutineScope {
            val taskUser = listOf(
                async { getPasswordFromEncryptedPrefs { pwd = it } },
                async { getUserNameFromEncryptedPrefs { usr = it } },
            )
            taskUser.awaitAll()
        }
    }

    fun getUserName():String{
        return usr
    }

    fun getPwd():String{
        return pwd
    }

}
