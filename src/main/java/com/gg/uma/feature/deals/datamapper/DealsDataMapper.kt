/*
 * Turns offer records (CompanionOffer, SmartCompanionOffer, partner and promo codes, catalog and
 * search products, recommendation responses) into the UI models that the deals, home,
 * clipped-deals, promotions and BOGO screens render. Most entry points build DealUiModel objects
 * field by field with the same derived flags, then wrap them in a carousel, grid or tab model,
 * sometimes adding see-all, module or no-deals cards. Several screens share getDealsDataForOffer
 * as their mapping step, and the clipped-deals, events and savings paths then group, count and
 * sort its output. The only state is the Context given to the constructor, so the methods can be
 * called in any order.
 */
package com.gg.uma.feature.deals.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeDealsCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.AssociateOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.uimodel.BonusPathDealsUiModel
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoSmallCardUiModel
import com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.gg.uma.feature.wallet.model.DealItemCount
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.SmartCompanionOffer
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.util.ClippedDealsUtils
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.PromoDealsBannerItem
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.Pair
import java.util.Locale

/**
 * The constructor's Context supplies the string, plural and dimension lookups made through
 * `context`. A few methods read the application context from the Settings singleton instead, and
 * constructClippedDealsPageFromDB asserts that context is non-null, so it throws if the singleton
 * has none.
 */
class DealsDataMapper(private val context: Context) {

    companion object {
        private const val TAG = "DealsDataMapper"
        /**
         * EVENT_DEALS_LIMIT is the per-event tally at which an event carousel is cut to ten deals
         * and gets a see-all card, and at which its see-all flag turns on.
         */
        private const val EVENT_DEALS_LIMIT = 10
        /**
         * This name, the FreshPass name and the associate offers name are the event sections
         * getEventsOffersUiData leaves out of the events tab.
         */
        const val EVENT_DEALS_WEEKLY_AD_SECTION = "Weekly Ad Coupons"
        const val EVENT_DEALS_FRESH_OFFERS_SECTION = "FreshPass"
        const val EVENT_DEALS_ASSOCIATE_OFFERS_SECTION = "Associate Offers"
        /**
         * Matched ignoring case; the carousel with this header is moved to the front of the events
         * tab.
         */
        private const val EVENT_DEALS_FREE_OFFERS_SECTION = "Free Offers"
        /**
         * A tally equal to this gets the singular "deal" string in getSavingsEventData; any other
         * count, zero included, gets the plural.
         */
        private const val SINGLE_EVENT_ITEM = 1
        private const val DEFAULT_MISSING_KEY_VALUE = 0
        private const val INCREMENT = 1
        /**
         * Used as the clipped-deals category that is grouped ahead of all normal categories,
         * matched ignoring case.
         */
        const val SPECIAL_OFFERS = "Special Offers"
        private const val UNKNOWN = "Unknown"
        /**
         * Above this many clippable deals, the clip-your-favorites carousel is cut and a see-all
         * card is appended.
         */
        private const val CLIP_YOUR_FAVORITE_DEALS_LIMIT = 15
        private const val FIRST_ITEM: Int = 0
        const val FREE = "FREE"
    }

