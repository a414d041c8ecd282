package com.belvatra.md.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.belvatra.md.databinding.ItemSpinnerBinding
import com.belvatra.md.domain.model.Model

class ModelAdapter(
    context: Context,
    list: MutableList<Model>
) : ArrayAdapter<Model>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createView(position, convertView, parent)

    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { ItemSpinnerBinding.bind(it) }
            ?: ItemSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvTintedSpinner.text = getItem(position)?.name
        return binding.root
    }
}
