/*
 * Shows a running parking session: it reads the Parking argument, shows its tariff and drives a
 * Chronometer whose ticks recompute the accrued cost from a per-second rate. onCreate must run
 * before onViewCreated, because setTimeClock uses the differenceTime and costPerSeconds values
 * that onCreate fills. While the view exists, a local broadcast receiver waits for a stop-parking
 * message that matches this station and connector. On a match it clears a saved flag and pops
 * back. onDestroyView unregisters the receiver and stops the timer.
 */
package com.belvatra.md.ui.fragment.chargeStation

import com.belvatra.md.ui.fragment.BaseFragmentV2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentParkingInfoBinding
import com.belvatra.md.domain.model.status.SoketStatus
import com.belvatra.md.ui.activity.BROADCAST_CHANGING_STATUS
import com.belvatra.md.ui.activity.BROADCAST_NOTIFICATION
import com.belvatra.md.ui.activity.BROADCAST_PAYLOAD
import com.belvatra.md.ui.activity.BROADCAST_STOP_PARKING
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.viewmodel.ShareViewModel
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.getUntilTime

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

@AndroidEntryPoint(BaseFragmentV2::class)
class ParkingInfoFragment : Hilt_ParkingInfoFragment() {

    private var _binding: FragmentParkingInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val shareViewModel: ShareViewModel by activityViewModels()

    private val args: ParkingInfoFragmentArgs by navArgs()
    /**
     * Offset in milliseconds added to the chronometer base in setTimeClock; a negative value makes
     * the timer start already showing elapsed time.
     */
    private var differenceTime: Long = 0
    private var costPerSeconds: Float = 0F


    private var price: Float = 0.0F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUser()
        differenceTime = getUntilTime(args.parkinInfoArgs?.expireDatetime, Calendar.getInstance())

        // An absent or non-numeric tarif gives 0, so the shown cost stays 0.00. For example, tarif
        // "3.6" gives costPerSeconds 3.6 / 3600 = 0.001.
        price = args.parkinInfoArgs?.tarif?.toFloatOrNull() ?: 0.0f
        costPerSeconds = price / (60 * 60)
    }

    private fun onBackPressedCallback() {
        // An enabled callback with an empty body consumes every back press, so system back does
        // nothing while this view is alive; binding it to viewLifecycleOwner removes it together
        // with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentParkingInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressedCallback()
        setInfo()
        setTimeClock()
        listenerUpdate()
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.isShowMainLoader(false)
    }

    private fun setInfo() {
        val tariff = args.parkinInfoArgs?.tariff
        // The label reads the tariff field, while the cost rate in onCreate comes from tarif.
        binding.tvTariffForEv.text = "($tariff ${user?.currency}/${getString(R.string.text_h)})"
    }


    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BROADCAST_STOP_PARKING -> {

                    // With no payload, stopParking is null and the match in checkCloseStation
                    // fails.
                    val data = intent.getSerializableExtra(BROADCAST_PAYLOAD) as SoketStatus?

                    checkCloseStation(data?.from, data?.payload?.connectorId.toString(), data?.stopParking)
                }

                BROADCAST_NOTIFICATION, BROADCAST_CHANGING_STATUS -> {
                }
            }
        }
    }


    private fun listenerUpdate(){
        val intentFilter = IntentFilter()
        intentFilter.addAction(BROADCAST_STOP_PARKING)
        intentFilter.addAction(BROADCAST_NOTIFICATION)
        // Only the stop-parking and notification actions are registered. Registration happens once
        // per view creation and is undone in onDestroyView, so a recreated view does not stack
        // receivers.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadCastReceiver, intentFilter )
    }

    private fun checkCloseStation(stationName: String?, connectId: String?, stopParking: Boolean?){
        // Closes only when the station code equals the message's from field, the connector ids
        // match as strings, and stopParking is exactly true.
        if (args.parkinInfoArgs?.stationCode == stationName && args.parkinInfoArgs?.connectorId == connectId && stopParking == true){
            val sp = SharedPreference(requireContext())
            sp.save("ch_last_save",false)
            findNavController().popBackStack()
        }
    }

    private fun setTimeClock() {
        // The cast requires the host activity to be MapActivity; any other host throws
        // ClassCastException.
        val mapActivity = activity as MapActivity
        val currency = mapActivity.getCurrency()
        binding.workingTimer.base = SystemClock.elapsedRealtime() + differenceTime
        binding.workingTimer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer ->
                val time = (SystemClock.elapsedRealtime() - chronometer.base).toInt() / 1000
                binding.tvTariff.text = "%.2f $currency".format(costPerSeconds * time)
            }
        binding.workingTimer.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver and timer are released before _binding is cleared, because the tick
        // listener reads binding and would fail once the view is gone.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadCastReceiver)
        binding.workingTimer.stop()
        _binding = null
    }
}
