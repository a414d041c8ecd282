/*
 * Shows a payment-method picker for a refill and sends the choice either to the view model or back
 * to the caller. Picking a card only updates the screen's local selected id. Pressing Next hands
 * that id to a branch: the MIA id starts the view model's refill, and any other id goes to
 * onContinue together with the amount. The refill outcome comes from the view model's refillState
 * and flows into CheckPay. CheckPay shows a blocking spinner while loading, opens the returned URL
 * on success, or raises the error dialog.
 */
package com.belvatra.md.refill.mia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.theme.backgroundColor
import com.belvatra.md.designsystem.theme.gradientButtonBG
import com.belvatra.md.designsystem.theme.gradientWhite
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.refill.R
import com.belvatra.md.refill.chargeAccount.UIState
import com.belvatra.md.refill.mia.navigation.CREDIT_CARD_ID
import com.belvatra.md.refill.mia.navigation.MIA
import com.belvatra.md.refill.mia.viewmodel.MiaViewModel

@Composable
fun ChoosePaymentMethodScreen(
    modifier: Modifier,
    miaViewModel: MiaViewModel = hiltViewModel(),
    amount: String,
    onContinue: (id: String, amount: String) -> Unit,
    navigationToWebView: (String) -> Unit
) {

    // Starts empty, so no card is highlighted at first. If Next is pressed before a choice, the
    // empty id fails the MIA test and is passed to onContinue as is.
    val selectedMethod = remember { mutableStateOf("") }
    // Set only by CheckPay's error path and cleared when the dialog is dismissed, so the dialog
    // stays up across recompositions until the user closes it.
    val showError = remember { mutableStateOf(false) }
    // Collecting the flow as state makes this screen recompose whenever the view model publishes a
    // new refill state. CheckPay below then re-evaluates it.
    val refillState = miaViewModel.refillState.collectAsState()

    // The list is rebuilt on each composition because stringResource must be read inside a
    // composable. The order here is the order the cards appear on screen.
    val methodPay = listOf(
            PaymentMethod(
                id = MIA,
                title = stringResource(R.string.choose_method_pay_mia_title),
                iconResStart = null,
                iconResEnd = R.drawable.ic_large_mia
            ),
            PaymentMethod(
                id = CREDIT_CARD_ID,
                title = stringResource(R.string.choose_method_pay_credit_card_title),
                iconResStart = R.drawable.ic_g_pay,
                iconResEnd = R.drawable.ic_large_flag_types_card
            )
        )

    Content(
        modifier = modifier.fillMaxSize(),
        methods = methodPay,
        selectedMethodId = selectedMethod.value,
        onMethodSelected = { selectedMethod.value = it },
        onContinue = {
            if (it == MIA) {
                // The amount is not passed here; only the MIA branch goes through the view model,
                // and its result arrives later via refillState rather than through a callback.
                miaViewModel.miaRefill()
            }  else {
               onContinue(it, amount)
            }
        }
    )

    // CheckPay runs its callbacks while composing. resetState is called first in both paths so the
    // view model can move off the Success or Error value that triggered them.
    CheckPay(
        state = refillState.value,
        { data ->
            miaViewModel.resetState()
            // Success only reaches here once CheckPay has confirmed that the URL is non-empty.
            navigationToWebView(data.url)

        }, {
            miaViewModel.resetState()
            showError.value = true
        })
    if (showError.value) {
        DialogWithImage(
            textMsg = stringResource(R.string.dialog_error_title),
            painter = painterResource(R.drawable.ic_alert_bell),
            onDismissRequest = { showError.value = false }
        )
    }
}

/**
 * Stateless layout: it receives the selected id and reports clicks and Next presses upward. The
 * owner decides what selection and continuing mean.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    methods: List<PaymentMethod>,
    selectedMethodId: String,
    onMethodSelected: (String) -> Unit,
    onContinue: (String) -> Unit
) {
    Box(modifier = modifier.background(color = backgroundColor), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A card counts as selected by comparing ids. If two methods shared an id, both would
            // highlight together.
            methods.forEach { method ->
                CardItem(method = method,
                    isSelected = method.id == selectedMethodId,
                    {
                        onMethodSelected(method.id)
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The weighted spacer takes all leftover column height, which pins the Next button to
            // the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            // The button sends whatever id is currently selected, including the empty one.
            BelvaTraButton(
                text =  stringResource(R.string.button_text_next),
                onClick = { onContinue(selectedMethodId) }
            )
        }
    }
}

/**
 * Renders one method as a tappable card. The selection only changes the gradient and the text
 * colour, so isSelected must come from the caller's state.
 */
