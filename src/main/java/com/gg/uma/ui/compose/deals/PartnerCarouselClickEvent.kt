package com.gg.uma.ui.compose.deals

/**
 * What the user tapped on a partner-offers carousel or page: "view all", a card or its content,
 * a card's call-to-action, the empty state's "view deals" button, or back.
 */
enum class PartnerCarouselClickEvent {
    VIEW_ALL,
    CARD_CLICK,
    ITEM_CONTENT,
    CTA_CLICK,
    EMPTY_STATE_VIEW_DEALS_BUTTON,
    ON_BACK_BUTTON
}
