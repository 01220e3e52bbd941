package com.gg.uma.feature.personalization.quickadd.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.personalization.commons.entities.ExperimentData
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForAnalytics
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PurchaseHistoryRepository
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The quick basket ("quick add"): the products of the user's last order, or the products handed
 * in by a product list, each with a selection check box and a quantity or weight. The selected
 * ones go to the cart ([productRequests]) or to the shopping list ([addItemsToList]).
 */
class QuickBasketViewModel : BaseObservableViewModel() {

    /** The last-order products for the buy-it-again banner (null before the first load). */
    val quickBasketLiveData = MutableLiveData<List<ProductModel>?>()

    /** The items of the quick basket screen, in their shown order. */
    val quickBasketItemsLiveData = MutableLiveData<List<ProductModel?>>()

    /** One item whose selection changed, for its row to redraw. */
    val updateItemAdapterLiveData = MutableLiveData<ProductModel?>()

    /** A check box changed: true when it was checked. */
    val checkBoxTrackLiveData = MutableLiveData<Boolean>()

    /** A quantity or weight changed: true when it went up. */
    val qtyOrWeightIncrementTrackLiveData = MutableLiveData<Boolean>()

    /** The answer of the list service to [addItemsToList]. */
    val addItemsToListSyncResponse = MutableLiveData<Resource<*>?>()

    val header = MutableLiveData<String>()
    val subHeader = MutableLiveData<String>()

    /** The quantity steppers of the rows use the second design. */
    val showV2StepperLiveData = MutableLiveData(true)

    var showCtaProgress: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    /** True once the user used the select-all option (rows then follow [selectAll]). */
    var tvQscOptionClicked: Boolean = false

    /**
     * Whether every item is selected; the option's text offers the opposite. The screens apply a
     * toggled value to the rows themselves.
     */
    var selectAll: Boolean = true
        set(value) {
            field = value
            notifyChange()
        }

    @get:JvmName("fromProductListValue")
    var isFromProductList: Boolean = false

    fun isFromProductList(): Boolean = isFromProductList

    @get:JvmName("showQuickBasketBannerValue")
    @set:JvmName("showQuickBasketBannerValue")
    var showQuickBasketBanner: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    fun getShowQuickBasketBanner(): Boolean = showQuickBasketBanner

    fun setShowQuickBasketBanner(value: Boolean) {
        showQuickBasketBanner = value
    }

    /** The arguments that open the quick basket screen with the banner's products. */
    @get:JvmName("quickBasketBundleValue")
    var quickBasketBundle: Bundle? = null
        private set

    fun getQuickBasketBundle(): Bundle? = quickBasketBundle

    /** The summed quantity of the selected items. */
    @get:JvmName("itemsSelectedCountValue")
    @set:JvmName("itemsSelectedCountValue")
    var itemsSelectedCount: Int = 0
        set(value) {
            field = value
            notifyChange()
        }

    fun getItemsSelectedCount(): Int = itemsSelectedCount

    /** The id of the product whose selection, quantity or weight changed last. */
    var lastUpdatedProductId: String = ""
        private set

    /** How many items the last [addItemsToList] put on the list. */
    var listitemsAddedCount: Int = 0
        private set

    var productsSelected: List<ProductModel?>? = null
        private set
    var productsNotSelected: List<ProductModel?>? = null
        private set

    /** The product list's products the smart basket is built from. */
    var productList: List<ProductModel> = emptyList()
        private set

    private var experimentData: ExperimentData? = null

    /** The count of selected items, as the select-all row shows it. */
    fun getQSCItems(): String = (productsSelected?.size ?: 0).toString()

    fun updateExperimentData(data: ExperimentData?) {
        experimentData = data
    }

    fun updateProductList(productModels: List<ProductModel>?) {
        productList = productModels.orEmpty()
    }

    /** Loads the products of the last order for the banner. */
    fun fetchQuickBasketData(context: Context) {
        val result = MutableLiveData<DataWrapper<List<ProductModel>>>()
        viewModelScope.launch {
            PurchaseHistoryRepository().fetchLastOrderProducts(result, isHomeScreen = true)
        }
        result.observeForever(object : androidx.lifecycle.Observer<DataWrapper<List<ProductModel>>> {
            override fun onChanged(value: DataWrapper<List<ProductModel>>) {
                result.removeObserver(this)
                val products = if (value.status == DataWrapper.STATUS.SUCCESS) value.data.orEmpty() else emptyList()
                quickBasketBundle = if (products.isEmpty()) null else Bundle().apply {
                    putParcelableArrayList("data_model", ArrayList(products))
                    experimentData?.let { putParcelable("experiment_group", it) }
                }
                quickBasketLiveData.value = products
            }
        })
    }

    /** Shows [items] with every item selected, at its quantity (one for an item without one). */
    fun updateQuickBasketItems(items: List<ProductModel?>?) {
        val list = items.orEmpty()
        list.filterNotNull().forEach {
            it.isItemSelected = true
            it.qty = it.qty.coerceAtLeast(1)
        }
        quickBasketItemsLiveData.value = list
        recount()
    }

