package com.gg.uma.util

/**
 * Which partner offers a partner-offers page lists: the FreshPass members' offers, or the
 * "best for you" offers for members without FreshPass (B4U_DEFAULT) or with it (B4U_FRESH_PASS).
 * The entry names are the values passed as PARTNER_PROMO_OFFER_TYPE.
 */
enum class PartnerPromoOfferType {
    FRESH_PASS,
    B4U_DEFAULT,
    B4U_FRESH_PASS
}
