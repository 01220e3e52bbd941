package com.gg.uma.feature.deals

import android.os.Handler
import android.os.Looper
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared state and helpers of the deals screens: challenge texts, navigation data for analytics,
 * the batching of coupon-clip analytics, and flags that screens hand each other (e.g. whether
 * offer details were opened from a list).
 */
object DealsUtils {

    /** Coupon clips are reported together once this long has passed without a new clip. */
    private const val BATCH_CLIP_DELAY_MS = 5_000L

    private const val UNITS_DOLLARS = "DOLLARS"

    /** A coupon clip waiting to be reported in the next batch. */
    data class BatchClippedCoupon(
        val clipID: String?,
        val context: Map<String, Any?>,
    )

    private val batchCouponList = mutableListOf<BatchClippedCoupon>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var pendingBatchPageName: String? = null
    private val batchRunnable = Runnable { trackBatchCouponClip(pendingBatchPageName) }

    /** Set by the weekly ad flow sheet (v2) before it opens the flyer; read by the activity. */
    @JvmField
    var isFromWeeklyAdFlowSheetV2: Boolean = false

    /** True when the offer on screen has eligible items the weekly ad can put in the cart. */
    @JvmField
    var hasWeeklyAdToCartEligibleOffers: Boolean = false

    /** Set when offer details are opened from a deals list; the list refreshes once on return. */
    var isOfferDetailsLaunched: Boolean = false

    /** Set when the deals filter chips must be reset on the next visit of all deals. */
    var isResetFilterChips: Boolean = false

    /** Set when the scanner was opened from the deals screen. */
    var isScanLaunchedFromDeals: Boolean = false

    /** Set once the partner offers carousel has data. */
    var isPartnersCarouselEnabled: Boolean = false

    /** Navigation value the clipped-deals screen leaves for the offer details analytics. */
    var clippedDealsViewEligibleItemsNav: String? = null

    /** Navigation value of the deals sort, reported once by the next offer details. */
    var dealsSortSfNavValue: String? = null

    /** The user's group in the deals sorting A/B test (null or "A": not in the test). */
    var dealsSortABValue: String? = null

    /** Name of the deals tab shown (for the navigation analytics of screens opened from it). */
    var selectedTabNavData: String = "deals"

    var isBackPressedFromSearchResultPage: Boolean = false
        private set

    var isBackPressedFromSearchLandingPage: Boolean = false
        private set

    private var isJ4UOffersForcedRefresh: Boolean = false

    /** Offers whose challenge (spend or buy target) the user has reached, from the last J4U sync. */
    var achievedChallengeOfferIds: Set<String> = emptySet()
        private set

    /** FreshPass bonus path offers of the last J4U sync, by offer id, with their status. */
    var freshPassBonusPathStatus: Map<String, String?> = emptyMap()
        private set

    // region Challenge texts

    /** Target of a challenge: "$20.00" when counted in dollars, "5 items" otherwise. */
    fun setChallengeFormat(targetValue: Number?, units: String?): String {
        val value = targetValue ?: return ""
        return if (units.equals(UNITS_DOLLARS, ignoreCase = true)) formatDollars(value)
        else "${formatCount(value)} ${units.orEmpty().lowercase(Locale.ROOT)}".trim()
    }

    /** Progress towards a challenge, in the target's unit but without its name: "$5.00" or "2". */
    fun setChallengeFormat2(progressValue: Number?, units: String?): String {
        val value = progressValue ?: return ""
        return if (units.equals(UNITS_DOLLARS, ignoreCase = true)) formatDollars(value) else formatCount(value)
    }

    private fun formatDollars(value: Number) = "$" + format(value.toDouble(), 2)

    private fun formatCount(value: Number): String {
        val d = value.toDouble()
        return if (d % 1.0 == 0.0) d.toLong().toString() else d.toString()
    }

    /** [value] with [digits] decimals, e.g. format(3.456, 2) = "3.46". */
    fun format(value: Double, digits: Int): String = String.format(Locale.US, "%.${digits}f", value)

    // endregion

    // region A/B tests and flags

    fun isDealsSortAbTestEnabled(): Boolean =
        !dealsSortABValue.isNullOrEmpty() && !dealsSortABValue.equals("A", ignoreCase = true)

    /** Health promotions are shown in the deals banners. */
    fun isHealthPromoSupportedBanner(): Boolean = true

    fun setBackPressedFromSearchResultPage(value: Boolean) {
        isBackPressedFromSearchResultPage = value
    }

    fun setBackPressedFromSearchLandingPage(value: Boolean) {
        isBackPressedFromSearchLandingPage = value
    }

    fun isJ4UOffersForcedRefreshRequired(): Boolean = isJ4UOffersForcedRefresh

    fun resetIsJ4UOffersForcedRefreshRequired() {
        isJ4UOffersForcedRefresh = false
    }

    // endregion

    // region Offers

