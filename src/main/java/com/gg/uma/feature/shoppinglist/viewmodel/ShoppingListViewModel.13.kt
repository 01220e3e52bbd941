package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListRewardsItemsUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.feature.wallet.usecase.MyGroceryRewardsUseCase
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.usecase.GoogleAdsUseCase
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myGroceryRewardsUseCase: MyGroceryRewardsUseCase,
    private val googleAdsUseCase: GoogleAdsUseCase,
) : BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * Assigned only in the non-deal branch of removeProductCard. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataModelForRetry: MyListBaseUiModel
    private var gamAdsJob: Job? = null
    private val _listSyncUpdated = MutableLiveData<Boolean>()
    /**
     * Null means no ad is available to show.
     */
    private var googleAdResponseReceived: MutableState<AEMZoneUiModel?> = mutableStateOf(null)

    internal class ClipOfferCollector(private val viewModel: ShoppingListViewModel) :
        FlowCollector<DataWrapper<BaseUiModel>> {
        override suspend fun emit(value: DataWrapper<BaseUiModel>) {
            when (value.status) {
                // LOADING leaves the spinner as clipOffer set it. Only FAILED and SUCCESS turn it
                // off.
                DataWrapper.STATUS.LOADING -> Unit
                DataWrapper.STATUS.FAILED -> {
                    // The clipping-limit error code gets its own message; any other failure gets
                    // the generic one.
                    if (value.error?.errorCode == Constants.CLIPPING_LIMIT_EXCEEDED_CODE) {
                        viewModel.errorMessageLiveData.value =
                            Settings.GetSingltone().appContext.getString(R.string.pharmacy_clipping_limit_title)
                    } else {
                        viewModel.errorMessageLiveData.value =
                            Settings.GetSingltone().appContext.getString(R.string.pharmacy_clipping_failed)
                    }
                    viewModel.get_progressSpinnerStatus().value = false
                }

                DataWrapper.STATUS.SUCCESS -> {
                    viewModel._listSyncUpdated.value = true
                    var deal = ""
                    var rewardType = value.data?.getRewardType()
                    // Every character outside A-Z and a-z becomes an underscore, digits included,
                    // so an offer type of "Buy 1 Get 1" is reported as "Buy___Get__".
                    var offerType = value.data?.offerType?.replace("[^A-Za-z]".toRegex(), "_")
                    if (value.data is MyListDealsUiModel) {
                        rewardType =
                            if (getDealsClipStatus(value.data) && (value.data as MyListDealsUiModel).dealRewardType == "doller") {
                                Constants.VIRTUAL_COUPON
                            } else {
                                getRewardType(value.data)
                            }
                        // For deals the offer type is taken from dealRewardType, replacing the
                        // value derived from offerType above, with the same character replacement.
                        offerType = (value.data as MyListDealsUiModel).dealRewardType.replace(
                            "[^A-Za-z]".toRegex(),
                            "_"
                        )
                    }

                    // Deals use their scope type as the offer detail. Rewards use the header text
                    // only when forecolor is null or empty, otherwise the detail stays empty. Any
                    // other non-null data must be a MyListRewardsItemsUiModel, and null data
                    // yields the text "null" through toString.
                    if (value.data is MyListDealsUiModel) {
                        deal = (value.data as MyListDealsUiModel).dealScopeType
                    } else if (value.data is RewardsItemUiData) {
                        if ((value.data as RewardsItemUiData).forecolor.isNullOrEmpty()) {
                            deal = (value.data as RewardsItemUiData).headerText.toString()
                        }
                    } else {
                        deal = (value.data as MyListRewardsItemsUiModel?)?.entityDesc.toString()
                    }

                    val applicationType =
                        if (value.data?.getRewardType()?.equals(Constants.PRODUCT) == true) {
                            Constants.PRODUCT_SOURCE
                        } else {
                            Constants.APP_SOURCE
                        }

                    // A reward whose clip button is hidden is reported as REDEEMED; everything
                    // else is reported as CLIPPED.
                    if (value.data is RewardsItemUiData && value.data?.clipButtonVisiblity == false) {
                        viewModel.analyticsHelper.myListOfferClip(
                            eventDetailsMyListAction = Constants.REDEEMED,
                            rewardId = value.data?.getRewardId() ?: "",
                            rewardsType = rewardType,
                            offerType = offerType,
                            offerDetail = deal,
                            applicationApp = applicationType,
                            gbraId = (value.data as RewardsItemUiData).gbraId ?: "",
                            offerId = (value.data as RewardsItemUiData).offerId ?: ""
                        )
                    } else {
                        viewModel.analyticsHelper.myListOfferClip(
                            eventDetailsMyListAction = Constants.CLIPPED,
                            rewardId = value.data?.getRewardId() ?: "",
                            rewardsType = rewardType,
                            offerType = offerType,
                            offerDetail = deal,
                            applicationApp = applicationType,
                            gbraId = (value.data as? RewardsItemUiData)?.gbraId ?: "",
                            offerId = (value.data as? RewardsItemUiData)?.offerId ?: ""
                        )
                    }

                    var eventCategory = R.string.pharmacy_click_name_clipped
                    // The success event is logged only when the item reports itemClipped as true.
                    if (value.data?.itemClipped == true) {
                        eventCategory = R.string.pharmacy_clip_reward_success_message
                        viewModel.analyticsHelper.logEvent(
                            eventCategory = Settings.GetSingltone().appContext.getString(eventCategory),
                            successErrorStatus = true
                        )
                    }
                    viewModel.get_progressSpinnerStatus().value = false
                    // The list is reloaded after every successful clip, whatever type the item is.
                    viewModel.fetchListItems(true, true)
                }
            }
        }
    }

    fun clipOffer(item: AutoCompleteItem, categoryId: String) {
        viewModelScope.launch {
            // The spinner is shown before collection starts, and ClipOfferCollector is responsible
            // for hiding it.
            get_progressSpinnerStatus().value = true
            // flowOn(Dispatchers.IO) moves only the upstream use-case work off the main thread.
            // The collector still runs in viewModelScope, on the main dispatcher, so its direct
            // LiveData .value writes are allowed.
            shoppingListUseCase.clipOfferToDB(item, categoryId)
                .flowOn(Dispatchers.IO)
                .collect(ClipOfferCollector(this@ShoppingListViewModel))
        }
    }

    /**
     * Common used cases to handle delete item
     *
     * @param dataModel list item to delete
     * @param id id of the item removed from the synced list
     */
    fun removeProductCard(dataModel: Any, id: String?) {
        // Deal models go through deleteSelectedListItem. Everything else must be a
        // MyListBaseUiModel, is kept for retry, and goes through the sync delete.
        when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                deleteSelectedListItem(
                    listOf(dataModel) as List<MyListBaseUiModel>
                )
            }

            else -> {
                dataModel as MyListBaseUiModel
                dataModelForRetry = dataModel
                deleteSelectedMyListSyncItem(listOf(dataModel))
            }
        }

        doInIo {
            initiateMyListProgressDialog()
            // The id must be non-null. A null id throws NullPointerException inside the IO job,
            // after the local delete above has already run.
            val itemList = listOf(id!!)
            val shoppingListId =
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.activeShoppingListId else null
            val updateResponse =
                myListSyncProductRepositoryImpl.deleteBPNToMyListSync(
                    itemList,
                    false,
                    shoppingListId
                )
            // The progress dialog is dismissed here only on failure.
            if (updateResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.FAILED) {
                dismissMyListProgressDialog()
            }
            // postValue is used because this runs off the main thread. The sync flag is posted
            // whether the delete succeeded or failed.
            _listSyncUpdated.postValue(true)
        }
    }

    private fun navigateToRewardDetailsScreen(rewardId: String?) {
        var rewardsItemUiData: BaseUiModel? = null
        viewModelScope.launch {
            // Uses the cached redeemed reward when present, otherwise loads the rewards first
            rewardsItemUiData = rewardId?.let {
                // An empty dataList is treated the same as no cached reward, which leads to a
                // fetch.
                myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it)?.dataList?.firstOrNull()
            }
            val cachedReward = rewardsItemUiData
            if (cachedReward != null) {
                callScreenNavigation(cachedReward)
            } else {
                callFetchRewardsApi(rewardId)
            }
        }
    }

    /* it loads the rewards and opens the reward details page for the cached redeemed reward with the given id */
    private suspend fun callFetchRewardsApi(rewardId: String?) {
        // When offline, the API is never called; the dialog is dismissed and the network error is
        // shown instead.
        if (Utils.isNetworkAvailable()) {
            initiateMyListProgressDialog()
            val rewardsResponse =
                myGroceryRewardsUseCase.fetchMyGroceryRewardsV2(true)
            when (rewardsResponse.status) {
                com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS -> {
                    // A null payload ends the flow without navigating.
                    if ((rewardsResponse.data as MyGroceryRewardsAndDealsUiModel?) == null) {
                        dismissMyListProgressDialog()
                        return
                    }
                    // After the fetch, the reward is read back from the cache. If it is still
                    // absent, the dialog is dismissed without navigating.
                    val redeemedRewardsUiModel = rewardId?.let {
                        myGroceryRewardsUseCase.getCachedRedeemedRewardWithId(it) as RedeemedHistoryUiModel?
                    }
                    // When dataList is non-null, first() requires it to be non-empty.
                    val rewardsItemUiData = redeemedRewardsUiModel?.dataList?.first()
                    rewardsItemUiData?.let { callScreenNavigation(it) }
                    dismissMyListProgressDialog()
                }
                else -> {
                    LogAdapter.debug(TAG, "ErrorCallFetchRewards", true)
                    errorMessageLiveData.value = "myListDetailNavError"
                    dismissMyListProgressDialog()
                }
            }
        } else {
            dismissMyListProgressDialog()
            Utils.showMyListNetworkNotAvailableError()
        }
    }


    /* it will provide Screen Navigation action based on BaseUiModel */
    private fun callScreenNavigation(rewardsItemUiData: BaseUiModel) {
        // Callers must pass a RewardsItemUiData. The flag is set on the object before it is put
        // into the bundle.
        val data = rewardsItemUiData as RewardsItemUiData
        data.myListOfferDetailsFlow = true
        screenNavigationLiveData.value = ScreenNavigation(
            actionId = R.id.rewardDetailFragment,
            bundle = Bundle().apply { putParcelable("data_model", data as Parcelable) })
    }

    private fun navigateToOfferDetails(dataModel: BaseUiModel) {
        screenNavigationLiveData.value = ScreenNavigation(
            actionId = 3002,
            bundle = Bundle().apply {
                // The details screen always receives a MyListDealsUiModel under "data_model". Any
                // other model must be a MyListDealsWithEligibleItemsUiModel and is mapped first.
                putParcelable(
                    "data_model",
                    if (dataModel is MyListDealsUiModel) {
                        dataModel
                    } else {
                        (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
                    }
                )
            }
        )
    }

    fun fetchAdsFromGoogleAdManagerSDK() {
        // The previous ad is cleared so it is not shown while a new request is pending.
        googleAdResponseReceived.value = null
        val adUnitId =
            Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.appmidb1)
        try {
            // Cancelling the earlier job means only the latest request can update the ad state.
            gamAdsJob?.cancel()
            gamAdsJob = doInIo {
                val nativeCustomFormatAdDataWrapper =
                    googleAdsUseCase.fetchAdsFromGoogleAdManagerSDK(
                        screenName = "mylist",
                        adUnitId = adUnitId,
                        apiName = "carouselSmallBanner"
                    )
                // Only a SUCCESS carrying data updates the ad and enables Google ads. Any other
                // result leaves the ad state null.
                if (nativeCustomFormatAdDataWrapper.status == Status.SUCCESS &&
                    nativeCustomFormatAdDataWrapper.data != null
                ) {
                    handleGAMResponse(nativeCustomFormatAdDataWrapper)
                    setGoogleAdEnabled(true)
                }
            }
        } catch (exception: CancellationException) {
            exception.reportError()
        }

    }

    fun handleGAMResponse(googleAdResponse: Resource<NativeCustomFormatAd>) {
        googleAdResponse.data?.let { googleAdResponse ->
            val pharmacyAdResponse =
                AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                    googleAdResponse,
                    AEMZoneUiModel(
                        adUnitId = Settings.GetSingltone().appContext
                            .getString(com.dornerel.pharmacy.R.string.appmidb1)
                    )
                )
            // The tracking map is set before the ad is published to the state.
            setGoogleAdsSponsoredTrackMap(settingZones = listOf(pharmacyAdResponse))
            googleAdResponseReceived.value = pharmacyAdResponse
        }
    }

    companion object {
        private val TAG = ShoppingListViewModel::class.java.simpleName
    }
}
