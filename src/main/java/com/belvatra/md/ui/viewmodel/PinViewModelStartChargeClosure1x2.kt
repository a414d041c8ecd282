package com.belvatra.md.ui.viewmodel

import com.belvatra.md.domain.model.status.StatusStation
import io.reactivex.observers.DisposableSingleObserver

class PinViewModelStartChargeClosure1x2 internal constructor(model: PinViewModel) :
    DisposableSingleObserver<StatusStation>() {
    private val model: PinViewModel

    init {
        this.model = model
    }

    override fun onSuccess(t: StatusStation) {
        model.responseStatusStation.value = t
    }

    override fun onError(e: Throwable) {
        model.loading.value = false
        model.sendError(e)
    }

}
