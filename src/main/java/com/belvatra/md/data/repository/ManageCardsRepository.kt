/*
 * Declares the card operations: paying, adding, listing and deleting cards, checking a payment by
 * URL, and refilling an account. Each method returns a flow of Result.
 */
package com.belvatra.md.data.repository

import com.belvatra.md.data.model.Result
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.model.creditCards.DeleteCard
import com.belvatra.md.model.creditCards.PostCard
import com.belvatra.md.model.creditCards.Transaction
import kotlinx.coroutines.flow.Flow

interface ManageCardsRepository {
    /**
     * amount here and in addCreditCards defaults to null.
     */
    suspend fun payWithCreditCard(
        token: String,
        amount: String? = null
    ): Flow<Result<PostCard>>

    suspend fun checkPayments(
        url: String
    ): Flow<Result<Transaction>>
    suspend fun addCreditCards(
        token: String,
        amount: String? = null
    ): Flow<Result<PostCard>>
    suspend fun getListCreditCards(
        token: String,
        lang: String = "ro"
    ): Flow<Result<List<CreditCard>>>
    suspend fun deleteCreditCards(
        token: String,
        cardId: String,
        lang: String = "ro"
    ): Flow<Result<DeleteCard>>
    /**
     * lang defaults to "ro" in the list, delete and both refill calls. In the refill methods, lang
     * comes before required parameters, so callers who keep the default must pass the later
     * arguments by name.
     */
    suspend fun getRefillAccount(
        token: String,
        lang: String = "ro",
        cardId: String,
        amount: String

    ): Flow<Result<RefillAccount>>
    suspend fun getMiaRefill(
        token: String,
        lang: String = "ro",
        amount: String

    ): Flow<Result<RefillAccount>>

}
