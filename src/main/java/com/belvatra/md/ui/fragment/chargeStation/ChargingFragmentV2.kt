/*
 * Shows a running charging session and lets the user stop it. In onCreate it reads the session
 * data from the arguments, or from SharedPreference when only a station code was passed, and sends
 * a start request when both a station code and a post number are present. Once the view exists,
 * setUpView fills the screen from the shared status field. The observers send raw status JSON to
 * the activity socket, pass charge data on for decoding, redraw the screen on decoded "ok"
 * results, and navigate back when the stop request returns. status and connectorItem are shared by
 * all these paths, and binding is valid only between onCreateView and onDestroyView.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belvatra.md.R
import com.belvatra.md.databinding.ActivityChargingBinding
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.listener.managerEvent.EventObserver
import com.belvatra.md.listener.service.AppDataService
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.ui.viewmodel.ShareViewModel
import com.belvatra.md.until.Constants
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.formatToDoubleString
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Argument keys that getData reads; both must be non-empty for startStation to send a request.
 */
const val ARG_CODE_STATION = "arg_station_code_charge"
const val ARG_POST_NUMBER = "arg_post_umber_charge"

class ChargingFragmentV2 : BaseFragmentV2() {

    private var _binding: ActivityChargingBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, which sets _binding back to
     * null.
     */
    internal val binding get() = _binding!!
    /**
     * The latest session data. It is replaced by getData, setData and the decode observer, and
     * read when rendering, when resolving the connector and when stopping.
     */
    internal var status: DecodeData? = null
    /**
     * Stays null when the host activity is not a MapActivity, so getPowerConnector then finds no
     * connector.
     */
    private var stations: List<Station>? = arrayListOf()
    private var postNumber: String? = null
    private var codeStation: String? = null
    internal val shareViewModel: ShareViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike shareViewModel, which is shared with the activity.
     */
    internal val pinsViewModel: PinViewModel by lazy {
        ViewModelProvider(this).get(PinViewModel::class.java)
    }

    internal var hideLoaderJob: Job? = null
    internal var connectorItem: ConnectorItem? = null
    /**
     * Reset on every onCreate. While it is false, a finished load does not hide the loader.
     */
    internal var isInitialDataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityChargingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * getData must run before startStation, because the start request needs codeStation and
     * postNumber. The request goes out before the view and its observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInitialDataLoaded = false
        AppDataService.updateStopCharge(false)

        stations = (baseActivity as? MapActivity)?.stations

