/*
 * Serves as a coroutine body after a vendor is picked. It reads the vendor, pauses, then gives the
 * fragment that vendor's models and writes two selection indices to its view model.
 */
package com.belvatra.md.ui.fragment.authorization.register

import android.widget.AdapterView
import com.belvatra.md.domain.model.Model
import com.belvatra.md.domain.model.Vendor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then fills the model list with the models of the chosen vendor.
internal class ShowVendorModels(
    private val parent: AdapterView<*>?,
    private val position: Int,
    private val fragment: RegisterFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The vendor is read before the pause. A null parent or a non-Vendor item gives null,
        // which later falls back to an empty model list.
        val itemAtPosition = parent?.getItemAtPosition(position) as? Vendor
        delay(300L)
        fragment.setAdapterModelName(itemAtPosition?.models as? MutableList<Model> ?: mutableListOf())
        fragment.registerViewModel.setSelectVendor(0)
        fragment.registerViewModel.setSelectModel(position)
    }
}
