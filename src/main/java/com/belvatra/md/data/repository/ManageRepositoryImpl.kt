/*
 * Wraps the card, refill and payment-check network calls into cold flows that each emit exactly
 * one Result. Every method makes one request, either through the data source or, for an arbitrary
 * URL, the optional API. It then checks whether the HTTP status was successful and maps the body
 * with an extension mapper. If the body is missing, it substitutes an empty default. Non-success
 * statuses become an Error carrying the status message, and thrown exceptions go through
 * processError to a fixed error text. Nothing is cached or shared between calls, so a request runs
 * only when a flow is collected, and again on every new collection.
 */
package com.belvatra.md.data.repository

import com.belvatra.md.common.Errors
import com.belvatra.md.data.extensions.toCreditCards
import com.belvatra.md.data.extensions.toPostCreditCard
import com.belvatra.md.data.extensions.toRefillWithMoney
import com.belvatra.md.data.extensions.toResponseDeleteCard
import com.belvatra.md.data.extensions.toTransaction
import com.belvatra.md.data.model.Result
import com.belvatra.md.domain.model.RefillAccount
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.model.creditCards.DeleteCard
import com.belvatra.md.model.creditCards.PostCard
import com.belvatra.md.model.creditCards.Transaction
import com.belvatra.md.network.BelvaTraNetworkDataSource
import com.belvatra.md.network.retrofit.OptionalAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

/**
 * Holds only the two injected network clients, so it keeps no state of its own.
 */
