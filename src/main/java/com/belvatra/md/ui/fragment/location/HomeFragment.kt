/*
 * Shows charging stations as clustered map markers, narrowed by five connector-type toggles whose
 * states persist in SharedPreference. onViewCreated binds the toggles, bottom sheet and observers,
 * then requests the map. onMapReady builds the ClusterManager, filters the stations cached in
 * MapActivity, asks PinViewModel for fresh pins, restores the saved camera and starts the location
 * flow. Pin responses refresh MapActivity's station list and refilter, while socket statuses
 * collected by MarkerStatusUpdater update single markers. Marker taps and scanned QR codes both
 * save the station code and hand over to navigation_charge through MapActivity.
 */
package com.belvatra.md.ui.fragment.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.belvatra.md.R
import com.belvatra.md.databinding.FragmentHomeBinding
import com.belvatra.md.domain.model.parking.Parking
import com.belvatra.md.domain.model.pin.PinProperties
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.SoketStatus
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.listener.OnCheckFilter
import com.belvatra.md.ui.CheckableCardView
import com.belvatra.md.ui.activity.MainActivity
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.ui.adapter.ItemCluster
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.maps.MapStateManager
import com.belvatra.md.until.maps.MyClusterRenderer
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.zxing.integration.android.IntentIntegrator
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.util.Locale

import kotlinx.coroutines.launch

const val TAG_STATION_OBJ = "station_obj"

/**
 * SharedPreference keys for the connector toggles. onCreate reads each one with default false, and
 * each toggle listener writes its own key.
 */
const val TAG_FILTER_TYPE2 = "filter_type2_stations"

const val TAG_FILTER_CSS = "filter_CCS_stations"

const val TAG_FILTER_CHADEMO = "filter_chademo_stations"

const val TAG_FILTER_GBT_DC = "filter_gbt_dc_stations"

const val TAG_FILTER_GBT_AC = "filter_gbt_ac_stations"

/**
 * Request code for the location settings resolution dialog; onActivityResult retries
 * getCurrentLocation when it returns RESULT_OK.
 */
const val REQUEST_CHECK_SETTINGS = 43

