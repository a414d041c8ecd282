/*
 * Renders the account refill screen, where the user picks a preset amount card or types an amount,
 * and the button checks it before handing the text to onNavigateToChooseMethod. Three view-model
 * StateFlows drive the rest. The credit card state swaps the button for a spinner, a web-view
 * navigation or an error message. The dialog status picks a dialog to show. The refill state goes
 * to CheckPay, which overlays a blocking spinner and routes results to navigation or an alert. A
 * local dialogMessage, set while composing, takes precedence over every view-model dialog until it
 * is dismissed.
 */
package com.belvatra.md.refill.chargeWithoutSave

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belvatra.md.common.Constants
import com.belvatra.md.common.NavigationRoutes
import com.belvatra.md.common.contract.RefillActivityContract
import com.belvatra.md.designsystem.components.CustomInputField
import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.components.dialog.ActionDialog
import com.belvatra.md.designsystem.components.dialog.AlertDialogWithConfirm
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.designsystem.theme.backgroundColor
import com.belvatra.md.designsystem.theme.gradientButtonBG
import com.belvatra.md.designsystem.theme.gradientWhite
import com.belvatra.md.designsystem.theme.SubtitleTextColor
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.refill.R
import com.belvatra.md.refill.chargeAccount.RefillAccountViewModel
import com.belvatra.md.refill.chargeAccount.UIState
import com.belvatra.md.refill.webView.addInWebView.CreditCardsUiState

/**
 * Collects the view model's flows and keeps the amount fields in remembered state. Navigation,
 * onNavigateToChooseMethod and some view-model calls fire from clicks, and others fire from
 * composition as soon as a state arrives.
 */
@Composable
fun AddCardAndRefillScreen(
    modifier: Modifier,
    refillViewModel: RefillAccountViewModel = hiltViewModel(),
    navController: NavHostController,
    onNavigateToChooseMethod: (String) -> Unit
) {
    val context = LocalContext.current
    // May be null when no Activity wraps the context, in which case the top-bar refresh below is
    // skipped.
    val activity = context.findActivity()


    val creditCardState by refillViewModel.creditCardUiState.collectAsState()
    val refillState by refillViewModel.refillState.collectAsState()
    val dialogState by refillViewModel.dialogStatus.collectAsState()

    // selectedAmount holds a whole preset label for highlighting, while amountText holds only the
    // label's first space-separated token, e.g. a label "200 X" gives "200".
    var selectedAmount by remember { mutableStateOf("") }
    var amountText by remember { mutableStateOf("") }
    // A non-empty value shows the image dialog below and hides every view-model dialog, since
    // those sit in the else branch.
    var dialogMessage by remember { mutableStateOf("") }


    if (dialogMessage.isNotEmpty()) {
        DialogWithImage(
            textMsg = dialogMessage,
            painter = painterResource(R.drawable.ic_success_pay),
        ) {
            // Clearing the message on dismiss lets view-model dialogs show again on the next
            // recomposition.
            dialogMessage = ""
            refillViewModel.resetState()
        }
    } else {
        if (dialogState != SimpleDialogStatus.None) {
            // Defaults to Close with the OK title; only a Success status overrides the button
            // title, so Error dialogs always read OK.
            var onPositiveAction: ActionDialog = ActionDialog.Close
            var positiveBtnTitle = stringResource(R.string.dialog_positive_button_ok)
            val (message, icon) = when (dialogState) {
                is SimpleDialogStatus.Success -> {
                    // An explicit cast is needed because a delegated `by` property cannot be
                    // smart-cast.
                    val status = dialogState as SimpleDialogStatus.Success
                    onPositiveAction = status.positiveAction
                    positiveBtnTitle = stringResource(status.textBtnResId)
                    stringResource(status.titleResId) to painterResource(status.painterResId)
                }

                is SimpleDialogStatus.Error -> {
                    val status = dialogState as SimpleDialogStatus.Error
                    onPositiveAction = status.positiveAction
                    stringResource(status.msgResId) to painterResource(status.painterResId)
                }

                else -> "" to painterResource(R.drawable.ic_alert_bell)
            }
            // Only this action gets the two-button dialog. Confirm calls fetchCreditCards and
            // cancel calls fetchCreditCardsAdd, both with the same amount read once here.
            if (onPositiveAction is ActionDialog.RefillAndAddCreditCard) {
                val amount = onPositiveAction.amount
                AlertDialogWithConfirm(
                    textMsg = message,
                    painter = icon,
                    textPositiveButton = positiveBtnTitle,
                    textNegativeButton = stringResource(R.string.dialog_txt_negative_button_no),
                    onDismissRequest = { refillViewModel.resetState() },
                    onConfirm = { refillViewModel.fetchCreditCards(amount = amount) },
                    onCancel = { refillViewModel.fetchCreditCardsAdd(amount = amount) }
                )
            } else {
                DialogWithImage(
                    textMsg = message,
                    painter = icon,
                ) {
                    refillViewModel.resetState()
                }
            }
            (activity as? RefillActivityContract)?.refreshTopBar()
        }
    }


    Box(
        modifier = modifier
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Draws one card per entry in Constants.amounts; a card is highlighted when its
                // label equals selectedAmount exactly.
                Constants.amounts.forEach { amount ->
                    CardItem(amount, isSelected = selectedAmount == amount) {
                        selectedAmount = amount
                        // A label with no space is copied whole into amountText.
                        amountText = amount.split(" ")[0]
                    }
                }
            }
            Spacer(Modifier.padding(15.dp))

            // Typing clears the preset highlight. The field is capped at 6 characters, so a typed
            // amount is at most 999999.
            CustomInputField(
                modifier = Modifier,
                currentValue = amountText,
                hint = stringResource(R.string.label_input_different_amount),
                textSize = 16.sp,
                maxLength = 6,
                onValueChanged = {
                    selectedAmount = ""
                    amountText = it
                }
            )
            Spacer(Modifier.padding(15.dp))

            // Binding the state to a val allows smart casts. Loading, Success and Error all
            // replace the refill button.
            when (val state = creditCardState) {
                is CreditCardsUiState.Loading -> {
                    CircularProgressIndicator()
                }

                is CreditCardsUiState.Success -> {
                    state.data.let {
                        if (it.url.isNotEmpty()) {
                            // resetState is called before navigate, the same order that CheckPay's
                            // onSuccess uses.
                            refillViewModel.resetState()
                            navController.navigate(NavigationRoutes.RefillAccountWebView.refillWithWebView(it.url))
                        } else {
                            // Assigning state during composition triggers a recomposition in which
                            // the local dialog at the top is shown.
                            dialogMessage = stringResource(R.string.dialog_error_title)
                        }
                    }
                }

                is CreditCardsUiState.Error -> {
                    dialogMessage = stringResource(R.string.dialog_error_title)
                }

                else -> {
                    // The button appears only when no credit card request is loading or has
                    // produced a result.
                    BelvaTraButton(
                        text = stringResource(R.string.button_text_refill_account),
                        onClick = {
                            if (amountText.isNotEmpty()) {
                                // toIntOrNull returns null for text such as "12a" or values beyond
                                // Int, and both get the minimum-amount dialog. The raw text is
                                // passed on, so "0100" is forwarded as "0100" if 100 meets
                                // MIN_AMOUNT.
                                val amount = amountText.toIntOrNull()
                                if (amount != null && amount >= Constants.MIN_AMOUNT) {
                                    onNavigateToChooseMethod(amountText)
                                } else {
                                    // An empty field and an invalid amount get different dialog
                                    // messages.
                                    refillViewModel.showDialog(R.string.dialog_error_input_min_amount)
                                }
                            } else {
                                refillViewModel.showDialog(R.string.dialog_error_input_amount)
                            }
                        }
                    )
                }
            }
        }

        // It is placed after the Column inside the Box, so its loading overlay draws on top of the
        // form.
        CheckPay(
            generateURLState = refillState,
            onSuccess = {
                refillViewModel.resetState()
                navController.navigate(NavigationRoutes.RefillAccountWebView.refillWithWebView(it.url))
            },
            onError = {
                refillViewModel.showAlertDialog(
                    ActionDialog.Close,
                    R.string.dialog_error_title,
                    R.string.dialog_positive_button_ok,
                    R.string.dialog_txt_negative_button
                )
            }
        )
    }
}

