/*
 * Feeds add-card results from a flow into the view model's credit-card UI state, and each emission
 * replaces the previous value. An Error keeps only the message text, while a Success passes the
 * returned card data through unchanged.
 */
package com.belvatra.md.refill.chargeAccount

import com.belvatra.md.data.model.Result
import com.belvatra.md.model.creditCards.PostCard
import com.belvatra.md.refill.webView.addInWebView.CreditCardsUiState
import kotlinx.coroutines.flow.FlowCollector

internal class AddCreditCardResultCollector(
    private val viewModel: RefillAccountViewModel
): FlowCollector<Result<PostCard>> {

    override suspend fun emit(result: Result<PostCard>) {
        when(result){
            is Result.Error -> {
                viewModel._creditCardsUiState.value =
                    CreditCardsUiState.Error(result.errorMessage)
            }
            is Result.Success -> {
                viewModel._creditCardsUiState.value =
                    CreditCardsUiState.Success(result.data)
            }
        }
    }
}
