package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase,
    private val myListDataList: MutableList<BaseUiModel>,
    private val quickListDataList: MutableState<ContextualCardData?>
) : BaseViewModel(), OnClick<BaseUiModel> {
    private var isMyListProgressBarLoading = false

    var shoppingListDataModel: ShoppingListDataModel? = null

    // Progress bar visibility for My List
    private val _isMyListProgressBarShown: MutableLiveData<ProgressBarData> = MutableLiveData()

    // List for Quick Add -- for Stater Quick List
    private var quickAddSuggestionsList: List<ProductModel>? = null
    private val _quickAddLiveData = MutableLiveData<List<ProductModel>>()
    private val _listSuggestionsLiveData = MutableLiveData<List<ProductModel>>()


    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }


    /**
     * Runs only with a network connection and a logged-in user; otherwise nothing is posted and
     * observers keep their previous values.
     */
    fun fetchQuickAddData(isForListShortcut: Boolean, isListSuggestionAPICall: Boolean) {
        if (Utils.isNetworkAvailable() && UserSession.getInstance().isLoggedIn(Settings.GetSingltone().appContext)) {
            // Work runs on the IO dispatcher, which is why every LiveData update below uses
            // postValue rather than setValue.
            viewModelScope.launch(Dispatchers.IO) {
                // The two fetches run one after the other, so the suggestions request starts at
                // least 200 ms after the quick list result has been posted.
                if (isListSuggestionAPICall) {
                    fetchQuickListDataFromNewApi()
                    delay(200)
                    fetchListSuggestionsDataNewApi()
                } else {
                    if(isForListShortcut) {
                        fetchQuickAddData()
                    } else {
                        getQuickListSuggestions()
                    }
                }
            }

        }
    }


    private suspend fun fetchQuickListDataFromNewApi() {
        val quickReorderResultsData: DataWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_QUICK_LIST_STARTER.getValue(),
                true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled) shoppingListDataModel?.listId else null
            ) as DataWrapper
        if (quickReorderResultsData != null && quickReorderResultsData.status == DataWrapper.STATUS.SUCCESS) {
            val resultsList = quickReorderResultsData.data as List<ProductModel>?
            if (resultsList?.isNotEmpty() == true) {
                setShowQuickBasketBanner(true)
                // Quantities are reset to 0 on the returned product objects themselves, before
                // they are stored or posted.
                resultsList.forEach {
                    it.setQty(0)
                }
                // Keeps the full result, while observers receive only the subset that
                // getEligibleQuickListSuggestions returns.
                quickAddSuggestionsList = resultsList
                val eligibleProductList =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(resultsList)
                _quickAddLiveData.postValue(eligibleProductList)
            } else {
                // Failure and empty results both post an empty list, so observers clear any
                // earlier suggestions instead of showing stale ones.
                setShowQuickBasketBanner(false)
                _quickAddLiveData.postValue(emptyList())
            }
        } else {
            setShowQuickBasketBanner(false)
            _quickAddLiveData.postValue(emptyList())
        }

    }

    private suspend fun fetchListSuggestionsDataNewApi() {
        val listSuggestionResultsData: DataWrapper =
            myListPersonalizationUseCase.callPersonalizationProductAPI(
                PersonalizationPlacement.UMA_LIST_SUGGESTIONS.getValue(),
                true,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled) shoppingListDataModel?.listId else null
            ) as DataWrapper
        if (listSuggestionResultsData != null && listSuggestionResultsData.status == DataWrapper.STATUS.SUCCESS) {
            val resultsList = listSuggestionResultsData.data as List<ProductModel>?
            if (resultsList?.isNotEmpty() == true) {
                resultsList.forEach {
                    it.setQty(0)
                }
                val eligibleProductList =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(resultsList)
                _listSuggestionsLiveData.postValue(eligibleProductList)
                updateUncheckedItemCount()
            } else {
                _listSuggestionsLiveData.postValue(emptyList())
            }
        } else {
            _listSuggestionsLiveData.postValue(emptyList())
        }

    }

    fun getQuickListContextualCardData(productList: List<ProductModel>) {
        // Filtering happens after take(5), so fewer than 5 images can appear even when later
        // products have images. For example, 8 products where 2 of the first 5 lack an image give
        // 3 images and listSize 8.
        val imageList = productList.take(5) // take first 5 items
            .filter {
                !it.imageUrl.isNullOrBlank() &&
                        !it.name.isNullOrBlank()
            }
            .map { product ->
                Pair(
                    product.imageUrl ?: "",
                    product.name ?: ""
                )
            }

        quickListDataList.value = ContextualCardData(title = BannerUtils.getString(R.string.quick_add_product_list_header),
            listSize = productList.size,
            imageList = imageList)
    }

    /**
     * The index order matches the declaration order of MyListTypes; any out-of-range index falls
     * back to CATEGORY.
     */
    fun getSelectedShoppingListSortType(selectedType: Int): MyListTypes {
        return when (selectedType) {
            0 -> MyListTypes.CATEGORY
            1 -> MyListTypes.STORE_AISLES
            2 -> MyListTypes.MOST_RECENT
            else -> MyListTypes.CATEGORY
        }
    }

    fun getMyProductListToolsList(): List<MyListToolUiModel> {
        val optionList = if (MyListFeatureFlagUtils.isCustomListV1Enabled) {
            // filterNotNull turns the platform array into a non-null List<String> so each entry
            // can be matched against the tool titles below.
            Settings.GetSingltone().getAppContext().resources.getStringArray(R.array.custom_list_tools_array)
                .filterNotNull()
        } else {
            Settings.GetSingltone().getAppContext().resources.getStringArray(R.array.product_tools_array_list_blank)
                .filterNotNull()
        }

        return optionList.map { option ->
            MyListToolUiModel(
                title = option,
                confirmationHeader = getMyListToolConfirmationDescription(option),
                enable = isMyListToolItemEnabled(option),
            )
        }
    }

    /**
     * Titles are matched against localized string text, so array entries must equal these strings
     * exactly. Any other title gets no confirmation text.
     */
    fun getMyListToolConfirmationDescription(title: String): String? {
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                BannerUtils.getString(R.string.share_item_desc)
            }

            BannerUtils.getString(R.string.uncheck_all_items) -> {
                BannerUtils.getString(R.string.uncheck_all_items_desc)
            }

            BannerUtils.getString(R.string.delete_checked_items) -> {
                BannerUtils.getString(R.string.delete_all_checked_items_desc)
            }

            BannerUtils.getString(R.string.delete_all_items) -> {
                BannerUtils.getString(R.string.delete_all_items_desc)
            }
            BannerUtils.getString(R.string.delete_list) -> {
                BannerUtils.getString(R.string.delete_all_items_desc)
            }

            else -> null
        }
    }

    /**
     * Titles that are not listed here are disabled.
     */
    fun isMyListToolItemEnabled(title: String): Boolean {
        return when (title) {
            BannerUtils.getString(R.string.share_item) -> {
                if(MyListFeatureFlagUtils.isCustomListV1Enabled) {
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .isNotEmpty()
                } else {
                    true
                }
            }

            BannerUtils.getString(R.string.uncheck_all_items),
                BannerUtils.getString(R.string.delete_checked_items) -> {
                isAnyListItemChecked()
            }

            BannerUtils.getString(R.string.delete_all_items) -> {
                myListDataList.filterIsInstance<MyListUiModel>()
                    .isNotEmpty()
            }

            BannerUtils.getString(R.string.sync) -> {
                true
            }
            BannerUtils.getString(R.string.email_list) -> {
                isEmailListEnabled()
            }
            BannerUtils.getString(R.string.rename_list) -> {
                // Renaming and deleting are only enabled for a secondary list, and they are
                // disabled while shoppingListDataModel is null.
                shoppingListDataModel?.isSecondaryList == true
            }
            BannerUtils.getString(R.string.delete_list) -> {
                shoppingListDataModel?.isSecondaryList == true
            }
            else -> {
                false
            }
        }
    }

    private fun isAnyListItemChecked(): Boolean {
        return myListDataList.filterIsInstance<MyListUiModel>()
            .any { myList ->
                myList.itemList.filterIsInstance<MyListBaseUiModel>()
                    .any { it.isSelected() == 1 }
            }
    }

    private fun isEmailListEnabled(): Boolean {
        return myListDataList.filterIsInstance<MyListUiModel>().isNotEmpty()
    }

    private fun dismissMyListProgressDialog() {
        isMyListProgressBarLoading = false
        // postValue lets this be called from a background coroutine.
        _isMyListProgressBarShown.postValue(ProgressBarData(false))
    }

    fun getShoppingListDataModel(listData: ContextualCardData): ShoppingListDataModel {
        return ShoppingListDataModel(
            listData.listId,
            listData.isSecondaryList,
            listData.title,
        )
    }
}
