/*
 * Gathers the fixed analytics strings for the loyalty, deals, partner-offer and subscription
 * screens in one object, so callers share exact values instead of repeating literals. Many are
 * pipe-joined segments. Those holding %s are templates whose placeholder is filled before use, for
 * example with String.format. Because each is a const val, Kotlin copies the value into every call
 * site at compile time, so a changed value reaches only code that is rebuilt.
 */
package com.gg.uma.feature.loyaltyhub.deals.commons

object LoyaltyTrackingConstants {
    const val ALL = "all"
    const val EPISODIC_GAMES_WEB_VIEW = "episodic-games-web-view"
    const val EPISODIC_GAMES_TRACK_ACTION = "games-track-action"
    /**
     * Begins with the pipe separator, so it is shaped to follow another segment rather than stand
     * alone.
     */
    const val NEW_CLIPPED_DEALS_TOOLTIP_SCREEN_LOAD = "|link|take-me-there"
    const val CLIPPED_DEALS_VIEW_ALL = "clipped-deals|view-all"
    const val UMA_REWARDS_VISIT = "uma-rewards-visit"
    const val UMA_WEEKLY_AD = "uma-weekly-ad"
    const val UMA_WEEKLY_AD_TO_CART = "uma-weekly-ad-to-cart"
    const val ALL_DEALS_CHIPS_FILTER_SELECTION = "all_deals_chips_filter_selection"
    const val DEALS_SEARCH = "deals-search"
    /**
     * Puts a colon inside its first segment, unlike the pipe-only keys near it. Callers receive
     * the string exactly as written, so changing any separator changes the value they report.
     */
    const val DEALS_PROMOCODE_COPY = "cta:deals:promo|promocode-copy"
    const val DEALS_SCREEN = "deals-screen"
    /**
     * Template with one placeholder: formatting with "deals" gives
     * "cta:deals|linkclick|offer-details-and-eligible-items", and the next constant gives
     * "cta:deals|deals-carousel|view-all".
     */
    const val CTA_DEALS_WEEKLY_AD_COUPON_CLICK = "cta:%s|linkclick|offer-details-and-eligible-items"
    const val CTA_DEALS_WEEKLY_AD_COUPON_VIEW_ALL_CLICK = "cta:%s|deals-carousel|view-all"
    const val WEEKLY_AD_TO_MY_LIST = "weekly-ad|my_list"
    const val WEEKLY_AD_MY_LIST_REMOVE = "weekly-ad|remove_from_list"
    const val ADD_ITEM_TO_LIST_WEEKLY_AD = "weekly-ad|add_item_to_list"
    const val NON_SEARCH = "#non-search#"

    const val ADD_ITEM_TO_LIST = "add_item_to_list"

    const val REWARD_USE_POINTS_PAGE = "reward-use-points-page"

    /**
     * Each of these three takes one argument; for example, CTA_PARTNER_OFFER formatted with "x"
     * yields "partner-offers|x".
     */
    const val CTA_FP_PARTNER_OFFER = "fp-partner-offers|%s"
    const val CTA_PROMO_PARTNER_OFFER = "promo-partner-offers|%s"
    const val CTA_PARTNER_OFFER = "partner-offers|%s"
    /**
     * Ends with a colon, so it works as a prefix joined to a following value.
     */
    const val OFFER = "offr:"

    const val ELIGIBLE_ITEMS_ARROW_CLICK = "eligible_items_arrow_click"
    const val ELIGIBLE_ITEMS_ARROW_EXPAND = "arrow|expand"
    /**
     * The expand and collapse values differ only in their last segment, so the arrow direction is
     * the only varying part.
     */
    const val ELIGIBLE_ITEMS_ARROW_COLLAPSE = "arrow|collapse"

    /**
     * Shares the "cta:%s|" shape with the search-bar, scan and link templates further down, so one
     * screen argument gives them matching prefixes.
     */
    const val CTA_MAGNIFYING_SEARCH = "cta:%s|icon|magnifying-search"
    const val OFFER_DETAIL = "offer-detail"

    /**
     * Unlike the templates above, these two back-arrow values already name their screens and need
     * no formatting.
     */
    const val CTA_SEARCH_RESULT_BACK_ARROW = "cta:search-results:deals|button|back-arrow"
    const val CTA_SEARCH_LANDING_BACK_ARROW = "cta:search-landing|button|back-arrow"


