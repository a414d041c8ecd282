/*
 * Draws one card row of a lazy list. It reads the card at the index and shows it as selected when
 * the index equals the shared selected index. A click stores this row's index as the selected one.
 */
package com.belvatra.md.refill.choosingCreditCard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.belvatra.md.domain.model.creditCards.CreditCard

class CreditCardListCreditCardListLambdaInlinedItemsIndexedDefaultClosure5x0x0x3(
    private val items: List<CreditCard>,
    private val selectedCardIndex: MutableIntState,
): @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val creditCard = items[index]
        val number = creditCard.numberCard
        val isSelected = index == selectedCardIndex.intValue
        // Remembered per index, so recomposition keeps the same click lambda.
        val onItemClick = remember(index) { { selectedCardIndex.intValue = index } }
        CardItem(
            number,
            isSelected,
            onItemClick
        )
    }
}
