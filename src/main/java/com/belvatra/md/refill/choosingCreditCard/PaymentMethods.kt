/*
 * Shows an empty state for payment methods: an image, a centred caption and a full-width button
 * that calls onClickAdd. All spacing is fixed in dp, and the inner block gets extra side padding
 * so the caption wraps narrower than the button. A light and dark preview renders it with a fresh
 * nav controller and an empty click handler.
 */
package com.belvatra.md.refill.choosingCreditCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.belvatra.md.designsystem.components.WhiteButton
import com.belvatra.md.designsystem.theme.SubtitleTextColor
import com.belvatra.md.refill.R

@Composable
fun PaymentMethods(
    modifier: Modifier = Modifier,
    navController: NavController,
    onClickAdd: () -> Unit,
) {
    // The outer column fills the screen and centres its children, with 16 dp of padding on each
    // side for every row.
    Column(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // Adds 37 dp more per side. The text therefore sits 53 dp from each edge, which is 106 dp
        // narrower than the screen.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 37.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_add_cards),
                contentDescription = stringResource(id = R.string.text_description_add_credit_cards),
                modifier = Modifier.size(82.dp),
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(R.string.text_description_add_credit_cards),
                color = SubtitleTextColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        WhiteButton(
            modifier = Modifier.fillMaxWidth().padding(all = 8.dp),
            text = stringResource(id = R.string.title_button_add_credit_card),
            onClick = { onClickAdd() },
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewPaymentMethodsScreen() {
    Surface {
        // The preview needs its own nav controller, because the parameter has no default.
        PaymentMethods(navController = rememberNavController(), onClickAdd = {})
    }
}
