/*
 * Drives a made-to-order product detail screen. It loads product data through one of two API paths
 * chosen by a feature flag, turns the response into row models posted to a RecyclerView LiveData,
 * and exposes data-binding getters for quantity, weight, CTA label and availability text.
 * triggerProductDetailV1OrV2ApiCall posts its result to mtoProductDetailsLiveData or
 * mtoProductDetailsV2LiveData, and mapDataOnUi reads whichever of those the flag selects, so it
 * only maps once that call has delivered data. Mapping runs on an IO coroutine in a fixed order:
 * it first loads cart state from selectedProductModel, then builds productModel and pdpDataList,
 * starts rating and offer fetches, and posts pdpLiveData. Selected modifier options collect in
 * mSelectedItemHashMap and, together with preferences and cartEntryId, form the request that
 * addProductToCart sends.
 */
package com.gg.uma.feature.productdetail.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailPreferenceUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.gg.uma.feature.reviews.model.ProductRatingResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepository
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.storedetails.model.DayOfWeek
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.isMtoWeightEnable
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.roundToDecimals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The repositories are passed in by Factory at the bottom of this class. The OnClick
 * implementation handles only the two onboarding tags in the position-and-tag overload.
 */
class ProductDetailsViewModelV2(
    val reviewsRepository: ReviewsRepository,
    val productListRepository: ProductListRepository,
    val cartRepository: CartRepository,
    val offerRepository: OfferRepository
) : BaseViewModel(), OnClick<Any> {
    companion object {
        private const val TAG = "ProductDetailsViewModelV2"
        /**
         * Compared by exact string equality with DateConversionUtils.getDayOfWeek(), so the
         * spelling and case must match what that function returns.
         */
        private const val SUNDAY = "Sunday"
        private const val SATURDAY = "Saturday"
        /**
         * Returned by getQuantity when the screen was not opened from the cart and no quantity
         * change is pending.
         */
        const val NON_CUSTOMIZED_MTO_PRODUCT_DEFAULT_QUANTITY = 1
        const val CUSTOMIZED_MTO_PRODUCT_DEFAULT_QUANTITY = 1
        /**
         * An offers row sets hasMoreDeals when more than this many offers come back, so four
         * offers set it and three do not.
         */
        private const val MAX_LIMIT = 3

    }

    /**
     * Matched by exact name in isAnyRequiredOptionsIsOutOfStock, so an option with this label
     * never makes a required modifier count as out of stock.
     */
    val NO_SPREADS = "No Spread"
    val NO_TOPPINGS = "No Toppings"
    /**
     * Backs addCtaApiStatusLiveData. addProductToCart posts one SUCCESS or FAILED wrapper per
     * call, and as a SingleLiveEvent each result reaches an observer once.
     */
    val _AddCtaApiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    /**
     * Read once when the ViewModel is created and may be null. getUnavailabilityMessage uses it
     * for both the department-detail lookup and the service-availability check.
     */
    val mtoDeptId =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).madeToOrderInfo?.departmentId

    val addCtaApiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _AddCtaApiStatusLiveData
    private var isCustomizable = false
    private var productId: String? = null
    private var isFromCartPage = false
    /**
     * -1 means the product has no cart entry. getCTALabel and addProductToCart compare against it,
     * and updateCartUpcList overwrites it from selectedProductModel during each mapping.
     */
    private var cartEntryId: Int? = -1
    /**
     * The key is a modifier row's index plus the parent position passed to
     * updateSelectedItemHashMap (1 in both mapping paths, so keys start at 1). The value holds
     * that row's selected MTOOptionsUiModel entries, which getOptUpcList flattens into UPCs.
     */
    private var mSelectedItemHashMap: MutableMap<Int, java.util.ArrayList<BaseUiModel>> =
        mutableMapOf()
    /**
     * -1 means no pending quantity. getQuantity and getWeight use it only while
     * checkQtyOrOptionsChanged is true.
     */
    private var updatedQty: Int = -1
    /**
     * Sent as the comments field of the cart request. updateCartUpcList preloads it from the cart
     * item's comments.
     */
    private var preferences: String = ""
    private val storeDetailHelper = StoreDetailsHelper()
    /**
     * The same list instance is wrapped in every RecyclerDataWrapper posted to _pdpLiveData. Later
     * edits, such as updateDataList or onOfferClipped, therefore change the list a UI already
     * holds.
     */
    val pdpDataList = mutableListOf<BaseUiModel>()
    val _pdpLiveData = MutableLiveData<RecyclerDataWrapper>()
    val pdpLiveData: LiveData<RecyclerDataWrapper>
        get() = _pdpLiveData
    /**
     * Options of the cart line being edited, filled by updateCartUpcList. A non-empty list tells
     * the mapper to pre-check those options when the screen is opened from the cart.
     */
    private var mCartOptUpcList = ArrayList<OptionsItem>()

    private var productModel: ProductModel? = ProductModel()

    /**
     * The cart item the screen was opened with. updateCartUpcList reads its entry id, comments,
     * promotion amount and options, so it must be set before mapping.
     */
    var selectedProductModel: ProductModel = ProductModel()
    private var serviceDeptNum = ""

    /**
     * When true, updateCartUpcList sets netPromotionAmount to 0 instead of the cart item's amount.
     * Unset is treated the same as true.
     */
    val onBackPressFromCartToPdpLiveData = MutableLiveData<Boolean>()
    private var reviewsEnabled = false
    private var totalReviewsVisibility = false
    private var productReviewCount: Int = 0
    private var productAvgRating = ""
    private var canAddItemToMtoCart = false

    /**
     * Evaluated once per ViewModel. Every later branch between the V1 and V2 responses uses this
     * same value, so a flag change only applies to a new instance.
     */
    private val isPDPxAPIDataMigration: Boolean by lazy {
        UtilFeatureFlagRetriever.isPDPxAPIDataMigrationEnabled()
    }

    /**
     * Posts true/SUCCESS after a successful rating response and false/FAILED with the
     * RESPONSE_EMPTY error when the repository returns null.
     */
    val _productRatingUpdatedLiveData =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>()
    val productRatingUpdatedLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>
        get() = _productRatingUpdatedLiveData

    /**
     * Fired by reviewsClicked. Created lazily so the event object exists only once something
     * touches it.
     */
    val reviewsOnClick: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent<Any>()
    }

    private var layoutVisibility = true

    @Bindable
    fun getLayoutVisibility(): Boolean = layoutVisibility

    fun setLayoutVisibility(value: Boolean) {
        layoutVisibility = value
        // Goes through notifyProperties, the vararg helper near the end of the class, which sends
        // one notifyPropertyChanged per id.
        notifyProperties(887)
    }

    /**
     * Computed from productModel through canAddProductToMtoCart on every read, and false while
     * productModel is null.
     */
    fun getCanAddItemToMtoCart(): Boolean {
        return productModel?.let { canAddProductToMtoCart(it) } == true
    }

    fun setCanAddItemToMtoCart(value: Boolean) {
        canAddItemToMtoCart = value
        notifyPropertyChanged(153)
    }

    private var marketPlaceEnabled = false

    @Bindable
    fun getMarketPlaceEnabled(): Boolean = marketPlaceEnabled

    fun setMarketPlaceEnabled(value: Boolean) {
        marketPlaceEnabled = value
        notifyProperties(937)
    }

    private var quantity: Int = 0

    /**
     * Resolves the stepper quantity in priority order. A pending updatedQty wins while
     * checkQtyOrOptionsChanged is set, then the cart quantity when opened from the cart, then the
     * default of 1. For example, changed=true with updatedQty 3 gives 3, while changed=true with
     * updatedQty -1 falls through to the later cases.
     */
    @Bindable
    fun getQuantity(): Int {
        return if (checkQtyOrOptionsChanged && updatedQty != -1) updatedQty
        else if (isFromCartPage) {
            getQuantityFromCart()
        } else {
            NON_CUSTOMIZED_MTO_PRODUCT_DEFAULT_QUANTITY
        }
    }

    fun setQuantity(value: Int) {
        quantity = value
        // Notify all properties that depend on quantity
        notifyPropertyChanged(795)
        notifyPropertyChanged(1285)
        notifyPropertyChanged(33)
    }

    private var weight: Float = 0f

    /**
     * Follows the same order as getQuantity. A pending updatedQty is returned as a float (2
     * becomes 2.0f), a cart visit reads the weight at the cart's increment index, and otherwise
     * minWeight applies.
     */
    @Bindable
    fun getWeight(): Float {
        return if (checkQtyOrOptionsChanged && updatedQty != -1) updatedQty.toFloat()
        else if (isFromCartPage) {
            getSelectedWeight()
        } else {
            minWeight
        }
    }

    fun setWeight(value: Float) {
        weight = value
        notifyPropertyChanged(795)
        notifyPropertyChanged(1906)
        notifyPropertyChanged(33)
    }

    private var maxQuantity: Int = 0

    /**
     * Reads a local copy of productModel so the null check and the call see the same object.
     * Without a model the limit comes from Settings.getMaxQtyMTO().
     */
    @Bindable
    fun getMaxQuantity(): Int {
        val productModel = productModel
        return if (productModel != null) {
            maxQtyForMtoProduct(
                productModel.id,
                productModel.maxPurchaseQty,
                productModel.entryId
            )
        } else {
            Settings.getMaxQtyMTO()
        }
    }

    fun setMaxQuantity(value: Int) {
        maxQuantity = value
        notifyPropertyChanged(948)
    }

    private var incrementWeight: Float = 0f

    fun getIncrementWeight(): Float = incrementWeight

    @Bindable
    fun setIncrementWeight(value: Float) {
        incrementWeight = value
        notifyPropertyChanged(760)
    }

    private var maxWeight: Float = 0f

    fun getMaxWeight(): Float = maxWeight

    @Bindable
    fun setMaxWeight(value: Float) {
        maxWeight = value
        notifyPropertyChanged(949)
    }

    private var minWeight: Float = 0f // Minimum weight

    fun getMinWeight(): Float = minWeight

    @Bindable
    fun setMinWeight(value: Float) {
        minWeight = value
        notifyPropertyChanged(962)
    }

    /**
     * The cart quantity is treated as a 1-based step into incrementPriceList, so quantity 3 reads
     * index 2 and quantity 0 reads index 0. A missing list, entry or weight falls back to
     * minWeight.
     */
    private fun getSelectedWeight(): Float {
        val selectedPositionOfIncrementalWeight: Int = if (getQuantityFromCart() > 0) {
            getQuantityFromCart() - 1
        } else {
            getQuantityFromCart()
        }

        // Reads the first catalog doc on the V2 path and priceInfo on the V1 path, matching where
        // each mapping path took its weight limits.
        return if (isPDPxAPIDataMigration) {
            mtoProductDetailsV2LiveData.value?.data?.catalog?.response
                ?.docs?.firstOrNull()?.incrementPriceList?.get(selectedPositionOfIncrementalWeight)?.weight?.toFloat()
                ?: minWeight
        } else {
            mtoProductDetailsLiveData.value?.data?.priceInfo?.incrementPriceList?.get(
                selectedPositionOfIncrementalWeight
            )?.weight?.toFloat() ?: minWeight
        }
    }


    /**
     * Feeds getEnableAddUpdateCTA, which is its negation.
     */
    fun getMtoCartCountExceedsLimit(): Boolean = mtoCartCountExceedsLimit

    @Bindable
    fun setMtoCartCountExceedsLimit(value: Boolean) {
        mtoCartCountExceedsLimit = value
        notifyPropertyChanged(981)
        notifyPropertyChanged(537)
    }

    private var mtoCartCountExceedsLimit = false

    private var addUpdateBtnLabel = ""

    @Bindable
    fun getAddUpdateBtnLabel(): String {
        return getCTALabel()
    }

    fun setAddUpdateBtnLabel(value: String) {
        addUpdateBtnLabel = value
        notifyPropertyChanged(31)
    }

    /**
     * Shows Update when a cart entry exists and either the screen came from the cart or the
     * product is non-customizable with a positive quantity. Otherwise it shows add to cart.
     * Example: cartEntryId 5, not from cart, non-customizable, getQuantity() 1 gives Update. The
     * same product with cartEntryId -1 gives add to cart.
     */
    private fun getCTALabel(): String {
        return if (cartEntryId != -1 && (isFromCartPage || (getQuantity() > 0 && !isCustomizable))) {
            Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.update)
        } else {
            Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
        }
    }

    private var enableAddUpdateCTA = false

    /**
     * The CTA is enabled exactly when mtoCartCountExceedsLimit is false.
     */
    @Bindable
    fun getEnableAddUpdateCTA(): Boolean {
        return mtoCartCountExceedsLimit.not()
    }

    fun setEnableAddUpdateCTA(value: Boolean) {
        enableAddUpdateCTA = value
        notifyPropertyChanged(537)
        notifyPropertyChanged(1006)
    }

    private var mtoWeightEnable = false

    /**
     * Computed from productModel through isMtoWeightEnable, and false while productModel is null.
     */
    @Bindable
    fun getMtoWeightEnable(): Boolean {
        return productModel?.let { isMtoWeightEnable(it) } == true
    }

    fun setMtoWeightEnable(value: Boolean) {
        mtoWeightEnable = value
        notifyPropertyChanged(988)
    }

    private var additionalCharges = 0.0

    /**
     * A running total of the prices of selected options. updateSelectedItemHashMap adds each
     * selected option's basePrice, and updateOptionData swaps an option's old price for its
     * rescaled one.
     */
    @Bindable
    fun getAdditionalCharges(): Double {
        return additionalCharges
    }

    fun setAdditionalCharges(value: Double) {
        additionalCharges = value
        notifyPropertyChanged(1235)
        notifyPropertyChanged(33)
        notifyPropertyChanged(795)
        notifyPropertyChanged(1285)
    }

    private var netPromotionAmount = 0.0

    /**
     * Loaded from the cart item by updateCartUpcList, or 0 after returning from the cart.
     */
    @Bindable
    fun getNetPromotionAmount(): Double {
        return netPromotionAmount
    }

    fun setNetPromotionAmount(value: Double) {
        netPromotionAmount = value
        notifyPropertyChanged(1235)
        notifyPropertyChanged(33)
        notifyPropertyChanged(795)
        notifyPropertyChanged(1006)
        notifyPropertyChanged(1285)
    }

    private var checkQtyOrOptionsChanged = false

    /**
     * Gates whether getQuantity and getWeight take updatedQty instead of the cart or default
     * values.
     */
    @Bindable
    fun getCheckQtyOrOptionsChanged(): Boolean {
        return checkQtyOrOptionsChanged
    }

    fun setCheckQtyOrOptionsChanged(value: Boolean) {
        checkQtyOrOptionsChanged = value
        notifyPropertyChanged(239)
        notifyPropertyChanged(33)
        notifyPropertyChanged(795)
    }

    private var checkPreferenceChanged = false

    @Bindable
    fun getCheckPreferenceChanged(): Boolean {
        return checkPreferenceChanged
    }

    fun setCheckPreferenceChanged(value: Boolean) {
        checkPreferenceChanged = value
        notifyPropertyChanged(238)
        notifyPropertyChanged(239)
        notifyPropertyChanged(33)
        notifyPropertyChanged(795)
    }

    private var wineWalledGardenProgram = false

    @Bindable
    fun getWineWalledGardenProgram(): Boolean {
        return wineWalledGardenProgram
    }

    fun setWineWalledGardenProgram(value: Boolean) {
        wineWalledGardenProgram = value
        notifyProperties(1913)
    }

    private var stickyCtaVisibility = false

    @Bindable
    fun getStickyCtaVisibility(): Boolean {
        return stickyCtaVisibility
    }

    fun setStickyCtaVisibility(value: Boolean) {
        stickyCtaVisibility = value
        notifyPropertyChanged(1696)
        notifyPropertyChanged(537)
        notifyPropertyChanged(1285)
    }

    /**
     * Changing the source page changes getQuantity and getCTALabel, so the setter notifies their
     * dependent binding ids.
     */
    fun setFromCartPage(value: Boolean) {
        isFromCartPage = value
        notifyPropertyChanged(795)
        notifyPropertyChanged(537)
        notifyPropertyChanged(1285)
        notifyPropertyChanged(1006)
    }

    @Bindable
    fun isFromCartPage(): Boolean {
        return isFromCartPage
    }

    /**
     * Settings.getMtoProductEntryId() maps a cart entry id to a map of productId to quantity. From
     * the cart with a known entry id (say 7), it reads entry 7's quantity for productId. Otherwise
     * it takes the first entry that contains productId; a non-customizable product defaults to 1
     * if none is found, and a customizable one becomes 0 through the outer elvis. A null
     * cartEntryId still passes the first check (null != -1), finds no key and yields 0.
     */
    fun getQuantityFromCart(): Int {
        return when {
            isFromCartPage && cartEntryId?.toInt() != -1 -> {
                Settings.getMtoProductEntryId()?.entries?.firstOrNull { it.key == cartEntryId }?.value?.get(
                    productId
                )
            }

            isCustomizable && !isFromCartPage -> {
                Settings.getMtoProductEntryId()?.entries?.firstOrNull {
                    it.value.containsKey(productId)
                }?.value?.get(productId)
            }

            !isCustomizable && !isFromCartPage -> {
                Settings.getMtoProductEntryId()?.entries?.firstOrNull {
                    it.value.containsKey(productId)
                }?.value?.get(productId) ?: 1
            }

            // Reached only from the cart with cartEntryId -1, because the first branch takes every
            // other cart case.
            isFromCartPage && isCustomizable -> 1

            else -> 1
        } ?: 0
    }

    @Bindable
    fun getReviewsEnabled(): Boolean {
        return reviewsEnabled
    }

    fun setReviewsEnabled(value: Boolean) {
        reviewsEnabled = value
        notifyPropertyChanged(1340)
        notifyPropertyChanged(1811)
    }


    /**
     * Shows the rating only when productAvgRating parses to a value that rounds to at least 1.
     * "0.4" hides it, "0.5" rounds up and shows it, and a non-numeric string throws and hides it.
     */
    @Bindable
    fun getProductRatingVisibility(): Boolean {
        return try {
            productAvgRating.isNotEmpty() && productAvgRating.toDouble().roundToInt() > 0
        } catch (e: Exception) {
            false
        }
    }

    // One time live data event

    fun reviewsClicked() {
        // SingleLiveEvent.call() emits with no payload, so observers only learn that a click
        // happened.
        reviewsOnClick.call()
    }

    /**
     * Needs both eligibility from the rating response and at least one review.
     */
    @Bindable
    fun getTotalReviewsVisibility(): Boolean {
        return reviewsEnabled && productReviewCount > 0
    }

    /**
     * Returns true whatever value setPdpStepperUpdate stored.
     */
    @Bindable
    fun getPdpStepperUpdate(): Boolean {
        return true
    }

    fun setPdpStepperUpdate(value: Boolean) {
        pdpStepperUpdate = value
        notifyPropertyChanged(1138)
    }

    private var pdpStepperUpdate: Boolean = false

    @Bindable
    fun getProductAvgRating(): String {
        return productAvgRating
    }

    /**
     * Notifies even when the value is unchanged, so bindings refresh on every rating response.
     */
    fun setProductAvgRating(value: String) {
        if (productAvgRating != value) {
            productAvgRating = value
        }
        notifyPropertyChanged(1220)
        notifyPropertyChanged(1243)
    }

    @Bindable
    fun getProductReviewCount(): Int {
        return productReviewCount
    }

    fun setProductReviewCount(value: Int) {
        if (productReviewCount != value) {
            productReviewCount = value
        }
        notifyPropertyChanged(1244)
        notifyPropertyChanged(1811)
    }

    /**
     * Read from delivery-type preferences on every call. The value stored by setPdpTitle is not
     * used here.
     */
    @Bindable
    fun getPdpTitle(): String {
        return DeliveryTypePreferences(Settings.GetSingltone().appContext).getStoreAddressForPDP().orEmpty()
    }

    fun setPdpTitle(pdpTitle: String) {
        this.pdpTitle = pdpTitle
    }

    private var pdpTitle = ""

    private var aisleLocation = ""

    @Bindable
    fun getAisleLocation(): String {
        return aisleLocation
    }

    fun setAisleLocation(value: String) {
        if (aisleLocation != value) {
            aisleLocation = value
        }
        notifyPropertyChanged(64)
    }

    private var departmentName = ""

    @Bindable
    fun getDepartmentName(): String {
        return departmentName
    }

    fun setDepartmentName(value: String) {
        if (departmentName != value) {
            departmentName = value
        }
        notifyPropertyChanged(418)
    }

    private var walledGardenSnapEligible = false

    @Bindable
    fun getWalledGardenSnapEligible() = walledGardenSnapEligible

    fun setWalledGardenSnapEligible(value: Boolean) {
        walledGardenSnapEligible = value
        notifyProperties(1900)
    }

    /**
     * Builds the text for the CTA or availability message from the MTO department's service hours,
     * the product's own fulfillment window and stock. Without department details in preferences it
     * returns the add to cart label.
     */
    fun getUnavailabilityMessage(): String {
        val departmentDetails = storeDetailHelper.getDepartmentDetailFromPref(mtoDeptId)
        if (isNull(departmentDetails).not()) {
            val dayDetails = storeDetailHelper.getDayOfWeek(departmentDetails?.dayOfWeek)
            // isServiceOpen checks the department's hours for today, while isTimeInBetweenInterval
            // checks the product's own fulfillment window for today in the store time zone.
            val isServiceOpen = storeDetailHelper.checkCurrentTimeWithServiceTime(dayDetails)
            val openInterval = storeDetailHelper.openHourInterval(dayDetails) ?: ""
            var department = ""
            val isTimeInBetweenInterval: Boolean

            // Uses the response that matches the migration flag. Until that response has data the
            // product window counts as closed.
            if (isPDPxAPIDataMigration && isNull(
                    mtoProductDetailsV2LiveData.value?.data
                ).not()
            ) {
                isTimeInBetweenInterval = DateConversionUtils.isTimeInBetweenInterval(
                    storeDetailHelper.getStoreTimeZone(), getProductDayOfWeekV2()?.startHour,
                    getProductDayOfWeekV2()?.endHour
                )
            } else if (isPDPxAPIDataMigration.not() && isNull(
                    mtoProductDetailsLiveData.value?.data
                ).not()
            ) {
                isTimeInBetweenInterval =
                    DateConversionUtils.isTimeInBetweenInterval(
                        storeDetailHelper.getStoreTimeZone(),
                        getProductDayOfWeek()?.startHour, getProductDayOfWeek()?.endHour
                    )
            } else {
                isTimeInBetweenInterval = false
            }

            // The product's window for today, formatted for the "only available from" text. It is
            // empty when the matching response has no data, which skips that branch.
            val daysInterval = if (isPDPxAPIDataMigration &&
                isNull(mtoProductDetailsV2LiveData.value?.data).not()
            ) {
                storeDetailHelper.openHourIntervalFromStartToEnd(
                    getProductDayOfWeekV2(),
                    false
                ) ?: ""
            } else {
                if (isPDPxAPIDataMigration || isNull(mtoProductDetailsLiveData.value?.data)) null else {
                    storeDetailHelper.openHourIntervalFromStartToEnd(
                        getProductDayOfWeek(),
                        false
                    )
                }
            } ?: ""

            // Normalises the department name to sentence case, so "DELI" becomes "Deli". With no
            // name the deli string resource is used instead.
            departmentDetails?.departmentName?.let { departmentName ->
                department = departmentName.toString().lowercase(Locale.getDefault())
                department = department.replaceFirstChar { char -> char.uppercase() }
                department
            } ?: run {
                department = Settings.GetSingltone().appContext.getString(R.string.mto_deli_text)
            }
            val isMtoServiceAvailable = storeDetailHelper.isMtoServiceAtDeparmentAvailable(mtoDeptId)
            // Branches are checked in order. Out-of-stock wins over the time window, the time
            // window over plain add to cart, and the closed messages apply only when the service
            // is not open.
            return when {

                isMtoServiceAvailable && isServiceOpen && isAnyRequiredOptionsIsOutOfStock() -> {
                    Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product)
                }

                isMtoServiceAvailable && isServiceOpen && productModel?.isItemOutOfStock == true -> {
                    Settings.GetSingltone().appContext.getString(R.string.out_of_stock_product)
                }

                // Example: the department is open at 10:00 but the product is offered only 11:00
                // to 14:00. isTimeInBetweenInterval is false and daysInterval is not empty, so the
                // "only available from" text with that interval is returned.
                isMtoServiceAvailable && isServiceOpen && !isTimeInBetweenInterval && isNotNullOrEmpty(
                    daysInterval
                ) -> {
                    Settings.GetSingltone().appContext.getString(
                        R.string.only_available_from,
                        daysInterval
                    )

                }

                isMtoServiceAvailable && isServiceOpen -> {

                    Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
                }

                // The department is available but closed right now, and it has both a name and
                // today's opening interval for the "opens at" text.
                isMtoServiceAvailable && isServiceOpen.not() && isNotNullOrEmpty(
                    department
                ) && isNotNullOrEmpty(openInterval) -> {
                    Settings.GetSingltone().appContext.getString(
                        R.string.opens_at,
                        department,
                        openInterval
                    )
                }

                // Service is not available at the department, so it reports the department as
                // temporarily closed under its display name.
                isMtoServiceAvailable.not() && department.isNotEmpty()
                    -> {
                    Settings.GetSingltone().appContext.getString(
                        R.string.temporarily_closed,
                        department
                    )
                }

                else -> Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
            }
        }
        return Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
    }

    /**
     * A modifier is required when its minSelect is above 0. The first out-of-stock option in any
     * required modifier returns true straight out of the nested forEach loops; "No Toppings" and
     * "No Spreads" options are skipped. A null or empty modifier list gives false.
     */
    private fun isAnyRequiredOptionsIsOutOfStock(): Boolean {

        val productModifierList = if (isPDPxAPIDataMigration) {
            mtoProductDetailsV2LiveData.value?.data?.catalog?.response?.docs?.firstOrNull()?.modifiers
        } else {
            mtoProductDetailsLiveData.value?.data?.modifiers
        }

        productModifierList?.filter { it.minSelect > 0 }?.let { requiredProductModifiers ->
            requiredProductModifiers.forEach { modifiers ->
                modifiers.options?.forEach { option ->
                    val isOptionOutOfStock = when {
                        option.name == NO_TOPPINGS -> false
                        option.name == NO_SPREADS -> false
                        else -> CustomizedMTOPDPDataMapper().isOutOfStock(option.channelInventory)
                    }
                    if (isOptionOutOfStock) return true
                }
            }
            return false
        }
        return false
    }

    /**
     * Picks the Saturday or Sunday fulfillment times on those days and the weekday times
     * otherwise, reading from the V1 response. The day name is fetched again for the DayOfWeek
     * label.
     */
    private fun getProductDayOfWeek(): DayOfWeek? {
        return when (DateConversionUtils.getDayOfWeek()) {
            SATURDAY -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                mtoProductDetailsLiveData.value?.data?.fulfillmentStartTimeSaturday,
                mtoProductDetailsLiveData.value?.data?.fulfillmentEndTimeSaturday
            )

            SUNDAY -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                mtoProductDetailsLiveData.value?.data?.fulfillmentStartTimeSunday,
                mtoProductDetailsLiveData.value?.data?.fulfillmentEndTimeSunday
            )

            else -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                mtoProductDetailsLiveData.value?.data?.fulfillmentStartTime,
                mtoProductDetailsLiveData.value?.data?.fulfillmentEndTime
            )
        }
    }

    /**
     * The V2 counterpart of getProductDayOfWeek, reading the same three time pairs from the first
     * catalog doc.
     */
    private fun getProductDayOfWeekV2(): DayOfWeek? {
        val response = mtoProductDetailsV2LiveData.value?.data?.catalog?.response
        return when (DateConversionUtils.getDayOfWeek()) {
            SATURDAY -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                response?.docs?.firstOrNull()?.fulfillmentStartTimeSaturday,
                response?.docs?.firstOrNull()?.fulfillmentEndTimeSaturday
            )

            SUNDAY -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                response?.docs?.firstOrNull()?.fulfillmentStartTimeSunday,
                response?.docs?.firstOrNull()?.fulfillmentEndTimeSunday
            )

            else -> DayOfWeek(
                DateConversionUtils.getDayOfWeek(),
                response?.docs?.firstOrNull()?.fulfillmentStartTime,
                response?.docs?.firstOrNull()?.fulfillmentEndTime
            )
        }
    }

    /**
     * Runs on the IO dispatcher. For a Success result it uses the first summary item: reviews are
     * enabled when isReviewDisplayEligible equals "true" ignoring case, and the average is rounded
     * to one decimal (4.26 becomes "4.3"). SUCCESS is posted even when the summary is empty, a
     * null response posts FAILED, and a non-null non-Success result posts nothing.
     */
    fun fetchProductRatingDetails(productBpnId: String, productUpcId: String, bannerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = reviewsRepository.fetchProductRating(
                productBpnId,
                productUpcId,
                bannerId
            )
            response?.let {
                if (it is ApiNetworkResult.Success) {
                    val productRatingResponse: ProductRatingResponse? =
                        it.response as ProductRatingResponse?
                    productRatingResponse?.let { ratingResponse ->
                        ratingResponse.summary?.firstOrNull()?.let { productRatingSummaryItem ->
                            with(productRatingSummaryItem) {
                                val productReviewCount: Int = reviewCount
                                setReviewsEnabled(
                                    isReviewDisplayEligible?.equals(
                                        "true",
                                        ignoreCase = true
                                    ) == true
                                )
                                setProductReviewCount(productReviewCount)
                                setProductAvgRating(
                                    roundToDecimals(
                                        avgRating.toDouble(),
                                        1
                                    ).toString()
                                )
                            }
                        }
                        _productRatingUpdatedLiveData.postValue(
                            com.dornerel.core.component.data.DataWrapper(
                                data = true,
                                status = com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                }
            } ?: kotlin.run {
                _productRatingUpdatedLiveData.postValue(
                    com.dornerel.core.component.data.DataWrapper(
                        data = false,
                        status = com.dornerel.core.component.data.DataWrapper.STATUS.FAILED,
                        message = NetworkErrorMessages.RESPONSE_EMPTY.errorMessage,
                        errorCode = NetworkErrorMessages.RESPONSE_EMPTY.errorCode
                    )
                )
            }
        }
    }

    val mtoProductDetailsLiveData: MutableLiveData<DataWrapper<CatalogProduct>> =
        MutableLiveData()
    var mtoProductDetailsDataWrapper: DataWrapper<CatalogProduct> = DataWrapper()
    val mtoProductDetailsV2LiveData =
        MutableLiveData<DataWrapper<ProductDetailResponseV2>>()

    /**
     * Posts a loading wrapper first so observers can show progress, then posts the repository's
     * wrapper to the same LiveData. The V1 call also passes the current delivery type.
     */
    fun triggerProductDetailV1OrV2ApiCall(productIds: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isPDPxAPIDataMigration) {
                mtoProductDetailsV2LiveData.postValue(DataWrapper(loading = true))
                val productDetailsV2Response =
                    productListRepository.getSfProductDetailsV2(productIds)
                mtoProductDetailsV2LiveData.postValue(productDetailsV2Response)
            } else {
                mtoProductDetailsLiveData.postValue(DataWrapper(loading = true))
                val productDetailsResponse = productListRepository.getSfProductDetails(
                    productIds,
                    Settings.getDeliveryType()
                )
                mtoProductDetailsLiveData.postValue(productDetailsResponse)
            }
        }
    }

    /**
     * Reads the current LiveData value, so nothing happens while the matching response is null or
     * still a loading wrapper without data.
     */
    fun mapDataOnUi() {
        if (isPDPxAPIDataMigration) {
            mtoProductDetailsV2LiveData.value?.data?.let { productDetailsV2Response ->
                mapProductDetailsV2ResponseOnUi(productDetailsV2Response)
            }
        } else {
            mtoProductDetailsLiveData.value?.data?.let { catalogProduct ->
                mapProductDetailsV1ResponseOnUi(catalogProduct)
            }
        }
    }

    /**
     * Everything runs inside one IO coroutine, and row order in pdpDataList follows the order of
     * the steps below. Nothing is mapped when the catalog response is null.
     */
    fun mapProductDetailsV2ResponseOnUi(productDetailResponseV2: ProductDetailResponseV2) {
        productDetailResponseV2.catalog?.response?.let { response ->
            val productDoc = response.docs?.firstOrNull()

            viewModelScope.launch(Dispatchers.IO) {

                // Must run first. It loads cartEntryId, preferences, net promotion and the cart
                // options that the entry-id copy and isModifierRequired depend on further down.
                setMCartOptUpcList(updateCartUpcList())

                setLayoutVisibility(false)

                setAisleLocation(productDoc?.aisleLocation.orEmpty())
                setServiceDeptNum(productDoc?.serviceDeptNum.orEmpty())
                setDepartmentName(
                    storeDetailHelper.getSelectedStoreDepartmentName(
                        productDoc?.serviceDeptNum
                    )
                )

                setIncrementWeight(productDoc?.incrementWeight?.toFloat() ?: 0f)

                // Missing weight limits default to 0.25 for both max and min, while a missing
                // increment defaults to 0.
                setMaxWeight(productDoc?.maxWeight?.toFloat() ?: 0.25f)
                setMinWeight(productDoc?.minWeight?.toFloat() ?: 0.25f)

                // productModel becomes null when the response has no doc, which skips every row
                // except the warnings row.
                setProductModel(
                    productDoc?.let {
                        ProductModel.parseProduct(productDetailResponseV2)
                    }
                )
                // Copies the cart entry id into the model so maxQtyForMtoProduct and the cart
                // helpers see the same entry.
                cartEntryId?.let { entryId ->
                    productModel?.entryId = entryId
                }
                // The model carries customizability as a string, so only "true" in any case
                // counts.
                setCustomizable(
                    productModel?.isCustomizable?.equals("true", true) == true
                )
                // Starts its own IO coroutine, so ratings arrive independently of the row list
                // posted below.
                productDoc?.upc?.let { upc ->
                    fetchProductRatingDetails(
                        productDoc?.id ?: "",
                        upc,
                        Settings.GetSingltone().appContext.getString(R.string.banner_id)
                    )
                }

                // The detail row goes in at index 0, right after the clear. Any offers row is
                // appended next, which is why onOfferClipped replaces index 1.
                productModel?.let { productModel ->
                    pdpDataList.clear()
                    pdpDataList.add(
                        ProductDetailUiModel(
                            productModel = productModel,
                            cfTitle = productDoc?.cfTitle.orEmpty(),
                            showMTOWarningLabel = productDoc?.isWrapperProduct() == true,
                            assets = productDetailResponseV2.images?.items
                        )
                    )
                    // fetchOffersSuspend suspends this coroutine until offers return and appends
                    // the offers row itself when there are any.
                    if (UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
                        fetchOffersSuspend()
                    }

                    if (isCustomizable && getUnavailabilityMessage().isNotEmpty()) {
                        getUnavailabilityMessage().equals(
                            Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
                        )
                    }
                    // if product is customizable with options or need to disable add to cart
                    if (isCustomizable) {
                        // True when the screen came from the cart, nothing has been selected yet
                        // and the cart line has options. In that case the mapper pre-selects the
                        // cart's options instead of the defaults.
                        val isModifierRequired: Boolean = isFromCartPage &&
                                mSelectedItemHashMap.isEmpty() && mCartOptUpcList.size > 0

                        val productModifierList =
                            productDoc?.modifiers?.sortedBy { it.sortOrder }
                        val modifiersNoItemsList =
                            CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                                productModifierList, 1, mCartOptUpcList,
                                isFromCartOrCheckPreferenceChanged = isModifierRequired, (productDoc?.isWrapperProduct() == true)
                            )

                        // Parent position 1 makes the first modifier row's key 1. Existing keys
                        // are kept, so selections survive a second mapping.
                        updateSelectedItemHashMap(modifiersNoItemsList, 1)
                        pdpDataList.addAll(modifiersNoItemsList)

                        // Only wrapper products loaded from the cart rescale the other options'
                        // calories and prices from the chosen wrapper's factors.
                        if (productDoc?.isWrapperProduct() == true && isModifierRequired) updateCaloriesForCartProduct(modifiersNoItemsList) // update calories and price for toppings
                        pdpDataList.add(ProductDetailPreferenceUiModel())
                    }

                    // If product is not customizable but still show preferences option in pdp
                    if (!isCustomizable && UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                        // The preferences row is added for non-customizable products only when the
                        // preference-section flag is on; customizable products always get it
                        // above.
                        pdpDataList.add(ProductDetailPreferenceUiModel())
                    }
                }

                // Added last and only when it has warning or disclaimer text, so it sits after the
                // modifier and preference rows.
                val productDetails = ProductDetailWarningUiModel(productDoc?.productDetail?.details)
                if (productDetails.warningsDesc.isNotEmpty() || productDetails.disclaimerDesc.isNotEmpty()) {
                    pdpDataList.add(productDetails)
                }
                setWalledGardenSnapEligible(productDoc?.snapEligible == true)

                // Trigger pdp live data change
                _pdpLiveData.postValue(RecyclerDataWrapper(dataList = pdpDataList))

            }
        }
    }

    /**
     * Mirrors the V2 mapping with the V1 CatalogProduct: the aisle comes from the first aisleInfo
     * entry, weights from priceInfo, and the rating ids from bpnId and primaryUpc. The steps and
     * their order match the V2 path.
     */
    fun mapProductDetailsV1ResponseOnUi(catalogProduct: CatalogProduct) {
        viewModelScope.launch(Dispatchers.IO) {

        // Must precede the entry-id copy and isModifierRequired, for the same reason as in the V2
        // mapping.
        setMCartOptUpcList(updateCartUpcList())

        setLayoutVisibility(false)
        catalogProduct.let { product ->
            setAisleLocation(product.aisleInfo?.firstOrNull()?.aisleLocation.orEmpty())
            setServiceDeptNum(product.serviceDeptNum.orEmpty())
            setDepartmentName(storeDetailHelper.getSelectedStoreDepartmentName(product.serviceDeptNum))

            setIncrementWeight(product.priceInfo?.incrementWeight?.toFloat() ?: 0f)

            setMaxWeight(product.priceInfo?.maxWeight?.toFloat() ?: 0.25f)
            setMinWeight(product.priceInfo?.minWeight?.toFloat() ?: 0.25f)

            // Unlike the V2 path, the model is always parsed here because the product is non-null.
            setProductModel(ProductModel.parseProduct(product))
            cartEntryId?.let { entryId ->
                productModel?.entryId = entryId
            }
            setCustomizable(productModel?.isCustomizable?.equals("true", true) == true)
            product.primaryUpc?.let { upc ->
                fetchProductRatingDetails(
                    product.bpnId.orEmpty(),
                    upc,
                    Settings.GetSingltone().appContext.getString(R.string.banner_id)
                )
            }

            productModel?.let { productModel ->
                pdpDataList.clear()
                pdpDataList.add(
                    ProductDetailUiModel(
                        productModel = productModel,
                        cfTitle = product.cfTitle.orEmpty(),
                        showMTOWarningLabel = product.isWrapperProductMTO == true,
                        assets = product.productImages
                    )
                )

                if (UtilFeatureFlagRetriever.isMtoDealSupportEnabled()) {
                    fetchOffersSuspend()
                }

                if (isCustomizable && getUnavailabilityMessage().isNotEmpty()) {
                    getUnavailabilityMessage().equals(
                        Settings.GetSingltone().appContext.getString(R.string.add_to_cart)
                    )
                }

                // if product is customizable with options or need to disable add to cart
                if (isCustomizable) {
                    val isModifierRequired: Boolean = isFromCartPage &&
                            mSelectedItemHashMap.isEmpty() && mCartOptUpcList.size > 0

                    // Modifiers are sorted by sortOrder before mapping, so row keys in
                    // mSelectedItemHashMap follow that order.
                    val modifiersNoItemsList =
                        CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                            product.modifiers?.sortedBy { it.sortOrder }, 1, mCartOptUpcList,
                            isFromCartOrCheckPreferenceChanged = isModifierRequired, product.isWrapperProductMTO == true
                        )

                    updateSelectedItemHashMap(modifiersNoItemsList, 1)
                    pdpDataList.addAll(modifiersNoItemsList)

                    if (product.isWrapperProductMTO == true && isModifierRequired) updateCaloriesForCartProduct(modifiersNoItemsList) // update calories and price for toppings
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

                // If product is not customizable but still show preferences option in pdp
                if (!isCustomizable && UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }

            }
            val productDetails = ProductDetailWarningUiModel(product.details)
            if (productDetails.warningsDesc.isNotEmpty() || productDetails.disclaimerDesc.isNotEmpty()) {
                pdpDataList.add(productDetails)
            }

            setWalledGardenSnapEligible(product.snapEligible == true)
            // Trigger live data change
            _pdpLiveData.postValue(RecyclerDataWrapper(dataList = pdpDataList))
        }

        }
    }

    /**
     * Takes factors only from the first modifier row, using its first checked wrapper option with
     * a factor above 0. Example: a checked wrapper with caloriesFactor 1.5 and priceFactor 0 gives
     * 1.5 and 0.0, which still triggers updateDataList because one factor is positive.
     */
    fun updateCaloriesForCartProduct(dataList: List<BaseUiModel>) {
        val caloriesFactor = dataList.firstOrNull { it is MTOModifiersUiModel }?.let { modifier ->
            (modifier as MTOModifiersUiModel).options?.firstOrNull { it is MTOOptionsUiModel && it.isWrapperProduct && it.isChecked && it.caloriesFactor > 0.0 }
                ?.let {
                    return@let (it as? MTOOptionsUiModel)?.caloriesFactor
                }
        } ?: 0.0

        val priceFactor = dataList.firstOrNull { it is MTOModifiersUiModel }?.let { modifier ->
            (modifier as MTOModifiersUiModel).options?.firstOrNull { it is MTOOptionsUiModel && it.isWrapperProduct && it.isChecked && it.priceFactor > 0.0 }
                ?.let {
                    return@let (it as? MTOOptionsUiModel)?.priceFactor
                }
        } ?: 0.0

        // If calories or price is available then proceed to update it in the original data list
        if (caloriesFactor > 0.0 || priceFactor > 0.0) updateDataList(caloriesFactor, priceFactor)
    }

    /**
     * Applies the factors to every option of every modifier row in pdpDataList, not just the list
     * passed to updateCaloriesForCartProduct.
     */
    fun updateDataList(caloriesFactor: Double, priceFactor: Double) {
        pdpDataList.forEach { baseModel ->
            if (baseModel is MTOModifiersUiModel) {
                baseModel.options?.forEach { baseOptionModel ->
                    if (baseOptionModel is MTOOptionsUiModel) updateOptionData(baseOptionModel, caloriesFactor, priceFactor)
                }
            }
        }

    }

    /**
     * Rescales only options that have a base value and no factor of their own, so the wrapper
     * options that supply the factors stay unchanged. Example: itemBaseCalories 200 with factor
     * 1.5 gives "300" in the calories string. itemBasePrice 2.0 with factor 1.5 gives "3.0", and
     * for a checked option additionalCharges drops the old basePrice and adds 3.0. Returns whether
     * either value changed.
     */
    fun updateOptionData(option: MTOOptionsUiModel, caloriesFactor: Double, priceFactor: Double): Boolean {
        var isOptionUpdated = false

        if (option.itemBaseCalories > 0 && option.caloriesFactor == 0.0 && caloriesFactor > 0.0) {
            val updatedValue = String.format(
                BannerUtils.getString(R.string.mto_basic_calories),
                (option.itemBaseCalories * caloriesFactor).roundToInt().toString()
            )
            option.baseCalories = updatedValue
            isOptionUpdated = true
        }

        if (option.itemBasePrice > 0.0 && option.priceFactor == 0.0 && priceFactor > 0.0) {
            val updatedValue = (option.itemBasePrice * priceFactor).toString()
            if (option.isChecked) {
                setAdditionalCharges(additionalCharges - option.basePrice.toDouble())
                setAdditionalCharges(additionalCharges + updatedValue.toDouble())
            }
            option.price = CustomizedMTOPDPDataMapper().formatPrice(updatedValue)
            option.basePrice = updatedValue
            isOptionUpdated = true
        }
        return isOptionUpdated
    }

    /**
     * Sends one notifyPropertyChanged per binding id passed.
     */
    private fun notifyProperties(vararg mtoBrMask: Int) {
        mtoBrMask.forEach {
            notifyPropertyChanged(it)
        }
    }

    /**
     * Both onboarding tags mark the user as no longer first-time before navigating, so onboarding
     * is not shown again. The other tags do nothing.
     */
    override fun onClick(pos: Int, tag: String) {
        if (tag == "MTO_ONBOARD_BACK") {
            UserPreferences(Settings.GetSingltone().appContext).notFirstTimeMTOUser = true
            screenNavigationLiveData.postValue(
                ScreenNavigation(3073)
            )
        } else if (tag == "MTO_SHOP_DELI") {
            UserPreferences(Settings.GetSingltone().appContext).notFirstTimeMTOUser = true
            screenNavigationLiveData.postValue(
                ScreenNavigation(
                    R.id.action_mtoOnboardingFragment_to_mtoLandingFragment,
                    null
                )
            )
        }
    }

    /**
     * Clicks carrying a data model are not handled by this ViewModel.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {}

    /**
     * Expects every item to be an MTOModifiersUiModel whose options are MTOOptionsUiModel; any
     * other type throws ClassCastException at the casts. Each selected option's basePrice is added
     * to additionalCharges as it is found, and the row's selections are stored only if its key is
     * new and non-empty.
     */
    fun updateSelectedItemHashMap(modifierList: List<BaseUiModel>, parentPosition: Int) {
        modifierList.forEachIndexed { index, product ->
            val list = ArrayList<BaseUiModel>()
            (product as MTOModifiersUiModel).options?.forEachIndexed { indexForOption, baseModel: BaseUiModel ->
                val option = baseModel as MTOOptionsUiModel
                // Default selection of radio options applies only when not opened from the cart,
                // where the cart's checked state is used instead.
                val isSingleSelectionModifier = product.controlType == "radio" && !isFromCartPage
                val isOptionAvailableForDefaultSelection =
                    isSingleSelectionModifier && option.default && !option.isOutOfStock
                // for multi selection modifier
                val isMultiSelectionOptionToUpdateHashMap =
                    checkOptionIsCheckedAndInStock(option) && product.controlType == "checkbox"
                // For single selection modifier
                val isSingleSelectionOptionToUpdateHashMap =
                    checkOptionIsCheckedAndInStock(option) && product.controlType == "radio"
                // A checked, in-stock option is selected in checkbox and radio rows alike, and a
                // radio row outside the cart also selects its in-stock default.
                if (isMultiSelectionOptionToUpdateHashMap || isOptionAvailableForDefaultSelection || isSingleSelectionOptionToUpdateHashMap) {
                    setAdditionalCharges(additionalCharges + option.basePrice.toDouble())
                    list.add(option)
                }
            }

            // With parentPosition 1 the third modifier row gets key 3.
            val key = index + parentPosition
            if (!mSelectedItemHashMap.containsKey(key) && list.isNotEmpty()) {
                mSelectedItemHashMap[key] = list
            }
        }
    }

    private fun checkOptionIsCheckedAndInStock(option: MTOOptionsUiModel): Boolean {
        return option.isChecked && !option.isOutOfStock
    }

    /**
     * Delegates entirely to the cart repository.
     */
    fun canAddToCart(): Boolean {
        return cartRepository.canAddToCart()
    }

    /**
     * Runs on viewModelScope's default dispatcher and awaits the repository call in that
     * coroutine. Quantity and weight are sent as null unless positive, option UPCs are sent only
     * for customizable products, and the marketplace id is always the 1P MTO category.
     */
    fun addProductToCart() {
        viewModelScope.launch {
            val productId: String? = productModel?.id
            val quantity: Int? =
                if (productModel?.qty != null && productModel?.qty!! > 0) {
                    productModel?.qty
                } else {
                    null
                }
            val selectedWeight: Float? =
                if (productModel?.selectedWeight != null && productModel?.selectedWeight!! > 0) productModel?.selectedWeight else null

            val commentWithPreference = preferences
            val optionsUPCsList: List<String>? =
                if (isCustomizable) getOptUpcList() else null

            val marketPlaceId: String? = CartCategory.ONE_P_MTO.toString()
            val isMadeToOrderProduct: Boolean? = productModel?.isMadeToOrderProduct

            // Sends the real entry id only when the label reads Update, so the repository edits
            // that line. Otherwise -1 is sent and the item is added as new.
            val cartEntryIdLocal: Int? =
                if (getAddUpdateBtnLabel() == Settings.GetSingltone().appContext.getString(com.dornerel.pharmacy.R.string.update)) cartEntryId else -1

            val productObj: List<ProductRequest> = listOf(
                ProductRequest(
                    productId = productId,
                    quantity = quantity,
                    orderQtyWeight = selectedWeight,
                    displayType = productModel?.displayType,
                    comments = commentWithPreference,
                    optUpcList = optionsUPCsList,
                    marketplaceId = marketPlaceId,
                    isMadeToOrderProduct = isMadeToOrderProduct == true,
                    cartEntryId = cartEntryIdLocal,
                )
            )

            val zipCode: String = Util.getZipCode()
            val result = cartRepository.updateMarketplaceCartItem(
                productObj,
                zipCode
            )
            // On failure the payload is null and the message is the generic service-problem
            // string, not the repository's own error.
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper(
                        result,
                        DataWrapper.STATUS.SUCCESS,
                        ""
                    )
                )
            } else {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED, Settings.GetSingltone().appContext.resources
                            .getString(R.string.service_problem_message)
                    )
                )
            }
        }
    }

    /**
     * Flattens every selected option's UPC in the map's iteration order, which is insertion order
     * for the default mutableMapOf. An empty map gives an empty list.
     */
    fun getOptUpcList(): ArrayList<String> {
        val upcList = ArrayList<String>()

        for (list in mSelectedItemHashMap.values) {
            for (model in list) {
                val optionItem: MTOOptionsUiModel = model as MTOOptionsUiModel
                upcList.add(optionItem.upcId)
            }
        }

        return upcList
    }

    /**
     * Besides returning the cart line's options, it overwrites cartEntryId, preferences and
     * netPromotionAmount from selectedProductModel. The mapping paths rely on these being set
     * before they use them.
     */
    fun updateCartUpcList(): ArrayList<OptionsItem> {
        val upcList = ArrayList<OptionsItem>()
        if (isNull(selectedProductModel).not()) {
            // getEntryIdForMtoProduct decides the entry id from the selected model and whether the
            // screen came from the cart.
            cartEntryId = getEntryIdForMtoProduct(selectedProductModel, isFromCartPage)
            preferences = selectedProductModel.comments.orEmpty()
            setNetPromotionAmount(onBackPressFromCartToPdpLiveData.value?.let {
                if (it) {
                    0.0
                } else {
                    selectedProductModel.netPromotionAmount
                }
            } ?: 0.0)

            selectedProductModel.optionsItem?.forEach { optionItem: OptionsItem ->
                upcList.add(optionItem)
            }
        }
        return upcList
    }

    /**
     * Each offer is tagged with the product's id, image and UPC. CMS BOGO offers also take the
     * product name as title and an end date parsed from promoEndDate as "MM/dd/yy". A non-empty
     * result is appended to pdpDataList as an offers row, and an empty list is returned when
     * productModel is null.
     */
    suspend fun fetchOffersSuspend(): List<OfferObject> {
        val offerList = emptyList<OfferObject>()
        return productModel?.let { product ->
            val offerList = offerRepository.getOffersByUpcSuspend(
                upc = product.upc,
                isEDealFeatureOn = false,
                promoText = product.promoText.toString(),
                promoDescription = product.promoDescription.toString()
            )

            offerList.forEach { offer: OfferObject ->
                offer.productId = product.id
                offer.productImageUrl = product.imageUrl
                offer.productUpc = product.upc
                if (offer.isCMSBogo) {
                    offer.title = product.name
                    offer.cmsBogoEndDate = product.promoEndDate
                    offer.endDate =
                        TimeUtil.getTimeInLongFromString(
                            product.promoEndDate.toString(),
                            "MM/dd/yy"
                        )
                            .toString()
                }
            }
            if (offerList.isNotEmpty()) {
                val offersListUiModel = MTOOffersUiModel(
                    offerList = offerList,
                    hasMoreDeals = offerList.size > MAX_LIMIT
                )
                pdpDataList.add(offersListUiModel)
            }
            offerList
        } ?: offerList
    }

    /**
     * Refetches offers after a clip and replaces the offers row at index 1 in place. An empty
     * refetch leaves the old row shown.
     */
    fun onOfferClipped() {
        CoroutineScope(Dispatchers.IO).launch {
            val list = fetchOffersSuspend()
            // fetchOffersSuspend appends an offers row when it finds offers; drop it so only the
            // row at index 1 is replaced.
            if (list.isNotEmpty() && pdpDataList.lastOrNull() is MTOOffersUiModel) {
                pdpDataList.removeAt(pdpDataList.lastIndex)
            }
            val mtoDealsInListIndex = 1
            // Checks the size of the last posted list rather than pdpDataList, so the replacement
            // happens only when at least two rows have been posted.
            val currentList = pdpLiveData.value?.dataList
            currentList?.run {
                if (currentList.size >= mtoDealsInListIndex + 1) {
                    val hasMoreDeals = list.size > MAX_LIMIT
                    if (list.isNotEmpty()) {
                        pdpDataList[mtoDealsInListIndex] = MTOOffersUiModel(
                            offerList = list,
                            hasMoreDeals = hasMoreDeals
                        )
                        _pdpLiveData.postValue(RecyclerDataWrapper(dataList = pdpDataList))
                    }

                }
            }

        }
    }

    fun getCartEntryId(): Int? {
        return cartEntryId
    }

    fun setCartEntryId(cartEntryId: Int?) {
        this.cartEntryId = cartEntryId
    }

    fun getMCartOptUpcList(): ArrayList<OptionsItem> {
        return mCartOptUpcList
    }

    fun setMCartOptUpcList(mCartOptUpcList: ArrayList<OptionsItem>) {
        this.mCartOptUpcList = mCartOptUpcList
    }

    fun getMSelectedItemHashMap(): MutableMap<Int, java.util.ArrayList<BaseUiModel>> {
        return mSelectedItemHashMap
    }

    fun setMSelectedItemHashMap(mSelectedItemHashMap: MutableMap<Int, java.util.ArrayList<BaseUiModel>>) {
        this.mSelectedItemHashMap = mSelectedItemHashMap
    }

    fun getPreferences(): String {
        return preferences
    }

    fun setPreferences(preferences: String) {
        this.preferences = preferences
    }

    fun getProductId(): String? {
        return productId
    }

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    @Bindable
    fun getProductModel(): ProductModel? {
        return productModel
    }

    /**
     * notifyChange refreshes every bindable property, since many getters depend on productModel.
     */
    fun setProductModel(productModel: ProductModel?) {
        this.productModel = productModel
        notifyChange()
    }

    fun getServiceDeptNum(): String {
        return serviceDeptNum
    }

    fun setServiceDeptNum(serviceDeptNum: String) {
        this.serviceDeptNum = serviceDeptNum
    }

    fun getUpdatedQty(): Int {
        return updatedQty
    }

    /**
     * Not notified. getQuantity and getWeight read it only while checkQtyOrOptionsChanged is true,
     * so setting that flag is what refreshes the bindings.
     */
    fun setUpdatedQty(updatedQty: Int) {
        this.updatedQty = updatedQty
    }

    fun isCustomizable(): Boolean {
        return isCustomizable
    }

    /**
     * Not notified. The mapping paths read it right after it is set, and getCTALabel reads it on
     * the next refresh.
     */
    fun setCustomizable(isCustomizable: Boolean) {
        this.isCustomizable = isCustomizable
    }

    fun setTotalReviewsVisibility(totalReviewsVisibility: Boolean) {
        this.totalReviewsVisibility = totalReviewsVisibility
    }

    /**
     * The repositories are created once per factory and shared by every ViewModel it creates.
     * modelClass is not checked, so the cast assumes it was asked for this class.
     */
    class Factory : ViewModelProvider.Factory {
        private val reviewsRepository = ReviewsRepositoryImpl()
        private val productListRepository = ProductListRepository()
        private val cartRepository = CartRepository()
        private val offerRepository = OfferRepository()

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProductDetailsViewModelV2(
                reviewsRepository,
                productListRepository,
                cartRepository,
                offerRepository
            ) as T
        }
    }

}
