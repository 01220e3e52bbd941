package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

/**
 * The address suggestions of the type-ahead address field. The suggestions come already matched
 * to the typed text (from the address lookup), so the filter keeps them all; [setData] replaces
 * them when a new lookup answers.
 */
class TypeAheadAutoCompleteAdapter(private var suggestions: ArrayList<String>) : BaseAdapter(), Filterable {

    /** Shows [list] as the new suggestions. */
    fun setData(list: ArrayList<String>) {
        suggestions = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = suggestions.size

    override fun getItem(position: Int): String = suggestions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
        (view as TextView).text = getItem(position)
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = suggestions
                count = suggestions.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if ((results?.count ?: 0) > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
