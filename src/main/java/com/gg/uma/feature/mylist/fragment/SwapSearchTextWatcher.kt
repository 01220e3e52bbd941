package com.gg.uma.feature.mylist.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The swap screen's search bar: a cleared bar brings back the results for the list item's own
 * text once other results are showing (and no search is in flight).
 */
class SwapSearchTextWatcher(
    private val editText: EditText,
    private val fragment: MyProductListSwapFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editText.text.isNullOrEmpty() && !fragment.isShowingActualResults &&
            fragment.myListViewModel.isApiLoading.value == false
        ) {
            fragment.myListViewModel.fetchMyListSwapProductData(fragment.searchEntry)
            fragment.isShowingActualResults = true
        }
    }
}
