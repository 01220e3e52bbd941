package com.gg.uma.ui.compose.uimodel

/** The link tapped on a deal card. */
enum class ClickableLinkType {
    OFFER_DETAILS,
    OFFER_DETAILS_LINK,
    ELIGIBLE_ITEMS,
    VIEW_ALL_ELIGIBLE_ITEMS,
    BEHAVIORAL_OFFER_NAVIGATION,
    BEHAVIORAL_OFFER_REWARDS,
    BEHAVIORAL_OFFER_ACCOUNT,
    BEHAVIORAL_OFFER_CART
}
