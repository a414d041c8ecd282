/*
 * Spinner adapter for Vendor items, labelled by each vendor's name.
 */
package com.belvatra.md.ui.adapter

import android.content.Context
import com.belvatra.md.domain.model.Vendor

class CarAdapter(context: Context, list: MutableList<Vendor>) : NameSpinnerAdapter<Vendor>(context, list, { it.name })