    /** Shows [items] with the selections and quantities saved when the screen was left. */
    fun updateQuickBasketFromSavedState(items: List<ProductModel?>?) {
        val list = items.orEmpty().map { item -> QuickBasketLocalStore.getSavedItem(item?.id) ?: item }
        quickBasketItemsLiveData.value = list
        recount()
    }

    /**
     * Applies the product changed on the product details screen to its row. False when the
     * basket has no such product.
     */
    fun updateQuickBasketAfterPdp(): Boolean {
        val fromPdp = QuickBasketLocalStore.getProductModelFromPDP() ?: return false
        val item = quickBasketItemsLiveData.value?.firstOrNull { it?.id == fromPdp.id } ?: return false
        item.qty = fromPdp.qty
        item.selectedWeight = fromPdp.selectedWeight
        item.isItemSelected = fromPdp.isItemSelected
        updateItemAdapterLiveData.value = item
        recount()
        return true
    }

    /** Products added to the cart from a product list leave the banner. */
    fun updateQuickBasketAfterAddingFromLP(added: List<ProductModel>?) {
        val ids = added.orEmpty().mapNotNull { it.id }.toSet()
        if (ids.isEmpty()) return
        val current = quickBasketLiveData.value ?: return
        quickBasketLiveData.value = current.filter { it.id !in ids }
    }

    /** A check box changed for the product [productId]. */
    fun updateTotalSelectedCount(isChecked: Boolean, productId: String?) {
        lastUpdatedProductId = productId.orEmpty()
        val item = quickBasketItemsLiveData.value?.firstOrNull { it?.id == productId }
        item?.let {
            it.isItemSelected = isChecked
            QuickBasketLocalStore.updateQuickBasketList(it.id, it)
            updateItemAdapterLiveData.value = it
        }
        recount()
        checkBoxTrackLiveData.value = isChecked
    }

    /** Keeps [selectAll] in step with the rows after a single change. */
    fun updateSelectAllText() {
        val items = quickBasketItemsLiveData.value?.filterNotNull().orEmpty()
        selectAll = items.isNotEmpty() && items.all { it.isItemSelected }
        recount()
    }

    fun trackQtyOrWeightChangeAction(isIncrease: Boolean, productId: String?) {
        lastUpdatedProductId = productId.orEmpty()
        quickBasketItemsLiveData.value?.firstOrNull { it?.id == productId }?.let {
            QuickBasketLocalStore.updateQuickBasketList(it.id, it)
        }
        recount()
        qtyOrWeightIncrementTrackLiveData.value = isIncrease
    }

    /** Splits the items into the selected (added) and the other ones. */
    fun updateBoughtItems() {
        val items = quickBasketItemsLiveData.value.orEmpty()
        productsSelected = items.filter { it?.isItemSelected == true }
        productsNotSelected = items.filter { it != null && !it.isItemSelected }
    }

    /** The cart requests of the selected items. */
    val productRequests: List<ProductRequest>?
        get() = productsSelected?.filterNotNull()?.map {
            ProductRequest(productId = it.id, quantity = it.qty, selectedWeight = it.selectedWeight, displayType = it.displayType)
        }

    /** The shopping-list rows of the selected items. */
    val productListRequestsForMyListSync: List<MyListSyncEntity>?
        get() = productsSelected?.filterNotNull()?.map {
            MyListSyncEntity(
                bpn = it.id,
                name = it.name,
                itemQuantity = it.qty.toString(),
                weight = it.selectedWeight.takeIf { weight -> weight > 0f }?.toString(),
                price = it.price,
                itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue
            )
        }

    /** Puts [data] on the shopping list; the list service's answer arrives in [addItemsToListSyncResponse]. */
    fun addItemsToList(data: List<MyListSyncEntity>, isListSuggestions: Boolean = false) {
        viewModelScope.launch {
            val repository = MyListSyncProductRepositoryImpl()
            var failed: Resource<*>? = null
            var added = 0
            withContext(Dispatchers.IO) {
                data.forEach { entity ->
                    val result = repository.addOrUpdateBPNToMyListSync(entity, isFrom = if (isListSuggestions) "list_suggestions" else "quick_add")
                    if (result.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) added++ else if (failed == null) failed = result.data
                }
            }
            listitemsAddedCount = added
            addItemsToListSyncResponse.value = failed ?: Resource.success(null)
        }
    }

    /** Marks [productModel] as added from the quick basket at its position in [items]. */
    fun setEvar14ForAnalytics(productModel: ProductModel, items: List<ProductModel>) {
        val slot = items.indexOf(productModel) + 1
        val analytics = productModel.productModelForAnalytics ?: ProductModelForAnalytics().also {
            productModel.productModelForAnalytics = it
        }
        analytics.evar14 = "my-items:quick-add#my-list#non-search#not-recommended#r01#s%02d".format(slot)
    }

    /** Forgets the screen's items and selections (a product-list basket is not kept). */
    fun clear() {
        quickBasketItemsLiveData.value = emptyList()
        productsSelected = null
        productsNotSelected = null
        lastUpdatedProductId = ""
        tvQscOptionClicked = false
        itemsSelectedCount = 0
        QuickBasketLocalStore.clearSavedList()
    }

    private fun recount() {
        updateBoughtItems()
        itemsSelectedCount = productsSelected?.filterNotNull()?.sumOf { it.qty } ?: 0
    }
}