    /**
     * A "buy X, get Y" offer: a multi-purchase offer ("B") that names how many items must be
     * bought. It opens the dedicated offer details screen.
     */
    fun isEligibleForBuyXGetYFlow(offerObject: OfferObject?): Boolean =
        offerObject != null && offerObject.purchaseInd.equals("B", ignoreCase = true) &&
            !offerObject.bogoMin.isNullOrEmpty()

    /**
     * Opens the details of a deal: [offerDetails] when known, else the offer stored under the
     * deal's id. A bonus path deal opens the bonus path details. Nothing opens without an offer.
     */
    fun launchOfferDetailScreen(activity: MainActivity, deal: DealUiModel?, offerDetails: OfferObject? = null) {
        val offer = offerDetails
            ?: deal?.offerId?.takeIf { it.isNotEmpty() }?.let { OffersDBManager().getOfferDetailsById(it) }
            ?: return
        isOfferDetailsLaunched = true
        if (deal?.isBonusPath == true) activity.launchBonusPathDetailsScreen(offer)
        else activity.launchOfferDetailsScreen(offer)
    }

    /** Title of a deals category built from an event ("Associate Offers" and the like). */
    fun getEventsTitle(title: String?): String = title.orEmpty()

    /** Image of a deals category built from an event. */
    fun getCategoryEventsImage(title: String?): Int = R.drawable.product_card_image_coming_soon

    /**
     * Average weight of the eligible product [productId] (for weighted products added from offer
     * details), 0 when unknown.
     */
    fun getAverageWeight(productId: String?, eligibleItems: List<ProductModel>?): Double {
        // The weight comes as one value or as a list of values (the first one counts).
        val weight: Any? = eligibleItems?.firstOrNull { it.id == productId }?.averageWeight
        val first = if (weight is List<*>) weight.firstOrNull() else weight
        return first?.toString()?.toDoubleOrNull() ?: 0.0
    }

    /** Keeps which challenges of the J4U offers are achieved. */
    fun checkChallengeDataFromJ4U(data: DataWrapper<J4UOffersResponse>?) {
        val offers = data?.data?.offers ?: return
        val achieved = offers.filter { it.isChallengeAchieved }.mapNotNull { it.id }.toSet()
        // A newly reached challenge changes the offers shown, so the next sync is forced.
        if (!achievedChallengeOfferIds.containsAll(achieved)) isJ4UOffersForcedRefresh = true
        achievedChallengeOfferIds = achieved
    }

    /** Keeps the status of the FreshPass bonus path offers of the J4U offers. */
    fun checkFPBonusPathStatusFromJ4U(data: DataWrapper<J4UOffersResponse>?) {
        val offers = data?.data?.offers ?: return
        freshPassBonusPathStatus = offers.filter { it.isFreshPassBonusPath }
            .mapNotNull { offer -> offer.id?.let { it to offer.bonusPathStatus } }.toMap()
    }

    // endregion

    // region Navigation analytics

    /** Navigation value of the deals tab shown, e.g. for "cta:%s|button|scan". */
    fun getNavDataForSelectedTab(): String = selectedTabNavData

    /** Navigation value for offer details opened from the page whose analytics context is given. */
    fun getNavDataForOfferDetails(adobeContextMap: Map<String, Any?>?): String? =
        (adobeContextMap?.get("sf.pagename") as? String)?.takeIf { it.isNotEmpty() }

    // endregion

    // region Batched coupon-clip analytics

    fun getBatchCouponList(): List<BatchClippedCoupon> = synchronized(batchCouponList) { batchCouponList.toList() }

    /** Adds the clip described by the analytics [context] to the batch. */
    fun prepareCouponsData(context: Map<String, Any?>) {
        synchronized(batchCouponList) {
            batchCouponList.add(BatchClippedCoupon(context["sf.couponID"]?.toString(), HashMap(context)))
        }
    }

    /** Reports the batched clips once no further clip came for a while. */
    fun startTimerForBatchClipCoupons(pageName: String?) {
        pendingBatchPageName = pageName
        handler.removeCallbacks(batchRunnable)
        handler.postDelayed(batchRunnable, BATCH_CLIP_DELAY_MS)
    }

    /** Reports the batched clips now (as one "coupon-clipped" action) and empties the batch. */
    fun trackBatchCouponClip(pageName: Any?) {
        handler.removeCallbacks(batchRunnable)
        val coupons = synchronized(batchCouponList) {
            batchCouponList.toList().also { batchCouponList.clear() }
        }
        if (coupons.isEmpty()) return
        val params = ConcurrentHashMap<String, Any?>()
        coupons.last().context.forEach { (k, v) -> if (v != null) params[k] = v }
        params["sf.couponID"] = coupons.mapNotNull { it.clipID }.joinToString(",")
        params["sf.numberofcouponsclipped"] = coupons.size.toString()
        pageName?.toString()?.takeIf { it.isNotEmpty() }?.let { params["sf.pagename"] = it }
        PersonalizationAnalytics.trackAction("coupon-clipped", params)
    }

    // endregion
}
