/*
 * Shows a full-screen web page for adding a payment card, driven by the view model's collected
 * state. In the Success state it loads the URL from the PostCard, and FullscreenWebView reports
 * page loading, web errors and each visited URL back through callbacks. A web error, or a URL
 * matching the success or error redirect, sets message. A non-empty message hides the web content
 * and opens a dialog, and dismissing it sends the message back through navController and clears
 * it.
 */
package com.belvatra.md.refill.webView.addInWebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.belvatra.md.designsystem.components.dialog.DialogWithImage
import com.belvatra.md.designsystem.theme.webViewBackgroundColor
import com.belvatra.md.network.retrofit.BaseUrlProvider
import com.belvatra.md.refill.R
import com.belvatra.md.refill.util.sendBackData
import com.belvatra.md.refill.webView.FullscreenWebView
import com.belvatra.md.designsystem.components.LoadingScreen

@Composable
internal fun AddCreditCardWebView(
    modifier: Modifier,
    navController: NavHostController,
    viewModel: AddCreditCardViewModel = hiltViewModel()
) {
    val creditCardUiState by viewModel.creditCardUiState.collectAsState()
    // An empty string means no outcome yet; any non-empty text triggers the result dialog.
    var message by remember { mutableStateOf("") }
    var isLoading by remember { mutableStateOf(false) }
    // Stays false once a message has appeared, because nothing here sets it back to true, so the
    // web view is not shown again after the dialog closes.
    var showResult by remember { mutableStateOf(true) }
    val context = LocalContext.current
    if (message.isNotEmpty()) {
        // Written during composition, so the Box below is dropped in the same pass that shows the
        // dialog.
        showResult = false
        // The icon is picked by comparing message text with the error string: that exact text gets
        // the bell, and any other text, including other web error strings, gets the success-card
        // icon.
        DialogWithImage(
            textMsg = message,
            painter = painterResource(if (message == context.resources.getString(R.string.dialog_error_title)) R.drawable.ic_alert_bell else R.drawable.ic_success_added_card),
            onDismissRequest = {
                navController.sendBackData(message)
                message = ""
            }
        )
    }

    if (showResult) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = webViewBackgroundColor)
        ) {
            when (creditCardUiState) {
                is CreditCardsUiState.Success -> {
                    // An explicit cast is needed because a delegated property cannot be
                    // smart-cast.
                    val url = (creditCardUiState as CreditCardsUiState.Success).data.url
                    FullscreenWebView(
                        modifier = modifier,
                        url = url,
                        isPageLoading = isLoading,
                        onPageLoading = { isLoading = it },
                        onPageWebError = {
                            message = context.resources.getString(it)
                        },
                        // The payment page redirects to a success or error page once card registration ends
                        onUrlMatch = {
                            when {
                                // A substring match on base URL plus path, so trailing segments or
                                // query parameters on the redirect still match; URLs matching
                                // neither path are ignored.
                                it.contains(BaseUrlProvider.baseUrl + "ro/payment/register_card_success_payment/") -> {
                                    message =
                                        context.resources.getString(R.string.dialog_msg_adding_card_with_succesifull)
                                }

                                it.contains(BaseUrlProvider.baseUrl + "ro/payment/register_card_error_payment") -> {
                                    message = context.resources.getString(R.string.dialog_error_title)
                                }
                            }
                        }
                    )
                }

                CreditCardsUiState.Loading -> {
                    LoadingScreen()
                }

                else -> Text(text = "Error Page")
            }
            // Overlays a centered spinner on the web view while onPageLoading reports true.
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
