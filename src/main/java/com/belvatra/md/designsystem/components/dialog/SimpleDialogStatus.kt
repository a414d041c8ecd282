/*
 * Describes which simple dialog to show: None for no dialog, or Error or Success carrying string
 * and drawable resource ids plus a positiveAction.
 */
package com.belvatra.md.designsystem.components.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belvatra.md.designsystem.R

sealed class SimpleDialogStatus {
    object None : SimpleDialogStatus()
    data class Error(
        @StringRes val msgResId: Int,
        @DrawableRes val painterResId: Int,
        val positiveAction: ActionDialog,
    ) : SimpleDialogStatus()

    /**
     * Only Success carries button-label ids, and both default to shared strings.
     */
    data class Success(
        @StringRes val titleResId: Int,
        @DrawableRes val painterResId: Int,
        @StringRes val textBtnResId: Int = R.string.dialog_positive_button_ok,
        @StringRes val textNegativeBtnResId: Int = R.string.dialog_txt_negative_button,
        val positiveAction: ActionDialog,
    ) : SimpleDialogStatus()
}
