/*
 * Spinner adapter for Model items, labelled by each model's name.
 */
package com.belvatra.md.ui.adapter

import android.content.Context
import com.belvatra.md.domain.model.Model

class ModelAdapter(context: Context, list: MutableList<Model>) : NameSpinnerAdapter<Model>(context, list, { it.name })
