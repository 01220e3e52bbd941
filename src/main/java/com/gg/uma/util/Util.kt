package com.gg.uma.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Locale

/**
 * Helpers of the shopping program: the divestiture (stores moving to another grocer, "C&S") and
 * Kroger-merger store checks, FreshPass deep-link state, text clean-up and small device actions.
 */
object Util {

    private var fpDeeplinkDiscountCode: String? = null

    /** Divest-and-merger with the C&S (third-party) experience: both flags on. */
    @JvmStatic
    fun isDivestAndMerger3PExperience(): Boolean =
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()

    /** Divest-and-merger with the first-party experience: divest-and-merger on, C&S off. */
    @JvmStatic
    fun isDivestAndMerger1PExperience(): Boolean =
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && !UtilFeatureFlagRetriever.isCnsDivestEnabled()

    /**
     * True when the user's selected store is a divestiture store and the C&S experience is on:
     * the app then sends the user to the C&S store instead of its own cart and shop.
     */
    @JvmStatic
    fun isDiverstureStoreEnabled(): Boolean =
        isDivestAndMerger3PExperience() && getDeliveryTypePreferences().pickUpStoreDivestureFlag

    /** True when the selected store is a divestiture store, so the user must pick another zip code. */
    @JvmStatic
    fun launchZipCodeForDivestitureStore(): Boolean = isDiverstureStoreEnabled()

    /** The in-store mode (ISM) is on: the "ismWrapper" feature flag. */
    @JvmStatic
    val isIsmEnabled: Boolean
        get() = com.dornerel.mcommerce.android.util.FeaturesFlagRetriever(Settings.GetSingltone().appContext)
            .preference.featureEnabled("ismWrapper", false)

    /** The division code of the divestiture stores, as the app-update settings stored it. */
    @get:JvmName("divestitureStoreDivisionCode")
    val divestitureStoreDivisionCode: String
        get() = getAemSupportPreferences().divestitureDivisionCode()

    @JvmStatic
    fun getDivestitureStoreDivisionCode(): String = divestitureStoreDivisionCode

    /** Kroger merger flow: divest-and-merger and the Kroger merger flag both on. */
    @JvmStatic
    fun isKrogerMergerEnabled(): Boolean =
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()

    /** True when [store] is a Kroger store and the Kroger merger flow is on. */
    @JvmStatic
    fun checkIsKrogerStore(store: DugObject): Boolean = isKrogerMergerEnabled() && store.isKrogerStore == true

    /**
     * The logo of [store]'s banner (a drawable resource id), or null for a Kroger store, which shows
     * its name instead.
     */
    @JvmStatic
    fun updatedBannerImage(store: DugObject): Any? {
        if (checkIsKrogerStore(store)) return null
        val bannerName = store.banner ?: return Banners.currentBanner.image
        return Banners.findByBannerName(Settings.GetSingltone().appContext, bannerName).image
    }

    /** The discount code a FreshPass deep link brought, or null. */
    /** The zip code the app shops in now (the user's postal code), "" when none is set. */
    @JvmStatic
    fun getZipCode(): String =
        com.dornerel.mcommerce.android.preferences.UserPreferences(
            com.dornerel.mcommerce.android.util.Settings.GetSingltone().appContext
        ).postalCode.orEmpty()

    @JvmStatic
    fun getFpDeeplinkDiscountCode(): String? = fpDeeplinkDiscountCode

    /** Forgets the FreshPass deep-link discount code (sign-out, app close). */
    @JvmStatic
    fun clearFpDeeplinkDiscountCode() {
        fpDeeplinkDiscountCode = null
    }