        getUser()
        getData()
        startStation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        onClick()
        observable()
        getPowerConnector()
    }

    /**
     * Interpolating the token turns a null user or token into the text "null" rather than skipping
     * the call.
     */
    private fun startStation() {
        if (codeStation.isNullOrEmpty().not() && postNumber.isNullOrEmpty().not()) {
            pinsViewModel.startCharge(
                "${user?.token}",
                codeStation.toString(),
                postNumber.toString()
            )
        }
    }

    /**
     * Runs only once per fragment instance: it does nothing after a connector is found. For
     * example, response.from "A12" picks the last station whose code is "A12", then asks it for
     * the payload's connectorId.
     */
    private fun getPowerConnector() {
        if (status != null && connectorItem == null) {
            val station =
                stations?.lastOrNull { it.code == "${status?.response?.from}" }

            connectorItem = station?.getConnector(
                status?.response?.payload?.connectorId
            )
        }
    }

    private fun getData() {
        arguments?.let { bundle ->
            status = bundle.getSerializable("charge_status_pay_load") as? DecodeData
            codeStation = bundle.getString(ARG_CODE_STATION)
            postNumber = bundle.getString(ARG_POST_NUMBER)
        }
        // The stored charging session is used only when no payload was passed but a station code
        // was.
        if (status == null && codeStation.isNullOrEmpty().not()) {
            status = baseActivity?.let { SharedPreference(it).getCharging() }
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing power value is taken as incomplete data, so the stored session is shown
        // instead and the main loader is hidden.
        if (status?.response?.payload?.power == null) {
            setData(baseActivity?.let { SharedPreference(it).getCharging() })
            shareViewModel.isShowMainLoader(false)
        }
    }

    /**
     * Public entry point for pushing new session data. It redraws the screen and tries again to
     * resolve the connector if that is still unknown.
     */
    fun setData(decodeData: DecodeData?) {
        status = decodeData
        setUpView()
        if (connectorItem == null)
            getPowerConnector()
    }

    private fun onClick() {
        binding.includeDetailCharge.buttonStopCharge.setOnClickListener {
            showConfirmDialog()
        }
    }

    private fun observable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The observers object runs each time the view reaches STARTED and is cancelled when
            // it drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ChargingFragmentV2Observers(this@ChargingFragmentV2)
            )
        }

        pinsViewModel.getStatus().observe(viewLifecycleOwner) {
            it?.let {
                // Null results are ignored. Each non-null result sets the "ch_last_save" flag
                // before its JSON is sent to the activity socket.
                SharedPreference(requireActivity()).save("ch_last_save", true)
                (baseActivity as? MapActivity)?.sendMessageSocket("${it.jsonResponse}")
            }
        }

        // The loader is always shown on true, but on false it is hidden only after the initial
        // data has loaded.
        pinsViewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.includeLoader.mLoader.visibility = View.VISIBLE
            } else if (isInitialDataLoaded) {
                binding.includeLoader.mLoader.visibility = View.GONE
            }
        }

        pinsViewModel.getError().observe(viewLifecycleOwner) {
            (requireContext() as? MapActivity)?.sendLog(it.first, it.second)
        }

        // Each charge payload is sent to decodeData with the user token, and the result comes back
        // through getDecodeInfo.
        pinsViewModel.chargeLiveData.observe(viewLifecycleOwner, EventObserver {
            pinsViewModel.decodeData("${user?.token}", it)
        })

        // Only results whose status is "ok" replace the session, so other results leave the screen
        // as it was. The parameter shadows the field, hence the qualified assignment.
        pinsViewModel.getDecodeInfo().observe(viewLifecycleOwner) { status ->
            if (status != null && status.status == "ok") {
                this@ChargingFragmentV2.status = status
                setUpView()
            }
        }

        // Any emission, whatever its value, closes this screen.
        pinsViewModel.stopCharge().observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }

    /**
     * Stores a stopped flag, the station name and the current epoch time in milliseconds as one
     * map.
     */
    internal fun saveStopTransaction(stationName: String) {
        val stoppedTransactions = mapOf(
            Constants.Sockets.STATION_STOPPED_TRANSACTION to true,
            Constants.Sockets.STOPPED_STATION_NAME to stationName,
            Constants.Sockets.STOPPED_STATION_TIME to System.currentTimeMillis()
        )

        SharedPreference(requireActivity()).saveStoppedTransactions(stoppedTransactions)
    }

    private fun setUpView() {
        // With a null status, only the balance below is refreshed. Missing fields fall back to "0"
        // or "00:00".
        status?.let { decodeData ->
            val payload = decodeData.response?.payload

            binding.tvCurrentKw.text = payload?.energy?.value ?: "0"

            binding.tvIndices.text = payload?.energy?.unit ?: "0"

            binding.includeDetailCharge.tvTimer.text = payload?.duration ?: "00:00"

            // Locale.ROOT keeps a dot as the decimal separator, so an amount of 12.5 shows as
            // "12.50".
            binding.includeDetailCharge.tvTariff.text =
                "${
                    String.format(
                        Locale.ROOT,
                        "%.2f",
                        payload?.amount?.toFloat()
                    )
                } ${user?.currency}"

            binding.includeDetailCharge.tvTariffForEv.text = "(${payload?.tarif} ${user?.currency}/EV)"

            binding.includeDetailCharge.tvPower.text =
                "${payload?.power?.value} ${payload?.power?.unit}"
            // For DC-type connectors the screen shows state of charge, defaulting to 0, with no
            // unit label. Other types show soc when it is non-empty, otherwise powerStation in kWh
            // labelled as available.
            when (connectorItem?.typeStation) {
                "DC", "CCS", "CHADEMO", "Raption" -> {
                    binding.includeDetailCharge.tvCountPower.text = "${payload?.soc ?: 0} %"
                    binding.includeDetailCharge.tvUnit.visibility = View.GONE
                }

                else -> {
                    val soc = payload?.soc
                    binding.includeDetailCharge.tvCountPower.text =
                        if (soc.isNullOrEmpty().not()) "$soc %" else "${payload?.powerStation} kWh"
                    binding.includeDetailCharge.tvUnit.text = getString(R.string.txt_available)
                    binding.includeDetailCharge.tvUnit.visibility =
                        if (soc.isNullOrEmpty().not()) View.GONE else View.VISIBLE
                }
            }
        }
        setAmount(user?.contact?.amount)
    }

    private fun setAmount(amount: String?) {
        // The regex accepts an optional minus sign, digits and an optional fraction. For example,
        // "49.9" turns red, "50" turns grey, and "" or "1e3" show "0" plus the currency.
        if (amount.isNullOrEmpty().not() && amount?.matches("-?\\d+(\\.\\d+)?".toRegex()) == true) {
            if (amount.toFloat() < 50f)
                binding.include2.tvAmount.setTextColor(
                    Color.parseColor("#FD3C3C")
                )
            else binding.include2.tvAmount.setTextColor(
                Color.parseColor("#4D5463")
            )

            binding.include2.tvAmount.text = "${amount.formatToDoubleString()} ${user?.currency}"
        } else {
            binding.include2.tvAmount.text = "0 ${user?.currency}"
        }
    }

    /**
     * The stop request sends the station code from response.from, the connector id and the port
     * name, all as interpolated text. The observer of stopCharge handles navigation after it.
     */
    private fun showConfirmDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        builder?.setMessage(getString(R.string.alert_dialog_question))?.setTitle(getString(R.string.attention))

        builder?.setPositiveButton(R.string.ok) { dialog, _ ->
            pinsViewModel.stopChargeV2(
                "${user?.token}",
                "${status?.response?.from}",
                "${status?.response?.payload?.connectorId}",
                "${connectorItem?.portName}"
            )
            dialog.dismiss()
        }

        builder?.setNegativeButton(android.R.string.no) { dialog, _ ->
            dialog.dismiss()
        }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled before the binding is cleared, so work it started stops once the
        // view is gone.
        hideLoaderJob?.cancel()
        hideLoaderJob = null
        _binding = null
    }
}
