/*
 * Holds the state of a refill request. The amount comes from saved navigation state, and user info
 * is loaded once at creation. miaRefill queries the repository and maps each result onto
 * refillState, and resetState returns that state to null. Because user info loads asynchronously,
 * a refill started before loading finishes uses an empty token and the language "ro".
 */
package com.belvatra.md.refill.mia.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.data.model.Result
import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.UserInfo
import com.belvatra.md.refill.chargeAccount.UIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class MiaViewModel
@Inject constructor(
    private val userPreferences: UserPreferences,
    private val repository: ManageCardsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // Same key as the AMOUNT route argument; null when the entry has no such argument.
    val amount: String? = savedStateHandle["amount"]

    private val _userInfo = MutableStateFlow<UserInfo?>(null)

    // Null means no request has started yet, or the state was reset.
    private val _refillState = MutableStateFlow<UIState<RefillAccount>?>(null)
    val refillState: StateFlow<UIState<RefillAccount>?> = _refillState.asStateFlow()

    init {
        viewModelScope.launch { _userInfo.value = userPreferences.user }
    }

    // Each call launches a new coroutine and does not cancel earlier ones. The returned Job lets a
    // caller wait for or cancel the request.
    internal fun miaRefill(): Job = viewModelScope.launch {

        // Из строки "100 MDL" получаем 100
        val amount = amount?.split(" ")?.get(0)

        // Loading is published before collection starts, so observers see progress until the first
        // result arrives.
        _refillState.value = UIState.Loading

        val token = _userInfo.value?.token ?: ""
        val lang = _userInfo.value?.lang ?: "ro"

        // The amount keeps only the text before the first space, so "100 MDL" becomes "100". A
        // null amount is sent as an empty string.
        repository
            .getMiaRefill(token, lang, amount.orEmpty())
            .collect { result: Result<RefillAccount> ->
                when (result) {
                    is Result.Success -> _refillState.value = UIState.Success(result.data)

                    is Result.Error -> _refillState.value =
                        UIState.Error(Exception(result.errorMessage))

                }
            }
    }


    fun resetState() {
        // Observers then see null, the same as before any request.
        _refillState.value = null
    }

}
