/*
 * Hosts the main map screen: bottom-tab navigation, a balance header with refill and feedback
 * buttons, and the wiring that turns server data into UI changes. Pin requests go through
 * PinViewModel, and the responsePin observer copies stations, contact and currency into user,
 * persists it and redraws the balance. Websocket text messages go to pinsViewModel.parseValue, and
 * the LiveData and flows that follow become local broadcasts, saved charge state, dialogs and
 * navigation. onCreate must inflate binding before any observer or menu call touches it; onResume
 * subscribes to the socket and registers the receiver, which onPause closes and unregisters.
 */
package com.belvatra.md.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.R
import com.belvatra.md.common.contract.RefillActivityContract
import com.belvatra.md.common.contract.StationProvider
import com.belvatra.md.databinding.ActivityMapBinding
import com.belvatra.md.domain.model.parking.Parking
import com.belvatra.md.domain.model.pin.PinProperties
import com.belvatra.md.domain.model.pin.Station
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.listener.managerEvent.EventObserver
import com.belvatra.md.listener.service.AppDataService
import com.belvatra.md.ui.dialog.ParkingDialog
import com.belvatra.md.ui.dialog.RoundedDialog
import com.belvatra.md.ui.dialog.TAG_STATION_INFO
import com.belvatra.md.ui.dialog.UpdateDialog
import com.belvatra.md.ui.fragment.chargeStation.ChargingFragmentV2
import com.belvatra.md.ui.viewmodel.InfoAppViewModel
import com.belvatra.md.ui.viewmodel.PinViewModel
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.TAG_DEVICE_TOKEN
import com.belvatra.md.until.network.NetworkUtil
import com.belvatra.md.until.network.Refreshable
import com.belvatra.md.until.observeStateFlow
import com.belvatra.md.until.rxwebsocket.RxWebSocket
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.messaging
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle key under which the Parking object is passed to the parking info destination.
 */
const val ARGS_PARKING_INFO = "parkin_info_args"

/**
 * Local broadcast action that makes this activity's receiver reload parking info.
 */
const val BROADCAST_NOTIFICATION = "receive_notification_station"

/**
 * Extra key, not an action: stop-parking broadcasts carry their payload under it, both here and in
 * StopParkingBroadcaster.
 */
const val BROADCAST_PAYLOAD = "charge_status_pay_load"

/**
 * Action sent after a charge payload without stopParking has been handed to
 * AppDataService.updateCharge.
 */
const val BROADCAST_CLOSE_LOADER = "close_loader"

const val BROADCAST_ITEM_RESERVED = "status_reserved"

/**
 * Action broadcast when a payload or a socket status signals that parking stops; the data travels
 * under BROADCAST_PAYLOAD.
 */
const val BROADCAST_STOP_PARKING = "stop_parking"

const val BROADCAST_CHANGING_STATUS = "action_change_status"

@AndroidEntryPoint(BaseActivity::class)
open class MapActivity : Hilt_MapActivity(), RefillActivityContract, Refreshable, StationProvider {
    /**
     * Set first thing in onCreate; isViewReady lets callers check it before touching views.
     */
    internal  lateinit var binding: ActivityMapBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * Socket taken from the application; listenSocket reuses it or asks the application to connect
     * when there is none.
     */
    private var rxWebSocket: RxWebSocket? = null
    /**
     * Current text-message subscription; listenSocket disposes it before resubscribing so one
     * subscription is live at a time.
     */
    private var socketDisposable: Disposable? = null
    /**
     * Loaded from SharedPreference in onCreate and updated in place by the pin response; where
     * toString() builds request arguments, a null user or field becomes the text "null".
     */
    protected var user: InfoUser? = null
    /**
     * Last pin response that passed the acceptance check in observable().
     */
    private var pins: PinProperties? = null
    /**
     * Scoped to this activity through ViewModelProvider, so every observer below shares one
     * instance.
     */
    private val pinsViewModel: PinViewModel by lazy {
        ViewModelProvider(this)[PinViewModel::class.java]
    }
    /**
     * Starts empty, so onCreate disables the menu until a pin response supplies stations.
     */
    var stations: List<Station>? = ArrayList()
    private val infoAppViewModel: InfoAppViewModel by viewModels()

