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
import com.dornerel.mcommerce.android.util.customStyleSpan
import com.gg.uma.util.extensions.applyTextViewFontScaleFrom16Sp
import java.util.Locale

/**
 * Helpers of the shopping program: the divestiture (stores moving to another grocer, "C&S") and
 * Kroger-merger store checks, FreshPass deep-link state, text clean-up and small device actions.
 */
object Util {

    private var fpDeeplinkDiscountCode: String? = null

    /** Moves the screen reader's focus to [view] after [delayMillis] (once the screen is laid out). */
    @JvmStatic
    fun setAccessibilityForUIElements(view: View, delayMillis: Long) {
        view.postDelayed({ view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED) }, delayMillis)
    }

    /** [second] then [first], one space apart (e.g. a CTA label before the header it belongs to). */
    @JvmStatic
    fun concatReverse(first: String?, second: String?): String = "${second.orEmpty()} ${first.orEmpty()}"

    /**
     * The "added to my list" snackbar over the whole screen of [context] (the main activity):
     * tapping its message opens the list (in the multi-list experiment the view model is told to
     * show the list sheet instead); when it closes, accessibility focus returns to [anchor].
     */
    @JvmStatic
    fun customSnackbarWithADA(
        mainActivityViewModel: com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel,
        anchor: View?,
        contentDescription: android.text.SpannableString,
        context: Context,
        duration: Int
    ) {
        val activity = context as? com.dornerel.mcommerce.android.ui.MainActivity ?: return
        var snackbar: com.dornerel.coreui.customviews.snackbar.CustomSnackbar? = null
        val onAction = View.OnClickListener {
            com.gg.uma.feature.mylist.MyItemsFragment.openMyProductTab = true
            snackbar?.dismiss()
            if (com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
                mainActivityViewModel.isMultiListExpBorCEnabled()
            ) {
                mainActivityViewModel.addToListLiveData.postValue(true)
                return@OnClickListener
            }
            com.dornerel.mcommerce.android.util.AdobeAnalytics.trackAction(
                "toast|my-list", HashMap<com.dornerel.mcommerce.android.util.analytics.DataKeys, Any?>()
            )
            activity.launchUMAHomeSpecificTabFromShop(com.dornerel.mcommerce.android.R.id.myItemsContainerFragment)
        }
        val callback = object : com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<com.dornerel.coreui.customviews.snackbar.CustomSnackbar>() {
            override fun onDismissed(transientBottomBar: com.dornerel.coreui.customviews.snackbar.CustomSnackbar?, event: Int) {
                anchor?.performAccessibilityAction(
                    androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null
                )
                super.onDismissed(transientBottomBar, event)
            }
        }
        snackbar = CustomSnackBarBuildList.Factory.createSnackBar(
            activity, null, null, contentDescription, duration, onAction, callback
        )
    }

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

    /**
     * True when the user's selected store is a divestiture store and the first-party experience is
     * on: the app keeps its own cart and shop for that store.
     */
    @JvmStatic
    fun isDiverstureStoreEnabledFor1P(): Boolean =
        isDivestAndMerger1PExperience() && getDeliveryTypePreferences().pickUpStoreDivestureFlag

    /**
     * True when [name] (trimmed) is no valid person's name: letters, with single spaces, hyphens,
     * apostrophes or dots between them ("O'Neil" passes, "A1" fails).
     */
    @JvmStatic
    fun newSpecialCharactersValidation(name: String): Boolean =
        !Regex("^[a-zA-Z][-'\u2019.]?[a-zA-Z ]+(?:[-'\u2019.][a-zA-Z ]+)*[-'\u2019.]?").matches(name.trim())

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
     * The package id of the app of banner [bannerName] (a Kroger store's banner), as the banner
     * list knows it; "" when no known banner goes by that name (callers then offer no app to open).
     */
    @JvmStatic
    fun getKrogerAppBundleId(bannerName: String?): String =
        bannerName?.takeIf { it.isNotBlank() }?.let { com.dornerel.mcommerce.android.model.Banner(it).packageId }.orEmpty()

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

    /** True when [query] is a US zip code: five digits, optionally with a four-digit extension. */
    @JvmStatic
    fun isZipCodeValid(query: String): Boolean = Regex("\\d{5}(-\\d{4})?").matches(query.trim())

    /** True when [query] may name a city: letters, with spaces, dots, hyphens, apostrophes or a comma and state. */
    @JvmStatic
    fun isCityValid(query: String): Boolean = Regex("[A-Za-z][A-Za-z .,'-]*").matches(query.trim())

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

    /**
     * Forgets the FreshPass campaign a deep link brought (kept as its discount code) once the member
     * leaves the FreshPass tab.
     */
    @JvmStatic
    fun clearFpCampaignID() {
        fpDeeplinkDiscountCode = null
    }

    /** The pending deep link opens the FreshPass wallet section ("fpwallet"). */
    @JvmStatic
    fun isFpWalletPushSection(): Boolean =
        com.dornerel.mcommerce.android.util.AppsFlyerWrapper.getInstance().pushSection.equals("fpwallet", ignoreCase = true)

    /** The FreshPass wallet section was opened: the pending deep link is forgotten. */
    @JvmStatic
    fun clearFpWalletPushSection() {
        com.dornerel.mcommerce.android.util.AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /** The pending deep link opens the FreshPass plan management ("fpmanage"). */
    @JvmStatic
    fun isFpManagePushSection(): Boolean =
        com.dornerel.mcommerce.android.util.AppsFlyerWrapper.getInstance().pushSection.equals("fpmanage", ignoreCase = true)

    /** The FreshPass plan management was opened: the pending deep link is forgotten. */
    @JvmStatic
    fun clearFpManagePushSection() {
        com.dornerel.mcommerce.android.util.AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    @JvmStatic
    fun getDeliveryTypePreferences(): DeliveryTypePreferences =
        DeliveryTypePreferences(Settings.GetSingltone().appContext)

    /** The AEM support preferences; Kotlin callers read it as [aemSupportPreferences] or through this getter. */
    @JvmStatic
    fun getAemSupportPreferences(): AEMSupportPreferences = AEMSupportPreferences(Settings.GetSingltone().appContext)

    /** The Bloomreach visitor id ("_br_uid_2" cookie) that search requests identify the user by. */
    @JvmStatic
    fun getBruID(): String = Settings.getServerEnv().bloomReachEnv.cookie2.orEmpty()

    /**
     * The screen a search merch banner opens reports the banner as the placement it came from: the
     * merch banner, its [title] and its [position] in the results (as the spotlight banner does).
     */
    @JvmStatic
    fun setMerchBannerAnalyticsOnDeeplink(position: Int, title: String) {
        com.dornerel.mcommerce.android.util.AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf("sf.mediaplacement" to "merch-banner#${title.lowercase()}#sp${"%02d".format(position)}")
        )
    }

    /**
     * The set-up of the order chat (two-way communication with the shopper) for the order
     * [orderNumber] of store [storeNumber]: the chat settings (the item asked about, unless the chat
     * was opened from the top bar icon, which opens the order's chat as a whole; the feedback and
     * first-conversation state; the chat feature flags) and the chat service's address, without a
     * callback yet (the caller sets it).
     * Null when the order chat is switched off.
     */
    fun getTwoWayCommModuleConfig(
        storeNumber: String,
        orderNumber: String,
        selectedItem: com.dornerel.twowaycomm.model.SelectedItem?,
        isFromTopBarIcon: Boolean,
        isFeedbackSubmitted: Boolean,
        isChatInitiatedForFirstTime: Boolean = false,
        isInteractiveChat: Boolean = false
    ): com.dornerel.core.component.configuration.ModuleConfig<android.os.Parcelable, android.os.Parcelable, Any>? {
        if (!UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) return null
        val settings = com.dornerel.twowaycomm.config.TwoWayCommSettings(
            selectedItem = if (isFromTopBarIcon) null else selectedItem,
            orderDetails = com.dornerel.twowaycomm.config.OrderDetails(orderNumber, storeNumber),
            userUUID = getUserPreferences().safeCustUuID?.toString(),
            isTwoWayCommunicationPostBetaEnabled = UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled(),
            isTwoWayCommunicationPostBeta2Enabled = UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled(),
            isFeedbackSubmitted = isFeedbackSubmitted,
            isTwoWayInteractiveChatEnabled = UtilFeatureFlagRetriever.isTwoWayInteractiveChatEnabled(),
            isChatInitiatedForFirstTime = isChatInitiatedForFirstTime,
            isInteractiveChatSwitchOn = isInteractiveChat,
            isDisplayWeightedIncrement = UtilFeatureFlagRetriever.isDisplayWeightedIncrement()
        )
        val chatService = com.dornerel.core.component.configuration.NetworkConfig<android.os.Parcelable>(
            Settings.serverEnv.getServiceBaseUrl(com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.SERVICE_UCA, true) + "/oscc/chat"
        )
        return com.dornerel.core.component.configuration.ModuleConfig(
            listOf(com.dornerel.twowaycomm.usecase.TwoWayCommUseCaseImpl.TWO_WAY_COMM_SERVICE to chatService), settings, null, false
        )
    }

    /**
     * The message shown once a past order's items were put in the cart again: how many were added,
     * followed by the "View cart" text (the caller makes that part a link to the cart).
     */
    fun getReorderViewCartToastMessage(itemCount: Int): String {
        val context = Settings.GetSingltone().appContext
        return context.resources.getQuantityString(
            com.dornerel.mcommerce.android.R.plurals.reorder_items_added_to_cart, itemCount, itemCount,
            context.getString(com.dornerel.mcommerce.android.R.string.view_cart)
        )
    }

    val aemSupportPreferences: AEMSupportPreferences
        @JvmName("aemSupportPreferencesValue") get() = getAemSupportPreferences()

    /** True for a reward that can be redeemed more than once (its use-points stepper). */
    @JvmStatic
    fun isMultiClipItem(rewardsItemUiData: com.gg.uma.feature.reward.uimodel.RewardsItemUiData): Boolean =
        rewardsItemUiData.multiClipLimit > 1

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

    /**
     * The customer-id deals notice: a snackbar over [view] with [message], [horizontalMargin] from
     * the sides and [bottomMargin] from the bottom ([context]: the screen showing it).
     */
    @JvmStatic
    fun displayCISnackBar(view: View, message: CharSequence, horizontalMargin: Int, bottomMargin: Int, context: Context) {
        com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(
            view, message, bottomMargin = bottomMargin, horizontalMargin = horizontalMargin,
            spannableStringBuilder = message
        )?.show()
    }

    /** One log line for a failed call: "msg | errorCode: code | errorMsg: text". */
    @JvmStatic
    fun formatLog(msg: String, errorCode: Any? = null, errorMsg: String? = null, ex: String? = null): String =
        "$msg | errorCode: ${errorCode ?: ""} | errorMsg: ${errorMsg ?: ex ?: ""}"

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

    /** True while the in-store notification service runs. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        return activityManager.getRunningServices(Int.MAX_VALUE).any {
            it.service.className == com.gg.uma.location.InStoreNotificationForeGroundService::class.java.name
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

    /** [getDealsPriceUnit] of a recommended (smart) deal. */
    @JvmStatic
    fun getDealsPriceUnitForSmartCompanionOffer(offer: com.gg.uma.room.companion_offer.SmartCompanionOffer): String =
        getDealsPriceUnit(offer.isClippable ?: false, offer.forUDescription, offer.ecomDescription)

    /**
     * Whether an order-status card offers its details button: every known order event has a details
     * page (the order data mapper's last choice is "view order details"), an unknown one has none.
     */
    @JvmStatic
    fun showViewDetailsButton(event: com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails.Event?): Boolean =
        event != null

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

    // ---- subscription (FreshPass) plan cards: texts in the plan cards' typefaces ----

    private fun fpTypeface(fontRes: Int): android.graphics.Typeface? = try {
        androidx.core.content.res.ResourcesCompat.getFont(Settings.GetSingltone().appContext, fontRes)
    } catch (e: android.content.res.Resources.NotFoundException) {
        null
    }

    private fun fpStyled(text: String?, fontRes: Int): android.text.SpannableStringBuilder =
        font(android.text.SpannableStringBuilder(), fpTypeface(fontRes)) { append(text.orEmpty()) }

    /** The plan's "save up to" pill text, in the semi-bold typeface. */
    @JvmStatic
    fun fpSavePillTextStyle(saveUpTo: String?): android.text.SpannableStringBuilder =
        fpStyled(saveUpTo, com.dornerel.andztp.R.font.nunito_sans_semi_bold)

    /** The plan card's sub title (price) typeface: semi-bold. */
    @JvmStatic
    fun getSubTitleFont(): android.graphics.Typeface? = fpTypeface(com.dornerel.andztp.R.font.nunito_sans_semi_bold)

    /** [text] in the regular typeface (e.g. the government-assisted plan's button). */
    @JvmStatic
    fun applyRegularTextStyle(text: String?): android.text.SpannableStringBuilder =
        fpStyled(text, com.dornerel.andztp.R.font.nunito_sans_regular)

    /** The plan card's select button: "Selected" when [checked], else "Select plan". */
    @JvmStatic
    fun fpBrandingV3ButtonTextStyle(checked: Boolean?): android.text.SpannableStringBuilder {
        val context = Settings.GetSingltone().appContext
        val label = context.getString(
            if (checked == true) com.dornerel.mcommerce.android.R.string.fp_btn_selected_title
            else com.dornerel.mcommerce.android.R.string.select_plan
        )
        return fpStyled(label, com.dornerel.andztp.R.font.nunito_sans_semi_bold)
    }

    /**
     * The review card's button: "change plan" on the review screen or while managing the plan,
     * "current plan" on the user's current plan, else "select plan".
     */
    @JvmStatic
    fun fpSelectButtonTextStyle(isReviewPlanScreen: Boolean, isCurrentPlan: Boolean?, isManagePlanFlow: Boolean): android.text.SpannableStringBuilder {
        val context = Settings.GetSingltone().appContext
        val label = context.getString(
            when {
                isReviewPlanScreen || (isManagePlanFlow && isCurrentPlan != true) ->
                    com.dornerel.mcommerce.android.R.string.subscription_change_plan_text
                isCurrentPlan == true -> com.dornerel.mcommerce.android.R.string.fp_ada_current_plan_btn
                else -> com.dornerel.mcommerce.android.R.string.select_plan
            }
        )
        return fpStyled(label, com.dornerel.andztp.R.font.nunito_sans_semi_bold)
    }

    /** The plan's price followed by the tax note, the note in the plan cards' tax style. */
    @JvmStatic
    fun appendTaxToPlanPrice(price: String?): android.text.SpannableStringBuilder {
        val taxText = Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.fp_text_tax)
        val text = price.orEmpty() + taxText
        return text.customStyleSpan(com.dornerel.mcommerce.android.R.style.FpPriceTaxStyle, text.length - taxText.length, text.length)
    }

    // ---- marketplace sellers ----

    /** A seller's shipping time as shown: "1 day", "3 days", "2-5 days"; other texts as they are, "" without one. */
    @JvmStatic
    fun validateTimeAndFormat(shippingTime: String?): String {
        val time = shippingTime?.trim().orEmpty()
        return when {
            time.isEmpty() -> ""
            time == "1" -> "$time day"
            time.matches(Regex("\\d+(\\s*-\\s*\\d+)?")) -> "$time days"
            else -> time
        }
    }

    /** A day range as screen readers say it: "2-5 days" becomes "2 to 5 days". */
    @JvmStatic
    fun announceDayFormat(text: String?): String = text.orEmpty().replace(Regex("\\s*-\\s*"), " to ")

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

    /** [name] as read aloud, its unit-of-measure words spoken ("12 oz" is read "12 ounce"). */
    @JvmStatic
    fun productNameDescriptionADA(name: String): String =
        name.split(" ").joinToString(" ") { UNIT_OF_MEASURE_NAMES[it.lowercase().trimEnd('.')] ?: it }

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

    /**
     * Reports the checkout's step ([ServerSideTagCheckoutAnalyticsData.subEvent], "checkout_step4"
     * ...) of the cart being checked out to the server-side analytics tag.
     */
    @JvmStatic
    fun serverSideTagAgentTrackState(data: com.gg.uma.feature.checkout.model.ServerSideTagCheckoutAnalyticsData) {
        com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent.trackState(
            com.dornerel.unifiedanalytics.model.UAEContextData().apply {
                event = com.dornerel.unifiedanalytics.model.Event(
                    type = "checkout",
                    name = data.fulfillmentType,
                    subEvent = data.subEvent,
                    value = data.orderTotal?.toString()
                )
                global = com.dornerel.unifiedanalytics.model.Global(cartId = data.cartId)
            }
        )
    }

    /** True when one of the offered plans is verified for the government-assistance (SNAP) price. */
    @JvmStatic
    fun isSheerVerified(plansDetails: com.dornerel.mcommerce.android.model.SubscriptionPlansDetails): Boolean =
        plansDetails.subscriptions.orEmpty().any { it.isSheerVerified == true }

    /** How to call the payment wallet for [userId]'s delivery subscription (program [accessTokenCategory]). */
    @JvmStatic
    fun getFpPaymentApiConfigModel(
        userId: String?,
        storeId: String?,
        accessTokenCategory: String?,
        method: com.dornerel.android.network.api.NetworkModuleHttpMethods?
    ): com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel =
        com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel(userId, storeId, accessTokenCategory, method)

    /** True when [plan]'s campaign offers only its own plan (the one-plan campaign). */
    @JvmStatic
    fun isFpOnePlanCampaignAvailable(plan: com.dornerel.mcommerce.android.model.SubscriptionsList?): Boolean =
        plan?.campaignRules?.showCampaignPlanOnly == true

    /** The savings card's title as shown: the content text with its markup applied; null without one. */
    @JvmStatic
    fun getFpSavingsCardTitle(title: String?): android.text.SpannableStringBuilder? =
        title?.let { android.text.SpannableStringBuilder(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)) }

    /**
     * Sizes the given views' text from a 16sp base at the user's font scale (capped as the other
     * font-scale helpers cap it); a null view is skipped.
     */
    @JvmStatic
    fun applyUserPreferenceFontScaleFrom16Sp(
        editText: android.widget.EditText?,
        bottomNavTextView: android.widget.TextView?,
        textView: android.widget.TextView?,
        context: Context
    ) {
        listOfNotNull(editText, bottomNavTextView, textView).forEach { it.applyTextViewFontScaleFrom16Sp() }
    }

    /**
     * Reports a view of the episodic games page: the games web page itself ([isWebPage]) or its
     * how-it-works page, with the navigation data ([navData]'s "nav" value, when given).
     */
    @JvmStatic
    fun episodicDivisionGamesWebpageTrackState(isWebPage: Boolean, navData: android.os.Bundle?) {
        val contextData = HashMap<com.dornerel.mcommerce.android.util.analytics.DataKeys, Any?>()
        navData?.getString("nav")?.let { contextData[com.dornerel.mcommerce.android.util.analytics.DataKeys.NAV] = it }
        com.dornerel.mcommerce.android.util.AnalyticsReporter.trackState(
            if (isWebPage) com.dornerel.mcommerce.android.util.AnalyticsScreen.EPISODIC_GAMES_WEB_VIEW
            else com.dornerel.mcommerce.android.util.AnalyticsScreen.EPISODIC_GAMES_HOW_IT_WORKS,
            contextData
        )
    }

    /** Asks for this version's app-update setting; [delegate] gets it (the cached one, or the server's). */
    @JvmStatic
    fun checkAndAlertForAppUpdates(delegate: com.dornerel.mcommerce.android.util.AppUpdateAdvisor.AppUpdateDelegate) {
        com.dornerel.mcommerce.android.util.AppUpdateAdvisor.getInstance().getAppUpdateSetting(delegate)
    }

    /** Fetches the in-store mode configuration; its handler keeps the parts in the AEM preferences. */
    @JvmStatic
    fun fetchIsmConfiguration() {
        com.dornerel.mcommerce.android.nwhandler.NetworkFactory.getGenericFactoryInstance().handleIsmConfig().startNwConnection()
    }

    /**
     * After a deal was clipped: moves the accessibility focus to the deal's [view] and announces
     * that the deal [offerTitle] was clipped. Nothing happens without a view.
     */
    @JvmStatic
    fun addFocusToClippedDealView(offerTitle: String?, view: View?) {
        view ?: return
        view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        view.announceForAccessibility(
            view.context.getString(com.dornerel.mcommerce.android.R.string.coupon_clipped, offerTitle.orEmpty())
        )
    }

    /**
     * Shows [message] in a snackbar of [type] over [parentView] after [delayMillis] ms, for
     * [duration] ms, [horizontalMargin] px from the sides and [bottomMargin] px from the bottom,
     * above the view [anchorViewId] (-1: none). Nothing shows when the view has left its window.
     */
    @JvmStatic
    fun displayCustomSnackBar(
        parentView: View,
        message: CharSequence,
        type: com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Type,
        anchorViewId: Int,
        horizontalMargin: Int,
        bottomMargin: Int,
        duration: Int,
        delayMillis: Long
    ) {
        parentView.postDelayed({
            if (!parentView.isAttachedToWindow) return@postDelayed
            com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(
                parentView = parentView,
                spannableString = message,
                type = type,
                duration = duration,
                horizontalMargin = horizontalMargin,
                bottomMargin = bottomMargin,
                view = anchorViewId,
                spannableStringBuilder = message
            )?.show()
        }, delayMillis)
    }

    /**
     * Appends what [block] adds to [builder] in [typeface] (the builder's default typeface when
     * null) and returns the builder.
     */
    @JvmStatic
    fun font(
        builder: android.text.SpannableStringBuilder,
        typeface: android.graphics.Typeface?,
        block: android.text.SpannableStringBuilder.() -> Unit
    ): android.text.SpannableStringBuilder {
        val start = builder.length
        builder.block()
        if (typeface != null) {
            val span = object : android.text.style.MetricAffectingSpan() {
                override fun updateDrawState(paint: android.text.TextPaint) {
                    paint.typeface = typeface
                }

                override fun updateMeasureState(paint: android.text.TextPaint) {
                    paint.typeface = typeface
                }
            }
            builder.setSpan(span, start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * With the custom lists on: tells in a snackbar that the product [prodName] (id [bpnId]) was
     * added to ([isAdd]) or removed from the active list [activeListName] (the default list when
     * none is active). The bar shows over [parentView], else over [view]'s screen, else over the
     * current screen; a tap on its message runs [messageClickListener]. [callFromPDP] marks the
     * product page as the sender, where the bar sits above the page's sticky bar.
     * [mainActivityViewModel], [bpnId], [itemId] (the product's entry in the list) and [removeAll]
     * (every entry of the product left the list) do not change the message.
     */
    @JvmStatic
    @JvmOverloads
    fun customListSnackbar(
        mainActivityViewModel: com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel?,
        view: View?,
        prodName: String?,
        bpnId: String?,
        activeListName: com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel?,
        isAdd: Boolean,
        callFromPDP: Boolean,
        itemId: String? = null,
        parentView: View? = null,
        messageClickListener: View.OnClickListener? = null,
        removeAll: Boolean = false
    ) {
        val anchor = parentView ?: view?.rootView?.findViewById(android.R.id.content)
            ?: (Settings.GetSingltone().getUiContext() as? android.app.Activity)?.findViewById<View>(android.R.id.content)
            ?: return
        val context = anchor.context
        val listName = activeListName?.listName?.takeIf { it.isNotBlank() }
            ?: context.getString(com.dornerel.mcommerce.android.R.string.custom_list)
        val product = com.dornerel.mcommerce.android.util.Utils.getMessageForCustomSnackBar(context, prodName, if (isAdd) 0 else 1)
        val message = if (isAdd) {
            context.getString(com.dornerel.mcommerce.android.R.string.product_added, "$product ($listName)")
        } else {
            context.getString(com.dornerel.mcommerce.android.R.string.custom_list_product_removed, product, listName)
        }
        com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(
            parentView = anchor,
            spannableString = message,
            type = com.dornerel.coreui.customviews.snackbar.CustomSnackbar.Type.CHECK,
            clickListener = messageClickListener,
            spannableStringBuilder = message,
            bottomMargin = if (callFromPDP) context.resources.getDimensionPixelOffset(com.dornerel.mcommerce.android.R.dimen.margin_64) else 0
        )?.show()
    }

    /**
     * The analytics context the wallet screens report under: the banner and the app's version
     * (read by feature.wallet.util.ConnectedExperiencesUtil).
     */
    fun getAnalyticsSettings(context: Context): android.os.Bundle = android.os.Bundle().apply {
        putString("bannerName", com.dornerel.mcommerce.android.util.BannerUtils.getBannerName())
        putString("appVersion", runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull())
    }

    /** The image-server presets of marketplace (MKP) seller images: the small logo and the page header. */
    enum class MKPImagePresetType(val preset: String) {
        SELLER_LOGO("mkp-seller-logo"),
        SELLER_HEADER("mkp-seller-header")
    }

    /** [url] with the image-server preset of [type] appended; null or blank stays as it is. */
    @JvmStatic
    fun addPresetToMkpImageUsingURL(url: String?, type: MKPImagePresetType): String? {
        if (url.isNullOrBlank()) return url
        val separator = if (url.contains('?')) '&' else '?'
        return "$url$separator\$${type.preset}\$"
    }

    /**
     * The image of the marketplace seller [sellerId] on the configured image host, in the preset of
     * [type]; null without a seller id or an image host.
     */
    @JvmStatic
    fun addPresetToMkpImageUsingSellerId(sellerId: String?, type: MKPImagePresetType): String? {
        if (sellerId.isNullOrBlank()) return null
        val context = Settings.GetSingltone().appContext ?: return null
        val host = AEMSupportPreferences.getInstance(context)?.imageHostUrl
        if (host.isNullOrBlank()) return null
        return addPresetToMkpImageUsingURL("${host.trimEnd('/')}/is/image/mkp/$sellerId", type)
    }
}
