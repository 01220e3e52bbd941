/*
 * Routes a deep-link or push section name to the screen it names, from the current fragment, the
 * dashboard and a map of extra data. deepLinkNavigation stores that map in getBundleData,
 * lowercases the section and picks one branch. A branch may call a dashboard method, navigate a
 * NavController through navBasedOnID, replace the activity's fragment container, show a bottom
 * sheet or start PharmacyActivity. The private helpers read their inputs back from getBundleData
 * instead of taking parameters, and several do so inside posted or delayed runnables, so they see
 * whatever map the latest call stored. Sections that match no label go through category,
 * pharmacy-URL and meals parsing before an upgrade message is shown.
 */
package com.gg.uma.util

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.HomeContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.browse.BrowseFragment
import com.gg.uma.feature.browse.ui.BrowseFragmentV2
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.ContactLessPayNavObject
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.flipp.ui.FlyerListingFragment
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.menu.ui.ProjectMenuFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.ui.InStorePurchaseDetailsFragment
import com.gg.uma.feature.orderhistory.ui.InStorePurchaseFragment
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.feature.search.ui.SearchResultsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wallet.WalletFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.RepositoryDelegate
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SponsoredProductAdsTracker
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.io.Serializable
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A single shared instance: the only mutable state is getBundleData, which every
 * deepLinkNavigation call overwrites and every helper below reads.
 */
object DeepLinkMap {
    const val SECTION_EPISODIC_GAME = "epigame"
    /**
     * One of the three labels of the landing-page branch, so a section equal to this value opens
     * an AEM landing page through navigateToLandingPage.
     */
    const val AEM_LANDING_PAGE = "aemlandingpage"

    /**
     * Six pharmacy and health section names, each mapped to itself, so a key lookup and a
     * membership test give the same name; each key also has its own branch in deepLinkNavigation.
     */
    val pharmacyDeepLinksMap: Map<String, String> = mapOf(
        "rxdetails" to "rxdetails",
        "healthactioncenter" to "healthactioncenter",
        "healthdashboard" to "healthdashboard",
        "pharmacydashboard" to "pharmacydashboard",
        "pharmacydeeplink" to "pharmacydeeplink",
        "healthdeeplink" to "healthdeeplink"
    )

    /**
     * Same as pharmacyDeepLinksMap but with five entries: "pharmacydashboard" is left out.
     */
    val pharmacyDeepLinksMapForGuestUsers: Map<String, String> = mapOf(
        "rxdetails" to "rxdetails",
        "healthactioncenter" to "healthactioncenter",
        "healthdashboard" to "healthdashboard",
        "pharmacydeeplink" to "pharmacydeeplink",
        "healthdeeplink" to "healthdeeplink",
    )

    /**
     * Replaced at the start of every deepLinkNavigation call. Helpers such as
     * navToProjectMenuLambda and the search fallback read it only when their delayed runnable
     * runs, so a second call made before that moment changes what they see.
     */
    var getBundleData: Map<String, Any?> = mapOf()

    /**
     * Entry point. bundleData carries keys such as "extraBundle" (a Bundle), "productModel"
     * (usually an AEMZoneUiModel), "NAV_DATA" and "delayTime". A null pushSection makes the when
     * subject null, so no label matches and it reaches the else branch. There both contains checks
     * fail and actWhenPushSectionMisMatchIsFound shows the upgrade message.
     */
    fun deepLinkNavigation(
        pushSection: String?,
        view: View?,
        curFragment: Fragment,
        dashBoardFragment: DashBoardFragment?,
        bundleData: Map<String, Any?> = mapOf(),
        fragmentManager: FragmentManager? = null,
    ) {
        // Must come before the when, because the helpers called from the branches read this map
        // rather than their parameters.
        getBundleData = bundleData
        // Lowercasing with Locale.US keeps matching independent of the device locale, so
        // "WeeklyAd" and "WEEKLYAD" both reach "weeklyad". A label spelled with capitals can never
        // match.
        when (pushSection?.lowercase(Locale.US)) {
            "weeklyad" -> {
                // A search-results screen has a dashboard method of its own for this; every other
                // screen goes through navigateToExternal in weekly-ad mode.
                if (curFragment is SearchResultsFragment) {
                    dashBoardFragment?.navigateToWeeklyAdFragmentFromSearch()
                } else {
                    // Posted to the fragment's view, so nothing happens when the view is already
                    // null.
                    curFragment.view?.post {
                        // toString() on an absent "NAV_DATA" gives the text "null", so navData is
                        // never a null reference here. navToWeeklyAd only gives "ISM_TO_WEEKLY_AD"
                        // a special route.
                        navigateToExternal(
                            curFragment,
                            true,
                            getBundleData["NAV_DATA"].toString(),
                            false
                        )
                    }
                }
            }

            "scanocrentrybottomsheet", "mylistproductswapsearchresultsfragment",
            "mylistproductswapfragment", "scanocrtermsconditonsbottomsheet", "mylistscanocrpreviewfragment" -> {
                // Each of these My List sections needs a signed-in user. A signed-out user gets
                // the sign-in prompt, and the host activity must be MainActivity for the cast to
                // succeed.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "mylistmagicmomentfragment" -> {
                // Same sign-in rule as the scan and product-swap sections above.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "memberqrcode" -> {
                // Only a home screen acts on this section. The "qr_image_bitmap_data" value must
                // be a non-null Bundle, because the plain cast throws otherwise.
                if (curFragment is HomeFragment) {
                    curFragment.navigateSafely(
                        R.id.action_ismHomeFragment_to_memberQrCodeBottomSheet,
                        bundleData["qr_image_bitmap_data"] as Bundle
                    )
                }
            }

            "wayfinder" -> {
                // Both conditions must hold: the screen is home or deals, and the store link and
                // map feature is on for the stored store id. The "way_finder_bundle_data" value
                // must then be a Bundle.
                if ((curFragment is HomeFragment || curFragment is DealsFragment) &&
                    Utils.isStoreLinkAndMapEnabled(Util.getUserPreferences().storeId)
                ) {
                    (curFragment.activity as MainActivity).navigateToWayFinderFragment(
                        getBundleData["way_finder_bundle_data"] as Bundle
                    )
                }
            }

            "mylisttocartfragment" -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "mylistonboardingfragment" -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToMyListShoppingListTab()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "orderdetails" -> {
                // The helper copies the order and store ids to the argument names the details
                // screen reads, then navigates after 400 ms.
                navigateToOrderDetails(curFragment)
            }

            "orders" -> {
                // Chooses purchase history or order history V3 after 400 ms, from a home or wallet
                // screen only.
                navigateToOrderHistory(curFragment)
            }

            "productdetails" -> {
                // Resolves a product id from the model or the extra bundle; without an id nothing
                // happens.
                navigateToPDP(curFragment)
            }

            "gamesprizes" -> {
                // Errors from an invalid action for the current destination are caught inside
                // navBasedOnID.
                navBasedOnID(curFragment, R.id.action_gamesDetailsFragment_to_PrizesCatalog)
            }

            "epigamepost" -> {
                // Runs 500 ms later on the main thread. Any failure, including navigating from a
                // screen without this action, is caught and printed.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        val bundle = Bundle()
                        val title = Settings.GetSingltone().appContext
                            .getString(R.string.flavor_adventure_post_title)
                        // The web view is given the game-post URL, the localized title, a white
                        // background and false as its fourth argument.
                        bundle.putParcelable(
                            "url",
                            WebviewData(
                                AllWebviewUrl.getFlavorAdventureGamePostWebURL(),
                                title,
                                com.obrelia.sdk.R.color.white,
                                false
                            )
                        )
                        // Asks the web view to hide the bottom navigation bar.
                        bundle.putBoolean("BOTTOM_NAVIGATION_FLAG", false)
                        curFragment.navigateSafely(R.id.action_homeFragment_to_umaWebview, bundle)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, 500)
            }

            "community" -> {
                // With the guest-mode flag on, the community screen opens whether or not the user
                // is signed in; the screen must be HomeFragment or the cast throws.
                if (UtilFeatureFlagRetriever.isECommunityGuestModeEnabled()) {
                    (curFragment as HomeFragment).navigateToDeeplinkCommunityScreen()
                } else {
                    // With the flag off, signed-in users go to the community screen and others to
                    // login. The login path uses a safe cast, so a non-home screen does nothing.
                    if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                        (curFragment as HomeFragment).navigateToDeeplinkCommunityScreen()
                    } else (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                }
            }

            "mnps" -> {
                // Builds the Medallia survey parameters from the extra data, copying only the keys
                // that are present.
                val medalliaParams = HashMap<String, Any>()
                getBundleData["fulfillmentOrderNumber"]?.let { medalliaParams["fulfillmentOrderNumber"] = it }
                getBundleData["banner"]?.let { medalliaParams["banner"] = it }
                getBundleData["storeId"]?.let { medalliaParams["storeId"] = it }
                getBundleData["serviceLevel"]?.let { medalliaParams["serviceLevel"] = it }
                getBundleData["shipMethod"]?.let {
                    // Ship method is kept only when it equals "PREMIUM", ignoring case; any other
                    // value, such as "STANDARD", is dropped.
                    if (it.toString().equals("PREMIUM", true)) {
                        medalliaParams["shipMethod"] = it
                    }
                }
                getBundleData["isSubscription"]?.let { medalliaParams["isSubscription"] = it }
                // isSub and isRTC become booleans: the text "1" gives true, and anything else,
                // including "true" or "0", gives false.
                getBundleData["isSub"]?.let { medalliaParams["isSub"] = it.toString() == "1" }
                getBundleData["isRTC"]?.let { medalliaParams["isRTC"] = it.toString() == "1" }
                // Parameters are set before the form is requested, and the form is shown only when
                // an Android survey id is present.
                AnalyticsModuleHelper.setCustomParametersToMedallia(medalliaParams)
                getBundleData["androidSurveyId"]?.let {
                    AnalyticsModuleHelper.showForm(it.toString())
                }
            }

            "scheduleandsavemsipage" -> {
                // Only signed-in users open the schedule-and-save partner web view; others get the
                // sign-in prompt.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    navigateToSaveAndScheduledMsiPage()
                } else {
                    val activity = curFragment.activity as MainActivity
                    activity.launchSignInToContinue(false)
                }
            }

            "aislel3" -> {
                // No navigation for this section
            }

            "aisles", "aisle" -> {
                // Browse screens open the product view directly from the model; other screens
                // build an aisle bundle first.
                navigateToAisles(curFragment, dashBoardFragment)
            }

            "home" -> {
                navToHome(dashBoardFragment)
            }

