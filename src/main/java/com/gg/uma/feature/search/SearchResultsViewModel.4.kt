package com.gg.uma.feature.search

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.AdScreen.SEARCH
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import javax.inject.Inject
import kotlinx.coroutines.Job

@SuppressLint("CheckResult")
class SearchResultsViewModel @Inject constructor(
    private val searchUseCase: SearchUseCase,
    private val stitchRepo: StitchRepository,
    private val recentSearchesUseCase: RecentSearchesUseCase,
    private val dispatchers: DispatcherProvider,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val removeFromCart: RemoveFromCartUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val reviewAnalyticsHelper: ReviewAnalyticsHelper,
    private val anniversaryAnalyticsHelper: AnniversaryAnalyticsHelper,
    private val couponUseCase: CouponUseCase,
    application: Application,
    private val criteoAdRepo: CriteoAdRepository,
    private val cartDataManager: CartDataManager
) : DealsViewModel(
    application,
    couponUseCase,
    recentSearchesUseCase,
    analyticsHelper,
    dispatchers,
    stitchRepo,
    criteoAdRepo,
    cartDataManager,
    reviewAnalyticsHelper
) {

    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    /**
     * returning the search product items observable as immutable object to control the accessibility
     */
    val searchProductItems: LiveData<List<ProductModel>> = _searchProductItems

    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()

    /**
     * returning the empty deals results flag observable as immutable object to control the accessibility
     */
    val emptyDealsSearchResultsLiveData: LiveData<Boolean> = _emptyDealsSearchResultsLiveData

    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()

    /**
     * returning the empty products results flag observable as immutable object to control the accessibility
     */
    val emptyProductsSearchResultsLiveData: LiveData<Boolean> =
        _emptyProductsSearchResultsLiveData

    private var searchTotal: Int = 0

    /**
     * Keyed by on-view beacon id. Each entry starts as false.
     */
    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    /**
     * list to track Deal Search Data
     */
    private val dealsSearchDataList = mutableListOf<BaseUiModel>()
    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String): Job =
        doInIo {
            criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), SEARCH)
        }

    fun trackPlacementBeaconViewImpressions(onViewBeacon: String): Job =
        doInIo {
            criteoAdUseCase.onAdViewed(onViewBeacon, SEARCH)
        }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>): Job =
        doInIo {
            criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), SEARCH)
        }


    /**
     * This calls the repository directly, without the SEARCH screen tag that the use case calls
     * pass.
     */
    fun trackOnViewPlacementBeacon(onViewBeacon: String): Job =
        doInIo {
            criteoAdRepo.onAdViewed(onViewBeacon)
        }

    fun trackOnClickPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons?.placementOnClickBeacon?.let { beacon ->
            val adId = beacon.takeIf { it.isNotNullOrEmpty() }
            adId?.let {
                executeCriteoAdClickAPI(
                    it.beaconIdWithoutPrefixOfBeaconKey(
                        "rm?rm_e="
                    )
                )
            }
        }
    }

    fun trackPlacementBeaconAdClick(beacon: String?): Job =
        doInIo {
            // A null beacon reaches onAdClicked as null. Empty strings are not filtered out here,
            // unlike in trackOnClickPlacementBeacon.
            criteoAdUseCase.onAdClicked(beacon?.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="), SEARCH)
        }

    fun trackCriteoOnClickBeacon(eventTracking: EventTracking?) {
        eventTracking?.beacons?.let { beacons ->
            beacons.onClickBeacon?.let { onClickBeacon ->
                val adId = onClickBeacon.takeIf { it.isNotNullOrEmpty() }
                adId?.let {
                    executeCriteoAdClickAPI(
                        adId.beaconId(
                            "rm?"
                        )
                    )
                }
            }
        }
    }

    fun trackSponsoredProductAdClick(beacon: String?): Job =
        doInIo {
            // Sponsored product beacons use the "rm?" key, while placement beacons use "rm?rm_e=".
            criteoAdUseCase.onAdClicked(beacon?.beaconId("rm?"), SEARCH)
        }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job =
        doInIo {
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    fun executeCriteoAdClickAPI(adId: String): Job =
        doInIo {
            criteoAdRepo.onAdClicked(adId)
        }

    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.filter { it.showSponsored }.forEach {
            val onViewBeaconId = it.onViewBeaconId
            // Only ids not yet in the map are added, so an entry already set to true keeps its
            // value when the same sponsored product shows up again. Products without an on-view
            // beacon id are skipped.
            if (onViewBeaconId != null && !sponsoredAdsImpressionTracker.containsKey(onViewBeaconId)) {
                sponsoredAdsImpressionTracker[onViewBeaconId] = false
            }
        }
    }

    fun resetSponsoredTrackMap() {
        // Keys are kept and only the flags go back to false, so every tracked beacon can be
        // counted again after a reset.
        sponsoredAdsImpressionTracker.entries.forEach { it.setValue(false) }
    }

    private fun checkAndUpdateIfEmptyResults() {
        // Only DealUiModel entries count, so a list holding only other BaseUiModel items is
        // reported as empty. This uses setValue, so it must run on the main thread.
        dealsSearchDataList.mapNotNull { it as? DealUiModel }
            .apply { _emptyDealsSearchResultsLiveData.value = isEmpty() }
    }

    private fun checkAndUpdateIfProductsEmptyResults() {
        // postValue allows calls from any thread. Results count as empty only when there are no
        // product items and searchTotal is also 0.
        _emptyProductsSearchResultsLiveData
            .postValue((_searchProductItems.value.isNullOrEmpty()) && searchTotal == 0)
    }
}
