/*
 * Loads contact details through an RxJava Single and exposes them as StateFlows that the fragment
 * collects. getContacts does the network work on the io scheduler, delivers the result on the main
 * thread, and stores it in contacts; loader is cleared on both success and error. Each
 * subscription is added to a CompositeDisposable that is cleared in onCleared.
 */
package com.belvatra.md.ui.fragment.contacts

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.belvatra.md.data.network.APIService
import com.belvatra.md.domain.model.contacts.Contacts

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ContactsViewModel(app: Application) : AndroidViewModel(app) {

    private val apiService = APIService.create(app.applicationContext)
    /**
     * A var because cancelRequest disposes the pending calls and swaps in a fresh container.
     */
    private var disposable = CompositeDisposable()

    private val _contacts: MutableStateFlow<Contacts?> = MutableStateFlow(null)
    val contacts: StateFlow<Contacts?> = _contacts

    /**
     * Starts true so the UI counts as loading before the first request finishes.
     */
    private val _loader = MutableStateFlow(true)
    val loader: StateFlow<Boolean> = _loader

    fun cancelRequest() {
        disposable.clear()
        disposable = CompositeDisposable()
    }

    override fun onCleared() {
        cancelRequest()
        super.onCleared()
    }

    fun getContacts(token:String, lang:String){
        _loader.value = true
        disposable.add(
            apiService.getContacts(token, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Contacts>() {
                    override fun onSuccess(t: Contacts) {
                        // observeOn delivers this on the main thread, so both flows are written
                        // from there.
                        _contacts.value = t
                        _loader.value = false
                    }

                    // A failure leaves contacts unchanged, which means null on the first load, and
                    // only ends loading.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        _loader.value = false
                    }

                })
        )
    }
}
