/*
 * Feeds an ExpandableListView from two sources: an ordered list of title strings supplies the
 * groups, and a map from each title to its list of strings supplies the children. Group rows
 * inflate item_history and show the title in bold in tvPoint. Child rows inflate
 * item_child_history and show the child string in tvTypeCharger. IDs are the positions themselves,
 * so they are reported as unstable.
 */
package com.belvatra.md.ui.adapter.history

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.belvatra.md.R
import java.util.HashMap

class CustomExpandableListAdapter(
    private val context: Context,
    private val expandableListTitle: List<String>,
    private val expandableListDetail: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {
    /**
     * Resolves the group title by position, then indexes that title's list; it yields null when
     * the map has no entry for the title, and an out-of-range child index throws.
     */
    override fun getChild(listPosition: Int, expandedListPosition: Int): String? {
        return this.expandableListDetail[this.expandableListTitle[listPosition]]?.get(
            expandedListPosition
        )
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        // The cast throws if getChild returned null, which happens when the title has no entry in
        // the map.
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        // A recycled convertView is reused unchanged apart from the text set here, so every field
        // shown must be overwritten on each call.
        return (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_child_history, parent, false)).apply {
            findViewById<TextView>(R.id.tvTypeCharger).text = expandedListText
        }
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Each title must have a map entry; a missing one throws here through the non-null
        // assertion.
        return this.expandableListDetail[this.expandableListTitle[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return this.expandableListTitle[listPosition]
    }

    override fun getGroupCount(): Int {
        return this.expandableListTitle.size
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        val listTitle = getGroup(listPosition) as String
        return (convertView ?: LayoutInflater.from(context).inflate(R.layout.item_history, parent, false)).apply {
            val tvListTitle = findViewById<TextView>(R.id.tvPoint)
            tvListTitle.setTypeface(null, Typeface.BOLD)
            tvListTitle.text = listTitle
        }
    }

    /**
     * IDs come from positions rather than content, so the same ID can point to a different item
     * after the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

}
