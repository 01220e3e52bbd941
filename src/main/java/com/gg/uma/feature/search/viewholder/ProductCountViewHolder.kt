package com.gg.uma.feature.search.viewholder

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.dornerel.mcommerce.android.databinding.SearchProductCountBinding

/** The row above the search results that says how many products were found for the query. */
class ProductCountViewHolder(private val binding: SearchProductCountBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(count: Int, searchQuery: String?, filter: SearchSuggestionFilterUiModel?) {
        val query = searchQuery.orEmpty()
        (binding.root as? TextView)?.text = if (query.isEmpty()) "$count" else "$count \"$query\""
    }
}