            "rxdetails" -> {
                // Expects "pharmacyHealthBundle" to be a String map. A missing or empty map, or a
                // failed check, shows the upgrade message instead.
                val urlParams = getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (!urlParams.isNullOrEmpty() && (isRxDetailsNavigationAllowed(
                        urlParams,
                        pushSection
                    ) || pushSection == "healthactioncenter")
                ) {
                    // Customer identity is set up before each pharmacy or health activity starts.
                    pharmacyHealthInit()
                    // The section given to the pharmacy module is the map's own "pushsection"
                    // entry, not this branch's label. An absent entry gives "".
                    navToPharmacyLandingViaDeepLink(curFragment, urlParams, urlParams["pushsection"] ?: "")
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "healthactioncenter" -> {
                // Same route as rxdetails. It passes only when the map is non-empty and the
                // section, as given before lowercasing, equals "healthactioncenter".
                val urlParams = getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (!urlParams.isNullOrEmpty() && (isRxDetailsNavigationAllowed(
                        urlParams,
                        pushSection
                    ) || pushSection == "healthactioncenter")
                ) {
                    pharmacyHealthInit()
                    navToPharmacyLandingViaDeepLink(curFragment, urlParams, urlParams["pushsection"] ?: "")
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "healthdeeplink", "healthDeepLink" -> {
                // Needs a non-empty "pharmacyHealthBundle" map. Its "pushsection" and "pageName"
                // entries default to "" when absent.
                val urlParams = getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (!urlParams.isNullOrEmpty()) {
                    pharmacyHealthInit()
                    navToNewPharmacyLandingViaDeepLink(
                        curFragment,
                        urlParams,
                        urlParams["pushsection"] ?: "",
                        urlParams["pageName"] ?: ""
                    )
                    // Only an explicit Boolean false under IS_FROM marks the health landing. An
                    // absent key gives null, which does not equal false.
                    val isLandingFromUma = getBundleData[Constants.IS_FROM]

                    if (isLandingFromUma == false) {
                        (curFragment.requireActivity() as? MainActivity)?.apply {
                            // The flag is true exactly when the user is signed out. If the host is
                            // not MainActivity the method returns, and nothing else follows in
                            // this branch.
                            this.isFromHealthLanding = !LoginPreferences(curFragment.requireContext()).isLoggedIn
                        } ?: return
                    }
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "health" -> {
                // Opens the health beta screen and records whether a guest came in. It also clears
                // the sponsored-product ad tracking map, which the healthdashboard branch does
                // not.
                pharmacyHealthInit()
                navToHealthLanding(curFragment)
                val activity = curFragment.activity as MainActivity
                activity.isFromHealthLanding = !LoginPreferences(curFragment.requireContext()).isLoggedIn
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "healthdashboard" -> {
                // Same as "health" except that the ad tracking map is left alone.
                pharmacyHealthInit()
                navToHealthLanding(curFragment)
                val activity = curFragment.activity as MainActivity
                activity.isFromHealthLanding = !LoginPreferences(curFragment.requireContext()).isLoggedIn
            }

            "deals", "justforu", "j4u" -> {
                // The number is a tab position, passed to the dashboard's setScreenUiReset before
                // the deals tab is selected.
                navToDealsFragment(dashBoardFragment, 0)
            }

            "member" -> {
                dashBoardFragment?.navigateToMemberFragment()
            }

            "pharmacyDug".lowercase(Locale.US) -> {
                // The label is "pharmacyDug" lowercased, which gives "pharmacydug", so it can
                // match the lowercased subject. The section passed on keeps its original case.
                pharmacyHealthInit()
                navToPharmacyLandingForPushSection(curFragment, pushSection)
            }

            "healthNutritionInsights".lowercase(Locale.ROOT) -> {
                // As with pharmacyDug, the label is lowercased so that it matches. The URL
                // parameters come from "urlParamsKey".
                pharmacyHealthInit()
                navToPharmacyLandingForPushSection(curFragment, pushSection)
            }

            "pharmacy", "pharmacylanding" -> {
                // Both names open the pharmacy landing screen and clear the sponsored-product ad
                // tracking map.
                pharmacyHealthInit()
                navToPharmacyLanding(curFragment)
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "pharmacydashboard" -> {
                pharmacyHealthInit()
                navToPharmacyLanding(curFragment)
                SponsoredProductAdsTracker.clearTrackMap()
            }

            "pharmacydeeplink" -> {
                // Same as healthdeeplink, but the health-landing flag on MainActivity is not
                // touched.
                val urlParams = getBundleData["pharmacyHealthBundle"] as HashMap<String, String>?
                if (!urlParams.isNullOrEmpty()) {
                    pharmacyHealthInit()
                    navToNewPharmacyLandingViaDeepLink(
                        curFragment,
                        urlParams,
                        urlParams["pushsection"] ?: "",
                        urlParams["pageName"] ?: ""
                    )
                } else {
                    com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                }
            }

            "rewardsevent" -> {
                // The AppsFlyer rewards-section flag is set only when FPUtils does not already
                // report a rewards push section. The deals screen then opens at position 2.
                if (!FPUtils.isRewardsSavingsPushSection()) {
                    AppsFlyerWrapper.getInstance().setRewardsSavingsSection(true)
                }
                navToDealsFragment(dashBoardFragment, 2)
            }

            "weeklyaddeals" -> {
                // Uses weekly-ad mode with the fixed navData "IS_WEEKLY_AD_DEEPLINK" and the deals
                // flag true. That navData is not "ISM_TO_WEEKLY_AD", so navToWeeklyAd picks a
                // flyer-list action.
                curFragment.view?.post {
                    navigateToExternal(curFragment, true, "IS_WEEKLY_AD_DEEPLINK", true)
                }
            }

            "seweeklyad" -> {
                // Marks the weekly-ad savings section in AppsFlyer, then opens the deals screen at
                // position 1.
                AppsFlyerWrapper.getInstance().setWeeklyAdSavingsSection(true)
                navToDealsFragment(dashBoardFragment, 1)
            }

            "couponevent" -> {
                // "data_model" and "tab_name" default to "" when absent, and "isFromIsmGamAd" is
                // read from the extra bundle with false as its default.
                val bundle = Bundle().apply {
                    putString("data_model", getBundleData["data_model"]?.toString() ?: "")
                    putString("tab_name", getBundleData["tab_name"]?.toString() ?: "")
                    putBoolean(
                        "isFromIsmGamAd",
                        (getBundleData["extraBundle"] as? Bundle)?.getBoolean("isFromIsmGamAd") ?: false
                    )
                }
                navBasedOnID(curFragment, R.id.seeAllDialogFragment, bundle)
            }

            "pastpurchases" -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    navToPastPurchase(dashBoardFragment)
                } else {
                    val activity = curFragment.activity as MainActivity
                    activity.launchSignInToContinue(false)
                }
            }

            "rewards" -> {
                // Three routes. An IS_FROM of ISM_HOME uses the home container's own graph. A
                // halo-nav carousel tap checks sign-in first. Any other source goes to the
                // dashboard with the whole map. This local hides the bundleData parameter.
                val bundleData = getBundleData[Constants.IS_FROM]
                if (bundleData?.toString() == Constants.ISM_HOME) {
                    navigateFromISMHomeToRewards(curFragment as? HomeFragment)
                } else if (isFromHaloNav()) {
                    if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                        navToRewards(dashBoardFragment)
                    } else {
                        (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                        // Guest taps are recorded under the "rewards" label after the login screen
                        // is requested.
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("rewards")
                    }
                } else {
                    navToRewards(dashBoardFragment, getBundleData)
                }
            }

            "stationfinder" -> {
                // Signed-out users get no navigation and no prompt for station finder.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    // As with rewards events, the AppsFlyer flag is set only when FPUtils does not
                    // already report this push section.
                    if (!FPUtils.isStationFinderPushSection()) {
                        AppsFlyerWrapper.getInstance().setStationFinderSection(true)
                    }
                    dashBoardFragment?.navigateToMemberForYouFragment()
                }
            }

            "ptshistory" -> {
                // Points history also does nothing for signed-out users.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToRewardsPointsHistory()
                }
            }

            "freshpass" -> {
                // Only halo-nav carousel taps are gated by sign-in; other sources open FreshPass
                // directly.
                if (isFromHaloNav()) {
                    if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                        navToFreshPass(dashBoardFragment)
                    } else {
                        (curFragment as? HomeFragment)?.navigateToLoginScreen(view)
                        GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("freshpass")
                    }
                } else {
                    navToFreshPass(dashBoardFragment)
                }
            }

            "familymembers" -> {
                // Returns when the fragment has no context, for example once it is detached,
                // before the login check reads preferences.
                val context = curFragment.context ?: return
                if(LoginPreferences(context).isLoggedIn){
                    dashBoardFragment?.navigateToHouseholdFragmentFromDeeplink()
                } else {
                    (curFragment.activity as? MainActivity)?.launchSignInToContinue(false)
                        ?: return
                }
            }

            "fpmanage", "fpwallet" -> {
                // Goes through the dashboard's activity_ with display index 6; nothing happens
                // when either is null.
                dashBoardFragment?.activity_?.displayView(6)
            }

            "rdrewards" -> {
                // Marks the redeemed-rewards section in AppsFlyer before opening the rewards
                // screen with no extra data.
                AppsFlyerWrapper.getInstance().setRedeemedRewardsSection(true)
                navToRewards(dashBoardFragment)
            }

            "dealscategories" -> {
                navToDealsFragment(dashBoardFragment, 1)
            }

            "manageschedulesave" -> {
                navToSaveSchedule(dashBoardFragment)
            }

            "projectmenu", "mealssdk" -> {
                // The local pushSection is the extra bundle's "pushMeals" value, not the deep-link
                // section. NAV_DATA becomes the text "null" when absent.
                val bundle = getBundleData["extraBundle"] as? Bundle
                val pushSection = bundle?.getString("pushMeals")
                val navData = bundleData["NAV_DATA"].toString()
                val recipeIdValue = bundle?.getString("recipeId")
                navToProjectMenu(curFragment, pushSection, navData, recipeIdValue)
            }

            "crosssellersearch" -> {
                // Each marketplace helper below copies deep-link keys inside the extra bundle to
                // the names the target screen reads, then hands it to the dashboard.
                navigateToMarketPlaceCrossSeller(dashBoardFragment)
            }

            "mkpwalledsearch", "walledsearch" -> {
                navigateToMarketPlaceWalledSearch(dashBoardFragment)
            }

            "sellerlanding" -> {
                navigateToMkpSellerLanding(dashBoardFragment)
            }

            "marketplace" -> {
                navigateToMkpMainLanding(dashBoardFragment)
            }

            "mkpproductdetails" -> {
                navigateToMarketPlacePDPDetails(dashBoardFragment)
            }

            "mkpaisle" -> {
                navigateToMarketPlaceAisle(dashBoardFragment)
            }

            "ctatypeaisles" -> {
                // An aisle call-to-action uses the same marketplace aisle route as "mkpaisle".
                navigateToMarketPlaceAisle(dashBoardFragment)
            }

            "mkpsellerlanding" -> {
                navigateToMkpSellerLanding(dashBoardFragment)
            }

            "rxtransfer" -> {
                // requireActivity throws when the fragment is detached; with a host other than
                // MainActivity nothing happens.
                val mainActivity = curFragment.requireActivity() as? MainActivity
                mainActivity?.let {
                    MainActivityUtils.onClickOfTransferRefill(it)
                }
            }

            "vaccinescheduler" -> {
                // Same host rules as rxtransfer, but opens the vaccine scheduler.
                val mainActivity = curFragment.requireActivity() as? MainActivity
                mainActivity?.let {
                    MainActivityUtils.onClickOfVaccineScheduler(it)
                }
            }

            "allrewards" -> {
                navigateToSeeAllRewards(dashBoardFragment)
            }

            "clipdeals" -> {
                // Sign-in is forced only when the data sets "keywordRedirectProtected" to Boolean
                // true and the user is signed out. It is the only prompt here that passes true.
                if (isKeywordRedirectProtectedFromBundle() && !LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    (curFragment.activity as MainActivity).launchSignInToContinue(true)
                } else {
                    // Opens the deals screen at position 3.
                    navToDealsFragment(dashBoardFragment, 3)
                }
            }

            "dealsbogo" -> {
                // Opens the deals screen at position 4.
                navToDealsFragment(dashBoardFragment, 4)
            }

            "dealsabout" -> {
                dashBoardFragment?.navigateToDealAboutPage()
            }

            "dealsevents" -> {
                navToDealsFragment(dashBoardFragment, 2)
            }

            "bonuspath" -> {
                // Bonus path, game center and game detail all open the same games bonus-path page.
                dashBoardFragment?.navigateToGamesBonusPathPage()
            }

            "gamecenter", "gamedetail" -> {
                dashBoardFragment?.navigateToGamesBonusPathPage()
            }

            "cart" -> {
                // Opens the cart after "delayTime" milliseconds, or at once when that key is
                // absent.
                navigateToCart(curFragment)
            }

            "editordercart" -> {
                navigateToEditOrderCheckout(curFragment)
            }

            "search", "rxsearch" -> {
                navigateToSearch(curFragment)
            }

            "wallet" -> {
                dashBoardFragment?.navigateToMemberWalletFragment()
            }

            "commpref" -> {
                // Passing true sets the dashboard's only argument; profilepref below calls it with
                // the default instead.
                dashBoardFragment?.navigateToProfileAndPreferencesFragment(true)
            }

            "profilepref" -> {
                dashBoardFragment?.navigateToProfileAndPreferencesFragment()
            }

            "petcard" -> {
                navigateToPetCard(dashBoardFragment)
            }

            "ismdeals" -> {
                // With the QR-code flag off this section does nothing. With it on, a global flag
                // is set before the deals screen opens at position 0.
                if (UtilFeatureFlagRetriever.marcommQrCode()) {
                    Constants.isFromDeepLinkMapISMDeals = true
                    navToDealsFragment(dashBoardFragment, 0)
                }
            }

            "instoremode" -> {
                if (curFragment is HomeFragment) {
                    // The store pick-up screen opens when the enhanced landing page flag is on or
                    // the in-store bottom sheet should not be shown; otherwise the in-store screen
                    // opens.
                    if (UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() || !UserUtils.shouldShowISMBottomSheet(
                            Settings.GetSingltone().appContext
                        )
                    ) {
                        curFragment.navigateToStorePickUpForISM()
                    } else {
                        curFragment.navigateToInStoreFragment(false)
                    }
                }
            }

            "instoremodelink" -> {
                // Needs the Wi-Fi in-store flag and a home screen. "storeId" must be a String or
                // absent, and an absent id means no navigation.
                if (UtilFeatureFlagRetriever.isWifiEnabledIsm() && curFragment is HomeFragment) {
                    val storeId = bundleData["storeId"] as String?
                    storeId?.let {
                        curFragment.enterIsmFromCloudForWiDeepLink(it)
                    }
                }
            }

            "mtolanding" -> {
                // Each value is read with a plain nullable cast, so it must be of the named type
                // or absent.
                val storeId = bundleData["mtoDeepLinkStoreId"] as String?
                val isFromshopDeliPickToMtoLanding = bundleData["shopDeliPickToMtoLanding"] as Boolean?
                val isFromOmniIsmLandingCta = bundleData["isFromOmniIsmLandingCta"] as Boolean?
                val ref = Bundle().apply {
                    storeId?.let { putString("storeId", it) }
                    isFromOmniIsmLandingCta?.let {
                        putBoolean("isFromOmniIsmLandingCta", it)
                    }
                    // True only when a store id is present and non-empty; "" and absent both give
                    // false.
                    putBoolean("isEnterMtoFromExternalDeepLink", storeId.isNotNullOrEmpty())
                    isFromshopDeliPickToMtoLanding?.let {
                        putBoolean("isFromshopDeliPickToMtoLanding", it)
                    }
                    // The "as? Boolean == true" form gives false when the key is missing or holds
                    // a non-Boolean, such as the text "true".
                    putBoolean(
                        "isFromEasyAccessToMtoLanding",
                        bundleData["isFromEasyAccessToMtoLanding"] as? Boolean == true
                    )
                    putBoolean(
                        "isFromShopYourOwnWayToMtoLanding",
                        bundleData["isFromShopYourOwnWayToMtoLanding"] as? Boolean == true
                    )
                }
                // The destination is worked out before posting, from first-time-user state and the
                // screen type at this moment.
                val mtoDestination = getMTODestination(curFragment)
                curFragment.view?.post {
                    // Handler() with no looper binds to the current thread's looper; inside
                    // view.post that is the main thread. The navigation then waits another 500 ms.
                    Handler().postDelayed({
                        try {
                            navBasedOnID(
                                curFragment,
                                mtoDestination,
                                ref
                            )
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }, 500)
                }
            }

            "external" -> {
                navigateToExternal(curFragment)
            }

            "landing-page", "flashlandingpage", AEM_LANDING_PAGE -> {
                // Only an AEMZoneUiModel is used here; any other productModel type is treated as
                // absent.
                val linkModel =
                    bundleData["productModel"] as? AEMZoneUiModel
                linkModel?.let {
                    // The query is lowercased with the default locale. "projectmenu" opens the
                    // menu screen; any other query is the landing-page id passed to
                    // navigateToLandingPage.
                    linkModel.ctaLink?.query?.lowercase(Locale.getDefault())?.let { query ->
                        if (query == "projectmenu") {
                            navToProjectMenu(curFragment)
                        } else {
                            curFragment.view?.post {
                                navigateToLandingPage(
                                    curFragment,
                                    pushSection,
                                    linkModel.ctaLink?.query?.lowercase(Locale.getDefault())
                                )
                            }
                        }
                    }
                }
                    ?: curFragment.view?.post {
                        // Reached when there is no model or the model has no call-to-action query;
                        // the landing page is then built without an id.
                        navigateToLandingPage(curFragment, pushSection)
                    }
            }

            "sheet" -> {
                // The "ctaDealsWeeklyAdCouponCarousalViewAll" value becomes the sheet's NAV_DATA
                // when present.
                navigateToSheet(
                    fragmentManager,
                    curFragment,
                    bundleData["ctaDealsWeeklyAdCouponCarousalViewAll"]
                )
            }

            "ztpaddpayment" -> {
                navigateToZtpScreen(curFragment)
            }

            "offer" -> {
                val bundle = getBundleData["extraBundle"] as? Bundle
                // Tries the camel-case key first, then the all-lowercase one, and defaults to "".
                val offerId =
                    bundle?.getString("pushOfferID") ?: bundle?.getString("pushofferid")
                    ?: ""
                val offerType =
                    bundle?.getString("pushOfferType") ?: bundle?.getString("pushOfferType".lowercase(
                        Locale.getDefault()))
                    ?: ""
                // Both values must be non-empty; otherwise the values are only logged.
                if (offerId.isNotEmpty() && offerType.isNotEmpty()) {
                    // Runs the fetch on the main dispatcher in a new CoroutineScope.
                    CoroutineScope(Dispatchers.Main).launch {
                        fetchOffer(curFragment, offerId, offerType)
                    }
                } else {
                    LogAdapter.debug(
                        "DeepLinkMap", "navigateToDeepLink(): offerId or offerType is empty.\n"
                                + "offerId:" + offerId + "\n" + "offerType:" + offerType
                    )
                }
            }

            "wineshop" -> {
                // All three wine sections do nothing unless the wine D2C preference is enabled.
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled) {
                    navigateToWineShop(curFragment)
                }
            }

            "winepdp" -> {
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled) {
                    // A missing or empty "productid" falls back to the wine shop instead of the
                    // product page.
                    val puuid = bundleData["productid"] as String?
                    if (!puuid.isNullOrEmpty()) {
                        navigateToWinePdp(curFragment, puuid)
                    } else {
                        navigateToWineShop(curFragment)
                    }
                }
            }

            "winesearch" -> {
                if (WallGuardedPreferences(Settings.GetSingltone().appContext).isWineD2CEnabled) {
                    // A missing or empty "searchterm" also falls back to the wine shop.
                    val query = bundleData["searchterm"] as String?
                    if (!query.isNullOrEmpty()) {
                        navigateToWineSearch(curFragment, query)
                    } else {
                        navigateToWineShop(curFragment)
                    }
                }
            }
            "marketplace" -> {

                val aemZoneAnalytics = bundleData["aemZoneAnalyticsValue"] as String?
                val bundle = Bundle().apply {
                    aemZoneAnalytics?.let { putString("aemZoneAnalytics", it) }
                    if (bundleData.containsKey("NAV_DATA")) {
                        putString(
                            "NAV_DATA",
                            bundleData["NAV_DATA"].toString()
                        )
                    }
                }

                val context = Settings.GetSingltone().appContext
                if (UMASystemPreference.getInstance(context).isShowMkpOnBoardingEnable) {
                    curFragment.navigateSafely(R.id.action_homeFragment_to_marketplace_onboarding_fragment, bundle)
                } else {
                    curFragment.navigateSafely(R.id.action_homeFragment_to_marketplace_seller_landing_fragment_v2, bundle)
                }
            }

            "none", "magicalpush", "dugarrival" -> {
                // No navigation for these sections
            }

            "quickadd" -> {
                // Signed-in users open the quick-add page; others get the sign-in prompt.
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    dashBoardFragment?.navigateToQuickAddPage(true)
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "dealspromo" -> {
                dashBoardFragment?.navigateToDealsPromoPage()
            }

            "buyitagain" -> {
                // The zone analytics value is null when productModel is absent or not an
                // AEMZoneUiModel.
                val aemZoneAnalytics = (getBundleData["productModel"] as? AEMZoneUiModel)?.aemZoneAnalytics
                dashBoardFragment?.navigateToBIA(aemZoneAnalytics)
            }

            "ismhomepage" -> {
                // Both the QR-code flag and a home screen are required.
                if (UtilFeatureFlagRetriever.marcommQrCode() && curFragment is HomeFragment) {
                    curFragment.enterIsmHomeFromMarComDeepLink()
                }
            }

            "prodlist" -> {
                if (LoginPreferences(curFragment.requireContext()).isLoggedIn) {
                    // With custom lists V1 on, the multi-list screen opens. It shows the product
                    // details when IS_FROM equals ISM_HOME and the landing screen otherwise.
                    if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        val screens = if (getBundleData[Constants.IS_FROM] == Constants.ISM_HOME) {
                            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                                // The ISM-home route first makes the primary shopping list the
                                // active one.
                                ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
                            }
                            ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                        } else {
                            ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN
                        }
                        (curFragment.activity as MainActivity).launchMultiShoppingListScreen(screens)
                        // Returns so the foundation-work route and the My List tab below are
                        // skipped.
                        return
                    }
                    // Without V1, the multi-list screen still opens when the foundation flag is on
                    // and the activity's view model reports experience B or C. This route picks
                    // the same screen without resetting the active list.
                    if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
                        val viewModel = (curFragment.activity as MainActivity).viewModel
                        if (viewModel != null && viewModel.isMultiListExpBorCEnabled()) {
                            val screens = if (getBundleData[Constants.IS_FROM] == Constants.ISM_HOME) {
                                ShoppingListScreens.SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN
                            } else {
                                ShoppingListScreens.SHOPPING_LIST_LANDING_SCREEN
                            }
                            (curFragment.activity as MainActivity).launchMultiShoppingListScreen(screens)
                            return
                        }
                    }
                    // Reached when neither multi-list route applies: the dashboard's My List tab
                    // opens instead.
                    dashBoardFragment?.navigateToMyListTabForDeepLinkNavigation()
                } else {
                    (curFragment.activity as MainActivity).launchSignInToContinue(false)
                }
            }

