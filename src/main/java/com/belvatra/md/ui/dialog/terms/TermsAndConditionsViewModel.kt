/*
 * Fetches terms text through APIService on an IO thread, handles the result on the main thread,
 * and publishes it, together with a loading flag, as read-only StateFlows. Each call to
 * getPrivacyForRegister adds one subscription to a shared CompositeDisposable, which onCleared
 * clears.
 */
package com.belvatra.md.ui.dialog.terms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.belvatra.md.data.network.APIService
import com.belvatra.md.domain.model.terms.TermsAndCondition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TermsAndConditionsViewModel(application: Application) :
    AndroidViewModel(application) {

    private val apiService = APIService.create(application.applicationContext)
    private var disposable = CompositeDisposable()

    private val _termsAndPrivacy = MutableStateFlow("")
    val termsAndPrivacy: StateFlow<String> = _termsAndPrivacy

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * The country "Moldova" sends id 1, and any other value, including an empty one, sends id 2.
     * The language defaults to "ro". loading stays true until one of the two callbacks runs.
     */
    fun getPrivacyForRegister(country: String, language: String = "ro") {
        _loading.value = true
        disposable.add(
            apiService.getPrivacy(
                if (country == "Moldova") 1 else 2,
                language
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<TermsAndCondition>() {
                    override fun onSuccess(terms: TermsAndCondition) {
                        // A null termsOfServiceInfo becomes an empty string, so the flow always
                        // holds a String.
                        _termsAndPrivacy.value = terms.termsOfServiceInfo.orEmpty()
                        _loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // On failure the error text takes the place of the terms, so one flow
                        // carries either the content or the failure message.
                        _termsAndPrivacy.value = e.message.toString()
                        _loading.value = false
                    }
                })
        )


    }

    override fun onCleared() {
        // Clearing disposes any pending request, so no callback writes to the flows after the
        // ViewModel is cleared.
        disposable.clear()
        super.onCleared()
    }
}
