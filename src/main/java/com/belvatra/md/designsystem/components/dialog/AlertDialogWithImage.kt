/*
 * Shows a modal dialog card with a close icon at the top right, a caller-supplied image, a centred
 * message and one button, plus a design-time preview. The dialog keeps no state of its own and is
 * driven only by its parameters. Leaving through the back gesture or an outside tap (via
 * `Dialog`), the close icon or the button all call the same `onDismissRequest`. The caller
 * therefore owns visibility and must stop composing the dialog inside that callback for it to
 * close.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.belvatra.md.R
import com.belvatra.md.designsystem.components.BelvaTraButton
import com.belvatra.md.designsystem.theme.alertTextColor

/**
 * `imageDescription` goes straight to `Image`, so passing null marks the image as decorative.
 * `textButton` can also be null, in which case the button falls back to "OK".
 */
@Composable
fun AlertDialogWithImage(
    textMsg: String,
    painter: Painter,
    imageDescription: String? = "",
    textButton : String? = "OK",
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismissRequest.invoke() },
    ) {
        // The card height is fixed at 261dp and the column does not scroll. A tall image or a long
        // message therefore shrinks the free space between the text and the button.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(261.dp),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(bottom = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // `Arrangement.End` in a full-width row pins the close icon to the top-right
                // corner, 8dp in from the edges.
                Row(Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End) {
                    IconButton(onClick = { onDismissRequest.invoke() }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = "Exit")
                    }
                }
                // `IntrinsicSize.Max` sizes the width from the painter's intrinsic width, and
                // `ContentScale.Fit` keeps the aspect ratio inside those bounds.
                Image(
                    painter = painter,
                    contentDescription = imageDescription,
                    modifier = Modifier.width(IntrinsicSize.Max),
                    contentScale = ContentScale.Fit
                )
                Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 25.dp, top = 23.dp, end = 15.dp, bottom = 23.dp),
                        text = textMsg,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = alertTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                        ),
                    )
                // The weighted spacer takes whatever height the other children leave. This pushes
                // the button to the bottom, 15dp above the card edge because of the column's
                // bottom padding.
                Spacer(Modifier.weight(weight = 1f, fill = true))
                // The fallback to "OK" applies only when null is passed explicitly, because the
                // parameter already defaults to "OK".
                BelvaTraButton(modifier = Modifier.width(150.dp),
                    text = textButton ?: "OK",
                    onClick = {
                        onDismissRequest.invoke()
                    })

            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AlertDialogWithImagePreview() {
    Surface {
        // The empty dismiss lambda means nothing in the preview ever closes the dialog.
        AlertDialogWithImage(
            textMsg = "Message",
            painter = painterResource(id = R.drawable.img_preview_map),
            textButton = "Да",
            onDismissRequest = { }
        )
    }

}
