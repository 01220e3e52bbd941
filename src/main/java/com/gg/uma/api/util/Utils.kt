package com.gg.uma.api.util

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.PopularSearchesDBManager
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment

/**
 * Screen and environment helpers of the shopping program. MainActivity shows two stacks: the
 * global one in R.id.fragment_container and the UMA one in R.id.fragment_uma_container, whose
 * screens live in navigation hosts.
 */
object Utils {

    private const val OLD_SEARCH_TAG = "searchflow"
    private const val GLOBAL_SEARCH_TAG = "globalSearch"

    /** The analytics products value of [product] (";id;quantity;price"), with [quantity] in place of its own. */
    @JvmStatic
    @JvmOverloads
    fun getProductsValue(product: com.dornerel.mcommerce.android.model.ProductModel, quantity: Int = product.qty): String =
        ";${product.id.orEmpty()};$quantity;${product.price}"

    /** The fragment shown in the global container, or null when it is empty. */
    @JvmStatic
    fun getCurrentFragment(activity: FragmentActivity?): Fragment? =
        getCurrentFragment(R.id.fragment_container, activity)

    /** The fragment shown in the container [containerId] of [activity]. */
    @JvmStatic
    fun getCurrentFragment(containerId: Int, activity: FragmentActivity?): Fragment? =
        activity?.supportFragmentManager?.findFragmentById(containerId)

    /** Opens the marketplace (MKP) seller landing screen from search with [bundle] (the seller's data). */
    @JvmStatic
    fun launchMKPLandingFragment(bundle: Bundle?, activity: com.dornerel.mcommerce.android.ui.MainActivity?) {
        activity?.launchSellerLandingFragmentFromSearch(bundle)
    }

    /** The global fragment when it is one of the mcommerce screens. */
    @JvmStatic
    fun getCurrentFragmentAsBaseFragment(activity: FragmentActivity?): BaseFragment? =
        getCurrentFragment(activity) as? BaseFragment

    /** The top fragment of the UMA container (the dashboard or a container fragment). */
    @JvmStatic
    fun getUMACurrentFragment(activity: FragmentActivity?): Fragment? =
        getCurrentFragment(R.id.fragment_uma_container, activity)

    /**
     * The screen the user sees in the UMA container: the current destination of the visible
     * navigation host inside it (of a tab container, the screen the tab shows). Null when the
     * container is empty or holds no navigation host.
     */
    @JvmStatic
    fun getCurrentDisplayingUMAFragment(activity: FragmentActivity?): Fragment? {
        val umaFragment = getUMACurrentFragment(activity) ?: return null
        val navHost = findVisibleNavHost(umaFragment) ?: return null
        val childManager = navHost.childFragmentManager
        val shown = childManager.primaryNavigationFragment ?: childManager.fragments.lastOrNull { !it.isHidden }
        return if (shown is BaseContainerFragment) shown.getCurrentShowingFragment() else shown
    }

    /** The dashboard that holds [fragment] (its nearest DashBoardFragment parent), or null. */
    @JvmStatic
    fun getDashboardFragmentFromChildIfAvailable(fragment: Fragment): com.gg.uma.feature.dashboard.DashBoardFragment? {
        var parent = fragment.parentFragment
        while (parent != null && parent !is com.gg.uma.feature.dashboard.DashBoardFragment) parent = parent.parentFragment
        return parent as? com.gg.uma.feature.dashboard.DashBoardFragment
    }

    private fun findVisibleNavHost(fragment: Fragment): NavHostFragment? {
        if (fragment is NavHostFragment) return fragment
        if (!fragment.isAdded) return null
        for (child in fragment.childFragmentManager.fragments) {
            if (child.isHidden) continue
            findVisibleNavHost(child)?.let { return it }
        }
        return null
    }

