package com.dornerel.mcommerce.android.viewmodel

import android.view.View
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.clipmultiplecoupons.request.MultiClipRequest
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.snsVisibilityCheck
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(private val offerRepository: OfferRepository) : BaseObservableViewModel(),
    SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private var myListSyncMapData: Map<String, MyListSyncEntity>? = null
    private var bpnsInShoppingList: List<String>? = null

    /**
     * Items are changed in place, and the returned list holds the same objects in the same order.
     * Items with a null id are added unchanged.
     */
    fun parseModel(data: ArrayList<ProductModel>, isAddToListCTAShown: Boolean?): List<ProductModel> {
        var updatedData: ArrayList<ProductModel>
        // The custom-list path runs only when the flag is on and isAddToListCTAShown is explicitly
        // false. Null or true falls through to the sync-map path.
        if(MyListFeatureFlagUtils.isCustomListV1Enabled() && isAddToListCTAShown  != null && isAddToListCTAShown == false) {
            updatedData = ArrayList()
            for (item in data) {
                val bpn = item.id
                bpn?.let {
                    bpnsInShoppingList?.let { bpnsList ->
                        item.addedToProductList = bpnsList.contains(it)
                        item.itemDeletedFromList = !bpnsList.contains(it)
                        item.addedToProductListState = bpnsList.contains(it)
                    }
                    // When the BPN list is null or empty, the item is still marked deleted. If the
                    // list is null, the other list flags keep their earlier values.
                    if(bpnsInShoppingList.isNullOrEmpty()) {
                        item.itemDeletedFromList = true
                    }
                }
                updatedData.add(item)
            }
        } else{
            updatedData = ArrayList()
            for (item in data) {
                val bpn = item.id
                bpn?.let {
                    myListSyncMapData?.let { map ->
                        item.addedToProductList = map.containsKey(bpn)
                        // An empty or null quantity becomes 0. Any other value must parse as an
                        // integer, or toInt throws.
                        item.quantityAddedInProductList = if(map[bpn]?.itemQuantity.isNullOrEmpty()) 0 else map[bpn]?.itemQuantity!!.toInt()
                        item.selectedWeightInProductList = if (map[bpn]?.weight.isNotNullOrEmpty()) map[bpn]?.weight!!
                            .toFloat() else 0.0f
                        // With no stored maxWeight, the item's own maxWeight is used, while weight
                        // falls back to 0.
                        item.maxWeightForProductList =if (map[bpn]?.maxWeight.isNotNullOrEmpty()) map[bpn]?.maxWeight!!
                            .toFloat() else item.maxWeight
                        item.weightIncrementForProductList = item.incrementWeight
                        item.itemDeletedFromList = !map.containsKey(bpn)
                        item.addedToProductListState = map.containsKey(bpn)
                        //capture SnS data while mapping
                        item.listItemId = map[bpn]?.itemId
                        item.listId = map[bpn]?.listId
                    }
                    // A null or empty sync map marks every item with an id as deleted, even if its
                    // earlier flags said it was added.
                    if(myListSyncMapData.isNullOrEmpty()) {
                        item.itemDeletedFromList = true
                    }
                }
                updatedData.add(item)
            }
        }
        return updatedData
    }

    fun updateMyListSyncData(productModel: ProductModel, isFromBuyItAgain: Boolean = false, isAddToListCTAShown: Boolean? = false): ProductModel {
        productModel.id?.let {
            // The branch here depends only on the flag, not on isAddToListCTAShown.
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                bpnsInShoppingList?.let { bpnsList ->
                    productModel.addedToProductList = bpnsList.contains(it)
                    productModel.itemDeletedFromList = !bpnsList.contains(it)
                    productModel.addedToProductListState = bpnsList.contains(it)
                }
                if (bpnsInShoppingList.isNullOrEmpty()) {
                    productModel.itemDeletedFromList = true
                }
            } else {

                myListSyncMapData?.let { map ->
                    productModel.addedToProductList = map.containsKey(it)
                    productModel.quantityAddedInProductList =
                        if (map[it]?.itemQuantity.isNullOrEmpty()) 0 else map[it]?.itemQuantity!!.toInt()
                    productModel.selectedWeightInProductList =
                        if (map[it]?.weight.isNotNullOrEmpty())
                            map[it]?.weight!!
                                .toFloat() else 0.0f
                    productModel.maxWeightForProductList =
                        if (map[it]?.maxWeight.isNotNullOrEmpty())
                            map[it]?.maxWeight!!
                                .toFloat() else productModel.maxWeight
                    productModel.weightIncrementForProductList = productModel.incrementWeight
                    productModel.itemDeletedFromList = !map.containsKey(it)
                    productModel.addedToProductListState = map.containsKey(it)
                }
                if (myListSyncMapData.isNullOrEmpty()) {
                    productModel.itemDeletedFromList = true
                }
            }
            // This only ever sets fromBuyItAgain to true and never clears an earlier true.
            if (isFromBuyItAgain) {
                productModel.fromBuyItAgain = true
            }
            // Save-and-schedule fields are recomputed on both branches, but only for models with a
            // non-null id.
            productModel.saveAndScheduleLabel =
                saveAndScheduleBtnLabel(productModel, false)
            productModel.saveAndScheduleVisibility =
                scheduleAndSaveTextVisibility(
                    productModel,
                    snsVisibilityCheck(productModel),
                    false
                ) == View.VISIBLE
        }
        return productModel
    }

    fun updateUCADeliveryPrefs(storeId: String, banner: String, zipCode: String,
                               fullAddress: String? = null, deliveryPreference: Int) {
        doInIo {
            selectServiceTypeRepository.updateUCADeliveryPrefs(profileResLiveData,storeId,banner, zipCode, fullAddress, deliveryPreference)
        }
    }

    fun sendMultiClipCoupons( deeplinkuid: String,offerIds: String,view: View) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = clipMultiCoupons(MultiClipRequest(deeplinkuid, userPreferences.hhid, offerIds))
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // An error code or message at the top level fails the whole request, so no item's
                // local clip status is updated.
                if (response.data?.errorCd.isNullOrEmpty() && response.data?.errorMsg.isNullOrEmpty()) {
                    var isFailure = false
                    response.data?.items?.forEach {
                        LogAdapter.debug("CoroutineScope", "Item: $it")
                        if (it.errorCd.isNullOrEmpty() && it.errorMsg.isNullOrEmpty()) {
                            it.itemId?.let { itemId ->
                                offerRepository.updateLocalClipStatus(itemId, (it.status
                                    ?: -1) == 1)
                            }
                        } else {
                            // This code is treated as "already clipped". The offer is marked
                            // clipped locally and does not count as a failure.
                            if (it.errorCd == "RSS05046E") {
                                //to handle already clipped error from response
                                it.itemId?.let { itemId ->
                                    offerRepository.updateLocalClipStatus(itemId, true)
                                }
                            } else {
                                LogAdapter.error(
                                    "CoroutineScope",
                                    "Clip Coupon error: Error Code${it.errorCd} || Message:${it.errorMsg}"
                                )
                                isFailure = true
                            }
                        }
                    }
                    // Success means no item hit an unhandled error. An empty or missing item list
                    // therefore reports success.
                    displaySnackBarFromDeepLinkClippedDeals(isSuccess = !isFailure, view)
                } else {
                    displaySnackBarFromDeepLinkClippedDeals(isSuccess = false, view)
                    LogAdapter.error(
                        "CoroutineScope",
                        "sendMultiClipCoupons:Error Code${response.data?.errorCd} || Error Message:${response.data?.errorMsg}"
                    )
                }
            } else {
                // A failed call (non-SUCCESS status) shows the failure snackbar before logging,
                // just like the top-level error case.
                displaySnackBarFromDeepLinkClippedDeals(isSuccess = false, view)
                LogAdapter.error(
                    "CoroutineScope",
                    "sendMultiClipCoupons:Error Code${response.errorCode} || Message:${response.message}"
                )
            }
        }
    }
}
