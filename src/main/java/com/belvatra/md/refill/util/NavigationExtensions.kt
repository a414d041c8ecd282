package com.belvatra.md.refill.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.navigation.NavController
import com.belvatra.md.common.Constants

/** Opens [url] outside the app (browser or the app that claims the link). */
fun openUrlInExternalBrowser(context: Context, url: String) {
    // With no app to handle the URI, the failure is only logged and nothing opens.
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/** Hands [data] back to the previous screen (read as [Constants.KEY_BACK_WITH_DATA]) and returns to it. */
fun NavController.sendBackData(data: String) {
    // The value is written before popping, so the previous entry already holds it when it resumes.
    // With no previous entry nothing is stored, but the pop still runs.
    previousBackStackEntry?.savedStateHandle?.set(Constants.KEY_BACK_WITH_DATA, data)
    popBackStack()
}
