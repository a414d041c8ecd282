/*
 * Route strings for navigation. A route with arguments is a pattern holding a {placeholder}, a
 * constant naming that argument, and a builder that puts a concrete value in its place. For
 * example, refillWithAmount("500") gives "refill_with_amount_or_choose_card/500". The pattern and
 * its builder must keep the same prefix.
 */
package com.belvatra.md.common

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object NavigationRoutes {
    const val ADD_CREDIT_CARD_IN_WEB = "add_credit_card_in_webView"
    const val CHOOSE_CARD_LIST = "ChoosingCreditCardList"
    const val MANAGING_CARD_LIST = "ManagingCreditCardList"
    const val LOADING = "loading"

    object SelectAmount {
        const val ADD_CARD_AND_REFILL_ACCOUNT = "add_credit_card_and_refill_with_amount"

        fun selectAmountRoute(): String {
            return ADD_CARD_AND_REFILL_ACCOUNT
        }
    }

    object RefillWithAmount {
        const val REFILL_WITH_AMOUNT = "refill_with_amount_or_choose_card/{amount}"

        const val amount = "amount"

        fun refillWithAmount(amount: String): String {
            return "refill_with_amount_or_choose_card/$amount"
        }
    }

    object RefillAccount {
        const val REFILL_ACCOUNT = "refill_account_with_money/{cardId}"

        const val argCardId = "cardId"

        fun refillAccountWithArg(cardId: String): String {
            return "refill_account_with_money/$cardId"
        }
    }
    object RefillAccountWebView {
        const val REFILL_ACCOUNT_WEB = "refill_account_webView/{url}"

        const val url = "url"

        /**
         * The URL is encoded so its slashes and query characters stay in one path segment;
         * "a/b?c=d" becomes "a%2Fb%3Fc%3Dd", and spaces become "+".
         */
        fun refillWithWebView(url: String): String {
            return "refill_account_webView/" + URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        }
    }

}