    /**
     * Maps each CompanionOffer one to one, in input order, with no filtering. The derived flags
     * follow a pattern the other mappers repeat: isMFRMultiPurchaseOffer is an exact match of
     * purchaseInd to "B", isPersonalizedOffer an exact match of offerPgm to "PD", and isClipped
     * compares status to "C" and stays null when status is null. isContinuityOffer is a
     * case-insensitive "Continuity" match that is false for a null offerProtoType, and isFPOffer
     * also needs programSubtype to be "IA FreshPass" ignoring case. endDate is the converted
     * display date, while actualEndDate keeps the raw value.
     */
    fun getHomeDealsCarouselUiData(offers: List<CompanionOffer>, aemZoneAnalytics: String? = null): List<DealUiModel> {
        val homeDealsList = mutableListOf<DealUiModel>()
        offers.forEach { deal: CompanionOffer ->
            homeDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isPersonalizedOffer = deal.offerPgm == "PD",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                    aemZoneAnalytics = aemZoneAnalytics
                )
            )
        }
        return homeDealsList
    }

    /**
     * Same mapping for SmartCompanionOffer, except that a null list gives an empty result and null
     * entries are skipped rather than mapped. The price text comes from the whole offer via
     * getDealsPriceUnitForSmartCompanionOffer, and adobeMetrics is carried through; the
     * CompanionOffer version does not set it.
     */
    fun getHomeDealsCarousel(offers: List<SmartCompanionOffer?>? = null, aemZoneAnalytics: String? = null): List<DealUiModel> {
        val homeDealsList = mutableListOf<DealUiModel>()
        offers?.forEach { deal: SmartCompanionOffer? ->
            deal?.let { smartDeal ->
                homeDealsList.add(
                    DealUiModel(
                        offerId = smartDeal.offerId,
                        brand = smartDeal.brand,
                        endDate = DateConversionUtils.convertEpochToDate(smartDeal.endDate),
                        startDate = smartDeal.startDate,
                        actualEndDate = smartDeal.endDate,
                        imageUrl = smartDeal.image,
                        dealDescription = Util.getDealsPriceUnitForSmartCompanionOffer(smartDeal),
                        description = smartDeal.description,
                        nationalRank = smartDeal.purchaseRank,
                        isMFRMultiPurchaseOffer = smartDeal.purchaseInd == "B",
                        isPersonalizedOffer = smartDeal.offerPgm == "PD",
                        isClipped = smartDeal.status?.equals("C"),
                        offerTs = smartDeal.offerTs,
                        units = smartDeal.units,
                        isContinuityOffer = smartDeal.offerProtoType.equals("Continuity", ignoreCase = true),
                        customChallenge = DealsUtils.setChallengeFormat(smartDeal.targetValue, smartDeal.units),
                        progressCount = DealsUtils.setChallengeFormat2(smartDeal.progressValue, smartDeal.units),
                        challengeAchieved = smartDeal.challengeAchieved ?: false,
                        challengeProgress = smartDeal.progressPercentage ?: 0.0,
                        programSubtype = smartDeal.programSubtype,
                        offerProtoType = smartDeal.offerProtoType,
                        bonusPathStatus = smartDeal.bonusPathStatus,
                        qualificationBehavior = smartDeal.qualificationBehavior,
                        qualBehaviour = (smartDeal.qualificationBehavior).isNotNullOrEmpty(),
                        isFPOffer = (smartDeal.offerProtoType.equals("Continuity", ignoreCase = true) && smartDeal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                        regularPrice = smartDeal.regularPrice,
                        offerPgm = smartDeal.offerPgm,
                        adobeMetrics = smartDeal.adobeMetrics,
                        aemZoneAnalytics = aemZoneAnalytics
                    )
                )
            }
        }
        return homeDealsList
    }

    /**
     * Builds the clipped-deals page as one ClippedDealUiModel per category group. Deals come from
     * getDealsDataForOffer, and only those with isClipped == true are kept, so a null status drops
     * a deal. Each kept deal is grouped by its first category. Groups are emitted in this order:
     * special offers, then normal categories sorted by name, then the unknown group.
     */
    fun constructClippedDealsPageFromDB(items: List<CompanionOffer>?): List<ClippedDealUiModel> {
        // The all_deals string becomes every mapped deal's header, and isClippedDealScreen = true
        // is stored on each of them.
        val itemList = getDealsDataForOffer(items, context.getString(R.string.all_deals), isClippedDealScreen = true)
        val clippedDeals = ArrayList<ClippedDealUiModel>()

        // AisleDataMapper supplies the category-name-to-image map used for each group's
        // categoryImage below.
        val aisleDataMapper = AisleDataMapper(Settings.GetSingltone().appContext!!)

        // LinkedHashMap keeps insertion order, which is what lets the three putAll calls below fix
        // the final order of the groups.
        val aisleMap = LinkedHashMap<String, ArrayList<DealUiModel>>() // to hold the final aisle map data
        val specialOfferMap = LinkedHashMap<String, ArrayList<DealUiModel>>()
        val normalOfferMap = LinkedHashMap<String, ArrayList<DealUiModel>>()
        val unknownOffersMap = LinkedHashMap<String, ArrayList<DealUiModel>>()

        // A deal whose categories list is null is placed in no group and so never appears on the
        // page. A non-null list, even an empty one, reaches the branches below.
        itemList.filter { it.isClipped == true }.forEach {
            if (it.categories != null) {
                // The normal-offer map is checked first, so once a category has a group, every
                // later deal with the same first category joins it. Special and unknown deals are
                // never stored in this map, so they always fall through to their own branches.
                val category: ArrayList<DealUiModel>? = it.categories.firstOrNull()?.let { firstCategory -> normalOfferMap[firstCategory] }
                if (category != null) {
                    // if already present, update the list
                    category.add(it)
                } else { // group all the empty categories under "Unknown" category
                    // An empty list lands here because firstOrNull gave null, so the lookup above
                    // found nothing.
                    if (it.categories.isNullOrEmpty()) {
                        val unknown: ArrayList<DealUiModel>? = unknownOffersMap[UNKNOWN]
                        if (unknown != null) {
                            unknown.add(it)
                        } else {
                            unknownOffersMap[UNKNOWN] = arrayListOf(it)
                        }
                    } else if (it.categories[FIRST_ITEM].equals(SPECIAL_OFFERS, ignoreCase = true)) { // Special offers
                        val specialOffer: ArrayList<DealUiModel>? = specialOfferMap[it.categories[FIRST_ITEM]]
                        if (specialOffer != null) {
                            specialOffer.add(it)
                        } else {
                            specialOfferMap[it.categories[FIRST_ITEM]] = arrayListOf(it)
                        }
                    } else {
                        // Only the first deal of a new normal category reaches this branch; later
                        // deals with that category are appended by the lookup at the top of the
                        // loop.
                        normalOfferMap[it.categories[FIRST_ITEM]] = arrayListOf(it) // default case any naming
                    }
                }
            }
        }
        // add special offer list to aisle map
        aisleMap.putAll(specialOfferMap)
        // add sorted aisle category list to aisle map
        aisleMap.putAll(normalOfferMap.toSortedMap())
        // add unknown category list to aisle map
        aisleMap.putAll(unknownOffersMap)

        // Example: clipped deals with first categories Dairy, Special Offers, Bakery and Dairy,
        // plus one with an empty list, give groups in the order Special Offers (1), Bakery (1),
        // Dairy (2), Unknown (1). toSortedMap uses natural String order, so capitalised names sort
        // before lower-case ones.
        aisleMap.forEach { categories ->
            val categoryResId = categories.value.size
            // The group size both selects the quantity form of the plural and is the number
            // formatted into it.
            val categoryText = Settings.GetSingltone().appContext.resources.getQuantityString(R.plurals.clipped_deals_count, categoryResId, categoryResId)
            clippedDeals.add(
                ClippedDealUiModel(
                    categoryName = categories.key,
                    categoryImage = aisleDataMapper.aisleImageMapNew[categories.key],
                    categoryHeader = categories.key,
                    categoryText = categoryText,
                    dealList = categories.value,
                    aisleImageMethod = ClippedDealsUtils.getAppropriateClippedDealPrefMethod(categories.key)?.method?.get() == true
                )
            )
        }
        return clippedDeals
    }

    /**
     * Uses the same source mapping and clipped filter as constructClippedDealsPageFromDB, but
     * returns a flat list of card models in input order with no grouping. Deals with null
     * categories are kept here.
     */
    fun getNewClippedDealsUiData(items: List<CompanionOffer>?): List<NewClippedDealCardUiModel> {
        return getDealsDataForOffer(items, context.getString(R.string.all_deals), isClippedDealScreen = true)
            .filter { it.isClipped == true }
            .map { mapToNewClippedDealUiModel(it) }
    }

    /**
     * A clipped deal as the new clipped-deals card shows it: a continuity offer is a bonus path
     * (in progress until its challenge is achieved), an offer with a qualification behaviour a
     * behavioural bonus path, anything else a regular deal; a personalized offer is tagged as an
     * item the user buys.
     */
    private fun mapToNewClippedDealUiModel(deal: DealUiModel): NewClippedDealCardUiModel {
        // Continuity is tested first, so a continuity offer that also has a qualification
        // behaviour is typed BONUS_PATH_CONTINUITY.
        val dealType = when {
            deal.isContinuityOffer -> DealType.BONUS_PATH_CONTINUITY
            deal.qualBehaviour -> DealType.BONUS_PATH_BEHAVIOURAL
            else -> DealType.REGULAR
        }
        val isBonusPath = dealType != DealType.REGULAR
        return NewClippedDealCardUiModel(
            dealId = deal.offerId.orEmpty(),
            dealTagType = when {
                // The bonus-path tag takes precedence, so a personalized bonus-path deal shows the
                // bonus-path tag and not ITEMS_YOU_BUY.
                isBonusPath -> DealTagType.BONUS_PATH
                deal.isPersonalizedOffer -> DealTagType.ITEMS_YOU_BUY
                else -> DealTagType.NONE
            },
            dealImageUrl = deal.imageUrl.orEmpty(),
            priceText = deal.dealDescription.orEmpty(),
            dealName = deal.brand.orEmpty(),
            description = deal.description.orEmpty(),
            expiresText = deal.endDate.orEmpty(),
            expiringSoonLabelText = "",
            dealType = dealType,
            bonusPathState = when {
                // Regular deals carry no bonus-path state, challenge text or percentage. A bonus
                // path is COMPLETED only when challengeAchieved is true.
                !isBonusPath -> null
                deal.challengeAchieved -> BonusPathState.COMPLETED
                else -> BonusPathState.IN_PROGRESS
            },
            bonusPathChallengeText = if (isBonusPath) deal.progressCount else null,
            challengePercentage = if (isBonusPath) deal.challengeProgress else null,
            qualificationBehavior = deal.qualificationBehavior,
            expiry = deal.actualEndDate,
            clipTs = deal.lastClipped,
            clipId = deal.clipId,
            hasUPCs = deal.hasUpcs == true
        )
    }

    /**
     * Maps every offer for the favourites carousel. isPersonalizedOffer is forced to true whatever
     * offerPgm holds, and every deal is headed by the save_on_your_favorites string. Unlike
     * getHomeDealsCarouselUiData, aemZoneAnalytics is not set.
     */
    fun getFavouriteDealsUiData(offers: List<CompanionOffer>): FavouriteDealCarouselUiModel {
        val favouriteDealsList = mutableListOf<DealUiModel>()
        offers.forEach { deal: CompanionOffer ->
            favouriteDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.save_on_your_favorites),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        // Add the see all card only when there are deals
        if (favouriteDealsList.isNotEmpty()) {
            favouriteDealsList.add(
                DealUiModel(
                    offerId = "",
                    dealsCardLayout = R.layout.see_all_card
                )
            )
        }

        // The constructor receives the same list that removeFirstOrNull() then shortens, so the
        // carousel list loses its first deal and that deal is passed separately. Example: deals A
        // and B give a list of B and the see-all card, plus A as the second argument. No offers
        // give an empty list and no zoomed deal.
        return FavouriteDealCarouselUiModel(
            favouriteDealsList,
            favouriteDealsList.removeFirstOrNull()
        )
    }

    /**
     * Builds the events tab: one carousel per event name found across the offers, excluding the
     * associate, FreshPass and weekly ad sections. Carousels are ordered by deal count, with the
     * free offers carousel moved to the front. The only caller here is getAllEventsDealsData,
     * which passes only offers that have at least one event.
     */
    private fun getEventsOffersUiData(offers: List<CompanionOffer>): EventTabUiModel {
        // Every deal is mapped once into this list with the new card layout, headed by its first
        // event. Each carousel then filters this list, so a deal with several events appears in
        // several carousels.
        val allDealsList = mutableListOf<DealUiModel>()
        val eventsList = mutableListOf<EventCarouselUiModel>()
        // Maps each event name to the number of times it appears across all offers' event lists.
        // mutableMapOf keeps insertion order, so names stay in first-seen order. The value is
        // nullable only because of the safe-call increment; every entry starts at INCREMENT, so no
        // value is ever null.
        val eventsName = mutableMapOf<String, Int?>()

        // Add all the deals to the allDealsList
        offers.forEach { deal: CompanionOffer ->
            allDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    isPersonalized = true,
                    eventLayoutHeader = if (!deal.events.isNullOrEmpty()) deal.events?.get(0) else context.getString(R.string.associate_offers),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    events = deal.events,
                    regularPrice = deal.regularPrice,
                    dealsCardLayout = R.layout.viewholder_deal_cardview_item_new,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        // Total number of unique events
        offers.forEach { offer ->
            offer.events?.forEach { event ->
                if (eventsName.containsKey(event)) {
                    // A deal that lists the same event twice is counted twice here, while the
                    // filter in getEventsFilter includes that deal once.
                    eventsName[event] = eventsName[event]?.inc()
                } else {
                    eventsName[event] = INCREMENT
                }
            }
        }

        // Add all the events to the eventsList
        eventsName.forEach { (name, count) ->

            // Associate offers, FreshPass and weekly ad sections are skipped
            if (name.equals(EVENT_DEALS_ASSOCIATE_OFFERS_SECTION, ignoreCase = true)
                || name.contains(EVENT_DEALS_FRESH_OFFERS_SECTION)
                || name.equals(EVENT_DEALS_WEEKLY_AD_SECTION, ignoreCase = true)
            ) {
                // return@forEach skips only this event name and does not leave the method. The
                // associate and weekly ad names are matched whole, ignoring case. Any name
                // containing FreshPass with that exact case is skipped, so "IA FreshPass" is left
                // out but "iafreshpass" is kept.
                return@forEach
            }

            // count is never null here, since every entry was set from INCREMENT, so the 0
            // fallback is not reached.
            val filterList = getEventsFilter(allDealsList, count ?: 0, name)

            // seeAllVisibility uses the same ten-deal threshold as getEventsFilter, so it is true
            // exactly when the list also received the extra see-all card.
            eventsList.add(
                EventCarouselUiModel(
                    dealsList = filterList,
                    dataHeader = name,
                    seeAllVisibility = count != null && count >= EVENT_DEALS_LIMIT,
                    dealsCount = count
                )
            )
        }

        // Sort events based on count of their deals
        val sortedList = eventsList.sortedBy { it.dealsCount }.toMutableList()

        // Display Free offers section at the first index
        val freeOffers = eventsList.firstOrNull { it.dataHeader.equals(EVENT_DEALS_FREE_OFFERS_SECTION, ignoreCase = true) }

        // sortedBy is stable and ascending, so carousels with fewer deals come first and equal
        // counts keep first-seen order. The free offers carousel is looked up in the unsorted
        // list, every case-insensitive match is removed here, and only that first match is put
        // back at index 0. Example: Snacks 3, Free Offers 5 and Pantry 12 sort to Snacks, Free
        // Offers, Pantry, and end as Free Offers, Snacks, Pantry. Pantry is cut to ten deals plus
        // see-all.
        sortedList.removeIf {
            it.dataHeader.equals(EVENT_DEALS_FREE_OFFERS_SECTION, true)
        }

        if (freeOffers != null) {
            sortedList.add(0, freeOffers)
        }

        return EventTabUiModel(sortedList)
    }

    /**
     * Returns the deals whose events contain eventName. When dealCount reaches EVENT_DEALS_LIMIT,
     * the list is cut to its first ten deals and a see-all card is appended; that card carries the
     * event name as its header and as its only event. Example: a tally of 14 gives 11 cards, while
     * a tally of 9 gives the nine matching deals unchanged.
     */
    private fun getEventsFilter(
        dealsList: List<DealUiModel>,
        dealCount: Int, eventName: String
    ): List<DealUiModel> {
        val events = mutableListOf<String>()
        // Matching is exact and case-sensitive on the event name. A deal with a null events list
        // never matches.
        val filterList = dealsList.filter { it.events?.contains(eventName) == true }.toMutableList()

        // dealCount is the occurrence tally passed in, not filterList.size, so the cut decision
        // follows the tally.
        if (dealCount >= EVENT_DEALS_LIMIT) {
            val sublist = filterList.take(EVENT_DEALS_LIMIT).toMutableList()
            events.add(eventName)
            sublist.add(
                DealUiModel(
                    offerId = "",
                    dealsCardLayout = R.layout.see_all_card,
                    eventLayoutHeader = eventName,
                    events = events,
                    isSeeAllCard = true,
                )
            )
            return sublist
        }

        return filterList
    }

    /**
     * Maps every offer for the associate offers carousel. Each deal is marked personalized and
     * headed by the associate_offers string, and no filtering by event is done here.
     */
    fun getAssociateOffersUiData(offers: List<CompanionOffer>): AssociateOffersCarouselUiModel {
        val associateDealsList = mutableListOf<DealUiModel>()

        offers.forEach { deal: CompanionOffer ->
            associateDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.associate_offers),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        return AssociateOffersCarouselUiModel(associateDealsList)
    }

    /**
     * Same shape for the items-you-buy carousel, except that isMFRMultiPurchaseOffer is always
     * false whatever purchaseInd holds.
     */
    fun getItemsYouBuyUiData(offers: List<CompanionOffer>): ItemsYouBuyCarouselUiModel {
        val associateDealsList = mutableListOf<DealUiModel>()

        offers.forEach { deal: CompanionOffer ->
            associateDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = false,
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.items_you_buy_title),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        return ItemsYouBuyCarouselUiModel(associateDealsList)
    }

    /**
     * Only offers with isClippable == true are mapped, so a null or false clippability drops the
     * offer. The same title string is used both as each deal's header and as the carousel title.
     */
    fun getItemsYouMayLikeUiData(offers: List<CompanionOffer>): ItemsYouMayLikeCarouselUiModel {
        val associateDealsList = mutableListOf<DealUiModel>()

        offers.filter { it.isClippable == true }.forEach { deal: CompanionOffer ->
            associateDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.items_you_may_like_title),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        return ItemsYouMayLikeCarouselUiModel(associateDealsList, context.getString(R.string.items_you_may_like_title))
    }

    /**
     * Builds WeeklyCouponUiData instead of DealUiModel, with no startDate or regularPrice. The
     * image falls back from image to imageId and then to an empty string. The "B" and "PD" checks
     * here ignore case, unlike the exact matches in the other mappers.
     */
    fun getWeeklyCouponCarouselUiData(offers: List<CompanionOffer>): BaseUiModel {
        val weeklyCouponList = mutableListOf<WeeklyCouponUiData>()

        offers.forEach { deal: CompanionOffer ->
            weeklyCouponList.add(
                WeeklyCouponUiData(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image ?: deal.imageId ?: "",
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd.equals("B", ignoreCase = true),
                    isPersonalizedOffer = deal.offerPgm.equals("PD", ignoreCase = true),
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    eventLayoutHeader = context.getString(R.string.weekly_ad_coupons),
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    offerPgm = deal.offerPgm
                )
            )
        }

        return WeeklyCouponCarouselUiModel(weeklyCouponList)
    }

    /**
     * Maps every offer for the exclusive store carousel with the exclusive_store_title header and
     * the new card layout. isPersonalizedOffer follows offerPgm rather than being forced to true.
     */
    fun getExclusiveStoreDeals(offers: List<CompanionOffer>): BaseUiModel {
        val exclusiveDealsList = mutableListOf<DealUiModel>()

        offers.forEach { deal: CompanionOffer ->
            exclusiveDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isPersonalizedOffer = deal.offerPgm == "PD",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    eventLayoutHeader = context.getString(R.string.exclusive_store_title),
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    dealsCardLayout = R.layout.viewholder_deal_cardview_item_new,
                    offerPgm = deal.offerPgm
                )
            )
        }

        return HomeExclusiveDealsUiModel(exclusiveDealsList)
    }

    /**
     * Builds the savings list: one row per distinct event name, with the text "N deals", or the
     * singular when the count is SINGLE_EVENT_ITEM. Rows are sorted by that number ascending, and
     * the first row is highlighted. The counting is the same per-occurrence tally as in
     * getEventsOffersUiData, but no sections are skipped here.
     */
    fun getSavingsEventData(offers: List<CompanionOffer>, isCategoriesTab: Boolean = false): BaseUiModel {
        var savingTabUiModel: BaseUiModel
        val eventsList = mutableListOf<SavingsItemUiData>()
        val eventsName = mutableMapOf<String, Int?>()

        // Total number of unique events
        offers.forEach { offer ->
            offer.events?.forEach { event ->
                if (eventsName.containsKey(event)) {
                    eventsName[event] = eventsName[event]?.inc()
                } else {
                    eventsName[event] = INCREMENT
                }
            }
        }

        // Add all the events to the eventsList
        eventsName.forEach { (name, count) ->
            val dealText = if (count != SINGLE_EVENT_ITEM) "$count ${context.getString(R.string.deals)}" else "$count ${context.getString(R.string.deal)}"
            // position is the total number of distinct events on every row, not the row's own
            // index.
            eventsList.add(
                SavingsItemUiData(
                    eventName = name,
                    savingData = dealText,
                    position = eventsName.size
                )
            )
        }

        // The sort reads the number back out of savingData by taking the text before the first
        // space, so that text must start with the integer count; any other format makes toInt
        // throw. Example: Snacks with 3 and Bakery with 1 give rows for Bakery, then Snacks, and
        // Bakery is highlighted. With no offers the list is empty and nothing is highlighted.
        val sortedList = eventsList.sortedBy { (it.savingData.split(" ")[0]).toInt() }
        sortedList.firstOrNull()?.apply { isHighlighted = true }
        val savingUiData = SavingsUiData(savingsList = sortedList)
        savingTabUiModel = savingUiData

        // Only the top margin differs between the categories tab and other callers. The categories
        // tab uses an 8 dp dimension from the pharmacy resources.
        if (isCategoriesTab) {
            savingUiData.marginTop = context.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_8_dp)
        } else {
            savingUiData.marginTop = context.resources.getDimension(R.dimen.saving_view_holder_margin_top)
        }

        return savingTabUiModel
    }

    /**
     * getDealsDataForOffer does not filter, so the header count equals the number of offers, and a
     * null list gives zero.
     */
    fun getAllDealsData(offers: List<CompanionOffer>?, isAllDealsScreen: Boolean? = false): BaseUiModel {
        val deals = getDealsDataForOffer(offers, context.getString(R.string.all_deals), isAllDealsScreen = isAllDealsScreen)
        val dealCount = deals.size
        return AllDealsUiModel(deals, AllCouponsHeaderTextUiModel(context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount)))
    }

    /**
     * numFound and miscInfo are passed through from the response as given, not recomputed from the
     * mapped deals.
     */
    fun getDealsHubUiData(data: DealHubSearchResponse): BaseUiModel {
        return DealsHubUiModel(
            getDealsDataForOffer(
                offers = data.offers,
                type = context.getString(R.string.all_deals)
            ),
            data.numFound,
            data.miscInfo
        )
    }

    /**
     * The header counts only the offers that pass the bonus-path filter, not every offer given.
     */
    fun getAllBonusPathData(offers: List<CompanionOffer>?): BaseUiModel {
        val deals = getBonusPathDataForOffer(offers, context.getString(R.string.bonus_path))
        val dealCount = deals.size
        return BonusPathDealsUiModel(deals, AllCouponsHeaderTextUiModel(context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount)))
    }

    /**
     * Returns an empty events tab when offers is null or when no offer has a non-empty events
     * list.
     */
    fun getAllEventsDealsData(offers: List<CompanionOffer>?): BaseUiModel {
        var eventUiModel: BaseUiModel = EventTabUiModel(emptyList())

        if (offers != null) {
            val offersWithEvents = offers.filter { !it.events.isNullOrEmpty() }

            if (offersWithEvents.isNotEmpty()) {
                eventUiModel = getEventsOffersUiData(offersWithEvents)
            }
        }

        return eventUiModel
    }

    /**
     * Uses the all_deals mapping and a search-result plural for the count of mapped deals.
     */
    fun mapToRelatedOffersUiModel(offers: List<CompanionOffer>?): BaseUiModel {
        val deals = getDealsDataForOffer(offers, context.getString(R.string.all_deals))
        val dealCount = deals.size
        return RelatedOffersUiModel(deals = deals, dealItemsCount = DealItemCount(context.resources.getQuantityString(R.plurals.search_result_label, dealCount, dealCount)))
    }

    /**
     * For deals that are already mapped; the count text is built from the list size.
     */
    fun mapDealUiModelToRelatedOffersUiModel(offers: List<DealUiModel>): RelatedOffersUiModel {
        return RelatedOffersUiModel(
            deals = offers,
            dealItemsCount = DealItemCount(context.resources.getQuantityString(R.plurals.search_result_label, offers.size, offers.size))
        )
    }

    /**
     * type becomes every deal's eventLayoutHeader, and the header plural counts all mapped deals.
     */
    fun getCategoryAllDealsData(offers: List<CompanionOffer>?, type: String): BrowseCategoryDealsUiModel {
        val deals = getDealsDataForOffer(offers, type)
        val dealCount = deals.size
        val dealHeaderText = context.resources.getQuantityString(R.plurals.category_deals_title, dealCount, dealCount)
        return BrowseCategoryDealsUiModel(deals, dealHeaderText)
    }

    /**
     * Builds one category row per aisle, in input order. categoryPosition is read before each add,
     * so it is the 0-based index, and categorySize is the total; for example, three aisles give
     * positions 0, 1 and 2 with size 3. Aisles with no image in the map get the coming-soon
     * drawable.
     */
    fun getCategoriesData(aisleList: List<AisleUiData>): List<BaseUiModel> {

        val aisleNameToImageMap = AisleDataMapper(context)
        val categoriesData = mutableListOf<BaseUiModel>()

        // Add categories to categoriesData
        aisleList.forEach { aisle ->
            categoriesData.add(
                CategoriesUiModel(
                    categoryWebImage = aisle.imageUrl,
                    categoryDrawableImage = aisleNameToImageMap.aisleImageMapNew[aisle.aisleName] ?: R.drawable.product_card_image_coming_soon,
                    categoryName = aisle.aisleName,
                    categoryHeader = aisle.aisleName,
                    categoryDealsCount = aisle.dealCount,
                    categorySize = aisleList.size,
                    categoryPosition = categoriesData.size
                )
            )
        }

        // Every element was added as a CategoriesUiModel, so the cast holds. Only the last row
        // hides its divider.
        if (categoriesData.isNotEmpty()) {
            (categoriesData.last() as CategoriesUiModel).dividerVisibility = false
        }

        return categoriesData
    }

    fun getCategoryTitle(): String {
        return context.getString(R.string.categories_title)
    }

    // To handle category deals screen common mapping
    fun getDealsDataForOffer(
        offers: List<CompanionOffer>?,
        type: String,
        isClippedDealScreen: Boolean = false,
        isAllDealsScreen: Boolean? = false
    ): List<DealUiModel> {

        // The fullest mapping in this class: besides the common flags, it carries categories,
        // events, coupon type, clip timestamp and id, the UPC flag, the category and both
        // description texts. constructClippedDealsPageFromDB groups by those categories, and
        // mapToNewClippedDealUiModel reads the clip and UPC fields. Every offer is mapped in input
        // order with the grid layout, a null list gives an empty result, and a null
        // isAllDealsScreen becomes false.
        val allDealsList = mutableListOf<DealUiModel>()

        offers?.forEach { deal: CompanionOffer ->
            allDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isPersonalizedOffer = deal.offerPgm == "PD",
                    dealsCardLayout = R.layout.viewholder_deal_gridview_item,
                    couponType = deal.couponType,
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    eventLayoutHeader = type,
                    offerTs = deal.offerTs,
                    isClipped = deal.status?.equals("C"),
                    categories = deal.categories,
                    events = deal.events,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    isClippedDealScreen = isClippedDealScreen,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                    forUDescription = deal.forUDescription,
                    category = deal.category,
                    ecomDescription = deal.ecomDescription,
                    lastClipped = deal.clipTimeStamp,
                    isClippable = deal.isClippable,
                    clipId = deal.clipId,
                    hasUpcs = deal.hasUpcs,
                    isAllDealsScreen = isAllDealsScreen == true,
                )
            )
        }

        return allDealsList
    }

    // To handle category deals bonus path screen common mapping
    private fun getBonusPathDataForOffer(
        offers: List<CompanionOffer>?,
        type: String
    ): List<DealUiModel> {

        // Keeps offers that are continuity offers or that have a qualification behaviour, the same
        // two conditions mapToNewClippedDealUiModel treats as bonus paths. The mapping matches
        // getDealsDataForOffer but leaves out the clip timestamp and id, the UPC flag, the
        // category and the two description texts.
        val allDealsList = mutableListOf<DealUiModel>()

        offers?.filter {
            (it.offerProtoType.isNotNullOrEmpty() && it.offerProtoType.equals("Continuity", ignoreCase = true))
                    || it.qualificationBehavior.isNotNullOrEmpty()
        }?.forEach { deal: CompanionOffer ->
            allDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isPersonalizedOffer = deal.offerPgm == "PD",
                    dealsCardLayout = R.layout.viewholder_deal_gridview_item,
                    couponType = deal.couponType,
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    eventLayoutHeader = type,
                    offerTs = deal.offerTs,
                    isClipped = deal.status?.equals("C"),
                    categories = deal.categories,
                    events = deal.events,
                    isClippable = deal.isClippable,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm
                )
            )
        }

        return allDealsList
    }

    /**
     * This method is used to return details for promotions screen module
     */

    fun getPromoDetailsUiModelDetails(promos: List<PromoCode>?, aemPromos: List<PromoDealsBannerItem>? = null): List<BaseUiModel> {
        // Promo codes are sorted by mobileOrder, then displayOrder. The result is built as AEM
        // banners first, then large cards, then small cards, and each group keeps this sort order.
        // Example: codes with (mobileOrder, displayOrder) of (2,0), (1,5) and (1,3) sort as (1,3),
        // (1,5), (2,0).
        val optmisedFullWidthPromoCodeList = promos?.toMutableList()?.sortedWith(compareBy<PromoCode> { it.mobileOrder }.thenBy { it.displayOrder })
        // AEM banners keep their given order and are not sorted. Each banner's image URL is the
        // environment banner base followed by its imageUrl, and null text fields become empty
        // strings.
        val promosList = mutableListOf<BaseUiModel>()

        // AEM v2 promo banners come first
        aemPromos?.forEach { promoBannerItem ->
            promosList.add(
                PromoLargeCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoBannerItem.title ?: ""),
                    subTitle = Util.removeHTMLTag(promoBannerItem.subtitle ?: ""),
                    buttonTitle = promoBannerItem.ctaText ?: "",
                    imageURL = BannerUtils.getBannerUrlForEnv() + promoBannerItem.imageUrl,
                    imageAlt = promoBannerItem.imageADA ?: "",
                    ctaLinkUrl = promoBannerItem.ctaLink ?: "",
                    ctaDataLinkLabel = promoBannerItem.v2CtaLink ?: "",
                    v2Data = true
                )
            )
        }

        // A code becomes a large card unless its imageLink equals the fixed URL in these two
        // filters; in that case it becomes a small card. The two filters are complementary, so
        // each code appears exactly once. Large cards use the promo code as both the button title
        // and the CTA link.
        optmisedFullWidthPromoCodeList?.filter {
            it.imageLink != "https://www.grocer.example"
        }?.forEach { promoIt ->
            promosList.add(
                PromoLargeCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoIt.title),
                    subTitle = Util.removeHTMLTag(promoIt.subTitle),
                    buttonTitle = promoIt.promoCode,
                    imageURL = promoIt.imageLink,
                    dealID = promoIt.dealID,
                    promoCardObject = promoIt,
                    ctaLinkUrl = promoIt.promoCode
                )
            )
        }

        optmisedFullWidthPromoCodeList?.filter {
            it.imageLink == "https://www.grocer.example"
        }?.forEach { promoIt ->
            promosList.add(
                PromoSmallCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoIt.title),
                    subTitle = Util.removeHTMLTag(promoIt.subTitle),
                    promoCode = promoIt.promoCode,
                    dealID = promoIt.dealID,
                    promoCardObject = promoIt,
                )
            )
        }

        return promosList
    }

    /**
     * This method is used to return details for partner promotions screen module
     */

    fun getPartnerPromoDetailsUiModelDetails(promos: List<PartnerPromoCode>?, partnerCarouselTitle: String = "", partnerPromoOfferType: PartnerPromoOfferType): List<BaseUiModel> {
        // Health promo banners are read from the AEM preferences only when the banner supports
        // them and the application context is set. Otherwise this is null and no banner cards are
        // added.
        val healthPromosBannerData = if (DealsUtils.isHealthPromoSupportedBanner()) {
            Settings.GetSingltone().appContext?.let { appContext -> AEMSupportPreferences.getInstance(appContext).promoOfferData }?.v1
        } else {
            null
        }
        // Only partner codes with bannerType "promoBanner" become large or small cards, sorted as
        // in getPromoDetailsUiModelDetails. The partner carousel further down receives the full,
        // unfiltered list.
        val optmisedFullWidthPromoCodeList = promos?.filter { partnerPromoCode ->
            partnerPromoCode.bannerType == "promoBanner"
        }?.sortedWith(compareBy<PartnerPromoCode> { it.mobileOrder }.thenBy { it.displayOrder })

        val promosList = mutableListOf<BaseUiModel>()

        // AEM v2 promo banners come first
        healthPromosBannerData?.forEach { promoBannerItem ->
            promosList.add(
                PromoLargeCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoBannerItem.title ?: ""),
                    subTitle = Util.removeHTMLTag(promoBannerItem.subtitle ?: ""),
                    buttonTitle = promoBannerItem.ctaText ?: "",
                    imageURL = BannerUtils.getBannerUrlForEnv() + promoBannerItem.imageUrl,
                    imageAlt = promoBannerItem.imageADA ?: "",
                    ctaLinkUrl = promoBannerItem.ctaLink ?: "",
                    ctaDataLinkLabel = promoBannerItem.v2CtaLink ?: "",
                    v2Data = true
                )
            )
        }

        // Codes are split on promoOfferBackgroundImage against the same fixed URL. Each card's
        // promoCardObject is rebuilt by parseToPromoCode, because that field takes a PromoCode.
        optmisedFullWidthPromoCodeList?.filter {
            it.promoOfferBackgroundImage != "https://www.grocer.example"
        }?.forEach { promoIt ->
            promosList.add(
                PromoLargeCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoIt.title ?: ""),
                    subTitle = Util.removeHTMLTag(promoIt.subtitle ?: ""),
                    buttonTitle = promoIt.promoCode,
                    imageURL = promoIt.promoOfferBackgroundImage,
                    dealID = promoIt.dealID,
                    promoCardObject = parseToPromoCode(promoIt),
                    ctaLinkUrl = promoIt.promoCode
                )
            )
        }

        optmisedFullWidthPromoCodeList?.filter {
            it.promoOfferBackgroundImage == "https://www.grocer.example"
        }?.forEach { promoIt ->
            promosList.add(
                PromoSmallCardUiModel(
                    tileTitle = Util.removeHTMLTag(promoIt.title),
                    subTitle = Util.removeHTMLTag(promoIt.subtitle),
                    promoCode = promoIt.promoCode,
                    dealID = promoIt.dealID,
                    promoCardObject = parseToPromoCode(promoIt)
                )
            )
        }

        // The carousel is appended after all cards, and only when promos is non-null, the util
        // returns a non-empty list and the user is logged in. takeIf checks emptiness first, so
        // the login preference is read only for a non-empty list.
        promos?.let { partnerPromoCode ->
            // Partner carousel is shown only for signed in users with partner offers
            val partnerProduceList = PartnerPromosUtil.getPartnerPromoCarouselData(partnerPromoCode, partnerPromoOfferType)
                .takeIf { it.isNotEmpty() && LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn() }
            if (partnerProduceList != null) {
                promosList.add(
                    PartnerOffersCarouselUiModel(
                        partnerOffers = partnerProduceList,
                        partnersCarouselHeader = partnerCarouselTitle,
                        isNotClaimableOffer = PartnerPromosUtil.isFreshPassOfferNotClaimable(partnerPromoOfferType)
                    )
                )
            }
        }
        return promosList
    }

    /**
     * Copies a partner promo into a PromoCode field by field. The background image becomes
     * imageLink, offerDescription becomes role, and null start or end dates become empty strings.
     */
    private fun parseToPromoCode(partnerPromoCode: PartnerPromoCode): PromoCode {
        return PromoCode(
            imageLink = partnerPromoCode.promoOfferBackgroundImage,
            buttonTitle = partnerPromoCode.buttonTitle,
            title = partnerPromoCode.title,
            subTitle = partnerPromoCode.subtitle,
            dealID = partnerPromoCode.dealID,
            promoCode = partnerPromoCode.promoCode,
            role = partnerPromoCode.offerDescription,
            startDate = partnerPromoCode.startDate ?: "",
            endDate = partnerPromoCode.endDate ?: "",
            promoOfferBgColor = partnerPromoCode.promoOfferBgColor,
            romanceCopy = partnerPromoCode.romanceCopy,
            displayOrder = partnerPromoCode.displayOrder,
            mobileOrder = partnerPromoCode.mobileOrder,
            mobileTargets = partnerPromoCode.mobileTargets,
            promoOfferSecondaryBackgroundImage = partnerPromoCode.promoOfferSecondaryBackgroundImage,
            secondaryTextColor = partnerPromoCode.secondaryTextColor,
            ctaTextMobile = partnerPromoCode.ctaTextMobile
        )
    }

    /**
     * Returns one category card per aisle, sorted by name, each with an empty product image list,
     * paired with the unchanged search response. A null aisle list gives an empty list.
     */
    fun getBogoDealsData(bogos: List<AisleObject>?, productsByBloomReachResponse: ProductsByBloomReachResponse?): Pair<List<BaseUiModel>, ProductsByBloomReachResponse?> {

        val deptBoloModelList: MutableList<BaseUiModel> = mutableListOf()

        bogos?.sortedBy { it.name }?.forEach {
            deptBoloModelList.add(
                BogoCategoriesUiModel(
                    categoryId = it.id,
                    categoryUrl = it.imageUrl,
                    productImages = emptyList(),
                    categoryHeader = it.name
                )
            )
        }
        return Pair(deptBoloModelList, productsByBloomReachResponse)
    }

    /**
     * Decides between product cards and a single no-deals card. The product branch is taken unless
     * the products list is present but empty, or numFound is present and zero. A null response
     * also takes that branch and yields an empty list. A product becomes a card only if it has an
     * id, numFound is known and its price is non-null. Each card's productCount is set to the
     * total numFound.
     */
    fun getBogoDealsBRProductData(deptId: String, deptName: String, productsByBloomReachResponse: ProductsByBloomReachResponse?): List<BaseUiModel> {

        val deptList: MutableList<BaseUiModel> = mutableListOf()

        if ((productsByBloomReachResponse == null || productsByBloomReachResponse.response?.bloomreachProducts == null || productsByBloomReachResponse.response?.bloomreachProducts?.isNotEmpty() == true) && (productsByBloomReachResponse == null || productsByBloomReachResponse.response?.numFound == null || productsByBloomReachResponse.response?.numFound != 0)) {
            productsByBloomReachResponse?.response?.bloomreachProducts?.forEach { product ->
                if (product.id != null) {
                    var productItem: ProductModel? = null
                    val count = productsByBloomReachResponse.response?.numFound
                    // Both empty branches leave productItem null, so that product is skipped.
                    if (count == null) {
                        // null handling if productCount or price is null
                    } else if (product.price == null) {
                    } else {
                        productItem = ProductModel.parseProduct(product)
                        productItem.productCount = count
                    }
                    if (productItem != null) {
                        deptList.add(productItem)
                    }
                }
            }
            // Add the see all card when more than 20 products are found
            if ((productsByBloomReachResponse != null && productsByBloomReachResponse.response?.numFound != null) && (productsByBloomReachResponse.response?.numFound as Int > 20)) {
                // The see-all card is added after the products when numFound exceeds 20, named
                // from the first product's department in lower case. Example: numFound 35 with 20
                // priced products gives 20 product cards plus the see-all card. numFound of
                // exactly 20 gives no see-all card.
                val firstProduct = productsByBloomReachResponse.response?.bloomreachProducts?.get(0) as SmartProductInfo
                deptList.add(
                    ProductModel(
                        id = deptId,
                        categoryId = deptId,
                        bogoCardType = 4,
                        cardLayout = R.layout.bogo_see_all_card,
                        deptName = firstProduct.departmentName(),
                        deptCardText = context.getString(R.string.bogo_more_see_all, firstProduct.departmentName()?.lowercase())
                    )
                )
            }
        } else {
            // Reached when the products list is empty or numFound is 0: a single no-deals card for
            // the given department id and name.
            deptList.add(
                ProductModel(
                    id = deptId, categoryId = deptId, bogoCardType = 5, cardLayout = R.layout.bogo_no_deals_card, deptName = deptName, deptCardText = context.getString(R.string.bogo_zero_products)
                )
            )
        }

        return deptList
    }

    /**
     * Applies the same rules as getBogoDealsBRProductData to a catalog response. Whether the
     * products list is empty and pagination.productsCount decide between product cards and the
     * no-deals card. Null product entries are dropped, and a product needs an id, a known total
     * count and a price to become a card.
     */
    fun getBogoDealsProductData(deptId: String, deptName: String, catalogList: CatalogProductResponseObject?): List<BaseUiModel> {

        val deptList: MutableList<BaseUiModel> = mutableListOf()

        if ((catalogList == null || catalogList.products == null || catalogList.products?.isNotEmpty() == true) && (catalogList == null || catalogList.pagination == null || catalogList.pagination?.productsCount != 0)) {
            catalogList?.products?.filterNotNull()?.forEach { product ->
                if (product.id != null) {
                    var productItem: ProductModel? = null
                    val count = catalogList.pagination?.productsCount
                    if (count == null) {
                        // null handling if productCount or price is null
                    } else if (product.priceInfo == null || product.priceInfo?.price == null) {
                    } else {
                        val price: String? = product.priceInfo?.price
                        price?.toDouble()
                        productItem = ProductModel.parseProduct(product)
                        productItem.productCount = count
                    }
                    if (productItem != null) {
                        deptList.add(productItem)
                    }
                }
            }
            // Add the see all card when more than 20 products are found
            if ((catalogList != null && catalogList.pagination != null && catalogList.pagination?.productsCount != null) && (catalogList.pagination?.productsCount as Int > 20)) {
                // A pagination count over 20 adds the see-all card, named from the first catalog
                // product's department.
                val firstProduct = catalogList.products?.get(0) as CatalogProduct
                deptList.add(
                    ProductModel(
                        id = deptId,
                        categoryId = deptId,
                        bogoCardType = 4,
                        cardLayout = R.layout.bogo_see_all_card,
                        deptName = firstProduct.departmentName(),
                        deptCardText = context.getString(R.string.bogo_more_see_all, firstProduct.departmentName()?.lowercase())
                    )
                )
            }
        } else {
            deptList.add(
                ProductModel(
                    id = deptId, categoryId = deptId, bogoCardType = 5, cardLayout = R.layout.bogo_no_deals_card, deptName = deptName, deptCardText = context.getString(R.string.bogo_zero_products)
                )
            )
        }

        return deptList
    }

    /**
     * Formats a count with the same plural resource that the all-deals and category headers use.
     */
    fun getProductCount(count: Int): String {
        return context.resources.getQuantityString(R.plurals.category_deals_title, count, count)
    }

    /**
     * Returns the welcome card only when it should be shown
     * */
    fun addDealsForYouWelcomeCard(): DealsWelcomeCardUiModel? {
        return if (UserUtils.shouldShowDealsWelcomeCard(context)) DealsWelcomeCardUiModel() else null
    }

    fun addDealsLinksUiModel(): DealsLinksUiModel {
        return DealsLinksUiModel()
    }

    /**
     * Maps every offer, keeps only those with isClippable == true, caps them at
     * CLIP_YOUR_FAVORITE_DEALS_LIMIT and may put a module card at the front. The carousel's header
     * strings are fixed; dealsCount is used only as the format argument of dataHeader.
     */
    fun getClipYourFavoriteUiData(offers: List<CompanionOffer>, itemContent: String, dealsCount: String, aemSupportPreferences: AEMSupportPreferences): HomeDealsCarouselUiModel {
        val favouriteDealsList = mutableListOf<DealUiModel>()

        offers.forEach { deal: CompanionOffer ->
            favouriteDealsList.add(
                DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isClippable = deal.isClippable,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.items_you_may_like_title),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            )
        }

        var clippableOffers = favouriteDealsList
            .filter {
                it.isClippable == true
            }
            .toMutableList()

        // The cap applies only above 15, so exactly 15 deals keep every card with no see-all.
        // Example: 20 clippable deals become 15, plus a see-all card whose offerId is itemContent,
        // for 16 cards in all.
        if (clippableOffers.size > CLIP_YOUR_FAVORITE_DEALS_LIMIT) {
            clippableOffers = clippableOffers.take(CLIP_YOUR_FAVORITE_DEALS_LIMIT).toMutableList()
            // Add see all card at the last
            clippableOffers.add(
                DealUiModel(
                    offerId = itemContent,
                    dealsCardLayout = R.layout.see_all_card,
                    eventLayoutHeader = context.getString(R.string.clip_your_favorite),
                )
            )
        }

        // The module card needs the feature flag, at least one card already in the list, and all
        // five AEM promotion fields non-empty. It goes in at index 0, ahead of the deals, and is
        // not clippable. In the example above, the carousel would then hold 17 cards.
        if (UtilFeatureFlagRetriever.isDealsModuleCardEnabled() && clippableOffers.isNotEmpty()
            && aemSupportPreferences.dealsGroupPromotion.imageUrl.isNotNullOrEmpty()
            && aemSupportPreferences.dealsGroupPromotion.imgAltText.isNotNullOrEmpty()
            && aemSupportPreferences.dealsGroupPromotion.ctaLink.isNotNullOrEmpty()
            && aemSupportPreferences.dealsGroupPromotion.ctaLandingPgTitle.isNotNullOrEmpty() && aemSupportPreferences.dealsGroupPromotion.ctaLinkType.isNotNullOrEmpty()
        ) {
            clippableOffers = clippableOffers.toMutableList()
            clippableOffers.add(
                0,
                DealUiModel(
                    dealsCardLayout = R.layout.deals_module_card,
                    imageUrl = aemSupportPreferences.dealsGroupPromotion.imageUrl,
                    isClippable = false,
                    moduleCta = AEMCTALinkModel(aemSupportPreferences.dealsGroupPromotion.ctaLink),
                    ctaLandingPageTitle = aemSupportPreferences.dealsGroupPromotion.ctaLandingPgTitle,
                    ctaLinkType = aemSupportPreferences.dealsGroupPromotion.ctaLinkType,
                    ctaDataLinkLabel = aemSupportPreferences.dealsGroupPromotion.imgAltText,
                    offerId = "DEALS_MODULE_CARD"
                )
            )
        }

        return HomeDealsCarouselUiModel(
            dealsList = clippableOffers,
            eventLayoutHeader = context.getString(R.string.clip_your_deals),
            dataHeader = context.getString(R.string.clip_your_favorite_no_deals, dealsCount),
            itemContent = itemContent
        )
    }

    /**
     * Looks only at the offer with the latest endDate. If that offer is clipped (status "C" in any
     * case), the result is null and no earlier offer is tried. A null status counts as not
     * clipped, and an empty list gives null. Unlike the other mappers, challengeAchieved and
     * challengeProgress are not set here.
     */
    fun getWelcomeOfferModel(offers: List<CompanionOffer>): DealUiModel? {
        var welcomeOffer: DealUiModel? = null

        offers.sortedByDescending { it.endDate }.firstOrNull()?.let { deal ->
            if (!deal.status.equals("C", true)) {
                welcomeOffer = DealUiModel(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = deal.startDate,
                    actualEndDate = deal.endDate,
                    imageUrl = deal.image,
                    dealDescription = Util.getDealsPriceUnit(deal.isClippable ?: false, deal.forUDescription, deal.ecomDescription),
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isClippable = deal.isClippable,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C", ignoreCase = true),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(deal.targetValue, deal.units),
                    progressCount = DealsUtils.setChallengeFormat2(deal.progressValue, deal.units),
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.items_you_may_like_title),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (deal.offerProtoType.equals("Continuity", ignoreCase = true) && deal.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = deal.regularPrice,
                    offerPgm = deal.offerPgm,
                )
            }
        }
        return welcomeOffer
    }

    /**
     * Keeps the offers belonging to one event module and maps them with asDealUiModel, using the
     * module name as the header. "FreshPass Deals" is matched exactly and takes offers with any
     * event name containing freshpass in any case. Other modules need an exact event name match. A
     * null offers list gives an empty result.
     */
    fun convertToDealsUiDataV2(module: String, offers: List<CompanionOffer>?): List<DealUiModel> {
        var events: List<CompanionOffer>? = null
        offers?.let {
            if (module == "FreshPass Deals") {
                events = it.filter { deal ->
                    checkFPOffers(deal.events)
                }
            } else {
                events = it.filter { deal ->
                    deal.events?.contains(module) == true
                }
            }
        }
        return asDealUiModel(name = module, offers = events)
    }

    /**
     * Returns true as soon as one event name contains "freshpass" ignoring case, and false for a
     * null or empty list. Example: ["Weekly Ad Coupons", "IA FreshPass"] stops at the second entry
     * and returns true.
     */
    fun checkFPOffers(eventName: List<String>?): Boolean {
        var result: Boolean? = false
        eventName?.let { listEventName ->
            for (i in 0 until listEventName.size) {
                result = listEventName[i].lowercase(Locale.ROOT).contains("freshpass", true)
                if (result == true) {
                    break
                }
            }
        }
        // result starts as false and is only ever set from non-null contains results, so this cast
        // never fails.
        return result as Boolean
    }

    /**
     * Grid-layout mapping for module lists: every deal gets name as its header and keeps its
     * events list, with no filtering.
     */
    fun asDealUiModel(name: String, offers: List<CompanionOffer>?): List<DealUiModel> {
        val deals = mutableListOf<DealUiModel>()
        offers?.forEach {
            deals.add(
                DealUiModel(
                    offerId = it.offerId,
                    brand = it.brand,
                    endDate = DateConversionUtils.convertEpochToDate(it.endDate),
                    startDate = it.startDate,
                    actualEndDate = it.endDate,
                    imageUrl = it.image,
                    dealDescription = Util.getDealsPriceUnit(it.isClippable ?: false, it.forUDescription, it.ecomDescription),
                    description = it.description,
                    nationalRank = it.purchaseRank,
                    isMFRMultiPurchaseOffer = it.purchaseInd == "B",
                    isPersonalizedOffer = it.offerPgm == "PD",
                    dealsCardLayout = R.layout.viewholder_deal_gridview_item,
                    eventLayoutHeader = name,
                    offerTs = it.offerTs,
                    isClipped = it.status?.equals("C"),
                    units = it.units,
                    isContinuityOffer = it.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge = DealsUtils.setChallengeFormat(it.targetValue, it.units),
                    progressCount = DealsUtils.setChallengeFormat2(it.progressValue, it.units),
                    challengeAchieved = it.challengeAchieved ?: false,
                    challengeProgress = it.progressPercentage ?: 0.0,
                    programSubtype = it.programSubtype,
                    offerProtoType = it.offerProtoType,
                    events = it.events,
                    bonusPathStatus = it.bonusPathStatus,
                    qualificationBehavior = it.qualificationBehavior,
                    qualBehaviour = (it.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer = (it.offerProtoType.equals("Continuity", ignoreCase = true) && it.programSubtype.equals("IA FreshPass", ignoreCase = true)),
                    regularPrice = it.regularPrice,
                    offerPgm = it.offerPgm,
                )
            )
        }
        return deals
    }

    /**
     * Maps a recommendations response into the weekly member savings grid. A null dealsInfo gives
     * an empty grid, and nextPageToken is passed on unchanged. Unlike the other mappers, startDate
     * and actualEndDate are both converted display dates, and the image URL is built from imageId
     * at card size.
     */
    fun getDealWeeklySavingUiModel(
        response: P13NRecommendationsResponse,
    ): DealWeeklySavingGridUIModel {
        val weeklySavingsList = mutableListOf<DealWeeklySavingUiData>()

        // isStaleOffer mirrors deleted. isIncentiveOffer is true only when status is exactly "C"
        // and deleted is false, so a null deleted leaves it false.
        response.dealsInfo?.forEach { deal: SmartCompanionOffer ->
            weeklySavingsList.add(
                DealWeeklySavingUiData(
                    offerId = deal.offerId,
                    brand = deal.brand,
                    endDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    startDate = DateConversionUtils.convertEpochToDate(deal.startDate),
                    actualEndDate = DateConversionUtils.convertEpochToDate(deal.endDate),
                    imageUrl = OfferImageDimension.CARD.getImageUrl(deal.imageId),
                    dealDescription =
                    Util.getDealsPriceUnit(
                        deal.isClippable ?: false,
                        deal.forUDescription,
                        deal.ecomDescription
                    ),
                    regularPrice = deal.regularPrice,
                    description = deal.description,
                    nationalRank = deal.purchaseRank,
                    isMFRMultiPurchaseOffer = deal.purchaseInd == "B",
                    isClipped = deal.status?.equals("C"),
                    offerTs = deal.offerTs,
                    units = deal.units,
                    isContinuityOffer = deal.offerProtoType.equals("Continuity", ignoreCase = true),
                    customChallenge =
                    DealsUtils.setChallengeFormat(
                        deal.targetValue,
                        deal.units
                    ),
                    progressCount =
                    DealsUtils.setChallengeFormat2(
                        deal.progressValue,
                        deal.units
                    ),
                    challengeAchieved = deal.challengeAchieved ?: false,
                    challengeProgress = deal.progressPercentage ?: 0.0,
                    programSubtype = deal.programSubtype,
                    offerProtoType = deal.offerProtoType,
                    bonusPathStatus = deal.bonusPathStatus,
                    isPersonalizedOffer = true,
                    eventLayoutHeader = context.getString(R.string.save_on_your_favorites),
                    qualificationBehavior = deal.qualificationBehavior,
                    qualBehaviour = (deal.qualificationBehavior).isNotNullOrEmpty(),
                    isFPOffer =
                    (deal.offerProtoType.equals("Continuity", ignoreCase = true) &&
                        deal.programSubtype.equals(
                            "IA FreshPass", ignoreCase = true
                        )),
                    dealsCardLayout = R.layout.viewholder_weekly_savings_deal_gridview_item,
                    offerPgm = deal.offerPgm,
                    isStaleOffer = deal.deleted,
                    isIncentiveOffer =
                    deal.status == "C" &&
                        deal.deleted == false,
                    forUDescription = deal.forUDescription,
                    ecomDescription = deal.ecomDescription,
                    offerSource = deal.source,
                    adobeMetrics = deal.adobeMetrics
                )
            )
        }

        // A missing title or subtitle in the response falls back to the weekly member savings
        // strings.
        return DealWeeklySavingGridUIModel(
            nextPageToken = response.nextPageToken,
            title = response.title ?: context.getString(R.string.weekly_member_savings),
            subTitle = response.subTitle
                ?: context.getString(R.string.weekly_member_savings_sub_heading),
            dealsOfferList = weeklySavingsList
        )
    }

}