class HomeFragment : Fragment(), OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<ItemCluster>,
    ClusterManager.OnClusterClickListener<ItemCluster>, PermissionListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where the backing field is set and
     * cleared; access outside that window throws.
     */
    private val binding get() = _binding!!

    private val pinsViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }

    private var mapFragment: SupportMapFragment? = null
    private var mMap: GoogleMap? = null
    private var mClusterManager: ClusterManager<ItemCluster>? = null
    /**
     * Assigned in setUpMap right after mClusterManager. findMarkerOnMap reads it only after a
     * marker is found, and finding one needs mClusterManager, so that read never comes before
     * assignment.
     */
    private lateinit var mRender: MyClusterRenderer

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Camera position restored by getState. When it is non-null, getCurrentLocation leaves the
     * camera there instead of jumping to the last known location.
     */
    var position: CameraPosition? = null

    /**
     * Filter flags: dc is ChadeMo, ccs is CCS, type2 is Type 2, and gbtDc and gbtAc are the two
     * GB/T toggles. filter turns each set flag into connector names to accept.
     */
    private var dc = false
    private var ccs = false
    private var type2 = false
    private var gbtDc = false
    private var gbtAc = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    var chCCS: CheckableCardView? = null
    private var chChademo: CheckableCardView? = null
    private var chType2: CheckableCardView? = null
    private var chGbtDC: CheckableCardView? = null
    var chGbtAC: CheckableCardView? = null

    private var user: InfoUser? = null

    private fun getUser() {
        user = activity?.let { SharedPreference(it).getUser() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(it)

            // Saved toggle states are loaded here, before onViewCreated, so setView can show them
            // and filter can use them.
            dc = SharedPreference(it).getValueBoolean(TAG_FILTER_CHADEMO, false)
            ccs = SharedPreference(it).getValueBoolean(TAG_FILTER_CSS, false)
            type2 = SharedPreference(it).getValueBoolean(TAG_FILTER_TYPE2, false)
            gbtDc = SharedPreference(it).getValueBoolean(TAG_FILTER_GBT_DC, false)
            gbtAc = SharedPreference(it).getValueBoolean(TAG_FILTER_GBT_AC, false)
        }
        getUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once the lifecycle reaches CREATED. If the layout has no SupportMapFragment under
        // that id, the map never loads and onMapReady is not called.
        lifecycleScope.launchWhenCreated {
            mapFragment = childFragmentManager.findFragmentById(R.id.main_branch_map) as? SupportMapFragment

            if (mapFragment == null) return@launchWhenCreated
            mapFragment?.retainInstance = true

            mapFragment?.getMapAsync(this@HomeFragment)
        }

        // Order matters: setView must fill the toggle fields before onClick attaches their
        // listeners. setBottomSheet must initialise bottomSheetBehavior before observable
        // registers a callback on it, or the lateinit access throws.
        setView(view)
        setBottomSheet()
        setupDebugButton()
        observable()
        onClick()
    }

    private fun setView(view: View) {
        chChademo = view.findViewById<View>(R.id.chChademo) as CheckableCardView
        chCCS = view.findViewById<View>(R.id.chCCS) as CheckableCardView
        chType2 = view.findViewById<View>(R.id.chType2) as CheckableCardView
        chGbtDC = view.findViewById<View>(R.id.ch_gbt_dc) as CheckableCardView
        chGbtAC = view.findViewById<View>(R.id.ch_gbt_ac) as CheckableCardView

        // Listeners are cleared before the saved states are applied and onClick attaches the real
        // ones afterwards, so restoring state here cannot save or refilter through them.
        chChademo?.setOnCheckListener(null)
        chCCS?.setOnCheckListener(null)
        chType2?.setOnCheckListener(null)
        chGbtDC?.setOnCheckListener(null)
        chGbtAC?.setOnCheckListener(null)

        chChademo?.setChecked(dc)
        chCCS?.setChecked(ccs)
        chType2?.setChecked(type2)
        chGbtDC?.setChecked(gbtDc)
        chGbtAC?.setChecked(gbtAc)

        chChademo?.setBackgroundItem()
        chCCS?.setBackgroundItem()
        chType2?.setBackgroundItem()
        chGbtDC?.setBackgroundItem()
        chGbtAC?.setBackgroundItem()
    }

    private fun setBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.includeBottomSheet.bottomSheet)
        // Hideable must be set before STATE_HIDDEN, because a non-hideable sheet does not enter
        // the hidden state.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun setupDebugButton() {
        binding.fabDebugStationList.visibility = View.GONE
    }

    private fun onClick() {
        binding.lvScanQrCode.setOnClickListener {
            IntentIntegrator.forSupportFragment(this@HomeFragment)
                .setPrompt(getString(R.string.qr_scanner))
                .initiateScan()
        }

        binding.floatingActionButton.setOnClickListener {
            // Toggles between expanded and hidden; any other state, such as collapsed, opens the
            // sheet fully.
            bottomSheetBehavior.state = if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }

        binding.includeBottomSheet.ivClose.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Each toggle listener takes the same steps: store the flag, persist it under its key,
        // then refilter MapActivity's cached stations. A null station list is treated as empty,
        // which clears the map.
        chChademo?.setOnCheckListener(object : OnCheckFilter {
            override fun onchange(isCheck: Boolean) {
                dc = isCheck
                activity?.let {
                    SharedPreference(it).save(
                        TAG_FILTER_CHADEMO,
                        isCheck
                    )
                }
                val stations = (activity as MapActivity).getStation()
                filter(stations ?: emptyList())
            }
        })

        chCCS?.setOnCheckListener(object : OnCheckFilter {
            override fun onchange(isCheck: Boolean) {
                ccs = isCheck
                activity?.let {
                    SharedPreference(it).save(
                        TAG_FILTER_CSS,
                        isCheck
                    )
                }
                val stations = (activity as MapActivity).getStation()
                filter(stations ?: emptyList())
            }
        })

        chType2?.setOnCheckListener(object : OnCheckFilter {
            override fun onchange(isCheck: Boolean) {
                type2 = isCheck
                activity?.let {
                    SharedPreference(it).save(
                        TAG_FILTER_TYPE2,
                        isCheck
                    )
                }
                val stations = (activity as MapActivity).getStation()
                filter(stations ?: emptyList())
            }
        })

        chGbtDC?.setOnCheckListener(object : OnCheckFilter {
            override fun onchange(isCheck: Boolean) {
                gbtDc = isCheck
                activity?.let {
                    SharedPreference(it).save(
                        TAG_FILTER_GBT_DC,
                        isCheck
                    )
                }
                val stations = (activity as MapActivity).getStation()
                filter(stations ?: emptyList())
            }
        })

        chGbtAC?.setOnCheckListener(object : OnCheckFilter {
            override fun onchange(isCheck: Boolean) {
                gbtAc = isCheck
                activity?.let {
                    SharedPreference(it).save(
                        TAG_FILTER_GBT_AC,
                        isCheck
                    )
                }
                val stations = (activity as MapActivity).getStation()
                filter(stations ?: emptyList())
            }
        })
    }

    private fun isPermissionGiven(): Boolean {
        // A null activity makes the comparison false, so a detached fragment counts as lacking
        // permission.
        return activity?.let { ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) } == PackageManager.PERMISSION_GRANTED
    }

    private fun givePermission() {
        // Dexter reports the outcome back through this fragment's PermissionListener methods.
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(this@HomeFragment)
            .check()
    }

    private fun setUpMap() {
        // Needs both the host activity and the map; onMapReady calls this right after setting
        // mMap.
        if (activity == null || mMap == null) return

        mClusterManager = ClusterManager(activity, mMap)
        mRender = MyClusterRenderer(requireActivity(), mMap, mClusterManager)
        mClusterManager?.renderer = mRender

        // The ClusterManager becomes the camera-idle and marker-click listener. It reclusters when
        // the camera stops and routes taps to onClusterItemClick and onClusterClick.
        mMap?.setOnCameraIdleListener(mClusterManager)
        mMap?.setOnMarkerClickListener(mClusterManager)

        mClusterManager?.setOnClusterItemClickListener(this)
        mClusterManager?.setOnClusterClickListener(this)

        // Shows the stations already cached in MapActivity at once; the pins request below
        // refreshes them when its response reaches the observer in observable.
        val stations = (activity as MapActivity).getStation()
        filter(stations ?: emptyList())

        if (isAdded) {
            val token = user?.contact?.token.toString()
            pinsViewModel.getPins(token, user?.lang.toString())
        }

        mClusterManager?.cluster()
    }

    /**
     * Keeps stations that have at least one connector whose upper-cased name is in the accepted
     * list, then drops later stations that repeat an id. Null input changes nothing, and empty
     * input clears the map. When no toggle is on, every station is shown unfiltered; when toggles
     * are on but nothing matches, the map is cleared. Example: with only gbtAc on, the list is
     * TYPE 1 CABLE and GBTFAST2, so a station with a connector named Type 1 Cable is kept.
     */
    private fun filter(listItem: List<Station>?) {
        if (listItem == null) return

        if (listItem.isEmpty()) {
            mClusterManager?.clearItems()
            mClusterManager?.cluster()
            return
        }

        // Names are upper-cased here and connector names are upper-cased at the comparison, so
        // matching ignores letter case.
        var list = ArrayList<String>()

        if (type2) {
            list.add("Type 2 Cable".uppercase())
            list.add("Type 2 Socket".uppercase())
            list.add("Type2".uppercase())
        }

        if (ccs) {
            list.add("CCS".uppercase())
        }

        if (dc) {
            list.add("ChadeMo".uppercase())
        }

        if (gbtDc) {
            list.add("GB/T".uppercase())
        }

        if (gbtAc) {
            list.add("Type 1 cable".uppercase())
            list.add("GBTfast2".uppercase())
        }

        val listStation = ArrayList<Station>()

        for (item in listItem) {
            if (item.getArrayConnectors().any { list.contains(it.nameString?.uppercase()) }) {
                listStation.add(item)
            }
        }

        // Set.add returns false for an id seen before, so only the first station per id is kept,
        // in input order.
        val uniqueCodes = mutableSetOf<Any?>()
        val filteredList = ArrayList<Station>()

        for (item in listStation) {
            if (uniqueCodes.add(item.id)) {
                filteredList.add(item)
            }
        }

        // filteredList can only be non-empty when list is non-empty, so this branch is taken
        // exactly when no toggle is on.
        if (filteredList.isEmpty() && list.isEmpty()) {
            addItemOnCluster(listItem)
        } else {
            addItemOnCluster(filteredList)
        }
    }

    /**
     * Copies contact and currency from a pin response into the cached user and stores it; nothing
     * happens when no user was loaded.
     */
    private fun updateUser(userInfo: PinProperties) {
        user?.apply {
            this.contact = userInfo.contact
            this.currency = userInfo.currency
            SharedPreference(requireActivity()).saveUserInfo(this)
        }
    }

    private fun observable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects socket statuses only while the view is at least STARTED; collection is
            // cancelled on stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                MarkerStatusUpdater(this@HomeFragment)
            )
        }

        // A non-failing pin response updates MapActivity's balance and station cache, redraws the
        // filtered markers and stores the returned contact and currency in the user. A fail status
        // goes to getError.
        pinsViewModel.responsePin().observe(viewLifecycleOwner, LambdaObserver { properties -> properties as PinProperties?
            if (properties != null && properties.status != "fail") {
                (activity as MapActivity).setAmount(
                    properties.contact?.amount,
                    properties.currency
                )
                (activity as MapActivity).setStation(properties.stations)
                filter(properties.stations)
                updateUser(properties)
            } else {
                getError(properties!!.status, properties.error, properties.code)
            }
        })

        pinsViewModel.goToParkingFragment().observe(viewLifecycleOwner, LambdaObserver { parking -> parking as Parking
            // Hides the loader before navigating to the parking details with the emitted Parking
            // as argument.
            pinsViewModel.setLoader(false)
            findNavController().navigate(
                HomeFragmentDirections.actionNavigationHomeToParkingInfoFragment(parking)
            )
        })

        bottomSheetBehavior.addBottomSheetCallback(NoOpBottomSheetCallback())
    }

    /**
     * On sign-out the stored user is removed, MainActivity is started and this activity is
     * finished. The message is still shown as a toast afterwards.
     */
    private fun getError(status: String?, message: String?, code: Int?) {

        // A token failure or error code 1 signs the user out; anything else is only shown
        if (!(status == "fail" && !message.isNullOrEmpty() && message.uppercase().contains("TOKEN") || status == "fail" && code == 1)) {
            Toast.makeText(activity, message.toString(), Toast.LENGTH_LONG).show()
            return
        }

        activity?.let {
            SharedPreference(it).removeUserInfo()
        }

        activity?.startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()

        Toast.makeText(activity, message.toString(), Toast.LENGTH_LONG).show()
    }


    /**
     * Replaces every cluster item with the given stations and reclusters; an empty list leaves the
     * map without markers.
     */
    private fun addItemOnCluster(listItem: List<Station>) {
        mClusterManager?.clearItems()

        for (station in listItem) {
            val offsetItem = ItemCluster(
                station.lat,
                station.lng,
                station.name,
                station.address.toString(),
                station,
                station.getNumberStation()
            )
            mClusterManager?.addItem(offsetItem)
        }

        mClusterManager?.cluster()
    }

    private fun zoomToBoundsBox(clusters: Collection<ItemCluster>) {
        val bounds = LatLngBounds.builder()

        for (cluster in clusters) {
            bounds.include(cluster.getPosition())
        }

        val boundsBuild = bounds.build()
        try {
            // A padding of 100 pixels keeps edge markers off the screen border. Failures, such as
            // the map not yet being laid out, are only logged.
            mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuild, 100))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setUpMap()
        getState()
        getMyLocation()
    }

    /**
     * Looks up the item whose station code equals the status's from value. When replaceStatus
     * yields an updated item, the cluster item and its rendered marker are refreshed and the map
     * is reclustered. Before setUpMap no item can be found, so nothing happens.
     */
    internal fun findMarkerOnMap(socketStatus: SoketStatus?) {
        val marker = findMarker(socketStatus?.from)
        marker?.replaceStatus(socketStatus)?.let {
            mClusterManager?.updateItem(it)
            mRender.setUpdateMarker(it)
            mClusterManager?.cluster()
        }
    }

    override fun onClusterItemClick(item: ItemCluster?): Boolean {
        // Stores the tapped station's code under TAG_LAST_STATION, then switches MapActivity to
        // navigation_charge. Returning true marks the click as handled.
        SharedPreference(requireContext()).save(SharedPreference.TAG_LAST_STATION, item?.station?.code.toString())
        (requireContext() as MapActivity).selectItem(R.id.navigation_charge)
        return true
    }

    private fun getState() {
        val stateManager = MapStateManager(requireContext())

        // Camera and map type are restored only when a saved position exists; setting position
        // here also suppresses the later jump to the last location.
        position = stateManager.getSavedCameraPosition()

        position?.let {
            CameraUpdateFactory.newCameraPosition(it).apply {
                mMap?.moveCamera(this)
                mMap?.mapType = stateManager.getSavedMapType()
            }
        }
    }

    override fun onClusterClick(cluster: Cluster<ItemCluster>?): Boolean {
        // A missing map counts as zoom 0. Below zoom 16 the camera fits all of the cluster's
        // items; at 16 or more the tap is consumed without moving. Example: at zoom 12, a cluster
        // of three stations zooms to their bounding box.
        val zoom = mMap?.cameraPosition?.zoom ?: 0.0F
        if (zoom < 16.0F) {
            cluster?.items?.let {
                zoomToBoundsBox(it)
            }
        }

        return true
    }

    fun getMyLocation() {
        // With permission, the my-location layer and controls are enabled and the settings check
        // starts. Without it Dexter asks, and onPermissionGranted repeats the same steps.
        if (isPermissionGiven()) {
            mMap?.isMyLocationEnabled = true
            mMap?.uiSettings?.isMyLocationButtonEnabled = true
            mMap?.uiSettings?.isZoomControlsEnabled = true
            getCurrentLocation()
        } else {
            givePermission()
        }
    }

    private fun getCurrentLocation() {
        // Used only to check the device location settings. The 10000 ms interval and 2000 ms
        // fastest interval are part of that check; no updates are requested here.
        val locationRequest = LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 2000

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsRequest = builder.build()
        val getTask = activity?.let { LocationServices.getSettingsClient(it).checkLocationSettings(settingsRequest) }

        getTask?.addOnCompleteListener { task ->
            try {
                // getResult rethrows a failed check as ApiException. On success the camera moves
                // to the last location only if location is available and no saved position was
                // restored.
                val response = task.getResult(ApiException::class.java)
                response?.locationSettingsStates?.let {
                    if (it.isLocationPresent && position == null) {
                        getLastLocation()
                    }
                }
            } catch (e: ApiException) {
                // RESOLUTION_REQUIRED opens the system dialog to change settings, and its result
                // arrives in onActivityResult under REQUEST_CHECK_SETTINGS. Other status codes are
                // ignored.
                if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvable = (e as ResolvableApiException)
                        resolvable.startResolutionForResult(requireActivity(), REQUEST_CHECK_SETTINGS)
                    } catch (e1: IntentSender.SendIntentException) {
                        e1.printStackTrace()
                    } catch (e2: ClassCastException) {
                        e2.printStackTrace()
                    } catch (e3: Throwable) {
                        e3.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun getLastLocation() {
        activity?.let {
            // The listener is tied to the activity, so it is dropped when the activity stops. A
            // failed task or null result leaves the camera unchanged.
            fusedLocationProviderClient.lastLocation.addOnCompleteListener(it) { task ->
                if (task.isSuccessful && task.result != null) {
                    val lastLocation = task.result
                    val lastPosition = CameraPosition.Builder()
                        .target(LatLng(lastLocation.latitude, lastLocation.longitude)).zoom(15f)
                        .build()
                    mMap?.moveCamera(CameraUpdateFactory.newCameraPosition(lastPosition))
                }
            }
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        mMap?.isMyLocationEnabled = true
        mMap?.uiSettings?.isMyLocationButtonEnabled = true
        mMap?.uiSettings?.isZoomControlsEnabled = true
        getCurrentLocation()
    }

    /**
     * Denial gets no response, and the map stays without the my-location layer.
     */
    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
    }

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
        // Continues the request without showing a rationale.
        token?.continuePermissionRequest()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are offered to the QR scanner parser, which returns null for results
        // that are not its own.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                getCurrentLocation()
            }
        } else {
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.let { result ->
                result.contents?.let { contents ->
                    val cleanedCode = contents.uppercase(Locale.getDefault()).replace("(\\r\\n)|\\n".toRegex(), "")
                    // The scan is upper-cased and its CR LF or LF line breaks removed, so abc12
                    // followed by a newline becomes ABC12. A matching marker is then handled as if
                    // tapped.
                    findMarker(cleanedCode)?.let { onClusterItemClick(it) }
                }
            }
        }
    }

    private fun findMarker(stationCode: String?): ItemCluster? {
        // Searches the cluster algorithm's items for the first station with an equal code; returns
        // null while the cluster manager does not exist.
        return mClusterManager?.algorithm?.items?.firstOrNull { it.station?.code == stationCode }
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
        // Reclusters so the markers are redrawn whenever the fragment resumes.
        mClusterManager?.cluster()
    }

    override fun onPause() {
        super.onPause()
        // Saves camera and map type for getState; errors are logged and do not stop the map
        // fragment from pausing.
        try {
            val stateManager = activity?.let { MapStateManager(it) }
            mMap?.let { map -> stateManager?.saveMapState(map) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        mapFragment?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment?.onDestroy()
        // Clearing the binding makes later binding access throw until onCreateView runs again.
        _binding = null
    }

}
