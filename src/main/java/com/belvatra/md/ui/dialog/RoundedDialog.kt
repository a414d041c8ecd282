/*
 * Shows a charging-session summary in a dialog. onCreate reads the stored charge status through
 * SharedPreference, and onCreateView inflates the layout and sets up the window as a transparent,
 * title-less frame. onViewCreated then fills the energy and duration labels from that status and
 * wires the close icon. The view binding exists only from onCreateView to onDestroyView.
 */
package com.belvatra.md.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.belvatra.md.R
import com.belvatra.md.databinding.DialogRoundedBinding
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.until.SharedPreference

class RoundedDialog : DialogFragment() {

    private var _binding: DialogRoundedBinding? = null
    /**
     * Null when no activity is attached at onCreate or no status comes back; setView then shows
     * zeros.
     */
    private var status: DecodeData? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status=activity?.let { SharedPreference(it).getCharging() }
    }
    /**
     * Throws if read while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogRoundedBinding.inflate(inflater, container, false)

        if (dialog != null) {
            //This will set the corners of the dialog to be rounded
            if (dialog?.window != null) dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            //This will hide the title bar of the dialog
            if (dialog?.window != null) dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()

        binding.ivCloseIcon.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun setView() {
        binding.apply {
            // Any null link in the status chain falls back to "0", so the label always reads as a
            // number, a space and the kw suffix.
            tvChargedKw.text=if (status?.response?.payload?.energy?.value!=null){
               status?.response?.payload?.energy?.value + " " + getString(R.string.indice_kw)
            }else{
                "0" + " " + getString(R.string.indice_kw)
            }
            // Duration is shown with toString and no unit; a missing value shows "0".
            tvTimeCharged.text=if (status?.response?.payload?.duration!=null){
               status?.response?.payload?.duration.toString()
            }else{
                "0"
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it from keeping
        // destroyed views alive.
        _binding = null
    }


    companion object {
        const val TAG = "RoundedDialogTag"

        fun newInstance(): RoundedDialog {
            return RoundedDialog()
        }
    }
}
