package com.dornerel.mcommerce.android.util

import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

/**
 * The store banner the program runs for (Banners.currentBanner) and the app's strings: its name,
 * the base URL of its content, and how banner names from the server compare with it.
 */
class BannerUtils {

    companion object {

        private val context get() = Settings.GetSingltone().appContext

        @JvmStatic
        fun getString(resId: Int): String = context.getString(resId)

        @JvmStatic
        fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

        @JvmStatic
        fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
            context.resources.getQuantityString(resId, quantity, *formatArgs)

        /** The banner's name as the services use it (e.g. in "banner" fields). */
        @get:JvmName("bannerNameValue")
        val bannerName: String
            get() = context.getString(Banners.currentBanner.bannerName)

        @JvmStatic
        fun getBannerName(): String = bannerName

        /** [banner] (a name from the server, e.g. "jewelosco") as the app writes it, e.g. "Jewel-Osco". */
        @JvmStatic
        fun getBannerInProperFormat(banner: String?): String =
            banner?.takeIf { it.isNotBlank() }?.let { context.getString(Banners.findByBannerName(context, it).displayName) }.orEmpty()

        /** Base URL of the banner's content (images) on the current server environment. */
        @get:JvmName("bannerUrlForEnvValue")
        val bannerUrlForEnv: String
            get() = Settings.getBannerHostURL()

        @JvmStatic
        fun getBannerUrlForEnv(): String = bannerUrlForEnv

        /** Whether [banner] (a name from the server, any case) is the banner the program runs for. */
        @JvmStatic
        fun isSameBanner(banner: String?): Boolean {
            if (banner.isNullOrBlank()) return false
            val current = Banners.currentBanner
            val normalized = banner.lowercase().replace("\\W".toRegex(), "")
            return banner.equals(context.getString(current.displayName), true) ||
                normalized == context.getString(current.bannerName).lowercase() ||
                Banners.findByBannerName(banner).equals(current.name, true)
        }

        /** The app's own name of the banner the server named; null when none was named. */
        @JvmStatic
        fun findBanner(banner: String?): String? =
            banner?.takeIf { it.isNotBlank() }?.let { context.getString(Banners.findByBannerName(context, it).bannerName) }

        /** Logo (drawable) of the named banner. */
        @JvmStatic
        fun getBannerImage(banner: String): Int = Banners.findByBannerName(context, banner).image

        /**
         * Whether the customer's postal codes (from the profile) belong to the banner the program
         * runs for: true when none is listed or a store of one is of this banner.
         */
        @JvmStatic
        fun validatePostalCodeStoreBanner(postalCodes: List<ProfileResponse.PostalCode>?): Boolean =
            postalCodes.isNullOrEmpty() || postalCodes.any { code -> code.stores.orEmpty().any { isSameBanner(it.banner) } }

        /** String resource naming the banner as seller ("sold by") in search results. */
        @JvmStatic
        fun getSearchSoldByName(banner: Banners): Int = banner.displayName
    }
}
