/*
 * Shows a Material3 button with a white container and TextButtonBlackColor text, passing the
 * caller's modifier and click handler straight through. It has no enabled parameter, so it is
 * always enabled.
 */
package com.belvatra.md.designsystem.components

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvatra.md.designsystem.theme.TextButtonBlackColor

/** The secondary button: dark text on white. */
@Composable
fun WhiteButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = TextButtonBlackColor)
    ) {
        Text(text = text)
    }
}
