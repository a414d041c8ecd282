/*
 * Hands each emitted country list to the fragment's city adapter as a new mutable copy, so the
 * emitted list itself is not changed.
 */
package com.belvatra.md.ui.fragment.authorization.register

import com.belvatra.md.domain.model.Country
import kotlinx.coroutines.flow.FlowCollector

internal class CountryListCollector(private val fragment: RegisterFragment) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        fragment.setAdapterCity(value.toMutableList())
    }
}
