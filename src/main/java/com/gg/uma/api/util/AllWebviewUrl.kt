/*
 * Builds the web addresses the app opens in web views, picking a host from the build type in
 * UMABuildConfig.BUILD. Most getters map QA1, QA2 and QA3 to their own host and send every other
 * build type, PROD included, to the production host; ecommunityUrl and getDeleteAccountLink single
 * out PROD instead. A few getters also use runtime state: the store ID and fulfillment channel, a
 * feature flag for the student discount path, and string resources for account deletion. Nothing
 * is cached, so each call reflects the build and preferences at that moment. Members marked
 * @JvmStatic can be called from Java without going through INSTANCE.
 */
package com.gg.uma.api.util

import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.constants.UMABuildTypes
import com.gg.uma.constants.UMABuildTypes.PROD
import com.gg.uma.constants.UMABuildTypes.QA1
import com.gg.uma.constants.UMABuildTypes.QA2
import com.gg.uma.constants.UMABuildTypes.QA3
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

object AllWebviewUrl {

    @JvmStatic
    fun getRewardInfoURL(): String {
        // The empty start value never reaches the caller, because the when's else branch assigns
        // in every case; the same holds for the other getters written this way.
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        // Any build type other than QA1–QA3 falls into else, so a new build type gets the
        // production page unless a branch is added for it.
        when (buildType) {
            QA1 -> environment = "https://www-qa1.examplemart.example/program-details-mobile-app.html"
            QA2 -> environment = "https://www-qa2.examplemart.example/program-details-mobile-app.html"
            QA3 -> environment = "https://www-qa3.examplemart.example/program-details-mobile-app.html"
            else -> environment = "https://www.examplemart.example/program-details-mobile-app.html"
        }
        return environment
    }

