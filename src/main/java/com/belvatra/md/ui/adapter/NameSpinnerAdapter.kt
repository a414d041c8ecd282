/*
 * Base spinner adapter that renders both the closed spinner and its drop-down rows through one
 * item_spinner layout. The row text is the label the subclass's name function picks for the item.
 */
package com.belvatra.md.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.belvatra.md.databinding.ItemSpinnerBinding

/** Spinner adapter showing each item's name in `item_spinner`. */
open class NameSpinnerAdapter<T>(
    context: Context,
    list: MutableList<T>,
    private val name: (T) -> String?
) : ArrayAdapter<T>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    /**
     * A recycled row is rebound instead of inflated. A null item or null label leaves the text
     * empty.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemSpinnerBinding.bind(it) }
            ?: ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTintedSpinner.text = getItem(position)?.let(name)
        return binding.root
    }
}
