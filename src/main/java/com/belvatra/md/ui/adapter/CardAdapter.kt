/*
 * Spinner adapter for Card items, labelled by each card's name.
 */
package com.belvatra.md.ui.adapter

import android.content.Context
import com.belvatra.md.domain.model.rfId.Card

class CardAdapter(context: Context, list: MutableList<Card>) : NameSpinnerAdapter<Card>(context, list, { it.name })
