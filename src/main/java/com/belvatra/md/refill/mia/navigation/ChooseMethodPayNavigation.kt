/*
 * Registers a navigation destination that carries a payment amount as a path argument and shows
 * the payment method chooser with it. navigateToMia builds the concrete route from the same base
 * as the destination pattern, so the two must stay in sync. The destination reads the amount back
 * and passes the selection and web view callbacks to the screen.
 */
package com.belvatra.md.refill.mia.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import com.belvatra.md.refill.mia.ui.ChoosePaymentMethodScreen

/**
 * The value does not match the constant's name, but both the pattern and navigateToMia build on
 * it.
 */
internal const val CHOOSE_METHOD_PAY_ROUTE = "loading_mia_route"

const val AMOUNT = "amount"

/**
 * Produces the pattern "loading_mia_route/{amount}", which matches a single path segment after the
 * base.
 */
internal const val NAVIGATION_METHOD_PAY_ROUTE = "$CHOOSE_METHOD_PAY_ROUTE/{$AMOUNT}"

// id методов оплаты
const val MIA = "mia"
const val CREDIT_CARD_ID = "credit_card"

/**
 * Переход на экран [chooseMethodPayScreen] с суммой [amount], без анимаций.
 */
internal fun NavController.navigateToMia(
    amount: String,
) {
    // Setting every transition to zero turns off animation both when entering and when returning
    // back.
    val navOptions = navOptions {
        anim {
            enter = 0
            exit = 0
            popEnter = 0
            popExit = 0
        }
    }
    // The amount fills the placeholder segment, so "100 MDL" navigates to "loading_mia_route/100
    // MDL".
    navigate(route = "$CHOOSE_METHOD_PAY_ROUTE/$amount", navOptions)
}

/**
 * Экран «Выберите способ оплаты».
 *
 * [onSelectMethodPay] — колбэк выбора способа оплаты.
 *
 * [onNavigateToWebView] — переход на WebView-экран.
 */
fun NavGraphBuilder.chooseMethodPayScreen(
    modifier: Modifier,
    onSelectMethodPay: (String, String) -> Unit,
    onNavigateToWebView: (String) -> Unit,
) {
    composable(
        route = NAVIGATION_METHOD_PAY_ROUTE,
        arguments = listOf(navArgument(AMOUNT) {
            type = NavType.StringType
        })
    ) { backStackEntry ->
        val amount = backStackEntry.arguments?.getString(AMOUNT) ?: "0"
        // If the argument is absent, the screen receives "0" as the amount.
        ChoosePaymentMethodScreen(
            modifier = modifier,
            amount = amount,
            onContinue = onSelectMethodPay,
            navigationToWebView = onNavigateToWebView,
        )
    }
}
