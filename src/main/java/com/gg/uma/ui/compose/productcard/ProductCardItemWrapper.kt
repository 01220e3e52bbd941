/*
 * Turns a ProductModel into product card display decisions: price and approx labels, coupon text
 * and clip state, aisle and size or pack tags, stepper type, variant text and accessibility
 * strings. Most helpers read the mutable screen flags on this object, such as the card type flags
 * set by updateProductCardType and isInEditModeWithUnattendedDelivery, instead of taking them as
 * parameters, so screens must set those flags first. Every card shares this state, so the last
 * screen to set a flag decides it for all cards. Most feature flags are cached in lazy properties
 * on first read, while login, network and auto-clip state are read fresh each time. All text comes
 * from the Resources of appContext, which is resolved when the object first loads. Helpers build
 * on one another: updatePDSStepperType goes through isNonWeightedOrRegularProduct,
 * isToShowAddButton and isToShowStepperView.
 */
package com.gg.uma.ui.compose.productcard

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductSizePrepTimeMtoWrapperUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductVariantData
import com.gg.uma.util.Util
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.VariantDetailsData
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.getOffer
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.getVisibilityForSoldAndShippedBySeller
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme
import java.text.NumberFormat
import java.util.Locale
import kotlin.Triple
import kotlin.collections.firstOrNull
import kotlin.math.roundToInt
import kotlin.text.equals
import kotlin.text.isBlank
import kotlin.text.toFloatOrNull
import kotlin.text.toIntOrNull

private const val VARIANT_FLAVOR = "flavors"
private const val VARIANT_SIZES = "sizes"

/**
 * As a Kotlin object, this holds a Context in a static field for the life of the process, and the
 * annotation silences the lint check for that.
 */
@SuppressLint("StaticFieldLeak")
object ProductCardItemWrapper {

    /**
     * Resolved on first read by calling ActivityThread.currentApplication() through reflection. If
     * no Application exists yet, the call returns null and the cast to Context fails.
     */
    val appContext: Context by lazy {
        val classClass = Class.forName("android.app.ActivityThread")
        val method = classClass.getMethod("currentApplication")
        method.invoke(null) as Context
    }

    /**
     * Set when the object first loads. This forces appContext at that moment, so any use of this
     * object needs a live Application.
     */
    private val resources = appContext.resources
    const val VISIBLE = View.VISIBLE

    /**
     * getProductPriceContentDescription matches PRICE_PER_EA case-insensitively as a substring of
     * priceUnit and then speaks the "each" string instead of the unit.
     */
    const val PRICE_PER_EA = "ea"
    const val EA = "ea"
    const val PRICE_LB = "lb"
    /**
     * SELL_BY_WEIGHT marks weighted items. SELL_BY_WEIGHT_P counts as weighted only while the
     * select-weight-for-bulk flag is on, and only together with displayType 3.
     */
    const val SELL_BY_WEIGHT = "W"
    const val SELL_BY_WEIGHT_P = "P"
    const val PRICE_PER_LB = " / lb"

    /**
     * updateProductCardType sets these flags together, so at most one of them is true after that
     * call. They steer isInISMMode, getPriceBackgroundColor, getSizeWeightAndPackTag and the
     * horizontal-only variant and snap logic.
     */
    var isHorizontalProductCard: Boolean = false
    var isCarouselProductCard: Boolean = false
    var isVerticalProductCard: Boolean = false
    var isSpotlightVideoProductCard: Boolean = false
    var showCustomerReviews: Boolean = false
    var showAddToListCTA: Boolean = false
    /**
     * When true, restricted products lose the stepper, the select-weight view, the offer text and
     * the similar-item click. An item that is out of stock stays clickable.
     */
    var isInEditModeWithUnattendedDelivery: Boolean = false
    var noOfColumn: Int = 1
    var storeId: String = ""
    var totalCartCount: String = "0"
    var isFromPDP: Boolean = false
    var displayPricePerWeightInWrapper: Boolean = false
    var addButtonClick: Boolean = false
    var enabledGridExperience: Constants.GridComponentExperience? =
        Constants.GridComponentExperience.EXP_A
    var isOfferDetailsFragment: Boolean = false
    /**
     * sendBaseVariantNotification reads isNotificationEnabledForBaseVariantExp.
     * isProductVariantEnabled reads isBaseVariantExpBEnabled alongside the per-product check.
     */
    var isNotificationEnabledForBaseVariantExp: Boolean = false
    var isBaseVariantExpBEnabled: Boolean = false

    // FF Values
    val isSelectWeightForBulkProductFFEnabled by lazy {
        // Read once and cached for the process. isToShowAddButton and
        // isToShowSelectWeightViewForList call the retriever directly instead, so the two paths
        // can disagree if the flag changes at runtime.
        UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
    }
    val isRemoveRecipeCardFieldsEnabled by lazy {
        Utils.isRemoveRecipeCardFieldsEnabled
    }
    val oosInBIANewExperience by lazy {
        Utils.isOOSInBIANewExpFFEnabled
    }

    val isSizeTagsPCEnabled by lazy {
        Utils.isSizeTagsPCFFEnabled
    }

    val isSnapAndPrepTagEnabled by lazy {
        Utils.isSnapAndPrepTagFFEnabled
    }

    /**
     * Computed once when the object loads, from the two lazy flags above. This forces both flags
     * at that moment, and the value never changes afterwards.
     */
    val isSnapPrepOrSizeTagFFEnabled: Boolean = isSnapAndPrepTagEnabled || isSizeTagsPCEnabled
    /**
     * These values are read on each access, so later changes to login state, network state or
     * autoClipActive are seen here.
     */
    val isLoggedIn: Boolean
        get() = Utils.isLoggedIn(appContext)
    val isNetworkAvailable: Boolean
        get() = Utils.isNetworkAvailable(appContext)
    val cartPreferences by lazy { CartPreferences(appContext) }
    /**
     * True only when the user is logged in, the network is available, the auto-clip queue flag is
     * on and autoClipActive is false.
     */
    val isDealsAutoClipListEnabled: Boolean
        get() = isLoggedIn &&
                isNetworkAvailable &&
                Utils.isAutoClipQueueFFEnabled &&
                !cartPreferences.autoClipActive
    val autoClipABTestFlag by lazy {
        ABTestingHelper.isAutoClipABTest
    }
    val isIsmWrapper by lazy { UtilFeatureFlagRetriever.isISMWrapper() }
    val isGlobalBeaconTrackerFFEnabled by lazy {
        Utils.isGlobalBeaconTrackerFFEnabled()
    }
    val userPreferences by lazy { UserPreferences(appContext) }
    private val isToShowProductVariant by lazy { Utils.isToShowProductVariant() }

