package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Html
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.pharmacy.config.PharmacyConfig
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.common.UMASystemPreference
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import java.lang.reflect.Type
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Helpers of the shopping program shared by its screens, view models and handlers: dialogs and
 * keyboard, network and accessibility state, the chosen fulfillment, the feature switches read in
 * many places, JSON and the configs the feature modules are started with.
 */
object Utils {

    private val appContext: Context get() = Settings.GetSingltone().appContext

    /** The current calendar year (e.g. 2026). */
    @JvmStatic
    fun getCurrentYear(): Int = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)

    /** Whether the in-store mode (ISM) enhancements are on (store map, location onboarding). */
    @JvmStatic
    fun ismEnhancement(): Boolean = com.gg.uma.util.Util.isIsmEnabled

    /** A new random 13-digit number (a request id), e.g. "4821937560128". */
    @JvmStatic
    fun getRandom13Numbers(): String = (1_000_000_000_000L + kotlin.random.Random.nextLong(9_000_000_000_000L)).toString()

    /** The dialog shown last by [showMessageDialog]; [dismissAlertDialog] closes it. */
    private var alertDialog: AlertDialog? = null

    /** The screen a sign-in was launched from ([launchSignin]); cleared when the flow ends. */
    @JvmStatic
    var screenName: String? = null

    private val gson = Gson()

    // region dialogs, keyboard, toasts

    /**
     * Shows a message dialog on the current screen (Settings' UI context) and returns it. The
     * dialog is only built, not shown, while no activity is in front. A null [positiveButton]
     * gives a single "OK" button that closes the dialog.
     */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        title: String?,
        desc: CharSequence?,
        positiveButton: DialogButton?,
        negativeButton: DialogButton? = null,
        keyListener: DialogInterface.OnKeyListener? = null,
        gravity: Int = Gravity.CENTER
    ): AlertDialog {
        val context = Settings.GetSingltone().uiContext
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(desc)
            .setCancelable(false)
            .setPositiveButton(
                positiveButton?.text ?: context.getString(android.R.string.ok),
                positiveButton?.listener ?: DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            )
        negativeButton?.let { builder.setNegativeButton(it.text, it.listener) }
        keyListener?.let { builder.setOnKeyListener(it) }
        val dialog = builder.create()
        alertDialog = dialog
        if (context is Activity && !context.isFinishing) {
            dialog.show()
            dialog.findViewById<TextView>(android.R.id.message)?.gravity = gravity
        }
        return dialog
    }

    /** Same as [showMessageDialog], with a neutral third button. */
    @JvmStatic
    fun showAlertMessageDialog(
        title: String?,
        desc: CharSequence?,
        positiveButton: DialogButton?,
        negativeButton: DialogButton?,
        neutralButton: DialogButton?,
        keyListener: DialogInterface.OnKeyListener?,
        gravity: Int?
    ): AlertDialog {
        val dialog = showMessageDialog(title, desc, positiveButton, negativeButton, keyListener, gravity ?: Gravity.CENTER)
        neutralButton?.let { button ->
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, button.text) { d, which ->
                button.listener?.onClick(d, which) ?: d.dismiss()
            }
            if (dialog.isShowing) {
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.apply {
                    text = button.text
                    visibility = View.VISIBLE
                }
            }
        }
        return dialog
    }

    /** Closes the dialog shown last by [showMessageDialog], if it is still up. */
    @JvmStatic
    fun dismissAlertDialog() {
        alertDialog?.let { if (it.isShowing) it.dismiss() }
        alertDialog = null
    }

    /**
     * A list change for [productName] failed: tells the user ([message], or the generic list
     * sync text) and offers to try again, which runs [retry].
     */
    @JvmStatic
    fun showMyListErrorAlert(message: String?, productName: String?, retry: () -> Unit) {
        val context = Settings.GetSingltone().uiContext
        val text = if (!message.isNullOrBlank()) message else context.getString(R.string.myList_sync_add_product_msg)
        LogAdapter.debug("Utils", "list change failed for ${productName.orEmpty()}")
        showMessageDialog(
            context.getString(R.string.myList_sync_oh_nuts_title),
            text,
            DialogButton(context.getString(R.string.try_again)) { dialog, _ ->
                dialog.dismiss()
                retry()
            },
            DialogButton(context.getString(com.dornerel.andztp.R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        )
    }

    /** A new random id (UUID text), e.g. to tell the answer to the latest of several requests. */
    @JvmStatic
    fun getRandomID(): String = java.util.UUID.randomUUID().toString()

    /**
     * Shows the "no network" dialog when the device is offline. Returns true when it did (the
     * caller then stops), false when a network is available.
     */
    @JvmStatic
    fun showNetworkNotAvailableError(): Boolean {
        if (isNetworkAvailable()) return false
        val context = Settings.GetSingltone().uiContext
        showMessageDialog(
            context.getString(R.string.network_problem_title),
            context.getString(R.string.internet_not_enabled),
            DialogButton(context.getString(R.string.ok_button)) { dialog, _ -> dialog.dismiss() }
        )
        return true
    }

    /** The list screens' "no network" message; shown only while offline (returns true then). */
    @JvmStatic
    fun showMyListNetworkNotAvailableError(): Boolean {
        if (isNetworkAvailable()) return false
        val context = Settings.GetSingltone().uiContext
        showMessageDialog(
            context.getString(R.string.myList_sync_oh_nuts_title),
            context.getString(R.string.internet_not_enabled),
            DialogButton(context.getString(R.string.ok_button)) { dialog, _ -> dialog.dismiss() }
        )
        return true
    }

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val token = view?.windowToken ?: return
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Scrolls [scrollView] so that [view] (a descendant) is at its top. */
    @JvmStatic
    fun nestedScrollToView(scrollView: NestedScrollView?, view: View?) {
        scrollView ?: return
        view ?: return
        scrollView.post {
            var top = 0
            var current: View? = view
            while (current != null && current !== scrollView) {
                top += current.top
                current = current.parent as? View
            }
            scrollView.smoothScrollTo(0, top)
        }
    }

    /** Longest product name shown whole in a snackbar; longer ones are cut with an ellipsis. */
    private const val SNACKBAR_NAME_LIMIT = 30

    /**
     * The product name as a snackbar shows it: trimmed and cut to [SNACKBAR_NAME_LIMIT]
     * characters. [type] 0 (added) quotes the name; 1 (removed) gives it as is.
     */
    @JvmStatic
    fun getMessageForCustomSnackBar(context: Context?, productName: String?, type: Int): String {
        val name = productName.orEmpty().trim().let {
            if (it.length > SNACKBAR_NAME_LIMIT) it.substring(0, SNACKBAR_NAME_LIMIT).trimEnd() + "\u2026" else it
        }
        return if (type == 0) "\"$name\"" else name
    }

    /** "<item> added to <my list>"; the my-list text is the part [getUnderlinedTextForMyListAdd] marks. */
    @JvmStatic
    fun getAddToastMsg(item: String?): String =
        "${item.orEmpty()} added to ${appContext.getString(R.string.my_list)}"

    /** [content] with its my-list part (to the end) underlined and bold; as is when it has none. */
    @JvmStatic
    fun getUnderlinedTextForMyListAdd(content: String): SpannableString {
        val spannable = SpannableString(content)
        val start = content.indexOf(appContext.getString(R.string.my_list))
        if (start >= 0) {
            spannable.setSpan(UnderlineSpan(), start, content.length, 0)
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, content.length, 0)
        }
        return spannable
    }

    /**
     * How long a toast with [content] stays: long by default; with a screen reader on, long
     * enough to be read out (100 ms a character, at least 5 s).
     */
    @JvmStatic
    fun getToastDuration(content: String?, context: Context?): Int =
        if (context != null && isAccessibilityEnabled(context)) {
            (content.orEmpty().length * 100).coerceAtLeast(5000)
        } else {
            Snackbar.LENGTH_LONG
        }

    // endregion

    // region accessibility and haptics

    /** A screen reader runs: accessibility and touch exploration are both on. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context?): Boolean = try {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        manager != null && manager.isEnabled && manager.isTouchExplorationEnabled
    } catch (e: Exception) {
        false
    }

    /** Any accessibility service is on. */
    @JvmStatic
    fun checkForAccessibility(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true
    }

    /** Announces [message] through the screen reader; nothing while accessibility is off. */
    @JvmStatic
    fun sendAccessibilityMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val manager = appContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        if (!manager.isEnabled) return
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            packageName = appContext.packageName
            text.add(message)
        }
        manager.sendAccessibilityEvent(event)
    }

    /** The user's setting on the scan settings screen ("IsVibrationAndHapticEnabled"). */
    @JvmStatic
    fun isVibrationAndHapticEnabled(): Boolean =
        UMASystemPreference.getInstance(appContext).getBoolean(VIBRATION_AND_HAPTIC_KEY)

    /** A short buzz. */
    @JvmStatic
    fun performHapticFeedback() = vibrate(appContext, HAPTIC_MS)

    /** The longer buzz that confirms a clipped deal. */
    @JvmStatic
    fun performClippedDealHapticFeedback(context: Context?) = vibrate(context ?: appContext, CLIPPED_DEAL_HAPTIC_MS)

    @Suppress("DEPRECATION")
    private fun vibrate(context: Context, millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(millis)
        }
    }

    private const val VIBRATION_AND_HAPTIC_KEY = "IsVibrationAndHapticEnabled"
    private const val HAPTIC_MS = 30L
    private const val CLIPPED_DEAL_HAPTIC_MS = 80L

    // endregion

    // region network, JSON, numbers and dates

    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context? = null): Boolean {
        val manager = (context ?: appContext).getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses [json] as [type]; null for empty or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }

    /** Text without its HTML markup ("<b>Save</b> 5%" -> "Save 5%"); "" for null. */
    @JvmStatic
    fun removeHTMLTag(text: String?): String =
        if (text.isNullOrEmpty()) "" else Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim()

    /** A number grouped for the user's locale (1234 -> "1,234"). */
    @JvmStatic
    fun getFormattedNumber(value: Number): String = NumberFormat.getNumberInstance(Locale.US).format(value)

    /** A numeric text grouped for display; other text is returned unchanged. */
    @JvmStatic
    fun getFormattedNumber(value: String): String =
        value.trim().toDoubleOrNull()?.let { getFormattedNumber(it) } ?: value

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Index of the part of the day in R.array.day_part_type: 0 morning (before 12), 1 afternoon
     * (before 17), 2 evening.
     */
    @JvmStatic
    fun getDayPart(): Int {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour < 12 -> 0
            hour < 17 -> 1
            else -> 2
        }
    }

    /** A slot for delivery: "Tue, Mar 5, 9:00 AM - 11:00 AM". */
    @JvmStatic
    fun getDeliveryDisplayOrderDateTime(start: String?, end: String?, format: String): String =
        formatSlot(start, end, format, "EEE, MMM d, h:mm a")

    /** A pickup slot: "Tue, Mar 5, 9:00 AM - 11:00 AM" too, but the end as a time only. */
    @JvmStatic
    fun getDUGDisplayOrderDateTime(start: String?, end: String?, format: String): String =
        formatSlot(start, end, format, "EEE, MMM d, h:mm a")

    /** The next open delivery slot, shown like an order's slot: "Tue, Mar 5, 9:00 AM - 11:00 AM". */
    @JvmStatic
    fun getDisplayNextAvailableDateTime(start: String?, end: String?, format: String): String =
        formatSlot(start, end, format, "EEE, MMM d, h:mm a")

    /** A slot's start alone: "Tue, Mar 5, 9:00 AM". */
    @JvmStatic
    fun getDisplayDateTime(start: String?, format: String): String =
        formatSlot(start, null, format, "EEE, MMM d, h:mm a")

    private fun formatSlot(start: String?, end: String?, format: String, startPattern: String): String {
        if (start.isNullOrEmpty()) return ""
        val parser = SimpleDateFormat(format, Locale.US)
        return try {
            val startDate = parser.parse(start) ?: return ""
            val first = SimpleDateFormat(startPattern, Locale.US).format(startDate)
            val endDate = end?.takeIf { it.isNotEmpty() }?.let { parser.parse(it) } ?: return first
            first + " - " + SimpleDateFormat("h:mm a", Locale.US).format(endDate)
        } catch (e: ParseException) {
            ""
        }
    }

    /** The long form of a substitution code: NS, TS (same brand), MC (same size), else best available. */
    @JvmStatic
    fun getSubstitutionValueLongForm(code: String?): String = when (code?.uppercase(Locale.ROOT)) {
        "NS" -> "Do Not Substitute"
        "TS" -> "Same Brand"
        "MC" -> "Same Size"
        else -> "Best Available"
    }

    /**
     * Page size of a product list, derived from the previous one: on a grid ([isGrid]) it is
     * rounded up to whole rows of the columns that fit the screen (one column per 180 dp, at
     * least two), so no row is left half filled. With no page size yet (0) it is the search's 25.
     */
    @JvmStatic
    fun getMaxCountLimit(previous: Int, isGrid: Boolean): Int {
        if (previous <= 0) return 25
        if (!isGrid) return previous
        val widthDp = appContext.resources.configuration.screenWidthDp
        val columns = (widthDp / 180).coerceAtLeast(2)
        return ((previous + columns - 1) / columns) * columns
    }

    // endregion

    // region fulfillment, banner, user

    /** The chosen fulfillment as analytics and the AEM pages name it: Delivery, Pickup or In-Store. */
    @JvmStatic
    fun getFulfillment(): String =
        when (DeliveryTypePreferences(appContext).getSelectedDeliveryPreferenceType()) {
            DeliveryTypePreferences.DUG -> Constants.APP_D_FULFILLMENT_TYPE_PICKUP
            DeliveryTypePreferences.IN_STORE -> Constants.APP_D_FULFILLMENT_TYPE_INSTORE
            else -> Constants.APP_D_FULFILLMENT_TYPE_DELIVERY
        }

    /** The channel a product or content request is made for (callers lowercase it). */
    @JvmStatic
    fun getChannelType(deliveryPreferenceType: Int): String = when (deliveryPreferenceType) {
        DeliveryTypePreferences.DUG -> "PICKUP"
        DeliveryTypePreferences.IN_STORE -> "INSTORE"
        else -> "DELIVERY"
    }

    /** The service type the order service (ERUMS) takes for a delivery preference. */
    @JvmStatic
    fun getServiceTypeStringForERUMs(deliveryPreferenceType: Int?): String = when (deliveryPreferenceType) {
        DeliveryTypePreferences.DUG -> "PICKUP"
        DeliveryTypePreferences.IN_STORE -> "INSTORE"
        else -> "DELIVERY"
    }

    /** The preference type of a delivery method as the slot service names it (DUG/PICKUP -> 6). */
    @JvmStatic
    fun getDeliveryPreferenceValue(deliveryMethod: String?): Int = when (deliveryMethod?.uppercase(Locale.ROOT)) {
        "DUG", "PICKUP", "DRIVEUP" -> DeliveryTypePreferences.DUG
        "INSTORE", "IN-STORE", "IN_STORE" -> DeliveryTypePreferences.IN_STORE
        else -> DeliveryTypePreferences.DELIVERY
    }

    @JvmStatic
    fun isInStoreDeliveryPreferenceSelected(): Boolean =
        DeliveryTypePreferences(appContext).getSelectedDeliveryPreferenceType() == DeliveryTypePreferences.IN_STORE

    /**
     * Sends the chosen fulfillment and store to analytics, so that later states and actions are
     * read against them.
     */
    @JvmStatic
    fun sendFulfillmentAndStoreID() {
        com.obdaria.core.analytics.analytics.trackAction(
            FULFILLMENT_AND_STORE_ACTION,
            mapOf(
                FULFILLMENT_KEY to getFulfillment().lowercase(Locale.ROOT),
                STORE_ID_KEY to UserPreferences(appContext).storeId
            )
        )
    }

    private const val FULFILLMENT_AND_STORE_ACTION = "fulfillment-store-update"
    private const val FULFILLMENT_KEY = "sf.fulfillmenttype"
    private const val STORE_ID_KEY = "sf.storeid"

    @JvmStatic
    fun getBannerName(): String = BannerUtils.getBannerName()

    /** The banner's other name, as the store service lists it. */
    @JvmStatic
    fun getAlternativeBannerName(): String = appContext.getString(Banners.currentBanner.alternativeBannerName)

    /** The banner's name as shown to the customer. */
    @JvmStatic
    fun getDisplayName(): String = appContext.getString(Banners.currentBanner.displayName)

    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean = LoginPreferences(context ?: appContext).isLoggedIn

    /** Forgets the screen a sign-in was launched from. */
    @JvmStatic
    fun clearScreenName() {
        screenName = null
    }

    /**
     * Opens the sign-in-to-continue screen for [fragment] (null: from the activity, outside the
     * dashboard); [source] is kept as [screenName] so the flow can report where it came from.
     */
    @JvmStatic
    fun launchSignin(fragment: Fragment?, source: String?) {
        screenName = source
        val activity = (fragment?.activity ?: Settings.GetSingltone().uiContext) as? BaseActivity ?: return
        activity.launchSignInToContinue(fragment?.parentFragment != null)
    }

    // endregion

    // region current screen

    @JvmStatic
    fun isInstanceOfMainActivity(): Boolean = Settings.GetSingltone().uiContext is MainActivity

    @JvmStatic
    fun getCurrentDisplayingUMAFragment(activity: FragmentActivity?): Fragment? =
        com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)

    /** The screen in front belongs to the marketplace. */
    @JvmStatic
    fun isInstanceOfMarketplace(activity: FragmentActivity?): Boolean =
        isScreenOfFeature(activity, ".marketplace.")

    /** The screen in front belongs to the wine shop. */
    @JvmStatic
    fun isInstanceOfWine(activity: FragmentActivity?): Boolean = isScreenOfFeature(activity, ".wineshop.")

    private fun isScreenOfFeature(activity: FragmentActivity?, packagePart: String): Boolean {
        val fragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
            ?: com.gg.uma.api.util.Utils.getCurrentFragment(activity)
        return fragment?.javaClass?.name?.contains(packagePart) == true
    }

    // endregion

    // region feature switches

    private fun flags() = FeaturesFlagRetriever(appContext)

    private fun flag(key: String, default: Boolean = false): Boolean = flags().preference.featureEnabled(key, default)

    @JvmStatic
    fun areFeatureFlagsStale(): Boolean = flags().areFeatureFlagsStale(UserPreferences(appContext).storeId.orEmpty())

    @JvmStatic
    fun isMtoFFEnabled(): Boolean = flags().isMtoDugAndDeliveryEnabled()

    @JvmStatic
    fun isDynamicFacetsEnabled(): Boolean = flags().isDynamicFacetsEnabled()

    @JvmStatic
    fun isViewAllScreenUpdatesEnabled(): Boolean = flags().isViewAllScreenUpdatesEnabled()

    @JvmStatic
    fun isGlobalBeaconTrackerFFEnabled(): Boolean = flags().isGlobalBeaconTrackerEnabled()

    @JvmStatic
    fun isEmailCaptureEnabled(): Boolean = flags().isEmailCaptureEnabled()

    /** The member screen's My Account tab (and its screens' own toolbars). */
    @JvmStatic
    fun isMyAccountFeatureEnabled(): Boolean = flag("myAccount")

    /** The account screen's "Need help?" row opens the chat. */
    @JvmStatic
    fun shouldShowChatBot(): Boolean = flag("chatBot")

    /** The account screen offers the request to delete the account. */
    @JvmStatic
    fun isAccountDeletion(): Boolean = flag("accountDeletion")

    /** The account screen's order history row opens the redesigned history. */
    @JvmStatic
    fun isRedesignOrderHistoryEnabled(): Boolean = flag("redesignOrderHistory")

    /** In-store geofence promotions are pushed to the customer. */
    @JvmStatic
    fun isGeoFenceNotificationEnabled(): Boolean = flag("geoFenceNotification")

    /** Product variants show on cards while the base-variant test runs. */
    @JvmStatic
    fun isToShowProductVariant(): Boolean = flags().isBaseVariantTestEnabled()

    @JvmStatic
    val isSnapAndPrepTagFFEnabled: Boolean get() = flags().isSnapAndPrepTagEnabled()

    @JvmStatic
    val isSizeTagsPCFFEnabled: Boolean get() = flags().isSizeTagsPCEnabled()

    @JvmStatic
    val isRemoveRecipeCardFieldsEnabled: Boolean get() = flags().isRemoveRecipeCardFieldsEnabled()

    @JvmStatic
    val isOOSInBIANewExpFFEnabled: Boolean get() = flags().isOOSInBIANewExperienceEnabled()

    /** Clips made offline wait in a queue and are sent when the network is back. */
    @JvmStatic
    val isAutoClipQueueFFEnabled: Boolean get() = flag("autoClipQueue")

    @JvmStatic
    fun isRedesignOrderDetailsEnabled(): Boolean = flag("redesignOrderDetails")

    @JvmStatic
    fun isAdobeTargetV2Enabled(): Boolean = flag("adobeTargetV2")

    /** The store map and the aisle links show for [storeId]: needs a store and the list-on-map switch. */
    @JvmStatic
    fun isStoreLinkAndMapEnabled(storeId: String?): Boolean =
        !storeId.isNullOrEmpty() && flags().isOmniPlotListOnMap()

    /** The automatic pick path of in-store mode, for a chosen store. */
    @JvmStatic
    fun isOmniAutoPickPathEnabled(storeId: String?): Boolean =
        !storeId.isNullOrEmpty() && flags().isOmniAutoPickPathEnabled()

    /** The pick path of in-store mode, for a chosen store. */
    @JvmStatic
    fun isOmniPickPathEnabled(storeId: String?): Boolean = !storeId.isNullOrEmpty() && flags().omniPickPathEnabled()

    /** Whether a first or last name is missing. */
    @JvmStatic
    fun isNameNull(firstName: String?, lastName: String?): Boolean = firstName.isNullOrBlank() || lastName.isNullOrBlank()

    /** The email sign-up drawer was offered in this run of the app. */
    private var emailSignUpDrawerShown = false

    /**
     * The email sign-up drawer is offered once a run, to a signed-in user without an e-mail on
     * file while email capture is on: true the first time, false afterwards.
     */
    @JvmStatic
    fun showEmailSignUpDrawer(): Boolean {
        if (emailSignUpDrawerShown || !isEmailCaptureEnabled() || !LoginPreferences(appContext).isLoggedIn
            || UserPreferences(appContext).email.isNotEmpty()) return false
        emailSignUpDrawerShown = true
        return true
    }

    /** The product cards may show their tooltips; off once the user scrolled away or opened a sheet. */
    @JvmStatic
    var productCardsTooltipsEnabled: Boolean = true
        private set

    @JvmStatic
    fun enableProductCardsTooltips(enable: Boolean) {
        productCardsTooltipsEnabled = enable
    }

    // endregion

    // region other apps

    /**
     * Opens the app [packageName] with [bundle] as its extras; without it installed, its store
     * page.
     */
    /** Opens the app [packageName] (or its store page) with no extras. */
    @JvmStatic
    fun launchOtherAppsWithoutBundle(packageName: String?, activity: Activity?) = launchOtherApps(packageName, activity, null)

    @JvmStatic
    fun launchOtherApps(packageName: String?, activity: Activity?, bundle: Bundle?) {
        activity ?: return
        if (packageName.isNullOrEmpty()) return
        val launch = activity.packageManager.getLaunchIntentForPackage(packageName)
        val intent = launch?.apply { bundle?.let { putExtras(it) } }
            ?: Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            LogAdapter.error("Utils", "cannot open $packageName: ${e.message}", false)
        }
    }

    // endregion

    // region module configs

    private fun serviceConfig(path: String, headers: List<Pair<String, String>>? = null): NetworkConfig<Parcelable> =
        NetworkConfig(Settings.serverEnv.host + path, headers, null, null)

    /** The pharmacy module: its services on the server host and the user's sign-in, card and zip. */
    @JvmStatic
    fun getPharmacyModuleConfig(): ModuleConfig<Parcelable, Parcelable, Any> {
        val xApi = Settings.serverEnv.xApiEnv
        val configs: List<Pair<String, NetworkConfig<Parcelable>>> = listOf(
            "vaccine_content" to serviceConfig("/vaccine/"),
            "appointment_plus" to serviceConfig("/appointmentplus"),
            "geo_locator" to serviceConfig("/maps/api/geocode/json"),
            "x_api" to NetworkConfig(xApi.url, xApi.headers.map { it.first to it.second }, null, null),
            "pdx_config" to serviceConfig("/pdx"),
        )
        val userPreferences = UserPreferences(appContext)
        val pharmacyConfig = PharmacyConfig(
            LoginPreferences(appContext).isLoggedIn,
            userPreferences.getClubCard(),
            "loyalty",
            userPreferences.postalCode
        )
        return ModuleConfig(configs, pharmacyConfig, null, false)
    }

    /** The customer identity (MFA) module; its data is the [email] or [phoneNumber] its sign-in screen starts with (may be empty). */
    @JvmStatic
    fun getMfaModuleConfig(email: String?, phoneNumber: String?): ModuleConfig<Parcelable, Parcelable, Any> =
        ModuleConfig(listOf("mfa_config" to serviceConfig("/mfa", emptyList())),
            bundleOf(OktaMfaSignUpFragment.ARG_EMAIL to email, OktaMfaSignUpFragment.ARG_PHONE to phoneNumber), null, false)

    /** The core component (feature flags): the flag service on the server host. */
    @JvmStatic
    fun getCoreComponentModuleConfig(): ModuleConfig<Parcelable, Parcelable, Any> =
        ModuleConfig(
            listOf(
                FEATURE_FLAG_SERVICE to serviceConfig(
                    "/featureflags",
                    Settings.serverEnv.xApiEnv.headers.map { it.first to it.second }
                )
            ),
            null, null, false
        )

    private const val FEATURE_FLAG_SERVICE = "esff_config"

    /**
     * The pickup arrival (fulfillment) module, started for one order: its services on the server
     * host, and as module data a Bundle of the order and how the flow was started (keys as the
     * parameter names; [dugArrivalModel] as JSON). The caller sets the
     * callback listener.
     */
    @JvmStatic
    fun getFulfilmentModuleConfig(
        showError: Boolean,
        isNotDeliveryOnTheWay: Boolean,
        source: String?,
        storeId: String?,
        orderId: String?,
        fulfillmentOrderId: String?,
        isFromHome: Boolean?,
        dugArrivalModel: Any?,
        locationState: Any?,
        isFlashOrder: Boolean?,
        isComingFromDeepLinking: Boolean?,
        isFromReviewSubstitutionFlow: Boolean?,
        isOrderPickedUp: Boolean?,
        speedUpScreenDesignChange: Boolean,
        showCodeScreenAds: String?,
        isLoggedIn: Boolean,
        showCodeScreenAdsNew: String?
    ): ModuleConfig<Parcelable, Parcelable, Any> {
        val data = Bundle().apply {
            putBoolean("showError", showError)
            putBoolean("isNotDeliveryOnTheWay", isNotDeliveryOnTheWay)
            putString("source", source)
            putString("storeId", storeId)
            putString("orderId", orderId)
            putString("fulfillmentOrderId", fulfillmentOrderId)
            putBoolean("isFromHome", isFromHome == true)
            putString("dugArrivalModel", dugArrivalModel?.let { toJson(it) })
            putParcelable("locationState", locationState as? Parcelable)
            putBoolean("isFlashOrder", isFlashOrder == true)
            putBoolean("isComingFromDeepLinking", isComingFromDeepLinking == true)
            putBoolean("isFromReviewSubstitutionFlow", isFromReviewSubstitutionFlow == true)
            putBoolean("isOrderPickedUp", isOrderPickedUp == true)
            putBoolean("speedUpScreenDesignChange", speedUpScreenDesignChange)
            putString("showCodeScreenAds", showCodeScreenAds)
            putBoolean("isLoggedIn", isLoggedIn)
            putString("showCodeScreenAdsNew", showCodeScreenAdsNew)
        }
        val headers = Settings.serverEnv.xApiEnv.headers.map { it.first to it.second }
        return ModuleConfig(
            listOf(
                "order_status" to serviceConfig("/erums/orders", headers),
                "dug_arrival" to serviceConfig("/dug/arrival", headers)
            ),
            data, null, false
        )
    }

    /** The community partner page. */
    @JvmStatic
    fun getKhorosConfig(): ModuleConfig<Parcelable, Parcelable, Any> =
        ModuleConfig(listOf("khoros_config" to serviceConfig("/community")), null, null, false)

    /** The episodic games partner page. */
    @JvmStatic
    fun getEpisodicConfig(): ModuleConfig<Parcelable, Parcelable, Any> =
        ModuleConfig(listOf("episodic_config" to serviceConfig("/games")), null, null, false)

    // endregion
}
