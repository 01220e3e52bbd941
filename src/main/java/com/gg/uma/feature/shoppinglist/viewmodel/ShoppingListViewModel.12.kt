package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import java.util.concurrent.CancellationException

@Suppress("LargeClass")
class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {

    companion object {
        val TAG: String = ShoppingListViewModel::class.java.simpleName
    }

    private var shoppingListDataModel: ShoppingListDataModel? = null

    private var updateStatusApiJob: Job? = null

    private var isFromProduct: Boolean = false

    private val _clippedDealsCountLiveData = MutableLiveData<Int>()
    private var clipCount = 0

    private var currentEligibleItemUPCs: List<String> = emptyList()
    private var currentEligibleItemPosition: Int = 0

    private val ADDITIONAL_CATALOG_API_TAG = "AdditionalCatalogApi"

    private var trackActionListForHeaders = mutableListOf<String>()

    /**
     * Most actions repeat the last request. The catalog errors reuse the stored UPCs and position,
     * and the update and delete errors reuse selectedItem. Unknown or null actions do nothing.
     */
    fun handleErrorAction(action: String?) {
        when (action) {
            "clippedDealsFirstOfferError" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "clippedDealsEligibleItemsError" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "clippedDealsError" -> fetchClippedDealsData(true, true, true)

            "clippedDealsNoEligibleItems" -> catalogUPCApiCall(
                currentEligibleItemUPCs,
                currentEligibleItemPosition
            )

            "No data", "Generic Error Action" -> fetchClippedDealsData(true, true, true)

            "mylistUpdateError" -> {
                selectedItem?.let { updateCheckedStatus(listOf(it), selectedItemState) }
            }

            "mylistDeleteError" -> {
                selectedItem?.let { deleteSelectedListItem(listOf(it)) }
            }
        }
    }

    /**
     * Returns true for null and for any value outside the six list-sync error names.
     */
    fun isErrorNotFromListSyncApi(it: String?): Boolean {
        return !(it?.equals("myListSyncCreateError") == true ||
            it?.equals("myListSyncDeleteError") == true ||
            it?.equals("myListSyncGetAllError") == true ||
            it?.equals("myListSyncAddError") == true ||
            it?.equals("myListSyncUpdateError") == true ||
            it?.equals("myListSyncOOSDeleteError") == true)
    }

    private var selectedItem: MyListBaseUiModel? = null
    private var selectedItemState: Int? = null

    /**
     * With isFromDeleteAllDeals set, a failure still records the item for a retry but posts no
     * error message.
     */
    private fun deleteSelectedListItem(
        dataModel: List<MyListBaseUiModel>,
        isFromDeleteAllDeals: Boolean = false
    ) {
        viewModelScope.launch {
            shoppingListUseCase.updateMyListItemDeleteStatusInDB(dataModel)?.flowOn(Dispatchers.IO)?.collect { resource ->
                if (resource.status == Resource.Status.ERROR) {
                    // Keep the item so the delete can be retried from the error action
                    selectedItem = dataModel.firstOrNull()
                    if (!isFromDeleteAllDeals) {
                        errorMessageLiveData.value = "mylistDeleteError"
                    }
                }
            }
                }
            }

    /**
     * Counts entries whose itemType is non-zero. For item types 0, 1 and 2 the count is 2. A null
     * list leaves both the count and the LiveData unchanged.
     */
    internal fun getClippedDealsCount(clippedDeals: List<ShoppingListEntity>?) {
            clippedDeals?.let {
            clipCount = it.count {
                clipStatus -> clipStatus.itemType != 0
                }
            _clippedDealsCountLiveData.value = clipCount
            }
        }

