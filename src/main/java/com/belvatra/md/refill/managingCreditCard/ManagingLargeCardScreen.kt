/*
 * Renders the credit-card management screen from RefillViewModel flows: the collected refresh,
 * primary-card, cards and dialog state decide what is drawn. A non-empty card list goes to
 * LargeListCreditCardCard. Its delete and make-primary callbacks only ask the view model for a
 * confirmation dialog, and that dialog's dismissal later resets view-model data and, if confirmed,
 * runs the deletion or the primary-card save. An empty list shows PaymentMethods instead, and both
 * branches navigate to the same add-card route. A value posted to the current back-stack entry's
 * saved state triggers a card refetch, and pull-to-refresh wraps all the content.
 */
package com.belvatra.md.refill.managingCreditCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import com.belvatra.md.common.Constants
import com.belvatra.md.designsystem.components.WhiteButton
import com.belvatra.md.designsystem.components.dialog.ActionDialog
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.components.dialog.SimpleDialogStatus
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.refill.R
import com.belvatra.md.refill.RefillUIState
import com.belvatra.md.refill.RefillViewModel
import com.belvatra.md.refill.choosingCreditCard.PaymentMethods

import com.belvatra.md.designsystem.components.LoadingScreen

/**
 * Needs a NavHostController so it can read results handed back through the current back-stack
 * entry and navigate to the add-card route.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ManagingLargeCardScreen(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    refillViewModel: RefillViewModel = hiltViewModel()
) {
    val isRefreshing by refillViewModel.isRefreshing.collectAsState()
    val primaryIdCard by refillViewModel.primaryIdCard.collectAsState()
    val cardsState by refillViewModel.cardsState.collectAsState()
    val dialogStatus by refillViewModel.dialogStatus.collectAsState()
    // Binds the indicator to the view model's isRefreshing flow, and a completed pull gesture
    // calls refresh.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, refillViewModel::refresh)
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // Null when there is no current entry, and otherwise the LiveData for the back-with-data key.
    val resultData = backStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>(Constants.KEY_BACK_WITH_DATA)

    if (resultData != null) {
        // Keyed on the view model so one Observer instance survives recompositions, and repeated
        // observe calls with the same owner do not stack up observers; the received string is
        // ignored and any value just triggers fetchCards.
        val observer = remember(refillViewModel) {
            Observer<String> { refillViewModel.fetchCards() }
        }
        // The non-null assertion holds because resultData can only be non-null when backStackEntry
        // was non-null.
        resultData.observe(backStackEntry!!, observer)
    }
    if (dialogStatus != SimpleDialogStatus.None) {
        // These are the defaults for any status; only the Error and Success branches below
        // overwrite them.
        var positiveAction: ActionDialog = ActionDialog.Close
        var textPositiveButton = stringResource(R.string.dialog_positive_button_ok)
        // Error keeps the OK label and takes its message and image; Success also sets its own
        // button text and uses its title as the message; any other non-None status gets an empty
        // message with the bell icon.
        val (message, drawableResourceId) = when (val status = dialogStatus)
        {
            is SimpleDialogStatus.Error -> {
                positiveAction = status.positiveAction
                stringResource(status.msgResId) to painterResource(status.painterResId)
            }
            is SimpleDialogStatus.Success -> {
                positiveAction = status.positiveAction
                textPositiveButton = stringResource(status.textBtnResId)
                stringResource(status.titleResId) to painterResource(status.painterResId)
            }
            else -> "" to painterResource(R.drawable.ic_alert_bell)
        }
        // isOkPressed tells a confirmation apart from a plain dismissal. Every branch calls
        // resetData first, and deleteCard or savePrimaryCard runs only when OK was pressed, so a
        // plain dismissal does nothing beyond resetData.
        DialogWithImage(
            textMsg = message,
            painter = drawableResourceId,
            txtBtn = textPositiveButton,
            onDismissRequest = { isOkPressed ->
                when (val action = positiveAction) {
                    is ActionDialog.DeleteCreditCard -> {
                        refillViewModel.resetData()
                        if (isOkPressed){
                            refillViewModel.deleteCard(action.idCard)
                        }
                    }
                    is ActionDialog.MakePrimaryCreditCard ->{
                        refillViewModel.resetData()
                        if (isOkPressed){
                            refillViewModel.savePrimaryCard(action.idCard, action.numberCard)
                        }
                    }
                    else -> refillViewModel.resetData()
                }
            }
        )
    }

    // The pull-refresh modifier is built fresh here, so the caller's modifier only reaches the
    // list or PaymentMethods.
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        // Success with cards shows the list, Success with none shows PaymentMethods, Loading shows
        // LoadingScreen, and any other state leaves only the indicator.
        when (val state = cardsState) {
            is RefillUIState.Success -> {
                if (state.data.isNotEmpty()) {
                    LargeListCreditCardCard(
                        modifier = modifier,
                        listCards = state.data,
                        selectedCard = primaryIdCard,
                        onDelete = { idCard ->
                            refillViewModel.showAlertDialog(
                                action = ActionDialog.DeleteCreditCard(idCard),
                                titleResId = R.string.dialog_confirmation_delete_credit_card,
                                textBtnResId = R.string.dialog_positive_button_txt_confirm
                            )
                        },
                        onPrimary = { idCard, numberCard ->
                            refillViewModel.showAlertDialog(
                                action = ActionDialog.MakePrimaryCreditCard(idCard, numberCard),
                                titleResId = R.string.dialog_confirmation_make_primary_card,
                                textBtnResId = R.string.dialog_positive_button_txt_confirm
                            )
                        },
                        onClickAdd = { navController.navigate("add_credit_card_in_webView") }
                    )
                } else {
                    PaymentMethods(
                        modifier = modifier,
                        navController = navController,
                    ) {
                        navController.navigate("add_credit_card_in_webView")
                    }
                }
            }

            is RefillUIState.Loading -> LoadingScreen()
            else -> {}
        }

        // Declared after the content, so it draws above it, pinned to the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Lays out one item per card plus a trailing add button. selectedCard carries the primary card id
 * to every item, and the two callbacks are passed through to the items unchanged.
 */
@Composable
fun LargeListCreditCardCard(
    modifier: Modifier,
    listCards: List<CreditCard>,
    selectedCard: String,
    onDelete: (String) -> Unit,
    onPrimary: (String, String) -> Unit,
    onClickAdd: () -> Unit,
) {
    LazyColumn(modifier = modifier
        .fillMaxSize()
        .padding(top = 10.dp, bottom = 5.dp), verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Each card's position in listCards is passed to the item along with the card.
        itemsIndexed(listCards) { index, listCard ->
            LargeListCreditCardItem(index, listCard, selectedCard, onDelete, onPrimary)
        }
        // The add button is a list item rather than a fixed footer, so it scrolls into view below
        // the last card.
        item {
            WhiteButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical= 30.dp),
                text = stringResource(R.string.title_button_add_credit_card),
                onClick = { onClickAdd() }
            )
        }
    }
}

/**
 * The preview shows only an empty Surface.
 */
@Preview(showSystemUi = false)
@Composable
fun ManagingLargeCardPreview() {
    Surface {
    }
}
