package com.gg.uma.feature.deals.uimodel

import android.os.Parcelable
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A deal (coupon / offer) card of the deals, home and clipped-deals screens.
 * @property endDate expiry shown on the card (already formatted)
 * @property actualEndDate the offer's raw end date
 * @property dealDescription price text of the deal (e.g. "$1.00 OFF")
 * @property nationalRank rank of the offer among the user's purchases
 * @property isMFRMultiPurchaseOffer a manufacturer offer that needs several items ("B")
 * @property isClipped whether the deal is clipped (null: unknown)
 * @property customChallenge target of a challenge deal (e.g. "5 items")
 * @property progressCount progress of a challenge deal in the target's unit
 * @property challengeProgress progress of a challenge deal in percent
 * @property qualificationBehavior what qualifies a bonus path deal (null: no bonus path)
 * @property dealsCardLayout layout of the card (also its view type)
 */
@Parcelize
data class DealUiModel(
    val offerId: String? = null,
    val brand: String? = null,
    val endDate: String? = null,
    val imageUrl: String? = null,
    val dealDescription: String? = null,
    val description: String? = null,
    val isMFRMultiPurchaseOffer: Boolean = false,
    val nationalRank: String? = null,
    val startDate: String? = null,
    val actualEndDate: String? = null,
    var isClipped: Boolean? = false,
    val isClippable: Boolean? = null,
    val offerTs: String? = null,
    val eventLayoutHeader: String? = null,
    val units: String? = null,
    val isPersonalizedOffer: Boolean = false,
    val isPersonalized: Boolean = false,
    val isContinuityOffer: Boolean = false,
    val customChallenge: String? = null,
    val progressCount: String? = null,
    val challengeAchieved: Boolean = false,
    @get:JvmName("challengeProgressValue")
    val challengeProgress: Double = 0.0,
    val programSubtype: String? = null,
    val offerProtoType: String? = null,
    val bonusPathStatus: String? = null,
    val qualificationBehavior: String? = null,
    val qualBehaviour: Boolean = false,
    val isFPOffer: Boolean = false,
    val regularPrice: String? = null,
    val offerPgm: String? = null,
    val category: String? = null,
    val categories: List<String>? = null,
    val events: List<String>? = null,
    val clipId: String? = null,
    val couponType: String? = null,
    val lastClipped: String? = null,
    val hasUpcs: Boolean? = null,
    val ecomDescription: String? = null,
    val forUDescription: String? = null,
    val adobeMetrics: PersonalizationAdobeMetrics? = null,
    val aemZoneAnalytics: String? = null,
    val isAllDealsScreen: Boolean = false,
    val isClippedDealScreen: Boolean = false,
    val isSeeAllCard: Boolean = false,
    val moduleCta: AEMCTALinkModel? = null,
    val ctaLandingPageTitle: String? = null,
    val ctaLinkType: String? = null,
    val ctaDataLinkLabel: String? = null,
    val imageAltText: String? = null,
    val showBuyAgain: Boolean? = false,
    /** The title of the carousel the deal is shown in (reported with its clip). */
    val carouselTitle: String? = null,
    val dealsCardLayout: Int = R.layout.viewholder_deal_cardview_item_new,
) : BaseUiModel, Parcelable {

    /**
     * A deals-module card of an AEM zone (e.g. the marketing tile shown first in the module):
     * [id] names the card, [itemViewType] is its layout, [ctaLink] where it leads; a card whose
     * link opens a "sheet" carries the module's [coupons] and their [rawCouponFilters].
     */
    constructor(
        id: String?,
        imageUrl: String? = null,
        isClipped: Boolean? = false,
        ctaLink: AEMCTALinkModel? = null,
        ctaLandingPgTitle: String? = null,
        ctaLinkType: String? = null,
        imageAltText: String? = null,
        analytics: String? = null,
        coupons: List<ZoneItems.DealInfo>? = null,
        rawCouponFilters: String? = null,
        title: String? = null,
        itemViewType: Int = R.layout.viewholder_deal_cardview_item_new,
        dealSubType: String? = null,
    ) : this(
        offerId = id,
        imageUrl = imageUrl,
        isClipped = isClipped,
        moduleCta = ctaLink,
        ctaLandingPageTitle = ctaLandingPgTitle,
        ctaLinkType = ctaLinkType,
        ctaDataLinkLabel = imageAltText,
        imageAltText = imageAltText,
        aemZoneAnalytics = analytics,
        dealsCardLayout = itemViewType,
    ) {
        this.coupons = coupons
        this.rawCouponFilters = rawCouponFilters
        this.title = title
        this.dealSubType = dealSubType
    }

    /** The same deals-module card under the reward-card names ([viewType] names the card, [layoutRes] its layout). */
    constructor(
        viewType: String?,
        rewardImage: String? = null,
        linkInfo: AEMCTALinkModel? = null,
        ctaLandingPgTitle: String? = null,
        ctaLinkType: String? = null,
        rewardDesc: String? = null,
        adobeMetrics: String? = null,
        rewardTitle: String? = null,
        useImageAsTitle: Boolean = false,
        layoutRes: Int = R.layout.viewholder_deal_cardview_item_new,
        smartOffers: List<ZoneItems.DealInfo>? = null,
        rawCouponFilters: String? = null,
    ) : this(
        id = viewType,
        imageUrl = rewardImage,
        ctaLink = linkInfo,
        ctaLandingPgTitle = ctaLandingPgTitle,
        ctaLinkType = ctaLinkType,
        imageAltText = rewardDesc,
        analytics = adobeMetrics,
        coupons = smartOffers,
        rawCouponFilters = rawCouponFilters,
        title = rewardTitle,
        itemViewType = layoutRes,
    ) {
        this.useImageAsTitle = useImageAsTitle
    }

    /** Coupons a deals-module card opens in its sheet (null for other cards). */
    @IgnoredOnParcel
    var coupons: List<ZoneItems.DealInfo>? = null

    /** Raw filters of those coupons ("key:value1|value2;..."). */
    @IgnoredOnParcel
    var rawCouponFilters: String? = null

    /** Title of a deals-module card (the module's title). */
    @IgnoredOnParcel
    var title: String? = null

    @IgnoredOnParcel
    var dealSubType: String? = null

    /** The card shows its image in place of a title. */
    @IgnoredOnParcel
    var useImageAsTitle: Boolean = false

    @IgnoredOnParcel
    override val uiType: Int get() = dealsCardLayout

    /** Same deal id under the name the clip and list code use. */
    @IgnoredOnParcel
    val id: String? get() = offerId

    /** Clip state as a plain flag; setting it marks the card clipped in place. */
    var clipped: Boolean
        get() = isClipped == true
        set(value) {
            isClipped = value
        }

    @IgnoredOnParcel
    val name: String? get() = brand

    @IgnoredOnParcel
    val priceUnit: String? get() = dealDescription

    /** The expiry date as shown on the card ([endDate]); the clipped deals sort by it. */
    @IgnoredOnParcel
    val expiry: String? get() = endDate

    /** A bonus path deal: earned by a qualifying behaviour (e.g. several trips), not clipped. */
    @IgnoredOnParcel
    val isBonusPath: Boolean get() = qualBehaviour || !qualificationBehavior.isNullOrEmpty()

    /** A bonus path earned by something other than purchases (e.g. signing up). */
    @IgnoredOnParcel
    val isBehavioralChallenge: Boolean
        get() = isBonusPath && !qualificationBehavior.equals(PURCHASE_BEHAVIOR, ignoreCase = true)

    @IgnoredOnParcel
    val isFreshPassBonusPath: Boolean get() = isFPOffer && isBonusPath

    @IgnoredOnParcel
    val isChallengeAchieved: Boolean get() = challengeAchieved

    /** A challenge (continuity) deal: reach [customChallenge] to earn the reward. */
    fun isChallenge(): Boolean = isContinuityOffer && !customChallenge.isNullOrEmpty()

    @IgnoredOnParcel
    val challengeTarget: String? get() = customChallenge

    @IgnoredOnParcel
    val challengePercentage: Double get() = challengeProgress

    /** Text of the challenge progress, e.g. "2 of 5 items". */
    fun getChallengeProgress(): String? =
        if (progressCount.isNullOrEmpty() || customChallenge.isNullOrEmpty()) progressCount
        else "$progressCount of $customChallenge"

    /** Weekly special (weekly ad) deals have their own card; every other deal is a regular one. */
    fun notWeeklySpecialDeal(): Boolean = !couponType.equals(WEEKLY_SPECIAL, ignoreCase = true)

    /** A deal shown inside a tabbed (events) module. */
    fun isTabbedModule(): Boolean = !events.isNullOrEmpty() && !isSeeAllCard

    @IgnoredOnParcel
    val eligibleProductsText: String? get() = if (hasUpcs == false) null else ELIGIBLE_ITEMS

    @IgnoredOnParcel
    val addedItemText: String? get() = if (clipped) CLIPPED else null

    /** "Expires MM/dd" text of the card, empty without an end date. */
    fun formattedExpirationDate(): String = endDate?.takeIf { it.isNotEmpty() }?.let { "Expires $it" }.orEmpty()

    fun formattedExpirationDateADA(): String = endDate?.takeIf { it.isNotEmpty() }?.let { "Expires on $it" }.orEmpty()

    /** "Valid start - end" text, or the expiry alone when the start is unknown. */
    fun formattedExperationDate(): String = when {
        endDate.isNullOrEmpty() -> ""
        startDate.isNullOrEmpty() -> formattedExpirationDate()
        else -> "Valid $startDate - $endDate"
    }

    /** Minimum card height in dp: challenge and bonus path cards carry an extra progress row. */
    fun getDealsCardMinHeight(): Float = if (isChallenge() || isBonusPath) 280f else 240f

    /** Colours of the card: a clipped deal is shown in the secondary style. */
    fun getDealsStylesByFlag(): DealsStyles =
        if (clipped) DealsStyles(R.color.uma_neutral_n700, R.color.uma_neutral_n700, R.drawable.bg_deal_clip_selector, R.color.uma_secondary_2, R.color.uma_neutral_n700)
        else DealsStyles(R.color.uma_primary_1, R.color.uma_primary_1, R.drawable.bg_deal_clip_selector_bold_border, R.color.uma_white, R.color.uma_secondary_2)

    /** Colour and drawable resources of a deal card. */
    @Parcelize
    data class DealsStyles(
        val textColorDealsPrice: Int,
        val textColorDealsName: Int,
        val clipButtonDrawable: Int,
        val clipButtonTextColor: Int,
        val eligibleProductTextColor: Int,
    ) : Parcelable

    private companion object {
        const val PURCHASE_BEHAVIOR = "PURCHASE"
        const val WEEKLY_SPECIAL = "WS"
        const val ELIGIBLE_ITEMS = "View eligible items"
        const val CLIPPED = "Clipped"
    }
}
