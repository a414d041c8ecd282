/*
 * Loads the stored user and that user's saved payment cards, and exposes the card list, delete
 * progress, dialog content, refresh flag and primary card id as state flows for the UI. The
 * constructor starts both loads. The cached user supplies the token for every repository call. A
 * delete removes the card from the loaded list locally rather than fetching the list again. The UI
 * calls resetData after it has handled a delete result or dialog.
 */
package com.belvatra.md.refill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.data.model.Result
import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.designsystem.components.dialog.ActionDialog
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.domain.model.UserInfo
import com.belvatra.md.domain.model.creditCards.CreditCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class RefillViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val repository: ManageCardsRepository,
) : ViewModel() {

    /**
     * Cached user, filled by fetchUserInfo; it supplies the request token and is the base that
     * savePrimaryCard copies before saving.
     */
    private val _userInfo = MutableStateFlow<UserInfo?>(null)

    /**
     * Starts as Loading; fetchCards replaces it with Success or Error, and deleteCard only
     * rewrites it while it holds Success.
     */
    internal val _cardsState = MutableStateFlow<RefillUIState<List<CreditCard>>>(RefillUIState.Loading)
    val cardsState = _cardsState.asStateFlow()

    /**
     * Stays None until a delete starts; resetData sets it back to None.
     */
    private val _deleteState = MutableStateFlow<RefillUIState<Unit>>(RefillUIState.None)
    val deleteState = _deleteState.asStateFlow()

    /**
     * None means no dialog; any other value carries the title, icon and button actions to show.
     */
    private val _dialogStatus = MutableStateFlow<SimpleDialogStatus>(SimpleDialogStatus.None)
    val dialogStatus: StateFlow<SimpleDialogStatus>
        get() = _dialogStatus.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean>
        get() = _isRefreshing.asStateFlow()

    /**
     * An empty string means no primary card is chosen; fetchCards relies on this to pick a lone
     * card automatically.
     */
    private val _primaryIdCard = MutableStateFlow("")
    val primaryIdCard = _primaryIdCard.asStateFlow()

    init {
        fetchUserInfo()
        fetchCards()
    }

    /**
     * Sets the flag to true before loading; fetchCards sets it back to false after each result,
     * whether Success or Error.
     */
    fun refresh() = viewModelScope.launch {
        _isRefreshing.emit(true)
        fetchCards()
    }

    fun fetchCards() {
        viewModelScope.launch {
            // If user info is not loaded yet, the request goes out with an empty token.
            val token = _userInfo.value?.token ?: ""
            repository.getListCreditCards(token, "ro")
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            _cardsState.value = RefillUIState.Success(result.data)
                            // A single card becomes the primary one when none is chosen yet
                            if (result.data.size == 1 && _primaryIdCard.value.isEmpty()) {
                                // savePrimaryCard launches its own coroutine, so collection
                                // continues without waiting for the save to finish.
                                savePrimaryCard(result.data.first().id, result.data.first().numberCard)
                            }
                        }

                        is Result.Error -> _cardsState.value =
                            RefillUIState.Error(Exception(result.errorMessage))
                    }
                    // Runs after both branches, so a failed load still ends the refresh indicator.
                    _isRefreshing.emit(false)
                }
        }
    }

    fun deleteCard(cardId: String) {
        viewModelScope.launch {
            // Set before the request so the UI can show progress while the delete runs.
            _deleteState.value = RefillUIState.Loading
            val token = _userInfo.value?.token ?: ""
            repository.deleteCreditCards(token, cardId, "ro")
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            // A Success result whose response flag is false is still treated as a
                            // failed delete.
                            if (result.data.response) {
                                (_cardsState.value as? RefillUIState.Success)?.let { _cardsState.value = RefillUIState.Success(it.data.filter { it.id != cardId }) }
                                _deleteState.value = RefillUIState.Success(Unit)
                                _dialogStatus.value =
                                    SimpleDialogStatus.Success(
                                        titleResId = R.string.dialog_delete_credit_card_success,
                                        painterResId = R.drawable.ic_success_pay,
                                        positiveAction = ActionDialog.Close,
                                    )
                            } else {
                                _deleteState.value = RefillUIState.Error(Exception(result.data.toString()))
                                // The Success dialog variant is only the content holder here; the
                                // error title and alert icon mark the failure.
                                _dialogStatus.value =
                                    SimpleDialogStatus.Success(
                                        titleResId = R.string.dialog_error_title,
                                        painterResId = R.drawable.ic_alert_bell,
                                        positiveAction = ActionDialog.Close,
                                    )
                            }
                        }

                        is Result.Error -> {
                            _deleteState.value = RefillUIState.Error(Exception(result.errorMessage))
                            _dialogStatus.value =
                                SimpleDialogStatus.Success(
                                    titleResId = R.string.dialog_error_title,
                                    painterResId = R.drawable.ic_alert_bell,
                                    positiveAction = ActionDialog.Close,
                                )
                        }
                    }
                }
        }
    }

    /**
     * Alert dialog with one custom button label; the positive button runs the given action.
     */
    fun showAlertDialog(action: ActionDialog, titleResId: Int, textBtnResId: Int) {
        _dialogStatus.value =
            SimpleDialogStatus.Success(
                titleResId = titleResId,
                painterResId = R.drawable.ic_alert_bell,
                textBtnResId = textBtnResId,
                positiveAction = action,
            )
    }

    /**
     * Same as the three-argument version, plus a label for a negative button.
     */
    fun showAlertDialog(action: ActionDialog, titleResId: Int, textBtnResId: Int, textNegativeBtnResId: Int) {
        _dialogStatus.value =
            SimpleDialogStatus.Success(
                titleResId = titleResId,
                painterResId = R.drawable.ic_alert_bell,
                textBtnResId = textBtnResId,
                textNegativeBtnResId = textNegativeBtnResId,
                positiveAction = action,
            )
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            userPreferences.user.also { user ->
                _userInfo.value = user
                // With no stored user, the primary id falls back to empty, so no card counts as
                // primary.
                _primaryIdCard.value = user?.primaryIDCard ?: ""
            }
        }
    }

    fun savePrimaryCard(idCard: String, cardNumber: String) = viewModelScope.launch {
        // When no user is cached, userInfo is null and only the card number is saved below.
        val userInfo = _userInfo.value?.copy(primaryIDCard = idCard, cardNumber = cardNumber)
        if (userInfo != null) {
            userPreferences.saveUserInfo(userInfo)
        }
        userPreferences.saveCreditCard(cardNumber)
        _primaryIdCard.value = idCard
    }

    /**
     * Clears delete progress and the dialog only; cards and the primary id are kept.
     */
    fun resetData() {
        _deleteState.value = RefillUIState.None
        _dialogStatus.value = SimpleDialogStatus.None
    }
}
