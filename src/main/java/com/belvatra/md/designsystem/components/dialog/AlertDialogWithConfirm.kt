/*
 * Shows a modal confirm dialog inside a card: a close icon, an image, a centred message and a row
 * with a cancel button and a confirm button. A tap outside the dialog, the back action and the
 * close icon all report through onDismissRequest. Only the two buttons report through onCancel and
 * onConfirm, and a pair of remembered flags lets at most one of them fire. The dialog does not
 * hide itself. The caller must stop composing it to close it.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.theme.alertTextColor
import com.belvatra.md.designsystem.theme.controlNormalColor

@Composable
fun AlertDialogWithConfirm(
    textMsg: String,
    painter: Painter,
    imageDescription: String? = "",
    textPositiveButton: String? = "OK",
    textNegativeButton: String? = "Cancel",
    onDismissRequest: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
    ) {

    // Only the first button tapped fires its callback, and only once
    var cancelClicked by remember { mutableStateOf(false) }
    var confirmClicked by remember { mutableStateOf(false) }

    // The dialog stays composed after a dismiss request. The caller decides whether to remove it.
    Dialog(onDismissRequest = { onDismissRequest.invoke() }) {
        // The card is at least 261dp tall and grows with its content, such as a long message.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 261.dp),
            shape = RoundedCornerShape(size = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, end = 8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The close icon calls the same callback as the outside tap or back action, so
                    // callers cannot tell these apart.
                    IconButton(onClick = { onDismissRequest.invoke() }, content = {Icon(imageVector = Icons.Default.Close, contentDescription = "", tint = controlNormalColor)})
                }

                // The width follows the painter's intrinsic width, and Fit keeps its aspect ratio
                // inside those bounds.
                Image(
                    painter = painter,
                    contentDescription = imageDescription,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.width(intrinsicSize = IntrinsicSize.Max)
                )
                // The side padding is uneven, 25dp at the start and 15dp at the end, so the
                // centred text sits slightly toward the end.
                Text(
                    text = textMsg,
                    style = TextStyle(
                        color = alertTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 25.dp, top = 23.dp, end = 15.dp, bottom = 23.dp)
                )

                // Both buttons have weight 1f, so they share the row width equally after the 10dp
                // side padding and the spacer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null label falls back to "Cancel". An empty string is kept as given.
                    BelvaTraButton(
                        modifier = Modifier.weight(weight = 1f),
                        text = textNegativeButton ?: "Cancel",
                        enabled = !cancelClicked,
                        onClick = {
                            if (!cancelClicked && !confirmClicked) {
                                // The flag is set before the callback runs, so a second tap that
                                // arrives during the same frame is already blocked.
                                cancelClicked = true
                                onCancel.invoke()
                            }
                        }
                    )
                    // Horizontal padding of 5dp on each side gives this empty spacer a width of
                    // 10dp between the buttons.
                    Spacer(modifier = Modifier.padding(horizontal = 5.dp))

                    BelvaTraButton(
                        modifier = Modifier.weight(weight = 1f),
                        text = textPositiveButton ?: "OK",
                        enabled = !confirmClicked,
                        onClick = {
                            if (!confirmClicked && !cancelClicked) {
                                // Setting this flag blocks the cancel button as well, because both
                                // guards check both flags.
                                confirmClicked = true
                                onConfirm.invoke()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun AlertDialogWithConfirmPreview() {
    Surface {
        // The trailing lambda is onConfirm. The message is empty, so the preview shows only the
        // icon, the image and the buttons.
        AlertDialogWithConfirm(
            textMsg = "",
            painter = rememberVectorPainter(image = Icons.Default.Favorite),
            textPositiveButton = "OK",
            textNegativeButton = "Cancel",
            onDismissRequest = { }, onCancel = {

            }) {

        }
    }
}
