/*
 * Shows a dialog asking the user to update the app. The positive button opens this app's store
 * page by package name, and cancel only dismisses the dialog.
 */
package com.belvatra.md.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belvatra.md.R

class UpdateDialog : DialogFragment() {
    companion object {
        /**
         * Takes no arguments; the package name is read from the context when the button is
         * pressed.
         */
        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_update_app)
            .setMessage(R.string.msg_update_app)
            .setPositiveButton(R.string.btn_update_app) { _, _ ->
                try {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}"))
                    )
                } catch (_: ActivityNotFoundException) {
                    // When no activity handles the market scheme, the same store page is opened as
                    // a web address instead. An ActivityNotFoundException from this second call
                    // propagates.
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${requireContext().packageName}"))
                    )
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
