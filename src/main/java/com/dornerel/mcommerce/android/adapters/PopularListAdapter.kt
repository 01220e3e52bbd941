/*
 * Shows one TextView row per search term, built in code with padding; tapping a row passes that
 * row's term to the listener, and when no listener is given, taps do nothing.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView

/** The store's popular searches on the search screen; a tap runs that search. */
class PopularListAdapter(
    private val context: Context,
    private val searches: List<String>,
    private val listener: PopularSelectedListener?
) : RecyclerView.Adapter<PopularListAdapter.RowViewHolder>() {

    interface PopularSelectedListener {
        fun onPopularClicked(search: String?)
    }

    class RowViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 12 dp is turned into pixels through the density; at density 3.0 that gives 36 px on
            // every side.
            setPadding((12 * context.resources.displayMetrics.density).toInt())
        }
        return RowViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val search = searches[position]
        holder.textView.text = search
        // The term is captured at bind time, and rebinding a recycled row replaces the handler, so
        // a tap always reports the term the row currently shows.
        holder.textView.setOnClickListener { listener?.onPopularClicked(search) }
    }

    override fun getItemCount(): Int = searches.size
}
