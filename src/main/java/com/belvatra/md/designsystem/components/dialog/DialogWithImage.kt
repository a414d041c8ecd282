/*
 * Shows a modal dialog with an image, a centred message and one button, and reports how it closed
 * through a single callback. The callback gets false when the dialog window asks to be dismissed
 * and true from the button's lambda, so callers can tell a confirmation from a dismissal. A Card
 * holds a Column that spaces the three children. The caller controls visibility and must stop
 * composing this to hide it.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belvatra.md.designsystem.components.BelvaTraButton

@Suppress("LongMethod")
@Composable
fun DialogWithImage(
    textMsg: String,
    painter: Painter,
    imageDescription: String? = "",
    txtBtn: String? = "OK",
    onDismissRequest: (Boolean) -> Unit
) {
    // Turning off the platform default width lets the Card's fillMaxWidth span the window, minus
    // its own 16dp side padding.
    Dialog(
        onDismissRequest = { onDismissRequest(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {

        // The height is clamped to 269–280dp, so a long message has to fit in whatever space the
        // image and button leave.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 269.dp, max = 280.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                ),
            shape = RoundedCornerShape(16.dp)
        ) {

            // SpaceBetween keeps the image at the top and the button at the bottom, with the text
            // in between.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Fit keeps the aspect ratio within at most 80dp of height, scaling down instead
                // of cropping.
                Image(
                    painter = painter,
                    contentDescription = imageDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 80.dp)
                        .padding(top = 5.dp),
                    contentScale = ContentScale.Fit
                )

                Text(
                    text = textMsg,
                    modifier = Modifier.padding(start = 14.dp,top = 14.dp, end = 16.dp, bottom = 20.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif
                    )
                )

                // If a caller passes null for txtBtn, the label still falls back to OK here,
                // because the parameter default applies only when the argument is omitted.
                BelvaTraButton(
                    modifier = Modifier.width(150.dp),
                    text = txtBtn ?: "OK"
                ) {
                    onDismissRequest(true)
                }

            }

        }
    }

}

/**
 * The preview uses a flat gray painter and a callback that does nothing.
 */
@Preview
@Composable
private fun DialogWithImagePreview() {
    Surface {
        DialogWithImage(
            textMsg = "Message",
            painter = ColorPainter(Color.Gray)
        ) {}
    }
}