    //region partner offers
    const val FP_PARTNERS = "fp-prtnrs"
    /**
     * FP_NO_PARTNERS pairs with FP_PARTNERS, and PARTNER_NOT_AVAILABLE pairs with
     * PARTNER_AVAILABLE; in each pair the values differ only by the "no-" prefix.
     */
    const val FP_NO_PARTNERS = "fp-no-prtnrs"
    const val PARTNER_AVAILABLE = "prtnrs"
    const val PARTNER_NOT_AVAILABLE = "no-prtnrs"
    const val PARTNER_OFFERS = "partner-offers"
    const val CTA_SEARCH_BAR_INPUT = "cta:%s|search-bar|input"
    const val CTA_BUTTON_SCAN = "cta:%s|button|scan"
    /**
     * Template: formatted with "deals", it becomes "cta:deals|link|view-all"; the next one becomes
     * "cta:deals|link|partner-offers".
     */
    const val TO_PARTNER_OFFERS_SCREEN_LOAD = "cta:%s|link|view-all"
    const val DEALS_LEARN_MORE_TO_PARTNER_OFFERS_SCREEN_LOAD = "cta:%s|link|partner-offers"
    const val PARTNER_OFFERS_IMPRESSION = "po"
    //endregion


    const val LOYALTY = "loyalty"

    //region reward
    const val REWARD_REDEEMED = "reward_redeemed"
    //endregion

    //region fresh pass

    // Fresh Pass events
    const val FP_GET_STARTED = "fp|get-started"
    /**
     * The trial and non-trial values share the "fp-pre-book-" stem and differ only in their
     * ending.
     */
    const val FP_PRE_BOOK_TRIAL = "fp-pre-book-trial"
    const val FP_PRE_BOOK_NON_TRIAL = "fp-pre-book-non-trial"


    //endregion

    // region fp checkout new plan chip view
    const val CHECKOUT_FP_PLANS_SCREEN = "checkout-fp-plans-screen"

    /**
     * From here the values mix short pipe-joined action keys with long hyphenated screen names.
     * Each one is a distinct string, so swapping one for another changes what gets reported.
     */
    const val FP_START_FREE_TRIAL = "fp|start-free-trial"
    const val FP_SUBSCRIBED_MEMBER_LANDING_PAGE = "fresh-pass-subscribed-member-landing-page"
    const val FP_UN_SUBSCRIBED_MEMBER_LANDING_PAGE = "fresh-pass-un-subscribed-member-landing-page"
    const val FP_SUBSCRIPTION_CANCEL_CONFIRMATION = "fresh-pass-subscription-cancel-confirmation"
    const val FP_SUBSCRIPTION_CHOOSE_PLAN = "fresh-pass-subscription-choose-plan"
    const val FP_SUBSCRIPTION_CONFIRMATION = "fresh-pass-subscription-confirmation"

    // Free to Paid flow events screens
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL =
        "fresh-pass-pre-book-subscription-choose-plan-annual"
    /**
     * The plan screens come in annual and monthly forms, and each form has a variant that adds
     * "-trial" to the base name.
     */
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL =
        "fresh-pass-pre-book-subscription-choose-plan-annual-trial"

    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY =
        "fresh-pass-pre-book-subscription-choose-plan-monthly"
    const val FP_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL =
        "fresh-pass-pre-book-subscription-choose-plan-monthly-trial"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY =
        "fresh-pass-pre-book-confirmation-plan-monthly"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL =
        "fresh-pass-pre-book-confirmation-plan-monthly-trial"

    const val FP_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL = "fresh-pass-pre-book-confirmation-plan-annual"
    const val FP_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL =
        "fresh-pass-pre-book-confirmation-plan-annual-trial"

    // Changed Plan Cycle
    const val FP_CHANGED_PLAN_CONFIRMATION_SUCCESS = "fresh-pass-changed-plan-confirmation-success"

    // Payment Screen Events
    const val FP_CONFIRM_CVV_PAYMENT = "fp-confirm-cvv-payment"
    /**
     * Both values start with "fp-payments|", as FP_PAYMENTS_VIEW below does, and differ only in
     * the action after the pipe.
     */
    const val FP_PAYMENTS_CONTINUE = "fp-payments|continue"
    const val FP_PAYMENTS_SUBSCRIBE_LATER = "fp-payments|subscribe-later"

    // Payment Screen Events - Manage Subscription CTA
    const val FP_MANAGE_YOUR_PLAN = "fp-manage-your-plan"

    // Payment Screen Events - Add Payment Method
    const val FP_CREDIT_DEBIT_CARD_PAYMENT_IMPRESSION = "fp-cc-dc"

    /**
     * Completes the "fp-payments|" group with "view", alongside "continue" and "subscribe-later"
     * above.
     */
    const val FP_PAYMENTS_VIEW = "fp-payments|view"
    //endregion
}
