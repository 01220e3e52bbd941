package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.pharmacy.ui.PharmacyActivity
import java.util.Locale

/**
 * Parts of the main screen kept outside the activity: the side menu's entries and what they
 * open, reading a deep link's section, the cart reveal's starting point, header announcements
 * and the push error dialog.
 */
object MainActivityUtils {

    private const val PUSH_SECTION = "pushsection"

    /** The section a deep link opens ("pushsection"), lower case; "" when it names none. */
    @JvmStatic
    fun getDeepLinkSection(deepLinkData: Map<String, String?>?): String =
        (deepLinkData?.get(PUSH_SECTION) ?: deepLinkData?.get("pushSection") ?: "").lowercase(Locale.ROOT)

    /**
     * The side menu, in the order MainActivity.displayView handles its positions: sign in/out,
     * prescription transfer, vaccines, pharmacy, orders, account, FreshPass, developer settings,
     * help, feedback, contact, terms, third-party notices, product recalls.
     */
    @JvmStatic
    fun getSideBarList(): ArrayList<NavDrawerItem> {
        val loggedIn = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        val titles = listOf(
            if (loggedIn) "Sign Out" else "Sign In",
            "Transfer Prescription",
            "Vaccine Scheduler",
            "Pharmacy",
            "Orders",
            "Account",
            "FreshPass",
            "Developer Settings",
            "Help & FAQ",
            "Feedback",
            "Contact Us",
            "Terms of Use",
            "Third Party Notices",
            "Product Recalls"
        )
        return ArrayList(titles.map { NavDrawerItem(it) })
    }

    /** The cart reveal starts at the centre of [view] (the badge) and covers [activity]'s window. */
    @JvmStatic
    fun constructRevealSettings(view: View?, activity: Activity): RevealAnimationSetting {
        val decor = activity.window.decorView
        val location = IntArray(2)
        view?.getLocationInWindow(location)
        return RevealAnimationSetting(
            location[0] + (view?.width ?: 0) / 2,
            location[1] + (view?.height ?: 0) / 2,
            decor.width,
            decor.height
        )
    }

    /** Prescription transfer and refill, in the pharmacy module. */
    @JvmStatic
    fun onClickOfTransferRefill(activity: Activity) = openPharmacySection(activity, "rxtransfer")

    /** The vaccine scheduler, in the pharmacy module. */
    @JvmStatic
    fun onClickOfVaccineScheduler(activity: Activity) = openPharmacySection(activity, "vaccinescheduler")

    private fun openPharmacySection(activity: Activity, section: String) {
        activity.startActivity(
            PharmacyActivity.startPharmacyDeepLink(activity, Utils.getPharmacyModuleConfig(), pushSection = section)
        )
    }

    @JvmStatic
    fun onClickOfHelpAndFaq(activity: Activity) = openPage(activity, "/faq")

    @JvmStatic
    fun onClickOfFeedback(activity: Activity) = openPage(activity, "/feedback")

    @JvmStatic
    fun onClickOfContactUS(activity: Activity) = openPage(activity, "/contact-us")

    @JvmStatic
    fun onClickOfTerms(activity: Activity) = openPage(activity, "/terms-of-use")

    @JvmStatic
    fun onClickOfThirdParty(activity: Activity) = openPage(activity, "/" + Constants.THIRD_PARTY)

    @JvmStatic
    fun onClickOfProductRecalls(activity: Activity) = openPage(activity, "/" + Constants.RECALL)

    /** Opens the banner's page at [path] (on the banner's content host) in the browser. */
    private fun openPage(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Settings.getBannerHostURL() + path))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            LogAdapter.error("MainActivityUtils", "cannot open $path: ${e.message}")
        }
    }

    /** A product shown as a replacement for one out of stock on its details page. */
    @JvmStatic
    fun updateAnalyticsRelatedProduct(productModel: ProductModel) {
        productModel.productModelForAnalytics?.let {
            it.pfm = RELATED_PRODUCTS_PFM
            it.pageName = RELATED_PRODUCTS_PAGE
        }
    }

    private const val RELATED_PRODUCTS_PFM = "pdp:similar-items"
    private const val RELATED_PRODUCTS_PAGE = "similar items"

    /** Has the screen reader read the new toolbar [title] out, as a heading. */
    @JvmStatic
    fun announceHeader(titleView: TextView?, title: CharSequence?) {
        titleView ?: return
        titleView.contentDescription = title
        titleView.accessibilityDelegate = null
        titleView.isFocusable = true
        androidx.core.view.ViewCompat.setAccessibilityHeading(titleView, true)
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /** A pushed offer could not be opened. */
    @JvmStatic
    fun showPushErrorDialog() {
        val context = Settings.GetSingltone().uiContext
        Utils.showMessageDialog(
            context.getString(R.string.service_error_title),
            context.getString(R.string.service_problem_message),
            DialogButton(context.getString(R.string.push_error_close)) { dialog, _ -> dialog.dismiss() }
        )
    }
}
