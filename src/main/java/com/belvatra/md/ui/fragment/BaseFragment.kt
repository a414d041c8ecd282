/*
 * Base class for fragments. It inflates the layout given by layoutId and keeps the host activity
 * from onAttach until onDetach. getUser and the SharedPreference step of getError read the host
 * through baseActivity, and alertDialog uses the stored reference directly, so these steps are
 * skipped while the fragment is detached. initDatastore creates dataStoreManager, and
 * clearDatastore creates it first if needed. The other helpers hide the keyboard and format dates
 * and numbers.
 */
package com.belvatra.md.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belvatra.md.R
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.local.DataStoreManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking

abstract class BaseFragment : Fragment() {
    private var attachedActivity: AppCompatActivity? = null
    /**
     * Renames the JVM getter of user so it does not clash with the getUser() function declared
     * below.
     */
    @get:JvmName("getUserInfo")
    protected var user: InfoUser? = null
    lateinit var dataStoreManager: DataStoreManager

    abstract fun layoutId(): Int

    protected fun initDatastore(): DataStoreManager {
        dataStoreManager = requireContext().let { DataStoreManager(it) }
        return dataStoreManager
    }

    @Throws(InterruptedException::class)
    protected fun clearDatastore() {
        // runBlocking holds the calling thread until clear finishes, including the main thread
        // when called from UI code.
        runBlocking {
            // Reading an uninitialized lateinit property throws, so it is created on demand here.
            if (!::dataStoreManager.isInitialized)
                initDatastore()

            dataStoreManager.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId(), container, false)
    }



    protected open fun getUser() {
        user = baseActivity?.let {
            SharedPreference(it).getUser()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws.
        attachedActivity = context as AppCompatActivity
    }

    override fun onDetach() {
        super.onDetach()
        attachedActivity = null
    }

    open val baseActivity: AppCompatActivity?
        get() = attachedActivity

    // Extension function to hide keyboard from a Fragment
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    // Extension function to hide keyboard from an Activity
    fun Activity.hideKeyboard() {
        // If nothing has focus, a new View is used so there is always a view to pass.
        val focusedView = currentFocus ?: View(this)
        hideKeyboard(focusedView)
    }

    // Helper function to hide the keyboard
    private fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getError(status: String, message: String?, code: Int?) {
        // && binds tighter than ||, so logout happens when status is "fail" and the message
        // contains "TOKEN" in any case, or when status is "fail" and code is 1. Example: "fail"
        // with "Invalid token" matches.
        if (status == "fail" &&
            (message?.isNotEmpty() == true && message.uppercase().contains("TOKEN")) ||
            (status == "fail" && code != null && code == 1)
        ) {
            baseActivity?.let {
                SharedPreference(it).removeUserInfo()
            }
            // The current activity is finished after MainActivity starts.
            baseActivity?.startActivity(Intent(baseActivity, MainActivity::class.java))
            baseActivity?.finish()
        }
        // The toast shows in every case, whether or not logout happened.
        Toast.makeText(baseActivity, message.toString(), Toast.LENGTH_LONG).show()
    }

    protected fun alertDialog(
        title: String,
        message: String?,
        action: (dialog: DialogInterface) -> Unit?
    ) {
        // The builder is null while detached, so no dialog is shown.
        val builder = attachedActivity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(message.toString())?.setTitle(title)

        builder?.setPositiveButton(
            R.string.ok
        ) { dialog, _ ->
            action.invoke(dialog)

        }

        val dialog: AlertDialog? = builder?.create()

        dialog?.show()
    }

    protected fun convertCalToText(cal: Calendar, myFormat: String): String {
        // Month and day names follow the device's default locale.
        val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
        return sdf.format(cal.time)
    }

    open fun formatValue(valueT: String?): String {
        return if (valueT != null) {
            if (valueT.isNotEmpty()) {
                String.format("%,.2f", valueT.toDouble())
            } else {
                "0"
            }
        } else {
            "0"
        }
    }
}
