/*
 * Maps each refill result from a flow onto the view model's refill state in the same way as
 * MiaRefillResultCollector, overwriting the previous value.
 */
package com.belvatra.md.refill.chargeAccount

import com.belvatra.md.data.model.Result
import com.belvatra.md.domain.model.RefillAccount
import kotlinx.coroutines.flow.FlowCollector

internal class RefillResultCollector(
    private val viewModel: RefillAccountViewModel
): FlowCollector<Result<RefillAccount>> {

    override suspend fun emit(result: Result<RefillAccount>) {
        when (result) {
            is Result.Error -> {
                // The message text is wrapped in an Exception to fit UIState.Error, which takes a
                // Throwable.
                viewModel._refillState.value =
                    UIState.Error(Exception(result.errorMessage))
            }

            is Result.Success -> {
                viewModel._refillState.value =
                    UIState.Success(result.data)
            }
        }
    }
}
