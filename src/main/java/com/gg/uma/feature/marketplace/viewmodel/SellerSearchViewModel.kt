package com.gg.uma.feature.marketplace.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * State of the search inside a marketplace seller's products (fragment_seller_search): the query,
 * the suggestions shown while typing, the products found, and whether a search was submitted.
 * [isFromSellerList] marks a search opened from the sellers list, which may search across sellers
 * when [crossSellerSearchEnabled].
 */
class SellerSearchViewModel : BaseViewModel() {

    var sellerName: String? = null
        set(value) { field = value; notifyChange() }

    var isFromSellerList: Boolean = false
        set(value) { field = value; notifyChange() }

    var crossSellerSearchEnabled: Boolean = false
        set(value) { field = value; notifyChange() }

    /** The cross-seller search's promise line (e.g. its shipping offer), shown above the results. */
    var crossSellerSearchProp: String? = null
        set(value) { field = value; notifyChange() }

    /** The text in the search field (two-way bound). */
    var searchQuery: String? = null
        set(value) {
            if (field == value) return
            field = value
            if (value.isNullOrEmpty()) isActionSearch = false
            notifyChange()
        }

    /** True once a search is submitted; typing again (focus) goes back to suggestions. */
    var isActionSearch: Boolean = false
        private set

    private val _searchSuggestionsList = MutableLiveData<List<BaseUiModel>>(emptyList())
    val searchSuggestionsList: LiveData<List<BaseUiModel>> get() = _searchSuggestionsList

    private val _searchAutoSuggestionsList = MutableLiveData<List<BaseUiModel>>(emptyList())
    val searchAutoSuggestionsList: LiveData<List<BaseUiModel>> get() = _searchAutoSuggestionsList

    private val _searchProductItems = MutableLiveData<List<ProductModel>>(emptyList())
    val searchProductItems: LiveData<List<ProductModel>> get() = _searchProductItems

    /** The query submitted, for the screen to fetch its products. */
    val searchSubmittedEvent = SingleLiveEvent<String>()

    /** The id of the view tapped (back, cart, clear...), for the screen to act on. */
    val viewClickEvent = SingleLiveEvent<Int>()

    val isFromSellerListAndCrossSellerFlagIsEnable: Boolean
        get() = isFromSellerList && crossSellerSearchEnabled

    /** The seller's name for the title, cut to [TITLE_MAX_LENGTH] characters with an ellipsis. */
    val sellerNameWithEllipsis: String
        get() {
            val name = sellerName.orEmpty()
            return if (name.length > TITLE_MAX_LENGTH) name.take(TITLE_MAX_LENGTH).trimEnd() + "\u2026" else name
        }

    fun crossSellerSearchPropString(): SpannableStringBuilder = SpannableStringBuilder(crossSellerSearchProp.orEmpty())

    fun setSearchSuggestions(list: List<BaseUiModel>) { _searchSuggestionsList.value = list }

    fun setSearchAutoSuggestions(list: List<BaseUiModel>) { _searchAutoSuggestionsList.value = list }

    fun setSearchProductItems(list: List<ProductModel>) { _searchProductItems.value = list }

    /**
     * The keyboard's action: a search action with a non-blank query submits it. Returns whether
     * the action was handled.
     */
    fun onEditActionClicked(isSearchAction: Boolean): Boolean {
        val query = searchQuery?.trim().orEmpty()
        if (!isSearchAction || query.isEmpty()) return false
        isActionSearch = true
        notifyChange()
        searchSubmittedEvent.value = query
        return true
    }

    /** Focus back in the field shows the suggestions again instead of the results. */
    fun onSearchTextFocusChange(hasFocus: Boolean, fromClear: Boolean) {
        if (hasFocus && isActionSearch && !fromClear) {
            isActionSearch = false
            notifyChange()
        }
    }

    /** Empties the field, the suggestions and the results. */
    fun clearSearch() {
        searchQuery = ""
        isActionSearch = false
        _searchAutoSuggestionsList.value = emptyList()
        _searchProductItems.value = emptyList()
        notifyChange()
    }

    fun onClick(view: View, dataModel: Any?) {
        viewClickEvent.value = view.id
    }

    companion object {
        const val TITLE_MAX_LENGTH = 20
    }
}