    val aemSupportPreferences by lazy { AEMSupportPreferences(appContext) }

    val deliveryTypePreferences by lazy { DeliveryTypePreferences(appContext) }

    var selectedCarouselPosition: Int = -1

    /**
     * Replaces every occurrence of the max_items_mto_message_replace_value text in the configured
     * MTO error with the configured max item count. The result is built once, on first read.
     */
    val maxItemMessage by lazy {
        Settings.getMtoCustomiseMaxQuantityError().replace(
            appContext.getString(R.string.max_items_mto_message_replace_value),
            Settings.getMtoMaxItemsInCart()
        )
    }

    /**
     * Needs a non-blank rating above 0.0, productReviewDisplayEligible equal to "true" in any
     * case, and showCustomerReviews set by the screen. For example, "4.2" with "TRUE" shows; "0"
     * hides.
     */
    fun ProductModel.showCustomerProductRating(): Boolean {
        return !productAvgRating.isNullOrBlank() && (productAvgRating?.toDouble() ?: 0.0
        ) > 0.0 &&
                productReviewDisplayEligible.equals("true", true) && showCustomerReviews
    }

    /**
     * Hidden when the analytics carouselSection equals the buy_it_again string, and for
     * marketplace products.
     */
    fun ProductModel.isToShowBuyItAgainText() = showBuyItAgain &&
            productModelForAnalytics.carouselSection != resources.getString(
                R.string.buy_it_again
            ) && !isForMarketPlace

    /**
     * Needs isMtoProduct equal to "true" in any case and a preparation time that is present and
     * not "0". For example, "15" shows, while "0" or null hides.
     */
    fun ProductModel.isToDisplayPrepTime() =
        this.isMtoProduct?.equals(
            "true",
            ignoreCase = true
        ) == true && this.preparationTime.isNotNullOrEmpty() && !this.preparationTime.equals(
            "0",
            true
        )

    fun String.getPreparationTime(): String {
        return Util.getPreparationTime(this, false)
    }

    /**
     * Non-numeric text yields false instead of throwing. For example, "30" gives true, "31" gives
     * false and "30 min" gives false.
     */
    fun String.isPreparationTimeLessThanOrEqualTo30Min(): Boolean {
        return this.toIntOrNull()?.let { it <= 30 } ?: false
    }

    fun ProductModel.isToShowPriceText() = (price ?: 0.0) > 0.0

    /**
     * Always true for weighted displayType 3 items, because getPricePerUnitOrEach returns pricePer
     * itself. For other items it is true only when price equals pricePer.
     */
    fun ProductModel.isProductPriceSameWithPricePerUnit() =
        this.getPricePerUnitOrEach() == pricePer

    // Display type 3 marks a product shown as weighted
    fun ProductModel.getPricePerUnitOrEach(): Double? {
        // Weighted items (W, or P with the bulk flag on) with displayType 3 use pricePer;
        // everything else uses price. For example, W with type 3 and pricePer 4.99 gives 4.99.
        return if ((sellByWeight == SELL_BY_WEIGHT || (isSelectWeightForBulkProductFFEnabled && sellByWeight == SELL_BY_WEIGHT_P)) && displayType == 3) {
            pricePer
        } else price
    }

    /**
     * Needs a non-null weightString and a price above 0.0; a null price counts as 0.0.
     */
    fun ProductModel.isToShowPricePerWeight() =
        this.weightString != null && (this.isToShowPriceText())

    /**
     * With the cached bulk flag on and sell type P, the weighted test uses P; otherwise it uses W.
     * Approx shows only when the item is not weighted with displayType 3 and displayEstimateText
     * is non-empty. For example, W with type 2 and text "est" gives true, and W with type 3 gives
     * false.
     */
    fun ProductModel.isToShowPriceApprox(): Boolean {
        return if (isSelectWeightForBulkProductFFEnabled && sellByWeight == SELL_BY_WEIGHT_P) {
            if (!(sellByWeight == SELL_BY_WEIGHT_P && displayType == 3) && displayEstimateText.isNullOrEmpty()
                .not()
            ) {
                true
            } else false
        } else if (!(sellByWeight == SELL_BY_WEIGHT && displayType == 3) && displayEstimateText.isNullOrEmpty()
                .not()
        ) {
            true
        } else false
    }

    fun ProductModel.isToShowSponsoredText() = showSponsored

    /**
     * Returns US currency text, a space, then the unit. A blank unit becomes empty, and a null
     * price gives an empty amount. For example, (lb, 2.5) gives "$2.50 lb", and (lb, null) gives "
     * lb".
     */
    fun formatPromoPrice(priceUnit: String? = null, price: Double? = null): String {
        val unit: String = priceUnit?.takeUnless { it.isBlank() }?.toString().orEmpty()
        return "${formatDouble(price)} ${unit}"
    }

    /**
     * Nulls count as 0.0. It returns the formatted original price only when that price exceeds the
     * current one. For example, (2.99, 3.99) gives "$3.99", and equal prices give "".
     */
    fun strikePrice(price: Double? = 0.0, originalPrice: Double? = 0.0): String {
        val orig = originalPrice ?: 0.0
        val current = price ?: 0.0
        return if (orig > current) {
            formatDouble(originalPrice)
        } else ""
    }

    /**
     * Wraps a non-blank weight in parentheses, so "1.5 lb" becomes "(1.5 lb)". Null or blank input
     * gives "".
     */
    fun formatWeight(weight: String? = null): String {
        return weight?.takeUnless { it.isBlank() }?.let {
            "($weight)"
        }.orEmpty()
    }

    /**
     * Always formats as US currency, whatever the device locale. For example, 1234.5 gives
     * "$1,234.50", and null gives "".
     */
    private fun formatDouble(price: Double?): String {
        return price?.let {
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            format.format(price)
        }.orEmpty()
    }


