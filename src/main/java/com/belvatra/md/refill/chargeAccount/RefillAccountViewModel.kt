/*
 * Drives the account refill screen: the stored user is loaded into _userInfo at construction, and
 * each action launches a coroutine in viewModelScope that sets a Loading state, calls a
 * ManageCardsRepository flow with the user's token (an empty string if no user is loaded) and
 * turns each emitted Result into UI state. State is kept in three flows: the refill result, the
 * credit card state and the dialog status. Card refill, Mia refill and card adding pass this
 * ViewModel to separate collector classes instead of mapping results inline. resetState returns
 * all three flows to their starting values.
 */
package com.belvatra.md.refill.chargeAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.data.model.Result
import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.data.repository.UserPreferences
import com.belvatra.md.designsystem.components.dialog.ActionDialog
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.UserInfo
import com.belvatra.md.refill.R
import com.belvatra.md.refill.webView.addInWebView.CreditCardsUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class RefillAccountViewModel @Inject constructor(
    private val userPreferences: UserPreferences,
    private val repository: ManageCardsRepository
) : ViewModel() {

    /**
     * Null means no refill or payment check has started, or resetState has cleared it; it is
     * internal, so code in the module outside this class can write it.
     */
    internal val _refillState = MutableStateFlow<UIState<RefillAccount>?>(null)
    internal val _creditCardsUiState = MutableStateFlow<CreditCardsUiState>(CreditCardsUiState.None)
    private val _dialogStatus = MutableStateFlow<SimpleDialogStatus>(SimpleDialogStatus.None)

    private val _userInfo = MutableStateFlow<UserInfo?>(null)

    init {
        fetchUserInfo()
    }

    val creditCardUiState: StateFlow<CreditCardsUiState>
        get() = _creditCardsUiState.asStateFlow()

    val dialogStatus: StateFlow<SimpleDialogStatus>
        get() = _dialogStatus.asStateFlow()

    internal fun refill(
        cardId: String,
        amount: String
    ) {
        // Only the part before the first space is sent as the amount
        val reformatValue = amount.split(" ")[0]
        viewModelScope.launch {
            _refillState.value = UIState.Loading
            // The token comes from the user read at construction, so a call made before that read
            // finishes sends the empty fallback.
            repository.getRefillAccount(
                _userInfo.value?.token ?: "",
                "ro",
                cardId,
                reformatValue
            ).collect(RefillResultCollector(this@RefillAccountViewModel))
        }
    }

    internal fun miaRefill(
        amount: String
    ) {
        // Same trimming as in refill: "200 lei" is sent as "200".
        val reformatValue = amount.split(" ")[0]
        viewModelScope.launch {
            _refillState.value = UIState.Loading
            repository.getMiaRefill(
                _userInfo.value?.token ?: "",
                "ro",
                reformatValue
            ).collect(MiaRefillResultCollector(this@RefillAccountViewModel))
        }
    }

    /**
     * A null amount is passed to the repository as null; results are mapped by
     * AddCreditCardResultCollector, which writes the same card state that fetchCreditCards uses.
     */
    internal fun fetchCreditCardsAdd(amount: String? = null) {
        viewModelScope.launch {
            _creditCardsUiState.value = CreditCardsUiState.Loading
            repository.addCreditCards(
                _userInfo.value?.token ?: "",
                amount
            ).collect(AddCreditCardResultCollector(this@RefillAccountViewModel))
        }
    }

    /**
     * Results are mapped inline: Success keeps its data and Error keeps its message. Because both
     * card methods share one flow, the last emission from either wins.
     */
    internal fun fetchCreditCards(amount: String? = null) {
        viewModelScope.launch {
            _creditCardsUiState.value = CreditCardsUiState.Loading
            repository.payWithCreditCard(
                _userInfo.value?.token ?: "",
                amount
            ).collect { result ->
                when (result) {
                    is Result.Success ->
                        _creditCardsUiState.value = CreditCardsUiState.Success(result.data)

                    is Result.Error ->
                        _creditCardsUiState.value =
                            CreditCardsUiState.Error(result.errorMessage)
                }
            }
        }
    }

    /**
     * Returns the Job, so the caller can cancel or join the check. The outcome goes only to the
     * dialog status; the refill state set to Loading here is not changed again by this method.
     */
    internal fun checkPayments(url: String): Job = viewModelScope.launch {
        _refillState.value = UIState.Loading
        repository.checkPayments(url).collect { result ->
            when (result) {
                is Result.Success -> {
                    // A Success result can still be a failed payment, so the success flag in the
                    // data picks the dialog; a failed payment and a Result.Error show the same
                    // error dialog.
                    if (result.data.success) {
                        _dialogStatus.value = SimpleDialogStatus.Success(
                            painterResId = R.drawable.ic_success_pay,
                            titleResId = R.string.dialog_suscessfull_payment,
                            positiveAction = ActionDialog.Close
                        )
                    } else {
                        _dialogStatus.value = SimpleDialogStatus.Error(
                            painterResId = R.drawable.ic_alert_bell,
                            msgResId = R.string.dialog_error_title,
                            positiveAction = ActionDialog.Close
                        )
                    }
                }

                is Result.Error -> {
                    _dialogStatus.value = SimpleDialogStatus.Error(
                        painterResId = R.drawable.ic_alert_bell,
                        msgResId = R.string.dialog_error_title,
                        positiveAction = ActionDialog.Close
                    )
                }
            }
        }
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            _userInfo.value = userPreferences.user
        }
    }

    /**
     * A StateFlow replays its current value to every new collector, so without this a later
     * collector would receive the old result or dialog again.
     */
    fun resetState() {
        _creditCardsUiState.value = CreditCardsUiState.None
        _refillState.value = null
        _dialogStatus.value = SimpleDialogStatus.None
    }

    /**
     * msg is a string resource id, shown as the message of an error dialog with a single Close
     * action.
     */
    fun showDialog(msg: Int) {
        _dialogStatus.value = SimpleDialogStatus.Error(
            painterResId = R.drawable.ic_alert_bell,
            msgResId = msg,
            positiveAction = ActionDialog.Close
        )
    }

    /**
     * Builds a Success status that still uses the alert icon, with both a positive and a negative
     * button; the given action runs on the positive button.
     */
    fun showAlertDialog(
        action: ActionDialog,
        titleResId: Int,
        textBtnResId: Int,
        textNegativeBtnResId: Int
    ) {
        _dialogStatus.value = SimpleDialogStatus.Success(
            painterResId = R.drawable.ic_alert_bell,
            titleResId = titleResId,
            textBtnResId = textBtnResId,
            textNegativeBtnResId = textNegativeBtnResId,
            positiveAction = action
        )
    }

    /**
     * Created once, while the getters above build a new read-only wrapper on each access.
     */
    val refillState: StateFlow<UIState<RefillAccount>?> = _refillState.asStateFlow()

}
