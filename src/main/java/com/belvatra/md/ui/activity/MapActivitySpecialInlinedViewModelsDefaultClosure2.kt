/*
 * Returns the given activity's ViewModelStore on each call, scoping ViewModel lookups to that
 * activity.
 */
package com.belvatra.md.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MapActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
