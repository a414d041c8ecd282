/*
 * Draws a Material3 button whose look comes from a gradient background drawn by the modifier in a
 * rounded shape. The button's own container is transparent so that the gradient shows through, and
 * its text is white.
 */
package com.belvatra.md.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belvatra.md.designsystem.theme.gradientButtonBG

/** The primary button: white text on the green gradient. */
@Composable
fun BelvaTraButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.background(gradientButtonBG, RoundedCornerShape(50)),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = Color.White)
    ) {
        Text(text = text)
    }
}
