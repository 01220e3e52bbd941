package com.gg.uma.feature.dashboard.home.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.altpickuperson.AltPickupPersonDeeplinkState
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.usecase.HomeUseCase
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.util.NetworkUtil
import com.google.gson.Gson
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.PreBookRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class HomeViewModel constructor(
    val homeUseCase: HomeUseCase,
    private val preBookRepository: PreBookRepository,
    private val productListRepository: ProductListRepository,
    private val loginPreferences: LoginPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val userPreferences: UserPreferences,
    private var timeStampPreferences: TimeStampPreferences
) : BaseViewModel(), LifecycleObserver, AltPickupPersonDeeplinkState {
    private val _rewardExpiringLiveData = MutableLiveData<Int>()
    private val _rewardBalanceLiveData = MutableLiveData<Int>()
    private val _homeGreetingsMsg = MutableLiveData<SpannableStringBuilder>()
    private val _isInISM = MutableLiveData<Boolean>()
    val featuredItemsLiveData = MutableLiveData<DataWrapper<List<ProductModel>>>()


    private fun fetchRewardSummaryData() {
        doInIo {
            val rewardsSummaryResponse = homeUseCase.getRewardSummaryData()
            val rewardsSummaryUiData = rewardsSummaryResponse.data
            // Any other result type leaves both reward LiveData values unchanged.
            if (rewardsSummaryUiData is RewardsUiData) {
                _rewardExpiringLiveData.postValue(rewardsSummaryUiData.rewardsExpiring)
                _rewardBalanceLiveData.postValue(rewardsSummaryUiData.rewardBalance)
            }
        }
    }

    fun shouldSyncShoppingListApi(): Boolean {
        val timeGapDuration: Long = 10_000 // 10 seconds
        val currentTime = System.currentTimeMillis()
        val myListLastSyncTime = timeStampPreferences.myListLastSyncTime!!
        // Skips the sync when the last one was under 10,000 ms ago. For example, last sync at
        // 1,000 and now 8,000 gives a gap of 7,000, so the call is skipped.
        if ((currentTime - myListLastSyncTime) < timeGapDuration) {
            LogAdapter.verbose("HomeViewModel","still less than the minimum sync duration for my list")
            return false
        } else {
            return true
        }
    }

    fun fetchClippedDealsData() {
        // The throttle applies only while this flag is on. Otherwise the API is always called.
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            if (shouldSyncShoppingListApi()) {
                callClippedDealsApi()
            }
        } else {
            callClippedDealsApi()
        }

    }

    private fun callClippedDealsApi() {
        if (UtilFeatureFlagRetriever.handleMyListAPICall()) {
            // The timestamp is written before the network check and the request. An offline or
            // failed attempt still starts the 10-second window.
            timeStampPreferences.myListLastSyncTime = System.currentTimeMillis()
        }
        if (NetworkUtil.isNetworkAvailable(Settings.GetSingltone().getAppContext())) {
            doInIo() {
                val storeIdResult = homeUseCase.fetchSelectedStoreInfo()
                // With no selected store, the clipped deals request is never made.
                storeIdResult ?: return@doInIo
                val result = homeUseCase.fetchClippedDealsData(storeIdResult.locactionId)
                if (result.status == Status.SUCCESS) {
                    val data = result.data as ClippedDealsUiModel?
                    data?.let {
                        LogAdapter.debug(
                            "CoroutineScope",
                            "Clipped deal count in home ${it.count}"
                        )
                    }

                } else {
                    LogAdapter.debug(
                        "CoroutineScope",
                        "Clipped deal API failure in home",
                        includeCrashlatics = true
                    )

                }
            }
        } else {
            LogAdapter.debug("HomeViewModel", "Clipped deal API no internet in home")
        }
    }

    /**
     * The returned Job lets callers wait for or cancel the save, which runs on the IO dispatcher.
     */
    fun fetchStoreDeliveryWindowFromAPIAndSaveLocal(): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            saveStoreDeliveryWindowFromAPI()
        }
    }

    fun fetchFeaturedItems() {
        if (UtilFeatureFlagRetriever.isSponsoredFeaturedCarouselEnabled()) {
            if (featuredItems != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    productListRepository.getSponsoredProducts(
                        featuredItemsLiveData,
                        pageType = "home"
                    )
                }
            }
        }
    }

    fun getAemHaloNavList(): List<HaloItemUiModel> {
        // An empty preferences list falls back to the bundled guest asset.
        if (aemSupportPreferences.aemHaloNavList.isEmpty()) {
            // Load from asset file
            val assetNavList = getAemHaloNavListFromAsset()
            return filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(assetNavList))
        }
        val navList = aemSupportPreferences.aemHaloNavList
        return filterHaloNavListForBrand(convertNavOptionsToHaloItemUiModel(navList))
    }

    private fun getAemHaloNavListFromAsset(): List<NavOptions> {
        return try {
            // Load from asset file
            val assetFileName = "aem_halonav_guest_list.json"
            val context = Settings.GetSingltone().getAppContext()
            val jsonData = AssetUtils.getJsonDataFromAsset(context, assetFileName)
            jsonData?.let {
                // parse the json data from asset file
                val navList = Gson().fromJson(it, HaloNavAEMZoneResponse::class.java)
                navList?.let {
                    // Takes the nav options of the first item typed "halo_nav". If no item
                    // matches, get(0) throws and the catch below returns an empty list.
                    it.items?.filter { items -> items?.type == "halo_nav" }?.get(0)?.navOptions
                } ?: emptyList()
            } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogAdapter.error("error", Unit.toString())
            emptyList()
        }
    }

    private fun convertNavOptionsToHaloItemUiModel(navOptionsList: List<NavOptions>): List<HaloItemUiModel> {
        return navOptionsList.map { navOption ->
            HaloItemUiModel(
                name = navOption.name,
                icon = if (URLUtil.isValidUrl(navOption.imageUrl)) navOption.imageUrl else Settings.getBannerHostURL()+(navOption.imageUrl),
                position = navOption.position,
                pushSection = navOption.pushSection,
                isInISM = _isInISM.value,
                contentAlt = navOption.altText,
                pushSectionType = navOption.pushSectionType,
                pushSectionTitle = navOption.pushSectionTitle,
                // Show the "new" label for logged-in users unless it was already dismissed for this user
                label = if (loginPreferences.isLoggedIn()) {
                    if (navOption.newLabel) {
                        // The "new" label stays on when this user has no map or the map has no
                        // entry for this name. It is hidden only when the stored value is false.
                        aemSupportPreferences.haloNewLabelMap[userPreferences.safeCustGuID]?.getOrDefault(
                            navOption.name, true
                        ) ?: true
                    } else false
                } else false,
                programType = navOption.programType
            )
        }
    }

    private fun filterHaloNavListForBrand(haloNavList: List<HaloItemUiModel>): List<HaloItemUiModel> {
        // Items are removed from a copy so the list being iterated is never modified. remove()
        // drops the first equal element.
        val mutableList = haloNavList.toMutableList()
        haloNavList.forEach {
            // The "Store Mode" entry is dropped when the ISM wrapper is off. It is also dropped
            // when the transparent icon flag is off while the user is in ISM.
            if (!ismWrapperEnabledESSF()) {
                if (it.name?.contains("Store Mode") == true) mutableList.remove(it)
            }
            if (!UtilFeatureFlagRetriever.isTransparentIsmIcon() && _isInISM.value == true) {
                if (it.name?.contains("Store Mode") == true) mutableList.remove(it)
            }
        }
        return mutableList
    }

    fun getNotificationReminderDurationForFlashReserveSlot(
        reminderTime: Int,
        timeType: Int
    ): Long? = preBookRepository.getNotificationReminderDurationForFlashReserveSlot(
        reminderTime,
        timeType
    )

    fun getNotificationReminderDurationForReserveSlot(expireDate: Date): Long? =
        preBookRepository.getNotificationReminderDurationForReserveSlot(expireDate)

    fun getGreetingMessage(){
        // In ISM state the static title is posted at once, with no delay and no dynamic lookup.
        if (userPreferences.ismState) {
            val context = Settings.GetSingltone().appContext
            val title1 = context.resources.getString(R.string.welcome_banner_title1)
            // postValue is used because this may be called off the main thread.
            _homeGreetingsMsg.postValue(SpannableStringBuilder(title1))
            return
        }

        // Runs on the main looper after 500 ms, so setting .value directly is allowed. A dynamic
        // greeting wins over the local day-part text.
        Handler(Looper.getMainLooper()).postDelayed({
            val welcomeMsg = findDynamicGreetingMsg()?.message ?: getLocalMsg()
            _homeGreetingsMsg.value = SpannableStringBuilder(welcomeMsg)
        }, 500)
    }

    private fun getLocalMsg(): String {
        val szPartDay = Utils.getDayPart()
        val msg = Settings.GetSingltone().getAppContext().resources
                .getStringArray(R.array.day_part_type)
        // The day part's index selects from the string array, so the array needs an entry for
        // every day part.
        return msg[szPartDay.which]
    }
}
