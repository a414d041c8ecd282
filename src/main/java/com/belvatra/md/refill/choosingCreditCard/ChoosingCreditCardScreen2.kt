/*
 * Builds the screen where the user picks a saved credit card to refill by a given amount, or
 * chooses to add a new card. It reads two view models: RefillViewModel supplies the card list and
 * the confirm or alert dialog status, and RefillAccountViewModel supplies the add-card result, the
 * refill result and a second dialog status. On each recomposition the screen reacts to these
 * states. Errors reset the account state and raise an alert through RefillViewModel, and a
 * non-empty URL leads to the web view route. A successful refill starts checkPayments. Both dialog
 * composables also ask the hosting activity to refresh its top bar while a dialog is shown.
 */
package com.belvatra.md.refill.choosingCreditCard

import android.app.Activity
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.collectAsState
import com.belvatra.md.common.NavigationRoutes
import com.belvatra.md.common.contract.RefillActivityContract
import com.belvatra.md.designsystem.components.dialog.ActionDialog
import com.belvatra.md.designsystem.components.dialog.AlertDialogWithConfirm
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.refill.R
import com.belvatra.md.refill.RefillUIState
import com.belvatra.md.refill.RefillViewModel
import com.belvatra.md.refill.chargeAccount.RefillAccountViewModel
import com.belvatra.md.refill.chargeAccount.UIState
import com.belvatra.md.refill.chargeWithoutSave.findActivity
import com.belvatra.md.refill.webView.addInWebView.CreditCardsUiState
import com.belvatra.md.designsystem.components.LoadingScreen

/**
 * Entry composable for the card choice; amount is passed unchanged to the refill, the add-card
 * dialog and the card fetch calls, so it is kept as the caller's string.
 */
@Composable
fun ChoosingCreditCardScreen2(
    modifier: Modifier = Modifier,
    amount: String,
    navController: NavHostController,
    refillViewModel: RefillViewModel = hiltViewModel(),
    refillViewModelAccount: RefillAccountViewModel = hiltViewModel()
) {
    // findActivity can yield null; the dialogs cast it with as?, so a missing activity or one that
    // does not implement RefillActivityContract simply skips the top bar refresh and home
    // navigation.
    val activity = LocalContext.current.findActivity()
    val cardState: RefillUIState<List<CreditCard>> by refillViewModel.cardsState.collectAsState()
    val showingDialogAction by refillViewModel.dialogStatus.collectAsState()
    val creditCardUiState by refillViewModelAccount.creditCardUiState.collectAsState()
    val refillUiState by refillViewModelAccount.refillState.collectAsState()
    val showingDialogRefill by refillViewModelAccount.dialogStatus.collectAsState()

    // Two separate dialog channels are drawn: RefillViewModel's status, which can carry a
    // follow-up action, and the account view model's status, whose close callback resets the
    // account state.
    ShowRefillDialog(activity, showingDialogAction, amount, refillViewModel, refillViewModelAccount)
    ShowRefillDialogRefill(activity, showingDialogRefill) { refillViewModelAccount.resetState() }

    // Only Loading and Success of the card list render anything. Tapping add opens a yes/no
    // confirm dialog whose action carries the amount, and choosing a card starts refill(cardId,
    // amount) directly.
    when (val state = cardState) {
        is RefillUIState.Loading -> LoadingScreen()
        is RefillUIState.Success -> CreditCardList(
            modifier,
            amount,
            state.data,
            navController,
            onAddCreditCard = {
                refillViewModel.showAlertDialog(
                    action = ActionDialog.RefillAndAddCreditCard(amount = amount),
                    titleResId = R.string.dialog_confirming_save_credit_card,
                    textBtnResId = R.string.dialog_txt_positive_button_yes,
                    textNegativeBtnResId = R.string.dialog_txt_negative_button_no,
                )
            },
            onChosenCreditCard = { cardId ->
                refillViewModelAccount.refill(cardId, amount)
            }
        )
        else -> {}
    }

    // Result of asking for an add-card page, read on every recomposition, so each branch below
    // runs during composition rather than from a callback.
    when (val state = creditCardUiState){
        is CreditCardsUiState.Error -> {
            // The account state is reset before the alert is raised, so the Error branch is not
            // entered again once the state has moved on.
            refillViewModelAccount.resetState()
            refillViewModel.showAlertDialog(
                action = ActionDialog.Close,
                titleResId = R.string.dialog_error_title,
                textBtnResId = R.string.dialog_positive_button_ok
            )
        }
        is CreditCardsUiState.Success -> {
            // A Success without a URL is treated like an error; with a URL both view models are
            // reset before navigating, so returning to this screen does not trigger the navigation
            // again.
            if(state.data.url.isNotEmpty()){
                refillViewModelAccount.resetState()
                refillViewModel.resetData()
                navController.navigate(NavigationRoutes.RefillAccountWebView.refillWithWebView(state.data.url))
            } else {
                refillViewModel.showAlertDialog(
                    action = ActionDialog.Close,
                    titleResId = R.string.dialog_error_title,
                    textBtnResId = R.string.dialog_positive_button_ok
                )
            }
        }
        else -> {}
    }

    // Result of the refill request started by choosing a card; Error and unsuccessful Success both
    // end in the same generic error alert.
    when (val state = refillUiState){
        is UIState.Error -> {
            refillViewModelAccount.resetState()
            refillViewModel.showAlertDialog(
                action = ActionDialog.Close,
                titleResId = R.string.dialog_error_title,
                textBtnResId = R.string.dialog_positive_button_ok
            )
        }
        is UIState.Success -> {
            // isSuccess on the payload decides success, not the Success wrapper alone; for
            // example, a Success with isSuccess false still shows the error title with an OK
            // button.
            if(state.data.isSuccess){
                refillViewModelAccount.resetState()
                // Keyed by the URL, so checkPayments runs once per distinct URL in a coroutine
                // scoped to this composition.
                LaunchedEffect(state.data.url) {
                    refillViewModelAccount.checkPayments(state.data.url)
                }
            } else {
                refillViewModel.showAlertDialog(
                    action = ActionDialog.Close,
                    titleResId = R.string.dialog_error_title,
                    textBtnResId = R.string.dialog_positive_button_ok
                )
            }
        }
        is UIState.Loading -> {
            // Semi-transparent overlay that swallows touches while the refill is in progress
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White.copy(alpha = 0.4f))
                    .pointerInput(Unit, SwallowTapsHandler),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
        else -> {}
    }
}
/**
 * Turns RefillViewModel's dialog status into text, image and a positive action. Error uses its
 * message, Success its title and button text, and any other non-None status falls back to empty
 * text, the bell icon and Close.
 */