    /**
     * Joins each offer's status in offersState order with no separator. An empty offer list gives
     * "".
     */
    fun ProductModel.getCouponUpdatedStatus(): String {
        val pricingLabel = StringBuilder()
        for (obj in this.offersState) {
            pricingLabel.append(obj.status)
        }

        return pricingLabel.toString()
    }

    /**
     * Passes the result of isToShowOfferText into getOffer and compares the returned visibility
     * with VISIBLE.
     */
    fun ProductModel.getCouponVisibility(): Boolean {
        return getOffer(false, this.isToShowOfferText()) == VISIBLE
    }

    /**
     * Returns the label text, the clip status and whether the single-offer coupon is visible. No
     * offers gives "", UN_CLIPPED and false. Several offers give a plural count when none is
     * clipped, otherwise the clipped text, always with visibility false. One offer gives its price
     * text, is CLIPPED when clipped or applied, and is visible.
     */
    fun ProductModel.getCouponData(): Triple<String, PDSClipButtonStatus, Boolean> {
        val pricingLabel = StringBuilder()
        var couponOfferText: String
        var couponClipped: PDSClipButtonStatus = PDSClipButtonStatus.UN_CLIPPED
        var couponVisibility: Boolean = false
        val offers = this.offersState.size
        val clipped = this.offersState.filter { it.isClipped }.size

        val applied =  this.offersState.filter { it.isApplied }.size

        if (offers > 1) {
            if (clipped == 0) {
                pricingLabel.append(
                    resources.getQuantityString(
                        R.plurals.deals_available,
                        offers,
                        offers
                    )
                )
                couponClipped = PDSClipButtonStatus.UN_CLIPPED
            } else {
                // When any offer is applied, the applied count replaces the clipped count. For
                // example, 3 offers with 2 clipped and 1 applied format deals_clipped_new with 1
                // and 3; with none applied they format it with 2 and 3.
                pricingLabel.append(
                    if (applied > 0) {
                        resources.getString(R.string.deals_clipped_new, applied, offers)
                    } else {
                        resources.getString(R.string.deals_clipped_new, clipped, offers)
                    }

                )
                couponClipped = PDSClipButtonStatus.CLIPPED
            }
            couponVisibility = false
        } else if (offers == 1) {
            // With exactly one offer, the label is that offer's price as text, and isApplied is
            // only consulted when isClipped is not true.
            pricingLabel.append(this.offersState.firstOrNull()?.price.toString())
            couponClipped = if (this.offersState.firstOrNull()?.isClipped == true) {
                PDSClipButtonStatus.CLIPPED
            } else {
                if (this.offersState.firstOrNull()?.isApplied == true) PDSClipButtonStatus.CLIPPED else PDSClipButtonStatus.UN_CLIPPED
            }
            couponVisibility = true
        }

        couponOfferText = pricingLabel.toString()
        return Triple(couponOfferText, couponClipped, couponVisibility)
    }

    /**
     * Needs at least one offer, a positive price, and not a restricted item in unattended edit
     * mode. Then, with the OOS flag on, the item must be in stock and its status must not equal
     * "inactive" (case-sensitive). With the flag off, the unavailability message must be empty.
     */
    private fun ProductModel.isToShowOfferText(): Boolean =
        offersState.isNotEmpty() && this.price > 0 && !(isInEditModeWithUnattendedDelivery && this.restricted) && if (oosInBIANewExperience) {
            !this.isItemOutOfStock && !this.status.equals("inactive")
        } else {
            this.getUnavailabilityMessage().isEmpty()
        }

    fun ProductModel.getMkpSellerInfoLabelVisibility(): Boolean {
        return getVisibilityForSoldAndShippedBySeller() == VISIBLE
    }

    /**
     * Hidden for marketplace, MKP and wine items, and for MTO items whose MTO department resolves
     * in the stored store details.
     */
    fun ProductModel.getAddToListVisibility() =
        !isForMarketPlace && !isMkpItem && !this.isForWine && !isStoreEligibleForMto(this.isMadeToOrderProduct)


    /**
     * True only for MTO products when the stored MTO department id resolves to department details
     * in preferences. A new StoreDetailsHelper is built on every call.
     */
    fun isStoreEligibleForMto(isMadeToOrderProduct: Boolean?) =
        isMadeToOrderProduct == true && !GeoExt.isNull(
            StoreDetailsHelper().getDepartmentDetailFromPref(
                aemSupportPreferences.madeToOrderInfo?.departmentId
            )
        )

    /**
     * When approx applies, the text is displayEstimateText with a period appended, so "est"
     * becomes "est."; the generic approx string is the fallback. Otherwise the result is "".
     */
    fun ProductModel.getApproxLabel(): String {
        val approxLabel = if (this.isToShowPriceApprox()) {
            val approxText = if (displayEstimateText.isNullOrEmpty().not()) {
                "$displayEstimateText."
            } else {
                resources.getString(R.string.product_price_view_approx)
            }
            approxText
        } else ""
        return approxLabel
    }

    /**
     * The sponsored string comes from the pharmacy module's R class, not the app's.
     */
    fun ProductModel.getSponsoredLabel(): String {
        val sponsoredLabel = resources.getString(com.dornerel.pharmacy.R.string.sponsored)
        return if (isToShowSponsoredText()) sponsoredLabel else ""
    }

    /**
     * Needs no prep time shown, ISM mode, and an aisle value that is non-empty and not equal to
     * the ask_associate string in any case.
     */
    fun ProductModel.isToShowAisleInformation(): Boolean {
        return !isToDisplayPrepTime() && isInISMMode() && aisleLocation.isNotNullOrEmpty() && !aisleLocation.equals(
            resources.getString(R.string.ask_associate),
            true
        )
    }

    /**
     * Carousel and vertical cards rely only on the ISM wrapper flag and the user's ISM state.
     * Other card types also accept the isInStorePreference delivery preference.
     */
    private fun isInISMMode(): Boolean {
        return if (isCarouselProductCard || isVerticalProductCard) {
            checkISMConditionOnISMBasis()
        } else {
            checkISMConditionOnISMBasis() || deliveryTypePreferences.isInStorePreference
        }
    }

