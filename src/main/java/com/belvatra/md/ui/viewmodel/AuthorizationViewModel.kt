/*
 * Runs the login, password-recovery, profile-edit, password-edit, car-model and credit-card
 * requests through apiService and publishes each result in a LiveData or StateFlow that screens
 * observe. Each RxJava request goes into one CompositeDisposable, so cancelRequest and onCleared
 * can drop all pending responses at once. A login started with checkLink other than false goes on
 * to checkBaseUrl. That call stores the returned API and socket addresses in SharedPreference
 * before the user reaches logInData. The stored base card is checked against the server's card
 * list and exposed through numberCard, where "_" means no card.
 */
package com.belvatra.md.ui.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvatra.md.R
import com.belvatra.md.data.network.APIService
import com.belvatra.md.data.network.maper.toCreditCards
import com.belvatra.md.domain.model.Country
import com.belvatra.md.domain.model.ModelCar
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.domain.model.network.ResponseAPI
import com.belvatra.md.domain.model.network.ResponseListCreditCards
import com.belvatra.md.domain.model.profile.ReturnObjectEdit
import com.belvatra.md.domain.model.status.mail.StatusContact
import com.belvatra.md.domain.model.user.Contact
import com.belvatra.md.domain.model.user.InfoUser
import com.belvatra.md.domain.model.user.ResponseConfirm
import com.belvatra.md.until.SharedPreference
import com.belvatra.md.until.TAG_DEVICE_TOKEN
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException

class AuthorizationViewModel(application: Application) : AndroidViewModel(application) {
    private val sharePreference = SharedPreference(application)
    /**
     * Read once when the view model is built, so a user stored later is not seen by
     * getListCreditCard.
     */
    private val user : InfoUser? = sharePreference.getUser()
    internal val apiService = APIService.Factory.create(application.applicationContext)
    /**
     * Declared var because cancelRequest replaces it with a fresh container.
     */
    private var disposable = CompositeDisposable()
    private val modelCarData = MutableLiveData<ModelCar>()
    private val registerData =  MutableLiveData<JsonObject>()
    internal val logInData =  MutableLiveData<InfoUser>()
    private val confirmData = MutableLiveData<ResponseConfirm>()
    /**
     * Set true when recoverPass or editUser starts, and false on both success and error; the other
     * requests leave it untouched.
     */
    private val loaderData = MutableLiveData<Boolean>()
    val load: LiveData<Boolean>
        get() {
            return loaderData
        }
    fun responseModelCar(): LiveData<ModelCar> {
        return modelCarData
    }

    fun responseRegister(): LiveData<JsonObject> {
        return registerData
    }


    fun responseLogIn(): LiveData<InfoUser> {
        return logInData
    }


    fun responseConfirm(): LiveData<ResponseConfirm> {
        return confirmData
    }

    companion object {
        const val VALUE_MD = "Moldova"
        const val VALUE_RO = "Romania"
    }
        /**
         * Filled once in init; no other method here changes it.
         */
        private var _country = MutableStateFlow<List<Country>>(emptyList())
        val country: StateFlow<List<Country>>
            get() = _country

    init {
        _country.value = generateCountryList()
    }
        /**
         * Returns two entries in fixed order, Moldova then Romania, each with its display-name
         * resource and dialing prefix.
         */
        private fun generateCountryList(): MutableList<Country> {
            val countryList : MutableList<Country> = mutableListOf()
                Country(
                    VALUE_MD,
                    R.string.city_md,
                    "+373"
                ).apply { countryList.add(this) }
                Country(
                    VALUE_RO,
                    R.string.city_ro,
                    "+40"
                ).apply { countryList.add(this) }
            return countryList
        }

    /**
     * Null means no edit result is pending; cancelRequest resets it so a new collector does not
     * see the previous result again.
     */
    private var _responseEdit = MutableStateFlow<ReturnObjectEdit?>(null)
    val responseEdit: StateFlow<ReturnObjectEdit?>
        get() = _responseEdit

