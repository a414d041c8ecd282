/*
 * Keeps a charging fragment in step with three flows: charge data, stop-charge responses and a
 * global stop-charging flag. Invoking it with a scope launches one collector per flow, each
 * running until that scope is cancelled. The collectors change the fragment's loader view,
 * hideLoaderJob and isInitialDataLoaded directly.
 */
package com.belvatra.md.ui.fragment.chargeStation

import android.view.View
import android.widget.Toast
import com.belvatra.md.common.contract.RefillActivityContract
import com.belvatra.md.listener.service.AppDataService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ChargingFragmentV2Observers(
    private val fragment: ChargingFragmentV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            fragment.shareViewModel.chargeData.collect { value ->
                fragment.setData(value)
                if (!fragment.isInitialDataLoaded && value != null) {
                    // Cancelling the earlier job restarts the 800 ms countdown for each non-null
                    // value that arrives before loading is marked done. For example, values at 0
                    // ms and 500 ms hide the loader at 1300 ms.
                    fragment.hideLoaderJob?.cancel()
                    // Hide the loader shortly after the first charge data arrives
                    fragment.hideLoaderJob = launch {
                        delay(800)
                        fragment.binding.includeLoader.mLoader.visibility = View.GONE
                        fragment.isInitialDataLoaded = true
                    }
                }
            }
        }
        scope.launch {
            fragment.pinsViewModel.responseStopCharge2.collect { value ->
                when {
                    // Any status other than "fail", including a null status, counts as success. A
                    // null from value gives the text "null".
                    value != null && value.status != "fail" -> {
                        fragment.saveStopTransaction(fragment.status?.response?.from.toString())
                        Timber.d("Sended StopTransaction -> ${value.jsonResponse}")
                    }

                    // A null value reaches neither branch and is ignored.
                    value != null -> {
                        Toast.makeText(fragment.activity, value.error.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        scope.launch {
            AppDataService.stopCharging.collect { value ->
                if (value) {
                    (fragment.activity as? RefillActivityContract)?.navigateToHome()
                    // Resetting the flag means each true value is handled once. The false value
                    // this emits fails the check above and does nothing.
                    AppDataService.updateStopCharge(false)
                    fragment.binding.includeLoader.mLoader.visibility = View.GONE
                }
            }
        }
    }
}
