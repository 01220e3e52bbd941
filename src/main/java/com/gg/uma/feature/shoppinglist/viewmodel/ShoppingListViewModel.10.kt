package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.PlottableProductInfo
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel constructor(
    private val shoppingListUseCase: ShoppingListUseCase,
) : BaseViewModel(), OnClick<BaseUiModel> {

    // Used for retry operations
    private lateinit var dataModelForRetry: MyListBaseUiModel
    private lateinit var dataModelListForRetry: List<MyListBaseUiModel>
    private var statusForRetry: Int? = null
    private var checkOperation: Boolean = false
    private var isSyncMyListDataRunning = false
    private var selectedMyListType: MyListTypes? = null
    private var syncMyListJob: Job? = null


    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT,
    }

    fun performMyProductListToolItemAction(title: String) {

        // Titles are compared with displayed banner strings, so a label must match the resource
        // text exactly. "Checked" and the analytics-style key trigger the same uncheck-all action.
        when(title) {

            BannerUtils.getString(R.string.uncheck_all_items) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|uncheck-all-items ", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            "Checked" -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|uncheck-all-items ", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            "list-tools|cta-uncheck-all-items " -> {
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    customListUncheckAll(title)
                }else {
                    uncheckAllListSyncItemsV2(title)
                }
            }

            BannerUtils.getString(R.string.delete_checked_items) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|delete-checked-items", hashMapOf())
                // Stored so that the "mylistDeleteAllCheckedItemsError" retry deletes the same
                // items again.
                dataModelListForRetry = getAllCheckedItems()
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    deleteCustomListCheckedItems(dataModelListForRetry)
                }else removeProductCard(dataModelListForRetry, false)
            }

            BannerUtils.getString(R.string.delete_all_items), BannerUtils.getString(R.string.delete_this_list) -> {
                ShoppingListAnalyticsHelper.trackActionShoppingList("list-tools|delete-all-items", hashMapOf())
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    deleteCustomListAllItems()
                }else {
                    // Only this path stores the list. The V1 path and its retry work without it.
                    dataModelListForRetry = getAllMyListItems()
                    removeProductCard(dataModelListForRetry, true)
                }
            }
        }
    }

    fun performMyListToolItemAction(title: String) {

        when(title) {
            BannerUtils.getString(R.string.delete_all_my_deals) -> deleteSelectedListItem(getAllMyListItems(), true)
        }
    }

    fun getPlottableItemsData(baseUiModels: List<BaseUiModel>?): Pair<Boolean, List<PlottableProductInfo>>? {
        return baseUiModels?.filterIsInstance<MyListUiModel>()?.flatMap { it.itemList.filterIsInstance<MyListBaseUiModel>() }
            ?.let { allItems ->
                allItems.filterIsInstance<MyProductListUiModel>().let {
                    // Counts every item with valid aisle info, selected or not
                    var totalItemCount = 0
                    val plottableList =
                        it.filter { item ->
                            if (isAisleInfoValidForPlotting(item.aisleInfo)) {
                                // Counted before the selection check, so checked items with valid
                                // aisle info still count toward the total even though they are not
                                // plotted.
                                totalItemCount++
                                item.isSelected == 0
                            } else {
                                false
                            }
                        }.mapNotNull { item ->
                            val title = item.productTitle ?: ""
                            val imageUrl = item.productImageUrl ?: ""
                            val quantity = item.productQuantity?.toString() ?: ""
                            val id = item.id ?: ""
                            // Items with a blank title, id, image or quantity are dropped from the
                            // plot, but they have already been counted.
                            if (title.isNotBlank() && id.isNotBlank() && imageUrl.isNotBlank() && quantity.isNotBlank()) {
                                // requireNotNull throws IllegalArgumentException if aisleInfo is
                                // null.
                                PlottableProductInfo(title, id, imageUrl, quantity, requireNotNull(item.aisleInfo), item.itemId ?: "", item.isItemOutOfStock)
                            } else {
                                null
                            }
                        }
                    // First is true when at least one list entry is unplottable, whether for
                    // invalid aisle info or for not being a product. Example: 5 entries with 3
                    // valid aisles gives (true, ...); with 5 valid aisles it gives (false, ...).
                    Pair(totalItemCount < allItems.size, plottableList)
                }
            }

    }

    fun getQuickAddBundle(): Bundle {
        // Out-of-stock products are excluded. Null entries pass the filter because null != true.
        return bundleOf("data_model" to getCopyOfQuickAddData().filter { it?.isItemOutOfStock != true })
    }

    /**
     * Returns an empty list when the live data holds no value.
     */
    fun getCopyOfQuickAddData(): List<ProductModel?> = getQuickAddLiveData().value?.map { it?.copy() } ?: listOf()

    companion object {
        val TAG = ShoppingListViewModel::class.java.simpleName
    }

    /**
     * Re-runs the failed list operation identified by [action],
     * otherwise syncs the whole list from the server again.
     */
    fun retryListSyncAPI(action: String?) {

        // Each retry reuses state stored by the failed operation. Reading dataModelListForRetry or
        // dataModelForRetry before any operation has set it throws
        // UninitializedPropertyAccessException.
        when (action) {

            "myListSyncUpdateError" ->
                updateCheckedStatusInMyListSyncDB(dataModelListForRetry, statusForRetry)

            "myListSyncCreateError" ->
                syncShoppingListFromServer()

            "myListSyncDeleteError" ->
                deleteSelectedMyListSyncItem(listOf(dataModelForRetry))

            "mylistDeleteAllCheckedItemsError" ->
                deleteCustomListCheckedItems(dataModelListForRetry)

            "CUSTOM_LIST_LIMIT_EXCEED_ERROR" ->{
                getCustomListV2GetAllListAPI()
                fetchQuickAddData()
            }

            "mylistDeleteAllError" ->
                deleteCustomListAllItems()

            "myListSyncOOSDeleteError" ->
                deleteSelectedMyListSyncItemV2(dataModelListForRetry)

            "myListSyncGetAllError" ->
                syncShoppingListFromServer()

            "myListSyncGetAllErrorMultiList" ->{
                getAllListFromXAPI()
                fetchQuickAddData()
            }

            else ->
                if(MyListFeatureFlagUtils.isCustomListV1Enabled()){
                    syncCustomListFromServer()
                }else syncShoppingListFromServer()
        }

    }

    fun getProductTitle(): String? {
        // Returns "" when no single item has been stored for retry.
        return if(::dataModelForRetry.isInitialized)
            dataModelForRetry.title
            else ""
    }

    // ---------------------------------------------------------------------------
    // My List API communication
    // ---------------------------------------------------------------------------

    /**
     * Syncs the clipped deals data with the server and refreshes the selected clipped deals tab.
     * Without network the tab is refreshed from the current data and a network error is shown.
     */
    fun fetchClippedDealsData(shouldFetchCachedData: Boolean = false, forceRefresh: Boolean = false, shouldFetchStoreAisleApi: Boolean = false, isChecked: Boolean? = false) {
        // A second call is ignored while a sync is in flight. The flag is cleared only after the
        // use case returns.
        if (!isSyncMyListDataRunning) {
            if (Utils.isNetworkAvailable()) {
                initiateMyListProgressDialog()
                isSyncMyListDataRunning = true
                try {
                    // Cancels any earlier job so only one sync writes results at a time.
                    syncMyListJob?.cancel()
                    // A null isChecked is treated as false.
                    checkOperation = isChecked ?: false
                    syncMyListJob = viewModelScope.launch {
                        val response = shoppingListUseCase.syncMyListDataWithServerV2(forceRefresh, shouldFetchStoreAisleApi)
                        isSyncMyListDataRunning = false
                        // This runs before the failure check, so the tab refreshes even when the
                        // sync fails.
                        if (shouldFetchCachedData) refreshClippedDealsTab(forceRefresh)
                        if (response?.status == DataWrapper.STATUS.FAILED) {
                            dismissMyListProgressDialog()
                            LogAdapter.error(TAG, "Sync " + response?.errorCode + " " + response?.message)
                            if (MyListFeatureFlagUtils.isClippedDealsEnabled())
                                // "clippedDealsError" has no branch in retryListSyncAPI, so
                                // retrying it falls through to the default full sync.
                                errorMessageLiveData.value = "clippedDealsError"
                            else
                                errorMessageLiveData.value = "myListSyncGetAllError"
                        }
                    }
                } catch (e: CancellationException) {
                    dismissMyListProgressDialog()
                    LogAdapter.error(
                        TAG, Util.formatLog(
                            "MyListResponse syncList job cancelled", ex = e.message
                        ), true
                    )
                }
            } else {
                // Offline, the tab is rebuilt from current data before the error is shown.
                refreshClippedDealsTab(forceRefresh)
                Utils.showMyListNetworkNotAvailableError()
            }
        }
    }

    fun refreshClippedDealsTab(forceRefresh: Boolean = false) {
        // With no type selected, nothing is refreshed.
        when (selectedMyListType) {
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
            else -> {}
        }
    }
}