/**
 * Maps the refill request state to an overlay or a callback; a null or unmatched state draws
 * nothing.
 */
@Composable
private fun CheckPay(
    generateURLState: UIState<RefillAccount>?,
    onSuccess: (RefillAccount) -> Unit,
    onError: () -> Unit
) {
    when (generateURLState) {
        is UIState.Loading -> {
            // The translucent layer consumes every pointer event, so the form beneath cannot be
            // tapped while loading. The endless loop stops when pointerInput's coroutine is
            // cancelled as the Box leaves composition.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0.4f))
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // Skip (consume) all pointer input events
                            event.changes.forEach { it.consume() }
                        }
                    }
                }
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is UIState.Success -> {
            generateURLState.data.let {
                // A successful response still counts as an error if its URL is empty.
                if (it.isSuccess && it.url.isNotEmpty()) {
                    onSuccess(it)
                } else {
                    onError()
                }
            }
        }

        is UIState.Error -> {
            onError()
        }

        else -> {}
    }
}

/**
 * Draws a fixed 109 by 84 dp amount card. Selection swaps the white gradient for the button
 * gradient and turns the icon and text white.
 */
@Composable
fun CardItem(
    amount: String,
    isSelected: Boolean,
    onClickCard: () -> Unit,
) {
    ElevatedCard(
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        modifier = Modifier
            .size(109.dp, 84.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClickCard() },
        shape = RoundedCornerShape(10.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isSelected) gradientButtonBG else gradientWhite),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_fill_cash),
                    contentDescription = null,
                    tint = if (isSelected) Color.White else Color.Unspecified
                )
                Spacer(Modifier.size(10.dp))
                Text(
                    text = amount,
                    color = if (isSelected) Color.White else SubtitleTextColor,
                    fontSize = 18.sp
                )
            }
        }
    }
}

/**
 * Recurses through baseContext until it finds an Activity, and returns null once a context is
 * neither an Activity nor a ContextWrapper.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

@Preview(showBackground = true)
@Composable
fun AddCardAndRefillScreenPreview() {
    Surface {
    }
}
