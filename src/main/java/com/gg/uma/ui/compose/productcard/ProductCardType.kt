package com.gg.uma.ui.compose.productcard

/**
 * The [ProductCardType] enum represents the types of product cards that can be displayed.
 * It is used to determine the layout and content of the product card.
 *
 * @property HPC Horizontal tile with 60/40 width distribution
 * @property CPC Category product card
 * @property VPC Vertical product card
 * @property MULTIPLE_CAROUSEL_LIST Multi products in each page of horizontal pager
 * @property NON_SCROLLABLE_GRID prefetched multiple set of products in the grid
 */
enum class ProductCardType {
    HPC,
    CPC,
    VPC,
    MULTIPLE_CAROUSEL_LIST,
    NON_SCROLLABLE_GRID,
    /**
     * SVPC has no entry in the KDoc above. New values added before it shift its ordinal, which
     * matters if ordinals are stored or compared.
     */
    SVPC
}
