/*
 * Runs collect for each value of a StateFlow only while the activity is STARTED, stopping on stop
 * and restarting with the current value on start. Each call adds one more collector, so call it
 * once per flow.
 */
package com.belvatra.md.until

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun <T> AppCompatActivity.observeStateFlow(
    flow: StateFlow<T>,
    collect: (T) -> Unit,
) {
    this.lifecycleScope.launch {
        this@observeStateFlow.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value ->
                collect(value)
            }
        }
    }
}
