package com.gg.uma.feature.marketplace.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.marketplace.MarketplaceConstant
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.marketplace.uimodel.MkpSellerListCardUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.launch

/**
 * The marketplace sellers list: fetches the marketplace landing zones, keeps their sellers in
 * [SellerDataHelper] and shows them as a seller card; a seller's tap opens its landing page, the
 * cart icon the marketplace cart.
 */
class SellersListViewModel(private val sellerUseCase: SellerUseCaseImpl) : BaseViewModel(), OnClick<Any> {

    /** The toolbar's title. */
    val headerTitle = MutableLiveData<String>()

    private val sellerList = MutableLiveData<RecyclerDataWrapper>()

    /** The rows of the list. */
    val sellerListLiveData: LiveData<RecyclerDataWrapper> get() = sellerList

    /** The result of the last fetch (FAILED carries the error's code and message). */
    val apiStatusLiveData = MutableLiveData<DataWrapper<SellerListDataResponse>>()

    val screenNavigationObserver: LiveData<ScreenNavigation> get() = screenNavigationLiveData

    fun fetchSellerListData() {
        viewModelScope.launch {
            val response = sellerUseCase.fetchSellerListData()
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val rows = mutableListOf<BaseUiModel>()
                response.data?.items?.forEach { item ->
                    if (item?.type == MarketplaceConstant.SELLERS_ITEM) {
                        val sellers = SellerListItemUiModel.parseSellerList(item.sellerList).orEmpty()
                        SellerDataHelper.allSellersList = sellers
                        rows.add(MkpSellerListCardUiModel(sellers.map { SellerListItem(sellerId = it.sellerId, sellerName = it.sellerName) }))
                    }
                }
                sellerList.value = RecyclerDataWrapper(rows)
            }
            apiStatusLiveData.value = response
        }
    }

    fun callApiOnRetry() {
        fetchSellerListData()
    }

    /** The toolbar's cart icon: the marketplace cart (screen 3043). */
    override fun onClick(view: View?, dataModel: Any?) {
        if (view?.id == R.id.img_cart) {
            screenNavigationLiveData.value = ScreenNavigation(3043)
        }
    }

    /** A seller card: the seller becomes the selected one and its landing page opens. */
    override fun onClick(dataModel: Any?, pos: Int, tag: String?, view: View?) {
        if (tag == SELLER_CLICK && dataModel is SellerListItem) {
            SellerDataHelper.getSellerById(dataModel.sellerId)
            screenNavigationLiveData.value = ScreenNavigation(R.id.action_sellersListFragment_to_sellerLandingFragment)
        }
    }

    private companion object {
        /** The tag the seller card reports its taps with. */
        const val SELLER_CLICK = "MARKETPLACE_SELLER_CLICK"
    }
}
