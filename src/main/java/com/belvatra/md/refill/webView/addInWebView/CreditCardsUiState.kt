/*
 * States of loading the card page: None and Loading carry nothing, Success a PostCard, Error text.
 */
package com.belvatra.md.refill.webView.addInWebView

import com.belvatra.md.model.creditCards.PostCard

sealed interface CreditCardsUiState {
    data object None : CreditCardsUiState
    data object Loading : CreditCardsUiState
    data class Success(val data: PostCard) : CreditCardsUiState
    data class Error(val message: String) : CreditCardsUiState
}