    /**
     * Enables the bottom menu only when the list has at least one station; on the home tab an
     * empty or null list also shows the progress indicator.
     */
    fun setStation(stations: List<Station>?) {
        this.stations = stations
        disableMenuClick(!stations.isNullOrEmpty())
    }

    fun getStation(): List<Station>? = stations

    /**
     * Exposes stations as List<Any> for StationProvider; a null list becomes an empty one.
     */
    override fun provideStations(): List<Any> = stations?.map { it as Any } ?: emptyList()

    /**
     * Order matters: binding is inflated before observable(), initBottomMenu() and onClick() reach
     * views, and user is read before setAmount and the Firebase callback use its fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = Firebase.analytics
        user = SharedPreference(this).getUser()
        setAmount(user?.contact?.amount, user?.currency)
        disableMenuClick(!stations.isNullOrEmpty())
        observable()
        initBottomMenu()
        onClick()
        registerFirebase()
        // Verificăm dacă API level-ul este >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= 33) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; the launcher's callback
            // ignores the grant result.
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Connectivity is watched through the application-wide networkLiveData, with this activity
        // passed in as the Refreshable.
        NetworkUtil.observeNetworkConnectivity(
            this,
            this,
            BelvaTraApplication.networkLiveData)
    }

    /**
     * Registered as a property initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    /**
     * A missing user or email sets the Crashlytics user id to the text "null".
     */
    private fun setFirebaseUser() {
        Firebase.crashlytics.setUserId(user?.contact?.email.toString())
    }

    /**
     * Undoes onResume: closes the application socket and unregisters the receiver, so notification
     * broadcasts are not handled while paused.
     */
    override fun onPause() {
        (application as BelvaTraApplication).socketClose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        super.onPause()
    }

    /**
     * Registers broadCastReceiver for BROADCAST_NOTIFICATION only; runs on each onResume and is
     * paired with the unregister in onPause.
     */
    private fun listenerUpdate() {
        val intentFilter = IntentFilter().apply {
            addAction(BROADCAST_NOTIFICATION)
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, intentFilter)
    }

    /**
     * Other actions are ignored; a notification broadcast reloads parking info with the user
     * token.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BROADCAST_NOTIFICATION -> {
                    pinsViewModel.getInfoParking(user?.token.toString())
                }
            }
        }
    }

    /**
     * Logs an eventInvalidUrl analytics event whose fail_url joins url and status, e.g. url
     * "/pins" and status "500" give "/pins ->500".
     */
    fun sendLog(status: String, url: String) {
        val bundle = Bundle()
        bundle.putString("fail_url", "$url ->$status")
        firebaseAnalytics.logEvent("eventInvalidUrl", bundle)
    }

    /**
     * GONE hides the refill header block and also frees its layout space.
     */
    fun visibleRefill(visible: Boolean) {
        if (visible) {
            binding.include2.root.visibility = View.VISIBLE
        } else {
            binding.include2.root.visibility = View.GONE
        }
    }

    /**
     * True only after onCreate has inflated binding and while the activity is neither finishing
     * nor destroyed.
     */
    fun isViewReady(): Boolean = ::binding.isInitialized && !isDestroyed && !isFinishing

