/*
 * Converts a nullable card-list response into domain CreditCard items, and a null response or card
 * list gives an empty list.
 */
package com.belvatra.md.data.network.maper

import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.domain.model.network.ResponseListCreditCards

fun ResponseListCreditCards?.toCreditCards(): List<CreditCard> {
    return this?.cards?.map {
        CreditCard(
            id = it.id,
            numberCard = it.cardNumber
        )
    } ?: emptyList()
}