@Composable
fun ShowRefillDialog(
    activity: Activity?,
    showingDialog: SimpleDialogStatus,
    amount: String,
    refillViewModel: RefillViewModel,
    refillViewModelAccount: RefillAccountViewModel
) {
    if (showingDialog != SimpleDialogStatus.None) {
        val positiveAction: ActionDialog
        val titleOrMessage: String
        val painterResource: Painter
        // Starts as OK and is replaced only for Success, since only that status carries its own
        // button text.
        var textBtnPositive: String = stringResource(R.string.dialog_positive_button_ok)
        when (showingDialog) {
            is SimpleDialogStatus.Error -> {
                titleOrMessage = stringResource(showingDialog.msgResId)
                painterResource = painterResource(showingDialog.painterResId)
                positiveAction = showingDialog.positiveAction
            }
            is SimpleDialogStatus.Success -> {
                titleOrMessage = stringResource(showingDialog.titleResId)
                painterResource = painterResource(showingDialog.painterResId)
                positiveAction = showingDialog.positiveAction
                textBtnPositive = stringResource(showingDialog.textBtnResId)
            }
            else -> {
                titleOrMessage = ""
                painterResource = painterResource(R.drawable.ic_alert_bell)
                positiveAction = ActionDialog.Close
            }
        }
        IconButton(
            onClick = {
                refillViewModel.resetData()
            }
        ) {
        }
        // A RefillAndAddCreditCard action opens a confirm dialog. Confirm calls fetchCreditCards
        // with the amount stored in the action, cancel calls fetchCreditCardsAdd with the screen's
        // amount, and dismiss just resets the data. Every other action shows a plain image dialog
        // that resets the data when closed.
        when (positiveAction) {
            is ActionDialog.RefillAndAddCreditCard -> {
                AlertDialogWithConfirm(
                    textMsg = titleOrMessage,
                    painter = painterResource,
                    textPositiveButton = textBtnPositive,
                    textNegativeButton = stringResource(R.string.dialog_txt_negative_button_no),
                    onDismissRequest = {
                        refillViewModel.resetData()
                    },
                    onConfirm = {
                        refillViewModelAccount.fetchCreditCards(positiveAction.amount)
                    },
                    onCancel = {
                        refillViewModelAccount.fetchCreditCardsAdd(amount)
                    }
                )
            }
            else -> {
                DialogWithImage(
                    titleOrMessage,
                    painterResource
                ) { refillViewModel.resetData() }
            }
        }
        // Runs on each composition while a dialog is visible, so the top bar is refreshed every
        // time this dialog recomposes.
        val activityObject = activity as? RefillActivityContract
        activityObject?.refreshTopBar()
    }
}

/**
 * Shows the account view model's dialog status with the same Error/Success/fallback mapping, but
 * without a positive action, because closing always resets the account state through onResetState.
 */
@Composable
fun ShowRefillDialogRefill(
    activity: Activity?,
    showingDialogRefill: SimpleDialogStatus,
    onResetState: () -> Unit
) {
    if (showingDialogRefill != SimpleDialogStatus.None) {
        val titleOrMessage: String
        val painterResource: Painter
        when (showingDialogRefill) {
            is SimpleDialogStatus.Error -> {
                titleOrMessage = stringResource(showingDialogRefill.msgResId)
                painterResource = painterResource(showingDialogRefill.painterResId)
            }
            is SimpleDialogStatus.Success -> {
                titleOrMessage = stringResource(showingDialogRefill.titleResId)
                painterResource = painterResource(showingDialogRefill.painterResId)
            }
            else -> {
                titleOrMessage = ""
                painterResource = painterResource(R.drawable.ic_alert_bell)
            }
        }
        DialogWithImage(
            titleOrMessage,
            painterResource
        ) {
            onResetState()
            // Only a Success status sends the user home after closing; an Error status just clears
            // the state and leaves the user on this screen.
            if(showingDialogRefill is SimpleDialogStatus.Success){
                val activityObject = activity as? RefillActivityContract
                activityObject?.navigateToHome()
            }
        }
        // Same top bar refresh as in ShowRefillDialog, repeated on each composition while this
        // dialog is shown.
        val activityObject = activity as? RefillActivityContract
        activityObject?.refreshTopBar()
    }
}
/**
 * Two previews of the same composable render it in light and dark system UI modes.
 */
@Preview(
    name="item content - light",
    showBackground = true,
    showSystemUi = true
)
@Preview(
    name="item content - dark",
    showBackground = true,
    showSystemUi = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun ChoosingCreditCardScreenPreview(){
    Surface {
    }
}
