/*
 * Keeps the non-snap part of a shopping cart for data-bound screens. The repository fills
 * nonSnapCartLiveData or the legacy LiveData, and the getters turn that raw list into a sorted
 * list with a header entry before each department group. setNonSnapCartListItems stores a
 * regrouped copy with per-item layouts and writes the item count into snapItemCount, whose setter
 * then rebuilds the title description. Deleting an item adjusts the shared AbandonedCartAnalytics
 * totals before calling the repository, and removeAllSnapItems sends zero-quantity requests for
 * the stored items in one coroutine.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.util.ComparatorUtils
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import java.util.Collections
import kotlinx.coroutines.launch

class NonSnapCartViewModel constructor(
        val repository: CartRepository,
        val cartPreferences: CartPreferences,
        private val deliveryTypePreferences: DeliveryTypePreferences,
) : BaseObservableViewModel(), OnClick<BaseUiModel> {
    val nonSnapCartLiveDataLegacy = MutableLiveData<DataWrapper<List<ProductObject>>>()
    val nonSnapCartLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()
    private val _onSnapItemsRemove = MutableLiveData<Boolean>()

    private var isSCPEnabled = false
    val onSnapItemsRemove: LiveData<Boolean> = _onSnapItemsRemove
    fun setSCPEnabled(isSCPEnabled: Boolean) {
        this.isSCPEnabled = isSCPEnabled
    }

    /**
     * True only when the flag from setSCPEnabled is on and the selected delivery preference type
     * is not 3. getProductArrayForCart reads this for every item to choose its layout, so change
     * the flag before regrouping.
     */
    fun isSCPEnabled(): Boolean = isSCPEnabled && deliveryTypePreferences.getSelectedDeliveryPreferenceType() != 3

    fun fetchCart(
        cartId: String,
        storeId: String,
    ) {
        // The loading flag is raised here, and the repository is handed the LiveData to fill.
        setSnapLoading(true)
        repository.fetchNonSnapCartItem(
            nonSnapCartLiveData,
            cartId,
            storeId)
    }

    fun deleteCartItem(productId: String) {
        // Analytics change only when the id is found among the current grouped items; the
        // repository delete runs either way. For example, an item with price 2.5 and qty 4 lowers
        // totalCartValue by 10.0.
        nonSnapCartItems.find {
            it.id == productId
        }?.let {
            AbandonedCartAnalytics.let { analytics ->
                analytics.totalCartValue = analytics.totalCartValue - (it.price * it.qty)
                analytics.productList.remove(productId)
                if (Features.PRODUCT_ANALYTICS) analytics.productDetailsList.remove(productId)
                analytics.sequentialCounter += 1
            }
        }
        repository.deleteNonSnapCartItem(productId, nonSnapCartLiveData)
    }

    fun notifyCart() {
        notifyPropertyChanged(BR.cartItems)
    }


    @Bindable
    fun getCartItems(): List<ProductModel> = nonSnapCartItems

    /**
     * Null or empty legacy data gives a new empty list; otherwise the data goes through
     * getProductArrayForCartOld, so the department headers are included.
     */
    fun getNonSnapCartItemsOld(): ArrayList<ProductObject> {
        return if (nonSnapCartLiveDataLegacy.value?.data.isNullOrEmpty()) {
            arrayListOf()
        } else {
            nonSnapCartLiveDataLegacy.value?.data?.let { items ->
                getProductArrayForCartOld(items) ?: arrayListOf()
            } ?: arrayListOf()
        }
    }

    /**
     * Recomputed on every read by re-sorting and regrouping the LiveData value. getCartItems
     * returns it, so each notifyCart makes bound views rebuild it.
     */
    val nonSnapCartItems: List<ProductModel>
        get() {
            return if (nonSnapCartLiveData.value?.data.isNullOrEmpty()) {
                arrayListOf()
            } else {
                nonSnapCartLiveData.value?.data?.let { items ->
                    getProductArrayForCart(items) ?: arrayListOf()
                } ?: arrayListOf()
            }
        }


    @Bindable
    fun getNonSnapCartListItems(): List<ProductModel> = nonSnapCartListItems

    fun setNonSnapCartListItems(value: List<ProductModel>) {
        // The count is the size of the incoming list before headers are added, so three products
        // give "(3)".
        snapItemCount = "(" + value.size + ")"
        // With a non-null argument the grouping always returns a list, so the stored value is
        // replaced on every call.
        getProductArrayForCart(value, true)?.let {
            this.nonSnapCartListItems = it
        }
        notifyPropertyChanged(BR.nonSnapCartListItems)
    }

    private var nonSnapCartListItems: List<ProductModel> = emptyList()

    @Bindable
    fun isSnapLoading(): Boolean = isSnapLoading

    fun setSnapLoading(snapLoading: Boolean) {
        this.isSnapLoading = snapLoading
        notifyPropertyChanged(BR.snapLoading)
    }


    private var isSnapLoading: Boolean = false

    @get:Bindable
    var titleContentDescription: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.titleContentDescription)
        }

    @get:Bindable
    var snapItemCount: String = ""
        set(value) {
            field = value
            // Assigning titleContentDescription here also notifies its binding, so one count
            // update refreshes both bound properties.
            val desc = String.format(getString(R.string.non_snap_title_desc), value)
            titleContentDescription = desc
            notifyPropertyChanged(BR.snapItemCount)
        }

    class Factory constructor(
            private val repo: CartRepository,
            private val cartPreferences: CartPreferences,
            private val deliveryTypePreferences: DeliveryTypePreferences,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is ignored, and a new NonSnapCartViewModel is always built and cast
         * unchecked.
         */
        @Suppress("unchecked_cast", "UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val productViewModel: NonSnapCartViewModel = NonSnapCartViewModel(repo, cartPreferences, deliveryTypePreferences)
            return productViewModel as T
        }
    }


    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {}

    fun getProductArrayForCartOld(inList: List<ProductObject>?): ArrayList<ProductObject>? {
        val list = inList?.toMutableList()
        if (list != null) {
            // Sorting a copy keeps the caller's list order unchanged. The header logic below
            // relies on equal department names being adjacent after this sort.
            Collections.sort(list, ComparatorUtils.CART_COMPARATOR)
            val productData = ArrayList<ProductObject>()
            var listDepartment: String? = ""

            val unavailableProductText: String? = Settings.GetSingltone().appContext?.getString(R.string.unavailable_products)

            for (product in list) {
                // In MFC mode, items priced 0.0 or flagged isUnAvailable == 1 go under the
                // unavailable heading. Otherwise only a 0.0 price does, and everything else keeps
                // its own department.
                val departmentName = when {
                    cartPreferences.isMFC && (product.price == 0.0 || product.isUnAvailable == 1) -> {
                        unavailableProductText
                    }

                    !cartPreferences.isMFC -> {
                        if (product.price == 0.0) unavailableProductText else product.departmentName
                    }

                    else -> {
                        product.departmentName
                    }
                }

                // A header is added only when the name differs from the previous one, so each
                // adjacent run of a department gets one header. A null name adds no header.
                if (departmentName != null && listDepartment != departmentName) {
                    val divider = ProductObject()
                    divider.aisleName = departmentName
                    // itemType 2 marks a department header row
                    divider.itemType = 2
                    productData.add(divider)
                    listDepartment = departmentName
                }

                // The quantity is overwritten from Settings by productId, so the stored cart
                // quantity wins over the value in the incoming object.
                product.quantity = Settings.getCartQtyByProductId(product.productId).toFloat()
                product.itemType = 1
                productData.add(product)
            }
            return productData
        } else return null
    }

    fun getProductArrayForCart(inList: List<ProductModel>?, isCartV2: Boolean = false): List<ProductModel>? {
        // groupBy keeps keys in first-seen order, so the sort decides the section order. Items
        // priced 0.0 sort first and are keyed by the unavailable text, and a null department
        // becomes "". Example: A(price 0), B and C in Dairy give [header(unavailable), A,
        // header(Dairy), B, C].
        return inList?.getSortedProductList(isCartV2)
          ?.groupBy { item ->
              if (item.price == 0.0) getString(R.string.unavailable_products) else item.departmentName ?: ""
        }?.flatMap { (listDepartment, items) ->
            val parent = ProductModel(itemType = 3, departmentName = listDepartment, viewType = ProductModel.ViewType.CART_ITEM)
            if (isCartV2) {
                parent.uiType = R.layout.viewholder_cart_department_header
            }
            listOf(parent).plus(if (isCartV2) {
                items.map {
                    // apply changes uiType on the original objects, so items shared with other
                    // lists see the new layout too.
                    it.apply {
                        this.uiType =
                            if (this@NonSnapCartViewModel.isSCPEnabled()){
                                R.layout.viewholder_scp_non_snap_items
                            } else {
                                R.layout.viewholder_non_snap_items
                            }
                    }
                }
            } else {
                items
            })
        }
    }

    private fun List<ProductModel>?.getSortedProductList(isCartV2: Boolean): List<ProductModel>? {
        return if (isCartV2) {
            // false sorts before true, so zero-priced items lead. The v2 ordering compares
            // description before aisleName, while the other ordering compares aisleName first.
            this?.sortedWith(compareBy({it.price != 0.0}, {it.departmentName}, {it.description}, {it.aisleName}))
        } else {
            this?.sortedWith(compareBy({it.price != 0.0}, {it.departmentName}, {it.aisleName}, {it.description}))
        }
    }

    fun removeAllSnapItems() {
        // On an empty list it returns before the loading flag is touched.
        if (nonSnapCartListItems.isNullOrEmpty()) {
            return
        }
        setSnapLoading(true)
        viewModelScope.launch {
            // Entries with a null or empty id are dropped, and each remaining id is sent with
            // quantity 0.
            val params = nonSnapCartListItems.filter { !it.id.isNullOrEmpty() }.map {
                ProductRequest(it.id, 0, 0f, null, null, null, null, null, null)
            }
            val result =  repository.updateCartGlobalSubs(params)
            setSnapLoading(false)
            // Loading is cleared whatever the result, but onSnapItemsRemove receives false only on
            // SUCCESS.
            if(result.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) _onSnapItemsRemove.value = false
        }
    }
}
