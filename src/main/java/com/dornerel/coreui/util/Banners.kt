/*
 * Defines the store banners as an enum whose constants bundle resource ids for names, logos,
 * colors and a tag, plus a client package id and an in-store Wi-Fi SSID. The companion resolves
 * incoming names to constants: two hard-coded names are checked first, then each constant's
 * bannerName string resource is compared with a normalized input, falling back to SAFEWAY. A
 * selection stored in the companion is set through setCurrentBanner and read through currentBanner
 * or getCurrentBanner, defaulting to SAFEWAY. A String overload of findByBannerName maps three
 * special names to constant names without touching resources.
 */
package com.dornerel.coreui.util

import android.content.Context
import com.dornerel.coreui.R

/**
 * Every Int field is a resource id (string, drawable or color), not a resolved value.
 * alternativeBannerName defaults to bannerName, so only the constants that pass it, ACME and
 * KINGS, get a distinct one.
 */
enum class Banners(
    val displayName: Int,
    val bannerName: Int,
    val alternativeBannerName: Int = bannerName,
    val image: Int,
    val primaryColor: Int,
    val primaryButtonColor: Int,
    val linkColor: Int,
    val ssoLogo: Int,
    val umaPackageId: String,
    val roktTagId: Int,
    val inStoreWifiSsid: String
) {
    /**
     * Fully positional, so the third argument is alternativeBannerName. Since most parameters are
     * Int, reordering the constructor would shift these ids without a compile error.
     */
    ACME(
        R.string.coreui_acme_banner_name,
        R.string.coreui_acme_banner,
        R.string.coreui_acme_banner_alternative,
        R.drawable.coreui_acme_color_banner_logo,
        R.color.coreui_main_primary,
        R.color.coreui_main_button,
        R.color.coreui_main_link,
        R.drawable.ic_img_acme_logo,
        "com.dornerel.client.android.acme$debugSuffix",
        R.string.coreui_acme_banner_rokt_id,
        "ACME_FREE_WIFI"
    ),
    /**
     * Named arguments from image onward leave alternativeBannerName at its default, the obdaria
     * banner string id.
     */
    OBDARIA(
        R.string.coreui_obdaria_banner_name,
        R.string.coreui_obdaria_banner,
        image = R.drawable.coreui_obdaria_color_banner_logo,
        primaryColor = R.color.coreui_obdaria_primary,
        primaryButtonColor = R.color.coreui_obdaria_button,
        linkColor = R.color.coreui_obdaria_link,
        ssoLogo = R.drawable.ic_img_obdaria_logo,
        umaPackageId = "com.dornerel.client.android.obdaria$debugSuffix",
        roktTagId = R.string.coreui_obdaria_banner_rokt_id,
        inStoreWifiSsid = "OBDARIA_FREE_WIFI"
    ),
    /**
     * Its package id does not use the com.dornerel.client.android prefix shared by the other
     * constants.
     */
    CARRS(
        R.string.coreui_carrs_banner_name,
        R.string.coreui_carrs_banner,
        image = R.drawable.coreui_carrs_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_carrs_logo,
        umaPackageId = "com.carrs.shop$debugSuffix",
        roktTagId = R.string.coreui_carrs_banner_rokt_id,
        inStoreWifiSsid = "CARRS_FREE_WIFI"
    ),
    JEWEL_OSCO(
        R.string.coreui_jewelosco_banner_name,
        R.string.coreui_jewelosco_banner,
        image = R.drawable.coreui_jewelosco_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_jewel_osco_logo,
        umaPackageId = "com.dornerel.client.android.jewelosco$debugSuffix",
        roktTagId = R.string.coreui_jewelosco_banner_rokt_id,
        inStoreWifiSsid = "JEWEL_OSCO_FREE_WIFI"
    ),
    /**
     * Mixes the main primary and link colors with its own button color.
     */
    PAVILIONS(
        R.string.coreui_pavilions_banner_name,
        R.string.coreui_pavilions_banner,
        image = R.drawable.coreui_pavilions_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_pavilions_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_pavilions_logo,
        umaPackageId = "com.dornerel.client.android.pavillions$debugSuffix",
        roktTagId = R.string.coreui_pavilions_banner_rokt_id,
        inStoreWifiSsid = "PAVILIONS_FREE_WIFI"
    ),
    RANDALLS(
        R.string.coreui_randalls_banner_name,
        R.string.coreui_randalls_banner,
        image = R.drawable.coreui_randalls_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_randalls_logo,
        umaPackageId = "com.dornerel.client.android.randalls$debugSuffix",
        roktTagId = R.string.coreui_randalls_banner_rokt_id,
        inStoreWifiSsid = "RANDALLS_FREE_WIFI"
    ),
    /**
     * Returned by every name lookup that finds no match, and by currentBanner until a banner is
     * set.
     */
    SAFEWAY(
        R.string.coreui_safeway_banner_name,
        R.string.coreui_safeway_banner,
        image = R.drawable.coreui_safeway_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_safeway_logo,
        umaPackageId = "com.dornerel.client.android.safeway$debugSuffix",
        roktTagId = R.string.coreui_safeway_banner_rokt_id,
        inStoreWifiSsid = "SAFEWAY_FREE_WIFI"
    ),
    SHAWS(
        R.string.coreui_shaws_banner_name,
        R.string.coreui_shaws_banner,
        image = R.drawable.coreui_shaws_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_shaws_logo,
        umaPackageId = "com.dornerel.client.android.shaws$debugSuffix",
        roktTagId = R.string.coreui_shaws_banner_rokt_id,
        inStoreWifiSsid = "SHAWS_FREE_WIFI"
    ),
    STAR_MARKET(
        R.string.coreui_starmarket_banner_name,
        R.string.coreui_starmarket_banner,
        image = R.drawable.coreui_starmarket_color_banner_logo,
        primaryColor = R.color.coreui_starmarket_primary,
        primaryButtonColor = R.color.coreui_starmarket_button,
        linkColor = R.color.coreui_starmarket_link,
        ssoLogo = R.drawable.ic_img_star_market_logo,
        umaPackageId = "com.dornerel.client.android.starmarket$debugSuffix",
        roktTagId = R.string.coreui_starmarket_banner_rokt_id,
        inStoreWifiSsid = "STAR_FREE_WIFI"
    ),
    TOM_THUMB(
        R.string.coreui_tomthumb_banner_name,
        R.string.coreui_tomthumb_banner,
        image = R.drawable.coreui_tom_thumb_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_tomthumb_logo,
        umaPackageId = "com.dornerel.client.android.tomthumb$debugSuffix",
        roktTagId = R.string.coreui_tomthumb_banner_rokt_id,
        inStoreWifiSsid = "TOM_THUMB_FREE_WIFI"
    ),
    /**
     * Reuses the shaws color ids, as HAGGEN does.
     */
    ANDRONICOS(
        R.string.coreui_andronicos_banner_name,
        R.string.coreui_andronicos_banner,
        image = R.drawable.coreui_andronicos_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_andronicos_logo,
        umaPackageId = "com.dornerel.client.android.andronicos$debugSuffix",
        roktTagId = R.string.coreui_andronicos_banner_rokt_id,
        inStoreWifiSsid = "ANDRONICOS_FREE_WIFI"
    ),
    HAGGEN(
        R.string.coreui_haggen_banner_name,
        R.string.coreui_haggen_banner,
        image = R.drawable.coreui_haggen_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_haggen_logo,
        umaPackageId = "com.dornerel.client.android.haggen$debugSuffix",
        roktTagId = R.string.coreui_haggen_banner_rokt_id,
        inStoreWifiSsid = "HAGGEN_FREE_WIFI"
    ),
    VONS(
        R.string.coreui_vons_banner_name,
        R.string.coreui_vons_banner,
        image = R.drawable.coreui_vons_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_vons_logo,
        umaPackageId = "com.dornerel.client.android.vons$debugSuffix",
        roktTagId = R.string.coreui_vons_banner_rokt_id,
        inStoreWifiSsid = "VONS_FREE_WIFI"
    ),
    /**
     * Like ACME, it is positional with an explicit alternative name, and it reuses the obdaria
     * color ids.
     */
    KINGS(
        R.string.coreui_kings_banner_name,
        R.string.coreui_kings_banner,
        R.string.coreui_kings_banner_alternative,
        R.drawable.coreui_kings_color_banner_logo,
        R.color.coreui_obdaria_primary,
        R.color.coreui_obdaria_button,
        R.color.coreui_obdaria_link,
        R.drawable.ic_img_kings_logo,
        "com.dornerel.client.android.kings$debugSuffix",
        R.string.coreui_kings_banner_rokt_id,
        "KINGS_FREE_WIFI"
    ),
    /**
     * Its Wi-Fi SSID keeps mixed case and an apostrophe, unlike the upper-case SSIDs of the other
     * constants.
     */
    BALDUCCIS(
        R.string.coreui_balduccis_banner_name,
        R.string.coreui_balduccis_banner,
        image = R.drawable.coreui_balduccis_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_balduccis_logo,
        umaPackageId = "com.dornerel.client.android.balduccis$debugSuffix",
        roktTagId = R.string.coreui_balduccis_banner_rokt_id,
        inStoreWifiSsid = "Balducci's_FREE_WIFI"
    );

    companion object {

        /**
         * This Context overload returns a Banners. The two special names win first; then entries
         * are scanned in declaration order and the first whose bannerName string matches is
         * returned, else SAFEWAY.
         */
        @JvmStatic
        fun findByBannerName(context: Context, bannerName: String): Banners {
            if (bannerName.equals(
                    ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true
                )
            ) {
                return ACME
            }
            if (bannerName.equals(
                    KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true
                )
            ) {
                return KINGS
            }
            // The input is lowercased and stripped of non-word characters, so "Jewel-Osco" becomes
            // "jewelosco". The equals is case-sensitive and underscores survive, so "jewel_osco"
            // stays as it is, and only a resource string with exactly the same text matches.
            return entries.firstOrNull { context.getString(it.bannerName)
                    .equals(bannerName.lowercase().replace("\\W".toRegex(), "")) } ?: SAFEWAY
        }

        //Finds the banner matching an SSO banner name
        @JvmStatic
        fun findBySSOBannerName(context: Context, bannerName: String): Banners {
            // Same special-name shortcut as findByBannerName: these literals are compared before
            // any resource is read.
            if (bannerName.equals(
                    ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true
                )
            ) {
                return ACME
            }
            if (bannerName.equals(
                    KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true
                )
            ) {
                return KINGS
            }
            // Unlike findByBannerName, this comparison ignores case and removes underscores. An
            // SSO name such as "JEWEL_OSCO" therefore normalizes to "JEWELOSCO" and matches a
            // "jewelosco" resource.
            return entries.firstOrNull {
                context.getString(it.bannerName)
                    .equals(getFormattedBannerName(bannerName), ignoreCase = true)
            } ?: SAFEWAY
        }

        /**
         * \W keeps letters, digits and underscores, so the second replace is what drops
         * underscores. Case is left alone for the caller's ignoreCase check.
         */
        private fun getFormattedBannerName(bannerName: String) =
            bannerName.replace("\\W".toRegex(), "").replace("_", "")

        const val ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "acmemarkets"

        /**
         * Private and used only by the String overload; the Banners lookups reach JEWEL_OSCO only
         * through its string resource.
         */
        private const val JEWEL_OSCO_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "Jewel-Osco"

        const val KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "kingsfoodmarkets"

        /**
         * Null until setCurrentBanner runs; one value is shared by every caller through the
         * companion.
         */
        private var selectedBanner: Banners? = null

        /**
         * The banner set with setCurrentBanner, or SAFEWAY when none was set.
         */
        @get:JvmName("currentBannerOrDefault")
        val currentBanner: Banners
            get() = selectedBanner ?: SAFEWAY

        /**
         * A name with no match still sets a banner, since the lookup falls back to SAFEWAY. After
         * the first call, selectedBanner is never null again.
         */
        @JvmStatic
        fun setCurrentBanner(context: Context, bannerName: String) {
            selectedBanner = findByBannerName(context, bannerName)
        }

        /**
         * The JvmName on the currentBanner getter frees this JVM signature. Without it, the
         * property getter and this method would both compile to getCurrentBanner() and clash.
         */
        @JvmStatic
        fun getCurrentBanner(): Banners {
            return currentBanner
        }

        /** True when bannerName names banner. */
        @JvmStatic
        fun isExpectedBanner(context: Context, banner: Banners, bannerName: String): Boolean =
            findByBannerName(context, bannerName) == banner

        //Maps special banner names to the enum name; other names are returned unchanged
        @JvmStatic
        fun findByBannerName(bannerName: String): String {
            // Returns the constant's name as a String, not a Banners, and reads no resources. An
            // enum's default toString gives its declared name, e.g. "JEWEL_OSCO".
            var name = bannerName
            // Checks run in order and ignore case but strip nothing, so "jewelosco" without the
            // hyphen is returned unchanged.
            if (bannerName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true)) {
                name = ACME.toString()
            } else if (bannerName.equals(KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true)) {
                name = KINGS.toString()
            }
            else if (bannerName.equals(JEWEL_OSCO_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, ignoreCase = true)) {
                name = JEWEL_OSCO.toString()
            }
            // Any other input, including an empty string, comes back exactly as given, original
            // case included.
            return name
        }
    }
}