    /** Adds [fragment] on top of the global container under [tag], on the back stack [backStackName]. */
    @JvmStatic
    fun addFragment(activity: FragmentActivity?, fragment: Fragment, tag: String?, backStackName: String?) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_container, fragment, tag)
            ?.addToBackStack(backStackName)
            ?.commitAllowingStateLoss()
    }

    /** Adds [fragment] on top of the UMA container under [tag], on the back stack [backStackName]. */
    @JvmStatic
    fun addFragmentToUMAContainer(activity: FragmentActivity?, fragment: Fragment, tag: String?, backStackName: String?) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(R.id.fragment_uma_container, fragment, tag)
            ?.addToBackStack(backStackName)
            ?.commitAllowingStateLoss()
    }

    /**
     * Closes an AEM "see all" sheet opened from a zone's call to action, so the screen a caller
     * opens next is not hidden behind it. Does nothing when none is showing.
     */
    @JvmStatic
    fun checkAndCloseAemCTA(activity: FragmentActivity?) {
        val manager = activity?.supportFragmentManager ?: return
        closeAemSheets(manager)
        getCurrentDisplayingUMAFragment(activity)?.takeIf { it.isAdded }?.let { shown ->
            closeAemSheets(shown.childFragmentManager)
            closeAemSheets(shown.parentFragmentManager)
        }
    }

    private fun closeAemSheets(manager: FragmentManager) {
        manager.fragments.filterIsInstance<SeeAllAemFragment>().forEach {
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /** True when a screen reader (touch exploration) is on. */
    @JvmStatic
    fun isAdaEnabled(): Boolean {
        val manager = Settings.GetSingltone().appContext
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true && manager.isTouchExplorationEnabled
    }

    @JvmStatic
    fun isJewelOscoBanner(): Boolean = Banners.currentBanner == Banners.JEWEL_OSCO

    /**
     * The reviews service's merchant id of the app's banner (the product reviews are kept per
     * banner): the banner's name in lower case, e.g. "safeway".
     */
    @JvmStatic
    fun getReviewsMerchantId(): String = Banners.currentBanner.name.lowercase()

    @JvmStatic
    fun isHaggenBanner(): Boolean = Banners.currentBanner == Banners.HAGGEN

    @JvmStatic
    fun isAndronicosBanner(): Boolean = Banners.currentBanner == Banners.ANDRONICOS

    @JvmStatic
    fun isKingsBanner(): Boolean = Banners.currentBanner == Banners.KINGS

    @JvmStatic
    fun isBalduccisBanner(): Boolean = Banners.currentBanner == Banners.BALDUCCIS

    @JvmStatic
    fun isSafewayFlavor(): Boolean = Banners.currentBanner == Banners.SAFEWAY

    @JvmStatic
    fun isTomThumbFlavor(): Boolean = Banners.currentBanner == Banners.TOM_THUMB

    /** The FreshPass subscription is not offered on the Haggen, Andronico's, Kings and Balducci's banners. */
    @JvmStatic
    fun hideFreshPass(): Boolean =
        isHaggenBanner() || isAndronicosBanner() || isKingsBanner() || isBalduccisBanner()

    /** Whether the pharmacy is hidden on this banner: every banner of the program offers it. */
    @JvmStatic
    fun hidePharmacy(): Boolean = false

    /** Environment name of this build: "PROD", "QA1", "QA2" or "QA3". */
    @JvmStatic
    fun getServerEnvironment(): String = UMABuildConfig.BUILD.name

    /** True on a test build (QA1, QA2, QA3): every environment but production. */
    @JvmStatic
    fun isLowerEnvironment(): Boolean = getServerEnvironment() != "PROD"

    /** Address of the store the user shops in (in-store mode), as saved when it was chosen; "" if none. */
    @JvmStatic
    fun getInStoreAddress(): String =
        com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences(Settings.GetSingltone().appContext).inStoreAddress.orEmpty()

    /** True when [fragment] is a search opened from the store wayfinder. */
    @JvmStatic
    fun isSearchLaunchedFromWayFinder(fragment: Fragment?): Boolean =
        (fragment as? SearchContainerFragment)?.isFromWayFinder == true

    @JvmStatic
    fun isSearchIconWellnessTagClick(viewModel: MainActivityViewModel?): Boolean =
        viewModel?.isSearchIconWellnessTagClick == true

    /** Opens the global search screen on top of the UMA container (the dashboard) with [args]. */
    @JvmStatic
    fun navigateToGlobalSearch(fragmentManager: FragmentManager?, args: Bundle?) {
        val fragment = SearchContainerFragment().apply { arguments = args }
        fragmentManager?.beginTransaction()
            ?.add(R.id.fragment_uma_container, fragment, GLOBAL_SEARCH_TAG)
            ?.addToBackStack(GLOBAL_SEARCH_TAG)
            ?.commitAllowingStateLoss()
    }

    /**
     * Opens the global search with [searchTerm] searched at once (SearchEntryFragment reads
     * "searchterm"; [carouselData] goes to the results' analytics). A wellness tag tapped on a
     * product page passes its one-based [wellNessTagIndex] and [isWellNessTagPillClick]; the other
     * flags tell the search screen where it was opened from (drawer, deals tab, cart, in-store home).
     */
    @JvmStatic
    @JvmOverloads
    fun launchSearchFragment(
        searchTerm: String?,
        carouselData: String?,
        fragmentManager: FragmentManager?,
        wellNessTagIndex: Int = 0,
        isWellNessTagPillClick: Boolean = false,
        isFromDrawer: Boolean = false,
        isFromDeals: Boolean = false,
        isFromCart: Boolean = false,
        isFromIsmHome: Boolean = false
    ) {
        navigateToGlobalSearch(fragmentManager, Bundle().apply {
            putString("searchterm", searchTerm)
            if (!carouselData.isNullOrEmpty()) putString("carousel_data", carouselData)
            putInt("wellNessTagIndex", wellNessTagIndex)
            putBoolean("wellNessTagPillClick", isWellNessTagPillClick)
            putBoolean("IS_FROM_DRAWER", isFromDrawer)
            putBoolean("isFromDeals", isFromDeals)
            putBoolean("isFromCart", isFromCart)
            putBoolean("isFromIsmHome", isFromIsmHome)
        })
    }

    /**
     * Fetches the store's popular search terms when none are saved yet (the older search screen
     * lists them from PopularSearchesDBManager).
     */
    @JvmStatic
    fun checkIfPopularSearchesNeeded() {
        if (PopularSearchesDBManager().getAllPopularSearch(null, null, 1).isEmpty()) {
            GeneralNetworkFactory().savePopularSearches().startNwConnection()
        }
    }

    /** Opens the older search screen with no arguments. */
    @JvmStatic
    fun launchOldSearchFragment(fragmentManager: FragmentManager?) {
        goToSearchFragment(null, fragmentManager)
    }

    /** Opens the older search screen with [args]. */
    @JvmStatic
    fun goToSearchFragment(args: Bundle?, fragmentManager: FragmentManager?) {
        val fragment = SearchOldFragment().apply { arguments = args }
        fragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, fragment, OLD_SEARCH_TAG)
            ?.addToBackStack(OLD_SEARCH_TAG)
            ?.commitAllowingStateLoss()
    }

    /** True when every store of a delivery address ([stores]) is a divested store. */
    @JvmStatic
    fun isAddressHaveAllDivestitureStores(stores: List<com.dornerel.mcommerce.android.model.profile.Store>?): Boolean =
        !stores.isNullOrEmpty() && stores.all { it.isDivestitureStore == true }

    /** Reports a divestiture screen [screen] with its data. */
    @JvmStatic
    fun trackStateForDivestureStore(screen: AnalyticsScreen, data: Map<DataKeys, String>) {
        AnalyticsReporter.trackState(screen, data)
    }

    /**
     * The link asks for something this version of the app cannot open: the user is told to
     * update the app.
     */
    @JvmStatic
    fun showUpgradeMessage(fragment: Fragment?) {
        val context = fragment?.context ?: return
        if (fragment.activity?.isFinishing != false) return
        androidx.appcompat.app.AlertDialog.Builder(context)
            .setMessage(R.string.deeplink_upgrade_app_message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Opens the system's notification settings of this app (from a switch that needs notifications on). */
    fun openInAppNotificationSettings(view: android.view.View?, context: Context?) {
        com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
            .openInAppNotificationSettings(context ?: view?.context)
    }

    /**
     * Whether Schedule & Save is shown (the PDP's section, the account and member menu entries,
     * the product cards' link): its feature switch is on.
     */
    @JvmStatic
    fun saveAndScheduleVisibility(): Boolean =
        com.dornerel.mcommerce.android.util.FeaturesFlagRetriever(Settings.GetSingltone().appContext).isScheduleAndSaveEnabled()

    /** Opens the sheet that explains the guaranteed-fresh promise over [activity] (the PDP's "guaranteed fresh" line). */
    @JvmStatic
    fun openGuaranteedFreshBottomSheetLayout(activity: FragmentActivity?) {
        val fragmentManager = activity?.supportFragmentManager ?: return
        if (fragmentManager.findFragmentByTag(com.gg.uma.constants.Constants.GUARANTEED_FRESH_TAG) != null) return
        com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment.getInstance().apply {
            arguments = Bundle().apply {
                putString(com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment.ARG_TITLE, activity.getString(R.string.guaranteed_fresh_title))
                putString(com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment.ARG_DESC, activity.getString(R.string.guaranteed_fresh_description))
            }
        }.show(fragmentManager, com.gg.uma.constants.Constants.GUARANTEED_FRESH_TAG)
    }

    /** Reports the divestiture sheet's [action] ("modalView", "modalClick") for the modal [link] (and the modal's [modalName], when given). */
    @JvmStatic
    fun trackActionForDivestureStore(action: String, link: String, modalName: String? = null) {
        val data = hashMapOf<DataKeys, Any?>(DataKeys.ACTION to action, DataKeys.MODAL_LINK to link)
        modalName?.let { data[DataKeys.MODAL_VIEW] = it }
        AdobeAnalytics.trackAction(action, data)
    }

    /**
     * Turns a title that may carry simple HTML (bold, italic, underline) into styled Compose text.
     */
    @JvmStatic
    fun buildAnnotatedString(text: String): AnnotatedString {
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val plain = spanned.toString().trimEnd()
        val builder = AnnotatedString.Builder(plain)
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span).coerceAtMost(plain.length)
            val end = spanned.getSpanEnd(span).coerceAtMost(plain.length)
            if (start >= end) return@forEach
            val style = when {
                span is StyleSpan && span.style == Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                span is StyleSpan && span.style == Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                span is StyleSpan && span.style == Typeface.BOLD_ITALIC ->
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                span is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                else -> null
            }
            style?.let { builder.addStyle(it, start, end) }
        }
        return builder.toAnnotatedString()
    }

    /** A partner page's module config: its service [path] on the server host under [key]. */
    private fun partnerPageConfig(key: String, path: String): com.dornerel.core.component.configuration.ModuleConfig<android.os.Parcelable, android.os.Parcelable, Any> =
        com.dornerel.core.component.configuration.ModuleConfig(
            listOf(key to com.dornerel.core.component.configuration.NetworkConfig<android.os.Parcelable>(Settings.serverEnv.host + path, null, null, null)),
            null, null, false
        )

    /** The schedule-and-save partner page. */
    @JvmStatic
    fun getScheduleSaveConfig() = partnerPageConfig("schedule_save_config", "/schedule-save")

    /** The student discount partner page. */
    @JvmStatic
    fun getStudentDiscountConfig() = partnerPageConfig("student_discount_config", "/student-discount")

    /** The FreshPass SheerID (eligibility verification) partner page. */
    @JvmStatic
    fun getFPSheerConfig() = partnerPageConfig("fp_sheer_config", "/fp-sheer")

    /**
     * Opens the details of the product in [navigation] over the current screen (the view model's
     * product details request); the details read the product [viewModel] selected (the row's own model).
     */
    @JvmStatic
    fun openProductDetails(
        activity: com.dornerel.mcommerce.android.ui.MainActivity,
        navigation: com.dornerel.mcommerce.android.model.ProductDetailsNavigationWrapper,
        viewModel: MainActivityViewModel
    ) {
        val product = navigation.productModel
        val fragment = com.dornerel.mcommerce.android.ui.ProductDetailsFragment.newInstance(
            id = product.id,
            position = navigation.position,
            isProp65Clicked = navigation.isProp65Clicked,
            isItemOutOfStock = product.isItemOutOfStock,
            isWineScreen = navigation.isProductFromWineOrder,
            isFromQuickAdd = navigation.isFromQuickAdd,
            isFromBiaSns = navigation.isFromBiaSns,
            isFromCrossSellerSearch = navigation.isFromGlobalCrossSeller,
            isFromLandingPage = navigation.isFromLandingPage
        )
        addFragment(activity, fragment, PRODUCT_DETAILS_TAG, PRODUCT_DETAILS_TAG)
    }

    /**
     * Opens the in-store map (way finder) for [product]; a map already shown is reloaded for it
     * instead of stacking a second one.
     */
    @JvmStatic
    fun openWayFinder(activity: com.dornerel.mcommerce.android.ui.MainActivity, product: com.dornerel.mcommerce.android.model.ProductModel?) {
        val bundle = Bundle().apply { putParcelable(WAY_FINDER_PRODUCT_KEY, product) }
        val shown = activity.supportFragmentManager.findFragmentByTag(WAY_FINDER_TAG)
            as? com.gg.uma.feature.wayfinder.WayFinderFragmentContainer
        if (shown != null) {
            shown.reload(bundle)
        } else {
            addFragment(
                activity,
                com.gg.uma.feature.wayfinder.WayFinderFragmentContainer().apply { arguments = bundle },
                WAY_FINDER_TAG,
                WAY_FINDER_TAG
            )
        }
    }

    private const val PRODUCT_DETAILS_TAG = "productdetail"
    private const val WAY_FINDER_TAG = "WayFinderFragmentContainer"

    /** The argument under which the way finder gets the product to locate. */
    const val WAY_FINDER_PRODUCT_KEY = "productModel"

    /**
     * Forgets the chat's web session: expires every cookie the chat page (the AEM chat URL) holds
     * in the app's web views, so a partner page opened next doesn't share it.
     */
    @JvmStatic
    fun clearChatbotCookies() {
        val chatUrl = com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
            .getInstance(Settings.GetSingltone().appContext).chatUrl
        if (chatUrl.isNullOrBlank()) return
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.getCookie(chatUrl)?.split(";")?.forEach { cookie ->
            val name = cookie.substringBefore("=").trim()
            if (name.isNotEmpty()) cookieManager.setCookie(chatUrl, "$name=; Max-Age=0")
        }
        cookieManager.flush()
    }

    /**
     * Tells, in a snackbar over [view], that [count] selected items were put in the cart. Outside
     * the cart ([isFromCart] false) the message ends with the "View cart" text, as the reorder
     * message does; with [isAddToMyListToastEnabled] it also tells that they were added to the list.
     */
    @JvmStatic
    @JvmOverloads
    fun displayToastForCartAdd(count: Int, view: android.view.View, isFromCart: Boolean = false, isAddToMyListToastEnabled: Boolean = false) {
        if (count <= 0) return
        val res = view.context.resources
        var message = if (isFromCart) res.getQuantityString(R.plurals.items_added_to_cart, count, count)
        else com.gg.uma.util.Util.getReorderViewCartToastMessage(count)
        if (isAddToMyListToastEnabled) message += "\n" + res.getQuantityString(R.plurals.items_added_to_list, count, count)
        com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(view, message)?.show()
    }

    /** The quick-start basket of the omni (in-store and online) cart put [count] items in the cart. */
    @JvmStatic
    fun displayToastForOmniCartAdd(count: Int, view: android.view.View) {
        if (count <= 0) return
        val message = view.context.resources.getQuantityString(R.plurals.items_added_to_cart, count, count)
        com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(view, message)?.show()
    }

    /** Tells, in a snackbar over [view], that [count] items were added to the shopping list. */
    @JvmStatic
    fun displayToastForListAdd(count: Int, view: android.view.View) {
        if (count <= 0) return
        val message = view.context.resources.getQuantityString(R.plurals.items_added_to_list, count, count)
        com.dornerel.coreui.customviews.snackbar.CustomSnackbar.make(view, message)?.show()
    }
}
