/*
 * Keeps one composable lambda that draws DialogWithImage with a fixed title, the credit chip
 * drawable and a Confirm label.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belvatra.md.designsystem.R

internal object ComposableSingletonsDialogWithImage {
    /**
     * painterResource is called inside the lambda because it needs a composition, so the drawable
     * is resolved only when this lambda is composed.
     */
    val dialogWithImageLambda: @Composable (() -> Unit) = {
        DialogWithImage(
            "test Dialog with Image",
            painterResource(R.drawable.ic_credit_chip),
            txtBtn = "Confirm",
            onDismissRequest = {}
        )
    }
}
