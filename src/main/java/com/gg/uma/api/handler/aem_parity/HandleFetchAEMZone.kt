package com.gg.uma.api.handler.aem_parity

/**
 * Holds the AEM screens whose zones the app fetches. Each screen's name is the key under which its
 * active-zone configuration is stored and requested.
 */
class HandleFetchAEMZone {

    /**
     * The screens that have AEM zones. Kotlin callers read the name both as the property
     * [screenName] and through [getScreenName]; both return the same value.
     */
    enum class ScreenName(private val value: String) {
        HOME("home"),
        DEALS("deals"),
        SHOP("shop"),
        AISLES("aisles"),
        L2_ZONE("l2"),
        LANDING_PAGE("landing-page"),
        DFTA("dfta"),
        ISM("ism"),
        WEEKLY_ADS("weekly-ads"),
        MKP_MAIN_LANDING("mkp-main-landing"),
        MTO_LANDING_PAGE("mto-landing-page"),
        WINE_LANDING_PAGE("wine-landing-page");

        val screenName: String
            @JvmName("screenNameValue") get() = value

        fun getScreenName(): String = value
    }
}
