/*
 * Adapts a plain Kotlin function to LiveData's Observer, forwarding each value to it; equality and
 * hash code come from the wrapped function, so two wrappers of one function count as the same
 * observer in lookups.
 */
package com.belvatra.md.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer adapter that compares equal to any adapter wrapping the same function.
internal class MapActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
