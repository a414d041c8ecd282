/*
 * Decides whether the app should prompt for an update. On creation it passes the build's version
 * name to GetPrivacyUseCase and copies each emitted Boolean into shouldShowUpdateDialog, which
 * starts false and is observed by the UI.
 */
package com.belvatra.md.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvatra.md.BuildConfig
import com.belvatra.md.domain.usecase.GetPrivacyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InfoAppViewModel @Inject constructor(
    private val getPrivacyUseCase: GetPrivacyUseCase
): ViewModel() {

    private val _shouldShowUpdateDialog = MutableStateFlow(false)
    val shouldShowUpdateDialog: StateFlow<Boolean>
        get() = _shouldShowUpdateDialog

    init {
        getInfoApp()
    }

    /**
     * Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
     */
    private fun getInfoApp() = viewModelScope.launch {
        getPrivacyUseCase.invoke(BuildConfig.VERSION_NAME).collect {
            _shouldShowUpdateDialog.value = it
        }
    }
}
