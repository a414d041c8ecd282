/*
 * Draws a credit card tile whose overflow button opens a menu with delete and make-primary
 * actions. ItemLargeCreditCard holds the menu's open flag and passes a toggle lambda to
 * CardContent, whose three-dot button flips it. Each menu item calls one of the caller's callbacks
 * and then closes the menu. A chip image is laid over the card's bottom-end corner inside the
 * outer Box, and the two previews show the card without and with the primary label.
 */
package com.belvatra.md.designsystem.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvatra.md.designsystem.R
import com.belvatra.md.designsystem.theme.LabelTextColor

/**
 * The opt-in is needed because pointerInteropFilter, used on the card below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ItemLargeCreditCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(200.dp),
    cardNumber: String,
    idCard: String,
    isPrimary: Boolean,
    onDelete: () -> Unit,
    onClickPrimary: (String, String) -> Unit,
) {
    // True while the dropdown is expanded. It is remembered across recompositions and starts
    // closed.
    var state by remember { mutableStateOf(false) }
    // This is a plain local, not remembered state, so it starts at zero on every composition.
    // Writing to it from the pointer filter does not trigger a recomposition.
    var touch = Offset.Zero
    Box(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        // The caller's modifier sets the card's size (by default full width and 200dp high), and
        // the pointer filter is added after it.
        Card(
            modifier = modifier
                // Records the touch position without consuming the event
                .pointerInteropFilter {
                    touch = Offset(it.x, it.y)
                    // Returning false passes the event on, so the IconButton inside CardContent
                    // still receives its click.
                    false
                },
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp,
            ),
        ) {
            // Because the lambda toggles the flag rather than setting it, a second tap on the
            // button closes an open menu.
            CardContent(cardNumber = cardNumber, isPrimary = isPrimary, openMenu = { state = !state })
        }
        // The chip is drawn after the Card, so it sits on top of the card, aligned to the outer
        // Box's bottom-end corner and inset by 30dp.
        Image(
            painter = painterResource(id = R.drawable.ic_credit_chip),
            contentDescription = "Visa",
            modifier = Modifier
                .padding(30.dp)
                .align(Alignment.BottomEnd)
        )
        // This full-width anchor box is shifted by touch.x minus 8dp and down by 34dp, and it pins
        // its content to the top-right. With touch at zero the anchor sits 8dp left of its
        // unshifted position.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = touch.x.dp - 8.dp, y = 34.dp),
            contentAlignment = Alignment.TopEnd
        ) {
            Box {
                // The menu positions itself relative to the inner Box. Tapping outside it triggers
                // onDismissRequest, which sets the flag to false instead of toggling it.
                DropdownMenu(expanded = state,
                    onDismissRequest = { state = false },
                    modifier = Modifier.clip(shape = RoundedCornerShape(16.dp)),
                    content = {
                        CustomDropdownMenuItem(
                            text = stringResource(R.string.menu_item_delete),
                            iconResourceId = R.drawable.ic_menu_item_delete,
                            onClick = {

                                onDelete()
                                state = false
                            }
                        )
                        CustomDropdownMenuItem(
                            text =stringResource(R.string.menu_item_make_base),
                            iconResourceId = R.drawable.ic_menu_item_check,
                            onClick = {

                                onClickPrimary(idCard, cardNumber)
                                state = false
                            }
                        )
                    })
            }
        }
    }
}

/**
 * Builds one menu row with a 16dp icon followed by its label, both tinted with LabelTextColor. A
 * click calls onClick unchanged.
 */
@Composable
fun CustomDropdownMenuItem(
    text: String,
    iconResourceId: Int,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(id = iconResourceId),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = LabelTextColor
                )

                // Padding of 3dp on each side gives the spacer a 6dp horizontal gap between icon
                // and label.
                Spacer(modifier = Modifier.padding(horizontal = 3.dp, vertical = 0.dp))
                Text(
                    text = text,
                    modifier = Modifier
                        .weight(1f),
                    style = TextStyle(
                        color = LabelTextColor,
                        fontSize = 14.sp
                    )
                )

            }
        },
        onClick = onClick
    )
}

/**
 * Draws the card face. It holds no state of its own and only reports taps on the menu button
 * through openMenu.
 */
@Composable
fun CardContent(
    cardNumber: String,
    isPrimary: Boolean,
    openMenu: () -> Unit,
) {
    Box(
        modifier = Modifier
    ) {
        // Crop scales the background to cover the whole Box and clips whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.bg_credit_card),
            contentDescription = "Background image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Only a 20dp start inset is applied, so the menu button can reach the top and right
        // edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Aligning the button to End places it at the top-right, and Arrangement.Top stacks
            // the card number directly under it.
            IconButton(
                onClick = { openMenu() },
                modifier = Modifier.align(Alignment.End)) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "Popup menu",
                    modifier = Modifier.align(Alignment.Start),
                    tint = Color.White
                )
            }
            Text(
                text = cardNumber,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The primary label appears only when isPrimary is true. Otherwise the column ends
            // after the card number.
            if (isPrimary) {
                Text(
                    text = stringResource(R.string.title_primary_credit_card),
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                    )
                )
            }
        }
    }
}

/**
 * Preview of a card that is not primary, so no primary label is shown.
 */
@Preview(showBackground = true)
@Composable
fun CreditCardPreview() {
    ItemLargeCreditCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        "99293******99239",
        "1",
        false, {}, { _, _ -> }
    )
}

/**
 * Preview of a primary card, which shows the extra label under the number.
 */
@Preview(showBackground = true)
@Composable
fun CreditCardPreview1() {
    ItemLargeCreditCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        "99293******99239",
        "3",
        true, {}, { _, _ -> }
    )
}
