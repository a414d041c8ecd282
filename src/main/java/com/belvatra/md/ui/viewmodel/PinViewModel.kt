/*
 * ViewModel for a charging-station screen: it calls an API service for PIN data, parking state,
 * history, RFID cards, payload decoding, and charge start, stop and reservation, then publishes
 * each result to LiveData or StateFlow for the UI to observe. RxJava Single requests are
 * subscribed on the io scheduler and observed on the main thread, so their callbacks can set
 * LiveData values directly. They all go into one CompositeDisposable, which cancelRequest and
 * onCleared dispose. Socket messages reach parseValue, which routes them by their "action" field.
 * The v2 stop path records a pending stop in SharedPreference, and parseValue later turns that
 * record into a StopTransaction event.
 */
package com.belvatra.md.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvatra.md.data.network.APIService
import com.belvatra.md.domain.model.history.Data
import com.belvatra.md.domain.model.history.HistoryData
import com.belvatra.md.domain.model.parking.Parking
import com.belvatra.md.domain.model.pin.PinProperties
import com.belvatra.md.domain.model.rfId.RfIdInfo
import com.belvatra.md.domain.model.status.SoketStatus
import com.belvatra.md.domain.model.status.StatusStation
import com.belvatra.md.domain.model.status.decodeChargeData.DecodeData
import com.belvatra.md.domain.model.status.stopCharge.StopCharge
import com.belvatra.md.listener.managerEvent.Event
import com.belvatra.md.until.Constants
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.getUntilTime
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class PinViewModel(internal val application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application context, so the service is not tied to any Activity that observes
     * this ViewModel.
     */
    private val apiService: APIService = APIService.create(application.applicationContext)
    /**
     * A var because cancelRequest swaps in a new container after clearing the old one.
     */
    private var disposable = CompositeDisposable()

    private val responsePin =
        MutableLiveData<PinProperties>()

    // loading
    internal val loading = MutableLiveData<Boolean>()

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    // Chargin flow
    private val responseHistory = MutableLiveData<HistoryData>()
    /**
     * Holds the sum of "parking" amounts from the latest history response, as computed by
     * calculateParkingPrice.
     */
    private val calculateParkingPrice = MutableLiveData<Double>()
    private val responseRFID = MutableLiveData<RfIdInfo>()
    internal val responseStatusStation = MutableLiveData<StatusStation>()
    internal val responseReservation = MutableLiveData<StatusStation>()
    internal val responseCancelReservation = MutableLiveData<StatusStation>()
    private val responseStopCharge = MutableLiveData<StatusStation>()
    /**
     * The first value is the HTTP status code as text and the second is the request URL. sendError
     * sets it, and only for HttpException.
     */
    private val errorHandle = MutableLiveData<Pair<String, String>>()
    /**
     * Each MeterValues socket message is wrapped in a new Event that carries the raw JSON string
     * unchanged.
     */
    private val charging = MutableLiveData<Event<String>>()

    private val payLoad = MutableLiveData<SoketStatus>()
    private val goToParkingView = MutableLiveData<Parking>()
    private val getToParkingDialog = MutableLiveData<Parking>()
    private val removeParkingView = MutableLiveData<Boolean>()
    private val decodeDataCharge = MutableLiveData<DecodeData>()
    private val stopCharge = MutableLiveData<StopCharge>()
    /**
     * Typed Any; parseValue posts the raw ReserveNow JSON string here.
     */
    val reservation = MutableLiveData<Any>()

    fun responsePin(): LiveData<PinProperties> {
        return responsePin
    }

    fun getError(): LiveData<Pair<String, String>> {
        return errorHandle
    }

    fun rspPayload(): LiveData<SoketStatus> {
        return payLoad
    }

    val chargeLiveData: LiveData<Event<String>>
        get() = charging

    fun getDecodeInfo(): LiveData<DecodeData> {
        return decodeDataCharge
    }

    fun stopCharge(): LiveData<StopCharge> {
        return stopCharge
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setLoader(isLoading:Boolean){
        loading.value = isLoading
    }

    fun getStatus(): LiveData<StatusStation> {
        return responseStatusStation
    }

    fun getStatusStopped(): LiveData<StatusStation> {
        return responseStopCharge
    }


    fun goToParkingFragment(): LiveData<Parking> {
        return goToParkingView
    }


    fun goToParkingDialog(): LiveData<Parking> {
        return getToParkingDialog
    }

    fun checkParkingView(): LiveData<Boolean> {
        return removeParkingView
    }


    fun responseHistory(): LiveData<HistoryData> {
        return responseHistory
    }

    fun getParkingPrice(): LiveData<Double> {
        return calculateParkingPrice
    }

    fun responseRFID(): LiveData<RfIdInfo> {
        return responseRFID
    }

/// stop charge  v2
    private val _responseStopCharge2 = MutableStateFlow<StatusStation?>(null)
    /**
     * Starts as null and is reset to null on any failed v2 stop, so collectors cannot tell "no
     * call yet" from "call failed" by value alone.
     */
    val responseStopCharge2: StateFlow<StatusStation?> = _responseStopCharge2


    // for snop station V2
    private var _checkStation = MutableStateFlow<SoketStatus?>(null)
    /**
     * parseValue sets this only for a StatusNotification whose top-level status is missing and
     * whose payload status is "Available"; it sets stopParking to true first.
     */
    val checkStation: StateFlow<SoketStatus?> = _checkStation




    /**
     * Disposes every pending Rx request so none of its callbacks fire later, then installs a fresh
     * container for later calls. Coroutine jobs started in viewModelScope are not touched.
     */
    fun cancelRequest() {
        disposable.clear()
        disposable = CompositeDisposable()
    }

    /**
     * Pending Rx subscriptions are cancelled before the base class finishes clearing.
     */
    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    /**
     * On success the PIN properties go to responsePin. Failures go to sendError, which publishes
     * only HTTP errors.
     */
    fun getPins(token:String, lang: String) {
        disposable.add(
            apiService.getPin(
                token,
                lang
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<PinProperties?>() {

                    override fun onSuccess(value: PinProperties) {
                        responsePin.value = value
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        sendError(e)
                    }
                })
        )
    }


    /**
     * Non-HTTP failures, such as I/O exceptions, publish nothing here. For a 404, errorHandle
     * receives Pair("404", url). If the response or its request is absent, the nullable chain ends
     * in toString() on null, so the URL part becomes the text "null".
     */
    fun sendError(e: Throwable) {
        if (e is HttpException) {
            val errorCode = e.code().toString()
            val call = e.response()?.raw()?.request?.url?.toUrl().toString()
            errorHandle.value = Pair(errorCode, call)
            System.out.println("info analitics---> $errorCode ; $call")
        }
    }


    /**
     * The current time comes from the device calendar. A negative result from getUntilTime sends
     * the parking to goToParkingView; zero or positive sends it to the dialog stream. With a null
     * parkingInfo, getUntilTime still runs, but nothing is published.
     */
    private fun parkingController(parkingInfo: Parking?) {
        val serverTime: Calendar = Calendar.getInstance()

        val untilTime: Long = getUntilTime(parkingInfo?.expireDatetime, serverTime)

        parkingInfo?.let {
            if (untilTime < 0) {
                 goToParkingView.value = it
            }else {
                getToParkingDialog.value = it
            }
        }
    }




    /**
     * A status of "fail" sets removeParkingView to true and stops there. Any other status sets it
     * to false before routing the parking through parkingController.
     */
    fun getInfoParking(token:String) {
        disposable.add(
            apiService.infoParking(
                token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Parking?>() {
                    override fun onSuccess(value: Parking) {
                        if (value.status == "fail") {
                            removeParkingView.value = true
                            return
                        }
                        removeParkingView.value = false
                        parkingController(value)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        sendError(e)
                    }
                })
        )
    }


    /**
     * The coroutine only sets the loader on the main thread and registers the Rx chain. doFinally
     * clears the loader after success or error. StartChargeObserver receives the result and this
     * ViewModel.
     */
    fun startCharge(token:String, stationCode: String, connectorId: String) {
        viewModelScope.launch {
            loading.value = true
            disposable.add(
                apiService.startCharge(
                    token,
                    stationCode,
                    connectorId
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        loading.value = false
                    }
                    .subscribeWith(StartChargeObserver(this@PinViewModel))
            )
        }

    }

    /**
     * On success only responseReservation is set. loading is cleared here just on error, so on
     * success it stays true until another caller, such as setLoader, resets it.
     */
    fun startReserve(token:String, stationCode: String, connectorId: String) {
        loading.value = true
        disposable.add(
            apiService.startReserve(
                token,
                stationCode,
                connectorId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<StatusStation?>() {

                    override fun onSuccess(value: StatusStation) {
                        responseReservation.value = value
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }

    /**
     * Follows the same pattern as startReserve: success goes to responseCancelReservation, and
     * loading is cleared here only on error.
     */
    fun cancelReservation(token:String, stationCode: String, reservationId: String, connectorId: String) {
        loading.value = true
        disposable.add(
            apiService.cancelReservation(
                token, stationCode, reservationId, connectorId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<StatusStation?>() {

                    override fun onSuccess(value: StatusStation) {
                        responseCancelReservation.value = value
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }


    /**
     * Follows the same pattern as startReserve: success goes to responseStopCharge, which
     * getStatusStopped exposes, and loading is cleared here only on error.
     */
    fun stopCharge(token:String, stationCode: String, connectorId: String) {
        loading.value = true
        disposable.add(
            apiService.stopCharge(
                token,
                stationCode,
                connectorId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<StatusStation?>() {

                    override fun onSuccess(value: StatusStation) {
                        responseStopCharge.value = value
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        loading.value = false
                    }
                })
        )
    }



    /**
     * A coroutine version that uses a Response from the API call instead of an Rx Single. On
     * success it forwards the body's jsonResponse to the socket, records a pending stop, and then
     * publishes the body. The record is written before publishing, so it already exists when the
     * UI reacts. If the body is null, the text "null" is sent. loading is cleared here only on
     * failure or exception.
     */
    fun stopChargeV2(token:String, stationCode: String, connectorId: String, portName: String): Job {
        return viewModelScope.launch {
            loading.value = true
            try {
                val response = apiService.stopChargeV2(token, stationCode, connectorId)
                if (response.isSuccessful) {
                    sendMessageViaSocket(response.body()?.jsonResponse.toString())
                    saveStopTransaction(stationCode)
                    _responseStopCharge2.value = response.body()

                } else {
                    _responseStopCharge2.value = null
                    loading.value = false
                }
            } catch (e: Exception) {
                _responseStopCharge2.value = null
                e.printStackTrace()
                loading.value = false
            }
        }
    }

    /**
     * Runs SocketMessageSender as the block of withContext on the IO dispatcher. Only a result
     * equal to true counts as sent; false or null are logged as failures. Exceptions are logged
     * and not rethrown, and the returned Job is not awaited by stopChargeV2.
     */
    private fun sendMessageViaSocket(msg: String): Job {
        return viewModelScope.launch {
            try {
                val sendStopChargeResult = withContext(
                    Dispatchers.IO,
                    SocketMessageSender(this@PinViewModel, msg)
                )
                if (sendStopChargeResult == true) {
                    Timber.e("Message sent successfully")
                } else {
                    Timber.e("Message sending failed")
                }
            } catch (e: Exception) {
                Timber.e("Error sending message: ${e.message}")
            }
        }
    }

    /**
     * Saves three entries: a pending-stop flag, the station code passed by stopChargeV2, and the
     * current time in milliseconds. parseValue reads these to decide when to emit a
     * StopTransaction.
     */
    private fun saveStopTransaction(stationName : String) {
        val params = mapOf(
            Constants.Sockets.STATION_STOPPED_TRANSACTION to true,
            Constants.Sockets.STOPPED_STATION_NAME to stationName,
            Constants.Sockets.STOPPED_STATION_TIME to System.currentTimeMillis()
        )
        SharedPreference(application).saveStoppedTransactions(params)

    }


    /**
     * A null or empty map skips the request entirely. On success, both the history and its derived
     * parking total are published in that order.
     */
    fun getStatistic(param:Map<String, String>?) {
        param?.let {
            if (it.isEmpty()) return@let
        disposable.add(
            apiService.getHistory(it
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<HistoryData?>() {

                    override fun onSuccess(value: HistoryData) {
                        responseHistory.value = value
                        calculateParkingPrice.value = calculateParkingPrice(value.dataList)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        sendError(e)
                    }
                })
        )
        }
    }


    /**
     * Non-numeric or null amounts count as 0. For example, parking "2.5", parking "abc" and charge
     * "10" give 2.5 + 0 = 2.5. A null list gives 0.0.
     */
    private fun calculateParkingPrice(dataList: List<Data>?): Double {
        return dataList
            ?.filter { it.method == "parking" }
            ?.sumOf { it.amount?.toDoubleOrNull() ?: 0.0 }
            ?: 0.0
    }


    fun getRFId(token:String, lang: String) {
        disposable.add(
            apiService.getCards(
                token,
                lang
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<RfIdInfo?>() {

                    override fun onSuccess(value: RfIdInfo) {
                        responseRFID.value = value
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        sendError(e)
                    }
                })
        )
    }

    /**
     * Uses postValue, so the update is queued to the main thread. Errors are only printed, with no
     * sendError call.
     */
    fun decodeData(token:String, payload: String) {
        disposable.add(
            apiService.decodeData(
                token,
                payload
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<DecodeData?>(){
                    override fun onSuccess(value: DecodeData) {
                        decodeDataCharge.postValue(value)
                    }

                    override fun onError(e: Throwable) {
                       e.printStackTrace()
                    }
                })

        )
    }


    /**
     * JSONObject throws on malformed input, and the exception reaches the caller. optString yields
     * an empty string when "action" is absent, which falls to the else branch. payLoad and
     * charging are set with setValue, so this must run on the main thread.
     */
    fun parseValue(jsonString: String) {
        val jsonObject = JSONObject(jsonString)
        val action = jsonObject.optString("action")

        when {
            // Status, connect and disconnect messages are parsed into SoketStatus first. Later
            // branches reuse that object and the raw JSONObject.
            action == "StatusNotification" || action == "Disconnect" || action =="Connect" -> {

                val socketStatus = Gson().fromJson(jsonString, SoketStatus::class.java)


                // Messages marked as coming from "WEB" are not published to payLoad, but the
                // branches below still run for them.
                if (socketStatus?.from != "WEB") {

                    payLoad.value = socketStatus
                }
                // A StatusNotification with a non-null top-level status is handled only here.
                // "SuspendedEV" reparses the same JSON as StopCharge; any other status does
                // nothing more.
                if (action == "StatusNotification" && !jsonObject.isNull("status")) {
                    val status = jsonObject.getString("status")
                    if (action == "StatusNotification" && status == "SuspendedEV") {
                        val charge = Gson().fromJson(jsonString, StopCharge::class.java)
                        stopCharge.postValue(charge)
                    }
                } else if (action == "StatusNotification" && socketStatus?.payload?.status == "Available") {
                    socketStatus.stopParking = true
                    _checkStation.value = socketStatus
                }else {
                    val context = application.applicationContext
                    val sharedPreference = SharedPreference(context)

                    // report the stop saved by stopChargeV2 once its wait has passed
                    val shouldStopTransaction  = sharedPreference.getValueBoolean(Constants.Sockets.STATION_STOPPED_TRANSACTION, false)
                    if (shouldStopTransaction == true && sharedPreference.hasTwentySecondsPassed(Constants.Sockets.STOPPED_STATION_TIME) == true) {
                        val name = sharedPreference.getValueString(Constants.Sockets.STOPPED_STATION_NAME)
                        stopCharge.postValue(StopCharge("StopTransaction", name))
                        // Clearing the saved entries ensures each recorded stop is reported at
                        // most once.
                        sharedPreference.clearStoppedTransactions()
                    }
                }

            }



            // The only case-insensitive match, so "metervalues" or "METERVALUES" also count as
            // meter values.
            action.toString().uppercase(Locale.ROOT)  == "MeterValues".uppercase(Locale.ROOT) -> {
                charging.value = Event(jsonString)
            }

            // Exact match only. The whole message is parsed as StopCharge and posted.
            action == "StopTransaction" -> {
                val charge = Gson().fromJson(jsonString, StopCharge::class.java)
                stopCharge.postValue(charge)
            }

            // Posts the raw JSON text instead of a parsed object, hence reservation's Any type.
            action == "ReserveNow" -> {
                reservation.postValue(jsonString)
            }
            else -> {
                val context = application.applicationContext
                val sharedPreference = SharedPreference(context)

                val shouldStopTransaction  = sharedPreference.getValueBoolean(Constants.Sockets.STATION_STOPPED_TRANSACTION, false)
                if (shouldStopTransaction == true && sharedPreference.hasTwentySecondsPassed(Constants.Sockets.STOPPED_STATION_TIME) == true) {
                    val name = sharedPreference.getValueString(Constants.Sockets.STOPPED_STATION_NAME)
                    stopCharge.postValue(StopCharge("StopTransaction", name))
                    sharedPreference.clearStoppedTransactions()
                }
            }
        }
    }



    /**
     * Runs on the IO dispatcher, sends the platform as the literal "android", and only prints
     * failures. The returned Job lets the caller wait for or cancel the request.
     */
    fun postNotification(tokenFireBase: String, userToken:String) = viewModelScope.launch (Dispatchers.IO){
        try {
            apiService.sendToken(
                tokenFireBase,
                "android",
                userToken
            )
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }







}