    @JvmStatic
    fun getFaqURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://www-qa1.examplemart.example/faq/justforu-mobile-app.html"
            QA2 -> environment = "https://www-qa2.examplemart.example/faq/justforu-mobile-app.html"
            QA3 -> environment = "https://www-qa3.examplemart.example/faq/justforu-mobile-app.html"
            else -> environment = "https://www.examplemart.example/faq/justforu-mobile-app.html"
        }
        return environment
    }

    @JvmStatic
    val ecommunityUrl: String
        get() {
            // Only PROD gets the production site; every other build type, the QA ones included,
            // gets the staging site.
            var environment = ""
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            val buildType: UMABuildTypes = UMABuildConfig.BUILD
            when (buildType) {
                // The production value ends in "/" and the staging one doesn't, so callers that
                // append paths see a different join in each build.
                PROD -> environment = "https://recipes-hub.example/"
                else -> environment =
                    "https://stage.recipes-hub.example"
            }
            return environment
        }

    @JvmStatic
    fun getFlavorAdventureURL(): String {
        var environment = ""
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // Normalises the fulfillment name so spelling variants match, e.g. "Pick-Up" becomes
        // "pickup" and is then renamed "dug"; any other value goes into the query lowercased, with
        // its hyphens removed.
        var channel = Utils.getFulfillment().lowercase().replace("-", "")
        if (channel == "pickup") {
            channel = "dug"
        }
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            // The store ID and channel are interpolated without URL encoding, so the query is only
            // well formed when neither holds reserved characters such as "&" or "=".
            QA1 -> environment =
                "https://flavoradventure-qa1.examplemart.example/oauth?mobile=android&storeID=${userPreferences.storeId}&banner=examplemart&channel=$channel"
            QA2 -> environment =
                "https://flavoradventure-qa2.examplemart.example/oauth?mobile=android&storeID=${userPreferences.storeId}&banner=examplemart&channel=$channel"
            QA3 -> environment =
                "https://flavoradventure-qa3.examplemart.example/oauth?mobile=android&storeID=${userPreferences.storeId}&banner=examplemart&channel=$channel"
            else -> environment =
                "https://flavoradventure.examplemart.example/oauth?mobile=android&storeID=${userPreferences.storeId}&banner=examplemart&channel=$channel"
        }
        return environment
    }

    @JvmStatic
    fun getScheduleAndSaveURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment =
                "https://www-qa1.examplemart.example/schedule-and-save/manage/mobile/view?mobile=android"
            QA2 -> environment =
                "https://www-qa2.examplemart.example/schedule-and-save/manage/mobile/view?mobile=android"
            QA3 -> environment =
                "https://www-qa3.examplemart.example/schedule-and-save/manage/mobile/view?mobile=android"
            else -> environment =
                "https://www.examplemart.example/schedule-and-save/manage/mobile/view?mobile=android"
        }
        return environment
    }

    @JvmStatic
    fun getFPSnapURL(): String {
        // Declared without an initial value; this compiles because the exhaustive when assigns it
        // on every path before the return.
        var environment: String
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment =
                "https://www-qa1.examplemart.example/freshpass/manage/govassist/mobile"
            QA2 -> environment =
                "https://www-qa2.examplemart.example/freshpass/manage/govassist/mobile"
            QA3 -> environment =
                "https://www-qa3.examplemart.example/freshpass/manage/govassist/mobile"
            else -> environment =
                "https://www.examplemart.example/freshpass/manage/govassist/mobile"
        }
        return environment
    }


    /**
     * Returns the segment that goes between a host label and the domain, matching the hosts used
     * here: "flavoradventure" + "-qa1." gives "flavoradventure-qa1.", while production gives
     * "flavoradventure.".
     */
    fun getEnvPrefix(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "-qa1."
            QA2 -> environment = "-qa2."
            QA3 -> environment = "-qa3."
            else -> environment = "."
        }
        return environment
    }

    /**
     * The "#/faq" part is a URL fragment. It isn't sent to the server; the page's own script reads
     * it to pick the view. getGamesOfficialRules relies on the same mechanism with "#/rules".
     */
    fun getGamesFAQ(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://flavoradventure-qa1.examplemart.example/#/faq"
            QA2 -> environment = "https://flavoradventure-qa2.examplemart.example/#/faq"
            QA3 -> environment = "https://flavoradventure-qa3.examplemart.example/#/faq"
            else -> environment = "https://flavoradventure.examplemart.example/#/faq"
        }
        return environment
    }

    fun getGamesOfficialRules(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://flavoradventure-qa1.examplemart.example/#/rules"
            QA2 -> environment = "https://flavoradventure-qa2.examplemart.example/#/rules"
            QA3 -> environment = "https://flavoradventure-qa3.examplemart.example/#/rules"
            else -> environment = "https://flavoradventure.examplemart.example/#/rules"
        }
        return environment
    }

    /**
     * Literal, case-sensitive replacement of every "{banner}"; a URL without the placeholder is
     * returned unchanged, and "{Banner}" is not replaced.
     */
    fun getGamesOfficialRulesOrFAQ(url: String): String =
        url.replace(oldValue = "{banner}", newValue = "examplemart", ignoreCase = false)

    /**
     * Uses the www host family, not the flavoradventure hosts used by the other game getters.
     */
    fun getFlavorAdventureGamePostWebURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://www-qa1.examplemart.example/flavoradventure/start.html"
            QA2 -> environment = "https://www-qa2.examplemart.example/flavoradventure/start.html"
            QA3 -> environment = "https://www-qa3.examplemart.example/flavoradventure/start.html"
            else -> environment = "https://www.examplemart.example/flavoradventure/start.html"
        }
        return environment
    }

    @JvmStatic
    fun getFPFaqURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment =
                "https://www-qa1.examplemart.example/mobile/delivery-subscription-faq.html"
            QA2 -> environment =
                "https://www-qa2.examplemart.example/mobile/delivery-subscription-faq.html"
            QA3 -> environment =
                "https://www-qa3.examplemart.example/mobile/delivery-subscription-faq.html"
            else -> environment =
                "https://www.examplemart.example/mobile/delivery-subscription-faq.html"
        }
        return environment
    }

    /**
     * Same host selection as getFPFaqURL; only the page path differs.
     */
    @JvmStatic
    fun getFPTermsConditionsURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment =
                "https://www-qa1.examplemart.example/mobile/delivery-subscription-tc.html"
            QA2 -> environment =
                "https://www-qa2.examplemart.example/mobile/delivery-subscription-tc.html"
            QA3 -> environment =
                "https://www-qa3.examplemart.example/mobile/delivery-subscription-tc.html"
            else -> environment =
                "https://www.examplemart.example/mobile/delivery-subscription-tc.html"
        }
        return environment
    }

    @JvmStatic
    fun getReferralFaqUrl(): String {
        // A val may be assigned once on each branch, and the else branch guarantees it is set
        // before it is returned.
        val url: String
        when (UMABuildConfig.BUILD) {
            QA1 -> url =
                "https://www-qa1.examplemart.example/mobile/referral-program/faq.html"

            QA2 -> url =
                "https://www-qa2.examplemart.example/mobile/referral-program/faq.html"

            QA3 -> url =
                "https://www-qa3.examplemart.example/mobile/referral-program/faq.html"

            else -> url = "https://www.examplemart.example/mobile/referral-program/faq.html"
        }
        return url
    }

    @JvmStatic
    fun getReferralTermsAndConditionUrl(): String {
        val url: String
        when (UMABuildConfig.BUILD) {
            QA1 -> url =
                "https://www-qa1.examplemart.example/mobile/referral-program/terms-conditions.html"

            QA2 -> url =
                "https://www-qa2.examplemart.example/mobile/referral-program/terms-conditions.html"

            QA3 -> url =
                "https://www-qa3.examplemart.example/mobile/referral-program/terms-conditions.html"

            else -> url = "https://www.examplemart.example/mobile/referral-program/terms-conditions.html"
        }
        return url
    }

    /**
     * The base comes from AllURLs for the current build; the path begins with "/", so it is
     * concatenated without inserting a separator.
     */
    @JvmStatic
    fun getHowForUWorksURL(): String =
        "${AllURLs.getAkamaiBaseURL(UMABuildConfig.BUILD)}/mobile/how-for-u-works.html"

    @JvmStatic
    fun getHowForUWorksTnCURL(): String =
        "${AllURLs.getAkamaiBaseURL(UMABuildConfig.BUILD)}/mobile/banner-for-u-terms-and-conditions.html"

    /**
     * The query value ends with a literal "/", which is sent as part of the inquiry parameter.
     */
    fun getContactUsFormURL(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment =
                "https://www-qa1.examplemart.example/inquiry/contact-us.html?inquiry=delivery-pickup/"
            QA2 -> environment =
                "https://www-qa2.examplemart.example/inquiry/contact-us.html?inquiry=delivery-pickup/"
            QA3 -> environment =
                "https://www-qa3.examplemart.example/inquiry/contact-us.html?inquiry=delivery-pickup/"
            else -> environment =
                "https://www.examplemart.example/inquiry/contact-us.html?inquiry=delivery-pickup/"
        }
        return environment
    }

    fun getPetMobileWeb(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://www-qa1.examplemart.example/pet-program.html"
            QA2 -> environment = "https://www-qa2.examplemart.example/pet-program.html"
            QA3 -> environment = "https://www-qa3.examplemart.example/pet-program.html"
            else -> environment = "https://www.examplemart.example/pet-program.html"
        }
        return environment
    }

    /**
     * Returns the bare origin with no trailing slash, so callers must supply paths that begin with
     * "/".
     */
    fun getWineBaseUrlForWebView(): String {
        var environment = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> environment = "https://www-qa1.examplemart.example"
            QA2 -> environment = "https://www-qa2.examplemart.example"
            QA3 -> environment = "https://www-qa3.examplemart.example"
            else -> environment = "https://www.examplemart.example"
        }
        return environment
    }

    fun getStudentDiscountLink(): String {
        var studentDiscountUrl = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            QA1 -> studentDiscountUrl = "https://www-qa1.examplemart.example/customer-account/$sheerIdUrlSuffix?mobile=android"
            QA2 -> studentDiscountUrl = "https://www-qa2.examplemart.example/customer-account/$sheerIdUrlSuffix?mobile=android"
            QA3 -> studentDiscountUrl = "https://www-qa3.examplemart.example/customer-account/$sheerIdUrlSuffix?mobile=android"
            else -> studentDiscountUrl = "https://www.examplemart.example/customer-account/$sheerIdUrlSuffix?mobile=android"
        }
        return studentDiscountUrl
    }

    /**
     * A getter rather than a stored value, so the feature flag is read again on every call and a
     * flag change applies without restarting.
     */
    private val sheerIdUrlSuffix: String get() = if(UtilFeatureFlagRetriever.isSheerIdUpdateURLSnapEnabled()) discountPrograms
                                            else studentDiscount

    private const val discountPrograms = "view/discount-programs"
    private const val studentDiscount = "students/view"

    fun getDeleteAccountLink(): String {
        var deleteProfile = ""
        val buildType: UMABuildTypes = UMABuildConfig.BUILD
        when (buildType) {
            // The resource string must contain a format specifier to receive the channel
            // identifier; PROD and every other build read different resources. String.format uses
            // the default locale.
            PROD -> deleteProfile = String.format(
                BannerUtils.getString(R.string.delete_account_prod_url),
                "examplemart_mobile-android-shop"
            )
            else -> deleteProfile = String.format(
                BannerUtils.getString(R.string.delete_account_url),
                "examplemart_mobile-android-shop"
            )
        }

        return deleteProfile
    }

    /**
     * Unlike most getters here, these return the same fixed address in every build type.
     */
    @JvmStatic
    fun getMkpFaqURL(): String = "https://www.examplemart.example/mobile/marketplace-faqs.html"

    fun getMonopolyBannerURL(): String = "https://www.gamepromo.example/download-app"

    fun getPetCardTermsAndConditions(): String = "https://www.aviapartners.com/terms-of-service"

}