            "couponoffer" -> {
                (curFragment.activity as? MainActivity)?.let { activity ->
                    val query = (getBundleData["productModel"] as? AEMZoneUiModel)?.ctaLink?.query
                    val aemZoneAnalytics = (getBundleData["productModel"] as? AEMZoneUiModel)?.aemZoneAnalytics
                    // The offer object is built from the model's query and zone analytics; a host
                    // other than MainActivity does nothing.
                    activity.launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(query, null, null, aemZoneAnalytics)
                    )
                }
            }

            "gridlanding" -> {
                (bundleData["productModel"] as? AEMZoneUiModel)?.ctaLink?.query?.let { query ->
                    // Only personalized grid pages open the landing page
                    if (Uri.parse(query.lowercase(Locale.ROOT)).path == "p13n") {
                        // For example, a query "P13N?id=5" lowercases to a path of "p13n" and
                        // opens; "/p13n" has the path "/p13n" and does not.
                        curFragment.view?.post {
                            navigateToLandingPage(curFragment, pushSection)
                        }
                    }
                }
            }

            "partneroffer", "fppartneroffers", "bfypartneroffers" -> {
                // Needs a signed-in user and the partner-offers flag. The preferences are built
                // from curFragment.context, which can be null.
                if (LoginPreferences(curFragment.context).isLoggedIn && UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
                    // fppartneroffers gives FRESH_PASS. bfypartneroffers gives B4U_DEFAULT only
                    // when the user is neither subscribed nor suspended, and B4U_FRESH_PASS
                    // otherwise. partneroffer uses the map value, which is the text "null" when
                    // absent.
                    val partnerPromoOfferType = when (pushSection?.lowercase(Locale.US)) {
                        "fppartneroffers" -> "FRESH_PASS"
                        "bfypartneroffers" -> if (!FPUtils.isFreshPassSubscribed() && !FPUtils.isFpSuspendedUser()) {
                            "B4U_DEFAULT"
                        } else {
                            "B4U_FRESH_PASS"
                        }
                        else -> getBundleData["PARTNER_PROMO_OFFER_TYPE"].toString()
                    }
                    // "delayTime" is turned into a Long through its text, so it must be numeric;
                    // when absent the delay is 0.
                    Handler(Looper.getMainLooper()).postDelayed({
                        curFragment.navigateSafely(
                            R.id.action_umaFragment_to_partnerOffersPageFragment,
                            bundleOf(
                                "PARTNER_PROMO_OFFER_TYPE" to partnerPromoOfferType,
                                "IS_FROM_FOR_U_ABOUT_PAGE" to getBundleData.getOrDefault("IS_FROM_FOR_U_ABOUT_PAGE", false),
                                "NAV_DATA" to getBundleData.getOrDefault("NAV_DATA", "")
                            )
                        )
                    }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
                }
            }

            "yearendreview" -> {
                // The screen must be HomeFragment. Nothing opens unless its view model reports
                // deep-link eligibility.
                val fragment = curFragment as HomeFragment
                if (fragment.umaYearEndReviewViewModel.isEligibleForDeeplink()) {
                    fragment.view?.post {
                        dashBoardFragment?.navigateDirectlyToUMAYearEndFragment(Bundle())
                    }
                }
            }

            "referearn" -> {
                // Refer-and-earn opens only when the referral program flag is on.
                if (UtilFeatureFlagRetriever.isEnableReferralProgram()) {
                    dashBoardFragment?.navigateToReferAndEarnFragment()
                }
            }

            "customcake" -> {
                // Navigates this fragment's NavController straight to the interstitial
                // destination, with no arguments.
                curFragment.findNavController().navigate(R.id.customCakeInterstitialFragment)
            }

            "createaccount" -> {
                // No navigation for this section
            }

            else -> {
                // Checks the section as given, ignoring case. The text after the first "/" is the
                // category id: "catSpecificDeals/1234" gives "1234", and "catSpecificDeals" alone
                // gives "".
                if (pushSection != null && pushSection.contains("catSpecificDeals", true)) {
                    val parts = pushSection.split("/")
                    navBasedOnID(
                        curFragment,
                        R.id.categoryDetailsFragment,
                        bundleOf("categoryid" to if (parts.size > 1) parts[1] else "")
                    )
                } else if (pushSection != null && pushSection.contains("pharmacydeeplink", true)) {
                    // Parses the query after "?". With no "?", the whole text is split and its
                    // first piece has no "=", so that piece is skipped.
                    val params = pushSection.substringAfter("?").split("&")
                    val urlParams = HashMap<String, String>()
                    for (param in params) {
                        val keyValue = param.split("=")
                        // A value holding one "=" is joined back: "token=a=b" gives token → "a=b".
                        // Pieces with more "=" signs are dropped.
                        if (keyValue.size == 3) {
                            urlParams[keyValue[0]] = keyValue[1] + "=" + keyValue[2]
                        } else if (keyValue.size == 2) {
                            urlParams[keyValue[0]] = keyValue[1]
                        }
                    }
                    // An empty result shows the upgrade message. Otherwise the pharmacy module is
                    // opened with the literal section "pharmacydeeplink" and the parsed
                    // "pageName".
                    if (urlParams.isNotEmpty()) {
                        pharmacyHealthInit()
                        navToNewPharmacyLandingViaDeepLink(
                            curFragment,
                            urlParams,
                            "pharmacydeeplink",
                            urlParams["pageName"] ?: ""
                        )
                    } else {
                        com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
                    }
                } else {
                    // Handles any other section as a meals link or an unsupported one.
                    actWhenPushSectionMisMatchIsFound(pushSection, curFragment)
                }
            }
        }
    }

    /**
     * Picks the onboarding action while the onboarding preference is set, and the landing action
     * after that. Home, both browse screens and L2 lists use their own actions; other screens use
     * the destination ids directly.
     */
    private fun navigateToWineShop(curFragment: Fragment) {
        val context = Settings.GetSingltone().appContext
        val navActionId = when (curFragment) {
            is HomeFragment -> {
                if (UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable) {
                    R.id.action_homeFragment_to_wineshop_onboarding_fragment
                } else {
                    R.id.action_homeFragment_to_wineshop_landing_fragment
                }
            }

            is BrowseFragment -> {
                if (UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable) {
                    R.id.action_browseFragment_to_WineShopOnBoardingFragment
                } else {
                    R.id.action_browseFragment_to_WineShopLandingFragment
                }
            }

            is BrowseFragmentV2 -> {
                if (UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable) {
                    R.id.action_browseFragmentV2_to_WineShopOnBoardingFragment
                } else {
                    R.id.action_browseFragmentV2_to_WineShopLandingFragment
                }
            }

            is ProductListL2Fragment -> {
                if (UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable) {
                    R.id.action_productListL2Fragment_to_wineshop_onboarding_fragment
                } else {
                    R.id.action_productListL2Fragment_to_wineshop_landing_fragment
                }
            }

            else -> {
                if (UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable) {
                    R.id.WineShopOnBoardingFragment
                } else {
                    R.id.WineShopLandingFragment
                }
            }
        }

        // Posted to the view and then delayed 500 ms; a null view means nothing happens, and
        // failures are printed.
        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    curFragment.navigateSafely(navActionId)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    /**
     * Only a home screen goes straight to wine search. Other screens go to onboarding or landing,
     * still with the "query" argument.
     */
    private fun navigateToWineSearch(curFragment: Fragment, searchTerm: String) {
        val bundle = Bundle().apply {
            putString("query", searchTerm)
        }
        val context = Settings.GetSingltone().appContext
        val navActionId = when (curFragment) {
            is HomeFragment -> R.id.action_homeFragment_to_wineshop_search_fragment
            else -> {
                if(UMASystemPreference.getInstance(context).isShowWineShopOnBoardingEnable){
                    R.id.WineShopOnBoardingFragment
                }else{
                    R.id.WineShopLandingFragment
                }
            }
        }

        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    navBasedOnID(
                        curFragment,
                        navActionId,
                        bundle
                    )
                    // This global flag is set once navBasedOnID has returned.
                    Constants.IS_FROM_WINE_SCREEN = true
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    /**
     * Builds the product page at once with the wine flag, but adds it only after the view post and
     * a 500 ms delay.
     */
    private fun navigateToWinePdp(curFragment: Fragment, productId: String) {
        val pdpFragment = ProductDetailsFragment.newInstance(
            id = productId,
            isWineScreen = true
        )

        curFragment.view?.post {
            Handler().postDelayed({
                try {
                    // Replaces the activity's fragment_container and records the step under
                    // "productdetail", so back returns to the previous screen; a non-MainActivity
                    // host throws and is printed.
                    val activity = curFragment.activity as MainActivity
                    activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, pdpFragment, "productdetail")
                        .addToBackStack("productdetail")
                        .commit()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }, 500)
        }
    }

    private fun navigateToPetCard(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToMyWalletAndLaunchPetCardBottomSheet()
    }

    /**
     * Returning MTO users get the landing destination and first-time users get onboarding V2.
     * Home, BrowseFragmentV2 and L2 lists use their own actions; other screens use the plain
     * destination id.
     */
    private fun getMTODestination(curFragment: Fragment): Int = when (
        UserPreferences(Settings.GetSingltone().appContext).isNotFirstTimeMTOUser
    ) {
        true -> when (curFragment) {
            is HomeFragment -> R.id.action_homeFragment_to_mtoLandingFragment
            is BrowseFragmentV2 -> R.id.action_browse_to_mtoLandingFragment
            is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_mtoLandingFragment
            else -> R.id.mtoLandingFragment
        }

        false -> when (curFragment) {
            is HomeFragment -> R.id.action_homeFragment_to_mtoOnboardingFragmentV2
            is BrowseFragmentV2 -> R.id.action_browse_to_mtoOnboardingFragmentV2
            is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_mtoOnboardingFragmentV2
            else -> R.id.mtoOnboardingFragmentV2
        }
    }

    /**
     * True only for a Boolean true; the text "true" or an absent key gives false.
     */
    private fun isKeywordRedirectProtectedFromBundle() =
        getBundleData["keywordRedirectProtected"] as? Boolean == true

    /**
     * Reads the carousel marker from the extra bundle; an absent bundle or a non-Boolean value
     * gives false.
     */
    private fun isFromHaloNav(): Boolean {
        val data = getBundleData["extraBundle"] as? Bundle
        val fromHaloOrCarousel = data?.get("isFromHaloNavCarousel") as? Boolean
        return fromHaloOrCarousel ?: false
    }

    private fun navToWeeklyAd(
        curFragment: Fragment,
        navData: String? = null,
        isWeeklyAdDealsDeepLink: Boolean = false
    ) {
        // The weekly-ad action is used only when the omni landing flag is on and navData is
        // "ISM_TO_WEEKLY_AD". Otherwise an L2 list uses its own flyer action and every other
        // screen uses home's.
        val navAction = when {
            UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && navData != null && navData == "ISM_TO_WEEKLY_AD" -> {
                R.id.action_homeFragment_to_weekly_ad
            }

            curFragment is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_flippListContainer
            else -> R.id.action_homeFragment_to_flippListContainer
        }
        // NAV_DATA may be null here; IS_WEEKLY_AD_DEEPLINK carries the weekly-ad deals flag.
        val refinedBundle = Bundle().apply {
            putString("NAV_DATA", navData)
            putBoolean(
                "IS_WEEKLY_AD_DEEPLINK", isWeeklyAdDealsDeepLink
            )
        }
        navBasedOnID(curFragment, navAction, refinedBundle)
    }

    /**
     * Creates an MFA module config, gives it a PharmacyHealthSignUpListener and sets up customer
     * identity with the app context. Each pharmacy and health branch calls this before starting
     * PharmacyActivity.
     */
    private fun pharmacyHealthInit() {
        val mfaModuleConfig =
            Utils.getMfaModuleConfig("", "")
        mfaModuleConfig.setCallbackListener(PharmacyHealthSignUpListener())
        CustomerIdentityHelper.initCustomerIdentity(
            Settings.GetSingltone().appContext,
            mfaModuleConfig
        )
    }

    /**
     * Shared navigation step used by most routes. Every failure is caught and printed, such as an
     * action that is not valid from the current destination, so callers get no result.
     */
    private fun navBasedOnID(curFragment: Fragment, id: Int, bundle: Bundle? = null) {
        try {
            // A screen in a tab's container navigates in the container's graph (found from its view).
            val navController = curFragment.view?.let { runCatching { Navigation.findNavController(it) }.getOrNull() }
                ?: curFragment.findNavController()
            // A controller with no current destination has no graph yet, so the call is skipped.
            if (navController.currentDestination != null) {
                navController.navigate(id, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the dashboard's next frame: it resets the screen to the given tab position and
     * records whether the tap came from the halo-nav carousel. Selecting the deals tab comes last.
     */
    private fun navToDealsFragment(dashBoardFragment: DashBoardFragment?, tabPosition: Int) {
        dashBoardFragment?.run {
            view?.post {
                setScreenUiReset(tabPosition)
                navigationFromDealsDeeplink(!(isFromHaloNav()))
                AppsFlyerWrapper.getInstance().isFromHaloNav = isFromHaloNav()
                setBottomNavigationViewTab(R.id.dealsContainerFragment)
            }
        }
    }

    /**
     * The static Buy It Again flag is set before the My Items tab is selected; a null dashboard
     * leaves it unchanged.
     */
    private fun navToPastPurchase(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.let {
            MyItemsFragment.selectBuyItAgain = true
            dashBoardFragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        }
    }

    /**
     * Hands the activity's pharmacyDeepLinking to PharmacyDataHelper before starting the landing
     * intent; a host other than MainActivity hands over null.
     */
    private fun navToPharmacyLanding(curFragment: Fragment) {
        PharmacyDataHelper.setPharmacyDeepLinking((curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking)
        curFragment.startActivity(
            PharmacyActivity.newLandingPageIntent(
                curFragment.requireContext(), Utils.getPharmacyModuleConfig()
            )
        )
    }

    private fun navToPharmacyLandingForPushSection(curFragment: Fragment, pushSection: String?) {
        // The deep-link data comes only from a NewOrderConfirmationFragment; any other screen sets
        // null.
        PharmacyDataHelper.setPharmacyDeepLinking((curFragment as? NewOrderConfirmationFragment)?.pharmacyDeepLinking)
        // An absent "urlParamsKey" gives an empty map. A present value must be a HashMap, or the
        // cast throws.
        val urlParam =
            if (getBundleData["urlParamsKey"] == null) HashMap() else (getBundleData["urlParamsKey"] as HashMap<String, String>)
        curFragment.startActivity(
            PharmacyActivity.startPharmacyUrl(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                urlParam
            )
        )
    }

    private fun navToHealthLanding(curFragment: Fragment) {
        // Same hand-over as the pharmacy landing, then starts the health beta screen.
        PharmacyDataHelper.setPharmacyDeepLinking((curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking)
        curFragment.startActivity(
            PharmacyActivity.startHealthBeta(
                curFragment.requireContext(), Utils.getPharmacyModuleConfig()
            )
        )
    }

    /**
     * The dashboard gets an empty map unless the rewards branch passes the full extra data.
     */
    private fun navToRewards(dashBoardFragment: DashBoardFragment?, bundleData: Map<String, Any?> = mapOf()) {
        dashBoardFragment?.navigateToMemberForYouFragment(bundleData)
    }

    private fun navigateFromISMHomeToRewards(curFragment: Fragment?) {
        // requireParentFragment throws when a non-null fragment has no parent. A null fragment
        // yields null, which skips the rest.
        val parentFragment = curFragment?.requireParentFragment()
        if (parentFragment is HomeContainerFragment) {
            // Acts only when the parent is the home container and it has a member view model;
            // otherwise nothing happens.
            parentFragment.getMemberViewModel()?.also { memberViewModel ->
                FPUtils.setViewModelData(memberViewModel, "REWARDS")
                // FLOW_ARG and the ISM_HOME key are both set to true for the rewards screen.
                val refinedBundle = bundleOf("FLOW_ARG" to true, Constants.ISM_HOME to true)
                FPUtils.setHeaderTitleBackground(true)
                // In the home container's graph (found from the screen's view), not the dashboard's.
                curFragment?.view?.let { Navigation.findNavController(it) }?.navigate(R.id.rewardsFragment, refinedBundle)
            }
        }
    }

    private fun navToFreshPass(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToFPFragment()
    }

    private fun navToSaveSchedule(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToMyAccount(true)
    }

    private fun navToHome(dashBoardFragment: DashBoardFragment?) {
        // Posted to the dashboard's view, so a dashboard without a view does nothing.
        dashBoardFragment?.view?.post { dashBoardFragment.navigateToHomeFromSearch() }
    }

    /**
     * Public: opens the schedule-and-save partner web view as a new page, and is also used by the
     * scheduleandsavemsipage branch.
     */
    fun navigateToSaveAndScheduledMsiPage() {
        PartnerWebviewHelper.createPartnerWebview(
            com.gg.uma.constants.Constants.Partner.SCHEDULE_SAVE,
            newPage = true
        )
    }

    private fun navToProjectMenu(curFragment: Fragment, pushSection: String? = null, navData: String? = null, recipeId: String? = null) {
        // The delay comes from "delayTime", 0 when absent. The other extras are read from
        // getBundleData only when the runnable runs.
        Handler().postDelayed({
            navToProjectMenuLambda(pushSection, navData, recipeId, curFragment)
        }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
    }

    private fun navToProjectMenuLambda(pushSection: String?, navData: String?, recipeId: String?, curFragment: Fragment) {
        // The fragment is built with the meals section, nav data and recipe id as constructor
        // values, and other data goes into its arguments.
        val fragment = ProjectMenuFragment(pushSection, navData, recipeId)
        val bundle = Bundle()
        (getBundleData["extraBundle"] as? Bundle)?.getString("sf.carousel")?.let {
            bundle.putString("sf.carousel", it)
        }
        (getBundleData["productModel"] as? AEMZoneUiModel)?.tileName?.let {
            bundle.putString("clicked_recipe_tile_name", it)
        }
        getBundleData["productModel"]?.let {
            // A productModel of another type still puts the key, holding null.
            bundle.putParcelable("aem_zone_model", it as? AEMZoneUiModel)
        }
        if (getBundleData["recipeTilePosition"] != null) {
            // The tile position must be an Int when present, or the cast throws.
            bundle.putInt("clicked_recipe_tile_position", getBundleData["recipeTilePosition"] as Int)
        }
        fragment.arguments = bundle
        // Replaces the activity's fragment_container and adds the step to the back stack under
        // "projectMenuFragment"; with no activity nothing happens.
        curFragment.activity?.apply {
            supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                fragment,
                "projectMenuFragment"
            ).addToBackStack("projectMenuFragment").commit()
        }
    }

    private fun navigateToSeeAllRewards(dashBoardFragment: DashBoardFragment?) {
        dashBoardFragment?.navigateToSeeAllRewardsFragment()
    }

    /**
     * The only call here leaves the edit-order flag at false. The cart opens after "delayTime"
     * milliseconds.
     */
    private fun navigateToCart(curFragment: Fragment, isFromEditOrderDeepLink: Boolean = false) {
        Handler().postDelayed({
            val activity = curFragment.activity as? MainActivity
            activity?.launchCartFragment(isFromEditOrderDeepLink)
        }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
    }

    private fun navigateToEditOrderCheckout(curFragment: Fragment) {
        // Needs an extra bundle with "orderid"; "storeid" and "itemid" may be null. The bundle is
        // read before the delay.
        val bundle = getBundleData["extraBundle"] as? Bundle
        bundle?.let {
            Handler().postDelayed({
                val orderIdValue = bundle.getString("orderid")
                orderIdValue?.let {
                    val activity = curFragment.requireActivity() as? MainActivity
                    activity?.launchEditOrderFragment(
                        orderIdValue,
                        bundle.getString("storeid"),
                        bundle.getString("itemid")
                    )
                }
            }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
        }
    }

    /**
     * Edits the extra bundle in place and still calls the dashboard when it is null.
     * isFilterFromDeepLink is always the opposite of isAEMZoneClick, so a zone tap turns off
     * deep-link filtering.
     */
    private fun navigateToMarketPlaceCrossSeller(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("searchQuery", getString("searchterm"))
                putString("departmentname", getString("departmentname"))
                putString("brand", getString("brand"))
                putString("price", getString("price"))
                putString("sellername", getString("sellername"))
                putBoolean("isFilterFromDeepLink", !isAEMZoneClick)
                putBoolean("isAEMZoneClick", isAEMZoneClick)
                if (getString("offertype").isNotNullOrEmpty()){
                    putString("offertype",getString("offertype"))
                }
            }
            navigateToCrossSellerSearch(bundle, isAEMZoneClick)
        }
    }

    /**
     * Same copying as the cross-seller search, plus "storeid" and "sellerid".
     */
    private fun navigateToMarketPlaceWalledSearch(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("searchQuery", getString("searchterm"))
                putString("departmentname", getString("departmentname"))
                putString("brand", getString("brand"))
                putString("price", getString("price"))
                putString("sellername", getString("sellername"))
                putString("storeid", getString("storeid"))
                putString("sellerid", getString("sellerid"))
                putBoolean("isFilterFromDeepLink", !isAEMZoneClick)
                putBoolean("isAEMZoneClick", isAEMZoneClick)
                if (getString("offertype").isNotNullOrEmpty()){
                    putString("offertype",getString("offertype"))
                }
            }
            navigateToWalledSearch(bundle, isAEMZoneClick)
        }
    }

    /**
     * Maps "productid" and "sellerid" to the names the marketplace product page reads, and always
     * marks the flow as deep-linked.
     */
    private fun navigateToMarketPlacePDPDetails(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("product_id", getString("productid"))
                putString("sellerId", getString("sellerid"))
                putString("storeid", getString("storeid"))
                putBoolean("isMkpPDPFlowFromDeepLink", true)
                putBoolean("IS_FROM_MARKET_PLACE", true)
            }
            navigateToMkpPDPFromDeeplink(bundle)
        }
    }

    /**
     * The category flow counts as deep-linked only when it did not come from an AEM zone tap.
     */
    private fun navigateToMarketPlaceAisle(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("categoryId", getString("categoryid"))
                putString("sellerId", getString("sellerid"))
                putBoolean("isMkpAisleFlowFromDeepLink", !isAEMZoneClick)
                putBoolean("isAEMZoneClick", isAEMZoneClick)
            }
            navigateToMkpCategoryFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    /**
     * Unlike the aisle route, the seller landing is marked as deep-linked even for zone taps.
     */
    private fun navigateToMkpSellerLanding(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("sellerId", getString("sellerid"))
                putString("storeid", getString("storeid"))
                putBoolean("isMkpSellerLandingFromDeepLink", true)
                putBoolean("IS_FROM_MARKET_PLACE", true)
                putBoolean("isAEMZoneClick", isAEMZoneClick)
            }
            navigateToMkpSellerLandingFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    /**
     * Same keys as the seller landing, without the deep-link marker.
     */
    private fun navigateToMkpMainLanding(dashBoardFragment: DashBoardFragment?) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val isAEMZoneClick = getBundleData["isAEMZoneClick"] as? Boolean ?: false
        dashBoardFragment?.apply {
            bundle?.apply {
                putString("sellerId", getString("sellerid"))
                putString("storeid", getString("storeid"))
                putBoolean("IS_FROM_MARKET_PLACE", true)
                putBoolean("isAEMZoneClick", isAEMZoneClick)
            }
            navigateToMkpLandingFromDeeplink(bundle, isAEMZoneClick)
        }
    }

    private fun navigateToPDP(curFragment: Fragment) {
        val pdpAEMZoneUiModel = getBundleData["productModel"] as? AEMZoneUiModel
        val zoneAnalytics = pdpAEMZoneUiModel?.aemZoneAnalytics
        val designType = (getBundleData["productModel"] as? AEMZoneUiModel)?.designType
        // The first non-null id wins, in this order: the model's call-to-action query, then the
        // extra bundle's "product_id", "productid" and "productId", then the map's "productid" and
        // "productId".
        var productId = (getBundleData["productModel"] as? AEMZoneUiModel)?.ctaLink?.query
        if (productId == null) {
            productId = (getBundleData["extraBundle"] as? Bundle)?.getString("product_id")
            if (productId == null) {
                productId = (getBundleData["extraBundle"] as? Bundle)?.getString("productid")
                if (productId == null) {
                    productId = (getBundleData["extraBundle"] as? Bundle)?.getString("productId")
                    if (productId == null) {
                        productId = getBundleData["productid"] as? String
                        if (productId == null) {
                            productId = getBundleData["productId"] as? String
                        }
                    }
                }
            }
        }
        // Only the text "true" counts; a Boolean true stored under this key is not a String, so it
        // gives false.
        val isFromChat = (getBundleData["extraBundle"] as? Bundle)?.getString(
            "ARG_IS_FROM_DEEPLINK"
        ) == "true"
        val isFromDrawer = (getBundleData["extraBundle"] as Bundle?)
            ?.getBoolean("IS_FROM_DRAWER")
        val isFromShoppingListProduct =
            getBundleData["IS_FROM_SHOPPING_LIST_PRODUCT"] as? Boolean ?: false
        // With no id from any source, nothing happens.
        if (productId != null) {
            val refinedBundle =Bundle().apply {
                putString ("PRODUCT_ID", productId)
                putBoolean("FROM_DEEPLINK", false)
                putString("ZONE_ANALYTICS", zoneAnalytics)
                putBoolean("IS_FROM_CHAT", isFromChat)
                putBoolean("IS_FROM_SHOPPING_LIST", isFromShoppingListProduct)
            }
            // Browse, home and L2 list screens use the shared action; any other screen navigates
            // to the destination id.
            val navAction = when (curFragment) {
                is BrowseFragment, is HomeFragment, is ProductListL2Fragment -> R.id.action_umaFragment_to_productDetailsFragment
                else -> R.id.productDetailsFragment
            }
            // Posted to the view and then delayed 500 ms, so a screen whose view is gone does
            // nothing.
            curFragment.view?.post {
                Handler().postDelayed({
                    try {
                        navBasedOnID(curFragment, navAction, refinedBundle)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }, 500)
            }
        }
    }

    private fun navigateToAisles(curFragment: Fragment, dashBoardFragment: DashBoardFragment?) {
        val isFromDrawer =
            (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER") ?: false
        // On a browse screen the product view opens directly, and only when the model has a
        // category id.
        if (curFragment is BrowseFragment) {
            (getBundleData["productModel"] as? AEMZoneUiModel)?.let {
                it.categoryId?.let { categoryId ->
                    curFragment.launchProductView(
                        AisleObject(categoryId, it.ctaLandingPgTitle), it.ctaLink,
                        true, it.aemZoneAnalytics, isFromDrawer
                    )
                }
            }
        } else {
            // Starts from the extra bundle or an empty one; when a productModel is present, the
            // model's aisles bundle replaces it. That model must be an AEMZoneUiModel or the casts
            // throw.
            var bundle = getBundleData["extraBundle"] as? Bundle ?: Bundle()
            if (getBundleData["productModel"] != null) {
                bundle = (getBundleData["productModel"] as AEMZoneUiModel).ctaLink?.aislesBundle
                    ?: Bundle()
                (getBundleData["productModel"] as AEMZoneUiModel).categoryId?.let {
                    bundle.putString("selectionarg", it)
                }
                (getBundleData["productModel"] as AEMZoneUiModel).ctaLandingPgTitle?.let {
                    bundle.putString("selectionarg1", it)
                }
                // Only a "shopbycategory" model asks for L3 product categories.
                if ((getBundleData["productModel"] as AEMZoneUiModel).type == "shopbycategory") {
                    bundle.putBoolean("displayL3ProductCategories", true)
                }
                with(bundle) {
                    putBoolean("categoryType", (getBundleData["productModel"] as AEMZoneUiModel).isL4Category)
                    (getBundleData["productModel"] as AEMZoneUiModel).aemZoneAnalytics?.let {
                        putString("AEM_ZONE_ANALYTICS", it)
                    }
                    putBoolean("IS_FROM_DRAWER", isFromDrawer)
                    putBoolean("isFromL2Aisles", (getBundleData["productModel"] as AEMZoneUiModel).isFromL2Aisles)
                }
            }
            // Set whichever source the bundle came from.
            bundle.putBoolean("isFromHomeShopByAisle", true)
            // A flyer listing screen opens the product view itself; every other screen asks
            // MainActivity. The delay comes from "delayTime".
            Handler().postDelayed({
                if (curFragment is FlyerListingFragment) curFragment.launchProductView(bundle)
                else (curFragment.requireActivity() as? MainActivity)?.launchProductView(bundle)
            }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
        }
    }

    private fun navigateToSearch(curFragment: Fragment) {
        val designType = (getBundleData["productModel"] as? AEMZoneUiModel)?.designType
        val aemZoneType = (getBundleData["productModel"] as? AEMZoneUiModel)?.type

        val isFromDrawer =
            (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER")

        // A present productModel picks the route: an AEMZoneUiModel with a call-to-action opens
        // search after 100 ms, and a SpotlightBanner opens it at once. Any other type does
        // nothing.
        if (!getBundleData["productModel"].isNull()) {
            if(getBundleData["productModel"] is AEMZoneUiModel) {
                (getBundleData["productModel"] as? AEMZoneUiModel)?.let { dataModel ->
                    dataModel.ctaLink?.apply {
                        val delayedTime: Long = 100
                        Handler().postDelayed({
                             (curFragment.requireActivity() as? MainActivity)?.launchSearchFragment(
                                 getSearchBundle(this, dataModel.aemZoneAnalytics, isFromDrawer))
                        }, delayedTime)
                    }
                } ?: return
            }else if(getBundleData["productModel"] is SpotlightBanner) {
                (getBundleData["productModel"] as? SpotlightBanner)?.ctaLink?.apply {
                    (curFragment.activity as? MainActivity)?.launchSearchFragment(
                        getSearchBundle(this))
                } ?: return
            }
        } else {
            // With no model, the search term, carousel data and NAV_DATA come from the extra
            // bundle after "delayTime"; a missing extra bundle means no search.
            Handler().postDelayed({
                val extraBundle = getBundleData["extraBundle"] as? Bundle
                extraBundle?.apply {
                    val searchTerm = getString("searchterm")
                    (curFragment.requireActivity() as? MainActivity)?.launchSearchFragment(
                        getSearchBundle(
                            searchTerm?.let { AEMCTALinkModel(it) },
                            getString("carousel_data"),
                             analyticsNavData = getString("NAV_DATA")))
                }
            }, getBundleData["delayTime"]?.toString()?.toLong() ?: 0L)
        }
    }

    /**
     * "search_filter_data" is always written, possibly as null. The carousel data and NAV_DATA are
     * written only when non-empty, and the drawer flag only when true.
     */
    private fun getSearchBundle(
        linkModel: AEMCTALinkModel? = null, carouselData: String? = null, isFromDrawer: Boolean? = false,
        analyticsNavData: String? = null
    ): Bundle {
        return Bundle().apply {
            putParcelable("search_filter_data", linkModel)
            if (carouselData.isNotNullOrEmpty()) putString("carousel_data", carouselData)
            isFromDrawer?.let {
                if(it) putBoolean("IS_FROM_DRAWER", true)
            }
            if (analyticsNavData.isNotNullOrEmpty()) {
                putString("NAV_DATA", analyticsNavData)
            }
        }
    }

    private fun navigateToExternal(
        curFragment: Fragment?, isWeeklyAd: Boolean = false, navData: String? = null,
        isWeeklyAdDeals: Boolean = false
    ) {
        // From search results, the parent fragment picks the action and does the navigating.
        val fragment = if (curFragment is SearchResultsFragment) {
            curFragment.parentFragment
        } else {
            curFragment
        }

        val navAction = when (fragment) {
            is BrowseFragment -> R.id.action_browseFragment_to_umaWebview
            is HomeFragment -> R.id.action_homeFragment_to_umaWebview
            is ProductListL2Fragment -> R.id.action_productListL2Fragment_to_umaWebview
            else -> R.id.umaWebview
        }
        // In weekly-ad mode the webview action is not used; navToWeeklyAd picks its own.
        if (isWeeklyAd) {
            fragment?.let { navToWeeklyAd(it, navData, isWeeklyAdDeals) }
        } else {
            val aemZoneUiModel =
                getBundleData["productModel"] as? AEMZoneUiModel
            // With no AEMZoneUiModel the extra bundle goes to the web view as it is. With a model,
            // a qualified link is required, or the method returns.
            val bundle: Bundle? = if (aemZoneUiModel == null) {
                getBundleData["extraBundle"] as? Bundle
            } else {
                val deepLikUrl = aemZoneUiModel.qualifiedCtaLink ?: return
                Bundle().apply {
                    // The title comes from the landing-page title HTML when that title is
                    // non-empty, then from the model's title HTML, and is "" when both are
                    // missing.
                    val title = if (aemZoneUiModel.ctaLandingPgTitle.isNotNullOrEmpty()) {
                        aemZoneUiModel.getCTALandingPageFromHTML()
                    } else {
                        aemZoneUiModel.titleFromHTML ?: ""
                    }
                    putParcelable(
                        "url",
                        WebviewData(
                            url = deepLikUrl,
                            backgroundColor = com.obrelia.sdk.R.color.white,
                            title = title
                        )
                    )
                    aemZoneUiModel.designType
                    aemZoneUiModel.type
                    (getBundleData["extraBundle"] as Bundle?)?.getBoolean(
                        "IS_FROM_DRAWER"
                    )?.let { putBoolean("IS_FROM_DRAWER", it) }
                    putString("AEM_ZONE_ANALYTICS", aemZoneUiModel.aemZoneAnalytics)
                    // The DoorDash flag is copied only when it is a Boolean.
                    if (getBundleData["aem_landing_door_dash"] != null && getBundleData["aem_landing_door_dash"] is Boolean)
                        putBoolean(
                            "aem_landing_door_dash",
                            getBundleData["aem_landing_door_dash"] as Boolean
                        )
                    // "dug_flow_data" must be Serializable when present, or the cast throws.
                    if (getBundleData["dug_flow_data"] != null)
                        putSerializable(
                            "dug_flow_data",
                            getBundleData["dug_flow_data"] as Serializable
                        )
                }
            }
            // Navigates only when both a bundle and a fragment exist.
            if (bundle != null && fragment != null) {
                navBasedOnID(fragment, navAction, bundle)
            }
        }
    }

    private fun navigateToLandingPage(
        curFragment: Fragment, pushSection: String? = null, fragmentID: String? = null
    ) {
        // With the flash feature off, a "flash/" landing id shows the upgrade message instead.
        if (!UtilFeatureFlagRetriever.isFlashWalledGardenEnabled() && fragmentID?.startsWith("flash/") == true) {
            com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
            return
        }
        // With the flag on, "flashlandingpage" or an id like "flash/summer" opens the flash
        // landing page. "landing-page" with "flash/summer" is therefore also flash.
        val isFlashLanding =
            UtilFeatureFlagRetriever.isFlashWalledGardenEnabled() && (pushSection.equals(
                "flashlandingpage",
                true
            ) || fragmentID?.startsWith("flash/") == true)
        // BrowseFragmentV2 has no flash route, and an AEM landing page opening a non-grid page
        // uses home's action id.
        val navAction = when (curFragment) {
            is BrowseFragment -> {
                when {
                    isFlashLanding -> { R.id.action_browseFragment_to_flashAemLandingPageFragment}
                    pushSection.equals("gridlanding", true) -> R.id.action_browseFragment_to_gridLandingPageFragment
                    else -> R.id.action_browseFragment_to_aemLandingPageFragment
                }
            }

            is BrowseFragmentV2 -> {
                when {
                    pushSection.equals("gridlanding", true) -> R.id.action_browsefragmentV2_to_gridLandingPageFragment

                    else -> R.id.action_browseFragment_to_aemLandingPageFragment
                }
            }

            is AemLandingPageFragment -> {
                if (pushSection.equals("gridlanding", true))
                    R.id.action_aemLandingPageFragment_to_GridFragment
                else
                    R.id.action_homeFragment_to_aemLandingPageFragment
            }

            is HomeFragment -> {
                when {
                    isFlashLanding -> R.id.action_homeFragment_to_flashAemLandingPageFragment
                    pushSection.equals("gridlanding", true) -> R.id.action_homeFragment_to_gridLandingPageFragment
                    else -> R.id.action_homeFragment_to_aemLandingPageFragment
                }
            }

            is FlyerListingFragment -> R.id.navigate_from_weeklyAdFlyerListing_to_aemLandingPageFragment

            is ProductListL2Fragment -> {
                if (isFlashLanding) R.id.action_productListL2Fragment_to_flashAemLandingPageFragment
                else R.id.action_productListL2Fragment_to_aemLandingPageFragment
            }

            is InStorePurchaseFragment -> R.id.action_instorePurchaseFragment_to_aemLandingPageFragment
            is InStorePurchaseDetailsFragment -> R.id.action_instorePurchaseDetailsFragment_to_aemLandingPageFragment

            else -> {
                when {
                    isFlashLanding -> R.id.flashAemLandingPageFragment
                    else -> R.id.aemLandingPageFragment
                }
            }
        }
        val isFromDrawer =
            (getBundleData["extraBundle"] as Bundle?)?.getBoolean("IS_FROM_DRAWER")
                ?: false
        // The program type is taken from the first source present: the map's "program_type", then
        // the extra bundle's "programtype", then the model's programType, and otherwise "".
        val programType = getBundleData["program_type"] as? String
            ?: (getBundleData["extraBundle"] as? Bundle)?.getString("programtype")
            ?: (getBundleData["productModel"] as? AEMZoneUiModel)?.programType ?: ""
        // A model without a call-to-action query ends the method with no navigation. Without a
        // model, the extra bundle is used and edited in place.
        var bundle = (getBundleData["productModel"] as? AEMZoneUiModel)?.let {
            it.ctaLink?.query ?: return
            bundleOf(
                "aem_landing_page_data" to it,
                "IS_FROM_DRAWER" to isFromDrawer,
                "aem_landing_door_dash" to (getBundleData["aem_landing_door_dash"] ?: false),
                "dug_flow_data" to getBundleData["dug_flow_data"],
                Constants.ISM_HOME to (getBundleData[Constants.ISM_HOME] ?: false)
            )
        } ?: (getBundleData["extraBundle"] as? Bundle)
        // A null bundle means no navigation; NAV, forceAdd and PROGRAM_TYPE are added just before
        // navigating.
        bundle?.apply {
            putString("NAV", getBundleData["NAV"] as? String)
            putBoolean("forceAdd", getBundleData["forceAdd"] as? Boolean == true)
            putString("PROGRAM_TYPE", programType)
            navBasedOnID(curFragment, navAction, this)
        }
    }

    private fun navigateToSheet(
        fragmentManager: FragmentManager?, curFragment: Fragment, navData: Any? = null
    ) {
        // Nothing is shown without a FragmentManager.
        fragmentManager?.let {
            val aemZoneUiModel =
                getBundleData["productModel"] as? AEMZoneUiModel
            val bundle: Bundle? = if (aemZoneUiModel == null) {
                // A HaloNavUiModel opens its own See All sheet and returns before any bundle
                // handling.
                if (getBundleData["productModel"] as? HaloNavUiModel != null) {
                    val sheetCart = SeeAllHaloNavFragment()
                    val argsBundle = Bundle().apply {
                        putParcelable("data_model", getBundleData["productModel"] as? HaloNavUiModel)
                    }
                    sheetCart.arguments = argsBundle
                    sheetCart.show(fragmentManager, SeeAllHaloNavFragment.TAG)
                    return
                }
                getBundleData["extraBundle"] as? Bundle
            } else {
                // An AEM model is accepted only with one of these four layouts; any other layout
                // ends the method.
                if (aemZoneUiModel.uiType != R.layout.viewholder_aem_zone && aemZoneUiModel.uiType != R.layout.viewholder_aem_zone_related_categories
                    && aemZoneUiModel.uiType != R.layout.viewholder_aem_zone_deal_carousel && aemZoneUiModel.uiType != R.layout.deals_module_card) return
                Bundle().apply {
                    putParcelable("data_model", aemZoneUiModel)
                    if (navData != null) putString("NAV_DATA", navData.toString())
                }
            }
            // "isFromL2Zone" must be a Boolean when present, or the cast throws.
            if (getBundleData["isFromL2Zone"] != null && bundle != null)
                bundle.putBoolean("isFromL2Zone", getBundleData["isFromL2Zone"] as Boolean)

            if (bundle != null) {
                // The layout of the "data_model" picks the sheet. An extra bundle with no AEM
                // model has no layout, so it reaches the default sheet.
                when ((bundle.getParcelable<AEMZoneUiModel>("data_model"))?.uiType) {
                    R.layout.viewholder_aem_zone_related_categories -> {
                        val sheetCart = SeeAllAemCategoryTilesFragment()
                        sheetCart.arguments = bundle
                        sheetCart.show(fragmentManager, SeeAllAemCategoryTilesFragment.TAG)
                    }

                    // Deal carousels and deal module cards go through navigation instead of a
                    // sheet.
                    R.layout.viewholder_aem_zone_deal_carousel, R.layout.deals_module_card -> {
                        navBasedOnID(curFragment, R.id.seeAllDialogFragment, bundle)
                    }

                    else -> {
                        val sheetCart = SeeAllAemFragment()
                        sheetCart.arguments = bundle
                        // The redesign flag and "nav_data" are copied only when their keys exist
                        // in the map.
                        if (getBundleData.containsKey("is_from_mkp_redesign")) {
                            sheetCart.arguments?.putBoolean(
                                "is_from_mkp_redesign",
                                getBundleData["is_from_mkp_redesign"] as? Boolean ?: false
                            )
                        }
                        if (getBundleData.containsKey("nav_data")) {
                            sheetCart.arguments?.putString(
                                "nav_data",
                                getBundleData["nav_data"] as? String ?: ""
                            )
                        }
                        (getBundleData["extraBundle"] as? Bundle)?.let { extraBundle ->
                            sheetCart.arguments?.let { arguments ->
                                val screenName = if (Build.VERSION.SDK_INT >= 33) {
                                    // API 33 and later use the typed getSerializable; older
                                    // versions use the untyped call with a cast.
                                    extraBundle.getSerializable("SCREEN_NAME", Serializable::class.java)
                                } else {
                                    extraBundle.getSerializable("SCREEN_NAME") as? Serializable
                                }
                                arguments.putSerializable("SCREEN_NAME", screenName)
                            }
                        }
                        sheetCart.show(fragmentManager, SeeAllAemFragment.TAG)
                    }
                }
            }
        }
    }

    /**
     * Opens the add-payment screen only when a session token, a context and a
     * "contactLessPayObject" are all present; otherwise nothing happens.
     */
    private fun navigateToZtpScreen(curFragment: Fragment) {
        val bundle = getBundleData["extraBundle"] as? Bundle
        val contactPaymentModel = bundle?.getParcelable<ContactLessPayNavObject>("contactLessPayObject")
        val token = UserSession.getToken()?.rawValue
        if (token != null) {
            curFragment.context?.let {
                if (contactPaymentModel != null) {
                    ConnectedExperiencesUtil.navigateToZTP(
                        it,
                        contactPaymentModel.customerGuID,
                        contactPaymentModel.clubCardNumber,
                        contactPaymentModel.storeId,
                        contactPaymentModel.zipCode,
                        token,
                        "Add_payment_fargment"
                    )
                }
            }
        }
    }

    private fun navigateToOrderDetails(curFragment: Fragment) {
        // A link or push names the order "orderid" and its store "storeid" (a push's "storeId"): copied to the
        // names the details read.
        val bundle = (getBundleData["extraBundle"] as? Bundle)?.apply {
            // Edits the extra bundle in place. A missing extra bundle leaves the bundle null, and
            // the navigation is still tried.
            getString("orderid")?.let { putString(OrderDetailsFragment.ARG_ORDER_NUMBER, it) }
            (getString("storeid") ?: getString("storeId"))?.let { putString(OrderDetailsFragment.ARG_STORE_ID, it) }
        }
        // Runs 400 ms later. The HomeFragment cast is inside the try, so on another screen the
        // failure is only printed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                (curFragment as HomeFragment).navigateSafely(
                    R.id.action_homeFragment_to_orderDetailContainer,
                    bundle
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }, 400)
    }

    private fun navigateToOrderHistory(curFragment: Fragment) {
        // Runs 400 ms later. The in-store receipts flag chooses purchase history over order
        // history V3, from home or wallet; other screens do nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            val fragment = curFragment as? HomeFragment
            if (fragment != null) {
                fragment.navigateSafely(
                    if (UtilFeatureFlagRetriever.enableInStoreReceipts()) R.id.action_homeFragment_to_purchaseHistoryFragment
                    else R.id.action_homeFragment_to_orderHistoryV3Fragment,
                    bundleOf("ARG_IS_FROM_DEEPLINK" to false)
                )
            } else {
                (curFragment as? WalletFragment)?.navigateSafely(
                    if (UtilFeatureFlagRetriever.enableInStoreReceipts()) R.id.action_walletFragment_to_purchaseHistoryFragment
                    else R.id.action_walletFragment_to_orderHistoryV3Fragment
                )
            }
        }, 400)
    }

    /**
     * Public. Closes any open alert dialog first, and passes MainActivity only when the fragment
     * is added and hosted there, null otherwise. The offer is loaded under the "pushKeyOffer" key.
     */
    fun fetchOffer(curFragment: Fragment, offerId: String, offerType: String) {
        Utils.dismissAlertDialog()
        val mainActivity =
            if (curFragment.isAdded && curFragment.activity is MainActivity)
                curFragment.activity as MainActivity
            else null
        PushRepositoryFactory.fetchDataFromRepository(
            hashMapOf<String, RepositoryDelegate>(
                "pushKeyOffer" to FetchOfferDelegate(
                    mainActivity, curFragment, offerId, offerType
                )
            ), offerId, offerType
        )
    }

    private fun isRxDetailsNavigationAllowed(
        urlParam: HashMap<String, String>,
        pushSection: String?
    ): Boolean {
        val mediaInfo = urlParam["mediaInfo"] ?: ""
        return pushSection == "rxdetails" &&
                (mediaInfo != "pushNotification" || mediaInfo == "pushNotification")
    }

    /**
     * Hands over the activity's deep-link data, then starts the pharmacy URL screen with the given
     * section and parameters.
     */
    private fun navToPharmacyLandingViaDeepLink(
        curFragment: Fragment,
        urlParam: HashMap<String, String>? = null,
        pushSection: String? = null
    ) {
        PharmacyDataHelper.setPharmacyDeepLinking((curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking)
        curFragment.startActivity(
            PharmacyActivity.startPharmacyUrl(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                urlParam
            )
        )
    }

    private fun actWhenPushSectionMisMatchIsFound(pushSection: String?, curFragment: Fragment) {
        // Handle meals deep link
        if (pushSection?.contains(
                "mealssdk", true
            ) == true
        ) {
            // A section containing "mealssdk", such as "mealssdk/recipe", opens the menu with the
            // part Util.substringAfter returns for it.
            navToProjectMenu(curFragment, Util.substringAfter("mealsSdk", pushSection))
        } else {
            val activity = Settings.GetSingltone().uiContext as? MainActivity
            // The upgrade message is skipped only when the UI context is MainActivity and its
            // isHomeAddedByPush is set.
            if (activity == null || !activity.isHomeAddedByPush) {
                com.gg.uma.api.util.Utils.showUpgradeMessage(curFragment)
            }
        }
    }

    private fun navToNewPharmacyLandingViaDeepLink(
        curFragment: Fragment,
        urlParams: HashMap<String, String>?,
        pushSection: String? = null,
        pageName: String? = null
    ) {
        // The AppsFlyer "afdp" value, when present and parsed into entries, replaces urlParams as
        // the parameters sent to the pharmacy module.
        var afDpParams = hashMapOf<String, String>()
        urlParams?.let {
            if (it[AppsFlyerWrapper.afdp] != null) {
                afDpParams = parseAfDpParam(it)
            }
        }
        PharmacyDataHelper.setPharmacyDeepLinking((curFragment.requireActivity() as? MainActivity)?.pharmacyDeepLinking)
        curFragment.startActivity(
            PharmacyActivity.startPharmacyDeepLink(
                curFragment.requireContext(),
                Utils.getPharmacyModuleConfig(),
                pushSection,
                pageName,
                if (afDpParams.isNotEmpty()) afDpParams else urlParams,
            )
        )
    }

    /**
     * Public. Parses the "afdp" value only when it contains both "&" and "="; "a=1&b" gives a →
     * "1" and b → "". The parsed entries go into urlParams itself without replacing existing keys.
     */
    fun parseAfDpParam(urlParams: Map<String, String>): HashMap<String, String> {
        val afdpParam = urlParams[AppsFlyerWrapper.afdp]
        var afDpParams = mapOf<String, String>()
        afdpParam?.let {
            if (it.contains("&") && it.contains("=")) {
                afDpParams = it.split("&").associate { afdpChunk ->
                    val keyValue = afdpChunk.split("=")
                    keyValue[0] to keyValue.getOrElse(1) { "" }
                }
            }
            if (afDpParams.isNotEmpty()) {
                // Merging casts urlParams to HashMap, so any other map type throws once there are
                // entries to add.
                afDpParams.forEach { entry ->
                    if (!urlParams.containsKey(entry.key)) {
                        (urlParams as HashMap<String, String>)[entry.key] = entry.value ?: ""
                    }
                }
            }
        }
        // Returns the same map instance when it is a HashMap, otherwise a new empty map.
        return (urlParams as? HashMap<String, String>) ?: hashMapOf()
    }

    /**
     * Public and static for Java callers. Matches eight marketplace section names, ignoring case;
     * null matches none and gives false.
     */
    @JvmStatic
    fun  isMkpDeepLink(pushSection:String?):Boolean{
       return pushSection.equals("mkpaisle", true)
                || pushSection.equals("mkpwalledsearch", true)
                || pushSection.equals("mkpproductdetails", true)
                || pushSection.equals("mkpsellerlanding", true)
                || pushSection.equals("marketplace", true)
                || pushSection.equals("sellerlanding", true)
                || pushSection.equals("walledsearch", true)
                || pushSection.equals("crosssellersearch", true)    }
}