    /**
     * Disposing the pending subscriptions means their onSuccess and onError callbacks never run,
     * so neither the LiveData nor loaderData is updated for them.
     */
    fun cancelRequest(){
        disposable.clear()
        disposable =  CompositeDisposable()
        _responseEdit.value = null
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }
    fun getModelCar(){
        // Work runs on the IO scheduler, and the result is observed on the main thread because
        // LiveData.value may only be set there; every Rx request below follows this pattern. On
        // error the trace is only printed, so modelCarData keeps its last value.
        disposable.add(
            apiService.getModelCar()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ModelCar>() {
                override fun onSuccess(t: ModelCar) {
                    modelCarData.value = t
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

            })
        )
    }

    /**
     * Written only by getInfoUser, and only when the response is successful.
     */
    private val _userInfoState = MutableStateFlow<Contact?>(null)
    val userInfoState: StateFlow<Contact?>
        get() = _userInfoState

    /**
     * "_" stands for no base card; checkAndUpdateBaseCard and getInfoFromMemory both fall back to
     * it.
     */
    private var _numberCard = MutableStateFlow("_")
    val numberCard: StateFlow<String>
        get() = _numberCard.asStateFlow()

    fun getListCreditCard(){
        // Uses the token captured at construction; if the user or token is null, Kotlin's toString
        // sends the text "null".
        disposable.add(apiService.getListCreditCard(user?.token.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseListCreditCards>() {
                override fun onSuccess(listCard: ResponseListCreditCards) {
                    val cards = listCard.toCreditCards()
                    checkAndUpdateBaseCard(cards)

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            }))
    }

    // Keeps the stored base card if it is still present, otherwise falls back to the first card or clears it.
    private fun checkAndUpdateBaseCard(cards: List<CreditCard>) {
        val memoryCard = sharePreference.getBaseCard()
        // For example, with stored "1111" and server cards [1111, 2222], 1111 is kept. With [2222,
        // 3333], 2222 becomes the base card and is saved. With an empty list, the stored key is
        // removed and "_" is emitted.
        if (memoryCard != "") {
            if (cards.any{ it.numberCard == memoryCard }) {
                val foundCard = cards.first { it.numberCard == memoryCard }
                val number = foundCard.numberCard
                sharePreference.saveBaseCard(number)
                _numberCard.value = number
            } else if (cards.isNotEmpty()){
                val newBaseNumber = cards.first().numberCard
                sharePreference.saveBaseCard(newBaseNumber)
                _numberCard.value = newBaseNumber
            } else {
                sharePreference.removeValue("belvaTra_baseCard")
                _numberCard.value = "_"
            }
        } else {
            // With nothing stored, an empty list only emits "_" and does not touch preferences.
            if (cards.isNotEmpty()) {
                val newBaseNumber = cards.first().numberCard
                sharePreference.saveBaseCard(newBaseNumber)
                _numberCard.value = newBaseNumber
            } else {
                _numberCard.value = "_"
            }
        }
    }

    /**
     * The JSON reply is posted to registerData, which callers read through responseRegister;
     * errors post nothing there.
     */
    fun recoverPass(mail: String, lang: String = "ro"){
        loaderData.value = true
        disposable.add(
            apiService.restorePass(mail, lang)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<JsonObject>() {
                override fun onSuccess(t: JsonObject) {
                    registerData.value = t
                    loaderData.value = false
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loaderData.value = false
                }
            })
        )
    }