    /**
     * Called once from onCreate; the LiveData observers are bound to this activity's lifecycle,
     * and the two flow collectors at the end run only while it is started.
     */
    private fun observable() {
        // Each true emission shows a new UpdateDialog; false does nothing.
        observeStateFlow(infoAppViewModel.shouldShowUpdateDialog) {
            if (it) {
                val dialog = UpdateDialog.newInstance()
                dialog.show(supportFragmentManager, null)
            }
        }

        pinsViewModel.responsePin().observe(this) {
            // A response is accepted only when present, not "fail" and carrying a contact;
            // otherwise stations, user and balance keep their previous values.
            if (it != null && it.status != "fail" && it.contact != null) {
                pins = it
                setStation(it.stations)
                user?.contact = it.contact
                user?.currency = it.currency
                // The updated user is persisted through saveUserInfo, the store SplashActivity
                // reads back with getUser at start.
                user?.let { user ->
                    SharedPreference(this).saveUserInfo(user)
                }
                setAmount(user?.contact?.amount, user?.currency)
                // Reservation state and the shared station list are both refreshed from the same
                // accepted stations.
                sendDataReserved(it.stations)
                shareViewModel.refreshStation(it.stations)
            }
        }

        // Tagged TAG_STATION_INFO so the checkParkingView observer can find and dismiss it; its
        // callback reloads parking info.
        pinsViewModel.goToParkingDialog().observe(this) {
            ParkingDialog.newInstance(it) {
                pinsViewModel.getInfoParking(user?.token.toString())
            }.show(supportFragmentManager, TAG_STATION_INFO)
        }

        // Clears the loader before opening the parking info screen for the emitted parking.
        pinsViewModel.goToParkingFragment().observe(this) {
            pinsViewModel.setLoader(false)
            showOrRemoveParking(false, parking = it!!)
        }

        // A true value dismisses the parking dialog if one is currently attached under
        // TAG_STATION_INFO.
        pinsViewModel.checkParkingView().observe(this) {
            if (it) {
                val infoDialog = supportFragmentManager.findFragmentByTag(TAG_STATION_INFO)
                if (infoDialog != null) {
                    (infoDialog as ParkingDialog).dismiss()
                }
            }
        }

        // Null payloads are skipped. stopParking == true rebroadcasts the payload as
        // BROADCAST_STOP_PARKING; false or null stopParking stores it through
        // AppDataService.updateCharge and broadcasts BROADCAST_CLOSE_LOADER.
        pinsViewModel.rspPayload().observe(this) {
            if (it == null)
                return@observe
            it.let { payload ->
                if (payload.stopParking == true) {
                    val intent = Intent(BROADCAST_STOP_PARKING).apply {
                        putExtra(BROADCAST_PAYLOAD, payload as Serializable)
                    }
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }else{
                    AppDataService.updateCharge(payload)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(BROADCAST_CLOSE_LOADER))
                }
            }
        }
        // A non-empty value marks charging as saved in preferences and sends the value for
        // decoding with the user token.
        pinsViewModel.chargeLiveData.observe(this, EventObserver {
            if (it.isNotEmpty()) {
                SharedPreference(this).save("ch_last_save", true)
                pinsViewModel.decodeData(user?.token.toString(), it)
            }
        })
        pinsViewModel.getDecodeInfo().observe(this) {
            // Only an "ok" decode is stored and routed to the charge screen through checkVisible.
            if (it != null && it.status == "ok") {
                SharedPreference(this).saveCharging(it)
                checkVisible(it)
            }
        }
        // Stop sequence: tell AppDataService, clear the saved charge flag, last station and
        // stopped transactions, pop a visible charging fragment, show RoundedDialog, then switch
        // to the home tab.
        pinsViewModel.stopCharge().observe(this) {
            AppDataService.updateStopCharge(true)
            SharedPreference(this).save("ch_last_save", false)
            SharedPreference(this).removeValue(SharedPreference.TAG_LAST_STATION)
            SharedPreference(this).clearStoppedTransactions()
            backFragmentCharge()
            openRoundDialog()
            selectItem(R.id.navigation_home)
        }

        // Each reservation event reloads pins one second later through DelayedPinRefresh.
        pinsViewModel.reservation.observe(this) {
            lifecycleScope.launch(block = DelayedPinRefresh(this@MapActivity))
        }

