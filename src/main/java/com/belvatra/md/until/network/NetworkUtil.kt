/*
 * Shows a no-internet dialog while the observed connectivity is false and removes it when
 * connectivity returns. After an offline spell it tells a Refreshable activity to reload.
 */
package com.belvatra.md.until.network

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.belvatra.md.ui.dialog.NoInternetDialogFragment
import com.belvatra.md.until.Constants

object NetworkUtil {
    fun observeNetworkConnectivity(
        activity: AppCompatActivity,
        owner: LifecycleOwner,
        networkLiveData: NetworkLiveData
    ) {
        // wasOffline is captured by the observer, so each call keeps its own flag. An initial true
        // does not trigger a refresh.
        var wasOffline = false
        networkLiveData.observe(owner) { isConnected ->
            val fragmentManager = activity.supportFragmentManager
            val dialog = fragmentManager.findFragmentByTag(Constants.TAG_DIALOG_NO_INTERNET)
            if (isConnected) {
                (dialog as? NoInternetDialogFragment)?.dismissAllowingStateLoss()
                if (wasOffline) (activity as? Refreshable)?.onRefreshData()
                wasOffline = false
            } else {
                // The tag lookup prevents a second dialog on repeated false values. No dialog is
                // shown once state is saved, because show would then throw.
                if (dialog == null && !fragmentManager.isStateSaved) {
                    NoInternetDialogFragment.newInstance()
                        .show(fragmentManager, Constants.TAG_DIALOG_NO_INTERNET)
                }
                wasOffline = true
            }
        }
    }
}