    /**
     * The reply goes to responseEdit rather than a LiveData, so screens collect it as a StateFlow.
     */
    fun editUser(param : Map<String, String>){
        loaderData.value = true
        disposable.add(apiService.editUser(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ReturnObjectEdit>() {
                override fun onSuccess(t: ReturnObjectEdit) {
                    _responseEdit.value = t
                    loaderData.value = false
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loaderData.value = false
                }
            })
        )
    }
    /**
     * Launched in its own IO CoroutineScope instead of viewModelScope, so cancelRequest and
     * onCleared do not stop it. A null context sends an empty device token. Failures are only
     * printed, and the returned Job is the caller's only handle.
     */
    fun deleteNotification(context: Context?, userToken : String) = CoroutineScope(Dispatchers.IO).launch {
        val deviceToken = if(context!=null)SharedPreference(context).getValueString(TAG_DEVICE_TOKEN) else ""
        try {
            apiService.deleteNotification(deviceToken.toString(), userToken)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    fun editPassword(param : Map<String, String>){
        disposable.add(apiService.editPassword(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<InfoUser>() {
                override fun onSuccess(t: InfoUser) {
                    logInData.value = t
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Failure is posted as an InfoUser with status "fail" and the exception
                    // message, so observers of logInData receive a value instead of null.
                    logInData.value = InfoUser(null, status = "fail", token = "", error = e.message)
                }

            })
        )
    }
    /**
     * Only checkLink exactly false posts the user directly; true or null sends the token through
     * checkBaseUrl first.
     */
    fun logIn(param : Map<String, String>, checkLink: Boolean? = false) {
        disposable.add(apiService.logIn(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<InfoUser>() {
                override fun onSuccess(t: InfoUser) {
                    if (checkLink == false) logInData.value = t else {
                        checkBaseUrl(t.token, t)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Null in logInData is how a failed login reaches observers.
                    logInData.value = null
                }
            })
        )
    }
    /**
     * Each of these four helpers opens a new SharedPreference on the application context and reads
     * or writes a single value.
     */
    private fun getCurrentUrl(): String? {
        val sharePref = SharedPreference(getApplication<Application>().applicationContext)
        return sharePref.getBaseURL()
    }

    private fun getCurrentSocketUrl(): String? {
        val sharePref = SharedPreference(getApplication<Application>().applicationContext)
        return sharePref.getSocketURL()
    }
    private fun saveBaseUrl( url :String) {
        val sharePref = SharedPreference(getApplication<Application>().applicationContext)
        sharePref.saveBaseURL(url)
    }
    private fun saveSocketUrl( url :String) {
        val sharePref = SharedPreference(getApplication<Application>().applicationContext)
        sharePref.saveSocketURL(url)
    }
    internal fun checkBaseUrl( token : String?,user : InfoUser) {
        disposable.add(apiService.checkBaseURL(token.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<ResponseAPI>() {
                override fun onSuccess(api: ResponseAPI) {
                    // The API host is wrapped with an https scheme and a trailing slash, so it can
                    // be compared with the stored base URL in the same form.
                    val url = "https://${api.apiUrl}/"
                    val socketUrl = api.wsUrl
                    println("current url== ${getCurrentUrl()} || socketUrl = ${getCurrentSocketUrl()}")
                    println("new url== $url || new socket= $socketUrl")
                    // Saves only when the server sent a non-empty host and the built URL differs
                    // from the stored one. A null apiUrl fails the check, so its built text is
                    // never stored.
                    if (api.apiUrl?.isNotEmpty() == true && url != getCurrentUrl()) saveBaseUrl(url)
                    if (socketUrl?.isNotEmpty() == true && socketUrl != getCurrentSocketUrl()) socketUrl?.let {
                        saveSocketUrl(it)
                    }
                    // Posted only after both addresses have been handled, so the user reaches
                    // observers after any new URLs are saved.
                    logInData.value = user
                }
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Failure here posts null even though the login call itself succeeded, so
                    // observers treat it as a failed login.
                    logInData.value = null
                }

            })
        )
    }
   /**
    * Runs in viewModelScope, so it is cancelled when the view model is cleared. A non-successful
    * response or a thrown exception leaves userInfoState unchanged.
    */
   fun getInfoUser(token: String?, lang: String)  =
     viewModelScope.launch {
        try {
            val result =  apiService.getUserInfo(token.toString(), lang)
            if (result.isSuccessful) {
                _userInfoState.value = result.body()?.contact
            }
        } catch (e: HttpException) {
            StatusContact.FailException(e.message())
        } catch (e: Throwable) {
            StatusContact.FailException(e.message)
        }
    }
    /**
     * Shows the stored card without asking the server; a null or empty stored value becomes "_".
     */
    fun getInfoFromMemory() {
        val memoryCard = sharePreference.getBaseCard()
        if (memoryCard == "") {
            _numberCard.value = "_"
        } else _numberCard.value = memoryCard ?: "_"
    }
}