    @JvmStatic
    fun getDeliveryTypePreferences(): DeliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)

    /** The AEM support preferences; Kotlin callers read it as [aemSupportPreferences] or through this getter. */
    @JvmStatic
    fun getAemSupportPreferences(): AEMSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)

    val aemSupportPreferences: AEMSupportPreferences
        @JvmName("aemSupportPreferencesValue") get() = getAemSupportPreferences()

    /** The signed-in user's preferences; Kotlin callers read it as [userPreferences] or through this getter. */
    @JvmStatic
    fun getUserPreferences(): UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    val userPreferences: UserPreferences
        @JvmName("userPreferencesValue") get() = getUserPreferences()

    /**
     * True when the FreshPass screens are reached from the version 2 member (account) tab, i.e.
     * when that tab is the one in use (its feature flag is on).
     */
    @JvmStatic
    fun isFromMemberTabV2(): Boolean = UtilFeatureFlagRetriever.isMemberTabV2CodeCleanupEnabled()

    /** True when one of the FreshPass [plans] comes without a free trial (its campaign rules say so). */
    @JvmStatic
    fun isFpNoFreeTrial(plans: List<com.dornerel.mcommerce.android.model.SubscriptionsList>?): Boolean =
        plans.orEmpty().any { it.campaignRules?.isNoTrial == true }

    /** [text] without its HTML markup, trimmed. */
    @JvmStatic
    fun removeHTMLTag(text: String?): String =
        if (text.isNullOrEmpty()) "" else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()

    /** [text] with its first character in upper case. */
    @JvmStatic
    fun capitalizeFirstCharacter(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    /** The part of [text] after the first [delimiter]; "" when [delimiter] is not in it. */
    @JvmStatic
    fun substringAfter(delimiter: String, text: String): String = text.substringAfter(delimiter, "")

    /** [number] with at least two digits, e.g. 3 gives "03". */
    @JvmStatic
    fun formatToDoubleDigit(number: Int): String = String.format(Locale.US, "%02d", number)

    /** One log line for a failed call: "msg | errorCode: code | errorMsg: text". */
    @JvmStatic
    fun formatLog(msg: String, errorCode: Any?, errorMsg: String?): String =
        "$msg | errorCode: ${errorCode ?: ""} | errorMsg: ${errorMsg ?: ""}"

    /** True when at least half of [view] is on screen. */
    @JvmStatic
    fun isVisible(view: View?): Boolean = ViewVisibilityChecker.isVisible(view)

    /** Opens the phone's dialer with [phoneNumber] filled in; nothing happens without a dialer. */
    @JvmStatic
    fun openDefaultCallDialer(context: Context, phoneNumber: String?) {
        if (phoneNumber.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.filter { it.isDigit() || it == '+' }}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer on this device.
        }
    }

    /** True when the app may post notifications. */
    @JvmStatic
    fun isNotificationPermissionEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * The price text of a deal: its "for U" text when the deal is a clippable (personalised) offer,
     * else its e-commerce text; "" when that one is missing.
     */
    @JvmStatic
    fun getDealsPriceUnit(isClippable: Boolean, forUDescription: String?, ecomDescription: String?): String =
        (if (isClippable) forUDescription else ecomDescription).orEmpty()

    /** True when [value] is one of the landing states (Constants.LandingStatus). */
    @JvmStatic
    fun findDataInEnum(value: String?): Boolean =
        value != null && Constants.LandingStatus.values().any { it.value == value }

    /**
     * A made-to-order preparation time given in minutes ("45", "90") as text: "45 min",
     * "1 hr 30 min" on product cards, "45 minutes", "1 hour 30 minutes" on the product page.
     * Text that is not a number is returned as given.
     */
    @JvmStatic
    fun getPreparationTime(prepTime: String?, isFromPDP: Boolean): String {
        val minutes = prepTime?.trim()?.toIntOrNull() ?: return prepTime.orEmpty()
        val hours = minutes / 60
        val rest = minutes % 60
        val hourUnit = if (isFromPDP) (if (hours == 1) "hour" else "hours") else "hr"
        val minuteUnit = if (isFromPDP) (if (rest == 1) "minute" else "minutes") else "min"
        return when {
            hours == 0 -> "$minutes $minuteUnit"
            rest == 0 -> "$hours $hourUnit"
            else -> "$hours $hourUnit $rest $minuteUnit"
        }
    }

    /** Screen-reader text announcing [text] as a button. */
    @JvmStatic
    fun getTextAsButton(text: String): String = "$text, button"

    /** Opens [url] in the device's browser; nothing happens for a blank url or without a browser. */
    @JvmStatic
    fun openWebPage(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser on this device.
        }
    }

    /**
     * The spoken form of a lower-case unit of measure ("oz" is read "ounce", "fl oz" "fluid
     * ounce"); a unit without a spoken form is returned as given.
     */
    @JvmStatic
    fun getUnitOfMeasureContentDescription(unitOfMeasure: String): String =
        UNIT_OF_MEASURE_NAMES[unitOfMeasure.trim().trimEnd('.')] ?: unitOfMeasure

    private val UNIT_OF_MEASURE_NAMES = mapOf(
        "oz" to "ounce",
        "fl oz" to "fluid ounce",
        "lb" to "pound",
        "lbs" to "pounds",
        "ct" to "count",
        "pk" to "pack",
        "gal" to "gallon",
        "qt" to "quart",
        "pt" to "pint",
        "ml" to "milliliter",
        "l" to "liter",
        "g" to "gram",
        "kg" to "kilogram",
        "ea" to "each",
        "doz" to "dozen",
        "sq ft" to "square feet"
    )

    /** "Good morning" before noon, "Good afternoon" until 5 pm, "Good evening" after, at [calendar]'s time. */
    @JvmStatic
    fun getGreetingMessage(context: Context, calendar: java.util.Calendar): String =
        when (calendar.get(java.util.Calendar.HOUR_OF_DAY)) {
            in 0..11 -> "Good morning"
            in 12..16 -> "Good afternoon"
            else -> "Good evening"
        }

    /** The product event sent for a product whose tracking is switched off (event235) or not (event234). */
    fun getEvent234_235Value(isTrackingDisabled: Boolean): String =
        if (isTrackingDisabled) com.gg.uma.constants.Constants.EVENT_235 else com.gg.uma.constants.Constants.EVENT_234

    /** The eVar234 value for the same flag: a product whose tracking is switched off is "restricted". */
    fun getEvar234(isTrackingDisabled: Boolean): String = if (isTrackingDisabled) "restricted" else "unrestricted"
}
