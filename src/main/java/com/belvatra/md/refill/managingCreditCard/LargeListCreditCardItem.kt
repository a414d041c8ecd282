/*
 * Shows one saved card as a full-width, 200dp-tall ItemLargeCreditCard. The card is marked primary
 * when its id equals selectedCard.
 */
package com.belvatra.md.refill.managingCreditCard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvatra.md.designsystem.components.cards.ItemLargeCreditCard
import com.belvatra.md.domain.model.creditCards.CreditCard

/** One saved card of the managing list; [selectedCard] is the primary card's id. */
@Composable
fun LargeListCreditCardItem(
    index: Int,
    card: CreditCard,
    selectedCard: String,
    onDelete: (String) -> Unit,
    onPrimary: (String, String) -> Unit
) {
    // onDelete is wrapped to pass this card's id. onPrimary is handed on unchanged, so
    // ItemLargeCreditCard supplies both of its strings.
    ItemLargeCreditCard(
        modifier = Modifier.fillMaxWidth().height(200.dp),
        cardNumber = card.numberCard,
        idCard = card.id,
        isPrimary = card.id == selectedCard,
        onDelete = { onDelete(card.id) },
        onClickPrimary = onPrimary
    )
}
