package com.obdaria.listservices

/** Values the list service uses in its list items. */
object Constants {

    /**
     * The kind of deal a list entry holds, as the list service writes it in the item's type:
     * a weekly-ad special ("WS") or a grocery reward ("GR").
     */
    enum class OfferType(val stringValue: String) {
        WEEKLY_SPECIALS("WS"),
        GROCERY_REWARDS("GR")
    }
}