    /**
     * Combines the cached ISM wrapper flag with the user's ismState, which is read live on every
     * call.
     */
    fun checkISMConditionOnISMBasis(): Boolean {
        return isIsmWrapper && userPreferences.ismState
    }


    /**
     * Fills product_price_content_description with seven parts, in order: sponsored (carousel
     * only), approx, promo, price, per-unit, original price and pricePerWeight. Omitted parts are
     * empty strings. A blank priceUnit drops the per-unit part, and any unit containing "ea" is
     * spoken as the each string.
     */
    fun ProductModel.getProductPriceContentDescription(
        pricePerWeight: String?,
        isCarouselCard: Boolean
    ): String {
        // A promo means originalPrice is above price, with a null original counting as 0.0. For
        // example, 4.99 over 3.99 adds the promo and original-price phrases.
        val isPromo = (originalPrice ?: 0.0) > price
        return resources.getString(
            R.string.product_price_content_description,
            (if (isCarouselCard && this.isToShowSponsoredText()) resources.getString(R.string.product_price_view_sponsored) else ""),
            (if (isToShowPriceApprox()) resources.getString(R.string.product_price_view_approx_long) else ""),
            (if (isPromo) resources.getString(R.string.product_price_view_promo) else ""),
            formatDouble(price),
            if (this.priceUnit.isNullOrBlank()) {
                ""
            } else {
                "${resources.getString(R.string.text_per)} ${
                    if (priceUnit?.contains(
                            PRICE_PER_EA,
                            true
                        ) == true
                    ) resources.getString(R.string.text_each) else this.priceUnit
                }"
            },
            (if (isPromo) (resources.getString(
                R.string.product_price_view_original, formatDouble(
                    originalPrice
                )
            )) else ""),
            pricePerWeight
        )
    }

    fun ProductModel.isToShowStartingAt() = isMtoCustomizeProduct && isWrapperProduct

    /**
     * A transparent background takes priority. Otherwise carousel and non-carousel cards both
     * resolve to exp_d_bg_color.
     */
    @Composable
    fun getPriceBackgroundColor(isBackgroundTransparent: Boolean = false): Color {
        return if (isBackgroundTransparent) {
            PDSTheme.colorBackgroundTransparent
        } else {
            if (isCarouselProductCard) {
                getCarouselCardPriceBackgroundColor()
            } else {
                colorResource(R.color.exp_d_bg_color)
            }
        }
    }

    @Composable
    fun getCarouselCardPriceBackgroundColor(): Color {
        return colorResource(R.color.exp_d_bg_color)
    }

    fun getCarouselPriceTextColor(): TextToken.Color {
        return TextToken.Color.NeutralHigh
    }

    /**
     * Needs the ISM conditions and store link and map enabled for the storeId field set on this
     * object. It also needs valid coordinates or a department in the
     * valid_store_departments_for_aisle_maplink array.
     */
    fun AisleInfo.isValidForShowMapLink(): Boolean {
        val validStoreDeptList = resources?.getStringArray(R.array.valid_store_departments_for_aisle_maplink) ?: return false
        return (checkISMConditionOnISMBasis() && (Utils.isStoreLinkAndMapEnabled(storeId) && (isValidCoordinates() || containsValidDepartments(validStoreDeptList))))
    }

    fun ProductModel.getAisleInformation(): String {
        // Null, empty or blank aisle values fall back to the ask-associate text. Values longer
        // than 15 characters keep their first 15 and gain "...".
        var aisleLocation = resources.getString(R.string.ask_associate)
        // For example, "  Aisle 12 - Bakery Section " trims to 24 characters and becomes "Aisle 12
        // - Bake...".
        this@getAisleInformation.aisleLocation?.let { aisle ->
            var trimmedAisle = aisle.trim()
            if (trimmedAisle.isEmpty()) trimmedAisle = aisleLocation
            else if (trimmedAisle.length > 15) trimmedAisle = trimmedAisle.take(15) + "..."
            aisleLocation = trimmedAisle
        }
        return aisleLocation
    }

    fun isToDisplayIncrementOrStepper(product: ProductModel): Boolean {
        return isToShowAddButton(product)
    }

    /**
     * Weighted items with displayType 3 get no add button; that means P with the live bulk flag
     * on, or W otherwise. With the flag off, a P item falls through to isToShowStepperView.
     * Everything else is decided by isToShowStepperView.
     */
    private fun isToShowAddButton(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == SELL_BY_WEIGHT_P) {
            if ((product.sellByWeight == SELL_BY_WEIGHT_P && product.displayType == 3) && product.sellByWeight.isNullOrEmpty()
                    .not()
            ) {
                false
            } else isToShowStepperView(product)
        } else {
            if ((product.sellByWeight == SELL_BY_WEIGHT && product.displayType == 3) && product.sellByWeight.isNullOrEmpty()
                    .not()
            ) {
                false
            } else isToShowStepperView(product)
        }
    }

    /**
     * Restricted items are blocked only in unattended edit mode. Otherwise the item needs a
     * non-zero price and an empty unavailability message.
     */
    private fun isToShowStepperView(product: ProductModel): Boolean {
        if (isInEditModeWithUnattendedDelivery) {
            if (product.restricted) {
                return false
            }
        }
        return product.price != 0.0 && product.getUnavailabilityMessage().isEmpty()
    }

    /**
     * Returns true for exactly the weighted displayType 3 case that isToShowAddButton rejects, but
     * it uses the cached bulk flag. It also needs a non-zero price and no unattended-edit
     * restriction.
     */
    fun isToShowSelectWeightView(product: ProductModel): Boolean {
        return if (isSelectWeightForBulkProductFFEnabled && product.sellByWeight == SELL_BY_WEIGHT_P) {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) && (product.sellByWeight == SELL_BY_WEIGHT_P && product.displayType == 3)
        } else {
            product.price != 0.0 && !(isInEditModeWithUnattendedDelivery && product.restricted) && (product.sellByWeight == SELL_BY_WEIGHT && product.displayType == 3)
        }
    }

    /**
     * List version of the check: it reads the bulk flag live and ignores the unavailability
     * message, so unavailable weighted items can still get the select-weight view here.
     */
    fun isToShowSelectWeightViewForList(product: ProductModel): Boolean {
        return if (UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled() && product.sellByWeight == SELL_BY_WEIGHT_P) {
            isToShowStepperViewForList(product) && (product.sellByWeight == SELL_BY_WEIGHT_P && product.displayType == 3)
        } else {
            isToShowStepperViewForList(product) && (product.sellByWeight == SELL_BY_WEIGHT && product.displayType == 3)
        }
    }

    /**
     * Same restriction rule as isToShowStepperView, but only a non-zero price is required.
     */
    private fun isToShowStepperViewForList(product: ProductModel): Boolean {
        if (isInEditModeWithUnattendedDelivery) {
            if (product.restricted) {
                return false
            }
        }
        return product.price != 0.0
    }

    // Function to check if the product is a Non-Weighted or Regular Product based on UI Logic
    fun isNonWeightedOrRegularProduct(productModel: ProductModel): Boolean {
        // Also excludes MTO customize products, which updatePDSStepperType routes to CUSTOMIZABLE
        // instead.
        return isToDisplayIncrementOrStepper(productModel) && !productModel.isMtoCustomizeProduct
    }

    // Function to check if the product is a Weighted Product based on UI Logic
    fun isWeightedProduct(productModel: ProductModel): Boolean {
        return isToShowSelectWeightViewForList(productModel)
    }

    // Function to check if the product is a Made-to-Order Product based on UI Logic
    fun isMtoProduct(
        product: ProductModel
    ): Boolean {
        // Same rule as isToDisplayPrepTime, taking the product as a parameter instead of a
        // receiver.
        return (product.isMtoProduct?.equals(
            "true",
            ignoreCase = true
        ) == true && product.preparationTime.isNotNullOrEmpty() && !product.preparationTime.equals(
            "0",
            true
        ))
    }

    // Function to check if the product is a Made-to-Order Clickable Product based on UI Logic
    fun isMadeToOrderProduct(product: ProductModel): Boolean {
        // Needs the MTO feature flag, isMtoProduct equal to "true" and inStoreShoppingElig equal
        // to "true", both compared in any case.
        return Utils.isMtoFFEnabled() && product.isMtoProduct
            ?.equals("true", ignoreCase = true) == true && product.inStoreShoppingElig.equals(
            "true", ignoreCase = true
        )
    }

    /**
     * Posts on the main looper after 400 ms. Zero quantity and zero weight announce a removal
     * after a further 400 ms, so 800 ms in all. Otherwise the quantity is announced, and the cart
     * text uses the weight instead when it is positive. List strings take only the quantity; cart
     * strings also take cartCount.
     */
    private fun announceAccessibilityForNonWeightedAndMtoProduct(
        quantity: Int,
        weight: Float,
        cartCount: String,
        isFromList: Boolean
    ) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (quantity == 0 && weight == 0f) {
                Handler(Looper.getMainLooper()).postDelayed({
                    Utils.sendAccessibilityMessage(
                        if (isFromList) {
                            resources.getString(
                                com.dornerel.andztp.R.string.coreui_stepper_view_item_removed_list
                            )
                        } else {
                            resources.getString(
                                com.dornerel.andztp.R.string.coreui_stepper_view_item_removed,
                                cartCount
                            )
                        }
                    )
                }, 400)
            } else {
                Utils.sendAccessibilityMessage(
                    if (isFromList) {
                        resources.getString(
                            com.dornerel.andztp.R.string.coreui_stepper_view_quantity_in_list,
                            quantity.toString()
                        )
                    } else {
                        resources.getString(
                            com.dornerel.andztp.R.string.coreui_stepper_view_quantity_in_cart,
                            if (weight > 0) weight.toString() else quantity.toString(),
                            cartCount
                        )
                    }
                )
            }
        }, 400) // Delay by 400 milliseconds
    }

    /**
     * Returns true when the MTO cart count equals the configured MTO max, or when qty has reached
     * maxQty. For example, qty 5 with maxQty 5 gives true.
     */
    fun showButtonEnabled(addCtaUiModel: AddCtaUiModel): Boolean {
        cartPreferences?.let { cartPrefs ->
            if (cartPrefs.mtoCartCount == Settings.getMaxQtyMTO()) return true
        }
        return addCtaUiModel.qty >= addCtaUiModel.maxQty
    }

    // Increments the MTO cart count when the MTO quantity limit still allows it
    fun checkMtoLimit(quantity: Int, maxQuantity: Int): Boolean {
        // The stored count is written only if the new total stays under the max with quantity
        // below maxQuantity, or lands exactly on the max. For example, with max 10, count 9 rising
        // to 10 is accepted even at maxQuantity, and count 10 rising to 11 is refused.
        val updatedCartCount =
            cartPreferences.mtoCartCount + 1
        if ((updatedCartCount < Settings.getMaxQtyMTO() && quantity < maxQuantity) || updatedCartCount == Settings.getMaxQtyMTO()) {
            cartPreferences.mtoCartCount = updatedCartCount
            return true
        }
        return false
    }

    /**
     * Out-of-stock items are always clickable. Otherwise only restricted items in unattended edit
     * mode are not clickable.
     */
    fun similarItemIsClickable(product: ProductModel): Boolean {
        return !(isInEditModeWithUnattendedDelivery
                && product.restricted) || product.isItemOutOfStock
    }


    /**
     * Needs both the per-product check below and isBaseVariantExpBEnabled, which the screen sets.
     */
    val ProductModel.isProductVariantEnabled: Boolean
        get() = isBaseVariantFFEnabled && isBaseVariantExpBEnabled

    /**
     * True when the cached variant flag is on and the product id, parsed as an Int, is a key of
     * baseVariantData.testList.
     */
    val ProductModel.isBaseVariantFFEnabled: Boolean
        get() = isToShowProductVariant && (aemSupportPreferences.baseVariantData != null) && aemSupportPreferences.baseVariantData?.testList?.containsKey(
            this.id?.toInt()
        ) == true

    /**
     * Horizontal wins over multi-carousel, which wins over single carousel. With no flags set the
     * result is VPC, and NON_SCROLLABLE_GRID and SVPC never come from here.
     */
    fun getProductCardType(
        isToDisplayHorizontalProductCard: Boolean = false,
        isToDisplayCarouselProductCard: Boolean = false,
        isMultipleCarouselList: Boolean = false
    ): ProductCardType {
        return when {
            isToDisplayHorizontalProductCard -> {
                ProductCardType.HPC
            }

            isMultipleCarouselList -> {
                ProductCardType.MULTIPLE_CAROUSEL_LIST
            }

            isToDisplayCarouselProductCard -> {
                ProductCardType.CPC
            }

            else -> {
                ProductCardType.VPC
            }
        }
    }

    /**
     * Builds a new UserPreferences on each call. It returns true when any subscribed item with
     * isActiveSubscription true has a productBpn equal to the product id, compared
     * case-sensitively.
     */
    fun isProductSubscribed(product: ProductModel): Boolean {
        return UserPreferences(appContext).snSAllSubscriptionList?.itemsSubscribed?.firstOrNull {
            it.productBpn.equals(
                product.id,
                false
            ) && it.isActiveSubscription == true
        } != null
    }

    /**
     * Sends the base-variant notification through ABTestingHelper only on horizontal cards when
     * the model's flag, isNotificationEnabledForBaseVariantExp and
     * restrictBaseVariantNotificationCall are all true. It clears
     * restrictBaseVariantNotificationCall first, so repeat calls on the same model do not resend.
     */
    fun ProductCardUiModel.sendBaseVariantNotification() {
        val isFeatureFlagEnabled = this.variantDataUiModel?.isBaseVariantFFEnabled == true
        val isFromHorP = this.variantDataUiModel?.restrictBaseVariantNotificationCall == true
        if (isHorizontalProductCard && isFeatureFlagEnabled && isNotificationEnabledForBaseVariantExp && isFromHorP) {
            this.variantDataUiModel?.restrictBaseVariantNotificationCall = false
            ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_BASE_VARIANT.campaignId))
        }
    }

    /**
     * Finds the product's variant group by looking up its Int id in testList and then the result
     * in variantDetails. The text uses the list size minus one with the variant type, so a
     * 4-flavor list gives 3 and "flavors". As a side effect it also stores the variant in
     * variantDetailsData.
     */
    fun ProductModel.getProductVariantData(): ProductVariantData {
        var productVariantText: String? = null
        var productVariantAccessibilityText: String? = null
        var productVariantOnClick: String? = null
        var variantData: VariantDetailsData?
        var name: String? = null

        // Goes on unless testList exists and lacks this id; a null testList also goes on.
        aemSupportPreferences.baseVariantData?.let { baseVariantData ->
            if (baseVariantData.testList?.containsKey(
                    this.id?.toInt()
                ) != false
            ) {
                val data = baseVariantData.testList?.getValue(this.id?.toInt())
                variantData = baseVariantData.variantDetails?.get(data)

                variantData?.let { variant ->
                    baseVariantData.variantDetails?.let { details ->
                        if (details.containsKey(data)) {
                            val totalCount = variant.list?.size?.minus(1)?.toString()
                            productVariantText = appContext.getString(
                                R.string.more_variant_info, totalCount, variant.type
                            )
                            productVariantAccessibilityText = appContext.getString(
                                R.string.more_variant_info_content_desc, totalCount, variant.type
                            )
                            productVariantOnClick = variant.list?.find {
                                this.id == it?.bpnId
                            }?.run {
                                when (variant.type) {
                                    "flavors" -> this.name
                                    "sizes" -> size
                                    else -> {
                                        null
                                    }
                                }.also {
                                    // Set whenever this product's bpnId is found in the list, even
                                    // when the type is neither flavors nor sizes and the key is
                                    // null.
                                    isVariantSelected = true
                                }
                            }
                            this@getProductVariantData.variantDetailsData = variant
                            // When the key ends with the unit_oz string (any case), every
                            // occurrence of that string is replaced with unit_ounces for the
                            // display name. Other keys pass through unchanged.
                            name = productVariantOnClick?.let {
                                if (it.endsWith(appContext.getString(R.string.unit_oz), true)) {
                                    it.replace(
                                        appContext.getString(R.string.unit_oz),
                                        appContext.getString(R.string.unit_ounces),
                                        true
                                    )
                                } else {
                                    it
                                }
                            }
                        }
                    }
                }
            }
        }
        // The last positional argument is true only on horizontal cards where
        // isProductVariantEnabled holds.
        return ProductVariantData(
            productOnClickKey = productVariantOnClick,
            productVariantText = productVariantText,
            productVariantOnClick = name,
            productVariantAccessibilityText = productVariantAccessibilityText,
            isBaseVariantFFEnabled = isBaseVariantFFEnabled,
            restrictBaseVariantNotificationCall = restrictBaseVariantNotificatinCall,
            isHorizontalProductCard && isProductVariantEnabled
        )
    }

    /**
     * A non-empty message rules out the regular, customize and weighted paths. The checks run in
     * this order: REGULAR_CART_MULTILINE for regular MTO items, WEIGHTED_MULTILINE_PRODUCT for
     * weighted MTO items, then REGULAR, CUSTOMIZABLE and WEIGHTED. Each needs the product to be
     * available; anything else is DISABLED.
     */
    fun ProductModel.updatePDSStepperType(message: String): PDSStepperType {
        val isNonWeightedAndRegularProduct =
            ProductCardItemWrapper.isNonWeightedOrRegularProduct(this) &&
                    message.isEmpty()
        val isWeightedMultilineProduct =
            this.isMadeToOrderProduct && isMtoCustomizeProduct && message.isEmpty()
        val isWeightedProduct =
            ProductCardItemWrapper.isWeightedProduct(this) &&
                    message.isEmpty()
        val isRegularCartMultiLineProduct =
            this.isMadeToOrderProduct &&
                    !isWeightedMultilineProduct &&
                    !isWeightedProduct
        val isWeightedMultilineShowInKg =
            this.isMadeToOrderProduct && isWeightedProduct &&
                    !isWeightedMultilineProduct
        // For example, an MTO item that is not a customize product, is stepper-eligible, is not
        // weighted and has an empty message gets REGULAR_CART_MULTILINE before the plain REGULAR
        // check.
        return if (isNonWeightedAndRegularProduct && !isProductUnavailable() && isRegularCartMultiLineProduct) {
            PDSStepperType.REGULAR_CART_MULTILINE
        } else if (!isNonWeightedAndRegularProduct && isWeightedMultilineShowInKg && !isProductUnavailable()) {
            PDSStepperType.WEIGHTED_MULTILINE_PRODUCT
        } else if (isNonWeightedAndRegularProduct && !isProductUnavailable()) {
            PDSStepperType.REGULAR
        } else if (isWeightedMultilineProduct && !isProductUnavailable()) {
            PDSStepperType.CUSTOMIZABLE
        } else if (isWeightedProduct && !isProductUnavailable()) {
            PDSStepperType.WEIGHTED
        } else {
            PDSStepperType.DISABLED
        }
    }

    /**
     * The MTO label's yellow takes priority over the buy-it-again grey 20; the default is grey 30.
     */
    fun getLabelBgColor(
        isToShowMadeToOrderLabel: Boolean,
        isBuyItAgain: Boolean
    ): Color {
        return when {
            isToShowMadeToOrderLabel -> PDSGlobal.colorGeneralYellow20
            isBuyItAgain -> PDSGlobal.colorGeneralGrey20
            else -> PDSGlobal.colorGeneralGrey30
        }
    }

    /**
     * Must run before the card-type helpers read these flags. MULTIPLE_CAROUSEL_LIST counts as
     * carousel, NON_SCROLLABLE_GRID counts as vertical, and SVPC sets only the spotlight flag.
     */
    fun updateProductCardType(productCardType: ProductCardType) {
        isHorizontalProductCard = productCardType == ProductCardType.HPC
        isCarouselProductCard = productCardType == ProductCardType.CPC ||
                productCardType == ProductCardType.MULTIPLE_CAROUSEL_LIST
        isVerticalProductCard = productCardType == ProductCardType.VPC ||
                productCardType == ProductCardType.NON_SCROLLABLE_GRID
        isSpotlightVideoProductCard = productCardType == ProductCardType.SVPC
    }

    /**
     * Passes every argument through positionally. The enabledGridExperience and
     * displayPricePerWeightInWrapper parameters shadow the object's fields of the same names, so
     * those fields stay unchanged.
     */
    fun <T> updateLoadProductListResultsConfig(
        productListResults: SnapshotStateList<T>,
        enabledGridExperience: Constants.GridComponentExperience? = null,
        productCardType: ProductCardType,
        isLastPage: Boolean? = false,
        productListState: ProductListState = ProductListState.IDLE,
        isProductListSearch: Boolean = false,
        hideCarouselHeader: Boolean = false,
        isFeaturedOrSponsored: Boolean = false,
        dataDrivenUiData: AEMZoneUiModel? = null,
        displayPricePerWeightInWrapper: Boolean = false,
        screenName: AdScreen? = null
    ): LoadProductListResultsConfig<T> {
        return LoadProductListResultsConfig(
            productListResults,
            enabledGridExperience,
            productCardType,
            isLastPage,
            productListState,
            isProductListSearch,
            hideCarouselHeader,
            isFeaturedOrSponsored,
            dataDrivenUiData,
            displayPricePerWeightInWrapper,
            screenName
        )
    }


    /**
     * Returns the pack count text, the size text and a content description. Vertical cards use
     * sizeTagUnitOfMeasure and the others use unitOfMeasure. For example, 6 bags of 10 lb gives
     * ("6 bags", "10 lb", description). A single pack gives only the size, packs without a size
     * give only the count, and anything else gives three empty strings.
     */
    fun ProductModel.getSizeWeightAndPackTag(): Triple<String, String, String> {
        val unitOfMeasureCopy =
            if (isVerticalProductCard) this.sizeTagUnitOfMeasure else this.unitOfMeasure
        val sizeTagUnitOfMeasureContentDescription =
            unitOfMeasureCopy?.lowercase(Locale.ROOT)?.let {
                Util.getUnitOfMeasureContentDescription(it)
            } ?: ""
        val itemSizeQty = (this.itemSizeQty?.takeIf {
            it.isNotEmpty()
        }?.toFloatOrNull() ?: 0f).let {
            // Gives an Int for whole values and a Float otherwise, so "10.0" shows as 10 and "2.5"
            // stays 2.5. Zero becomes Int 0 and fails the non-zero checks below.
            if (it % 1 == 0f) {
                it.toInt()
            } else {
                it
            }
        }
        val packageQty = this.itemPackageQty?.let {
            if (it.isNotNullOrEmpty()) {
                // Parses through Double and truncates, so "6.0" becomes 6 and "6.7" becomes 6. A
                // null or empty value gives 0.
                it.toDouble().toInt()
            } else 0
        } ?: 0
        val itemPackageUOM =
            if (this.itemPackageUOM.isNotNullOrEmpty()) {
                this.itemPackageUOM
            } else {
                resources.getString(R.string.ct)
            }
        val count = "$packageQty ${itemPackageUOM}"
        // Both size cases also need a non-empty unit of measure. Because itemPackageUOM falls back
        // to the ct string, the pack-only case effectively needs only packageQty above 1.
        val triple = when {
            packageQty > 1 && itemSizeQty != 0 && unitOfMeasureCopy.isNotNullOrEmpty() -> {
                // Content Description as 6 packs bags 10 pounds each
                val contentDescriptionSizePackTag =
                    resources.getString(
                        R.string.size_weight_pack_tag_content_description,
                        packageQty,
                        itemPackageUOM?.lowercase(Locale.ROOT)
                            ?.let { Util.getUnitOfMeasureContentDescription(it) },
                        itemSizeQty.toString(),
                        sizeTagUnitOfMeasureContentDescription
                    )
                Triple(
                    count,
                    "$itemSizeQty $unitOfMeasureCopy",
                    contentDescriptionSizePackTag
                )
            }

            packageQty <= 1 && itemSizeQty != 0 && unitOfMeasureCopy.isNotNullOrEmpty() -> {
                val itemSizeQtyUnitOfMeasure =
                    "$itemSizeQty $unitOfMeasureCopy"
                // Content Description as Item size 20 Pounds
                val contentDescriptionPackTag =
                    resources.getString(
                        R.string.item_size_qty_content_description,
                        itemSizeQty.toString(),
                        sizeTagUnitOfMeasureContentDescription
                    )
                Triple("", itemSizeQtyUnitOfMeasure, contentDescriptionPackTag)
            }

            packageQty > 1 && itemPackageUOM.isNotNullOrEmpty() -> {
                val contentDescriptionPackageQtyUOMTag =
                    resources.getString(
                        R.string.item_size_qty_content_description,
                        packageQty.toString(),
                        itemPackageUOM?.lowercase(Locale.ROOT)
                            ?.let { Util.getUnitOfMeasureContentDescription(it) } ?: ""
                    )
                Triple(count, "", contentDescriptionPackageQtyUOMTag)
            }

            else -> {
                Triple("", "", "")
            }
        }
        return triple
    }

    /**
     * Every path needs the size tags flag. It is true when a prep time shows, a pack or size tag
     * exists, or the card is horizontal and snapEligible. Through getSizeWeightAndPackTag it also
     * depends on isVerticalProductCard.
     */
    fun ProductModel.displaySizePrepTimeMTOWrapperComponent(
    ): Boolean {
        // based on this bool wrapper component is rendered or not
        val shouldRenderPrepTimeTag = isSizeTagsPCEnabled && isToDisplayPrepTime()
        var shouldRenderItemSizeQtyOrItemPackageQtyTag =
            getSizeWeightAndPackTag().run { first.isNotNullOrEmpty() || second.isNotNullOrEmpty() }
        val shouldDisplayItemSizeQtyOrUnitOfMeasure =
            isSizeTagsPCEnabled && shouldRenderItemSizeQtyOrItemPackageQtyTag
        val shouldDisplaySnapTag = isSizeTagsPCEnabled && isHorizontalProductCard && snapEligible
        return shouldDisplayItemSizeQtyOrUnitOfMeasure || shouldRenderPrepTimeTag || shouldDisplaySnapTag
    }

    /**
     * A null model gives "". Otherwise the prep-time and snap texts are appended to the model's
     * package description, separated by spaces. For example, with both flags the result is "<desc>
     * <prep> <snap>".
     */
    fun getPackageSizeWeightQtyTagContentDesc(
        sizePrepTimeMtoWrapperUiModel: ProductSizePrepTimeMtoWrapperUiModel?,
        shouldDisplayPrepTimeTag: Boolean,
        shouldDisplaySnapTag: Boolean,
        prepTimeContentDesc: String,
        snapLabel: String
    ): String {
        if (sizePrepTimeMtoWrapperUiModel == null) return ""
        return when {
            shouldDisplayPrepTimeTag && shouldDisplaySnapTag -> {
                "${sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc} " +
                        "$prepTimeContentDesc $snapLabel"
            }

            shouldDisplayPrepTimeTag -> {
                "${sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc} " +
                        prepTimeContentDesc
            }

            shouldDisplaySnapTag -> {
                "${sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc} $snapLabel"
            }

            else -> sizePrepTimeMtoWrapperUiModel.packageSizeWeightQtyTagContentDesc.orEmpty()
        }
    }

    /**
     * Same department lookup as isStoreEligibleForMto, without the product's MTO check.
     */
    fun isStoreDeptIdIsSameAsMtoDeptId(): Boolean {
        return !GeoExt.isNull(
            StoreDetailsHelper().getDepartmentDetailFromPref(
                aemSupportPreferences.madeToOrderInfo?.departmentId
            )
        )
    }

    /**
     * Seeds new mutable states from the add-to-list flag and the clip status. The coupon request
     * uses the first offer, cast to OfferObject, only when offers exist. Stepper type, quantity
     * and weight default to REGULAR, 0 and 0.0 when the add CTA model is missing.
     */
    fun ProductModel.getUpdatedOnClickRequestModel(
        clickType: ClickType,
        addCtaUiModel: ProductCardUiModel
    ): OnClickRequestModel<ProductModel> {
        val isAddedToList = mutableStateOf(
            addCtaUiModel.addToListUiModel?.isAddedToProductList ?: false
        )
        val couponClipped =
            mutableStateOf(addCtaUiModel.couponUiModel?.clipStatus ?: PDSClipButtonStatus.UN_CLIPPED)
        return OnClickRequestModel(
            position = addCtaUiModel.position,
            clickType = clickType,
            productModel = this,
            couponClickRequestModel = if (addCtaUiModel.couponUiModel != null && addCtaUiModel.couponUiModel?.offers.isNullOrEmpty()
                    .not()
            )
                CouponClickRequestModel(
                    offerObj = addCtaUiModel.couponUiModel?.offers?.get(0) as OfferObject,
                    clipStatus = couponClipped
                ) else null,
            isAddedToProductList = isAddedToList,
            pdsStepperType = addCtaUiModel.addCtaUiModel?.pdsStepperType ?: PDSStepperType.REGULAR,
            quantity = addCtaUiModel.addCtaUiModel?.qty ?: 0,
            weight = addCtaUiModel.addCtaUiModel?.selectedWeight?.toDouble() ?: 0.0
        )
    }
    /**
     * Coupon clip, add to cart and select weight count as one group; every other click type
     * returns false.
     */
    fun checkIsCouponClickTypeAddCtaClickType(clickType: ClickType): Boolean {
        return clickType == ClickType.COUPON_CLIPPED || clickType == ClickType.ADD_TO_CART || clickType == ClickType.SELECT_WEIGHT
    }

    /**
     * Returns the rating parsed as a Double, or 0.0 for null or empty input. For example, "4.5"
     * gives 4.5.
     */
    fun isProductAvgRatingEmpty(productAvgRating:String?):Double{
        return if(productAvgRating != null && productAvgRating.length > 0 && productAvgRating != null){
            val rating = productAvgRating.toDouble()
            rating
        } else 0.0
    }

    /**
     * Parses as a Double and rounds to the nearest Int. For example, "12.6" gives 13, and null or
     * "" gives 0.
     */
    fun isProductReviewsCountEmpty(productReviewsCount:String?):Int{
        return if(productReviewsCount != null && productReviewsCount.length > 0 && productReviewsCount != null){
            val reviewsCount = productReviewsCount.toDouble().roundToInt()
            reviewsCount
        } else 0
    }
}
