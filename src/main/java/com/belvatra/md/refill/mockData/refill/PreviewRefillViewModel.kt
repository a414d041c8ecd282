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
            cardId = "1",
            maskedPan = "737438**428748274"
        ),
        CreditCard(
            cardId = "2",
            maskedPan = "737100038***00000"
        )
    )

    init {
        _cardsState.value = RefillUIState.Success(mockList)
    }
}
