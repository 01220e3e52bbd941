/*
 * Keeps its own copy of the suggestions. setSuggestions replaces the whole list and redraws every
 * row. Each row's view holder shares the entry view model, which handles the taps.
 */
package com.gg.uma.feature.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.feature.search.viewholder.SearchSuggestionItemViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionItemBinding

/**
 * The search entry screen's suggestion rows (recent searches, or those matching the typed query);
 * tapping a row searches its term through [viewModel].
 */
class SearchSuggestionsAdapter(
    private val viewModel: SearchEntryViewModel
) : RecyclerView.Adapter<SearchSuggestionItemViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not reach it until
     * setSuggestions runs again.
     */
    private val suggestions = ArrayList<SearchSuggestionUiModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(list: List<BaseUiModel>?) {
        suggestions.clear()
        // Only SearchSuggestionUiModel items are kept and other BaseUiModel kinds are dropped. A
        // null list clears every row.
        suggestions.addAll(list.orEmpty().filterIsInstance<SearchSuggestionUiModel>())
        // The whole list is redrawn because no diff is computed. That full redraw is why the
        // NotifyDataSetChanged lint warning is suppressed above.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionItemViewHolder =
        SearchSuggestionItemViewHolder(
            ViewholderSearchSuggestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            viewModel
        )

    override fun onBindViewHolder(holder: SearchSuggestionItemViewHolder, position: Int) {
        holder.onBindData(suggestions[position])
    }

    override fun getItemCount(): Int = suggestions.size
}
