/*
 * Connects a ChargeFragment to its data sources. When invoked with a coroutine scope, it launches
 * one coroutine per source, so each collector or observer runs on its own. Socket pin ids go to
 * verifyStation. Reservation data fills the fragment's station fields and then triggers
 * receiveReservation, and user-info state updates the stored user and the reservation view. The
 * two LiveData observers are bound to the fragment's view lifecycle, so invoke should run after
 * the view exists and on the main thread, as LiveData.observe requires.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belvatra.md.domain.model.share.ReservationData
import com.belvatra.md.domain.model.status.StatusStation
import com.belvatra.md.listener.service.AppDataService
import com.belvatra.md.ui.activity.MapActivity
import com.belvatra.md.until.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Starts the fragment's observers, each in its own coroutine of the given scope.
internal class ChargeFragmentObservers(
    private val fragment: ChargeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            AppDataService.socketStatus.collect { pinId ->
                fragment.verifyStation(pinId)
            }
        }

        scope.launch {
            var dataReservation: ReservationData?
            AppDataService.reservationData.collect {
                dataReservation = it
                // Null emissions are skipped, and station and stations are set before
                // receiveReservation so that it reads the new values.
                dataReservation?.let {
                    fragment.station = it.station
                    fragment.stations = it.stationsList
                    fragment.receiveReservation()
                }
            }
        }

        scope.launch {
            fragment.pinsViewModel.responseCancelReservation.observe(
                fragment.viewLifecycleOwner,
                LambdaObserver { response ->
                    if (response is StatusStation) {
                        // This runs in the fragment's lifecycleScope, so the socket send, the 1000
                        // ms pause and the pin and user refreshes happen in order and stop with
                        // the fragment.
                        fragment.lifecycleScope.launch {
                            (fragment.activity as MapActivity).sendMessageSocket(
                                response.jsonResponse.toString()
                            )
                            delay(1000)
                            (fragment.activity as MapActivity).refreshPin()
                            fragment.getInfoUser()
                        }
                    }
                }
            )
        }

        scope.launch {
            fragment.pinsViewModel.loading.observe(
                fragment.viewLifecycleOwner,
                LambdaObserver { isLoading ->
                    if (isLoading == true) fragment.binding?.includeLoader?.mLoader?.visibility = View.VISIBLE
                }
            )
        }

        scope.launch {
            fragment.logInViewModel.userInfoState.collectLatest { state ->
                val reservation = state?.reservation
                fragment.user?.let {
                    // A missing reservation is stored as "0", and the user is saved before the
                    // view is redrawn.
                    it.contact?.reservation = reservation ?: "0"
                    SharedPreference(fragment.requireContext()).saveUserInfo(it)
                    fragment.reservationView(it.contact)
                }
            }
        }
    }
}
