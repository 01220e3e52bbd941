package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The carousel of partner offers (promos tab, member screens).
 * @property isNotClaimableOffer the user's plan does not let them claim these offers
 */
data class PartnerOffersCarouselUiModel(
    val partnerOffers: List<PartnerPromoCode> = emptyList(),
    val partnersCarouselHeader: String? = null,
    val isNotClaimableOffer: Boolean = false,
    /** Cards shown full width (the FreshPass page) rather than as a scrolling row. */
    val showAsFullCard: Boolean = false,
    override var uiType: Int = R.layout.viewholder_partner_promos_offer_carousel,
) : BaseUiModel
