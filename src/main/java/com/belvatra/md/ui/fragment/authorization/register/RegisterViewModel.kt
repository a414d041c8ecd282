/*
 * Backs a registration screen: it builds a fixed two-country list, loads the car vendor and model
 * catalogue once on creation, checks an email and phone together, and submits the registration
 * form. Results reach the screen through LiveData (catalogue, registration reply, loading flag)
 * and StateFlow (countries, selected positions, phone text). The catalogue and registration
 * requests run on RxJava and are held in one CompositeDisposable that cancelRequest and onCleared
 * empty, while checkAccount runs as a coroutine in viewModelScope. getVendorId and getModelCarId
 * read the positions stored by the select setters against the loaded catalogue, so the catalogue
 * must have arrived and the setters must have run first.
 */
package com.belvatra.md.ui.fragment.authorization.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvatra.md.R
import com.belvatra.md.data.network.APIService
import com.belvatra.md.domain.model.Country
import com.belvatra.md.domain.model.ModelCar
import com.belvatra.md.domain.model.status.mail.StatusContact
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class RegisterViewModel(application: Application) : AndroidViewModel(application) {
    val apiService: APIService = APIService.create(application.applicationContext)

    /**
     * Holds the subscriptions from getModelCar and registerUser; cancelRequest clears it and swaps
     * in a fresh instance, which onCleared also triggers.
     */
    private var disposable = CompositeDisposable()
    private val responseModelCar = MutableLiveData<ModelCar>()
    private val responseRegister = MutableLiveData<JsonObject>()
    private val loader = MutableLiveData<Boolean>()

    private val _country = MutableStateFlow<List<Country>>(listOf())
    val country: StateFlow<List<Country>> = _country

    private val _validateNrPhone = MutableStateFlow(false)
    val validateNrPhone: StateFlow<Boolean> = _validateNrPhone

    private val _selectPositionCountry = MutableStateFlow(0)
    val selectPositionCountry: StateFlow<Int> = _selectPositionCountry

    private val _selectPositionModelCar = MutableStateFlow(0)
    val selectPositionModelCar: StateFlow<Int> = _selectPositionModelCar

    private val _selectPositionVendor = MutableStateFlow(0)
    val selectPositionVendor: StateFlow<Int> = _selectPositionVendor

    private val _nrPhone = MutableStateFlow("")
    val nrPhone: StateFlow<String> = _nrPhone

    init {
        _country.value = generateCountryList()
        getModelCar()
    }

    /**
     * Returns an empty string when the model position is 0, the catalogue has not loaded, or its
     * vendor list is null or empty; otherwise, for model position 2 and vendor position 0, it
     * returns the id of models[0] of vendors[1], and a null id along that chain also gives an
     * empty string.
     */
    fun getModelCarId(): String {
        val position = selectPositionModelCar.value > 0
        val notListNull = responseModelCar.value != null
        val notListEmpty = responseModelCar.value?.vendors.isNullOrEmpty().not()

        if (position && notListEmpty && notListNull) {
            // Position 0 means nothing selected, so vendors are offset by one
            val pos = responseModelCar.value?.vendors?.get(selectPositionModelCar.value - 1)
                ?.models?.get(selectPositionVendor.value)?.id
            return pos ?: String()
        }

        return String()
    }

    /**
     * Uses the same guard as getModelCarId; with model position 3 it returns vendors[2].id, or an
     * empty string if that id is null.
     */
    fun getVendorId(): String {
        val position = selectPositionModelCar.value > 0
        val notListNull = responseModelCar.value != null
        val notListEmpty = responseModelCar.value?.vendors.isNullOrEmpty().not()

        if (position && notListEmpty && notListNull) {
            val pos = responseModelCar.value?.vendors?.get(selectPositionModelCar.value - 1)?.id
            return pos ?: String()
        }

        return String()
    }

    fun setNrPhone(nrPhone: String?) {
        // A null argument is stored as the text "null", since Kotlin's toString on a nullable
        // value returns that string.
        _nrPhone.value = nrPhone.toString()
    }

    fun responseModelCar(): LiveData<ModelCar> {
        return responseModelCar
    }

    fun getLoad(): LiveData<Boolean> {
        return loader
    }

    fun responseRegister(): LiveData<JsonObject> {
        return responseRegister
    }

    /**
     * Moldova comes first and Romania second, with the last argument set to 1 and 2 respectively.
     */
    private fun generateCountryList() = listOf(
        Country(VALUE_MD, R.string.city_md, VALUE_CODE_MD, 1),
        Country(VALUE_RO, R.string.city_ro, VALUE_CODE_RO, 2),
    )

    fun cancelRequest() {
        disposable.clear()
        disposable = CompositeDisposable()
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    /**
     * Runs once from init; a failure only prints the stack trace, so responseModelCar stays empty
     * and both id getters keep returning empty strings.
     */
    private fun getModelCar() {
        disposable.add(
            apiService.getModelCar().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<ModelCar?>() {
                    override fun onSuccess(t: ModelCar) {
                        responseModelCar.value = t
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Returns the launched Job; the loader is set true at the start and set false again on every
     * outcome, including both exception paths.
     */
    fun checkAccount(mail: String, phone: String, lang: String, status: (StatusContact) -> Unit) =
        viewModelScope.launch {
            loader.value = true
            try {
                // Both checks run concurrently and awaitAll keeps their order, so index 0 is the
                // mail reply and index 1 the phone reply.
                val responses = awaitAll(
                    async { apiService.checkMail1(mail, lang) },
                    async { apiService.checkPhone1(phone, lang) }
                )
                // The mail reply is tested first, so if both calls failed, the mail response
                // supplies the HttpException.
                responses.firstOrNull { !it.isSuccessful }?.let { throw HttpException(it) }

                val checkMail = responses[0].body()
                val checkPhone = responses[1].body()

                when {
                    // A code of 0 in either body counts as a rejection, and both error texts are
                    // passed on so the screen can show each field's message.
                    checkMail?.code?.equals(0) == true || checkPhone?.code?.equals(0) == true -> {
                        status(
                            StatusContact.Fail(
                                msgMail = checkMail?.error,
                                currentMail = mail,
                                currentPhone = phone,
                                msgPhone = checkPhone?.error
                            )
                        )
                        loader.value = false
                    }

                    // Reached whenever the first branch is false, because then neither code equals
                    // 0; a null body or null code also ends up here.
                    checkMail?.code != 0 || checkPhone?.code != 0 -> {
                        status(
                            StatusContact.Success(
                                msgPhone = checkPhone?.success + "\n" + phone,
                                msgMail = checkMail?.success + "\n" + mail,
                                nrPhone = phone,
                                true
                            )
                        )
                        loader.value = false
                    }
                }
            } catch (e: HttpException) {
                // For HttpException, message() gives the HTTP status message, while other
                // throwables pass their own message, which may be null.
                status(StatusContact.FailException(e.message()))
                loader.value = false
            } catch (e: Throwable) {
                status(StatusContact.FailException(e.message))
                loader.value = false
            }
        }

    fun setSelectCountry(selectedPos: Int) {
        _selectPositionCountry.value = selectedPos
    }

    fun setSelectModel(selectedPos: Int) {
        _selectPositionModelCar.value = selectedPos
    }

    fun setSelectVendor(selectedPos: Int) {
        _selectPositionVendor.value = selectedPos
    }

    /**
     * The reply goes into responseRegister on success and on failure alike, so observers read a
     * single LiveData and tell the two apart by the "error" property.
     */
    fun registerUser(param: MutableMap<String, String>) {
        loader.value = true
        disposable.add(
            apiService.registerUser(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<JsonObject?>() {
                    override fun onSuccess(t: JsonObject) {
                        responseRegister.value = t
                        loader.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // The error object holds only the exception's message under "error", and a
                        // null message is passed through to addProperty as is.
                        responseRegister.value = JsonObject().apply { addProperty("error", e.message) }
                        loader.value = false
                    }
                })
        )
    }

    /**
     * The country names and dial codes feed generateCountryList; the KEY_ constants name form
     * fields, and none of them is read in this class.
     */
    companion object {
        const val VALUE_RO = "Romania"
        const val VALUE_MD = "Moldova"

        const val VALUE_CODE_MD = "+373"
        const val VALUE_CODE_RO = "+40"

        const val KEY_LANG = "lang"
        const val KEY_NAME_USER = "name"
        const val KEY_COUNTRY = "country"
        const val KEY_PHONE = "phone"
        const val KEY_EMAIL_USER = "email"
        const val KEY_AUTO_VENDOR = "auto_vendor"
        const val KEY_AUTO_MODEL = "auto_model"
        const val KEY_AUTO_NUMBER = "auto_number"
        const val KEY_PWD = "password"
        const val KEY_CONFIRM = "check_password"
    }
}
