/*
 * Takes a station status from a Single and writes it into PinViewModel's responseStatusStation; on
 * error it clears the loading flag and passes the throwable to sendError.
 */
package com.belvatra.md.ui.viewmodel

import com.belvatra.md.domain.model.status.StatusStation
import io.reactivex.observers.DisposableSingleObserver

class StartChargeObserver internal constructor(private val model: PinViewModel) :
    DisposableSingleObserver<StatusStation>() {

    override fun onSuccess(t: StatusStation) {
        model.responseStatusStation.value = t
    }

    override fun onError(e: Throwable) {
        model.loading.value = false
        model.sendError(e)
    }

}
