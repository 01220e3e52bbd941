package com.gg.uma.feature.marketplace.model

import java.io.Serializable

/**
 * Where a marketplace (third-party seller) product was found: the search it came from
 * ([productSearchParam]), the marketplace landing page, and whether its seller's details are still
 * to be fetched for its card.
 */
data class MkpCrossSellerSearchProduct(
    val isFromSearch: Boolean = false,
    val isMarketPlace: Boolean = false,
    val productSearchParam: String? = null,
    val shouldFetchSellerDetail: Boolean = false,
    val isMkpLandingPage: Boolean = false,
    /** Whether the card links to the seller's page ("sold by" link; the price takes the link colour). */
    val isSellerCtaLinkEnabled: Boolean = false
) : Serializable {
    /** Whether the product was found by a search across the marketplace sellers (search results, not a landing page). */
    fun isFromGlobalCrossSellerSearch(): Boolean = isFromSearch && isMarketPlace && !isMkpLandingPage
}
