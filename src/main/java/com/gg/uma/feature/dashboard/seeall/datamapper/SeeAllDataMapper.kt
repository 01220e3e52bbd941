/*
 * Turns companion offers into the bottom-sheet models for "see all" screens. convertToDealsUiData
 * reads the module key to choose a filter over the offers. It maps the offers that pass through
 * asDealUiModel, or groups them by event through getSavingsEventData. It then wraps the result
 * with a localized title and a pluralized count. getHomeDealsData prefers personalized deals and
 * orders them newest first. The injected Context is the only shared state, used only for strings
 * and plurals, and the public methods can be called in any order.
 */
package com.gg.uma.feature.dashboard.seeall.datamapper

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SeeAllDataMapper(private val context: Context) {
    companion object {
        private const val TAG = "SeeAllDataMapper"
        /**
         * Event label that the WEEKLY_COUPON branch matches exactly against each entry in an
         * offer's event list.
         */
        private const val WEEKLY_AD_COUPONS = "Weekly Ad Coupons"
    }

    /**
     * Each named module key has its own filter, title and header flag. Any other key falls to the
     * else branch, which keeps all offers for an AEM carousel or otherwise treats the key itself
     * as an event name. The count text passes data.size as both quantity and format argument, so 3
     * matching offers give the "3" plural form.
     */
    fun convertToDealsUiData(
        module: String,
        offers: List<CompanionOffer>,
        isAEMDealCarousel: Boolean = false,
        aemZoneAnalytics: String? = null
    ): BottomSheetUiModel? {

        return when (module) {
            "ASSOCIATE_OFFERS" -> {
                // The offer is kept only when its events list contains this exact label; a null
                // events list compares as null, not true, and is dropped.
                val data = asDealUiModel(offers.filter { it.events?.contains("Associate Offers") == true })

                BottomSheetUiModel(
                    moduleName = context.getString(R.string.associate_offers),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "PERSONALIZED_DEALS" -> {
                // Only offers whose program is exactly "PD" are kept.
                val data =
                    asDealUiModel(offers.filter { it.offerPgm == "PD" })

                BottomSheetUiModel(
                    moduleName = context.getString(R.string.save_on_your_favorites),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data
                )
            }

            "ITEMS_YOU_BUY" -> {
                // Every offer here has already been bought, so true is passed to suppress the
                // buy-again ribbon on each card.
                val data =
                    asDealUiModel(offers.filter { it.purchaseInd == "B" }, true)
                BottomSheetUiModel(
                    moduleName = context.getString(R.string.items_you_buy_title),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "SAVINGS_EVENT" -> {
                // Here the deals are one SavingsItemUiData per event rather than per offer, so the
                // count uses the event_count plural over the number of distinct events.
                val data = getSavingsEventData(offers)
                BottomSheetUiModel(
                    moduleName = context.getString(R.string.savings_header_text),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.event_count, data.size, data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = true
                )
            }

            "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY" -> {
                // Uses the same filter as ITEMS_YOU_BUY but keeps the buy-again ribbon and leaves
                // the header flag unset.
                val data =
                    asDealUiModel(offers.filter { it.purchaseInd == "B" })
                BottomSheetUiModel(
                    moduleName = context.getString(R.string.clip_your_favorite),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data
                )
            }

            "Rise.Shine.Save" -> {
                // No filter is applied first; all offers are mapped, then narrowed to personalized
                // ones when any exist.
                val data = getHomeDealsData(asDealUiModel(offers))

                BottomSheetUiModel(
                    moduleName = context.getString(R.string.salutation_header_text),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        data.size,
                        data.size
                    ),
                    deals = data
                )
            }

            "WEEKLY_COUPON" -> {
                val data = asDealUiModel(offers.filter { it.events?.contains(WEEKLY_AD_COUPONS) == true })

                BottomSheetUiModel(
                    moduleName = context.getString(R.string.weekly_ad_coupons),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title,
                        data.size,
                        data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "ITEMS_YOU_MAY_LIKE" -> {
                // Offers not bought before that can still be clipped
                val data =
                    asDealUiModel(offers.filter { it.purchaseInd != "B" && it.isClippable == true })
                BottomSheetUiModel(
                    moduleName = context.getString(R.string.items_you_may_like_title),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "EXCLUSIVE_DEALS" -> {
                val data =
                    asDealUiModel(offers.filter { it.events?.contains("Exclusive Brands") == true })

                BottomSheetUiModel(
                    moduleName = context.getString(R.string.exclusive_store_title),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data,
                    isHeaderUpdatesEnabled = UtilFeatureFlagRetriever.isDsSheetHeadersDealsEnabled()
                )
            }

            "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE" -> {
                // A null purchaseInd also passes this test, and unlike ITEMS_YOU_MAY_LIKE,
                // clippability is not checked.
                val data =
                    asDealUiModel(offers.filter { it.purchaseInd != "B" })
                BottomSheetUiModel(
                    moduleName = context.getString(R.string.clip_your_favorite),
                    hasDeals = true,
                    dealCountText = context.resources.getQuantityString(
                        R.plurals.category_deals_title, data.size, data.size
                    ),
                    deals = data
                )
            }

            else -> {
                if (isAEMDealCarousel) {
                    // AEM carousels show every offer unfiltered and stamp each card with the zone
                    // analytics value.
                    val data = asDealUiModel(offers, false, aemZoneAnalytics)
                    BottomSheetUiModel(
                        moduleName = module,
                        hasDeals = true,
                        dealCountText = context.resources.getQuantityString(
                            R.plurals.category_deals_title, data.size, data.size
                        ),
                        deals = data,
                        isHeaderUpdatesEnabled = true
                    )
                } else {
                    // The raw module string must equal one of the offer's events exactly. The
                    // title only upper-cases its first character, so "bogo deals" becomes "Bogo
                    // deals".
                    val data =
                        asDealUiModel(offers.filter { it.events?.contains(module) == true })

                    BottomSheetUiModel(
                        moduleName = module.capitalize(),
                        hasDeals = true,
                        dealCountText = context.resources.getQuantityString(
                            R.plurals.category_deals_title, data.size, data.size
                        ),
                        deals = data,
                        isHeaderUpdatesEnabled = true
                    )
                }
            }
        }
    }

    /**
     * With 5 deals of which 2 are personalized, only those 2 come back, sorted by offerTs from
     * largest to smallest. With none personalized, all 5 come back in that order instead, so the
     * result is empty only when the input is.
     */
    private fun getHomeDealsData(deals: List<DealUiModel>): List<DealUiModel> {
        val dataMapperList = ArrayList<DealUiModel>()
        deals.forEach { deal ->
            if (deal.isPersonalizedOffer)
                dataMapperList.add(deal)
        }

        return if (dataMapperList.isEmpty())
            deals.sortedByDescending { it.offerTs }
        else
            dataMapperList.sortedByDescending { it.offerTs }
    }

    /**
     * Produces one DealUiModel per offer in input order, always with the grid item layout.
     * hideBuyAgainRibbon only forces isBought to false, and aemZoneAnalytics is copied onto every
     * card.
     */
    fun asDealUiModel(
        offers: List<CompanionOffer>,
        hideBuyAgainRibbon: Boolean = false,
        aemZoneAnalytics: String? = null
    ): List<DealUiModel> = offers.map {
        val offerId = it.offerId
        val categoryName = it.brand
        val expiryDate =
            DateConversionUtils.convertEpochToDate(it.endDate)
        val startDate = it.startDate
        val endDate = it.endDate
        val dealImageUrl = it.image
        val clipped =
            it.isClippable

        // A null isClippable is treated as false when choosing the price unit text.
        val priceUnit = Util.getDealsPriceUnit(
            clipped ?: false,
            it.forUDescription,
            it.ecomDescription
        )
        val description = it.description
        val rank = it.purchaseRank
        // isBought is true only when purchaseInd is exactly "B"; a null value or the hide flag
        // yields false.
        val isBought = if (hideBuyAgainRibbon) false else it.purchaseInd?.equals(
            "B"
        )
            ?: false
        val isPersonalized = it.offerPgm?.equals("PD") ?: false
        val status = it.status
        // The card's clipped state comes from status "C", not from isClippable. A null status
        // stays null rather than false.
        val isCompleted: Boolean? = status?.equals("C")
        val offerTs = it.offerTs
        // The prototype comparison ignores case, so "continuity" and "CONTINUITY" both mark a
        // continuity offer.
        val isContinuityBundle: Boolean =
            it.offerProtoType.equals("Continuity", ignoreCase = true)
        // Target and progress values are each formatted together with the offer's units for the
        // challenge display.
        val challengeTargetValue = DealsUtils.setChallengeFormat(it.targetValue, it.units)
        val challengeProgressValue = DealsUtils.setChallengeFormat2(it.progressValue, it.units)
        val units = it.units
        // Missing challenge data defaults to not achieved and 0.0 percent progress.
        val isChallengeAchieved = it.challengeAchieved ?: false
        val progressPercent = it.progressPercentage ?: 0.0

        val freshPassTitle = it.programSubtype
        // A FreshPass offer needs both the Continuity prototype and the "IA FreshPass" subtype,
        // each compared without regard to case.
        val isFRESHPASS: Boolean = it.offerProtoType.equals("Continuity", ignoreCase = true) &&
                it.programSubtype.equals("IA FreshPass", ignoreCase = true)
        val subType = it.offerProtoType
        val events = it.events
        val qualification = it.qualificationBehavior
        val status1 = it.bonusPathStatus
        // The card gets both this flag, set when the qualification text is non-empty, and the raw
        // text itself.
        val isQualificationBehavior: Boolean =
            isNotNullOrEmpty(it.qualificationBehavior)

        DealUiModel(
            offerId,
            categoryName,
            expiryDate,
            dealImageUrl,
            priceUnit,
            description,
            isBought,
            rank,
            startDate = startDate,
            actualEndDate = endDate,
            isPersonalizedOffer = isPersonalized,
            isClipped = isCompleted,
            offerTs = offerTs,
            events = events,
            isContinuityOffer = isContinuityBundle,
            qualBehaviour = isQualificationBehavior,
            isFPOffer = isFRESHPASS,
            qualificationBehavior = qualification,
            progressCount = challengeProgressValue,
            customChallenge = challengeTargetValue,
            units = units,
            challengeAchieved = isChallengeAchieved,
            challengeProgress = progressPercent,
            programSubtype = freshPassTitle,
            offerProtoType = subType,
            bonusPathStatus = status1,
            aemZoneAnalytics = aemZoneAnalytics,
            dealsCardLayout = R.layout.viewholder_deal_gridview_item
        )
    }

    /**
     * Counts how many times each event name appears across all offers and emits one savings row
     * per event. For offers with events [x, y] and [x], the result is x→2 and y→1. An offer
     * listing the same event twice counts it twice.
     */
    fun getSavingsEventData(offers: List<CompanionOffer>): List<BaseUiModel> {
        val map = mutableMapOf<String, Int>()
        val list: MutableList<SavingsItemUiData> = mutableListOf()
        offers.forEach {
            it.events?.forEach { event ->
                map[event] = (map[event] ?: 0) + 1
            }
        }
        map.entries.forEach {
            // If resources is null, count stays null and orEmpty turns it into an empty label.
            val count = context.resources?.getQuantityString(
                R.plurals.category_deals_title, it.value, it.value
            )
            list.add(
                SavingsItemUiData(
                    eventName = it.key,
                    savingData = count.orEmpty(),
                    uiType = R.layout.viewholder_see_all_savings_item
                )
            )
        }
        // Rows are ordered by event name using case-sensitive string order, so "Zeta" sorts before
        // "alpha".
        val newList = list.sortedBy { it.eventName }
        // Only the first row after sorting is flagged; an empty offer list returns an empty list
        // with nothing highlighted.
        newList.firstOrNull()?.isHighlighted = true
        return newList
    }
}
