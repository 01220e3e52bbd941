package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.model.ApptentiveEngagementResultCallback
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ExternalNWCartDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.BuildListRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel(
): BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    private lateinit var userPreferences: UserPreferences
    private lateinit var buildListRepository: BuildListRepository

    lateinit var cartRepository : CartRepository
    lateinit var myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl

    private lateinit var myListSyncRepositoryHelper: MyListSyncRepositoryHelper
    private var errorHandlerForListSyncAPILiveData: MutableLiveData<String> = MutableLiveData()
    private lateinit var editOrder : MutableLiveData<DataWrapper<EditOrder>>


    fun getRealTimeSurveyEngagementResultCallback() : ApptentiveEngagementResultCallback = ApptentiveEngagementResultCallback({
        getOneTimePreferences().setApptentiveSurveyShown(true)
    })

    fun handleEditOrdersResponse(
        stopProgress: () -> Unit,
        launchCartScreen: () -> Unit,
        launchOrderInfo: () -> Unit,
        launchErrorPopup: () -> Unit

    ) {
        // Progress is stopped first, so it ends even when no value is present or the response is a
        // failure.
        stopProgress()
        // editOrder is lateinit and must be assigned before this runs, otherwise reading it
        // throws.
        editOrder.value?.let { dataWrapper ->
            when (dataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    dataWrapper.data?.let { editOrder ->
                        val orderObject = OrderObject()
                        editOrder.orderId?.let {
                            orderObject.setOrderNumber(it.toInt())
                        }
                        orderObject.setStoreId(editOrder.storeId)
                        enterEditOrderMode(orderObject, true)
                        val eventValue = AppsFlyerWrapper.getInstance().pushSection
                        // Only these two push sections trigger navigation; any other value just
                        // enters edit-order mode without moving screens.
                        when (eventValue) {
                            "editordercart" -> {
                                launchCartScreen()
                            }
                            "editorderreservetime" -> {
                                // Navigate to Order information screen
                                launchOrderInfo()
                            }
                            else -> {}
                        }

                        // The push section is kept while isToKeepBackStack is true; otherwise it
                        // is reset once routing is done.
                        if (!AppsFlyerWrapper.getInstance().isToKeepBackStack) {
                            resetAppsFlyerMapNSection()
                        }
                    }


                } else -> {
                    launchErrorPopup()
                }
            }
        }
    }

    fun updateStoreData(initiateApiCallAndObserve:() -> Unit) {
        // A null or whitespace-only store id skips the call.
        if (userPreferences.storeId?.trim()?.isNotEmpty() == true) {
            initiateApiCallAndObserve()
        }
    }


    fun handleStoreDetailsResponse( dataWrapper: DataWrapper<String>) {
        // Only FAILED is logged; every other status is ignored.
        if (dataWrapper.status == DataWrapper.STATUS.FAILED) {
            LogAdapter.verbose("MainActivityViewModel", "HandleStoreERumsDetails - on Upgrade: " + dataWrapper.message)
        }
    }

    fun fetchCart() {
        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        // The cart is not refreshed while an order is being modified.
        if (!orderPreferences.isInModifyOrderMode) {
            val delegate: ExternalNWCartDelegate = object : ExternalNWCartDelegate() {
                override fun onSuccess(cart: Cart) {
                    Log.v("", "Cart data refreshed.")
                    refreshCartLiveData.postValue(true)
                }

                override fun onError(error: NetworkError) {}
            }

            // isEmpty treats null and "" as empty, but unlike updateStoreData a whitespace-only
            // store id still passes.
            if (!TextUtils.isEmpty(UserPreferences(Settings.GetSingltone().appContext).storeId)) {
                viewModelScope.launch(Dispatchers.IO) {
                    val response = cartRepository.fetchMarketplaceCart()
                    when (response.status) {
                        CoreDataWrapper.STATUS.SUCCESS -> {
                            LogAdapter.verbose("CoroutineScope", "Got Marketplace cart successfully, Cart data refreshed.")
                            // Sellers without a sellerId are skipped, and a missing quantity is
                            // stored as "0".
                            response.data?.forEach {
                                val sellerId = it.seller?.sellerId
                                sellerId?.let { it1 ->
                                    updateCartCount(
                                        CartCountEntity(it1, it.cartSummary?.totalItemQuantity?.toString() ?: "0")
                                    )
                                }
                            }
                            // postValue is used because this runs on the IO dispatcher; the
                            // refresh fires even when the data list is null or empty.
                            refreshCartLiveData.postValue(true)
                        }
                        else -> LogAdapter.verbose("CoroutineScope", "Getting Marketplace cart failed")
                    }
                }
            }
        }
    }

    fun getContactLessPayNavObject(): ContactLessPayNavObject {
     val systemPreference = UMASystemPreference.getInstance(Settings.GetSingltone().appContext)
        // Missing preference values become empty strings, while storeId and postalCode are passed
        // through unchanged.
        var customerClubCardValue = systemPreference.getString("customerClubCard")?:""
     var customerGuidValue = systemPreference.getString("customerguid")?:""
     val storeId = userPreferences.storeId
     val postalCode = userPreferences.postalCode
     return ContactLessPayNavObject(customerClubCardValue, customerGuidValue, storeId, postalCode)
    }
    fun addItemsToProductList(updateList: List<BuildListEntity>) {
        doInIo {
            buildListRepository.updateProductList(updateList)
            // The list is fetched after the update so it reflects the entries just written.
            fetchBuildList()
        }
    }

    fun updateQuantityIntoDB(product: ProductModel, isSwappedItem: Boolean = true) {
        doInIo {
            // The product is stored before the call, so it is available for a retry if the sync
            // fails.
            setProductModelForRetry(product)
            val listSyncProduct = myListSyncRepositoryHelper.convertProductModelToListSyncEntity(
                product, myListSyncMapData = getMyListSyncMapData(), isSwappedItem =isSwappedItem, shoppingListId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.activeShoppingListId else null
            )

            val response = myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(listSyncProduct)
            when(response.status){
                // FAILED posts its message, or "" when none; a null status also posts "", and
                // success posts nothing.
                CoreDataWrapper.STATUS.FAILED -> {
                    errorHandlerForListSyncAPILiveData.postValue(response.message ?: "")
                }
                null -> {
                    errorHandlerForListSyncAPILiveData.postValue("")
                }
                else -> {
                }
            }
            // The DB list is reloaded whatever the sync outcome.
            fetchMyListSyncProductListFromDB()
        }
    }

    fun updateWeightIntoDB(product: ProductModel) {
        doInIo{
            // product.id must be non-null here, or this throws.
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(product.selectedWeight.toString(), product.id!!)
        }
    }

}
