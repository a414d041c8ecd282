/*
 * Exposes the current user and the outcome of a card request as read-only state flows for the UI.
 * On construction it launches two coroutines in viewModelScope: one copies the stored user into
 * userInfo, the other reads that user's token, passes it to addCreditCards and turns each emitted
 * Result into a CreditCardsUiState.
 */
package com.belvatra.md.refill.webView.addInWebView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvatra.md.data.model.Result
import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.domain.model.UserInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddCreditCardViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val cardsRepository: ManageCardsRepository
) : ViewModel() {
    private val _userInfo: MutableStateFlow<UserInfo?> = MutableStateFlow(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo.asStateFlow()

    /**
     * Starts as Loading and keeps that value until the repository's flow emits its first Result.
     */
    private val _creditCardsUiState: MutableStateFlow<CreditCardsUiState> =
        MutableStateFlow(CreditCardsUiState.Loading)
    val creditCardUiState: StateFlow<CreditCardsUiState>
        get() = _creditCardsUiState.asStateFlow()

    init {
        fetchUserInfo()
        fetchCreditCards()
    }

    private fun fetchCreditCards() {
        viewModelScope.launch {
            // If no user is set yet, toString on the null token yields the text "null", and that
            // text is sent as the token.
            val token = userInfo.value?.token.toString()
            // Collection runs until the repository flow completes or viewModelScope is cancelled,
            // so every later emission replaces the previous UI state.
            cardsRepository.addCreditCards(token).collect {
                when (it) {
                    is Result.Success -> _creditCardsUiState.value =
                        CreditCardsUiState.Success(it.data)
                    is Result.Error -> _creditCardsUiState.value =
                        CreditCardsUiState.Error(it.errorMessage)
                }
            }
        }
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            _userInfo.value = userPreferences.user
        }
    }
}
