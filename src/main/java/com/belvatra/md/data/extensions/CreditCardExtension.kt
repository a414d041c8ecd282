/*
 * Maps network response models to domain and app models for added cards, card lists, refills, card
 * deletion and transactions. Where the server's URL field is null, the caller's defaultUrl is used
 * instead.
 */
package com.belvatra.md.data.extensions

import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.model.creditCards.DeleteCard
import com.belvatra.md.model.creditCards.PostCard
import com.belvatra.md.model.creditCards.Transaction
import com.belvatra.md.network.model.NetworkAddCreditCard
import com.belvatra.md.network.model.NetworkDeleteCard
import com.belvatra.md.network.model.NetworkListCreditCards
import com.belvatra.md.network.model.NetworkMiaRefillAccount
import com.belvatra.md.network.model.NetworkRefillAccount
import com.belvatra.md.network.model.NetworkTransaction

fun NetworkAddCreditCard.toPostCreditCard(defaultUrl: String = ""): PostCard = PostCard(this.url ?: defaultUrl)

fun NetworkRefillAccount.toPostCreditCard(defaultUrl: String = ""): PostCard = PostCard(this.payCardUrl ?: defaultUrl)

/**
 * Copies only the id and card number of each network card, keeping the server's order.
 */
fun NetworkListCreditCards.toCreditCards(defaultUrl: String = ""): List<CreditCard> =
    this.cards.map { CreditCard(id = it.id, numberCard = it.cardNumber) }

fun NetworkRefillAccount.toRefillWithMoney(defaultUrl: String = ""): RefillAccount = RefillAccount(
    isSuccess = this.status,
    url = this.payCardUrl ?: defaultUrl
)

/**
 * Success requires status to equal exactly "ok". Any other value, such as "OK" or "error", gives
 * isSuccess false.
 */
fun NetworkMiaRefillAccount.toRefillWithMoney(defaultUrl: String = ""): RefillAccount =
    RefillAccount(isSuccess = this.status == "ok", url = this.miaUrl ?: defaultUrl)

/**
 * Deletion counts as successful only when response is exactly the string {"success":true}. A body
 * such as {"success": true}, with a space, yields false.
 */
fun NetworkDeleteCard.toResponseDeleteCard(): DeleteCard = DeleteCard(this.code, lang, status, this.response == "{\"success\":true}")

fun NetworkTransaction.toTransaction(): Transaction = Transaction(success)
