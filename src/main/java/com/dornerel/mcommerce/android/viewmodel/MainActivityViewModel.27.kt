package com.dornerel.mcommerce.android.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject.OrderDetailsItemType
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.wayfinder.helper.BackgroundPositionManager
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCaseImpl
import com.gg.uma.util.getOnLoadBeaconsList
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.abtesting.ABTestingPrefetchResponseV2
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.ui.map.abwayfinder.di.Di
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
@SuppressLint("LongLogTag")
class MainActivityViewModel @Inject constructor(
    private val app: Application,
    private val userPreferences: UserPreferences,
    private val loginPreferences: LoginPreferences,
    private val savedStateHandle: SavedStateHandle
): BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {

    private val umaSystemPreference = UMASystemPreference.getInstance(app)
    private val backgroundLocationAppSettingsStateLiveData = MutableLiveData<Boolean>()
    private var autoIsmEnteredStoreDugObject: DugObject?= null
    @JvmField
    var forciblyLaunchExistingLanding = false

    private var mkpAuthoredPageTitle: String? = null
    private var prefetchMilliSeconds = 0L

    /**
     * This method identifies if we should start our scanning service for Indoor positioning
     */
    internal fun shouldStartBackgroundPositioning(): Boolean {
        // All four checks must pass. Evaluation stops at the first false one.
        return com.dornerel.mcommerce.android.util.Utils.isOmniAutoPickPathEnabled(userPreferences.storeId) &&
                !userPreferences.autoIsmSession &&
                umaSystemPreference.getBoolean("BackGroundLocationEnabled", false) &&
                loginPreferences.isLoggedIn()
    }

    private val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = hashMapOf()

    /**
     * Start checking user is still inside the store or not.
     */
    fun startTaskToVerifyUserStillInStoreOrNot(){
        // Does nothing when no entered-store location has been recorded.
        autoIsmEnteredStoreDugObject?.let {
            backgroundPositionManager
                .verifyUserIsStillInStoreOrNot(latitude = it.latitude,longitude = it.longitude)

        }

    }

    private fun createBackgroundPositionManager() = run {
        // Di must be initialized before its managers are read for the position manager.
        if(!Di.isInitialized()){
            Di.initialize()
        }
        BackgroundPositionManager(Di.buildingManager,Di.positionManager,WayFinderLoginUseCaseImpl(
            Di.credentialsManager,Di.buildingManager))
    }

    fun updateBackgroundLocationAppSettingsState(isToggleDisabled: Boolean) {
        // Setting value directly requires the main thread.
        backgroundLocationAppSettingsStateLiveData.value = isToggleDisabled
    }

    fun getSignInSignUpContentValue() {
        ABTestingHelper.performSingleAdobeTargetRetrieveWithCallback(
            "ACIP42433",
            "",
            enableResponse = true,
            callBack = object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    // The new flow is used only for this response type with the value "b" in any
                    // case. Any other response posts false.
                    val flag = responseV2 is ABTestingResponseV2.PrefetchLaunchNewSignInSignUpFlow &&
                            responseV2.abTestValue.isNotNullOrEmpty() && responseV2.abTestValue.equals("b",true)

                    if(flag) {
                        // This is milliseconds since prefetchMilliSeconds was set. If the prefetch
                        // never ran, that value is 0 and the result is the full current time.
                        val networkDelayTimInSeconds = System.currentTimeMillis() - prefetchMilliSeconds
                        logDebug(
                            "MainActivityVM",
                            if(forciblyLaunchExistingLanding) {
                                getString(R.string.force_launch_true,networkDelayTimInSeconds)
                            } else {
                                getString(R.string.force_launch_false)
                            },
                            true
                        )
                        // The force-launch flag is cleared once logged, so it affects only one
                        // retrieve.
                        forciblyLaunchExistingLanding = false
                    } else {
                        logDebug("MainActivityVM",getString(R.string.force_launch_false), true)
                    }
                    // postValue can be called from the callback's thread. Observers receive the
                    // value on the main thread.
                    getAdobeTargetNewLandingRetrieveLiveData().postValue(flag)
                }
            }
        )
    }

    fun callAdobeTargetPrefetchForLandingScreen() {
        // The start time is taken before the coroutine launches, so the delay logged later
        // includes dispatch time.
        prefetchMilliSeconds = System.currentTimeMillis()
        CoroutineScope(Dispatchers.IO).launch {
            ABTestingHelper.performSingleAdobeTargetPrefetchWithCallback(
                isBreakPoint = false,
                "ACIP42433",
                callBack = object : AbTestingPrefetchCallBack {
                    override fun callPrefetchData(abTestingResponseV2: ABTestingPrefetchResponseV2) {
                        when(abTestingResponseV2) {
                            is ABTestingPrefetchResponseV2.ForceLaunchNewSignInSignUpFlow -> {
                                forciblyLaunchExistingLanding = true
                                // The saved-state flag survives process recreation. The field set
                                // just above does not.
                                savedStateHandle[LANDING_SCREEN_IS_FORCE_LAUNCHED] = true
                            }
                            else -> Unit
                        }
                    }
                }
            )
        }

    }

    /**
     * The event object is created only on first access to oosFindSubstitution.
     */
    private val oosFindSubstitutionDelegate = lazy { SingleLiveEvent<Boolean>() }
    val oosFindSubstitution: SingleLiveEvent<Boolean> get() = oosFindSubstitutionDelegate.value

    fun getTwoWayOrderDetailsTitle(model: ItemDetailsTwoWayHeaderUiModel): String {
        return when(model.type) {
            OrderDetailsItemType.OUT_OF_STOCK -> getString(R.string.oos_small)
            OrderDetailsItemType.SUBS_TO_REVIEW -> getString(R.string.two_way_items_to_review,model.size)
            OrderDetailsItemType.SUBSTITUTED -> {
                getString(
                    if(model.orderStatus?.isPickingEvent == true || model.orderStatus?.isPrePickEvent == true) {
                        R.string.two_way_reviewed_substitutions
                    } else {
                        R.string.substitutions_header})}
            // Falls back to item_details when there is no order status or it has no subsection
            // title.
            OrderDetailsItemType.ORDER_ITEMS -> (getString(model.orderStatus?.itemsSubSectionTitle ?: R.string.item_details))
            OrderDetailsItemType.IN_REVIEW_OR_REFUND -> (getString(R.string.refund))
            OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT -> (getString(R.string.sub_without_replacement_sub_title))
        }
    }

    /**
     * Signals that the find substitution bottom sheet should be opened.
     */
    fun openFindSubstitutionBottomSheet(){
        oosFindSubstitution.value = true
    }

    fun checkSponsoredAdViewImpression(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // With no layout manager both ends stay -1 and the scan below is skipped.
        var firstCompletelyVisibleItemPosition = layoutManager?.run { firstVisibleItemPosition() }?:-1
        var lastCompletelyVisibleItemPosition = layoutManager?.run { lastVisibleItemPosition() }?:-1
        val adapter = (recyclerView.adapter as? ProductAdapter)
        val totalItemCount = adapter?.products?.size ?: 0

        // Skip processing if nothing is visible
        if (firstCompletelyVisibleItemPosition != -1 && lastCompletelyVisibleItemPosition != -1 && totalItemCount > 0) {
            // Layout positions can run past the end of products, so the last index is clamped to
            // the list. With 5 products and a last visible position of 7, the scan stops at 4.
            lastCompletelyVisibleItemPosition = lastCompletelyVisibleItemPosition.coerceAtMost(totalItemCount - 1)
            // The clamp can push last below first, for example first 6 with 5 products gives last
            // 4, and then nothing is scanned.
            if (firstCompletelyVisibleItemPosition > lastCompletelyVisibleItemPosition) {
                // Invalid range, skip
            } else {
                try {
                    var index = firstCompletelyVisibleItemPosition
                    while (index <= lastCompletelyVisibleItemPosition) {
                        val projectModel = adapter?.products?.get(index)
                        // Only sponsored products registered by setSponsoredAdsTracker and not yet
                        // marked viewed are checked for visibility.
                        if (projectModel != null && isSponsoredProductNotViewed(projectModel)) {
                            val holder = layoutManager?.findViewByPosition(index)
                            if (ViewVisibilityChecker.isProductHorizontallyVisible(holder)) {
                                trackSponsoredProduct(projectModel)
                            }
                        }
                        index++
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    LogAdapter.error("MainActivityViewModel", ex.message)
                }
            }
        }
    }

    /**
     * Setup tracking map with on-view beacon ids for sponsored products
     * @param items product models to be tracked
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.filter { it.showSponsored }.forEach { sponsoredProduct ->
            sponsoredProduct.onViewBeaconId?.let { beaconId ->
                if (!sponsoredAdsImpressionTracker.containsKey(beaconId)) {
                    sponsoredAdsImpressionTracker[beaconId] = false
                }
            }
        }
    }

    fun getMkpAuthoredPageTitleForAnalytics(): String? {
        var pageTitle = mkpAuthoredPageTitle
        // Only the exact lowercase string "null" is treated as missing, the same as null or empty.
        if (pageTitle.isNullOrEmpty() || pageTitle.equals("null", false)) {
            pageTitle = "seller-listing"
        }
        return pageTitle
    }

    fun trackSponsoredProduct(product: ProductModel?) {
        product?.eventTracking?.beacons?.onViewBeacon?.let { beaconUrl ->
            val adId = beaconUrl.beaconId("rm?")
            executeCriteoAdImpressionAPI(adId)
        }
    }

    fun executeCriteoAdImpressionAPI(adId: String) = doInIo {
        // Updating the ads impression with the ad-id
        sponsoredAdsImpressionTracker[adId] = true
        criteoAdRepo.onAdViewed(adId)
    }

    /**
     * Checks whether the product is a sponsored product whose onViewBeacon has not been called yet
     * @param product
     * @return Boolean
     */
    fun isSponsoredProductNotViewed(product: ProductModel?): Boolean {
        return product?.let {
            if (it.showSponsored) {
                // A product whose onViewBeaconId was never registered, or is null, gets null here
                // and counts as not eligible. The id marked in executeCriteoAdImpressionAPI must
                // equal this key for the product to stop being reported.
                val impressionStatus = sponsoredAdsImpressionTracker[it.onViewBeaconId]
                // Only products registered in the tracker and not yet viewed
                impressionStatus == false
            } else {
                false
            }
        } ?: false
    }

    fun trackOnLoadBeacons(items: List<ProductModel>) {
        val loadBeaconsList = arrayListOf<String>()

        items.filter { it.showSponsored }.forEach { sponsoredProduct ->
            sponsoredProduct.eventTracking?.beacons?.onLoadBeacon?.let { beaconUrl ->
                val adId = beaconUrl.beaconIdWithoutKey("rm?rm_e=")
                loadBeaconsList.add(adId)
            }
        }

        // The load API is not called when no sponsored product has an onLoadBeacon.
        if(loadBeaconsList.isNotEmpty()) {
            executeCriteoAdLoadAPI(loadBeaconsList)
        }
    }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>) = doInIo {
        criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), AdScreen.HOME)
    }

}
