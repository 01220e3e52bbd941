/*
 * Shows one search suggestion row bound to the search entry view model. On tap it stores the row's
 * position on the view model and starts a search with the bound suggestion.
 */
package com.gg.uma.feature.search.viewholder

import android.view.View

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSearchSuggestionItemBinding

class SearchSuggestionItemViewHolder(
    private val viewBinding: ViewholderSearchSuggestionItemBinding,
    private val viewModel: SearchEntryViewModel
) : BaseViewHolder<SearchSuggestionUiModel>(viewBinding.getRoot()),
    View.OnClickListener {
    override fun onBindData(data: SearchSuggestionUiModel) {
        viewBinding.viewmodel = viewModel
        viewBinding.data = data
        viewBinding.executePendingBindings()
        viewBinding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // layoutPosition counts from 0, so the first row stores 1.
        viewModel.itemPosition = layoutPosition + 1
        viewModel.performSearch(viewBinding.data)
    }

    companion object {
        private const val TAG = "SearchSuggestionUiModel"
    }
}