        /**
         * Cancels any update still running so only the latest checked-status change is applied.
         * The list must be non-empty, because its first entry is kept as selectedItem for a retry.
         */
        private fun updateCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?) {
            try {
                initiateMyListProgressDialog()
                updateStatusApiJob?.cancel()
                selectedItem = dataModel[0]
                selectedItemState = status
                updateStatusApiJob = viewModelScope.launch { updateDealItemCheckedStatus(dataModel, status) }
            } catch (ex: CancellationException) {
                dismissMyListProgressDialog()
                LogAdapter.error(
                    TAG,
                    Util.formatLog("MyListResponse updateChecked job cancelled", null, ex.message),
                    true
                )
            }
        }

        private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject?>>>()
        /**
         * Stores the UPCs and position so the "clippedDeals..." error actions can repeat this same
         * request.
         */
        fun catalogUPCApiCall(upcs: List<String>, position: Int) {
            // Clears the products for this position first, so observers never see the results of
            // an earlier request while this one is in flight.
            _eligibleProducts.value = Pair(position, arrayListOf())
            currentEligibleItemUPCs = upcs
            currentEligibleItemPosition = position
            val upcList = ArrayList<String>()
            upcList.addAll(upcs)
            (NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject>() {
                override fun onSuccess(response: CatalogProductResponseObject?) {
                    // A null response posts neither products nor an error, so the position is left
                    // with the empty list set above.
                    response?.let { responseObj ->
                        val productParser = ProductParser()
                        // The feature flag picks the parser: the migrated response is mapped from
                        // its docs, the older one supplies products directly.
                        val products: List<CatalogProduct?>? = if (isFilterProductsApiMigrationEnabled) productParser.parseAndMapNewDataToProduct(responseObj.response?.docs) else responseObj.products
                        productParser.apply {
                            if (!products.isNullOrEmpty()) {
                                val items = ArrayList<ProductObject?>()
                                products.forEach { item ->
                                    item?.let { catalogProduct ->
                                        parseCatalogProduct(catalogProduct, false)?.let { productObject ->
                                            items.add(productObject)
                                        }
                                    }
                                }
                               // Products that fail to parse are dropped. If none survive, this is
                               // reported as no eligible items rather than as an error.
                               if(items.isNotEmpty()) {
                                _eligibleProducts.value =  Pair(position,items)
                               } else {
                                    errorMessageLiveData.value = "clippedDealsNoEligibleItems"
                               }
                            } else {
                                // An empty or missing product list is treated as a failure. Only
                                // the first error code becomes the error id.
                                val errorList = responseObj.productErrors
                                setErrorId(errorList?.firstOrNull()?.code)
                                errorMessageLiveData.value = "clippedDealsFirstOfferError"
                                if (!errorList.isNullOrEmpty()) {
                                    val errorCode = errorList[0]?.code
                                    val errorMsg = errorList[0]?.message
                                    LogAdapter.verbose("", "Error: ProductCatalog, Code:$errorCode Message: $errorMsg", true)
                                }
                            }
                        }
                    }
                }

                override fun onError(error: NetworkError) {
                    setErrorId(error.errorCode)
                    LogAdapter.error(TAG, Util.formatLog("$ADDITIONAL_CATALOG_API_TAG  ${error.errorCode} ", null, error.errorString), true)
                    errorMessageLiveData.value = "clippedDealsFirstOfferError"
                }
            }) as CatalogNetworkFactory).fetchBPNOrUPCProductsList(upcList, UserPreferences(Settings.GetSingltone().appContext).storeId, "UPC").startNwConnection()}

    /**
     * Read once per ViewModel, so a flag change takes effect only in a new instance.
     */
    private val isFilterProductsApiMigrationEnabled: Boolean by lazy {
        MyListFeatureFlagUtils.isFilterProductsApiMigrationEnabled()
    }

    /**
     * Only the first deal with eligible items is copied with isExpanded set to false. Every other
     * entry keeps its state, and a new list is returned.
     */
    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> {
        val filteredList = mutableListOf<BaseUiModel>()
        var isFirstEligibleItem = true
        data.forEach { listItem ->
            if (listItem is MyListDealsWithEligibleItemsUiModel && isFirstEligibleItem) {
                filteredList.add(
                    listItem.copy(isExpanded = false)
                )
                isFirstEligibleItem = false
            } else {
                filteredList.add(listItem)
            }
        }

        return filteredList
    }


    override fun onClick(dataModel: BaseUiModel) {
        // The active list is saved to preferences before the click is handled, and only when the
        // screen was opened from a product and custom lists are enabled.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.run {
                setActiveShoppingListInfoInPreferences(shoppingListDataModel)
            }
        }
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel -> {
                dataModel.upcs?.let { upcList -> if (upcList.size > 0) catalogUPCApiCall(upcList, dataModel.position)}
            }
            is MyListDealsUiModel -> {
            (dataModel as MyListDealsWithEligibleItemsUiModel).upcs?.let { upcList -> if (upcList.size > 0) catalogUPCApiCall(upcList, (dataModel as MyListDealsUiModel).position)}
            }
        }
        // Each section title is tracked at most once per ViewModel, although hasHeaderCollapsed is
        // posted on every collapse. The raw title is used for the duplicate check, and the
        // lowercased title without spaces is used in the action. For example, "Past Purchases"
        // gives "list-tools|collapse-pastpurchases".
        if (dataModel is MyListUiModel && !dataModel.isExpanded) {
                hasHeaderCollapsed.postValue(true)
                dataModel.sectionTitle?.let { title ->
                    if (title !in trackActionListForHeaders) {
                        val headerTitle = title.lowercase().replace(" ", "")
                        val actionName = "list-tools|collapse-%s".format(headerTitle)
                        ShoppingListAnalyticsHelper.trackActionShoppingList(actionName, hashMapOf())
                        trackActionListForHeaders.add(title)
                    }
                }
        }
    }
}
