/*
 * Confirms a finished reservation by putting the station name passed to newInstance into the
 * car_reservation_true_text string; the OK button closes the dialog. The view is inflated and
 * bound in onCreateDialog, and the binding is dropped in onDestroyView.
 */
package com.belvatra.md.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belvatra.md.R
import com.belvatra.md.databinding.DialogReservationReadyBinding

class ReservationReadyDialog() : DialogFragment() {
    companion object {
        fun newInstance(stationName: String): ReservationReadyDialog {
            return ReservationReadyDialog().apply {
                val bundle = bundleOf(TAG_STATION_NAME to stationName)
                arguments = bundle
            }
        }
    }

    private var _binding: DialogReservationReadyBinding? = null
    private lateinit var stationName: String
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-string argument falls back to the literal "station_name_dialog".
        stationName = arguments?.get(TAG_STATION_NAME) as? String ?: "station_name_dialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.RoundedCornersDialog)

        val inflater: LayoutInflater = requireActivity().layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_reservation_ready, null)

        builder.setView(view).setCancelable(false)
        // The binding wraps the view inflated above rather than one from onCreateView.
        _binding = DialogReservationReadyBinding.bind(view)

        binding.tvDescription.text = getString(R.string.car_reservation_true_text, stationName)

        val ok: Button = view.findViewById(R.id.btn_ok)
        ok.setOnClickListener { dialog?.dismiss() }

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}



/**
 * Used both as the argument key here and as the fragment tag when BottomSheetReserve shows this
 * dialog.
 */
const val TAG_STATION_NAME = "station_name_dialog"
