/*
 * Holds string constants the app matches against offer, program and event fields, plus a few raw
 * codes. Because they are const val, the compiler inlines them into callers, so changing one only
 * takes effect in code that is recompiled.
 */
package com.gg.uma.api.util

object ApiConstants {
    const val FRESH_PASS_OFFERS = "FreshPass Offers"
    const val ASSOCIATE_OFFERS = "Associate Offers"
    const val CONTINUITY = "Continuity"
    const val DEPARTMENT = "Department"
    const val WEEKLY_OFFER = "Weekly Ad Coupons"
    /**
     * Compared case-sensitively. "U" also appears as OFFER_USAGE_TYPE_UNLIMITED, so what "U" means
     * depends on which field it is checked against.
     */
    const val OFFER_CLIPPED = "C"
    const val OFFER_UN_CLIPPED = "U"
    const val SHOW_BUY_AGAIN = "B"
    const val OFFER_TYPE_TR = "TR"
    /**
     * Lowercase "u" is distinct from the uppercase "U" constants under ==.
     */
    const val OFFER_USAGE_U = "u"
    const val OFFER_USAGE_TYPE_UNLIMITED = "U"
    const val OFFER_USAGE_TYPE_ONE_TIME = "O"
    const val ONE = "1"
    const val OFFER_PGM = "offerPgm"
    const val BUYX_GETY = "BUYX_GETY"
    const val PERSONALIZED_DEAL = "PD"
    const val NEW_USER = "5001"
    const val ASSOCIATE_USER = "E"
    /**
     * "%3F" is the percent-encoded form of "?", kept in encoded form.
     */
    const val QUOTIENT_METADATA = "%3F"
    const val EVENT_FORYOU_BIRTHDAY_TREAT = "Birthday Treat"
    const val EVENT_FORYOU_STARBUCKS = "Starbucks Cafe Offers"
    const val EVENT_FP_CREDITS = "FreshPass Credit"
    const val EVENT_FP_DEALS = "FreshPass Deals"
    const val EVENT_FP_PERKS = "FreshPass Perks"
    const val EVENT_YEAR_END_REVIEW = "Year End Review"
    const val PROGRAM_SUB_TYPE_EMPLOYEE_WORKIVERSARY = "EMPLOYEE WORKIVERSARY"
    const val PROGRAM_SUB_TYPE_IA_OCCASION = "IA OCCASION"
    const val IA_FRESHPASS = "IA FreshPass"
    const val EXCLUSIVE_BRANDS_EVENTS = "Exclusive Brands"

}
