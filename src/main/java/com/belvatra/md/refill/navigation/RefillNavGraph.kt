/*
 * Builds the navigation host for the refill flow and maps its routes to toolbar titles.
 * RefillNavGraph picks a start route from stateView and registers screens under string routes. It
 * passes one NavHostController to every screen, so the screens move between routes by calling
 * navigate on it. Each destination tells the host through onRefillProcessActive whether the refill
 * process is active. getTitleForDestination compares the current route pattern against these same
 * strings, so a route renamed in one place must be renamed in the other.
 */
package com.belvatra.md.refill.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.belvatra.md.common.NavigationRoutes
import com.belvatra.md.refill.R
import com.belvatra.md.refill.chargeAccount.RefillAccountScreen
import com.belvatra.md.refill.chargeWithoutSave.AddCardAndRefillScreen
import com.belvatra.md.refill.entryPoint.RefillEntryPointFragment
import com.belvatra.md.refill.choosingCreditCard.ChoosingCreditCardScreen2
import com.belvatra.md.refill.managingCreditCard.ManagementCreditCardsScreen
import com.belvatra.md.refill.managingCreditCard.ManagingLargeCardScreen
import com.belvatra.md.refill.mia.navigation.chooseMethodPayScreen
import com.belvatra.md.refill.mia.navigation.navigateToMia
import com.belvatra.md.refill.util.openUrlInExternalBrowser
import com.belvatra.md.refill.webView.addInWebView.AddCreditCardWebView

@Composable
fun RefillNavGraph(
    modifier: Modifier = Modifier,
    stateView: Int,
    navController: NavHostController,
    onRefillProcessActive: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // A stateView equal to SMALL_ITEM opens the add-card-and-refill route first; every other value
    // opens the card list.
    val startDestination = if (stateView == RefillEntryPointFragment.SMALL_ITEM) "add_credit_card_and_refill_with_amount" else "ChoosingCreditCardList"

    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        // Список карт
        composable("ChoosingCreditCardList") {
            // Calls placed directly in a composable body run on every recomposition of that
            // destination, not only once when it is entered.
            onRefillProcessActive.invoke(false)
            if (stateView == RefillEntryPointFragment.SMALL_ITEM) ManagingLargeCardScreen(modifier, navController)
            else ManagingLargeCardScreen(modifier, navController)
        }

        composable(
            route = "refill_with_amount_or_choose_card/{amount}",
            arguments = listOf(navArgument("amount") { type = NavType.StringType }),
        ) { backStackEntry ->
            onRefillProcessActive.invoke(false)
            // A missing argument falls back to the string "50", which is passed on as text and not
            // parsed here.
            val amountArg = backStackEntry.arguments?.getString("amount") ?: "50"
            ChoosingCreditCardScreen2(modifier, amount = amountArg, navController)
        }

        // Менеджмент карт
        composable("ManagingCreditCardList") {
            onRefillProcessActive.invoke(false)
            ManagementCreditCardsScreen(navController)
        }

        composable("add_credit_card_in_webView") {
            AddCreditCardWebView(modifier, navController)
            // Among the blocks written in this function, only this route reports true; switching
            // to most of the other routes reports false again.
            onRefillProcessActive.invoke(true)
        }

        // Добавление карты с пополнением
        composable("add_credit_card_and_refill_with_amount") { backStackEntry ->
            onRefillProcessActive.invoke(false)
            // The amount chosen on this screen goes to navigateToMia instead of to any route
            // declared in this function.
            AddCardAndRefillScreen(modifier, navController = navController) { chosenAmount ->
                navController.navigateToMia(chosenAmount)
            }
        }

        // This adds the pay-method destinations to the same graph, and both callbacks build their
        // target routes through NavigationRoutes.
        chooseMethodPayScreen(
            modifier = modifier,
            onSelectMethodPay = { methodPay, amount ->
                navController.navigate(NavigationRoutes.RefillWithAmount.refillWithAmount(amount))
            },
            onNavigateToWebView = { url ->
                navController.navigate(NavigationRoutes.RefillAccountWebView.refillWithWebView(url))
            }
        )

        composable(
            route = "refill_account_with_money/{cardId}",
            arguments = listOf(navArgument("cardId") { type = NavType.StringType }),
        ) { backStackEntry ->
            onRefillProcessActive.invoke(false)
            // cardId is forwarded as it is and may be null, since this argument gets no default
            // the way amount does.
            RefillAccountScreen(
                cardId = backStackEntry.arguments?.getString("cardId"),
                modifier = modifier,
                navController = navController,
            )
        }
        composable(
            route = "refill_account_webView/{url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType }),
        ) { backStackEntry ->
            val url = backStackEntry.arguments?.getString("url") ?: ""
            // Keyed on url, the browser is opened once per url value rather than on each
            // recomposition, and this destination draws nothing of its own.
            LaunchedEffect(url) { openUrlInExternalBrowser(context, url) }
            onRefillProcessActive.invoke(false)
        }
        // This route shows a plain full-screen spinner and, unlike the other routes here, never
        // calls onRefillProcessActive.
        composable("loading") {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color.Black)
            }
        }
    }
}

/**
 * The when checks the route pattern rather than the filled-in path, so
 * refill_with_amount_or_choose_card/120 matches refill_with_amount_or_choose_card/{amount}. A null
 * destination, the loading route and any route not listed fall through to the loading title.
 */
@Composable
fun getTitleForDestination(destination: NavDestination?): String = when (destination?.route) {
    "ChoosingCreditCardList", "ManagingCreditCardList", "loading_mia_route", "loading_mia_route/{amount}"
    -> stringResource(R.string.title_action_bar_methods_payment)

    "add_credit_card_in_webView" -> stringResource(R.string.title_action_bar_add_credit_card)

    "add_credit_card_and_refill_with_amount", "refill_with_amount_or_choose_card/{amount}", "refill_account_with_money/{cardId}"
    -> stringResource(R.string.title_action_bar_refill_account)

    "refill_account_webView/{url}" -> stringResource(R.string.title_action_bar_refill_account)

    else -> stringResource(R.string.title_action_bar_loading)
}
