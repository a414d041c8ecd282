/*
 * Holds the phone-number entry state for a screen and checks the number against a remote service.
 * setNumberPhone and setCountry update state flows the UI observes, and setCountry maps the two
 * known country names to dialing prefixes. checkAccount raises the loader flag, runs the request
 * on an IO thread, then on the main thread lowers the flag and reports the result through the
 * callback as Success or Fail. Pending requests sit in a CompositeDisposable that cancelRequest
 * and onCleared dispose.
 */
package com.belvatra.md.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belvatra.md.data.network.APIService
import com.belvatra.md.domain.model.status.mail.StatusMail
import com.belvatra.md.domain.model.status.mail.ValidationMail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CheckNumberPhoneViewModel(application: Application): AndroidViewModel(application) {

    companion object{
        const val VALUE_MD = "Moldova"
        const val VALUE_RO = "Romania"
    }

    private val apiService = APIService.create(application.applicationContext)
    private var disposable = CompositeDisposable()

    private val _numberPhone = MutableStateFlow("")
    val numberPhone: StateFlow<String> = _numberPhone

    /**
     * Starts at +373, the same prefix setCountry assigns for VALUE_MD.
     */
    private val _codeCountry = MutableStateFlow("+373")
    val codeCountry: StateFlow<String> = _codeCountry

    private val _validateNrPhone = MutableStateFlow(false)
    val validateNrPhone: StateFlow<Boolean> = _validateNrPhone

    private val _loader = MutableStateFlow(false)
    val loader: StateFlow<Boolean> = _loader

    private fun generateCountryCode(){

    }

    fun setNumberPhone(phone:String?){
        _numberPhone.value = phone ?: ""
    }

    /**
     * Example: "Romania" gives +40, while null or any other name leaves the current code
     * unchanged.
     */
    fun setCountry(country: String?){
        if(country == VALUE_MD){
            _codeCountry.value = "+373"
        }else if(country == VALUE_RO){
            _codeCountry.value = "+40"
        }
    }

    fun checkAccount(nrPhone:String,lang:String,status: (StatusMail) -> Unit){
        _loader.value = true
        disposable.add(apiService
            .checkPhone(nrPhone,lang)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object :
                DisposableSingleObserver<ValidationMail>(){
                    override fun onSuccess(response: ValidationMail) {
                        _loader.value = false
                        // A code of 0 is treated as failure and passes the error text; any other
                        // code counts as success and passes the success text.
                        response.code.also {
                            if (it == 0) status(StatusMail.Fail(response.error.toString()))
                            else status(StatusMail.Success(response.success.toString()))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Any error from the request is reported as Fail with the exception
                        // message.
                        status(StatusMail.Fail(e.message.toString()))
                        _loader.value = false
                    }

                },
            ))
    }

    fun cancelRequest(){
        disposable.clear()
        // A fresh container is assigned so that later checkAccount calls add to a new one.
        disposable = CompositeDisposable()
    }

    override fun onCleared() {
        // Disposing here stops a pending request from calling back after the ViewModel is gone.
        cancelRequest()
        super.onCleared()
    }

}
