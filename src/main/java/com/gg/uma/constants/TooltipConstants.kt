package com.gg.uma.constants

/** How long (ms) a screen waits in the in-store mode before it shows its tooltip. */
const val ISM_TOOLTIP_POPUP_DELAY = 1000L

/**
 * Which tooltips may still be shown in this app session. A screen shows a tooltip only while its
 * flag is true and clears the flag once the tooltip was shown, so it is not shown again until a
 * screen sets the flag back (the product list tooltips are re-armed when a search opens).
 */
object TooltipConstants {
    @JvmField var PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var PCP_PRODUCT_LIST_TOOLTIP_FOR_SEARCH_SCREEN = true
    @JvmField var PDP_SCREEN_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_SNS_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE = true
    @JvmField var PDP_SCREEN_WAY_FINDER_TOOLTIP_ACTIVE = true
    @JvmField var DEALS_SCREEN_TOOLTIP_ACTIVE = true
    @JvmField var ADD_ITEM_PLUS_ICON_TOOLTIP_ACTIVE = true
    @JvmField var VIEW_MAP_ISM_TOOLTIP_ACTIVE = true
}
