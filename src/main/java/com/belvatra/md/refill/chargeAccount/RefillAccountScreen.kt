/*
 * Shows a refill form where the user either taps a preset amount card or types an amount, then
 * asks RefillAccountViewModel to refill the given card. Two view model flows drive it: refillState
 * picks what sits under the input (progress, button, or a follow-up step) and dialogStatus picks a
 * status dialog. The local selection and typed text are kept in step: tapping a card fills the
 * input, and typing clears the card selection. Every dialog dismissal calls resetState, so the
 * view model must return to a neutral state for the form to reappear.
 */
package com.belvatra.md.refill.chargeAccount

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belvatra.md.common.Constants
import com.belvatra.md.common.contract.RefillActivityContract
import com.belvatra.md.designsystem.components.CustomInputField
import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.designsystem.theme.backgroundColor
import com.belvatra.md.designsystem.theme.gradientButtonBG
import com.belvatra.md.designsystem.theme.gradientWhite
import com.belvatra.md.designsystem.theme.SubtitleTextColor
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.refill.R

@Composable
fun RefillAccountScreen(cardId: String?, modifier: Modifier,
                        refillViewModel: RefillAccountViewModel = hiltViewModel(),
                        navController: NavHostController
){
    // Unwraps ContextWrapper layers to reach the hosting Activity; the result may be null, and the
    // later safe cast means refreshTopBar only runs when that activity implements
    // RefillActivityContract.
    val activity = LocalContext.current.findActivity()
    val state = refillViewModel.refillState.collectAsState()
    val dialogStatus = refillViewModel.dialogStatus.collectAsState()
    // selectedAmount holds the full label of the highlighted card, or empty when none is
    // highlighted; inputAmount is the text actually sent to refill; a non-empty showDialog means
    // the local error dialog is visible.
    val selectedAmount = remember { mutableStateOf("") }
    val inputAmount = remember { mutableStateOf("") }
    val showDialog = remember { mutableStateOf("") }
    // The local dialog wins over the view model's dialogStatus, so both are never shown at once.
    if (showDialog.value.isNotEmpty()) {
        DialogWithImage(textMsg = showDialog.value, painterResource(
            R.drawable.ic_success_pay
        ), onDismissRequest = { _ ->
            showDialog.value = ""
            refillViewModel.resetState()
        })
    } else if (dialogStatus.value != SimpleDialogStatus.None) {
        // Success shows its title and Error its message; any other non-None status falls back to
        // an empty text with the bell icon.
        val (title, image) = when (val status = dialogStatus.value) {
            is SimpleDialogStatus.Success ->
                Pair(
                    stringResource(status.titleResId),
                    painterResource(status.painterResId))
            is SimpleDialogStatus.Error ->
                Pair(
                    stringResource(status.msgResId),
                    painterResource(status.painterResId))
            else -> Pair(
                "",
                painterResource(R.drawable.ic_alert_bell))
        }
        // refreshTopBar is invoked from composition, so it runs on every recomposition while a
        // status dialog is showing.
        DialogWithImage(textMsg = title, image,
            onDismissRequest = { _ ->
                refillViewModel.resetState()
            })
        (activity as? RefillActivityContract)?.refreshTopBar()
    }
    Box(modifier = modifier.background(backgroundColor), contentAlignment = Alignment.TopStart){
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                for (element in Constants.amounts) {
                    // For example, tapping a card labelled "200 x" highlights that label and sets
                    // the input to "200".
                    CardItem(element, selectedAmount.value == element, onClickCard = {
                        selectedAmount.value = element
                        // The first word of the card label is the numeric amount
                        inputAmount.value = element.split(" ")[0]
                    })
                }
            }
            Spacer(modifier = Modifier.padding(15.dp))
            // Editing the field clears selectedAmount, so no card stays highlighted once the typed
            // value may differ from its label.
            CustomInputField(modifier = Modifier,
                currentValue = inputAmount.value,
                hint = stringResource(R.string.label_input_different_amount),
                16.sp,
                6,
                onValueChanged = {
                   selectedAmount.value = ""
                   inputAmount.value = it
                }
            )
            Spacer(modifier = Modifier.padding(15.dp))
            // The inner state shadows the collected State, so below it refers to the current
            // UIState value.
            when (val state = state.value){
                is UIState.Success -> {
                    if (state.data.isSuccess){
                        refillViewModel.resetState()
                        // Keyed on the url, so checkPayments starts once per distinct url and is
                        // not relaunched by recompositions with the same url.
                        LaunchedEffect(state.data.url) {
                            refillViewModel.checkPayments(state.data.url)
                        }
                    } else {
                        // Writing showDialog during composition triggers a recomposition in which
                        // the local dialog at the top is shown; its dismissal clears the text and
                        // resets the view model.
                        showDialog.value = stringResource(R.string.dialog_error_title)
                    }
                }
                is UIState.Loading -> CircularProgressIndicator()
                is UIState.Error -> {
                    showDialog.value = stringResource(R.string.dialog_error_title)
                }
                else -> {
                    // The button appears only for states other than Success, Loading and Error. An
                    // empty input raises a view model dialog instead of a request, and a null
                    // cardId reaches refill as the text "null".
                    BelvaTraButton(text = stringResource(R.string.button_text_refill_account), onClick = {
                        if (inputAmount.value.isNotEmpty()){
                            refillViewModel.refill(cardId.toString(), inputAmount.value)
                        } else {
                            refillViewModel.showDialog(R.string.dialog_error_input_amount)
                        }
                    })
                }
            }
        }
    }
}

/**
 * A fixed 109 by 84 dp card; when selected it switches to the gradient background with white icon
 * and text, otherwise a white gradient with the icon's own colours.
 */
@Composable
fun CardItem(amount: String, isSelected: Boolean, onClickCard: () -> Unit) {
    ElevatedCard(modifier = Modifier
        .size(width = 109.dp, height = 84.dp)
        .clip(RoundedCornerShape(10.dp))
        .clickable(onClick = { onClickCard() }),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(if (isSelected) gradientButtonBG else gradientWhite), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painter = painterResource(R.drawable.ic_fill_cash),
                    contentDescription = null,
                    tint = if (isSelected) Color.White else Color.Unspecified
                )
                Spacer(modifier = Modifier.size(10.dp))
                Text(text = amount, color = if (isSelected) Color.White else SubtitleTextColor, fontSize = 18.sp)
            }
        }
    }
}

/**
 * Recurses through each ContextWrapper's baseContext until an Activity is found, returning null if
 * the chain ends in a context that is neither.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * The preview renders only an empty Surface and does not compose RefillAccountScreen.
 */
@Preview(showBackground = true)
@Composable
fun RefillAccountScreenPreview() {
    Surface {

    }
}
