/*
 * Renders one row of a lazy credit-card list. It takes the item at the given index as a
 * CreditCard, marks it primary when its id matches selectedCard, and passes remembered delete and
 * primary callbacks to ItemLargeCreditCard. Change flags for the scope and index are filled in
 * first, and they decide whether the row runs or is skipped.
 */
package com.belvatra.md.refill.managingCreditCard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvatra.md.designsystem.components.cards.ItemLargeCreditCard
import com.belvatra.md.domain.model.creditCards.CreditCard

class ManagingLargeCardScreenLargeListCreditCardCardLambdaInlinedItemsIndexedDefaultClosure0x0x3(
    private val items: List<Any>,
    private val selectedCard: String,
    private val onDelete: (String) -> Unit,
    private val onPrimary: (String, String) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        it: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)214@10668L26:LazyDsl.kt#428nma")
        var changed = changed
        // This runs only when the caller left the scope bits unset, and it records 0x4 for changed
        // or 0x2 for same. For example, changed 0 with an unchanged scope and a changed index
        // becomes 0x2 and then 0x22.
        if ((changed and 0x6) == 0) changed = changed or (if (composer.changed(it)) 0x4 else 0x2)
        if ((changed and 0x30) == 0) changed = changed or (if (composer.changed(index)) 0x20 else 0x10)
        // The row is skipped only when the masked bits equal 0x92. For example, changed 0x92
        // skips, while 0x22 or 0x12 renders.
        if (composer.shouldExecute((changed and 0x93) != 0x92, changed and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)",
                )
            }
            val item = items[index]
            // The cast throws ClassCastException if the list holds anything other than CreditCard.
            val card = item as CreditCard
            // This group must be closed by the endReplaceGroup below on the same path, or the
            // composer's groups go out of balance.
            composer.startReplaceGroup(964409645)
            sourceInformation(
                composer,
                "CN(card)*197@8212L57,200@8284L97,190@7933L448:ManagingLargeCardScreen.kt#kcgwuw",
            )
            val modifier = Modifier.fillMaxWidth().height(200.dp)
            val numberCard = card.numberCard
            val id = card.id
            // At most the cards whose id equals selectedCard show as primary, so an empty
            // selectedCard with non-empty ids marks none.
            val isPrimary = card.id == selectedCard

            // Remembered delete callback, recreated when the handler or the card changes
            sourceInformationMarkerStart(composer, 1693686511, "CC(remember):ManagingLargeCardScreen.kt#9igjgp")
            // The non-short-circuit or runs both change checks on every pass, so each records its
            // value in the composer slots. A short-circuiting check could leave the slots
            // misaligned.
            val deleteChanged = composer.changed(onDelete) or composer.changedInstance(card)
            var onDeleteCard = composer.rememberedValue()
            if (deleteChanged || onDeleteCard === Composer.Empty) {
                onDeleteCard = OnDeleteCard(onDelete, card)
                composer.updateRememberedValue(onDeleteCard)
            }
            sourceInformationMarkerEnd(composer)

            // Remembered primary-card callback, recreated when the handler changes
            sourceInformationMarkerStart(composer, 1693688855, "CC(remember):ManagingLargeCardScreen.kt#9igjgp")
            // Only onPrimary is checked here because OnPrimaryCard captures nothing else. The card
            // data reaches it later as call arguments.
            val primaryChanged = composer.changed(onPrimary)
            var onPrimaryCard = composer.rememberedValue()
            if (primaryChanged || onPrimaryCard === Composer.Empty) {
                onPrimaryCard = OnPrimaryCard(onPrimary)
                composer.updateRememberedValue(onPrimaryCard)
            }
            sourceInformationMarkerEnd(composer)

            ItemLargeCreditCard(
                modifier = modifier,
                numberCard = numberCard,
                primaryIdCard = id,
                isPrimary = isPrimary,
                onDelete = onDeleteCard as () -> Unit,
                onPrimary = onPrimaryCard as (String, String) -> Unit,
                composer = composer,
                changed = 0x6,
                changed1 = 0x0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) traceEventEnd()
            return
        } else {
            // When skipped, the row keeps its previous output and neither the card lookup nor the
            // cast runs.
            composer.skipToGroupEnd()
            return
        }
    }
}
