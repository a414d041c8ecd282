/*
 * Provides two shared composable lambdas: a close icon and an AlertDialogWithImage with a fixed
 * message, drawable and button label. Unlike the confirm variant, this dialog takes one button
 * label and only a dismiss handler.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belvatra.md.designsystem.R

internal object ComposableSingletonsAlertDialogWithImage {
    val closeIconLambda: @Composable (() -> Unit) = {
        Icon(Icons.Filled.Close, contentDescription = "Close")
    }
    /**
     * onDismissRequest is empty, so nothing outside reacts when it is invoked.
     */
    val confirmDialogLambda: @Composable (() -> Unit) = {
        AlertDialogWithImage(
            "Sunteti convins ca doriti sa stergeti aceasta functie?",
            painterResource(R.drawable.ic_menu_item_delete),
            textButton = "Confirm",
            onDismissRequest = {}
        )
    }
}
