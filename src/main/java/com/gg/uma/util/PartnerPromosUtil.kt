package com.gg.uma.util

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse

/**
 * The partner promotions (AEM) as the deals screens, the FreshPass page and the partner offers
 * page show them: which promotions a [PartnerPromoOfferType] lists, in which order, under which
 * header, and whether the user can claim them.
 */
object PartnerPromosUtil {

    /**
     * The partner offers of [type]: the promotions other than the promo banners (the promo tab's
     * promo code cards) whose audiences ([PartnerPromoCode.mobileTargets]) name the type, or that
     * name no audience, in their mobile order (then display order; unordered ones last).
     */
    fun getPartnerPromoCarouselData(data: List<PartnerPromoCode>, type: PartnerPromoOfferType): List<PartnerPromoCode> =
        data.filter { promo ->
            promo.bannerType != "promoBanner" &&
                (promo.mobileTargets.isNullOrEmpty() || promo.mobileTargets.any { it.equals(type.name, ignoreCase = true) })
        }.sortedWith(
            compareBy<PartnerPromoCode>({ it.mobileOrder ?: Int.MAX_VALUE }, { it.displayOrder ?: Int.MAX_VALUE })
        )

    /** The header of the partner offers of [type], from the loyalty hub's partner offers section. */
    fun getPartnerPromoCarouselTitle(loyaltyHubData: AEMAppLoyaltyHubResponse?, type: PartnerPromoOfferType?): String? {
        val partnerOffers = loyaltyHubData?.partnerOffers ?: return null
        return if (type == PartnerPromoOfferType.FRESH_PASS) partnerOffers.freshPassTitle else partnerOffers.bestForYouTitle
    }

    /**
     * Whether the offers of [type] can't be claimed by this user: FreshPass members' offers seen by
     * a user without an active FreshPass subscription.
     */
    fun isFreshPassOfferNotClaimable(type: PartnerPromoOfferType?): Boolean =
        type == PartnerPromoOfferType.FRESH_PASS && !(FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser())

    /** The offer type named by a page argument (an entry name); "best for you" when unknown. */
    fun convertPartnerPageFlowTypeStringToEnum(value: String?): PartnerPromoOfferType =
        PartnerPromoOfferType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: PartnerPromoOfferType.B4U_DEFAULT

    /**
     * The FreshPass page's partner offers carousel (FreshPass members' offers of [promoList] under
     * the loyalty hub's header), or null when there is none to show.
     */
    fun getPartnerOffersCarouselItems(
        promoList: List<PartnerPromoCode>,
        loyaltyHubData: AEMAppLoyaltyHubResponse?,
        showAsFullCard: Boolean = false
    ): BaseUiModel? {
        val type = PartnerPromoOfferType.FRESH_PASS
        val offers = getPartnerPromoCarouselData(promoList, type).takeIf { it.isNotEmpty() } ?: return null
        return PartnerOffersCarouselUiModel(
            partnerOffers = offers,
            partnersCarouselHeader = getPartnerPromoCarouselTitle(loyaltyHubData, type),
            isNotClaimableOffer = isFreshPassOfferNotClaimable(type),
            showAsFullCard = showAsFullCard
        )
    }
}
