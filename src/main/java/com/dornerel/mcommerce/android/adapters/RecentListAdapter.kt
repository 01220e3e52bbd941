package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.RecentSearchObject

/**
 * The search screen's suggestion list: section headers ("Recent", "Popular") and the searches under
 * them. A tap on a search runs it again; a long press on a recent search deletes it. [filter] keeps
 * the searches that contain the typed text (headers stay).
 */
class RecentListAdapter(
    private val context: Context,
    items: List<RecentSearchObject>?,
    private val listener: RecentSelectedListener?
) : RecyclerView.Adapter<RecentListAdapter.RowViewHolder>() {

    interface RecentSelectedListener {
        fun onRecentClicked(search: RecentSearchObject?)
        fun onRecentDeleted(index: Int)
    }

    class RowViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val allItems = ArrayList<RecentSearchObject>(items.orEmpty())
    private val shown = ArrayList<RecentSearchObject>(allItems)
    private var searchTerm: String = ""

    /** Replaces the rows with [items], filtered by [searchTerm]. */
    fun updateData(items: List<RecentSearchObject>?, searchTerm: String?) {
        allItems.clear()
        items?.let { allItems.addAll(it) }
        filter(searchTerm)
    }

    /** Shows the headers and the searches that contain [text] (all of them for empty text). */
    fun filter(text: String?) {
        searchTerm = text.orEmpty()
        shown.clear()
        allItems.filterTo(shown) { item ->
            item.isItemHeader || searchTerm.isEmpty() || item.searchString?.contains(searchTerm, ignoreCase = true) == true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding((12 * context.resources.displayMetrics.density).toInt())
        }
        return RowViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = shown[position]
        holder.textView.text = item.searchString
        holder.textView.setTypeface(null, if (item.isItemHeader) Typeface.BOLD else Typeface.NORMAL)
        if (item.isItemHeader) {
            holder.textView.setOnClickListener(null)
            holder.textView.setOnLongClickListener(null)
            return
        }
        holder.textView.setOnClickListener { listener?.onRecentClicked(item) }
        holder.textView.setOnLongClickListener {
            if (!item.isRecent) return@setOnLongClickListener false
            listener?.onRecentDeleted(allItems.indexOf(item))
            true
        }
    }

    /** The search at [index] of the whole list (the index onRecentDeleted reports). */
    fun getItem(index: Int): RecentSearchObject = allItems[index]

    override fun getItemCount(): Int = shown.size
}
