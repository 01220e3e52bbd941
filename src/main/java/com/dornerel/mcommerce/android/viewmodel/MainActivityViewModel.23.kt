package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo

// This file shows part of the MainActivityViewModel class. This part covers adding,
// deleting and fetching My List sync entries and build list data, run in the background.
// Used here, declared in other parts:
//   var myListSyncMapData: Map<String, MyListSyncEntity>
//   var bpnsInShoppingList: List<String>
//   var buildListMapData: Map<String, BuildListEntity>?
//   var defaultQuantityForRetry: Boolean
//   var needToAddSelectedWeightFromDealsForRetry: Boolean
//   var productModelForRetry: ProductModel?
class MainActivityViewModel(
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListSyncRepositoryHelper: MyListSyncRepositoryHelper,
    private val buildListRepository: BuildListRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {

    fun addToProductList(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean,
        defaultQuantity: Boolean,
        isFrom: String?
    )
    : LiveData<DataWrapper<out Resource<Any>?>> = liveData{
        // Inputs are saved before the request so a failed add can be retried with the same product
        // and flags.
        productModelForRetry = product
        needToAddSelectedWeightFromDealsForRetry = needToAddSelectedWeightFromDeals
        defaultQuantityForRetry = defaultQuantity

        // Conversion reads myListSyncMapData, so it depends on the map being up to date for this
        // product.
        val bpnInfo = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
            product,
            needToAddSelectedWeightFromDeals,
            defaultQuantity,
            myListSyncMapData,
            false,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // Cart adds go to the primary list and all other adds to the active list; with
                // custom lists off no list id is passed.
                if (isFrom.equals("from_cart")) ShoppingListUtils.getPrimaryShoppingListId()
                else ShoppingListUtils.getActiveShoppingListId()
            } else null
        )
        val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(bpnInfo, isFrom)
        emit(response)
    }

    fun addToMyListSyncDB(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        isSwappedItem: Boolean = false
    ) {
        doInIo {
            val bpnInfo = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                product,
                needToAddSelectedWeightFromDeals,
                false,
                myListSyncMapData,
                isSwappedItem,
                if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    ShoppingListUtils.getActiveShoppingListId() else null
            )
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSyncDB(bpnInfo)
            // Reloads the map after the write so later conversions see the new entry.
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteToMyListSyncDB(productId: String) {
        doInIo {
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
               listOf(productId), 1, false
            )
            fetchMyListSyncProductListFromDB()
        }
    }

    fun deleteFromProductList(id: String?, isMoveListUndo: Boolean = false,
                              isDeleteFromAllList: Boolean? = false) {
        doInIo {
            myListSyncProductRepositoryImpl.updateDeletedStatusForBPNsInMyListSyncDB(
                listOfNotNull(id), 1, isDeleteFromAllList == true
            )
            // A move-list undo skips the reload of the map.
            if (!isMoveListUndo) {
                fetchMyListSyncProductListFromDB()
            }
        }
    }

    fun updateStatusInProductModel(productModel: ProductModel, b: Boolean) {
        // Both flags are always set to the same value.
        productModel.addedToProductList = b
        productModel.addedToProductListState = b
    }

    /**
     * Loads the build list and keeps it keyed by BPN id
     */
    fun fetchBuildList() {
        doInIo {
            val buildList = buildListRepository.fetchBuildList()
            // A null result clears the map; duplicate BPN ids keep the last entry.
            buildListMapData = buildList?.associateBy { it.bpnId }
        }
    }

    /**
     * fetch Product list from Room DB
     */
    fun fetchMyListSyncProductListFromDB() {
        doInIo {
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                val myListSyncList =
                    myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(ShoppingListUtils.getActiveShoppingListId())
                // associateBy keeps the last entry per key, and every null bpn shares the "" key,
                // so only one null-bpn entry survives in the map.
                myListSyncMapData = myListSyncList.associateBy { it.bpn ?: "" }
                // Without a list id this fetch spans all lists, so bpnsInShoppingList holds each
                // BPN once even when it is on several lists.
                val myListData = myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
                bpnsInShoppingList = myListData.map { it.bpn ?: "" }.distinct()
            } else {
                val myListSyncList =
                    myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB()
                myListSyncMapData = myListSyncList.associateBy { it.bpn ?: "" }
            }
        }
    }
}
