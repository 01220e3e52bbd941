/*
 * Hosts two fragment areas, the global fragment_container with its toolbar and the UMA container
 * whose current fragment is usually a DashBoardFragment, and routes offer, cart, edit-order, scan,
 * seller and sign-in screens into one or the other. handleScreenTransition decides which container
 * and toolbar are on screen and whether the dashboard takes back presses. Most launch methods
 * either overlay a screen on the current package ui BaseFragment, run a transaction in the global
 * container, or navigate the UMA nav graph. onCreate binds the layout and MainActivityViewModel
 * and observes its edit-order, order-history, offer, multi-offer and waiting-room LiveData, whose
 * results come back into methods here. Lifecycle hooks refresh user data on resume, and the
 * customer-identity methods sign the primary user out and hand its preferences to a secondary
 * account.
 */
package com.gg.uma.base.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.collectPii
import com.obdaria.core.analytics.analytics.resetExperience
import com.obdaria.core.analytics.audit.reportMetric
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.CheckoutContainerFragment
import com.gg.uma.common.container.ProductDetailsContainerFragment
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.checkout.NewOrderConfirmationFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.NewOfferDetailsFrag
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment
import com.gg.uma.feature.divestiture.DivestitureBottomSheetFragment
import com.gg.uma.feature.guestmode.ui.SignInToContinueFragment
import com.gg.uma.feature.guestmode.util.GuestModeUtilities
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.MarketplaceSellerLandingFragmentV2
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.feature.refundorderconfirmation.ui.NewRefundOrderConfirmationFragment
import com.gg.uma.feature.refundorderdetails.ui.NewRefundOrderDetailsFragment
import com.gg.uma.feature.refundorders.ui.NewRefundOrderFragment
import com.gg.uma.feature.refundorderstatus.ui.RefundOrderStatusFragment
import com.gg.uma.feature.salesforce.SalesforceWrapper
import com.gg.uma.feature.scan.GlobalScanFragment
import com.gg.uma.feature.waitingroom.ui.WaitingRoomBottomSheetDialog
import com.gg.uma.feature.waitingroom.utils.RoomType
import com.gg.uma.feature.wayfinder.WayFinderFragmentContainer
import com.gg.uma.feature.wineshop.ui.WineShopLandingFragment
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.SponsoredProductTrackerUtil
import com.gg.uma.util.Util
import com.google.android.gms.ads.MobileAds
import com.raltetia.roktsdk.Rokt
import com.dornerel.authenticator.customeridentity.CustomerIdentityHelper
import com.dornerel.authenticator.customeridentity.interfaces.SecondaryUserSignUp
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.AppMainBinding
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.MYPurchasesPreferences
import com.dornerel.mcommerce.android.preferences.NotificationPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseScanFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.LearnMoreBackgroundLocationPermissionFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.MultiOfferOverlayFragment
import com.dornerel.mcommerce.android.ui.NewToSafeway
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag
import com.dornerel.mcommerce.android.ui.OfferDetailsFragment
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.ui.RescheduleLinkExpiredFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UserSession
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.RoktHelper
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import com.dornerel.pharmacy.ui.PharmacyActivity
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Captured when the activity object is built; most transactions below go through it, while
     * lookups often use supportFragmentManager directly.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Both lateinit fields are set in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException, so every method here that touches the binding or the
     * view model needs onCreate to have run first.
     */
    lateinit var appMainBinding: AppMainBinding
    lateinit var viewModel: MainActivityViewModel
    /**
     * Lazy, so each preferences object is built on first use from the app context held by Settings
     * rather than from this activity.
     */
    val loginPreferences: LoginPreferences by lazy { LoginPreferences(Settings.GetSingltone()?.appContext) }
    val orderPreferences: OrderPreferences by lazy { OrderPreferences(Settings.GetSingltone()?.appContext) }
    val userPreferences: UserPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    /**
     * Holds the divestiture sheet once openDivestitureSheet1Pand3P creates it;
     * openDivestitureSheet shows a sheet only while this is null, and this class never sets it
     * back to null.
     */
    var divestitureBottomSheet: DivestitureBottomSheetFragment? = null
    /**
     * Shared by the J4U observer, which replays offer pushes, and by
     * handlePushNotificationTracking, which checks and reports pushes.
     */
    val pushNotificationDataMapper: PushNotificationDataMapper by lazy { PushNotificationDataMapper() }

    companion object {
        private const val TAG = "BaseActivity"

        /**
         * Builds a new OrderPreferences on each call, so callers without an instance, such as
         * showCartDialog, read the stored modify-order flag directly.
         */
        fun isInModifyOrderMode(): Boolean {
            return OrderPreferences(Settings.GetSingltone().appContext).isInModifyOrderMode
        }
    }

    private var isFromUmaDashboard = false
    var isFromCIFlow = false
    @JvmField
    var isFromCIGuestMode = false
    @JvmField
    var isFromHealthLanding = false
    /**
     * Read by the J4U observer: only while it is true, and the intent is an offer push, is the
     * push intent handed to the mapper after offers load or fail to load. Only this class can
     * change it.
     */
    var isDeepLinkDelayed = false
        private set
    /**
     * While true, the next handleScreenTransition to a NewToSafeway fragment clears every fragment
     * and the whole back stack, then resets it, so the clear happens once.
     */
    private var fromSsoFlow = false
    /**
     * Null when the concrete activity is not a MainActivity; every ?. call through it then does
     * nothing, whereas the methods that cast with "as MainActivity" throw ClassCastException
     * instead.
     */
    internal val thisAsMainActivity  = this as? MainActivity
    /**
     * True between onResume and onPause, false otherwise.
     */
    var activityInForeground = false

    /**
     * Empty hook passed as the first callback to handleEditOrdersResponse by mEditOrdersObserver;
     * subclasses may override it.
     */
    open fun handleProgressDialogForEditOrder() {

    }

    /** The edit order of an "editordercart" push arrived: the cart opens in edit-order mode. */
    open fun handleProgressDialogForEditOrderSuccess(editOrder: DataWrapper<EditOrder>?) {
        // Does nothing when this activity is not a MainActivity.
        thisAsMainActivity?.launchCartFragment(true)
    }

    /** The edit order of an "editorderreservetime" push arrived: the order information page opens. */
    open fun handleProgressDialogForEditOrderError() {
        // Shares launchOrderInfoPage with other callers, so a guest is sent to sign-in instead.
        launchOrderInfoPage()
    }

    /** The edit order could not be fetched: the server's message, or the generic one, with an OK button. */
    open fun showUnknownErrorDialog(message: String?) {
        // A finishing activity shows no dialog, since its window is going away; a null or blank
        // message falls back to the generic text.
        if (isFinishing) return
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(if (message.isNullOrBlank()) getString(R.string.generic_error_message) else message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * A section the pharmacy module asks for ("pushsection" plus the link's other keys) is opened
     * the way the app opens its own deep links, on the main thread.
     */
    private suspend fun pharmacyDeepLinkingCoroutine(deepLinkData: Map<String, String>) {
        // withContext(Main) keeps umaDeepLink on the main thread whatever dispatcher started the
        // coroutine; the map is copied into a mutable HashMap before being handed over.
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            thisAsMainActivity?.umaDeepLink(HashMap(deepLinkData))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set and bound to this lifecycle before the view model and observers exist,
        // because observers and later methods read appMainBinding.
        appMainBinding = DataBindingUtil.setContentView(this, R.layout.app_main)
        appMainBinding.lifecycleOwner = this
        // Scoped to this activity through the factory, so any later ViewModelProvider request with
        // this activity as owner gets the same instance.
        viewModel = ViewModelProvider(this, MainActivityViewModel.Factory()).get(
            MainActivityViewModel::class.java
        )
        // Observers use this activity as lifecycle owner, so LiveData delivers to them only while
        // the activity is at least started.
        initObservers()
        MobileAds.initialize(this)
        // Rokt is started here only when the ROKT_TO_BG_AND_APP feature is off and RoktHelper
        // allows it; otherwise this method leaves it alone.
        if (!Features.ROKT_TO_BG_AND_APP && RoktHelper.shouldInitRoktAds()) {
            Rokt.init(RoktHelper.roktTagId, "2024.44.0", this)
        }
        // Registers the lifecycle callbacks, each of which does nothing; onDestroy unregisters
        // them.
        handleApplicationCallback()
        // A logged-in user's customer UUID becomes the Salesforce contact key on every creation of
        // the activity.
        if(loginPreferences.isLoggedIn){
            SalesforceWrapper.setContactKeyForSalesforceSDK(userPreferences.safeCustUuID)
        }
    }

    private fun initObservers() {
        // Edit-order and order-history results go to the observer fields declared below, which
        // hand them to the view model's handlers.
        viewModel.editOrder.observe(this@BaseActivity, mEditOrdersObserver)
        viewModel.orderHistoryLiveData.observe(this@BaseActivity, orderHistoryObserver)
        // Offer and multi-offer navigation events open screens through openOfferDetails and
        // openMultiOffersFragment.
        viewModel.getOfferDetailsNav().observe(this@BaseActivity) { offerResponse ->
            openOfferDetails(offerResponse)
        }
        viewModel.getMultiOffersNav().observe(this@BaseActivity) { productModel ->
            openMultiOffersFragment(productModel)
        }
        // The waiting-room observer is attached only when the feature flag is on at creation time;
        // turning it on later has no effect until the next onCreate.
        if (UtilFeatureFlagRetriever.isWaitingRoomEnabled()) {
            observerWaitingRoomStatus()
        }
    }

    private fun observerWaitingRoomStatus() {
        // Removing earlier observers first keeps a repeated call from stacking observers that
        // would each show or dismiss the sheet.
        viewModel.waitingRoomLiveData.removeObservers(this@BaseActivity)
        viewModel.waitingRoomLiveData.observe(this@BaseActivity) {
            // Each update runs in lifecycleScope, which is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                when (it) {
                    // DELAY and ERROR show the bottom sheet with that room type, READY leaves the
                    // screen as it is, and OPEN_EMPTY or any other value dismisses it.
                    RoomType.DELAY -> {
                        showWaitingRoomDialog(RoomType.DELAY)
                    }

                    RoomType.READY -> {
                    }

                    RoomType.ERROR -> {
                        showWaitingRoomDialog(RoomType.ERROR)
                    }

                    RoomType.OPEN_EMPTY -> {
                        dismissWaitingRoomDialog()
                    }

                    else -> {
                        dismissWaitingRoomDialog()
                    }
                }
            }

        }
    }

    internal fun showWaitingRoomDialog(roomType: RoomType) {
        // Two guards keep a single sheet: the view model flag and a lookup by tag. onPause resets
        // the flag, so after a pause only the tag lookup stops a second sheet from appearing.
        if (!viewModel.isWaitingRoomVisible && supportFragmentManager.findFragmentByTag("WaitingRoomBottomSheetDialog") == null) {
            viewModel.isWaitingRoomVisible = true
            WaitingRoomBottomSheetDialog.newInstance(roomType)
                .show(fragmentManager, "WaitingRoomBottomSheetDialog")
        }
    }

    internal fun dismissWaitingRoomDialog() {
        val waitingRoomFragment =
            supportFragmentManager.findFragmentByTag("WaitingRoomBottomSheetDialog")
        // Only a visible sheet is dismissed and the flag cleared; a hidden or missing sheet leaves
        // the flag untouched.
        if (waitingRoomFragment != null && waitingRoomFragment is WaitingRoomBottomSheetDialog && waitingRoomFragment.isVisible) {
            viewModel.isWaitingRoomVisible = false
            waitingRoomFragment.dismiss()
        }
    }


    internal fun launchOrderInfoPage() {
        // A logged-in user gets the order info page only when the current fragment is a
        // ChatWebViewFragment, which also passes the BaseFragment check, with the edit order last
        // posted by the view model or null. Any other current fragment opens nothing. Guests get
        // sign-in, tagged through getFragmentTag.
        if (loginPreferences.isLoggedIn) {
            if (Utils.getCurrentFragment(thisAsMainActivity) is com.dornerel.mcommerce.android.ui.BaseFragment && Utils.getCurrentFragment(thisAsMainActivity) is ChatWebViewFragment) {
                val editOrder = viewModel.editOrder.value?.data
                (Utils.getCurrentFragment(thisAsMainActivity) as com.dornerel.mcommerce.android.ui.BaseFragment?)?.openOrderInfoPage(
                    true, editOrder
                )
            }
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            com.dornerel.mcommerce.android.util.Utils.launchSignin(
                currentFragment,
                getFragmentTag(currentFragment)
            )
        }
    }


    /**
     * Maps the fragment's type to the tag handed to launchSignin; null or any unlisted fragment
     * gives an empty string.
     */
    fun getFragmentTag(fragment: Fragment?): String {
        return when (fragment) {
            is ProductDetailsFragment -> "productdetail"
            is SearchOldFragment -> "searchflow"
            is PromoCodeDetailsFragment -> "promolistdetails"
            is LastOrderLandingFragmentMVVM -> "shopbyhistory"
            is BogoAisleFragment -> "savings"
            is BogoProductListFragment -> "bogodetails"
            else -> {
                ""
            }
        }
    }

    fun launchCartFragmentFromChat(storeId: String?, orderId: String?) {
        // A logged-in user first gets the divestiture check; while the divestiture store flag is
        // on, the method stops after offering the sheet. Otherwise the cart opens through the chat
        // fragment, only when chat is the current fragment and the cart is not.
        if (loginPreferences.isLoggedIn) {
            openDivestitureSheet(Bundle())
            if (Util.isDiverstureStoreEnabled()) {
                return
            }
            if (Utils.getCurrentFragment(thisAsMainActivity) !is CartFragmentV2 && Utils.getCurrentFragment(
                    thisAsMainActivity
                ) is ChatWebViewFragment
            ) {
                (Utils.getCurrentFragment(thisAsMainActivity) as ChatWebViewFragment?)?.launchCartFragment(
                    "chatBot", storeId, orderId
                )
            }

        } else {
            // Guests are sent to sign-in through the UMA nav graph and a "cart-icon" guest
            // analytics event is fired.
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
        }
    }

    fun launchSignInToContinue(isFromUmaDashboard: Boolean) {
        // The UMA route navigates with the NavController found from the view of the parent of the
        // displayed UMA fragment; when nothing is displayed, or that parent has no view, nothing
        // happens. requireParentFragment throws when the displayed fragment has no parent.
        if (isFromUmaDashboard) {
            var navigationView = Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity)?.let {
                it.requireParentFragment().view
            }
            navigationView?.let {
                Navigation.findNavController(it).navigate(R.id.signInToContinueFragment)
            }

        } else {
            // The global route replaces fragment_container and records a back-stack entry named
            // signInToContinue, so back returns to the screen before it.
            val signInToContinueFragment = SignInToContinueFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, signInToContinueFragment, "signInToContinue")
                .addToBackStack("signInToContinue").commit()
        }
    }

    private fun launchNewOfferDetailsFragment(isFromUmaDashboard: Boolean, offerObject: OfferObject) {
        // Follows the same two routes as launchSignInToContinue, with the offer passed as the
        // "data_model" parcelable in both.
        val bundle = Bundle()
        bundle.putParcelable("data_model", offerObject)
        if (isFromUmaDashboard) {
            var navigationView = Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity)?.let {
                it.requireParentFragment().view
            }
            navigationView?.let {
                Navigation.findNavController(it).navigate(R.id.newOfferDetailsFrag, bundle)
            }

        } else {
            val frag = NewOfferDetailsFrag()
            frag.arguments = bundle
            fragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    frag,
                    "NewOfferDetailsFrag"
                )
                .addToBackStack("NewOfferDetailsFrag").commit()
        }


    }

    fun isDeepLinkAnOfferPush(): Boolean {
        // True only when the launch intent carries a campaign ID, an offer ID and an offer type,
        // and the type equals CC or PD ignoring case. For example pushOfferType "cc" passes, while
        // "GR", a missing key or no extras at all give false.
        return intent?.extras?.let { extras ->
            extras.containsKey("pushCampaignID") &&
                    extras.containsKey("pushOfferID") &&
                    extras.containsKey("pushOfferType") &&
                    intent?.extras?.getString("pushOfferType").let { pushOfferType ->
                        pushOfferType.equals("CC", true) || pushOfferType.equals("PD", true)
                    }
        } ?: false
    }

    private fun openMultiOffersFragment(productModel: ProductModel?) {
        Utils.checkAndCloseAemCTA(this)
        val currentFragment = Utils.getCurrentFragment(this)
        val baseFragment = if (currentFragment is com.dornerel.mcommerce.android.ui.BaseFragment) currentFragment else null

        // When the UMA container is visible or DFTA is active, the screen goes into the global
        // container; otherwise it is overlaid on the current BaseFragment, and when the current
        // fragment is not a BaseFragment nothing opens.
        if (appMainBinding.appBarMain.fragmentUmaContainer.visibility == View.VISIBLE || viewModel.isDftaActive) {
            navigateToMultipleOffersFragment(productModel)
            return
        }

        // Only a product details page supplies an analytics source; any other fragment passes
        // null.
        baseFragment?.let { fragment ->
            val source = when (fragment) {
                is ProductDetailsFragment -> "cta:pdp|see-all|offer-details"
                else -> null
            }
            MultiOfferOverlayFragment.newInstance(
                productModel, isFromDashboard = false, aemZoneAnalyticsNav = source
            ).apply {
                setBaseFragment(fragment)
                fragment.addOverlayFragment(this, "multioffers_fragment", false)
            }
        }

    }


    private fun navigateToMultipleOffersFragment(productModel: ProductModel?) {
        // Built with isFromDashboard true and no analytics source, then replaces
        // fragment_container under the tag multioffers_fragment.
        val multiOfferOverlayFragment = MultiOfferOverlayFragment.newInstance(productModel, true, null)
        isFromUmaDashboard = true
        fragmentManager.beginTransaction().replace(R.id.fragment_container, multiOfferOverlayFragment, "multioffers_fragment")
            .addToBackStack("MultiOfferOverlayFragment").commit()
    }

    fun fetchJ4UOffers() {
        // Skipped when the store ID is null or empty, so no offers are fetched and no delayed push
        // is replayed through this path.
        if (!viewModel.userPreferences.storeId.isNullOrEmpty()) {
            viewModel.fetchJ4UOffers().observe(this, j4uResponseObserver)
        }
    }

    private val j4uResponseObserver: Observer<DataWrapper<J4UOffersResponse>> =
        Observer<DataWrapper<J4UOffersResponse>> { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS && response.data != null) {
                LogAdapter.verbose(TAG, "J4UOffers received.")
                if (isDeepLinkDelayed && isDeepLinkAnOfferPush()) {
                    runOnUiThread {
                        pushNotificationDataMapper.
                            checkForPushIntent(intent?.extras, this)
                    }
                }
                if (AppsFlyerWrapper.getInstance().deepLinkDataMap != null) {
                    AppsFlyerWrapper.getInstance().handleDelayedDeepLinkWithParams()
                }
            } else {
                // On failure the stored J4U timestamp is set to 0 and a delayed offer push is
                // still handed to the mapper, so the push is processed whether or not offers
                // loaded.
                TimeStampPreferences(
                    Settings.GetSingltone().appContext
                ).setJ4UOfferts(0)
                LogAdapter.verbose(
                    TAG, "J4UOffers were not retrieved due to error: " + response.message
                )
                if (isDeepLinkDelayed && isDeepLinkAnOfferPush()) {
                    pushNotificationDataMapper.
                        checkForPushIntent(intent?.extras, this)
                }
            }
        }

    fun openOfferDetails(offerObject: OfferObject, isFromIsmGamAd: Boolean = false) {
        // Never changed below, so every overlay from this method is added with tag-enabled false.
        var offerTagEnabled = false
        Utils.checkAndCloseAemCTA(this)
        val fragment: com.dornerel.mcommerce.android.ui.BaseFragment? = Utils.getCurrentFragment(this) as? com.dornerel.mcommerce.android.ui.BaseFragment
        // Picks among three detail screens: buy-X-get-Y offers open NewOfferDetailsFrag, otherwise
        // the view model chooses between OfferDetailsFrag and the older OfferDetailsFragment, and
        // each then sets the same analytics and product fields.
        var isEligibleForBuyXGetYFlow = DealsUtils.isEligibleForBuyXGetYFlow(offerObject)
        if(isEligibleForBuyXGetYFlow) {
            // The UMA container's visibility picks the route: visible means the nav graph, hidden
            // means the global container.
            launchNewOfferDetailsFragment(appMainBinding.appBarMain.fragmentUmaContainer.isVisible, offerObject)
        } else if (viewModel.isToDisplayNewOfferDetailScreen()) {
            val offerDetailsFragment = OfferDetailsFrag()
                offerDetailsFragment.offerId = offerObject.id
            // The whole offer object goes along only for CMS BOGO, Flipp and health-coupon offers
            // or when the cart is on screen; other offers pass only the ID and the fields set
            // below.
            if (offerObject.isCMSBogo() || offerObject.isFlippWS() || offerObject.isHealthCoupon() || Utils.getCurrentFragment(this) is CartFragmentV2) {
                offerDetailsFragment.offerObject = offerObject
            }
            if (offerObject.analyticsCarouselTitle != null) {
                offerDetailsFragment.setOfferAnalyticsNavigation(offerObject.analyticsCarouselTitle)
            }
            if (offerObject.aemZoneAnalytics != null) {
                offerDetailsFragment.aemZoneAnalytics = offerObject.aemZoneAnalytics
            }
            if (offerObject.apptentiveEvent != null) {
                offerDetailsFragment.apptentiveEvent = offerObject.apptentiveEvent
            }
            offerDetailsFragment.isFromCouponOfAEMDealCarousel = offerObject.isFromCouponOfAEMDealCarousel
            offerDetailsFragment.productImageUrl = offerObject.productImageUrl
            offerDetailsFragment.productId = offerObject.productId
            offerDetailsFragment.offerTs = offerObject.ts
            offerDetailsFragment.currentFragmentTAG = "offerdetail"
            offerDetailsFragment.isFromIsmGamAd = isFromIsmGamAd
            // With DFTA active a transaction is always used. Otherwise a current BaseFragment gets
            // the screen as an overlay, sliding in from the right when that fragment is the
            // multi-offer overlay; with no BaseFragment, the offer's analyticsNavValue goes into a
            // NAV_DATA argument and a transaction is used.
            if (viewModel.isDftaActive) {
                navigateToOfferDetailsNew(offerDetailsFragment)
            } else {
                if (Utils.getCurrentFragment(this) is com.dornerel.mcommerce.android.ui.BaseFragment) {
                    if (fragment is MultiOfferOverlayFragment) {
                        offerDetailsFragment.transitionDirection = com.dornerel.mcommerce.android.ui.BaseFragment.TransitionDirection.RIGHT
                    }
                    offerDetailsFragment.setBaseFragment(fragment)
                        fragment?.addOverlayFragment(
                            offerDetailsFragment, "offerdetail", offerTagEnabled
                        )
                } else {
                    val navAnalyticValue = offerObject.analyticsNavValue
                    if (navAnalyticValue.isNotNullOrEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("NAV_DATA", navAnalyticValue)
                        offerDetailsFragment.arguments = bundle
                    }
                    navigateToOfferDetailsNew(offerDetailsFragment)
                }
            }
        } else {
            val offerDetailsFragment = OfferDetailsFragment()
            offerDetailsFragment.offerId = offerObject.id
            // Same rule as the newer screen, but without the health-coupon case.
            if (offerObject.isCMSBogo() || offerObject.isFlippWS() || Utils.getCurrentFragment(this) is CartFragmentV2) {
                offerDetailsFragment.offerObject = offerObject
            }
            if (offerObject.analyticsCarouselTitle != null) {
                offerDetailsFragment.offerAnalyticsNavigation = offerObject.analyticsCarouselTitle
            }
            if (offerObject.aemZoneAnalytics != null) {
                offerDetailsFragment.aemZoneAnalytics = offerObject.aemZoneAnalytics
            }
            if (offerObject.apptentiveEvent != null) {
                offerDetailsFragment.apptentiveEvent = offerObject.apptentiveEvent
            }
            offerDetailsFragment.setIsFromCouponOfAEMDealCarousel(offerObject.isFromCouponOfAEMDealCarousel)
            offerDetailsFragment.productImageUrl = offerObject.productImageUrl
            offerDetailsFragment.productId = offerObject.productId
            offerDetailsFragment.offerTs = offerObject.ts
            offerDetailsFragment.currentFragmentTAG = "offerdetail"
            offerDetailsFragment.isFromIsmGamAd = isFromIsmGamAd
            if (viewModel.isDftaActive) {
                navigateToOfferDetails(offerDetailsFragment)
            } else {
                // The overlay is used only when no "offerdetail" fragment exists yet and the omni
                // LBC flag is on; otherwise navigateToOfferDetails places it, popping an existing
                // offer detail first under that same flag.
                if (Utils.getCurrentFragment(this) is com.dornerel.mcommerce.android.ui.BaseFragment && fragmentManager.findFragmentByTag(
                        "offerdetail"
                    ) == null && UtilFeatureFlagRetriever.isOmniLbcEnabled()
                ) {
                    if (fragment is MultiOfferOverlayFragment) {
                        offerDetailsFragment.transitionDirection = com.dornerel.mcommerce.android.ui.BaseFragment.TransitionDirection.RIGHT
                    }

                    offerDetailsFragment.setBaseFragment(fragment)
                    fragment?.addOverlayFragment(
                        offerDetailsFragment, "offerdetail", offerTagEnabled
                    )
                } else {
                    navigateToOfferDetails(offerDetailsFragment)
                }
            }
        }
    }

    fun launchOfferDetailsScreen(offerObject: OfferObject?) {
        // A null offer opens nothing.
        offerObject?.let { offerObject1: OfferObject -> openOfferDetails(offerObject1) }
    }

    fun launchOfferDetailsScreenFromList(myListDealsUiModel: MyListDealsUiModel?, isFromLists: Boolean = false) {
        Utils.checkAndCloseAemCTA(this)
        // Calls from lists always get the newer OfferDetailsFrag; other callers get it only while
        // the conversion flag is on.
        if (UtilFeatureFlagRetriever.isOfferDetailsConversionEnabled() || isFromLists) {
            val offerDetailsFrag = OfferDetailsFrag()
            offerDetailsFrag.setOfferBundle(myListDealsUiModel)
            offerDetailsFrag.currentFragmentTAG = "offerdetail"

            // commit throws IllegalStateException once the activity's state is saved; the
            // exception is only logged and the screen does not open.
            try {
                fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, offerDetailsFrag, "offerdetail")
                    .addToBackStack("offerdetail")
                    .commit()
            } catch (ex: IllegalStateException) {
                Log.d(TAG, ex.stackTrace.toString())
            }

        } else {

            val offerDetailsFragment = OfferDetailsFragment()
            offerDetailsFragment.offerBundle = myListDealsUiModel
            offerDetailsFragment.currentFragmentTAG = "offerdetail"

            try {
                fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, offerDetailsFragment, "offerdetail")
                    .addToBackStack("offerdetail")
                    .commit()
            } catch (ex: IllegalStateException) {
                Log.d(TAG, ex.stackTrace.toString())
            }
        }
    }

    fun launchBonusPathDetailsScreenFromList(myListDealsUiModel: MyListDealsUiModel?) {
        Utils.checkAndCloseAemCTA(this)
        // Always a transaction that replaces the global container, never an overlay, so the
        // previous screen's view is removed.
        val bonusPathDetailFragment = BonusPathDetailFragment()
        bonusPathDetailFragment.bonusPathBundle = myListDealsUiModel
        bonusPathDetailFragment.currentFragmentTAG = "bonuspathdetail"
        try {
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, bonusPathDetailFragment, "bonuspathdetail")
                .addToBackStack("bonuspathdetail").commit()
        } catch (ex: IllegalStateException) {
            Log.d(TAG, ex.stackTrace.toString())
        }
    }

    fun launchBonusPathDetailsScreen(offerObject: OfferObject?, isFromIsmGamAd: Boolean = false) {
        // A null offer does nothing. The bonus path screen is overlaid on a current BaseFragment,
        // sliding from the right over the multi-offer overlay; with no BaseFragment it goes in by
        // transaction, and a state-loss failure is only logged.
        offerObject?.let {
            Utils.checkAndCloseAemCTA(this)
            val bonusPathDetailFragment = BonusPathDetailFragment()
            bonusPathDetailFragment.bonusPathId = it.id
            bonusPathDetailFragment.bonuspathObject = it
            bonusPathDetailFragment.productImageUrl = it.productImageUrl
            bonusPathDetailFragment.productId = offerObject.productId
            bonusPathDetailFragment.bonusPathTs = it.ts
            bonusPathDetailFragment.currentFragmentTAG = "bonuspathdetail"
            bonusPathDetailFragment.isFromIsmGamAd = isFromIsmGamAd
            if (it.apptentiveEvent != null) bonusPathDetailFragment.apptentiveEvent =
                it.apptentiveEvent
            if (Utils.getCurrentFragment(this) is com.dornerel.mcommerce.android.ui.BaseFragment) {
                val fragment = Utils.getCurrentFragment(this) as com.dornerel.mcommerce.android.ui.BaseFragment
                if (fragment is MultiOfferOverlayFragment) {
                    bonusPathDetailFragment.transitionDirection = com.dornerel.mcommerce.android.ui.BaseFragment.TransitionDirection.RIGHT
                }
                bonusPathDetailFragment.setBaseFragment(fragment)
                fragment.addOverlayFragment(bonusPathDetailFragment, "bonuspathdetail", false)
            } else {
                try {
                    fragmentManager.beginTransaction().replace(
                        R.id.fragment_container, bonusPathDetailFragment, "bonuspathdetail"
                    ).addToBackStack("bonuspathdetail").commit()
                } catch (ex: IllegalStateException) {
                    Log.d(TAG, ex.stackTrace.toString())
                }
            }
        }
    }

    private fun navigateToOfferDetailsNew(offerDetailsFragment: OfferDetailsFrag) {
        try {
            val currentFragment = Utils.getCurrentFragment(this)
            // A wayfinder search or the global scan screen stays underneath: add keeps its view,
            // while every other screen is replaced. Both routes record an "offerdetail" back-stack
            // entry.
            if ((currentFragment is SearchContainerFragment && currentFragment.isFromWayFinder) || currentFragment is GlobalScanFragment) {
                fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, offerDetailsFragment, "offerdetail")
                    .addToBackStack("offerdetail").commit()
            } else {
                fragmentManager.beginTransaction().replace(
                    R.id.fragment_container, offerDetailsFragment, "offerdetail"
                ).addToBackStack("offerdetail").commit()
            }
        } catch (ex: IllegalStateException) {
            Log.d(TAG, ex.stackTrace.toString())
        }
    }

    private fun navigateToOfferDetails(offerDetailsFragment: OfferDetailsFragment) {
        try {
            val currentFragment = Utils.getCurrentFragment(this)
            if ((currentFragment is SearchContainerFragment && currentFragment.isFromWayFinder) || currentFragment is GlobalScanFragment) {
                fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, offerDetailsFragment, "offerdetail")
                    .addToBackStack("offerdetail").commit()
            } else {
                // With the omni LBC flag on, the latest offer detail entry and everything above it
                // are popped first, so back never steps through two offer screens: a stack of
                // home, offerdetail, search becomes home before the new offerdetail is pushed.
                if (fragmentManager.findFragmentByTag("offerdetail") != null && UtilFeatureFlagRetriever.isOmniLbcEnabled()) {
                    fragmentManager.popBackStack(
                        "offerdetail", FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                fragmentManager.beginTransaction().replace(
                    R.id.fragment_container, offerDetailsFragment, "offerdetail"
                ).addToBackStack("offerdetail").commit()
            }
        } catch (ex: IllegalStateException) {
            Log.d(TAG, ex.stackTrace.toString())
        }
    }

    /**
     * JvmOverloads gives Java callers a form without the bundle, which then leaves the scan screen
     * without arguments.
     */
    @JvmOverloads
    fun launchScanFromAnywhere(bundle: Bundle? = null) {
        launchScanFragment(bundle)
    }

    private fun launchScanFragment(bundle: Bundle?) {
        val scanFragment = GlobalScanFragment()
        bundle?.let {
            scanFragment.arguments = it
        }
        // The back-stack entry is named after the current fragment's tag, or "scan" when there is
        // no current fragment. The cast throws ClassCastException when this activity is not a
        // MainActivity.
        val currentFragmentTag =
            if (Utils.getCurrentFragment(this as MainActivity) != null) Utils.getCurrentFragment(
                this
            )?.tag else "scan"
        val currentFragment = Utils.getCurrentFragment(this)
        // Over a wayfinder search in a store with link-and-map enabled, the scanner is added on
        // top; otherwise it replaces the container. commitAllowingStateLoss runs the transaction
        // even after state is saved, and the transaction may then be lost on restore.
        if (com.dornerel.mcommerce.android.util.Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) &&
            (currentFragment is SearchContainerFragment && currentFragment.isFromWayFinder)
        ) {
            fragmentManager.beginTransaction()
                .add(R.id.fragment_container, scanFragment, "scan")
                .addToBackStack(currentFragmentTag).commitAllowingStateLoss()
        } else {
            fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, scanFragment, "scan")
                .addToBackStack(currentFragmentTag).commitAllowingStateLoss()
        }
    }

    fun openEditOrderFragment(orderId: String, storeId: String?, productIds: String?) {
        // Opens EditCartFragment with store, order and product IDs and "email" as the source; the
        // fragment is tagged CheckoutContainerFragment.TAG while its back-stack entry is named
        // BaseCartFragment.
        val bundle = Bundle()
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", storeId)
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", orderId)
        bundle.putString("itemid", productIds)
        bundle.putString("EDIT_CART_NAVIGATED_FROM", "email")

        val baseCartFragment = EditCartFragment.newInstance()
        baseCartFragment.arguments = bundle
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, baseCartFragment, CheckoutContainerFragment.TAG
        ).addToBackStack("BaseCartFragment").commitAllowingStateLoss()
    }

    fun launchEditOrderFragment(orderId: String, storeId: String?, productIds: String?) {

        // orderId must be numeric: toInt throws NumberFormatException otherwise, before edit mode
        // is entered. The view model enters edit-order mode before the fragment opens, so the cart
        // sees that mode.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val orderObject = OrderObject()
            orderObject.setOrderNumber(orderId.toInt())
            orderObject.setStoreId(storeId)
            orderObject.setProductIds(productIds)
            viewModel.enterEditOrderMode(orderObject, true)
            openEditOrderFragment(orderId, storeId, productIds)
        } else {
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
        }
    }

    fun openEditCartFromRecipe(orderId: String, storeId: String?, itemsAddedCount: Int) {
        val bundle = Bundle()
        bundle.putString("CHECKOUT_DETAILS_STORE_ID", storeId)
        bundle.putString("CHECKOUT_DETAILS_ORDER_ID", orderId)
        bundle.putInt("recipeEditCartAddedItems", itemsAddedCount)
        // Any projectMenuFragment entry and those above it are popped first, so back from this
        // cart does not return to the recipe menu; the cart is tagged BaseCartFragment and its
        // entry named checkout.
        fragmentManager.popBackStack("projectMenuFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val baseCartFragment = EditCartFragment.newInstance()
        baseCartFragment.arguments = bundle
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container, baseCartFragment, "BaseCartFragment"
        ).addToBackStack("checkout").commitAllowingStateLoss()
    }

    fun launchEditCartFromRecipe(orderId: String, storeId: String?, itemsAddedCount: Int) {
        // Same numeric rule for orderId as launchEditOrderFragment, but no product IDs are stored
        // on the order.
        if (loginPreferences.isLoggedIn) {
            val orderObject = OrderObject()
            orderObject.setOrderNumber(orderId.toInt())
            orderObject.setStoreId(storeId)
            viewModel.enterEditOrderMode(orderObject, true)
            openEditCartFromRecipe(orderId, storeId, itemsAddedCount)
        } else {
            launchSignInToContinue(true)
            GuestModeUtilities.fireGuestModeHomeOnClickAnalytics("cart-icon")
        }

    }

    fun showCartDialog(backFragmentTag: String?, isfromEditOrderDeepLink: Boolean = false) {
        // The fragment in fragment_container, or the displayed UMA product page when that
        // container is empty, is marked shoppingCartOpen; with neither, nothing opens. The plain
        // cast throws ClassCastException for any other fragment type, and the MainActivity cast
        // for any other activity.
        var homeFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as com.dornerel.mcommerce.android.ui.BaseFragment?
        if (homeFragment.isNull() && Utils.getCurrentDisplayingUMAFragment(this as MainActivity) is ProductDetailsFragment) {
            homeFragment = Utils.getCurrentDisplayingUMAFragment(thisAsMainActivity) as com.dornerel.mcommerce.android.ui.BaseFragment?
        }
        if (homeFragment != null) {
            homeFragment.shoppingCartOpen = true
            // Modify-order mode picks EditCartFragment, anything else CartMarketPlaceFragment; a
            // non-empty backFragmentTag becomes its currentFragmentTAG.
            val cartFragment = if (isInModifyOrderMode()) EditCartFragment.newInstance() else CartMarketPlaceFragment.newInstance()
            if (!TextUtils.isEmpty(backFragmentTag)) {
                cartFragment.currentFragmentTAG = backFragmentTag
            }
            if (isfromEditOrderDeepLink) {
                cartFragment.arguments = Bundle().apply {
                    putString("FLOW_ARG", "editordercart")
                }
            }
            // Edit-order deep links use checkoutshoppingcart as both tag and back-stack name and
            // pass FLOW_ARG editordercart; other calls use shoppingcart.
            val tag = if (isfromEditOrderDeepLink) {
                "checkoutshoppingcart"
            } else {
                "shoppingcart"
            }

            fragmentManager.beginTransaction().replace(
                R.id.fragment_container, cartFragment, tag
            ).addToBackStack(tag).commit()
        }
    }

    fun openCheckoutFragment() {
        // Stored payment preferences are cleared before each checkout container is created; the
        // MainActivity cast throws for any other activity.
        PaymentPreferences.getInstance().clear()
        Utils.addFragmentToUMAContainer(
            this as MainActivity,
            CheckoutContainerFragment.newInstance(), "checkout", "home"
        )
    }

    fun openCheckoutFragment(bundle: Bundle?) {
        PaymentPreferences.getInstance().clear()
        val oldCheckoutContainerFragment = CheckoutContainerFragment.newInstance()
        oldCheckoutContainerFragment.arguments = bundle
        Utils.addFragmentToUMAContainer(
            this as MainActivity,
            oldCheckoutContainerFragment,
            "checkout",
            "home"
        )
    }

    /*method will delete version number*/
    fun deleteVersionNumber() {
        // Runs only in modify-order mode with a non-empty edit order ID; success and error of the
        // delete request are both ignored, so callers never learn the outcome.
        if (orderPreferences.isInModifyOrderMode && !TextUtils.isEmpty(orderPreferences.editModeOrderId)) {
            val deleteCallback = object : NWHandlerBaseNetworkModule.Delegate<Any> {
                override fun onSuccess(response: Any) {
                    // Do nothing.
                }

                override fun onError(error: NetworkError?) {
                    // Do nothing.
                }
            }
            val orderId = orderPreferences.editModeOrderId
            orderId?.let {
                NetworkFactory.getErumsFactoryInstance().setCallBack(deleteCallback).deleteOrderUpdateV2(it).startNwConnection()
            }
        }
    }

    fun clearModifyWithoutDeleteVersion() {
        // Clears all order preferences and sends no delete request for the order update.
        OrderPreferences(Settings.GetSingltone().appContext).clear()
    }

    fun clearModifyPreference() {
        // Order matters: deleteVersionNumber reads the modify-mode flag and order ID from
        // OrderPreferences, so clearing first would skip the delete request.
        deleteVersionNumber()
        OrderPreferences(Settings.GetSingltone().appContext).clear()
    }

    fun removeUiObjects(products: List<ProductModel>): List<ProductModel> {
        return products.filterIsInstance<ProductModel>()
    }

    fun fullClearStackWithoutUMA() {
        // Keeps only the bottom back-stack entry. Popping entry 1 inclusively removes it and all
        // above, so 4 entries become 1 in one pass; the loop checks the count again and stops if a
        // pop reports that nothing was popped.
        while (supportFragmentManager.backStackEntryCount > 1) {
            val entry = supportFragmentManager.getBackStackEntryAt(1)
            if (!supportFragmentManager.popBackStackImmediate(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
                break
            }
        }
    }

    /**
     *  Directly launches the cart fragment
     */
    fun navigateToCartFragmentFromBaseActivity(bundle: Bundle?) {
        // The bundle is the third argument, with null for the first two; commitAllowingStateLoss
        // lets the transaction run after state is saved.
        val cartFragment = CartMarketPlaceFragment.newInstance(null, null, bundle)
        fragmentManager.beginTransaction().replace(
            R.id.fragment_container,
            cartFragment,
            "BaseCartFragment"
        ).addToBackStack("BaseCartFragment")
            .commitAllowingStateLoss()
    }

    fun addProductsToOrderFromRecipe(
        orderId: String, items: MutableList<ProductRequest>, apiCallBack: AddToOrderApiCallBack?
    ) {
        viewModel.addProductsToOrderFromRecipe(
            orderId, items, apiCallBack
        )
    }

    fun trackCriteoOnClickEvent(productModel: ProductModel) {
        // Nothing is tracked when the click beacon is missing or empty. When the current fragment
        // maps to an ad screen, the click goes out as a sponsored-product click; otherwise as a
        // Criteo ad action. Both pass beaconId("rm?") of the beacon.
        productModel.eventTracking?.beacons?.onClickBeacon?.let { onClickBeacon ->
            if (onClickBeacon.isNotEmpty()) {
                val adScreen = SponsoredProductTrackerUtil.getAdScreenFromCurrentFragment(this as? MainActivity)
                adScreen?.let {
                    viewModel.trackSponsoredProductAdClick(
                        onClickBeacon.beaconId(
                        "rm?"), adScreen)
                } ?: viewModel.trackCriteoAdAction(onClickBeacon.beaconId("rm?"))
            }
        }
    }

    @JvmOverloads
    fun fetchAEMActiveZones(screenName: HandleFetchAEMZone.ScreenName = HandleFetchAEMZone.ScreenName.HOME) {
        viewModel.fetchAemZonesConfig(screenName)
    }

    fun handleBackPressForGlobalToUMAFromBaseActivity() {
        // Runs the switch back to UMA 300 ms later on a Handler bound to the calling thread's
        // looper.
        Handler().postDelayed(
            { handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity() }, 300L
        )
    }

    fun handleBackPressForGlobalToUMAWithOutDelayFromBaseActivity() {
        // Hides the global container and toolbar, shows UMA, tells a hidden dashboard it is
        // visible again and lets it handle back presses.
        appMainBinding.appBarMain.fragmentContainer.visibility = View.GONE
        appMainBinding.appBarMain.toolbarContainer.visibility = View.GONE
        appMainBinding.appBarMain.fragmentUmaContainer.visibility = View.VISIBLE
        val umaFragment = Utils.getUMACurrentFragment(thisAsMainActivity)
        umaFragment?.let {
            if (umaFragment is DashBoardFragment && (umaFragment as DashBoardFragment?)?.isUmaHidden == true) {
                (umaFragment as DashBoardFragment?)?.onHiddenChanged(false)
            }
            if (umaFragment is DashBoardFragment) {
                (umaFragment as DashBoardFragment).setEnableBackPress(true)
            }
        }
    }

    fun updateUmaCartQuantity() {
        // setValue must be called on the main thread; the count is read from the view model at
        // call time.
        viewModel.cartCountLiveData.setValue(viewModel.getTotalCartCount())
    }

    private fun clearStack() {
        // Removes every attached fragment, each in its own transaction, then pops the whole back
        // stack; all of these are asynchronous commits.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    fun handleScreenTransition(
        fragment: Fragment?
    ) {
        // Picks the visible container after a fragment change. UMA wins for null, for the
        // background-location screen in UMA, for the marketplace cart over a quick basket opened
        // from the cart, and for this package's BaseFragment subclasses not on the special list;
        // everything else shows the global container.
        LogAdapter.debug(TAG, "globalhandleScreenChange:$fragment")
        val fragmentContainer = appMainBinding.appBarMain.fragmentContainer
        val fragmentUMAContainer = appMainBinding.appBarMain.fragmentUmaContainer
        val toolbarContainer = appMainBinding.appBarMain.toolbarContainer
        val umaCurrentFragment = Utils.getUMACurrentFragment(this)
        val umaCurrentDisplayingFragment = Utils.getCurrentDisplayingUMAFragment(
            this
        )

        LogAdapter.debug(TAG, "umaHandleScreenChange:$umaCurrentFragment")

        //Clear UMA and global stack from sign in after fragment transition set fromSso flow to ture
        if (fromSsoFlow && fragment is NewToSafeway) {
            clearStack()
            // Reset right after the clear, so only the first NewToSafeway after an SSO flow clears
            // the stacks.
            fromSsoFlow = false
        }

        // Product detail containers leave the containers, toolbar and back-press setting exactly
        // as they were.
        if (fragment is ProductDetailsContainerFragment) {
            return
        }

        // Matched by exact class: a subclass of a listed type is not special, so a BaseFragment
        // subclass derived from, say, AemLandingPageFragment would still switch to UMA.
        val isSpecialFragment = listOf(
            CheckoutContainerFragment::class,
            NewRefundOrderDetailsFragment::class,
            NewRefundOrderConfirmationFragment::class,
            SignInToContinueFragment::class,
            RefundOrderStatusFragment::class,
            WayFinderFragmentContainer::class,
            LearnMoreBackgroundLocationPermissionFragment::class,
            AemLandingPageFragment::class,
            NewOrderConfirmationFragment::class
        ).contains(fragment?.let { it::class })

       val isEnableBackPress: Boolean
        // The unqualified BaseFragment here is the one in this package, not
        // com.dornerel.mcommerce.android.ui.BaseFragment. A null fragment also switches back to the
        // UMA container.
        if (fragment == null || umaCurrentFragment is LearnMoreBackgroundLocationPermissionFragment || (fragment is CartMarketPlaceFragment && (umaCurrentDisplayingFragment as? QuickBasketFragment)?.isFromCart == true) || (fragment is BaseFragment && !isSpecialFragment)) {
            // UMA side: UMA visible, global container and toolbar gone, cart count refreshed, and
            // a hidden dashboard told it is shown again.
            fragmentUMAContainer.visibility = View.VISIBLE
            fragmentContainer.visibility = View.GONE
            toolbarContainer.visibility = View.GONE
            umaCurrentFragment?.let {
                updateUmaCartQuantity()
                if (it is DashBoardFragment && it.isUmaHidden) {
                    it.onHiddenChanged(false)
                }
            }
            isEnableBackPress = true
        } else {
            fragmentContainer.visibility = View.VISIBLE
            // Global side, matched by exact class: listed cart, refund and sign-in screens hide
            // the toolbar, scan screens hide the action bar and leave the toolbar as it was, and
            // all others show it. For example CartFragmentV2 gives no toolbar, UMA hidden, the
            // cart told it is shown, and back press false.
            when {
                fragment::class in listOf(
                    CartFragmentV2::class,
                    NewRefundOrderFragment::class,
                    NewRefundOrderDetailsFragment::class,
                    RefundOrderStatusFragment::class,
                    NewRefundOrderConfirmationFragment::class,
                    SignInToContinueFragment::class
                ) -> {
                    toolbarContainer.visibility = View.GONE
                }
                fragment is BaseScanFragment -> {
                    supportActionBar?.hide()
                }
                else -> {
                    toolbarContainer.visibility = View.VISIBLE
                }
            }
            fragmentUMAContainer.visibility = View.GONE
            if (umaCurrentFragment != null) {
                umaCurrentFragment.onHiddenChanged(true)
                updateUmaCartQuantity()
            }
            if (fragment is CartFragmentV2) {
                fragment.onHiddenChanged(false)
            }
            isEnableBackPress = false
        }

        // Both branches assign isEnableBackPress; only a dashboard as the UMA fragment receives
        // it.
        if (umaCurrentFragment is DashBoardFragment) {
            umaCurrentFragment.setEnableBackPress(isEnableBackPress)
        }
    }

    fun launchSellerLandingFromCrossSellerSearch() {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        // Acts only when the UMA container holds a DashBoardFragment: the ISM dialog is hidden
        // when home is displayed, handleScreenTransition runs with the dashboard, then the
        // dashboard navigates.
        if (currentDisplayingFragment is DashBoardFragment) {
            if (Utils.getCurrentDisplayingUMAFragment(this) is HomeFragment) {
                viewModel.hideIsmDialogScreen(true)
            }
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToSellerLandingFromCrossSellerToPDP()
        }
    }

    fun navigateCartMarketplaceFragment(bundle: Bundle) {
        val currentFragment = Utils.getCurrentFragment(this)
        val currentUmaFragment = Utils.getCurrentDisplayingUMAFragment(this)
        val umaCurrentFragment = Utils.getUMACurrentFragment(this)
        // Already on the marketplace cart: coming from a seller landing page or the wine shop, by
        // the fragment's isFromCart or the isFromWineToCart argument, switches containers and pops
        // the dashboard's stack without opening a new cart. Every other case opens a cart after
        // the divestiture check.
        if (currentFragment is CartMarketPlaceFragment) {
            if (currentUmaFragment is SellerLandingFragment) {
                viewModel.hideIsmDialogScreen(true)
                handleScreenTransition(currentFragment)
                (umaCurrentFragment as? DashBoardFragment)?.popOffBackStack(false)
            } else if((currentUmaFragment as? WineShopLandingFragment)?.isFromCart == true || bundle.getBoolean("isFromWineToCart")) {
                viewModel.hideIsmDialogScreen(true)
                handleScreenTransition(currentFragment)
                (umaCurrentFragment as? DashBoardFragment)?.popOffBackStack(false)
            } else {
                navigateToCartAfterDivestitureCheck(bundle)
            }
        } else {
            navigateToCartAfterDivestitureCheck(bundle)
        }
    }

    fun navigateToCartAfterDivestitureCheck(bundle: Bundle?){
        // The divestiture sheet is offered first; while the divestiture store flag is on, the cart
        // is not opened.
        openDivestitureSheet(Bundle())
        if (Util.isDiverstureStoreEnabled()) {
            return
        }
        navigateToCartFragmentFromBaseActivity(bundle)
    }

    fun openDivestitureSheet(bundle: Bundle) {
        // Nothing happens unless the divestiture store flag is on and no sheet has been created on
        // this instance yet.
        if (Util.isDiverstureStoreEnabled()) {
            if (divestitureBottomSheet == null) {
                openDivestitureSheet1Pand3P(bundle)
            }
        }
    }

    fun openDivestitureSheet1Pand3P(bundle: Bundle) {
        // Shown on supportFragmentManager under the tag BaseActivity, with the given bundle as its
        // arguments.
        divestitureBottomSheet = DivestitureBottomSheetFragment()
        divestitureBottomSheet?.run {
            arguments = bundle
            show(supportFragmentManager, "BaseActivity")
        }
    }

    fun handleBackPressOnDiffContainersUMA() {
        // Reverse of the switch back to UMA: global container and toolbar shown, UMA hidden, the
        // UMA fragment told it is hidden, cart count refreshed and dashboard back press off.
        appMainBinding.appBarMain.fragmentContainer.visibility = View.VISIBLE
        appMainBinding.appBarMain.toolbarContainer.visibility = View.VISIBLE
        appMainBinding.appBarMain.fragmentUmaContainer.visibility = View.GONE
        val umaFragment = Utils.getUMACurrentFragment(thisAsMainActivity)
        umaFragment?.let {
            it.onHiddenChanged(true)
            updateUmaCartQuantity()
            if (it is DashBoardFragment) {
                it.setEnableBackPress(false)
            }
        }
    }

    fun launchSellerLandingFragment() {
        val currentFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentFragment is DashBoardFragment) {
            // When a seller landing is already in the dashboard's back stack and a product page is
            // the current global screen, that page is backed out before the dashboard navigates.
            if (currentFragment.isFragmentExistInBackStack(SellerLandingFragment::class.java.name)) {
                val fragment = Utils.getCurrentFragment(this)
                when (fragment) {
                    is ProductDetailsFragment -> {
                        fragment.onBackPressed()
                    }
                }
            }
            handleScreenTransition(currentFragment)
            currentFragment.navigateToSellerLandingFromPdp()
        }
    }

    /** Dims (true) or clears (false) the shopping screens while the seller's landing page takes an add-to-cart result. */
    fun showOrHideOverlayForSellerLandingAddToCart(show: Boolean) {
        // Passing false sets the foreground to null, removing any dim set earlier.
        appMainBinding.appBarMain.fragmentUmaContainer.foreground =
            if (show) android.graphics.drawable.ColorDrawable(0x66000000) else null
    }

    fun launchSellerLandingFromCrossSellerToPDP() {
        // Already on a seller landing page, the product-page route is reused; otherwise the
        // cross-seller route runs as in launchSellerLandingFromCrossSellerSearch.
        if (Utils.getCurrentDisplayingUMAFragment(this) is SellerLandingFragment) {
            launchSellerLandingFragment()
        } else {
            val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
            if (currentDisplayingFragment is DashBoardFragment) {
                if (Utils.getCurrentDisplayingUMAFragment(this) is HomeFragment) {
                    viewModel.hideIsmDialogScreen(true)
                }
                handleScreenTransition(currentDisplayingFragment)
                currentDisplayingFragment.navigateToSellerLandingFromCrossSellerToPDP()
            }
        }
    }

    fun launchMarketplaceLandingFragment() {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            // Same pattern as launchSellerLandingFragment, checked against
            // MarketplaceSellerLandingFragmentV2, and the ISM dialog is always hidden here.
            if (currentDisplayingFragment.isFragmentExistInBackStack(MarketplaceSellerLandingFragmentV2::class.java.name )) {
                val fragment = Utils.getCurrentFragment(this)
                when (fragment) {
                    is ProductDetailsFragment -> {
                        fragment.onBackPressed()
                    }
                }
            }
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToMarketplaceLandingFromPdp()
        }
    }

    fun launchMarketplaceLandingFragmentFromGlobalSearchToPdp() {
        val currentDisplayingFragment =
            Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            // Each of these seller and marketplace routes needs a DashBoardFragment in the UMA
            // container; otherwise the call does nothing.
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToMarketplaceLandingFromGlobalSearchToPDP()
        }
    }

    fun launchSellerLandingFromAEMLandingToPDP() {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            // Unlike its neighbours, this route leaves the ISM dialog as it is.
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToSellerLandingFromAEMLandingToPDP()
        }
    }

    fun launchSellerLandingTroughCartToPDPOrOrderItemDetailFragment() {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToSellerLandingTroughCartToPDPOrOrderItemDetail()
        }
    }

    fun launchSellerLandingFragmentFromCart() {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            viewModel.hideIsmDialogScreen(true)
            handleScreenTransition(currentDisplayingFragment)
            currentDisplayingFragment.navigateToSellerLandingFromCart()
        }
    }

    fun launchSellerLandingFragmentFromSearch(bundle: Bundle?) {
        val currentDisplayingFragment = Utils.getCurrentFragment(R.id.fragment_uma_container, this)
        if (currentDisplayingFragment is DashBoardFragment) {
            // A null bundle becomes an empty one; no screen transition or ISM hide happens here,
            // unlike the other seller routes.
            currentDisplayingFragment.navigateToSellerLandingFromSearch(bundle ?: bundleOf())
        }
    }

    fun openMkpSellerLanding(productModel: ProductModel) {
        Utils.checkAndCloseAemCTA(this)
        // A product without a seller looks up an empty ID, and an unknown seller opens nothing. A
        // found seller is stored in SellerDataHelper before navigation, which also needs the
        // displayed UMA fragment's parent to have a view.
        val sellerId: String = productModel.seller?.sellerId ?: ""
        val clickedSeller: SellerListItemUiModel? = SellerDataHelper.getSellerById(sellerId)
        if (clickedSeller != null) {
            SellerDataHelper.selectedSellerItemUiModel = clickedSeller
            val currentDisplayingUMAFragment = Utils.getCurrentDisplayingUMAFragment(this)
            val parentFragment = currentDisplayingUMAFragment?.parentFragment
            if (parentFragment != null && parentFragment.view != null) {
                val bundle = Bundle()
                bundle.putBoolean("IS_FROM_CROSS_SELLER_SEARCH", true)
                parentFragment.view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.sellerLandingFragment, bundle)
                }
            }
        }
    }

    fun updateCartQuantityForUMA() {
        // Same update as updateUmaCartQuantity, with the same main-thread rule.
        viewModel.cartCountLiveData.setValue(viewModel.getTotalCartCount())
    }

    val isCurrentGlobalFragmentVisible: Boolean
        get() = appMainBinding.appBarMain.fragmentContainer.visibility == View.VISIBLE

    fun launchRescheduleExpireFragmentFromUMA() {
        Utils.addFragment(
            thisAsMainActivity,
            RescheduleLinkExpiredFragment.newInstance(),
            "rescheduleExpireLink",
            "home"
        )
    }

    /**
     * Method to check for push notification and send data to EDM
     */
    private fun handlePushNotificationTracking() {
        // A push the mapper reports as already consumed is skipped, so repeated resumes do not
        // report it again. Otherwise Adobe actions run, the push info is collected, and the extras
        // with label set to "open" are sent to EDM, in that order.
        val bundle = intent?.extras
        bundle?.let {
            if (pushNotificationDataMapper.isPushAlreadyConsumed(NotificationPreferences(this), bundle)) {
                return
            }
            pushNotificationDataMapper.handleAdobePushNotificationActions(bundle)
            pushNotificationDataMapper.collectAdobePushNotificationInfo(bundle)
            PushRepositoryFactory.sendDirectPushTrackingToEDM(it.apply { putString("label", "open") })
        }
    }

    open fun launchInitialNavigationFlow(bundle: Bundle?) {
        // Logged-in users only: the GUID, UUID, "gcm" as push platform and the app version go to
        // collectPii. Subclasses override this and may call it.
        if (loginPreferences.isLoggedIn) {
            collectPii(
                mapOf(
                    "guid" to userPreferences.safeCustGuID,
                    "uuid" to userPreferences.safeCustUuID,
                    "pushPlatform" to "gcm",
                    "cusAppVer" to "2024.44.0"
                )
            )
        }
    }

    private fun handleApplicationCallback() {
        // Unregistering first means repeated calls leave a single registration.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * The [activityLifecycleCallbacks] used to track the lifecycle of the application.
     */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Do nothing.
            }

            override fun onActivityStarted(activity: Activity) {
                // Do nothing.
            }

            override fun onActivityResumed(activity: Activity) {
                // Do nothing.
            }

            override fun onActivityPaused(activity: Activity) {
                // Do nothing.
            }

            override fun onActivityStopped(activity: Activity) {
                // Do nothing.
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Do nothing.
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Do nothing.
            }
        }


    override fun onDestroy() {
        // Unregistered before super.onDestroy, so the Application keeps no reference to this
        // activity's callback object.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the waiting-room flag on pause lets the next status show the sheet again when
        // the tag lookup also finds none.
        activityInForeground = false
        viewModel.isWaitingRoomVisible = false
    }

    override fun onResume() {
        super.onResume()
        activityInForeground = true
        SalesforceWrapper.checkSalesforcePushNotificationStatus()
        AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_OPEN_APP)
        // Logged-in refresh on each resume: dietary preferences, DEALS AEM zones, in-app marketing
        // only when the component flag is on and isFromSignUp holds false (null skips it), then
        // NPS.
        if (loginPreferences.isLoggedIn) {
            viewModel.fetchDietaryPreferences(true)
            fetchAEMActiveZones(HandleFetchAEMZone.ScreenName.DEALS)
            if (UtilFeatureFlagRetriever.isInAppMarketingComponent()) {
                viewModel.isFromSignUp?.get()?.let {
                    if (!it) {
                        viewModel.fetchInAppMarketingData()
                    }
                }
            }
            viewModel.saveNPS()
        }
        if (UtilFeatureFlagRetriever.isWaitingRoomEnabled()) {
            // When the waiting room is enabled, each resume reports a polling-start metric with
            // value 0 and asks for the room status again.
            reportMetric("waitingRoomPollingStart", 0)
            viewModel.fetchWaitingRoomStatus()
        }
        // screenName is reset before push tracking runs.
        com.dornerel.mcommerce.android.util.Utils.screenName = null
        // Check push notification and send events to EDM
        handlePushNotificationTracking()
    }

    override fun onStop() {
        // Every stop sets the saved purchases list position back to 0; a dashboard hides its
        // sticky banners and the in-app marketing value is cleared before super.onStop.
        val mPurchasesPref = MYPurchasesPreferences(Settings.GetSingltone().appContext)
        mPurchasesPref.lastItemPosition = 0
        val umaFragment = Utils.getUMACurrentFragment(this)
        umaFragment?.let {
            if (umaFragment is DashBoardFragment) {
                umaFragment.hideAllStickyBanners()
                viewModel.inAppMarketingResponse.value = null
            }
        }
        super.onStop()
    }

    /**
     * Passes handleEditOrdersResponse four callbacks (progress, success, error, and unknown error
     * with the response's message); the view model decides which to call.
     */
    val mEditOrdersObserver: Observer<DataWrapper<EditOrder>> = Observer { editOrder ->
        viewModel.handleEditOrdersResponse(
            { handleProgressDialogForEditOrder() },
            { handleProgressDialogForEditOrderSuccess(editOrder) },
            { handleProgressDialogForEditOrderError() },
            { showUnknownErrorDialog(editOrder.message) })
    }

    /**
     * The emitted value is not passed on, since handleOrderHistoryResponse takes no arguments.
     */
    val orderHistoryObserver: Observer<DataWrapper<OrderHistoryResponse>> =
        Observer { orderHistoryResponse ->
            viewModel.handleOrderHistoryResponse()
        }

    val pharmacyDeepLinking: PharmacyDeepLinking = object : PharmacyDeepLinking {
        override fun pharmacyDeepLinking(pushSection: String, deepLinkData: Map<String, String>?) {
            // Merge the push section into the deep link data
            val updatedDeepLinkData = (deepLinkData ?: emptyMap()) + mapOf("pushsection" to pushSection)
            // The section is added last, so it replaces any pushsection already present: {a=1,
            // pushsection=x} with section rx becomes {a=1, pushsection=rx}. A null map yields only
            // the section.
            CoroutineScope(Dispatchers.Main).launch { pharmacyDeepLinkingCoroutine(updatedDeepLinkData) }
        }
    }

    /**
     * Callback for addProductsToOrderFromRecipe: onSuccess receives the store and the number of
     * items changed, onError a code and a message.
     */
    interface AddToOrderApiCallBack {
        fun onSuccess(storeId: String?, modifiedItemCount: Int)
        fun onError(code: String?, error: String?)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {

                // An empty result array counts as denied, because firstOrNull then gives null.
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    Constants.SCAN_PERMISSION_ASKED = true
                } else {
                    Constants.SCAN_PERMISSION_DENIED = true
                }
            }
            // Granted sets the notification LiveData to true and enables Salesforce push; denied
            // sets it to false and disables push.
            HomeFragment.POST_NOTIFICATIONS_REQUEST_CODE -> {
                // Check if the request was granted or denied
                if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted - enable push notifications
                    viewModel.notificationPermissionLiveData.value = true
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp { pushModuleInterface ->
                            val pushModule = pushModuleInterface.pushMessageManager
                            pushModule.enablePush()
                        }
                    }
                } else {
                    // Permission denied - disable push notifications
                    viewModel.notificationPermissionLiveData.value = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    }
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp { pushModuleInterface ->
                            val pushModule = pushModuleInterface.pushMessageManager
                            pushModule.disablePush()
                        }
                    }
                }
            }
        }
    }

    fun createSecondaryCIAccount(
        token: OktaAccessToken,
        isMfaSSOFlow: Boolean,
        userNotExisted: Boolean,
        emailFlow: Boolean,
        isGuestFlow: Boolean
    ) {
        // isFromCIFlow must be true before logoutCIPrimaryAccount, which passes it to both
        // sign-out calls.
        isFromCIFlow = true
        logoutCIPrimaryAccount()
        // The primary user's preferences are copied out before clear() wipes them, then handed
        // to secondaryUserPrefs. Reversing these steps would hand over cleared values.
        val primaryUserPreferences = viewModel.primaryUserPrefs(viewModel.userPreferences)
        viewModel.userPreferences.clear()
        viewModel.setSecondaryUserPrefs(primaryUserPreferences)
        // The offer table is cleared only when Settings holds an app context.
        Settings.GetSingltone().appContext?.let {
            RoomDataBaseProvider.getInstance(it).albertsonDataBase.clearOfferDao()
        }
        thisAsMainActivity?.isSsoOrOtpFlow = true
        viewModel.isMfaSsoFlow = isMfaSSOFlow
        viewModel.isUserNotExisted = userNotExisted
        viewModel.isEmailFlow = emailFlow
        viewModel.isFromRegistrationFlow = true
        viewModel.postSignIn(token, true)
        // Non-MFA flows also mark MainActivity as a new user once sign-in has been started.
        if(!isMfaSSOFlow) {
            thisAsMainActivity?.newUserFlow = true
        }
    }

    private fun logoutCIPrimaryAccount() {
        // Any exception stops the remaining steps and is only printed; createSecondaryCIAccount
        // carries on either way.
        try {
            deleteVersionNumber()
            UserSession.signUserOut(isFromCIFlow)
            Settings.GetSingltone().appContext?.let {
                com.dornerel.authenticator.util.UserSession.getInstance().logOut(it, isFromCIFlow)
            }
            resetExperience()
            viewModel.callAdobeTargetPrefetch(true)
            thisAsMainActivity?.showHideBottomBar(false)
            thisAsMainActivity?.clearAllStacks()
            thisAsMainActivity?.menuItemClicked = false
            // Pending transactions, including the stack clear, run now so the container switch
            // below applies to a settled fragment state.
            supportFragmentManager.executePendingTransactions()
            appMainBinding.appBarMain.run {
                fragmentContainer.visibility = View.VISIBLE
                fragmentUmaContainer.visibility = View.GONE
            }
            viewModel.clearDismissiblePriorityBannerPrefs()
            viewModel.clearAemHaloNavPrefs()
            viewModel.clearAemShopTabExplorePrefs()
            thisAsMainActivity?.stopDugV2LocationService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launchSignInToContinueGuestMode(isFromPharmacy: Boolean){
        // Stores whether sign-in came from pharmacy; commitAllowingStateLoss lets the transaction
        // run after state is saved.
        isFromCIGuestMode = isFromPharmacy
        val signInToContinueFragment = SignInToContinueFragment.newInstance(isFromPharmacy)
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, signInToContinueFragment, "signInToContinue")
            .addToBackStack("signInToContinue")
            .commitAllowingStateLoss()
    }

    fun resetDataWhenSecondaryUserManuallyLogout() {
        // The CI flag is cleared only while that feature flag is on; otherwise it stays set after
        // a manual logout.
        if(UtilFeatureFlagRetriever.isCiSecondaryUserLogoutFixEnabled()) {
            if (isFromCIFlow) {
                isFromCIFlow = false
            }
        }
    }
    fun onClickOfPharmacyBetaExp() {
        // Customer identity calls back here: a token starts the secondary account and a null token
        // is ignored, logoutCIPrimary forces a logout, launchCIPrimaryUser opens UMA home, and the
        // guest flow opens sign-in in pharmacy mode.
        val moduleConfigCI = com.dornerel.mcommerce.android.util.Utils.getMfaModuleConfig("","")
        moduleConfigCI.setCallbackListener(object : SecondaryUserSignUp {
            override fun signUpSecondary(
                token: OktaAccessToken?,
                isMfaSsoFlow: Boolean,
                isUserNotExisted: Boolean,
                isEmailFlow: Boolean,
                isGuestFlow: Boolean
            ) {
                token?.let {
                    createSecondaryCIAccount(
                        it,
                        isMfaSsoFlow,
                        isUserNotExisted,
                        isEmailFlow,
                        isGuestFlow
                    )
                }
            }

            override fun logoutCIPrimary() {
                thisAsMainActivity?.forceLogout("","", false)
            }

            override fun launchCIPrimaryUser() {
                thisAsMainActivity?.launchUMAHomeFragment(null,null)
            }

            override fun guestFlowCustomerIdentity() {
                launchSignInToContinueGuestMode(true)
            }
        })

        // Without an app context, customer identity is not set up and the pharmacy landing page
        // does not start.
        Settings.GetSingltone().appContext?.let {
            CustomerIdentityHelper.initCustomerIdentity(it, moduleConfigCI)
            val moduleConfigPharmacy = com.dornerel.mcommerce.android.util.Utils.getPharmacyModuleConfig()
            startActivity(PharmacyActivity.newLandingPageIntent(it,moduleConfigPharmacy))
        }
    }
}
