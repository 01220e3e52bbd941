package com.dornerel.pharmacy.model

/**
 * The over-the-counter offer content page: its generic list's first item holds the offer as a
 * JSON object string (price, vaccine type, tests, texts of the dialog).
 */
data class OfferResponseData(
    val root: OfferRoot? = null
)

data class OfferRoot(
    val responsivegrid: OfferResponsiveGrid? = null
)

data class OfferResponsiveGrid(
    val abs_generic_list: OfferGenericList? = null
)

data class OfferGenericList(
    val container: OfferContainer? = null
)

data class OfferContainer(
    val item0: OfferItem? = null
)

data class OfferItem(
    val value: String? = null
)
