/*
 * Renders a list of saved credit cards, then a row for adding another card, then a Next button
 * that reports the chosen card's id. CreditCardList keeps the selected index and an error-dialog
 * flag as local Compose state. Each CardItem tap writes the index, and the Next button reads it to
 * either call onChosenCreditCard or raise the dialog. CardItem draws one pill-shaped row and shows
 * a gradient border only while selected. A preview renders the list with mock cards.
 */
package com.belvatra.md.refill.choosingCreditCard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.components.dialog.AlertDialogWithImage
import com.belvatra.md.designsystem.theme.gradientIcon
import com.belvatra.md.designsystem.theme.TextButtonBlackColor
import com.belvatra.md.domain.model.creditCards.CreditCard
import com.belvatra.md.refill.R
import com.belvatra.md.refill.mockData.refill.PreviewRefillViewModel

@Composable
fun CreditCardList(
    modifier: Modifier,
    amount: String,
    listCards: List<CreditCard>,
    navController: NavController,
    onAddCreditCard: () -> Unit,
    onChosenCreditCard: (String) -> Unit,
) {
    // -1 means no card is chosen; tapping the card at position 1 sets it to 1, which redraws that
    // row with the gradient border and lets Next pass listCards[1].id.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    // Set by the Next button when nothing is selected; while true the alert dialog is composed,
    // and dismissing it clears the flag so the dialog leaves the composition.
    val showError = remember { mutableStateOf(false) }

    if (showError.value) {
        AlertDialogWithImage(
            textMsg = stringResource(R.string.dialog_error_choose_credit_card),
            painter = painterResource(R.drawable.ic_alert_bell),
            textButton = stringResource(R.string.dialog_positive_button_ok),
            onDismissRequest = { showError.value = false },
        )
    }

    Column(
        modifier =
            modifier
                .fillMaxSize()
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn {
            // The position in listCards doubles as the selection key, so the highlight is tied to
            // the index rather than to the card's id.
            itemsIndexed(listCards) { index, card ->
                CardItem(
                    cardNumber = card.numberCard,
                    isSelected = selectedIndex == index,
                    onSelect = { selectedIndex = index },
                )
            }

            // This trailing row reuses the card styling but is never highlighted; tapping it only
            // calls onAddCreditCard and leaves selectedIndex unchanged.
            item {
                CardItem(
                    cardNumber = stringResource(R.string.button_text_choose_another_credit_card),
                    isSelected = false,
                    onSelect = { onAddCreditCard() },
                )
            }
        }

        Spacer(modifier = Modifier.padding(15.dp))

        val nextText = stringResource(R.string.button_text_next)

        // The selection is read at click time, so the latest tap decides which id is sent; with no
        // selection the error dialog is shown and no callback runs.
        BelvaTraButton(
            text = nextText,
            onClick = {
                if (selectedIndex >= 0) {
                    onChosenCreditCard(listCards[selectedIndex].id)
                } else {
                    showError.value = true
                }
            },
        )
    }
}

@Composable
fun CardItem(
    cardNumber: String,
    isSelected: Boolean,
    onSelect: () -> Unit,
) {
    // Clip comes before clickable so the touch ripple stays inside the rounded shape. The two
    // paddings add up to 4dp horizontally and 9dp vertically around the card. When unselected, the
    // border has zero width and a transparent brush.
    Box(
        modifier =
            Modifier
                .padding(4.dp)
                .padding(vertical = 5.dp)
                .clip(RoundedCornerShape(50.dp))
                .clickable(onClick = onSelect)
                .then(
                    Modifier.border(
                        width = if (isSelected) 2.dp else 0.dp,
                        brush = if (isSelected) gradientIcon else SolidColor(Color.Transparent),
                        shape = RoundedCornerShape(50.dp),
                    ),
                ),
    ) {
        ElevatedCard(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50.dp)),
            shape = RoundedCornerShape(50.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp,
            ),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An unspecified tint keeps the drawable's own colors instead of recoloring it
                // with the content color.
                Icon(
                    painter = painterResource(id = R.drawable.item_card_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )

                // weight(1f) gives the text all row width left after the icon and its 12dp start
                // padding.
                Text(
                    text = cardNumber,
                    modifier = Modifier.padding(start = 12.dp).weight(1f),
                    color = TextButtonBlackColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, showSystemUi = true)
@Composable
private fun CreditCardListPreview() {
    // Mock source supplying the sample cards shown in the preview.
    val model =
        PreviewRefillViewModel()

    Surface {
        // The list's signature requires a NavController, so the preview creates a remembered one
        // that nothing navigates with.
        val navController = rememberNavController()
        CreditCardList(
            modifier = Modifier,
            amount = "50",
            listCards = model.mockList,
            navController = navController,
            onAddCreditCard = { },
            onChosenCreditCard = {},
        )
    }
}
