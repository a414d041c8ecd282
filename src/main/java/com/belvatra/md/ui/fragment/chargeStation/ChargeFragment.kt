/*
 * Shows one charging station and its connectors, and lets the user start a charge, reserve, cancel
 * a reservation or open directions. The station is chosen in onCreate: getData reads the last
 * station code from shared preferences and looks it up in MapActivity.stations. If no station is
 * found and nothing is charging, a QR scan picks one, and onActivityResult handles the result. The
 * preference flag "ch_last_save" links the flows: starting a charge or opening the charge view
 * sets it, and verifyIfCharging then navigates to the charging screen. Connector status updates go
 * through verifyStation, and a local broadcast hides the loader and closes any open alert.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvatra.md.ui.fragment.BaseFragmentV2
import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentStationBinding
import com.belvatra.md.domain.model.pin.ConnectorItem
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.SoketStatus
import com.belvatra.md.domain.model.user.Contact
import com.belvatra.md.ui.activity.BROADCAST_CLOSE_LOADER
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.adapter.StationAdapter
import com.belvatra.md.ui.dialog.ARG_STATION_LAT
import com.belvatra.md.ui.dialog.ARG_STATION_LONG
import com.belvatra.md.ui.dialog.ARG_STATION_TITLE
import com.belvatra.md.ui.dialog.BottomSheetDirection
import com.belvatra.md.ui.dialog.BottomSheetReserve
import com.belvatra.md.ui.fragment.location.TAG_STATION_OBJ
import com.belvatra.md.ui.viewmodel.AuthorizationViewModel
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.ui.viewmodel.ShareViewModel
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.floatToInt
import com.belvatra.md.until.getUntilTime
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Hilt generates Hilt_ChargeFragment as the direct superclass, and it extends BaseFragmentV2 as
 * named in the annotation.
 */
@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
@AndroidEntryPoint(BaseFragmentV2::class)
class ChargeFragment : Hilt_ChargeFragment() {

