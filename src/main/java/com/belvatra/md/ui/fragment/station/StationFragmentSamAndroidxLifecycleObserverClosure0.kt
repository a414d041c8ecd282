/*
 * Adapts a Kotlin function to a lifecycle Observer and forwards each onChanged value to it;
 * FunctionAdapter exposes the function so comparisons can look through the wrapper.
 */
package com.belvatra.md.ui.fragment.station

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StationFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (it: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Matches equals, so two wrappers of one function hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
