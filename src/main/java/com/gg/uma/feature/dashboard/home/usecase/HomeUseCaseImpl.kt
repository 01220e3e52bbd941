/*
 * Builds the home screen's section list as a Flow and answers the screen's state questions from
 * preferences and repositories. getHomeData emits loading, then one list in a fixed order
 * (shopping mode, feature row, zones by key, aisle deals, contactless pay card). It saves the
 * store, mode and zip it was built for and keeps a copy of the zones, which later flash banner
 * lookups read. The deli notice methods share the remembered store id in homeRepository, so the
 * check must run before the interaction call. The file-wide suppression lets @JvmName sit on
 * overriding getters, which the compiler otherwise rejects; those names keep the getters from
 * clashing with the same-named functions.
 */
@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.gg.uma.feature.dashboard.home.usecase

import androidx.lifecycle.MutableLiveData
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.CasSharedPrefWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.Constants
import com.gg.uma.feature.dashboard.help.datamapper.HelpDataMapper
import com.gg.uma.feature.dashboard.help.uimodel.HelpUiModel
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.repository.HomeRepositoryImpl
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.ordersummary.datamapper.OrderStatusDataMapper
import com.gg.uma.feature.dashboard.ordersummary.repository.OrderSummaryRepository
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.orderhistory.handler.HandleGetActiveOrders
import com.gg.uma.feature.orderhistory.model.ActiveOrderHistory
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.feature.wallet.model.ClippedDealsUiModel
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.gg.uma.api.model.aem_parity.HaloNavAEMZoneResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import kotlin.coroutines.resume

/**
 * The home screen's use case: builds the home sections (shopping mode row, feature row, the AEM
 * zones fetched by the view model, the deals of the user's saved aisles), and answers the
 * screen's questions about the selected store, shopping mode, orders, rewards, the flash (fast)
 * slots and the deli closing notice from the preferences and repositories it is given. The
 * offers of the store come from [BaseDealUseCase] over [dealsRepository].
 */
class HomeUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val aisleRepository: AisleRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val aisleDataMapper: AisleDataMapper,
    private val helpDataMapper: HelpDataMapper,
    private val featureDataMapper: FeatureDataMapper,
    private val homeRepository: HomeRepositoryImpl,
    private val orderSummaryRepository: OrderSummaryRepository,
    private val orderStatusDataMapper: OrderStatusDataMapper,
    private val rewardsUseCase: RewardsUseCase,
    private val userPreferences: UserPreferences,
    private val orderPreferences: OrderPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val loginPreferences: LoginPreferences,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val fpRepository: FPRepository,
    private val zonesRepository: ZonesRepositoryImpl,
    private val selectServiceTypeRepository: SelectServiceTypeRepository,
    private val storeRepository: StoreRepository,
    private val cartPreferences: CartPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val umaSystemPreference: UMASystemPreference,
    private val casSharedPrefWrapper: CasSharedPrefWrapper
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), HomeUseCase {

    /**
     * Read from the Settings singleton on each access rather than held by this object.
     */
    private val appContext get() = Settings.GetSingltone().appContext

    /** The zones the last home load was built with (the flash banner is looked up there). */
    @Volatile
    private var lastZoneDataMap: Map<Int, AEMZone> = emptyMap()

    // region home sections

    override fun getHomeData(storeId: String, zoneDataMap: Map<Int, AEMZone>): Flow<Resource<List<BaseUiModel>>> = flow {
        // Collectors get a loading state first. All other outcomes end in a single success
        // emission, even when no offers came back.
        emit(Resource.loading(null))
        // The zones are copied into a new HashMap, so later changes to the caller's map do not
        // alter what the flash banner lookup sees.
        lastZoneDataMap = HashMap(zoneDataMap)
        val sections = mutableListOf<BaseUiModel>()
        getShoppingMode()?.let { sections.add(it) }
        // A null or failed offers result leaves the list empty. The feature row then counts 0
        // clipped offers and the aisle deals section is skipped.
        val offersResource = fetchCompanionOfferDataV2(storeId, false)
        val offers = offersResource?.data.orEmpty()
        // The badge count is the number of offers with isClipped true. For example, 5 offers with
        // 2 clipped give 2.
        sections.add(featureDataMapper.getFeatureNavigationUiModel(offers.count { it.isClipped }))
        // The zones in their order (the priority zone, -1, first); each zone's items as they map.
        zoneDataMap.toSortedMap().values.forEach { zone -> zone.zoneItems?.let { sections.addAll(it) } }
        // The aisle deals section needs both a signed-in user and at least one offer. It combines
        // the offers with the aisles the user saved.
        if (loginPreferences.isLoggedIn() && offers.isNotEmpty()) {
            sections.add(aisleDataMapper.getAisleDealsData(offers, aisleDataRepository.getSavedAisleData()))
        }
        // The card needs contactless pay not set up, a signed-in user and a mode other than
        // in-store. shouldShowMonopolyBanner uses the opposite setup condition.
        if (!getZtpSetupStatus() && loginPreferences.isLoggedIn() && !isInStoreMode()) {
            // The contactless pay card stays until the wallet is set up (the view model removes it then).
            sections.add(com.gg.uma.feature.dashboard.home.uimodel.ContactlessPayUiData())
        }
        // The store, mode name and postal code saved here are what shouldRefreshHomeData later
        // checks against. They are written only after all sections are built.
        homeRepository.saveLoadedHomeState(storeId, currentShoppingModeName(), userPreferences.postalCode)
        emit(Resource.success(sections))
    }

    /**
     * Passes straight through to the deals repository.
     */
    override suspend fun fetchSelectedStoreInfo(): SelectedStoreInfo? = dealsRepository.fetchSelectedStoreInfo()

    /**
     * Builds a ShoppingModeUiData fresh from preferences each time. Nothing is cached, so each
     * call reflects the current delivery type and flash state.
     */
    override fun getShoppingMode(): BaseUiModel? {
        val mode = currentShoppingModeName()
        val inStore = isInStoreMode()
        // The store address follows the saved delivery type. Any type other than DUG or IN_STORE
        // falls back to the delivery store address.
        val storeAddress = when (getSelectedDeliveryType()) {
            DeliveryTypePreferences.DUG -> deliveryTypePreferences.driveUpAndGoAddress
            DeliveryTypePreferences.IN_STORE -> deliveryTypePreferences.inStoreAddress
            else -> deliveryTypePreferences.deliveryStoreAddress
        }
        // For flashCopyForUnReservedTime, Pickup mode takes the DUG slot text and other modes take
        // the delivery slot text; each is null when its slot is not open. myAddress is set only in
        // Delivery mode.
        return ShoppingModeUiData(
            shoppingMode = mode,
            zipCode = userPreferences.postalCode,
            showReserveTime = !inStore,
            isChangeable = !orderPreferences.isInModifyOrderMode,
            timeSlot = modifiedDisplayDate,
            address = storeAddress,
            myAddress = if (mode == Constants.ShoppingMode.DELIVERY.mode) deliveryTypePreferences.deliveryHomeAddress else null,
            displayCheckoutByTimeTS = flashSlotSelectedDisplayText,
            isFlashSlotSelected = isFlashSlotSelected,
            isFlashSlotAvailable = isFlashSlotAvailable,
            isFlashDUGSlotAvailable = isFlashDUGSlotAvailable,
            flashCopyForUnReservedTime = if (mode == Constants.ShoppingMode.PICKUP.mode) flashDUGSlotAvailableDisplayText else flashSlotAvailableDisplayText,
            isInStoreMode = inStore,
            showDeliveryAddress = showDeliveryAddress()
        )
    }

    /**
     * Without the rename, this getter would compile to getShoppingMode() with the same signature
     * as the function above. Both return the same value.
     */
    @get:JvmName("shoppingModeValue")
    override val shoppingMode: BaseUiModel?
        get() = getShoppingMode()

    /**
     * This is the saved preference code, compared against DeliveryTypePreferences.DUG, IN_STORE
     * and DELIVERY throughout this class.
     */
    override fun getSelectedDeliveryType(): Int = deliveryTypePreferences.getSelectedDeliveryPreferenceType()

    /**
     * Either condition is enough: the IN_STORE type, or the ISM state flag alone while another
     * type is saved.
     */
    override fun isInStoreMode(): Boolean =
        getSelectedDeliveryType() == DeliveryTypePreferences.IN_STORE || userPreferences.getIsmState()

    override fun isDugSelected(): Boolean = getSelectedDeliveryType() == DeliveryTypePreferences.DUG

    /**
     * Reads the club card number straight from user preferences; callers get null when none is
     * returned.
     */
    override fun getClubCardNumber(): String? = userPreferences.getClubCard()

    /**
     * A non-numeric or empty stored count gives 0. For example, "12" gives 12 and "abc" gives 0.
     */
    override fun getOrderCount(): Int = userPreferences.getOrderCount().toIntOrNull() ?: 0

    /**
     * The check is done by homeRepository against the state getHomeData saved last.
     */
    override fun shouldRefreshHomeData(storeId: String?, shoppingMode: String?, zipCode: String?): Boolean =
        homeRepository.isHomeStateChanged(storeId, shoppingMode, zipCode)

    /**
     * Only the first list the cached offers flow emits is used. A null or empty filter argument
     * matches every offer.
     */
    override suspend fun fetchWelcomeOfferFromDB(offerProtoType: String?, programSubType: String?): DealUiModel? {
        // Matching ignores case, so a requested "WELCOME" matches an offer typed "welcome". Both
        // conditions must hold for an offer to be kept.
        val offers = dealsRepository.fetchCompanionOffersCached().firstOrNull().orEmpty().filter { offer ->
            (offerProtoType.isNullOrEmpty() || offer.offerProtoType.equals(offerProtoType, true)) &&
                (programSubType.isNullOrEmpty() || offer.programSubtype.equals(programSubType, true))
        }
        // With no match the result is null, and the mapper is never given an empty list.
        return if (offers.isEmpty()) null else dealsDataMapper.getWelcomeOfferModel(offers)
    }

    /**
     * Fetches the halo navigation zone for [zipcode] and keeps its navigation options (the item
     * typed "halo_nav") as the app's halo nav list; a failed call keeps the list it had.
     */
    override suspend fun fetchHaloNavAemZoneData(zipcode: String?) {
        // Each query pair is added only when its value is there. A blank zip or a null store id
        // simply drops that parameter, and with both missing the call goes out with no query.
        val query = listOfNotNull(
            zipcode?.takeIf { it.isNotBlank() }?.let { "zipcode" to it },
            userPreferences.storeId?.let { "storeId" to it }
        )
        val result = HandleRepositoryCall.await(0, HALO_NAV_END_POINT, HaloNavAEMZoneResponse::class.java, queryParameters = query)
        // Only the first item typed "halo_nav" is used. Null items in the list are skipped by the
        // safe call.
        val navOptions = result.data?.items?.firstOrNull { it?.type == HALO_NAV_TYPE }?.navOptions
        if (result.status == DataWrapper.STATUS.SUCCESS && navOptions != null) {
            // The saved list is replaced only when the call succeeded and that item has nav
            // options. Any other outcome leaves the previous list in place.
            aemSupportPreferences.aemHaloNavList = navOptions
        }
    }

    /**
     * Returns a ClippedDealsUiModel built from the clipped offers of the store's companion offers.
     */
    override suspend fun fetchClippedDealsData(storeId: String?): Resource<Any?> {
        // A null or blank store id returns an error before any offer fetch is made.
        if (storeId.isNullOrBlank()) return Resource.error(NO_STORE, null, null, null)
        val result = fetchCompanionOfferDataV2(storeId, false)
            ?: return Resource.error(NO_STORE, null, null, null)
        // Only clipped offers are counted and mapped. With 10 offers and 3 clipped, the page is
        // built from 3 and the count is 3.
        val clipped = result.data.orEmpty().filter { it.isClipped }
        val uiModel = ClippedDealsUiModel(dealsDataMapper.constructClippedDealsPageFromDB(clipped), clipped.size)
        // On failure the clipped model still travels as the error's data, together with the
        // original message, code and throwable.
        return if (result.status == Status.SUCCESS) Resource.success(uiModel)
        else Resource.error(result.message, result.errorCode, uiModel, result.throwable)
    }

    // endregion

    // region rewards

    override suspend fun getRewardSummaryData(): DataWrapper<BaseUiModel?> {
        // A signed-out user gets FAILED with the NOT_SIGNED_IN message, and the rewards API is not
        // called.
        if (!loginPreferences.isLoggedIn()) return DataWrapper<BaseUiModel?>(null, DataWrapper.STATUS.FAILED, NOT_SIGNED_IN, null)
        val result = rewardsUseCase.getRewardScorecardAPIV2()
        val rewards = result.data
        // Success needs both a SUCCESS status and non-null data. Only the balance and expiring
        // rewards are carried into RewardsUiData.
        return if (result.status == Status.SUCCESS && rewards != null) {
            DataWrapper<BaseUiModel?>(RewardsUiData(rewards.rewardBalance, rewards.rewardsExpiring), DataWrapper.STATUS.SUCCESS)
        } else {
            // The numeric error code, when present, is passed on as a String.
            DataWrapper<BaseUiModel?>(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode?.toString())
        }
    }

    override suspend fun getCachedSummaryData(): DataWrapper<BaseUiModel?> {
        // When nothing is cached, the result is FAILED with NO_CACHED_REWARDS rather than null.
        val rewards = rewardsUseCase.getCachedRewardScorecard()
            ?: return DataWrapper<BaseUiModel?>(null, DataWrapper.STATUS.FAILED, NO_CACHED_REWARDS, null)
        return DataWrapper<BaseUiModel?>(RewardsUiData(rewards.rewardBalance, rewards.rewardsExpiring), DataWrapper.STATUS.SUCCESS)
    }

    // endregion

    // region orders

    override suspend fun getOrderHistoryData(
        orderId: String?,
        inProgressOrder: ((OrderHistoryInProgressOrdersModel?) -> Unit)?,
    ): Resource<BaseUiModel?> {
        // The customer id is read once and used both for the guard and for the request.
        val customerGuid = userPreferences.safeCustGuID
        // Both a signed-in session and a non-blank customer id are needed. Otherwise the error
        // returns without calling the callback.
        if (!loginPreferences.isLoggedIn() || customerGuid.isNullOrBlank()) return Resource.error(NOT_SIGNED_IN, null, null, null)
        // A new OrderRepository is created for each call.
        val result = OrderRepository().getOrderHistorySuspend(customerGuid)
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            // On failure the callback is still called, with null, before the error is returned.
            inProgressOrder?.invoke(null)
            return Resource.error(result.message, result.errorCode, null, null)
        }
        // The callback receives the DUG arrival data for orderId before the carousel result is
        // returned.
        inProgressOrder?.invoke(orderStatusDataMapper.getDugArrivalOrderData(orderId, result.data))
        return Resource.success(OrderHistoryCarouselUiModel(orderStatusDataMapper.getInProgressOrderItems(result.data)))
    }

    /**
     * Does the same as getOrderHistoryData, but the active orders come through a callback-based
     * network handler.
     */
    override suspend fun getActiveOrderHistory(
        orderId: String?,
        inProgressOrder: ((OrderHistoryInProgressOrdersModel?) -> Unit)?,
    ): Resource<BaseUiModel?> {
        val customerGuid = userPreferences.safeCustGuID
        if (!loginPreferences.isLoggedIn() || customerGuid.isNullOrBlank()) return Resource.error(NOT_SIGNED_IN, null, null, null)
        // Suspends until the handler calls one of the two delegate methods, then continues with a
        // DataWrapper built from that outcome.
        val result = suspendCancellableCoroutine<DataWrapper<ActiveOrderHistory>> { continuation ->
            HandleGetActiveOrders(object : NWHandlerBaseNetworkModule.Delegate<ActiveOrderHistory> {
                override fun onSuccess(response: ActiveOrderHistory) {
                    // The isActive check stops a resume after the coroutine was cancelled or
                    // already resumed, since a second resume would throw.
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // Network failures become a FAILED DataWrapper carrying the error's text
                        // and code.
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, customerGuid = customerGuid).startNwConnection()
        }
        if (result.status != DataWrapper.STATUS.SUCCESS) {
            // As in getOrderHistoryData, the callback is told null when the fetch fails.
            inProgressOrder?.invoke(null)
            return Resource.error(result.message, result.errorCode, null, null)
        }
        inProgressOrder?.invoke(orderStatusDataMapper.getDugArrivalOrderDataForActiveOrder(orderId, result.data))
        return Resource.success(OrderHistoryCarouselUiModel(orderStatusDataMapper.getInProgressOrderItemsForActiveOrder(result.data)))
    }

    /**
     * The result is empty outside modify-order mode, and also when the saved display time is null.
     */
    override fun getModifiedDisplayDate(): String =
        if (orderPreferences.isInModifyOrderMode) orderPreferences.modifyDisplayDeliveryTime.orEmpty() else ""

    /**
     * The rename keeps this getter from clashing with getModifiedDisplayDate(). It turns "" into
     * null, so ShoppingModeUiData.timeSlot is null outside modify mode.
     */
    @get:JvmName("modifiedDisplayDateValue")
    override val modifiedDisplayDate: String?
        get() = getModifiedDisplayDate().ifEmpty { null }

    /**
     * The end date is exposed only while an order is being modified.
     */
    override val modifiedEndDate: Date?
        get() = if (orderPreferences.isInModifyOrderMode) deliveryTypePreferences.endDate else null

    // endregion

    // region contactless pay, help, banners

    override fun getContactLessPayNavObject(): ContactLessPayNavObject =
        ContactLessPayNavObject(
            clubCardNumber = userPreferences.getClubCard().orEmpty(),
            customerGuID = userPreferences.safeCustGuID.orEmpty(),
            storeId = userPreferences.storeId,
            zipCode = userPreferences.postalCode
        )

    /** Whether contactless pay is set up: the device was verified and a way to pay is saved. */
    override fun getZtpSetupStatus(): Boolean {
        // A new preferences object is built on the app context each time the status is asked.
        val ztp = ZTPAuthPreferences(appContext)
        return ztp.isAuthenticated() && ztp.isPaymentAvailable()
    }

    /** The special event banner takes the contactless pay card's place once that is set up. */
    override fun shouldShowMonopolyBanner(): Boolean = loginPreferences.isLoggedIn() && getZtpSetupStatus()

    /**
     * The package name is returned alongside the installed flag, so the caller has the launch
     * package either way.
     */
    override fun wasAppInstalled(model: HelpUiModel): Pair<Boolean, String?> =
        Pair(helpDataMapper.isAppInstalled(model.packageName), model.packageName)

    /**
     * Both conditions are needed: the DELIVERY type and a non-blank home address. Pickup with a
     * saved home address gives false.
     */
    override fun showDeliveryAddress(): Boolean =
        getSelectedDeliveryType() == DeliveryTypePreferences.DELIVERY && !deliveryTypePreferences.deliveryHomeAddress.isNullOrBlank()

    // endregion

    // region flash (fast) delivery and pickup

    /** The flash popup shows while flash is on and a flash slot is open, until dismissed [FLASH_POPUP_MAX_SESSIONS] times. */
    override fun getFlashPopupVisibility(): Boolean =
        UtilFeatureFlagRetriever.isFlashWalledGardenEnabled() &&
            (if (isDugSelected()) isFlashDUGSlotAvailable() else isFlashSlotAvailable()) &&
            homeRepository.flashMarketingPopupSessionCount < FLASH_POPUP_MAX_SESSIONS

    /** The item limit of a flash order in [shoppingMode] (0 when no flash slot is open for it). */
    override fun getFlashMaxItemCount(shoppingMode: String?): Int {
        // Mode names are compared with the Constants values. In-Store, null or any other mode
        // counts as no open slot.
        val open = when (shoppingMode) {
            Constants.ShoppingMode.PICKUP.mode -> isFlashDUGSlotAvailable()
            Constants.ShoppingMode.DELIVERY.mode -> isFlashSlotAvailable()
            else -> false
        }
        // A negative stored limit is clamped to 0. For example, Delivery with an open slot and a
        // stored 30 gives 30, and a closed slot gives 0.
        return if (open) deliveryTypePreferences.getFlashMaxItemCount().coerceAtLeast(0) else 0
    }

    /** The flash program's banner among the zones of the last home load. */
    override fun getAemUiModelForFlashMarketingBanner(): AEMZoneUiModel? {
        // With no app context the lookup returns null.
        val flash = appContext?.getString(R.string.flash) ?: return null
        // Zones are searched in ascending key order, and each item is checked before its container
        // children, one level deep. The search finds nothing until getHomeData has stored zones.
        // Matching programType ignores case.
        return lastZoneDataMap.toSortedMap().values
            .flatMap { zone -> zone.zoneItems.orEmpty().flatMap { listOf(it) + it.containerItems.orEmpty() } }
            .firstOrNull { it.programType.equals(flash, true) }
    }

    override fun updateFlashMarketingPopupSessionCount() {
        // Each call adds one. Once the count reaches FLASH_POPUP_MAX_SESSIONS,
        // getFlashPopupVisibility returns false. For example, after 3 increments the popup no
        // longer shows.
        homeRepository.flashMarketingPopupSessionCount = homeRepository.flashMarketingPopupSessionCount + 1
    }

    /**
     * The flag is read straight from order preferences.
     */
    override fun isFlashDUGSlotAvailable(): Boolean = orderPreferences.isFLASHDUGSlotAvailable

    /**
     * This getter is renamed so it does not clash with the function above that has the same JVM
     * name. Both return the same flag.
     */
    @get:JvmName("flashDUGSlotAvailableValue")
    override val isFlashDUGSlotAvailable: Boolean
        get() = isFlashDUGSlotAvailable()

    /**
     * The delivery flash slot flag is read from order preferences.
     */
    override fun isFlashSlotAvailable(): Boolean = orderPreferences.isFLASHSlotAvailable

    /**
     * This rename serves the same purpose as the one for the DUG getter.
     */
    @get:JvmName("flashSlotAvailableValue")
    override val isFlashSlotAvailable: Boolean
        get() = isFlashSlotAvailable()

    /** A flash slot is the one reserved when its "checkout by" text is saved. */
    override val isFlashSlotSelected: Boolean
        get() = !deliveryTypePreferences.displayCheckoutByTimeTS.isNullOrBlank()

    /**
     * This is the same preference that isFlashSlotSelected tests for being non-blank.
     */
    override val flashSlotSelectedDisplayText: String?
        get() = deliveryTypePreferences.displayCheckoutByTimeTS

    /**
     * The start time is exposed only while the delivery flash slot is open; otherwise the result
     * is null.
     */
    override val flashSlotAvailableDisplayText: String?
        get() = if (isFlashSlotAvailable()) orderPreferences.flashDeliverySlotStartTime else null

    /**
     * The DUG start time is exposed only while the DUG flash slot is open; otherwise the result is
     * null.
     */
    override val flashDUGSlotAvailableDisplayText: String?
        get() = if (isFlashDUGSlotAvailable()) orderPreferences.flashDugSlotStartTime else null

    // endregion

    // region in-store mode and deli notice

    override suspend fun updateUCADeliveryPrefsIsmMode(
        result: MutableLiveData<DataWrapper<ProfileResponse>>,
        storeId: String?,
        banner: String?,
        zipCode: String?,
        address: String?,
        deliveryType: Int,
    ) {
        // Null store, banner and zip are sent as empty strings. The address goes through as given,
        // and the ISM flag is always true here.
        selectServiceTypeRepository.updateUCADeliveryPrefs(
            result,
            storeId.orEmpty(),
            banner.orEmpty(),
            zipCode.orEmpty(),
            fullAddress = address,
            deliveryPreference = deliveryType,
            isISM = true
        )
    }

    /** The deli closing notice shows for a store until the user has answered it there once. */
    override suspend fun shouldShowDeliClosingNotification(storeId: String?, showNotification: MutableLiveData<Boolean>) {
        // A null or blank store id never shows the notice. A store already handled also gives
        // false.
        val show = !storeId.isNullOrBlank() && !homeRepository.wasDeliNotificationHandled(storeId)
        // The store id is remembered only when the notice will show, so
        // onDeliNotificationUserInteraction marks the store the user actually saw.
        if (show) homeRepository.deliNotificationStoreId = storeId
        // postValue hands the value to the main thread, so observers see it asynchronously.
        showNotification.postValue(show)
    }

    override suspend fun onDeliNotificationUserInteraction(showNotification: MutableLiveData<Boolean>) {
        // If no store was remembered, nothing is marked, but the notice is still hidden.
        homeRepository.deliNotificationStoreId?.let { homeRepository.setDeliNotificationHandled(it) }
        showNotification.postValue(false)
    }

    // endregion

    /** The shopping mode's display name (Delivery, Pickup, In-Store). */
    private fun currentShoppingModeName(): String = when {
        // In-store mode wins over a saved DUG type, because isInStoreMode also reads the ISM flag.
        isInStoreMode() -> Constants.ShoppingMode.IN_STORE.mode
        isDugSelected() -> Constants.ShoppingMode.PICKUP.mode
        else -> Constants.ShoppingMode.DELIVERY.mode
    }

    companion object {
        private const val NO_STORE = "No store selected"
        private const val NOT_SIGNED_IN = "Not signed in"
        private const val NO_CACHED_REWARDS = "No rewards stored"
        /**
         * This is the number of popup sessions after which the flash popup stops showing.
         */
        private const val FLASH_POPUP_MAX_SESSIONS = 3
        /**
         * This is the item type whose navOptions fetchHaloNavAemZoneData stores.
         */
        private const val HALO_NAV_TYPE = "halo_nav"
        /**
         * This constant is public, unlike the others, so it can be read outside this class.
         */
        const val HALO_NAV_END_POINT = "/dnfservice/content/mobile/haloNav"
    }
}
