/*
 * Builds a RefillViewModel on the mock dependencies and seeds its card state with two fixed cards,
 * so previews render the Success state with no repository call.
 */
package com.belvatra.md.refill.mockData.refill

import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.refill.RefillUIState
import com.belvatra.md.refill.RefillViewModel

class PreviewRefillViewModel: RefillViewModel(
    MockUserPreferences(),
    MockManageCardsRepository()
) {

    val mockList = listOf(
        CreditCard(
            id = "1",
            numberCard = "737438**428748274"
        ),
        CreditCard(
            id = "2",
            numberCard = "737100038***00000"
        )
    )

    /**
     * mockList must stay declared above this block, because initializers run top to bottom and it
     * would otherwise still be null here.
     */
    init {
        _cardsState.value = RefillUIState.Success(mockList)
    }
}