    /**
     * Built once in onCreate from the station and connector list known at that point. Later
     * reselection must push the new data into it, as receiveReservation and onActivityResult do.
     */
    private var adapterStation: StationAdapter? = null
    /**
     * Null before onCreateView and after onDestroyView. Every use goes through safe calls, so
     * callbacks that arrive without a view do nothing.
     */
    private var _binding: FragmentStationBinding? = null
    internal val binding get() = _binding
    /**
     * Scoped to this fragment through ViewModelProvider(this), not to the activity, and created on
     * first access.
     */
    internal val pinsViewModel: PinViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }
    /**
     * Activity-scoped and shared with other screens. Here it is only used to hide the main loader
     * on resume.
     */
    private val shareViewModel: ShareViewModel by activityViewModels()
    internal val logInViewModel: AuthorizationViewModel by viewModels()
    private var alert: AlertDialog? = null
    /**
     * The connector the current contact holds a live reservation on. When non-null, the cancel
     * button is shown and a connector tap cancels the reservation before charging.
     */
    private var reservationConnector: ConnectorItem? = null
    /**
     * Station code, taken from the TAG_LAST_STATION preference or from the scanned QR content.
     */
    private var idStation: String? = null
    /**
     * Connectors of the selected station. Reselection replaces the whole list instead of changing
     * it in place, so the adapter has to be handed the new list.
     */
    private var arrayStation: MutableList<ConnectorItem> = ArrayList()

    var station: Station? = null
    internal var stations: List<Station>? =
        ArrayList()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it can fire while no view exists.
     * That is why the binding is only touched when the fragment is added and has a view;
     * cancelDialog runs either way.
     */
    private val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BROADCAST_CLOSE_LOADER -> {
                    if (isAdded && view != null)
                        binding?.includeLoader?.mLoader?.visibility = View.GONE
                    cancelDialog()
                }
            }
        }
    }

    /**
     * getData runs before the adapter is created, so the adapter receives the looked-up station
     * and connectors instead of the empty defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getUser()
        getData()
        listenerUpdate()
        adapterStation = StationAdapter(
            baseActivity,
            arrayStation,
            user,
            station
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Header and click wiring come first, then observers. verifyIfCharging may navigate away or
     * start the QR scanner, and the recycler and user info request follow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentStationBinding.bind(view)
        initView()
        onClickListener()
        observable()
        setGeneralStation()
        verifyIfCharging()
        initRecycler()
        getInfoUser()
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.isShowMainLoader(false)
    }

    /**
     * The parking price row is shown only when parkingTime is non-empty and the type is none of
     * DC, ChDC or Raption. For example, type "AC" with a parking time shows the row, and "ChDC"
     * hides it. The info message is refreshed in both branches.
     */
    private fun initView() {
        if (!station?.parkingTime.isNullOrEmpty() && station?.type != "DC" && station?.type != "ChDC" && station?.type != "Raption") {
            binding?.tvParkingPrice?.text = getString(
                R.string.text_parking_price,
                station?.parkingTariff?.floatToInt(),
                user?.currency.toString()
            )
            binding?.lvPriceParking?.visibility = View.VISIBLE
            showInfoStation()
        } else {
            binding?.lvPriceParking?.visibility = View.GONE
            showInfoStation()
        }
    }

    private fun showInfoStation() {
        if (!station?.info.isNullOrEmpty()) {
            binding?.tvStationMsg?.text = station?.info.toString()
            binding?.tvStationMsg?.visibility = View.VISIBLE
        } else {
            binding?.tvStationMsg?.visibility = View.GONE
        }
    }

    /**
     * Sends the user token, station code, reservation id and post number of reservationConnector
     * to the view model.
     */
    private fun stopReservation() {
        pinsViewModel.cancelReservation(
            user?.token.toString(),
            station?.code.toString(),
            reservationConnector?.reservation?.reservationId.toString(),
            reservationConnector?.postNumber.toString()
        )
    }

    /**
     * Requests the user's info with their token, using language "ro" when none is set. Nothing is
     * requested when there is no user.
     */
    internal fun getInfoUser() {
        user?.let {
            logInViewModel.getInfoUser(
                it.token,
                it.lang ?: "ro"
            )
        }
    }

    /**
     * Looks the station up again by idStation, rebuilds the connector list and pushes both the day
     * refresh and the list into the adapter. The view part runs only while a view exists: it hides
     * the loader, recomputes the reserved connector and updates the cancel button.
     */
    internal fun receiveReservation() {
        if (!stations.isNullOrEmpty()) {
            station = findMarker(idStation.toString())
            arrayStation = station?.getArrayConnectors()?.toMutableList() ?: ArrayList()
        }
        adapterStation?.updateToday()
        adapterStation?.updateStation(arrayStation)
        view?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                binding?.includeLoader?.mLoader?.visibility = View.GONE
                reservationConnector = checkIfStationReserved()
                checkViewRunReservation()
            }
        }
    }

    private fun initRecycler() {
        val llmStation = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        binding?.rvStation?.run {
            setHasFixedSize(true)
            layoutManager = llmStation
            adapter = adapterStation
        }

        // For DC stations scroll the list by a quarter of the screen width
        if (station?.type == "DC") {
            // The 200 ms delay lets the list lay out before scrolling. The _binding check skips
            // the scroll if the view was destroyed in the meantime. Example: a 1080 px wide window
            // with no side insets scrolls by 270 px.
            binding?.rvStation?.postDelayed({
                if (_binding != null) {
                    try {
                        binding?.rvStation?.smoothScrollBy(getScreenWidth(activity) / 4, 0)
                    } catch (e: Exception) {
                        testPrint("Error scrolling: ${e.message}")
                    }
                }
            }, 200)
        }
    }

    /**
     * On API 30 and above, the width is the window bounds minus the left and right system bar
     * insets, so 1080 with insets 0 and 0 gives 1080. It returns 0 when the metrics or insets are
     * unavailable. Older versions read the default display; with a null activity the fresh
     * DisplayMetrics keeps its zero width.
     */
    private fun getScreenWidth(activity: Activity?): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity?.windowManager?.currentWindowMetrics
            val insets: Insets? =
                windowMetrics?.windowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            if (windowMetrics == null || insets == null) return 0
            return windowMetrics.bounds.width() - insets.left - insets.right
        }
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * With the flag set and both arguments given, it navigates with them. With the flag set and no
     * arguments, it navigates only if the station reports charging, and otherwise clears the flag.
     * With the flag unset and no station, it starts the QR scanner.
     */
    private fun verifyIfCharging(stationCode: String? = null, postNumber: String? = null) {
        baseActivity?.let {
            val isLastCharge = SharedPreference(it).getValueBoolean("ch_last_save", false)
            if (isLastCharge) {
                if (stationCode != null && postNumber != null) {
                    openChargeFragment(stationCode, postNumber)
                } else {
                    if (station?.isCharge() == true)
                        openChargeFragment()
                    else
                        SharedPreference(requireActivity()).save("ch_last_save", false)
                }
            }
            // Uses the flag value read at the start, so clearing the flag above does not start a
            // scan in the same call.
            if (station == null && !isLastCharge)
                IntentIntegrator.forSupportFragment(this@ChargeFragment)
                    .setPrompt(getString(R.string.qr_scanner))
                    .initiateScan()
        }
    }

    /**
     * Closes any open alert before navigating. Null arguments are passed through unchanged to the
     * charging destination.
     */
    private fun openChargeFragment(stationCode: String? = null, postNumber: String? = null) {
        runBlocking {
            cancelDialog()
            findNavController().navigate(
                ChargeFragmentDirections
                    .actionNavigationChargeToChargingFragmentV2(stationCode, postNumber )
            )
        }
    }

    /**
     * When MapActivity has no stations, station and arrayStation keep their current values. The
     * reserved connector is then computed from whatever arrayStation holds.
     */
    private fun getData() {
        idStation = baseActivity?.let {
            SharedPreference(it).getValueString(SharedPreference.TAG_LAST_STATION)
        }
        stations = (baseActivity as? MapActivity)?.stations
        testPrint("idStation= $idStation getAllStations -> ${stations?.size}")
        if (!stations.isNullOrEmpty()) {
            station = findMarker(idStation.toString())
            arrayStation = station?.getArrayConnectors()?.toMutableList() ?: ArrayList()
            testPrint("arrayStation= ${arrayStation.size}")
        }
        reservationConnector = checkIfStationReserved()
    }

    /**
     * Returns the first station whose code equals stationCode, or null when there is no match or
     * no list.
     */
    private fun findMarker(stationCode: String): Station? =
        stations?.find { it.code == stationCode }

    private fun listenerUpdate() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BROADCAST_CLOSE_LOADER)
        baseActivity?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(broadCastReceiver, intentFilter)
        }
    }

    private fun observable() {
        // repeatOnLifecycle runs the ChargeFragmentObservers block each time the view reaches
        // STARTED and cancels it when the view drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ChargeFragmentObservers(this@ChargeFragment))
        }
        // Request errors are forwarded to MapActivity's log together with their response code.
        pinsViewModel.getError().observe(
            viewLifecycleOwner,
            { (message, responseCode) ->
                (requireContext() as? MapActivity)?.sendLog(message, responseCode)
            })

        // On a non-null start response, the charge flag is set so verifyIfCharging will navigate,
        // and the JSON is sent through the activity's socket.
        pinsViewModel.getStatus().observe(
            viewLifecycleOwner,
            { jsonResponse ->
                jsonResponse?.let {
                    SharedPreference(requireActivity()).save("ch_last_save", true)
                    (baseActivity as? MapActivity)?.sendMessageSocket(jsonResponse.jsonResponse.toString())
                    verifyStation(SoketStatus())
                }
            })

    }

    /**
     * Applies a status only when its from field equals the current station code. The connector
     * whose postNumber equals connectorId gets the new status. Reserved, Faulted and Unavailable
     * also close any alert. Connector ids 1 to 3 are mirrored into station.connector1 to
     * connector3, while other ids update only the list. Example: from the current code,
     * connectorId 2, status "Faulted" marks list item 2 as faulted, closes the dialog and sets
     * connector2's status.
     */
    internal fun verifyStation(socketStatus: SoketStatus?) {
        socketStatus?.let { status ->
            if (status.from == station?.code.toString()) {
                val item = status.payload?.let { payload -> arrayStation.find { it.postNumber == payload.connectorId } }
                item?.status = status.payload?.status
                if (status.payload?.status == "Reserved" ||
                    status.payload?.status == "Faulted" ||
                    status.payload?.status == "Unavailable"
                ) cancelDialog()
                adapterStation?.notifyDataSetChanged()
                when (status.payload?.connectorId) {
                    1 -> station?.connector1?.status = status.payload?.status
                    2 -> station?.connector2?.status = status.payload?.status
                    3 -> station?.connector3?.status = status.payload?.status
                }
            }
        }
    }

    override fun onDestroy() {
        // Matches the registration in listenerUpdate, which used the same activity context.
        baseActivity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(broadCastReceiver) }
        super.onDestroy()
    }

    /**
     * Direct charge applies to DC and Raption only. ChDC is not included here, although initView
     * groups it with them.
     */
    internal fun isStationDC() = station?.type == "DC" ||
            station?.type == "Raption"

    private fun onClickListener() {
        binding?.lvDirection?.setOnClickListener { showSheetChooseDirections() }
        binding?.ivBtnDirection?.setOnClickListener { showSheetChooseDirections() }
        binding?.buttonChange?.setOnClickListener { showBottomSheetDialogFragment() }
        binding?.buttonCancel?.setOnClickListener { stopReservation() }
        // A tap first checks that the balance covers the limit. It then either cancels the held
        // reservation and starts later, starts at once for DC types, or opens the charge view.
        adapterStation?.setOnItemClickListener(object : StationAdapter.OnItemClickListener {
            override fun onItemClick(station: ConnectorItem?) {
                if (verifyAmount(user?.contact)) {
                    binding?.includeLoader?.root?.visibility = View.VISIBLE
                    SharedPreference(requireContext()).resetLastCharge()
                    if (reservationConnector != null) {
                        stopReservation()
                        // The reservation is cancelled first, and the start is handed to
                        // DelayedChargeStart on the fragment's own lifecycle scope, which outlives
                        // the view.
                        lifecycleScope.launch(block = DelayedChargeStart(this@ChargeFragment, station))
                    } else if (isStationDC()) {
                        startCharging(station?.postNumber.toString())
                    } else {
                        openChargeView(station?.postNumber.toString())
                    }
                } else {
                    binding?.includeLoader?.root?.visibility = View.GONE
                    showAlertDialog(
                        getString(R.string.attention),
                        getString(R.string.message_alert_enouth_money)
                    )
                }
            }

            // When a countdown in the adapter ends, the day and list are refreshed and MapActivity
            // reloads its pins.
            override fun onStopTime() {
                adapterStation?.updateToday()
                adapterStation?.notifyDataSetChanged()
                (activity as MapActivity).refreshPin()
            }

        })
    }

    private fun showSheetChooseDirections() {
        // Directions sheet receives the station's coordinates and name as arguments.
        bundleOf(
            ARG_STATION_LAT to station?.lat,
            ARG_STATION_LONG to station?.lng,
            ARG_STATION_TITLE to station?.name.toString()
        ).also {
            BottomSheetDirection().apply {
                arguments = it
                show(this@ChargeFragment.requireActivity().supportFragmentManager, tag)
            }
        }
    }

    /**
     * Skips the request while a start is already loading; a loading value that is null or false
     * both allow it.
     */
    internal fun startCharging(postNumber: String) {
        if (pinsViewModel.loading.value == false || pinsViewModel.loading.value == null)
            pinsViewModel.startCharge(user?.token.toString(), station?.code.toString(), postNumber)
    }

    /**
     * Sets the flag and then calls verifyIfCharging with both values, which navigates at once.
     */
    internal fun openChargeView(postNumber: String) {
        SharedPreference(requireActivity()).save("ch_last_save", true)
        verifyIfCharging(station?.code.toString(), postNumber)
    }

    /**
     * True only when amount is non-empty and, as a float, is at least the limit; a missing limit
     * counts as 0. For example, amount "50" with limit "20" is true, and "10" with limit "20" is
     * false.
     */
    private fun verifyAmount(contact: Contact?): Boolean =
        if (!contact?.amount.isNullOrEmpty()) (contact?.amount?.toFloat() ?: 0f) >= (contact?.limit?.toFloat() ?: 0f)
        else false

    /**
     * The dialog is kept in alert so cancelDialog can close it from pause, broadcasts or status
     * updates. A touch outside does not close it.
     */
    private fun showAlertDialog(title: String?, message: String?) {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(title.toString())
                setMessage(message)
                setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }
            }
            alert = builder.create()
            alert?.setCanceledOnTouchOutside(false)
            alert?.show()
        }
    }

    /**
     * Closes the alert so it is not left open while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        cancelDialog()
    }

    private fun cancelDialog() {
        alert?.cancel()
        alert?.dismiss()
    }

    private fun showBottomSheetDialogFragment() {
        // The reserve sheet receives the current station object as its argument.
        bundleOf(TAG_STATION_OBJ to station).also {
            BottomSheetReserve().apply {
                arguments = it
                baseActivity?.supportFragmentManager?.let { show(it, tag) }
            }
        }
    }

    /**
     * The price uses connector1's tariff when set, otherwise connector2's. For example, tarif 5
     * with currency EUR shows "5 EUR/" followed by txt_ev.
     */
    private fun setGeneralStation() {
        binding?.tvNameStation?.text = station?.code ?: ""
        binding?.tvAddress?.text = station?.address ?: ""
        if (station?.connector1?.tarif != null)
            binding?.tvPriceStation?.let {
                it.text = "${station?.connector1?.tarif} ${user?.currency}/${getString(R.string.txt_ev)}"
            }
        else
            binding?.tvPriceStation?.let {
                it.text = "${station?.connector2?.tarif} ${user?.currency}/${getString(R.string.txt_ev)}"
            }
    }

    /**
     * Availability comes from the given contact or else from the current user's contact, with a
     * non-numeric or missing value counting as 0. For example, "2" with station.reservation 1
     * shows the reserve button. checkViewRunReservation runs last, so a held reservation overrides
     * these settings.
     */
    internal fun reservationView(user: Contact? = null) {
         val currentlyAv =
             if (user == null) this@ChargeFragment.user?.contact?.reservation?.toIntOrNull() ?: 0
             else user.reservation?.toIntOrNull() ?: 0

            if (currentlyAv > 0) {
                binding?.lvErrorReservation?.visibility = View.GONE
                if (station?.reservation ?: 0 > 0) binding?.buttonChange?.visibility = View.VISIBLE
                else binding?.buttonChange?.visibility = View.GONE
                checkViewRunReservation()
            } else {
                binding?.buttonChange?.visibility = View.GONE
                binding?.lvErrorReservation?.visibility = View.VISIBLE
                checkViewRunReservation()
            }
    }

    /**
     * While a reservation is held, only the cancel button is shown and the reserve button and
     * error row are hidden.
     */
    private fun checkViewRunReservation() {
        if (reservationConnector != null) {
            binding?.buttonChange?.visibility = View.GONE
            binding?.lvErrorReservation?.visibility = View.GONE
            binding?.buttonCancel?.visibility = View.VISIBLE
        } else {
            binding?.buttonCancel?.visibility = View.GONE
        }
    }

    /**
     * Returns the first connector reserved by the current contact whose getUntilTime is positive
     * for now, or null if there is none.
     */
    private fun checkIfStationReserved(): ConnectorItem? {
        val calendar = Calendar.getInstance()
        arrayStation.forEach { station ->
            if (station.reservation != null) {
                if (station.reservation?.contactId == user?.contact?.id) {
                    val marker =
                        getUntilTime(station.reservation?.expiryDate, calendar)
                    if (marker > 0L) {
                        return station
                    }
                }
            }
        }
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with null contents sends the user back to the home tab. Otherwise the code is
        // uppercased and line breaks are removed, so "ab12\n" becomes "AB12", before the station
        // lookup.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents == null) {
                (baseActivity as? MapActivity)?.selectItem(R.id.navigation_home)
            } else {
                idStation = result.contents.uppercase(Locale.getDefault()).replace("(\\r\\n)|\\n".toRegex(), "")
                station = findMarker(idStation.toString())
                baseActivity?.let {
                    // Saves the found station's code so the next getData picks the same station.
                    SharedPreference(it).save(SharedPreference.TAG_LAST_STATION, station?.code.toString())
                }
                adapterStation?.station = station
                receiveReservation()
                // Header and price rows are refreshed only while a view exists.
                view?.let { initView(); setGeneralStation() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view can be collected; later callbacks see null and do
        // nothing.
        _binding = null
    }

    private fun testPrint(message: String) {
    }
}
