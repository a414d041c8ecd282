/*
 * Wraps a function as a LiveData Observer. Equality and hash code follow the wrapped function, so
 * two wrappers of one function are equal.
 */
package com.belvatra.md.ui.fragment.chargeStation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LambdaObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Anything that is not both an Observer and a FunctionAdapter is unequal, even a wrapper
     * holding the same function.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
