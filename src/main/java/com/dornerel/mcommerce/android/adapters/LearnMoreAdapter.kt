/*
 * Builds each row in code as a full-width TextView that wraps its height, and sets the paragraph
 * text on bind; there is one row per string in the list.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView

/**
 * The paragraphs of the "learn more about background location" screen (from the content service),
 * one row each.
 */
class LearnMoreAdapter(
    private val context: Context,
    private val data: List<String>
) : RecyclerView.Adapter<LearnMoreAdapter.ParagraphViewHolder>() {

    class ParagraphViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParagraphViewHolder {
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 8 dp is turned into pixels through the screen density; at density 2.0 that gives 16
            // px of padding on every side.
            setPadding((8 * context.resources.displayMetrics.density).toInt())
        }
        return ParagraphViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ParagraphViewHolder, position: Int) {
        holder.textView.text = data[position]
    }

    override fun getItemCount(): Int = data.size
}