        // launchWhenStarted suspends collection while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            pinsViewModel.checkStation.collect(StopParkingBroadcaster(this@MapActivity))
        }

        lifecycleScope.launchWhenStarted {
            // mainLoader values set rvIndicator directly, without disableMenuClick's
            // home-destination check.
            shareViewModel.mainLoader.collect(MainLoaderIndicatorCollector(this@MapActivity))
        }
    }

    /**
     * Keeps at most one visible RoundedDialog; an existing instance that is not visible does not
     * block a new one.
     */
    private fun openRoundDialog() {
        val dialogTag = RoundedDialog.TAG

        // Verificăm dacă dialogul este deja afișat
        val existingDialog = supportFragmentManager.findFragmentByTag(dialogTag) as RoundedDialog?
        if (existingDialog != null && existingDialog.isVisible) {
            return
        }
        val roundedDialog = RoundedDialog.newInstance()
        roundedDialog.show(supportFragmentManager, dialogTag)
    }

    /**
     * Pops the back stack only when the fragment tagged "Fcharging" is present and visible.
     */
    private fun backFragmentCharge() {
        val fragment =
            supportFragmentManager.findFragmentByTag("Fcharging") as ChargingFragmentV2?
        if (fragment != null && fragment.isVisible) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Acts only while the charge tab is selected. If the charging screen or a refill screen
     * (matched by id, or by a label containing RefillFragment in any case) is current, the decoded
     * data goes to shareViewModel; otherwise it navigates to chargingFragmentV2 and disables the
     * menu without the progress indicator.
     */
    private fun checkVisible(decodeData: DecodeData) {
        if (binding.navView.selectedItemId == R.id.navigation_charge) {
            val navController = findNavController(R.id.nav_host_fragment)
            val currentDestination = navController.currentDestination
            val currentDestinationId = currentDestination?.id
            val currentLabel = navController.currentDestination?.label

            val isRefillVisible = currentLabel?.toString()
                ?.contains("RefillFragment", ignoreCase = true) == true
            val isChargeVisible = currentDestinationId == R.id.chargingFragmentV2
            val isRefillVisibleById = currentDestinationId == R.id.refillFragment

            if (isChargeVisible || isRefillVisibleById || isRefillVisible) {
                shareViewModel.changeDataCharge(decodeData)
            }else{
                navController.navigate(R.id.chargingFragmentV2)
                disableMenuClick(false, false)
            }
        }
    }

    /**
     * remove=false opens the parking info screen with parking under ARGS_PARKING_INFO unless it is
     * already the current destination, then locks the menu; remove=true pops one entry.
     */
    private fun showOrRemoveParking(remove: Boolean, parking: Parking) {
        val navController = findNavController(R.id.nav_host_fragment)
        if (!remove) {
            if (navController.currentDestination?.id == R.id.parking_info_fragment)
                return
            navController.navigate(
                R.id.parking_info_fragment, bundleOf(ARGS_PARKING_INFO to parking)
            )
            disableMenuClick(isEnable = false, isVisibleProgress = false)
        } else {
            navController.popBackStack()
        }
    }

    /**
     * Each resume resubscribes to the socket, re-registers the receiver and reloads pins; parking
     * info follows one second later in a lifecycle-scoped coroutine.
     */
    override fun onResume() {
        super.onResume()
        listenSocket()
        listenerUpdate()
        refreshPin()
        lifecycleScope.launch {
            delay(1000)
            pinsViewModel.getInfoParking(user?.token.toString())
        }
    }

    /**
     * Enables or disables every bottom menu item. rvIndicator shows only on the home destination:
     * isVisibleProgress decides when given, else it is the inverse of isEnable, so
     * disableMenuClick(false) on home shows it and disableMenuClick(false, false) hides it.
     */
    private fun disableMenuClick(isEnable: Boolean, isVisibleProgress: Boolean? = null) {
        val menu = binding.navView.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = isEnable
        }
        val navController = findNavController(R.id.nav_host_fragment)
        if (navController.currentDestination != null && navController.currentDestination?.id == R.id.navigation_home) {
            binding.rvIndicator.visibility = if (isVisibleProgress ?: !isEnable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.rvIndicator.visibility = View.GONE
        }
    }

    /**
     * Uses the contact token, not user.token, plus the language; any Throwable thrown while
     * starting the request is printed and swallowed.
     */
    fun refreshPin() {
        try {
            pinsViewModel.getPins(user?.contact?.token.toString(), user?.lang.toString())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * The color switch is at 50: "49.99" gets the first color, "50" the second, and a non-numeric
     * amount makes toFloat throw. Example: "1234.5" with "MDL" shows "1,234.50 MDL"; a null amount
     * shows "0.00", an empty one "0", and a null currency prints "null".
     */
    fun setAmount(amount: String?, currency: String?) {
        if (amount != null && amount.isNotEmpty()) {
            val valueAmount = amount.toFloat()
            if (valueAmount < 50.0f) {
                binding.include2.tvAmount.setTextColor(
                    Color.parseColor("#FD3C3C")
                )
            } else {
                binding.include2.tvAmount.setTextColor(
                    Color.parseColor("#4D5463")
                )
            }

        }
        binding.include2.loading.visibility = View.GONE
        binding.include2.tvAmount.text = "${formatValue(amount ?: "0")} $currency"
    }

    open fun formatValue(valueT: String?): String {
        val pattern = "%,.2f"
        var value = "0"
        if (!valueT.isNullOrEmpty()) {
            value = String.format(Locale.ROOT, pattern, valueT.toDouble())
        }
        return value
    }

    private fun onClick() {
        binding.include2.lvRefill.setOnClickListener {
            val navController = findNavController(R.id.nav_host_fragment)
            // Country code "2" opens the web refill page; other countries open the add-card screen
            // unless it is already current.
            if (user?.contact?.country == "2") {
                refillAmount()
            } else if (navController.currentDestination?.id != R.id.addCardFragment) {
                newRefillAmount()
            }
        }
        binding.include2.lvFeedBack.setOnClickListener {
            feedBack()
        }
    }

    private fun feedBack() {
        val bundle = Bundle().apply {
            putString("url_link", "https://api.chargehub.example/api/fedback/")
        }
        // Popping up to home, not inclusive, leaves home beneath the target screen so back returns
        // there; the refill and add-card navigations use the same options.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_home, inclusive = false, saveState = false)
            .build()

        navigateSafely(
            destinationId = R.id.feedBackFragment,
            bundle = bundle,
            navOptions = navOptions
        )
    }

    private fun refillAmount() {
        // The refill page address combines the stored base URL, the device language code and the
        // user token.
        val localLenguage = Locale.getDefault().language
        val bundle = Bundle().apply {
            putString("url_link", "${SharedPreference(this@MapActivity).getBaseURL()}$localLenguage/reload/?token=${user?.token}")
        }
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_home, inclusive = false, saveState = false)
            .build()

        navigateSafely(
            destinationId = R.id.refillFragment,
            bundle = bundle,
            navOptions = navOptions
        )
    }

    private fun newRefillAmount() {
        val bundle = Bundle().apply {
            putInt("state_view", 1)
        }
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_home, inclusive = false, saveState = false)
            .build()

        navigateSafely(
            destinationId = R.id.addCardFragment,
            bundle = bundle,
            navOptions = navOptions
        )
    }

    /**
     * Passes straight to NavController.navigate with no check of the current destination; an id
     * the controller cannot resolve makes it throw IllegalArgumentException.
     */
    private fun navigateSafely(
        destinationId: Int,
        bundle: Bundle? = null,
        navOptions: NavOptions? = null
    ) {
        val navController = findNavController(R.id.nav_host_fragment)
        navController.navigate(destinationId, bundle, navOptions)
    }

    /**
     * Reuses the application's socket, connecting with the contact id and token when there is
     * none. The previous subscription is disposed first so repeated resumes do not stack
     * listeners; messages are received on an IO thread and parsed on the main thread.
     */
    private fun listenSocket() {
        val application: BelvaTraApplication = application as BelvaTraApplication
        rxWebSocket = application.getSocket()
        if (rxWebSocket == null) {
            application.connectSocket(
                user?.contact?.id.toString(), user?.contact?.token.toString()
            )
            rxWebSocket = application.getSocket()
        }
        socketDisposable?.dispose()
        socketDisposable = rxWebSocket?.onTextMessage()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ message ->
                pinsViewModel.parseValue(message?.text.toString())
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Sends on an IO thread and ignores the result; with no socket nothing is sent.
     */
    open fun sendMessageSocket(msg: String) {
        println("SendLogSocket= $msg")
        rxWebSocket?.sendMessage(msg)?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
            ?.subscribe()
    }

    /**
     * Cancels pending work and the socket subscription before super.onDestroy, then closes this
     * activity's socket reference.
     */
    override fun onDestroy() {
        cancelJob()
        socketDisposable?.dispose()
        super.onDestroy()
        rxWebSocket?.close1()
    }

    /**
     * Setting selectedItemId runs the item-selected listener installed in initBottomMenu, so it
     * navigates as a tap would.
     */
    fun selectItem(idMenu: Int) {
        binding.navView.selectedItemId = idMenu
    }

    /**
     * The AppBarConfiguration marks the five tab destinations as top-level. The listener set after
     * setupWithNavController replaces the one it installed, so each tap calls navigate explicitly;
     * true marks the item selected and false rejects unknown ids.
     */
    private fun initBottomMenu() {
        val navController = findNavController(R.id.nav_host_fragment)
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.navigation_charge,
                R.id.navigation_dashboard,
                R.id.navigation_notifications,
                R.id.navigation_contacts
            )
        )

        binding.navView.setupWithNavController(navController)
        binding.navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_home -> {
                    navController.navigate(R.id.navigation_home)
                    true
                }

                R.id.navigation_charge -> {
                    navController.navigate(R.id.navigation_charge)
                    true
                }

                R.id.navigation_dashboard -> {
                    navController.navigate(R.id.navigation_dashboard)
                    true
                }

                R.id.navigation_notifications -> {
                    navController.navigate(R.id.navigation_notifications)
                    true
                }

                R.id.navigation_contacts -> {
                    navController.navigate(R.id.navigation_contacts)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Fetches the FCM token and ignores a failed task. On success the token is posted with the
     * user token, saved under TAG_DEVICE_TOKEN, and the Crashlytics user id is set.
     */
    private fun registerFirebase() {
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            pinsViewModel.postNotification(token.toString(), user?.token.toString())
            SharedPreference(this).save(TAG_DEVICE_TOKEN, token.toString())
            setFirebaseUser()
        }
    }

    /**
     * Falls back to "MDL" when there is no user or no currency.
     */
    fun getCurrency(): String {
        return user?.currency ?: "MDL"

    }

    /**
     * Reads the saved last station code; ReservationDataUpdater passes the matching station and
     * the full list to AppDataService.
     */
    private fun sendDataReserved(stationList: List<Station>) {
        val lastStation = SharedPreference(this).getValueString(SharedPreference.TAG_LAST_STATION)
        lifecycleScope.launch(block = ReservationDataUpdater(stationList, lastStation))
    }

    override fun refreshTopBar() {
        refreshPin()
    }

    /**
     * Pops up to home inclusively, so the old home entry is replaced by a fresh one.
     */
    override fun navigateToHome() {
        navigateSafely(
            destinationId = R.id.navigation_home,
            navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.navigation_home, inclusive = true, saveState = false)
                .build()
        )
    }

    /**
     * Reloads pins and resubscribes to the socket.
     */
    override fun onRefreshData() {
        refreshPin()
        listenSocket()
    }
}
