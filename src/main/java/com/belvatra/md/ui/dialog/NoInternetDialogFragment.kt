/*
 * Shows a notice built from the dialog_no_internet layout with rounded-corner styling. The builder
 * is marked non-cancelable and touches outside do not close the dialog, so code normally closes
 * it.
 */
package com.belvatra.md.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.belvatra.md.R

class NoInternetDialogFragment : DialogFragment() {
    companion object {
        fun newInstance(): NoInternetDialogFragment {
            return NoInternetDialogFragment()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_no_internet, null)

        builder.setView(view)
            .setCancelable(false)

        val dialog = builder.create()
        // This blocks outside taps, in addition to the builder's non-cancelable flag.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }
}
