/*
 * Collects a boolean flow and shows the activity's rvIndicator when true, setting it GONE when
 * false.
 */
package com.belvatra.md.ui.activity

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class MainLoaderIndicatorCollector(
    private val mapActivity: MapActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        mapActivity.binding.rvIndicator.visibility = if (value) View.VISIBLE else View.GONE
    }
}