class ManageRepositoryImpl @Inject constructor(
    private val dataSource: BelvaTraNetworkDataSource,
    private val optionalApi: OptionalAPI,
) : ManageCardsRepository {
    /**
     * The request is sent only when the returned flow is collected, not when this suspend function
     * returns.
     */
    override suspend fun addCreditCards(token: String, amount: String?): Flow<Result<PostCard>> =
        flow {
            try {
                val postCreditCard = dataSource.addCreditCard(token, amount)
                if (postCreditCard.isSuccessful) {
                    val data = postCreditCard.body()
                    if (data != null) {
                        val addCreditCard = data.toPostCreditCard()
                        emit(Result.Success(addCreditCard))
                    } else {
                        // A successful response with no body, such as a 204, still counts as
                        // success here, so callers get PostCard("") rather than an error.
                        emit(Result.Success(PostCard("")))
                    }
                } else {
                    // For a non-success status, such as 404, the error text is the response's
                    // status message, not the error body.
                    emit(Result.Error(postCreditCard.message()))
                }
            } catch (e: Exception) {
                // Failures thrown by the request or by toPostCreditCard are turned into an Error
                // emission instead of propagating to the collector.
                val message = processError(e)
                emit(Result.Error(message))
            }
        }

    /**
     * Follows the same success, empty-body and error paths as addCreditCards, but calls the pay
     * endpoint.
     */
    override suspend fun payWithCreditCard(token: String, amount: String?): Flow<Result<PostCard>> =
        flow {
            try {
                val refillAccount = dataSource.payWithCreditCard(token, amount)
                if (refillAccount.isSuccessful) {
                    val res = refillAccount.body()
                    if (res != null) {
                        emit(Result.Success(res.toPostCreditCard()))
                    } else {
                        emit(Result.Success(PostCard("")))
                    }
                } else {
                    emit(Result.Error(refillAccount.message()))
                }
            } catch (e: Exception) {
                val message = processError(e)
                emit(Result.Error(message))
            }
        }

    /**
     * Passes cardId and amount as strings to the data source, and any conversion happens beyond
     * this class.
     */
    override suspend fun getRefillAccount(
        token: String,
        lang: String,
        cardId: String,
        amount: String,
    ): Flow<Result<RefillAccount>> = flow {
        try {
            val refillAccount = dataSource.refillAccountWithMoney(token, lang, cardId, amount)
            if (refillAccount.isSuccessful) {
                val refillWithMoney = refillAccount.body()
                if (refillWithMoney != null) {
                    emit(Result.Success(refillWithMoney.toRefillWithMoney()))
                } else {
                    // A missing body maps to RefillAccount(false, ""), so a caller reading the
                    // first field sees false even though the HTTP call succeeded.
                    emit(Result.Success(RefillAccount(false, "")))
                }
            } else {
                emit(Result.Error(refillAccount.message()))
            }
        } catch (e: Exception) {
            val message = processError(e)
            emit(Result.Error(message))
        }
    }

    /**
     * Same as getRefillAccount, except no card id is sent and the request goes to a different data
     * source method.
     */
    override suspend fun getMiaRefill(
        token: String,
        lang: String,
        amount: String,
    ): Flow<Result<RefillAccount>> = flow {
        try {
            val refillAccount = dataSource.miaRefillAccountWithMoney(token, lang, amount)
            if (refillAccount.isSuccessful) {
                val refillWithMoney = refillAccount.body()
                if (refillWithMoney != null) {
                    emit(Result.Success(refillWithMoney.toRefillWithMoney()))
                } else {
                    emit(Result.Success(RefillAccount(false, "")))
                }
            } else {
                emit(Result.Error(refillAccount.message()))
            }
        } catch (e: Exception) {
            val message = processError(e)
            emit(Result.Error(message))
        }
    }

    /**
     * Only token and cardId reach the data source call.
     */
    override suspend fun deleteCreditCards(
        token: String,
        cardId: String,
        lang: String,
    ): Flow<Result<DeleteCard>> = flow {
        try {
            val deleteCard = dataSource.deleteCreditCard(token, cardId)
            if (deleteCard.isSuccessful) {
                val creditCardRes = deleteCard.body()
                if (creditCardRes != null) {
                    emit(Result.Success(creditCardRes.toResponseDeleteCard()))
                } else {
                    emit(Result.Success(DeleteCard()))
                }
            } else {
                emit(Result.Error(deleteCard.message()))
            }
        } catch (e: Exception) {
            val message = processError(e)
            emit(Result.Error(message))
        }
    }

    /**
     * Uses the optional API so the caller can poll a full URL, and it needs no token argument.
     */
    override suspend fun checkPayments(url: String): Flow<Result<Transaction>> = flow {
        try {
            val transaction = optionalApi.loadCustomURL(url)
            if (transaction.isSuccessful) {
                val transactionRes = transaction.body()
                if (transactionRes != null) {
                    emit(Result.Success(transactionRes.toTransaction()))
                } else {
                    // An empty body yields a default-constructed Transaction.
                    emit(Result.Success(Transaction()))
                }
            } else {
                emit(Result.Error(transaction.message()))
            }
        } catch (e: Exception) {
            val message = processError(e)
            emit(Result.Error(message))
        }
    }

    /**
     * An empty list is emitted both when the server returns no body and, presumably, when
     * toCreditCards maps an empty payload, so the two cases look alike to callers.
     */
    override suspend fun getListCreditCards(
        token: String,
        lang: String,
    ): Flow<Result<List<CreditCard>>> = flow {
        try {
            val creditCard = dataSource.getListCreditCard(token, lang)
            if (creditCard.isSuccessful) {
                val creditCardRes = creditCard.body()
                if (creditCardRes != null) {
                    emit(Result.Success(creditCardRes.toCreditCards()))
                } else {
                    emit(Result.Success(emptyList()))
                }
            } else {
                emit(Result.Error(creditCard.message()))
            }
        } catch (e: Exception) {
            val message = processError(e)
            emit(Result.Error(message))
        }
    }

    /**
     * Maps an exception to a user-facing string by type; the first matching branch wins, so
     * subtypes must stay above their supertypes.
     */
    private fun processError(e: Throwable): String {
        return when (e) {
            // SocketTimeoutException is an IOException, so it must be checked first
            is SocketTimeoutException -> Errors.TIMEOUT_ERROR
            is IOException -> Errors.NETWORK_ERROR
            is SerializationException -> Errors.SERIALIZATION_ERROR
            is HttpException -> {
                val code = e.code()
                val message = e.message
                // Falls back to "Unknown HTTP Error" when the exception has no message, so
                // Errors.httpError always receives a non-null text along with the status code.
                Errors.httpError(code, message ?: "Unknown HTTP Error")
            }
            else -> Errors.UNKNOWN_ERROR
        }
    }
}
