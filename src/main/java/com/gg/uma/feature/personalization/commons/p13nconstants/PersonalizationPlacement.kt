/*
 * Lists the placement names, each holding its string in value. The strings do not follow the
 * constant names' casing, e.g. UMA_BIA_CART holds "umabiaCart" and BIA holds "bia", so value, not
 * name, gives that string.
 */
package com.gg.uma.feature.personalization.commons.p13nconstants

enum class PersonalizationPlacement(val value: String) {
    UMA_BIA_SPA_CAROUSEL("umaBiaSPACarousel"),
    UMA_EDIT_ORDER("umaEditOrder"),
    CART("cart"),
    BIA("bia"),
    UMA_BIA("umabia"),
    UMA_QUICK_ADD("umaquickadd"),
    UMA_SPLASH("umaSplash"),
    UMA_BIA_CART("umabiaCart"),
    UMA_QUICK_ADD_CART("umaQuickAddCart"),
    UMA_QUICK_ADD_OMNI_CART("umaQuickAddOmniCart"),
    UMA_QUICK_ADD_SHORTCUTS("umaQuickAddShortcuts"),
    UMA_QUICK_LIST_STARTER("umaQuickListStarter"),
    UMA_LIST_SUGGESTIONS("umaListSuggestions"),
    UMA_WEEKLY_AD_DEALS_GRID("umaWeeklyAdDealsGrid"),
}
