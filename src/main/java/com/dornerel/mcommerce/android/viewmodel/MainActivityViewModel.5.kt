package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.core.component.data.DataStatus
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.data.Event
import com.dornerel.core.component.data.EventDataType
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class MainActivityViewModel : BaseObservableViewModel(),
    SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager,
    DftaAnalytics {
    private val userPreferences: UserPreferences
    private var isDftaActive = false
    private var adobePDPRedesign = false
    private var showCustomerReviews: Boolean? = null
    private val offerRepository: OfferRepository

    // SnS
    private val _saveScheduleSelectedFrequencyValue = SingleLiveEvent<SnsFrequency>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var saveScheduleSelectedSnsFrequency: SnsFrequency

    // SnS
    lateinit var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _saveScheduleSubscriptionListApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>>
    lateinit var _snSAllSubscriptionListApiOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    // SnS
    lateinit var _createSnsAddSubscriptionOberver: MutableLiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>

    /**
     * Created on first access; the getters always return this same instance, so observers and
     * emitters share one event.
     */
    private val multiOffersNavDelegate: Lazy<SingleLiveEvent<ProductModel>> = lazy { SingleLiveEvent() }
    private var selectedProductModel: ProductModel? = null

    private val signIntoContinueNavDelegate: Lazy<SingleLiveEvent<Boolean>> = lazy { SingleLiveEvent() }
    private val openProductWeightNavDelegate: Lazy<SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>>> =
        lazy { SingleLiveEvent() }
    private val openProductQtyNavDelegate: Lazy<SingleLiveEvent<Pair<ProductModel, BaseStepperView?>>> =
        lazy { SingleLiveEvent() }
    private var selectedMyProductModel: MyProductListUiModel? = null
    private val openSelectProductWeightNavDelegate: Lazy<SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>>> =
        lazy { SingleLiveEvent() }

    private var isWeightedStepperForList = false
    private var isWeightedStepperForOOSViewSimilar = false

    private val geoFenceRepository: GeoFenceRepository

    private val orderRepository: OrderRepository

    fun openProductDetails(
        product: ProductModel,
        position: Int,
        isProp65Clicked: Boolean,
        isProductFromWineOrder: Boolean,
        isFromQuickAdd: Boolean,
        isFromBiaSns: Boolean
    ) {
        // Fills a blank carousel section from the title for analytics, e.g. "Top Deals" becomes
        // "top-deals". Only spaces are replaced, and nothing changes when the title is null.
        if (product.productModelForAnalytics.carouselSection.isNullOrBlank()) {
            product.productModelForAnalytics.carouselTitle?.let {
                product.productModelForAnalytics.carouselSection = it.lowercase().replace(" ", "-")
            }
        }

        // The AEM bottom sheet is always dismissed; DFTA is dismissed only when it is active.
        dismissAemBottomSheetLiveData.value = true
        dismissDFTALiveData.value = isDftaActive
        selectedProductModel = product
        // && binds tighter than ||, so this reads (BUY_IT_AGAIN and status exactly "inactive",
        // case-sensitive) or (an unavailability message other than the out-of-stock text, compared
        // ignoring case), and then not made-to-order. Plain out-of-stock and made-to-order
        // products go to product details, not similar items.
        if ((Features.BUY_IT_AGAIN && product.status.equals("inactive", ignoreCase = false)
                    || product.getUnavailabilityMessage().isNotEmpty()
                    && !product.getUnavailabilityMessage().contentEquals(
                getString(R.string.oos_out_of_stock),
                true
            ))
            && !product.isMadeToOrderProduct
        ) {
            similarItemsNav.setValue(product)
        } else {
            // MKP - Set from Market place and store product data.
            productDetailsNav.setValue(
                ProductDetailsNavigationWrapper(
                    product.copy(
                        isFromBuyItAgain = product.isFromBuyItAgain
                    ),
                    position,
                    isProp65Clicked,
                    isProductFromWineOrder,
                    isFromQuickAdd,
                    isFromBiaSns,
                    isFromGlobalCrossSeller = product.mkpCrossSellerProduct?.isFromGlobalCrossSellerSearch()
                        ?: false,
                    isFromLandingPage = product.isFromLandingPage
                )
            )
        }
    }

    fun openWayFinder(product: ProductModel) {
        wayFinderNav.setValue(product)
    }

    fun isValidForShowMapLink(aisleInfo: AisleInfo): Boolean {
        val validStoreDepartments =
            Settings.GetSingltone().appContext?.resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink)
        // False when the app context or the department array is unavailable. Otherwise it needs
        // in-store mode, store link and map enabled for the user's store, and either valid
        // coordinates or a listed department.
        return if (validStoreDepartments == null) false else isInISM() &&
                com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(
                    userPreferences.storeId
                ) && (aisleInfo.isValidCoordinates() || aisleInfo.containsValidDepartments(validStoreDepartments))
    }

    fun getMultiOffersNav(): SingleLiveEvent<ProductModel> {
        return multiOffersNavDelegate.value
    }

    fun openMultiOffers(product: ProductModel) {
        getMultiOffersNav().setValue(product)
    }

    fun getSignIntoContinueNav(): SingleLiveEvent<Boolean> {
        return signIntoContinueNavDelegate.value
    }

    fun openSignInToContinue(isFromUmaDashboard: Boolean) {
        getSignIntoContinueNav().setValue(isFromUmaDashboard)
    }

    fun getOpenProductWeightNav(): SingleLiveEvent<Pair<ProductModel, BaseWeightStepperView?>> {
        return openProductWeightNavDelegate.value
    }

    fun getOpenProductQtyNav(): SingleLiveEvent<Pair<ProductModel, BaseStepperView?>> {
        return openProductQtyNavDelegate.value
    }

    fun openProductQty(product: ProductModel, baseWeightStepperView: BaseStepperView? = null) {
        // Kept so the selected product is still available after the event has been consumed.
        selectedProductModel = product
        getOpenProductQtyNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun openProductWeight(product: ProductModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        selectedProductModel = product
        // Both flags are cleared so a previous list or out-of-stock request doesn't carry into
        // this plain weight request.
        isWeightedStepperForList = false
        isWeightedStepperForOOSViewSimilar = false
        getOpenProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    /**
     * Opens the weight selector for a weighted item shown in a list.
     *
     * [isFromOOSViewSimilar] marks that the request comes from the out-of-stock view-similar flow.
     */
    fun openProductWeightForEligibleItem(
        product: ProductModel,
        baseWeightStepperView: BaseWeightStepperView? = null,
        isFromOOSViewSimilar: Boolean = false
    ) {
        // The flags and the selected product are set before the event is emitted, so whatever
        // handles the event reads this request's values.
        isWeightedStepperForOOSViewSimilar = isFromOOSViewSimilar
        selectedProductModel = product
        isWeightedStepperForList = true
        getOpenProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun getOpenSelectProductWeightNav(): SingleLiveEvent<Pair<MyProductListUiModel, BaseWeightStepperView?>> {
        return openSelectProductWeightNavDelegate.value
    }

    fun openSelectProductWeight(product: MyProductListUiModel, baseWeightStepperView: BaseWeightStepperView? = null) {
        selectedMyProductModel = product
        getOpenSelectProductWeightNav().setValue(Pair(product, baseWeightStepperView))
    }

    fun isTrackingLocation(): Boolean {
        return geoFenceRepository.geoPrefs.isTrackingLocation
    }

    fun getGeoArrivalStatusUpdated(): Boolean {
        return geoFenceRepository.geoPrefs.geoArrivalStatusUpdated
    }

    fun isNotificationClicked(): Boolean {
        return geoFenceRepository.geoPrefs.isNotificationClicked
    }

    fun setNotificationClicked(value: Boolean) {
        geoFenceRepository.geoPrefs.isNotificationClicked = value
    }

    /**
     * Store, order and fulfillment order numbers come from the stored geofence request, not from
     * userPreferences.storeId.
     */
    fun getStoreId(): String {
        return geoFenceRepository.geoPrefs.requestObject.storeNumber
    }

    fun getOrderId(): String {
        return geoFenceRepository.geoPrefs.requestObject.orderNumber
    }

    fun getFfOrderId(): String {
        return geoFenceRepository.geoPrefs.requestObject.ffoOrderNumber
    }

    /**
     * Each call returns a new mapped LiveData, so each caller observes its own stream. An OFFER
     * event with JSON becomes SUCCESS, and without JSON becomes ERROR carrying the repository
     * error. Both keep the correlationId.
     */
    fun getClipLiveData(): LiveData<Event<DataWrapper<ClipOfferResponse?>>> =
        offerRepository.clipLiveData.map {
            when (it.dataType) {
                EventDataType.OFFER -> {
                    if (it.offerRespJson != null)
                        Event<DataWrapper<ClipOfferResponse?>>(
                            DataWrapper<ClipOfferResponse?>(
                                ClipOfferResponse(it.offerRespJson),
                                DataStatus.SUCCESS,
                                0,
                                it.correlationId
                            ),
                            dataType = EventDataType.OFFER
                        )
                    else Event<DataWrapper<ClipOfferResponse?>>(
                        DataWrapper<ClipOfferResponse?>(
                            DataStatus.ERROR,
                            0,
                            it.correlationId,
                            it.error
                        ), dataType = EventDataType.OFFER
                    )
                }

                // Catalog search and store search events are forwarded with only their type and no
                // data.
                EventDataType.PRODUCT_CATALOG_SEARCH -> {
                    Event<DataWrapper<ClipOfferResponse?>>(
                        dataType = EventDataType.PRODUCT_CATALOG_SEARCH
                    )
                }

                EventDataType.GEOLOCATIONAPI_STORESEARCH -> {
                    Event<DataWrapper<ClipOfferResponse?>>(dataType = EventDataType.GEOLOCATIONAPI_STORESEARCH)
                }

                else -> it as Event<DataWrapper<ClipOfferResponse?>>
            }
        }

    // Preference type 3 is the in-store selection
    val isInStoreSelected: Boolean
        /**
         * A new DeliveryTypePreferences is read on every get, so the value is never cached here.
         */
        @Bindable get() = DeliveryTypePreferences(Settings.GetSingltone()
            .getAppContext()).selectedDeliveryPreferenceType == 3

    val homeCartIcon: Int
        /**
         * The white cart frame is used in in-store mode.
         */
        @Bindable get() = if (isInISM()) R.drawable.ic_cart_frame_white else R.drawable.ic_cart

    @Bindable
    fun getProductAddButtonLabel(): String{
        return getString(R.string.uma_coreui_add_to_cart)
    }

    @Bindable
    fun getCtaFixEnabled() = UtilFeatureFlagRetriever.isFeatureAddToCartFixEnabled()

    fun addButtonContentDesc(name: String): String {
        return getString(R.string.product_add_logged_in_user, name)
    }

    val isInEditMode: Boolean
        @Bindable get() = orderRepository.isInModifyOrderMode()


    @Bindable
    fun getProductSelectWeightLabel(): String {
        return Settings.GetSingltone().getAppContext().getString(R.string.select_weight_button_label)
    }

    fun setAdobePDPRedesign(value: Boolean) {
        // The field is set before the change is notified so bound getters read the new value.
        adobePDPRedesign = value
        // BR id of the adobePDPRedesign property
        notifyPropertyChanged(54)
    }

    fun setShowCustomerReviews(value: Boolean?) {
        showCustomerReviews = value
        // BR id of the showCustomerReviews property
        notifyPropertyChanged(1521)
    }

    val saveAndScheduleInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndScheduleInfo

    val saveAndScheduleProductCardInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndScheduleProductCardInfo

    val saveAndSchedulePDPInfoDescription: String?
        @Bindable
        get() = aemSupportPreferences.saveAndSchedulePDPInfo

    val subscribeAndAddToCartCtaText: String?
        @Bindable get() = aemSupportPreferences.subscribeAndAddToCart

    val snsFrequencyText: String?
        @Bindable get() = aemSupportPreferences.frequencyText

    fun isToShowDivestureBottomSheet(firstTimeDivestureBottmSheetShownDate: String?): Boolean {
        // Shown when no earlier date is stored. Otherwise it is shown when TimeUtil reports that
        // the "7" threshold has passed since that date, with the current epoch millis passed as a
        // string.
        return firstTimeDivestureBottmSheetShownDate.isNullOrEmpty() ||
                TimeUtil.showListSuggestionSinceLastShown(
                    firstTimeDivestureBottmSheetShownDate,
                    System.currentTimeMillis().toString(),
                    "7"
                )
    }

    /**
     * These getters expose lateinit fields, and reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>>
        get() = _createSubscriptionApiOberver

    val saveScheduleSubscriptionListApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>>
        get() = _saveScheduleSubscriptionListApiOberver

    val snSAllSubscriptionListApiOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
        get() = _snSAllSubscriptionListApiOberver

    val createSnsAddSubscriptionOberver: LiveData<ApiNetworkResult<SnSAllSubscriptionsRes>>
        get() = _createSnsAddSubscriptionOberver

    /**
     * Exposes the single-shot event as read-only LiveData.
     */
    val saveScheduleSelectedFrequencyValue: LiveData<SnsFrequency>
        get() = _saveScheduleSelectedFrequencyValue
    /**
     * Visible only when save-and-schedule is enabled and the product yields a non-empty button
     * label for this screen.
     */
    fun saveAndScheduleInfoVisibility(product: ProductModel, isFromPDP: Boolean = false): Boolean {
        return Utils.saveAndScheduleVisibility() && saveAndScheduleBtnLabel(
            product,
            isFromPDP = isFromPDP
        ).isNotEmpty()
    }
}
