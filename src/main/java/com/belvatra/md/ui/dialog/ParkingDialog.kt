/*
 * Counts down to a parking session's expiry and reports the session back when time runs out.
 * onCreate reads the Parking and derives a millisecond offset to the expiry and a duration text
 * from its start and expiry times. setView shows both and starts a Chronometer whose base lies
 * that offset ahead of now. Once a tick finds the base at least a second in the past, the timer
 * stops, the callback receives the Parking and the dialog closes.
 */
package com.belvatra.md.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.belvatra.md.R
import com.belvatra.md.databinding.DialogParckingBinding
import com.belvatra.md.domain.model.parking.Parking
import com.belvatra.md.until.getUntilTime
import com.belvatra.md.until.getUntilTimeString
import java.util.Calendar

/**
 * onTimeOver defaults to a no-op, so a dialog built without a callback just closes at expiry.
 */
class ParkingDialog(private val onTimeOver: (Parking?) -> Unit = {}) : DialogFragment() {
    companion object {

        fun newInstance(
            parking: Parking?,
            callback: (Parking?) -> Unit
        ): ParkingDialog {
            return ParkingDialog(callback).apply {
                val bundle = bundleOf(TAG_STATION_INFO to parking)
                arguments = bundle
            }
        }
    }

    private var _binding: DialogParckingBinding? = null
    private val binding get() = _binding!!
    private var today: Calendar = Calendar.getInstance()
    private var parking: Parking? = null
    var differenceTime = 0L
    var differenceStartEnd: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? yields null for a missing or non-Parking value, and the time helpers below then
        // receive null times.
        parking = arguments?.getSerializable(TAG_STATION_INFO) as? Parking
        differenceTime = getUntilTime(parking?.expireDatetime, today)
        differenceStartEnd =
            getUntilTimeString(parking?.expireDatetime, parking?.startDatetime, "mm")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogParckingBinding.inflate(inflater, container, false)

        // No-title must be requested before the window gets its content, so it is set while the
        // view is created; the transparent background leaves only the layout's own shape visible.
        if (dialog?.window != null) {
            dialog?.setCancelable(false)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(false)
        }
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }


    private fun setView() {



        binding.apply {
            hintMessage.text =
                getString(R.string.hint_message_parking, parking?.stationCode.toString(), differenceStartEnd)

            viewTimer.base = SystemClock.elapsedRealtime() + differenceTime
            viewTimer.start()

            // Once the countdown passes zero, stop and report the parking back
            viewTimer.setOnChronometerTickListener { chronometer ->
                val elapsedMillis: Long = (SystemClock.elapsedRealtime() - chronometer.base)
                // Elapsed is now minus base, which is negative until expiry; integer division
                // keeps the check false up to 999 ms past it. With differenceTime 90000 the first
                // tick at about 91 s ends the timer, while an offset of -5000 ends it on the first
                // tick.
                if (elapsedMillis / 1000 > 0) {
                    binding.viewTimer.stop()
                    binding.viewTimer.text = "0"

                    onTimeOver(parking)
                    dismiss()
                }
            }

            tvActivate.setOnClickListener {
            }
        }
    }
}

const val TAG_STATION_INFO = "station_info_timer"
