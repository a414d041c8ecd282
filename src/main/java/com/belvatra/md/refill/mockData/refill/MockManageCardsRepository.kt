package com.belvatra.md.refill.mockData.refill

import com.belvatra.md.data.model.Result
import com.belvatra.md.data.repository.ManageCardsRepository
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.model.creditCards.DeleteCard
import com.belvatra.md.model.creditCards.PostCard
import com.belvatra.md.model.creditCards.Transaction
import kotlinx.coroutines.flow.Flow

class MockManageCardsRepository: ManageCardsRepository {

    override suspend fun addCreditCards(token: String, amount: String?): Flow<Result<PostCard>> {
        TODO("Not yet implemented")
    }

    override suspend fun payWithCreditCard(token: String, amount: String?): Flow<Result<PostCard>> {
        TODO("Not yet implemented")
    }

    override suspend fun getRefillAccount(
        token: String,
        lang: String,
        cardId: String,
        amount: String
    ): Flow<Result<RefillAccount>> {
        TODO("Not yet implemented")
    }

    override suspend fun getMiaRefill(
        token: String,
        lang: String,
        amount: String
    ): Flow<Result<RefillAccount>> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteCreditCards(
        token: String,
        cardId: String,
        lang: String
    ): Flow<Result<DeleteCard>> {
        TODO("Not yet implemented")
    }

    /**
     * Unlike the other overrides, checkPayments takes a full URL rather than a token and language.
     */
    override suspend fun checkPayments(url: String): Flow<Result<Transaction>> {
        TODO("Not yet implemented")
    }

    override suspend fun getListCreditCards(
        token: String,
        lang: String
    ): Flow<Result<List<CreditCard>>> {
        TODO("Not yet implemented")
    }
}