@Composable
fun CardItem(method: PaymentMethod, isSelected: Boolean, onClickCard: () -> Unit) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(63.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClickCard),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(
                if(isSelected) gradientButtonBG else gradientWhite
            ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // White text on the selected gradient and black on the unselected one keeps the
                // title readable against each background.
                Text(text = method.title, color = if (isSelected) Color.White else Color.Black, fontSize = 16.sp)
                // Leftover width is split between this spacer and the one after the start icon, in
                // a 1 : 0.6 ratio. For example, 160dp of spare space gives 100dp before the start
                // icon and 60dp after it. Without a start icon, this spacer alone pushes the end
                // icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                method.iconResStart?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier.height(24.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.weight(0.6f))
                }

                method.iconResEnd?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * An alternative row style that marks the selection with a border, a background and a check or
 * uncheck icon, rather than a gradient.
 */
@Composable
private fun PaymentOption(
    method: PaymentMethod,
    isSelected: Boolean,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The selected border colour matches the check icon's tint below, so the border and the check
    // read as one state.
    val borderColor = if (isSelected) Color(0xFF1A73E8) else Color(0xFFD6DAE3)
    val backgroundColor = if (isSelected) Color(0xFFF6FAFF) else Color.White

    Row(
        modifier = modifier.fillMaxWidth()
            .border(2.dp, borderColor, RoundedCornerShape(10.dp)).height(63.dp)
            .background(
                backgroundColor,
                RoundedCornerShape(10.dp)
            )
            .clickable(
                onClick = onSelect
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier.padding(horizontal = 6.dp), contentAlignment = Alignment.TopStart) {
            method.iconResStart?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.width(34.dp),
                    tint = Color.Unspecified
                )
            }
        }
        Spacer(modifier = Modifier.size(12.dp))
        Text(text = method.title, color = Color.Black, fontSize = 16.sp)
        Spacer(modifier = Modifier.weight(1f))

        method.iconResEnd?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // Together with the spacer after the title, this splits spare width evenly. The end icon
        // therefore sits midway between the title and the check icon.
        Spacer(modifier = Modifier.weight(1f))

        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                tint = Color(0xFF1A73E8)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_uncheck),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }

    }
}

/**
 * Maps the refill state to UI. A null state, or any other state not listed, draws nothing.
 */
@Composable
private fun CheckPay(
    state: UIState<RefillAccount>?,
    onSuccess: (RefillAccount) -> Unit,
    onError: () -> Unit
) {
    when (state) {
        is UIState.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize().background(color = Color.White.copy(alpha = 0.4f))
                    .pointerInput(Unit) {
                    },
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is UIState.Success -> {
            val data = state.data
            // Both checks must pass. For example, isSuccess true with an empty URL still goes to
            // onError, because there would be nothing to open.
            if (data.isSuccess && data.url.isNotEmpty()) {
                onSuccess(data)
            } else {
                onError()
            }
        }

        is UIState.Error -> {
            onError()
        }

        else -> Unit
    }
}

/**
 * Feeds the same two methods to Content with MIA preselected and no-op callbacks. Clicks therefore
 * change nothing, and the selection stays fixed.
 */
@Composable
fun ChoosePaymentMethodScreen1Preview() {
    val selectedMethod = remember { mutableStateOf("mia") }

    val methodPay = listOf(
        PaymentMethod(
            id = MIA,
            title = "MIA",
            iconResStart = null,
            iconResEnd = R.drawable.ic_large_mia
        ),
        PaymentMethod(
            id = CREDIT_CARD_ID,
            title = "Карта",
            iconResStart = R.drawable.ic_g_pay,
            iconResEnd = R.drawable.ic_large_flag_types_card
        )
    )

    Content(
        modifier = Modifier.fillMaxSize(),
        methods = methodPay,
        selectedMethodId = selectedMethod.value,
        onMethodSelected = {},
        onContinue = {}
    )

}
