/*
 * Shows the detail page for one offer: a header built from an OfferObject, or from a
 * MyListDealsUiModel when there is none, followed by the offer's eligible products in a two-column
 * RecyclerView or a Compose grid. The lifecycle steps run in order: onCreate builds the view
 * model, onCreateView inflates the binding and attaches observers, and onViewCreated loads
 * eligible UPCs, may fetch the offer through detailsDelegate, and records analytics. Header
 * content flows from setupNewOfferDetails into OffersDetailsViewModel fields, which the data-bound
 * layout reads, and clip and list clicks go back to that view model. Cart changes arrive as
 * EventBus events, which refresh the list and the offer state, and as activity view model
 * LiveData, which adjusts the eligible-item counters behind the progress bar.
 */
package com.dornerel.mcommerce.android.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.base.OfferImageDimension
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.ui.viewpagerui.BonusPathDetailFragment
import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListTabDealsFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.gg.uma.util.ClipOfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentOfferDetailNewBinding
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.TempProgressBarModel
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.refreshList
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel
import com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callers set offerObject, or call setOfferBundle, and the analytics fields before the view is
 * created, because onViewCreated copies them into the view model and uses them for tracking.
 * Subclasses can override getOfferDetailsData, myListDealsUiModel, callFromTransition and
 * setBaseFragment.
 */
open class OfferDetailsFrag : BaseOfferGalleryFrag(), ProductListResultsListener {

    /**
     * When true, tapping the view-list link also asks the activity view model to hide its ISM
     * dialog before clipped deals open.
     */
    var isFromIsmGamAd: Boolean = false

    /**
     * Scoped to the activity, so its LiveData (cart progress, auto-clip, product refresh) and
     * flags are shared with other screens of the same activity.
     */
    internal val mainActViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Fragment passed in through setBaseFragment. When it is a CartFragmentV2, the header blends
     * repository data into offerObject, and onDestroyView re-runs its onHiddenChanged(false).
     */
    private var frag: BaseFragment? = null
    /**
     * Offer being shown. Null means either that the offer must be fetched by offerId or that the
     * page is built from myListDealsUiModel. It can be replaced by the network response or by
     * onEvent, and it is cleared once for health coupons.
     */
    var offerObject: OfferObject? = null

    /**
     * Copied into the view model in onViewCreated, and added to the loyalty analytics map only
     * when aemZoneAnalytics is set.
     */
    var isFromCouponOfAEMDealCarousel = false
    /**
     * Assigned in onCreateView. getHeaderModel invokes the header binder on it directly, so it
     * must exist before the header model is requested.
     */
    lateinit var binding: FragmentOfferDetailNewBinding
    /**
     * Assigned in initViewModel from onCreate, before onCreateView, initViews and setUpObservers
     * read it.
     */
    lateinit var viewModel: OffersDetailsViewModel

    /**
     * Holds the two-column GridLayoutManager set in initViews, and stays null when the Compose
     * grid is displayed instead.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Source for the header when neither offerObject nor the repository gives an offer. It is
     * mapped to an OfferObject for aisle lookups, clip retries and list requests.
     */
    protected open var myListDealsUiModel: MyListDealsUiModel? = null
    /**
     * Passed to the view model and, when non-null, written into the loyalty analytics map under
     * AEM_ZONE_ANALYTICS.
     */
    var aemZoneAnalytics: String? = null
    /**
     * Selects extra events on a clip. The two weekly-ad values report analytics actions on
     * challenge clips, and "Associate Offers" or "Special Offers" save in-app review events on
     * regular clips.
     */
    var apptentiveEvent: String? = null

    /**
     * Written as the NAVIGATION analytics value only when the NAV_DATA argument is absent or
     * empty.
     */
    private var analyticsNavigation: String? = null

    /**
     * Makes the health-coupon reset in getOfferDetailsData happen only once, so the offer fetched
     * afterwards is not cleared again.
     */
    private var healthCouponDetailsRequested = false

    init {
        // This direction is also read by onPrepareOptionsMenu, where any direction other than
        // RIGHT shows the dark cross button.
        transitionDirection = BaseFragment.TransitionDirection.BOTTOM
    }

    companion object {
        const val TAG = "OfferDetailsFragment"
    }

    /**
     * True while the enter-transition listener should still react. It is set back to true whenever
     * the listener is re-added after a sign-in prompt.
     */
    protected open var callFromTransition = true
    /**
     * One-shot listener: the first transition end that sees callFromTransition true clears the
     * flag and detaches the listener from the enter transition. Later transitions leave the flag
     * false until it is re-armed.
     */
    private val transitionListener: Transition.TransitionListener =
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                if (callFromTransition) {
                    callFromTransition = false
                    if (enterTransition != null) {
                        (enterTransition as Transition).removeListener(this)
                    }
                }
            }

            override fun onTransitionCancel(transition: Transition) {}
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before onCreateView, because initViews and setUpObservers both
        // use it.
        initViewModel()
        // Add Listener
        if (enterTransition != null) {
            (enterTransition as Transition).addListener(transitionListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_offer_detail_new,
                container,
                false
            )
        // initViews sets up the recycler and the API progress observer first. setUpObservers then
        // attaches the remaining observers and the pagination scroll listener on parentScrollView.
        initViews(binding)
        setUpObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentlyVisiblePageName = "offerDetail"
        // Chooses the eligible UPC list and, while offerObject is still null and offerId is set,
        // starts the network fetch of the offer.
        getOfferDetailsData()
        viewModel.aemZoneAnalytics = aemZoneAnalytics
        viewModel.isFromCouponOfAEMDealCarousel = this.isFromCouponOfAEMDealCarousel
        // Registered here but unregistered only in onDestroy, so a recreated view calls this again
        // while the fragment is still registered.
        registerEventBus()
        // Pages built from a MyListDealsUiModel still get aisle info, by mapping the model to an
        // OfferObject.
        myListDealsUiModel?.let {
            viewModel.fetchAisleInfoV2(ClipOfferDataMapper().mapToOfferObject(it))
        }
        // A null offerObject makes both checks true, so pages without an offer always take the
        // loyalty branch. Only offers that have both a flyer type and a date range go to the
        // weekly-ad-to-cart state.
        if (offerObject?.getFlyerTypeForAnalytics().isNullOrEmpty() ||
            offerObject?.getDateAnalytics().isNullOrEmpty()
        ) {
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "offer-detail",
                hashMapOf<DataKeys, Any?>(
                ).also { detailsHashMap ->
                    val navData = arguments?.getString("NAV_DATA")
                    if (navData.isNullOrEmpty()) {
                        detailsHashMap[DataKeys.NAVIGATION] = analyticsNavigation
                    }
                    aemZoneAnalytics?.let {
                        detailsHashMap[DataKeys.AEM_ZONE_ANALYTICS] = it
                        detailsHashMap[DataKeys.IS_FROM_COUPON_OF_AEM_DEAL_CAROUSEL] =
                            isFromCouponOfAEMDealCarousel
                    }
                    // This navigation value is consumed once: it is written under ACTION or NAV
                    // and then reset to null, so the next detail page does not reuse it.
                    DealsUtils.clippedDealsViewEligibleItemsNav?.takeIf { it.isNotEmpty() }?.let {
                        if (it == "clipped-deals|view-all") {
                            detailsHashMap[DataKeys.ACTION] = it
                        } else if (it == "cta:deals:clipped-deals|link|offer-details") {
                            detailsHashMap[DataKeys.NAV] = it
                            detailsHashMap[DataKeys.SUB_PAGE1] = "deals"
                            detailsHashMap[DataKeys.SUB_PAGE2] = "offer details"
                        } else {
                            detailsHashMap[DataKeys.NAV] = it
                        }
                        DealsUtils.clippedDealsViewEligibleItemsNav = null
                    }
                    // Written after the clipped-deals value, so a pending sort value replaces that
                    // NAV entry. It is also reset after use.
                    DealsUtils.dealsSortSfNavValue?.let {
                        detailsHashMap[DataKeys.NAV] = it
                        DealsUtils.dealsSortSfNavValue = null
                    }
                    offerObject?.let {
                        if (it.isCMSOffer()) {
                            detailsHashMap[DataKeys.SUB_PAGE1] = "weekly-ad"
                            detailsHashMap[DataKeys.SUB_PAGE2] = "item-view"
                        }
                    }
                    // This is the last write to NAV, so a non-empty NAV_DATA overrides both values
                    // above. Example: NAV_DATA "home" gives
                    // "cta:home|linkclick|offer-details-and-eligible-items".
                    if (navData.isNotNullOrEmpty()) {
                        val nav = String.format(
                            "cta:%s|linkclick|offer-details-and-eligible-items",
                            navData
                        )
                        detailsHashMap[DataKeys.NAV] = nav
                    }
                }
            )
        } else {
            // Weekly-ad-to-cart tracking sends the offer's date range, its flyer type as
            // SUB_PAGE2, and a fixed SUB_PAGE4.
            offerObject?.apply {
                AnalyticsReporter.trackState(
                    AnalyticsScreen.UMA_WEEKLY_AD_TO_CART,
                    hashMapOf<DataKeys, Any?>().also { detailsHashMap ->
                        detailsHashMap[DataKeys.WEEKLY_AD_TO_CART_DATE_RANGE] = getDateAnalytics()
                        detailsHashMap[DataKeys.SUB_PAGE2] = getFlyerTypeForAnalytics()
                        detailsHashMap[DataKeys.SUB_PAGE4] = "offer-details"
                    }
                )
            }
        }
        // The comparison is on the exact class, so only BonusPathDetailFragment itself skips the
        // grid card binding. Other subclasses still bind it.
        if (javaClass != BonusPathDetailFragment::class.java) {
            bindGridProductCardComponent()
        }

        // to set up Performance Monitoring
        startRecording()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible again the list is refreshed and the eligible totals are recounted
        // from the adapter, because cart changes may have happened while the page was hidden.
        if (!hidden && adapter != null) {
            currentlyVisiblePageName = "offerDetail"
            refreshList(adapter, true)
            setProgressBarFromPDP()
        }
    }

    /**
     * Recounts the eligible totals from the adapter's products instead of applying a delta.
     * Example: quantities 2 and 0 with prices 3.0 and 5.0 give eligibleItemsAdded 2.0 and
     * eligiblePriceAdded 6.0. The weight adds each quantity times the average weight DealsUtils
     * reports for that product id.
     */
    private fun setProgressBarFromPDP() {
        val productModels: List<ProductModel> = adapter.products
        eligibleItemsAdded = 0.0
        eligibleWeightAdded = 0.0
        eligiblePriceAdded = 0.0
        for (i in productModels.indices) {
            if (productModels[i].qty > 0) {
                eligibleItemsAdded += productModels[i].qty
                eligibleWeightAdded += (productModels[i].qty * DealsUtils.getAverageWeight(productModels[i].id, eligibleItemModel))
                eligiblePriceAdded += (productModels[i].qty * productModels[i].price)
            }
        }
        // Passes false and an empty TempProgressBarModel because the totals were just recomputed,
        // not changed by a single cart edit.
        setProgressBar(false, TempProgressBarModel())
    }

    /**
     * Hands the three running totals and the eligible-item model to the view model. The
     * add-or-remove flow flag is then cleared after every progress update.
     */
    private fun setProgressBar(
        fromCartModification: Boolean,
        tempProgressbarModel: TempProgressBarModel
    ) {
        viewModel.setProgressBarForEligibleItems(
            offerObject,
            eligibleItemsAdded,
            eligibleWeightAdded,
            eligiblePriceAdded,
            fromCartModification,
            tempProgressbarModel,
            eligibleItemModel
        )

        viewModel.setAddOrRemoveFlow(false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so a change to the activity's isDftaActive flag while this
        // page was in the background reaches the view model.
        viewModel.setDftaFlow(mainActViewModel.isDftaActive)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onDestroyView() {
        // Batch coupon clips are reported with the page name analytics holds at this moment, or an
        // empty name when sf.pagename is absent.
        val currentPageName =
            AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String
        DealsUtils.trackBatchCouponClip(currentPageName)
        // If the fragment that opened this page is still added, its onHiddenChanged(false) runs as
        // this view goes away.
        frag?.apply {
            if (this.isAdded) {
                onHiddenChanged(false)
            }
        }
        super.onDestroyView()
    }

    /**
     * Each call builds a new ProductAdapter on the activity's view model and product listener.
     */
    override fun getProductAdapter(): ProductAdapter {
        return ProductAdapter(
            activity.viewModel,
            activity.productListener,
            true
        )
    }

    /**
     * Header row for the eligible-item list. Its binder fills the offer header through
     * setupNewOfferDetails. The binder is also invoked once here with the fragment's own binding,
     * so the header is populated as soon as the model is created.
     */
    override fun getHeaderModel(): ProductModel {
        val model =
            ProductModel().apply {
                itemType = 2
                val productModelForView = this.productModelForView
                productModelForView.layoutRes = R.layout.j4u_offer_details_new
                productModelForView.setResize(false)
                productModelForView.recyclable = true
                productModelForView.binder = { binding: ViewDataBinding? ->
                    binding?.let { setupNewOfferDetails(it as FragmentOfferDetailNewBinding) }
                }
                productModelForView.binder?.invoke(this@OfferDetailsFrag.binding)
            }
        return model
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Cart and search items are hidden, and a white custom toolbar with a close button
        // replaces the standard one.
        menu.findItem(R.id.menu_cart).isVisible = false
        menu.findItem(R.id.menu_search).isVisible = false

        val properties = ActionBarProperties(View.GONE, View.GONE, View.GONE, null)
        // With RIGHT the page shows neither cross button; any other direction shows the dark
        // cross.
        if (transitionDirection != BaseFragment.TransitionDirection.RIGHT) {
            properties.setDarkCrossButtonVisible(true)
        } else {
            properties.setDarkCrossButtonVisible(false)
            properties.setCrossButtonVisible(false)
        }
        properties.setWhiteToolBar(true)
        showCustomActionBar(true, this, null, properties)
        // The home action's description joins the close and offer-detail strings with a single
        // space.
        actionBar?.apply {
            setHomeActionContentDescription(
                (
                    resources.getString(R.string.close) + " " +
                        resources.getString(
                            R.string.offer_detail
                        )
                    )
            )
        }
    }

    /**
     * Picks which UPC list feeds the eligible items, then fetches the offer when offerId is set.
     * It runs from onViewCreated and again from detailsDelegate after a fetch. On that second pass
     * offerObject is set, so retrieveOfferDetails only redraws the adapter.
     */
    protected open fun getOfferDetailsData() {
        initilizeAdapters()
        if (offerObject != null) {
            if (offerObject!!.isCMSBogo()) {
                // A CMS BOGO uses its single product UPC; a null UPC leaves the list empty.
                val upCList: MutableList<String> = mutableListOf()
                offerObject!!.getProductUpc()?.let { upCList.add(it) }
                getUPCsForOffer(upCList)
            } else if (offerObject!!.isHealthCoupon()) {
                // set health coupon flag
                viewModel.setHealthCoupon(true)
                // First pass only: clearing offerObject makes retrieveOfferDetails below fetch the
                // offer again by offerId. Health coupons request no UPCs on either pass.
                if (!healthCouponDetailsRequested) {
                    healthCouponDetailsRequested = true
                    offerObject = null
                }
            } else {
                // A non-empty upcList is passed explicitly. Otherwise the no-argument form is
                // used, just as when no offer is set.
                if (offerObject!!.upcList.isNotEmpty()) {
                    getUPCsForOffer(offerObject!!.upcList)
                } else {
                    getUPCsForOffer()
                }
            }
        } else {
            getUPCsForOffer()
        }

        if (offerId.isNotNullOrEmpty()) {
            offerId?.let { retrieveOfferDetails(it) }
        }
    }

    /**
     * Called from onCreateView with the freshly inflated binding, so viewModel must already exist.
     */
    fun initViews(binding: FragmentOfferDetailNewBinding) {
        super.initViews(binding.root)
        options = activity.resources.getStringArray(R.array.sort_values_offer)
        setRecyclerView(binding.eligibleItemRecyclerView)
        // Only the RecyclerView path is configured here. With the Compose grid,
        // bindGridProductCardComponent hides this list instead.
        if (!mainActViewModel.isToDisplayGridComponent) {
            recyclerView?.apply {
                isNestedScrollingEnabled = false
                itemAnimator = null
                layoutManager = GridLayoutManager(activity, 2).also {
                    this@OfferDetailsFrag.layoutManager = it
                }
                // When isFlippWS is false, weekly-ad offers hide the list and other offers show
                // it. When it is true, visibility is left unchanged.
                if (!viewModel.isFlippWS) {
                    visibility = if (viewModel.weeklyAdOffer) View.GONE else View.VISIBLE
                }
            }
        }

        (getActivity() as MainActivity?)?.selectedSortPosition = 0

        // The dimension is truncated to whole pixels for the bottom spacing decoration.
        val bottomOffset = resources.getDimension(R.dimen.bottom_offset_dp).toInt()
        bottomOffsetDecoration =
            BaseFragment.BottomOffsetDecoration(
                bottomOffset
            )

        // A blocking progress dialog spans each API call. SUCCESS and ERROR both close it, and
        // other statuses do nothing.
        viewModel.apiProgressLiveData.observe(
            viewLifecycleOwner
        ) { resource: Resource<Any> ->
            when (resource.status) {
                Status.LOADING -> {
                    startProgressDialog(
                        getString(R.string.please_wait_title),
                        getActivity()
                    )
                }

                Status.SUCCESS -> {
                    endProgressDialog()
                }

                Status.ERROR -> {
                    endProgressDialog()
                    // Errors show the retry dialog unless the fragment is no longer added or the
                    // error code is EMJOC2055E.
                    if (isAdded && resource.errorCodeString != "EMJOC2055E") {
                        displayClipErrorDialog()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The grid notification on the activity view model fires in every case. The RecyclerView is
     * replaced by the Compose grid only when the activity flag allows it. This fragment is passed
     * to the composable as its results listener.
     */
    private fun bindGridProductCardComponent() {
        mainActViewModel.triggerAdobeNotificationForGridPC()
        if(!mainActViewModel.isToDisplayGridComponent) return
        binding.gridProductCardComposeView?.setContent {
            GridProductCardComponent(viewModel, this)
        }
        binding.eligibleItemRecyclerView?.visibility = View.GONE
        binding.gridProductCardComposeView?.visibility = View.VISIBLE
    }

    /**
     * The Factory receives new offer, list and selected-store repositories. The fragment is the
     * ViewModelProvider owner, so the instance lives as long as this fragment.
     */
    private fun initViewModel() {
        context?.let {
            val factory: ViewModelProvider.Factory =
                OffersDetailsViewModel.Factory(
                    OfferRepository(),
                    MyListRepository(),
                    SelectedStoreRepositoryImpl(it, UMASystemPreference.getInstance(it))
                )
            viewModel =
                ViewModelProvider(
                    this,
                    factory
                ).get(
                    OffersDetailsViewModel::class.java
                )
        }
    }

    private fun setUpObservers() {
        // Each time setNewOfferObjectRedesign posts offerObjectSet, the button state is recomputed
        // from the fields that method has just set.
        viewModel.offerObjectSet.observe(viewLifecycleOwner) { _: Boolean? ->
            viewModel.setButtonState()
        }
        // Each event is one cart change for an eligible item: an add increments
        // eligibleItemsAdded, anything else decrements it, and the progress bar is redrawn as a
        // cart modification. Nothing happens without an offerObject.
        mainActViewModel.temporalProgressBarEligibleItemLiveData.observe(
            viewLifecycleOwner
        ) { tempProgressbarModel: TempProgressBarModel ->
            offerObject?.let {
                if (tempProgressbarModel.getAddEligibleItem() == true) {
                    // After an add, the bonus-path snackbar shows only if it was never viewed
                    // before, the offer is clipped (status C or viewModel.offerClipped), its
                    // program type is Continuity, and its challenge is not yet achieved.
                    eligibleItemsAdded++
                    if (!(Settings.GetSingltone().getAppContext().let { it1 ->
                            UserPreferences(
                                it1
                            )
                        }.isBonusPathToastViewed) &&
                        (
                            it.getStatus().equals("C", ignoreCase = true) ||
                                viewModel.offerClipped
                            )
                    ) {
                        if (it.getOfrPgmTyp()
                                .equals(
                                    "Continuity",
                                    ignoreCase = true
                                ) && !it.isChallengeAchieved()
                        ) {
                            showBonusPathSnackBar()
                        }
                    }
                } else {
                    eligibleItemsAdded--
                }
                setProgressBar(true, tempProgressbarModel)
            }
        }
        // Action codes 3094 and 3098 both leave through navigationForFreshPassOffer. 3098 ends on
        // the browse screen with a scroll action, 3094 on the FP fragment, and other codes are
        // ignored.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigationObserver: ScreenNavigation ->
            when (navigationObserver.screenNavigationAction) {
                3094 -> {
                    navigationForFreshPassOffer(activity)
                }
                3098 -> {
                    navigationForFreshPassOffer(activity, true)
                }
            }
        }

        // The start-shopping link is shown only for fresh pass offers and only on a true update. A
        // false update never hides it again.
        viewModel.updateBtnStatusLiveData.observe(viewLifecycleOwner) {
            if (it) {
                if (viewModel.isFreshPassOffer) {
                    binding.offerHeaderNew?.newOfferDetailsHeader?.tvStartShoppingFreshPassOffer?.visibility =
                        View.VISIBLE
                }
            }
        }

        mainActViewModel.offerDetailsAutoClip.observe(viewLifecycleOwner) {
            offerId?.let { id ->
                val offerDetails = viewModel.getOfferDetailsById(id)
                // Auto-clip needs an eligible-items page and a repository copy of the offer that
                // is neither WS nor already clipped. The request itself uses offerObject, so
                // nothing is sent while offerObject is null.
                if (isOfferDetailsEligibleItems() && offerDetails != null && !offerDetails.isFlippWS && !offerDetails.isClipped()) {
                    offerObject?.apply {
                        viewModel.getMyListClipRequestAndCallAPI(this, requireContext())
                    }
                }
            }
        }

        // Replaces the selected product's offers with the updated offer and turns on
        // refreshListWithOffers, which widens what emitProductSearchListToBeRefreshed sends. The
        // product's ids are then queued for refresh.
        viewModel.updateOfferClipLiveData.observe(viewLifecycleOwner) {
            if (mainActViewModel.selectedProductModel != null) {
                mainActViewModel.selectedProductModel?.offers = arrayListOf(it)
                mainActViewModel.refreshListWithOffers = true
                mainActViewModel.selectedProductModel?.let(mainActViewModel::updateProductIdsToBeRefreshed)
            }
        }

        observerProductListToBeRefresh()

        binding.parentScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                val view = v.getChildAt(v.childCount - 1)
                // diff is the distance from the bottom of the viewport to the bottom of the last
                // child, so 0 means the end of the page has been reached.
                val diff: Int = view.bottom - (v.height + v.scrollY)
                if (diff == 0) {
                    offerDetailViewModel?.let { highlights ->
                        if (productModelList.size >= PAGE_SIZE) {
                            // With at least PAGE_SIZE items and startIndex inside the list,
                            // startIndex advances by PAGE_SIZE before the next page loads; for
                            // example, 0 becomes PAGE_SIZE. The overlay is hidden after a fixed
                            // 1000 ms, not when loading ends.
                            if (highlights.startIndex < productModelList.size) {
                                highlights.startIndex = highlights.startIndex + PAGE_SIZE
                                if (highlights.startIndex > 0) {
                                    binding.umaProgressDialog.visibility = View.VISIBLE
                                    updateEligibleItemList(highlights.startIndex)
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        {
                                            binding.umaProgressDialog.visibility = View.GONE
                                        },
                                        1000
                                    )
                                } else {
                                    updateEligibleItemList(highlights.startIndex)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows an info snackbar for 3 seconds (3000 ms), then sets the preference so the observer in
     * setUpObservers never shows it again.
     */
    private fun showBonusPathSnackBar() {
        val parentView: View = requireView()
        val snackbarText = SpannableStringBuilder()
            .append(getString(R.string.bonus_path_snack_bar_message))
        Util.displayCustomSnackBar(
            parentView, snackbarText, CustomSnackbar.Type.INFO, -1,
            resources.getDimensionPixelOffset(R.dimen.margin_8),
            resources.getDimensionPixelSize(R.dimen.margin_10),
            TimeUnit.SECONDS.toMillis(3).toInt(), 2000L
        )
        Settings.GetSingltone().getAppContext().let { UserPreferences(it) }
            .isBonusPathToastViewed = true
    }

    /**
     * Builds the error dialog that follows a failed API call, with a retry button and a dismiss
     * button.
     */
    private fun displayClipErrorDialog() {
        val clipDialogOkClicked: (DialogInterface, Int) -> Unit =
            { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                offerObject?.let {
                    // The retry repeats the failed step: an already clipped offer is added to the
                    // list, and an unclipped one is clipped again. Without offerObject, the
                    // MyListDealsUiModel is mapped and added instead.
                    if (it.isClipped()) {
                        viewModel.addOfferToList(requireContext(), it, null)
                    } else {
                        viewModel.getMyListClipRequestAndCallAPI(it, requireContext())
                    }
                } ?: run {
                    myListDealsUiModel?.let {
                        viewModel.addOfferToList(requireContext(), ClipOfferDataMapper().mapToOfferObject(it), null)
                    }
                }
            }
        val noClicked =
            { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
        displayError(
            getString(R.string.service_problem_title),
            getString(R.string.j4u_offer_details_add_to_list_error),
            clipDialogOkClicked,
            noClicked,
            Gravity.CENTER
        )
    }

    /**
     * Fetches the offer for the stored store id only while offerObject is null, and the result
     * arrives in detailsDelegate. Otherwise the adapter is just redrawn.
     */
    internal fun retrieveOfferDetails(offerId: String) {
        if (offerObject == null) {
            startProgressDialog("Please wait...", getActivity())
            val storeId = UserPreferences(context).storeId
            HandleJ4UOffersFactory()
                .getJ4UOfferDetailsImplV2(detailsDelegate, offerId, storeId)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * When the response has no image list, it gets a one-item list of its main image; the page then
     * shows the fetched offer. The progress dialog closes on both success and failure.
     */
    private val detailsDelegate: NWHandlerBaseNetworkModule.Delegate<OfferObject?> =
        object : NWHandlerBaseNetworkModule.Delegate<OfferObject?> {
            override fun onSuccess(responseData: OfferObject?) {
                endProgressDialog()
                if (responseData != null) {
                    if (responseData.imageList.isNullOrEmpty()) {
                        responseData.imageList = mutableListOf(responseData.image)
                    }
                    // getOfferDetailsData runs again with the fetched offer. offerObject is now
                    // set, so its retrieveOfferDetails call only redraws the adapter and the fetch
                    // does not repeat. A null response only closes the dialog.
                    offerObject = responseData
                    getOfferDetailsData()
                }
            }

            override fun onError(error: NetworkError?) {
                endProgressDialog()
            }
        }

    /**
     * EventBus rejects a second registration of the same subscriber. Registration is therefore
     * checked first, because onViewCreated can run again while the fragment is still registered.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Work is moved to the main thread, where the list is refreshed. For an offer that has an
     * offerId or is a CMS BOGO, its state is then recomputed on a new background thread.
     */
    override fun onEvent(event: CartItemUpdateEvent) {
        Handler(Looper.getMainLooper()).post {
            if (adapter != null) {
                refreshList(adapter, false)
                offerObject?.let { currentOffer ->
                    if (offerId.isNotNullOrEmpty() || currentOffer.isCMSBogo()) {
                        Thread {
                            var refreshedOffer: OfferObject = currentOffer
                            if (currentOffer.isCMSBogo()) {
                                val bogoExpirationDate: String? =
                                    Settings.getBogoUpcEndDate(
                                        currentOffer.productUpc
                                    )
                                // A BOGO counts as applied exactly when Settings holds an end date
                                // for its product UPC.
                                currentOffer.setApplied(bogoExpirationDate != null)
                            } else {
                                offerId?.let { it1 ->
                                    val fetchedOffer = viewModel.getOfferDetailsById(it1)
                                    // Other offers are reloaded by id. offerObject is replaced on
                                    // the main thread, while the fields below use the fetched
                                    // copy, or the current offer when nothing was found.
                                    Handler(Looper.getMainLooper()).post { offerObject = fetchedOffer }
                                    fetchedOffer?.let { refreshedOffer = it }
                                }
                            }

                            viewModel.setOfferTitle(refreshedOffer.getTitle() ?: "")
                            viewModel.setOfferApplied(refreshedOffer.isApplied)
                            // The clipped flag can only turn true here: once
                            // viewModel.offerClipped is true, it is no longer recomputed from the
                            // status.
                            if (!viewModel.offerClipped) {
                                viewModel.setOfferClipped((refreshedOffer.getStatus() == "C"))
                            }
                            // An unapplied offer shows the coupon_clipped text with bogoMin filled
                            // in, while an applied offer keeps its current L2 text.
                            if (!viewModel.offerApplied) {
                                val s =
                                    Settings.GetSingltone()
                                        .getAppContext()
                                        .resources
                                        .getString(
                                            R.string.coupon_clipped,
                                            refreshedOffer.bogoMin.toString()
                                        )
                                viewModel.setOfferL2Text(s)
                            }
                            viewModel.notifyVariables()
                        }.start()
                    }
                }
            }
        }
    }

    override fun getHeaderType(): Int {
        return 6
    }

    override fun initializePresenter() {}

    /**
     * Must be called before the view is created, so that onViewCreated requests aisle info for
     * this model.
     */
    fun setOfferBundle(myListDealsUiModel: MyListDealsUiModel?) {
        this.myListDealsUiModel = myListDealsUiModel
    }

    /**
     * Binds the view model to the header and picks which OfferObject it shows. With an offerId and
     * a repository copy, a CartFragmentV2 opener blends the repository data into offerObject;
     * otherwise the repository copy wins only if it is clipped and has a proto type. Without any
     * offer, the header falls back to myListDealsUiModel. Both paths need a context.
     */
    private fun setupNewOfferDetails(binding: FragmentOfferDetailNewBinding) {
        viewModel.isEditingOrder = MainActivity.isInModifyOrderMode()
        binding.viewModel = viewModel
        binding.setListener(viewModel)
        var offerDetails: OfferObject? = offerObject
        // blend in offer data from the repository
        offerId?.let {
            viewModel.getOfferDetailsById(it)?.let { offerDetailsRepo ->
                when (frag) {
                    is CartFragmentV2 -> {
                        offerObject?.blendOfferDetails(offerDetailsRepo)
                        offerDetails = offerObject
                    }
                    else -> {
                        offerDetails = if (offerDetailsRepo.isClipped() && offerDetailsRepo.getOfrProtoTyp() != null) {
                            offerDetailsRepo
                        } else {
                            offerObject
                        }
                    }
                }
            }
        }
        if (offerDetails != null && context != null) {
            // modelData still prefers offerObject, while the text fields come from offerDetails,
            // so the two differ when the clipped repository copy was chosen.
            binding.modelData = offerObject ?: offerDetails
            setNewOfferObjectRedesign(offerDetails ?: OfferObject(), binding)
            setOfferDisclaimer(binding)
        } else if (myListDealsUiModel != null && context != null) {
            myListDealsUiModel?.let {
                setNewMyListDealsUiModelRedesign(it, binding)
                setOfferDisclaimer(binding)
            }
        }
        // For weekly-ad offers, the multi-list flags choose the underlined link text and its
        // accessibility text. Tapping tvWeeklyAdded opens navigateToMyList.
        if (viewModel.weeklyAdOffer && isAdded) {
            val navigationString =
                if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED) {
                     resources.getString(R.string.clipped_deals_nav)
                } else {
                    resources.getString(R.string.my_list_nav)
                }
            val content = SpannableString(
                navigationString
            )
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            binding.offerHeaderNew.newOfferDetailsHeader.myList.text = content
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED){
                binding.offerHeaderNew.newOfferDetailsHeader.tvWeeklyAdded.contentDescription = resources.getString(R.string.clipped_deals_nav_description)
            }
            binding.offerHeaderNew.newOfferDetailsHeader.tvWeeklyAdded.setOnClickListener {
                navigateToMyList()
            }
        }
    }

    /**
     * Copies the chosen offer into view model fields through four exclusive branches: CMS BOGO,
     * weekly ad or CMS offer, health coupon, and everything else. It then applies shared state and
     * wires the header buttons. Every field is set before offerObjectSet is posted, so the
     * observer's setButtonState sees the final values.
     */
    private fun setNewOfferObjectRedesign(
        offerObject: OfferObject,
        binding: FragmentOfferDetailNewBinding
    ) {
        viewModel.isClippable = offerObject.isClippable()
        viewModel.isFreshPassOffer = offerObject.isFreshPassBonusPath()
        if (offerObject.isCMSBogo()) {
            if (offerObject.getImage() != null && !offerObject.getImage().isNullOrEmpty()) {
                viewModel.setOfferImage(offerObject.getImage())
            }
            // For a BOGO, the displayed price is the fixed buy-one-get-one string, shown only when
            // the offer has any price. The description is fixed text as well.
            if (offerObject.price != null && !offerObject.price.isNullOrEmpty()) {
                resources.getString(R.string.buy_1_get_1_text)
                    .also { viewModel.setOfferPrice(it) }
            }
            viewModel.offerTitle = offerObject.getTitle() ?: ""
            resources.getString(R.string.add_2_bogo_text).also { viewModel.offerDesc = it }
            offerObject.cmsBogoEndDate?.let { cmsBogoEndDate ->
                if (cmsBogoEndDate.isNotEmpty()) {
                    // cmsBogoEndDate is parsed with ProductObject.DATE_FORMAT and shown as
                    // MM/dd/yy after the expires label.
                    viewModel.expiryDate =
                        resources.getString(R.string.expires) +
                        " " + TimeUtil.getFormattedDate(
                            TimeUtil.getTimeInLongFromString(
                                cmsBogoEndDate,
                                ProductObject.DATE_FORMAT
                            ),
                            "MM/dd/yy"
                        )
                }
            }
        } else if (offerObject.isFlippWS || offerObject.isCMSOffer()) {
            if (offerObject.getImage() != null && !offerObject.getImage()
                .isNullOrEmpty()
            ) {
                viewModel.setOfferImage(offerObject.getImage())
            }
            if (offerObject.price != null && !offerObject.price.isNullOrEmpty()) {
                viewModel.setOfferPrice(offerObject.price)
            }
            if (offerObject.getTitle() != null && !offerObject.getTitle()
                .isNullOrEmpty()
            ) {
                viewModel.setOfferTitle(offerObject.getTitle())
            }
            if (offerObject.getDesc() != null && !offerObject.getDesc()
                .isNullOrEmpty()
            ) {
                viewModel.setOfferDesc(offerObject.getDesc())
            }
            if (offerObject.getDateRange() != null && !offerObject.getDateRange()
                .isNullOrEmpty()
            ) {
                // The raw date range follows "Valid ", so a range "1/2 - 1/8" becomes "Valid 1/2 -
                // 1/8".
                viewModel.setExpiryDate("Valid " + offerObject.getDateRange())
            }
            viewModel.offerTypeText = getString(R.string.weekly_ad_text)
            // CMS offers also set isFlippWS to true, which later selects the WS request in the
            // add-to-list click.
            viewModel.isFlippWS = true
            // Shared flag: true when this offer has any eligible UPCs.
            DealsUtils.hasWeeklyAdToCartEligibleOffers = !offerObject.upcList.isEmpty()
        } else if (offerObject.isHealthCoupon()) {
            offerObject.getImage()?.let {
                if (it.isNotEmpty()) {
                    // Health coupon images use the CARD image URL form, and each field is set only
                    // when it is non-empty.
                    viewModel.setOfferImage(OfferImageDimension.CARD.getImageUrl(it))
                }
            }
            offerObject.getTitle()?.let {
                if (it.isNotEmpty()) {
                    viewModel.setOfferTitle(it)
                }
            }
            offerObject.price?.let {
                if (it.isNotEmpty()) {
                    viewModel.setOfferPrice(it)
                }
            }
            offerObject.getDesc()?.let {
                if (it.isNotEmpty()) {
                    viewModel.setOfferDesc(it)
                }
            }
            offerObject.endDate?.let {
                if (it.isNotEmpty()) {
                    viewModel.setExpiryDate(
                        resources.getString(R.string.expires) + " "
                            + TimeUtil.displayExpiryString(it, "M/d/yy")
                    )
                }
            }
        } else {
            if (offerObject.getImage() != null && !offerObject.getImage()
                .isNullOrEmpty()
            ) {
                offerObject.getImage().let {
                    viewModel.setOfferImage(
                        OfferImageDimension.CARD.getImageUrl(it ?: "")
                    )
                }
            }
            // A non-clippable offer with a product image shows that image in place of the card
            // image set just above.
            if (offerObject.productImageUrl.isNotNullOrEmpty() && !offerObject.isClippable()) {
                viewModel.setOfferImage(offerObject.productImageUrl ?: "")
            }
            // Clippable offers show the ForU description as their price; other offers show the
            // ecom description when it is present.
            if (offerObject.isClippable()) {
                if (!TextUtils.isEmpty(offerObject.getForUDescription())) {
                    viewModel.setOfferPrice(offerObject.getForUDescription() ?: "")
                }
            } else if (offerObject.getEcomDescription().isNotNullOrEmpty()) {
                viewModel.setOfferPrice(offerObject.getEcomDescription() ?: "")
            }
            if (offerObject.getTitle() != null && !offerObject.getTitle()
                .isNullOrEmpty()
            ) {
                viewModel.offerTitle = offerObject.getTitle() ?: ""
            }
            if (offerObject.getDesc() != null && !offerObject.getDesc()
                .isNullOrEmpty()
            ) {
                viewModel.offerDesc = offerObject.getDesc()
            }
            offerObject.endDate?.let { endDate ->
                if (endDate.isNotEmpty()) {
                    viewModel.setExpiryDate(
                        resources.getString(R.string.expires) +
                        " " +
                        TimeUtil.displayExpiryString(endDate, "M/d/yy")
                    )
                }
            }
        }

        // A Continuity proto type turns the page into a challenge. The add-to-list button becomes
        // NOT_APPLICABLE, progress and target are formatted with their units, and the progress bar
        // is redrawn. Any non-null proto type also gets the challenge button's accessibility text.
        if (offerObject.getOfrProtoTyp() != null) {
            if (offerObject.getOfrProtoTyp()
                .equals("Continuity", ignoreCase = true)
            ) {
                if (offerObject.getStatus() != null && offerObject.getStatus()
                    .isNotNullOrEmpty()
                ) {
                    viewModel.setOfferClipped((offerObject.getStatus() == "C"))
                }
                viewModel.isChallenge = true
                viewModel.setFlippWS(false)
                viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.NOT_APPLICABLE
                viewModel.isChallengeAchieved = offerObject.isChallengeAchieved()
                viewModel.challengeProgress = DealsUtils.setChallengeFormat2(offerObject.progressVal?.toDoubleOrNull(), offerObject.units)
                viewModel.challengeTarget = DealsUtils.setChallengeFormat(offerObject.targetVal?.toDoubleOrNull(), offerObject.units)
                setProgressBar(false, TempProgressBarModel())
            }
            // The button is looked up through view, so nothing is set while the fragment has no
            // view.
            handlerChallengeButtonADA(view?.findViewById(R.id.btn_clip_challenge))
        }

        // Shared by all branches. A null status leaves the earlier clipped value in place.
        viewModel.setOfferApplied(offerObject.isApplied)
        if (offerObject.getStatus() != null) {
            viewModel.setOfferClipped((offerObject.getStatus() == "C"))
        }
        viewModel.setCmsBogo(offerObject.isCMSBogo())
        viewModel.setUsageType(offerObject.getUsageType())
        viewModel.setDisclaimer(offerObject.getDisclaimer())
        viewModel.offerObject = offerObject
        // postValue delivers later on the main thread, so setButtonState in the observer runs
        // after this method returns.
        viewModel.offerObjectSet.postValue(true)

        // Buttons are wired only for clippable, non-BOGO offers that have an offerId. All other
        // offers get NOT_APPLICABLE.
        if (offerId != null && !offerObject.isCMSBogo() && offerObject.isClippable()) {
            if (viewModel.isChallenge) {
                // The challenge button acts only on status U. Signed-in users get haptics,
                // optional weekly-ad analytics and the clip request. Other users get the sign-in
                // screen, with the transition listener re-armed and the toolbar hidden.
                binding.offerHeaderNew.newOfferDetailsHeader.btnClipChallenge.setOnClickListener {
                    val status = offerObject.getStatus()
                    if (status != null && status.isNotEmpty()) {
                        if (status == "U") {
                            offerId?.let { id ->
                                viewModel.offerAddedToListButton =
                                    if (viewModel.isOfferPresentInMyList(id)) {
                                        OffersDetailsViewModel.AddToListType.ADDED_TO_LIST
                                    } else {
                                        OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                                    }
                            }
                            if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                                if (Utils.isVibrationAndHapticEnabled()) {
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().getAppContext())
                                }
                                if (apptentiveEvent == "uma_add_weeklyAd_coupon") {
                                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_COUPON)
                                } else if (apptentiveEvent == "uma_add_weeklyAd_flyer_coupon") {
                                    AnalyticsReporter.reportAction(AnalyticsAction.UMA_ADD_WEEKLYAD_FLYER_COUPON)
                                }
                                viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext())
                            } else {
                                (requireActivity() as MainActivity).launchSignInToContinue(false)
                                // Re-arming lets the end of the next enter transition reset
                                // callFromTransition once more.
                                if (enterTransition != null) {
                                    callFromTransition = true
                                    (enterTransition as Transition).addListener(transitionListener)
                                }
                                (requireActivity() as MainActivity).toolbar.visibility = View.GONE
                            }
                        }
                    }
                }
            } else {
                // When clipped deals are stored in the database, a deleted offer with isFlippWS
                // false shows ADD_TO_LIST even if the list still holds its id.
                offerId?.let { offerId ->
                    if (UtilFeatureFlagRetriever.isClippedDealsToDBEnabled() &&
                        offerObject.isDeleted && !viewModel.isFlippWS
                    ) {
                        viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                    } else if (viewModel.isOfferPresentInMyList(offerId)) {
                        viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.ADDED_TO_LIST
                    } else {
                        viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                    }
                }
                // Cases are checked in order. Clipped offers whose isFlippWS is false go straight
                // to the list. CMS and WS offers are added with their own request only in the
                // ADD_TO_LIST state. Otherwise REMOVE_FROM_LIST removes the offer, and any other
                // state clips it through the API after haptics and review events.
                binding.offerHeaderNew.newOfferDetailsHeader.btnAddToList.setOnClickListener {
                    if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                        UserUtils.setUserClippedCoupon(requireContext(), true)
                        if (offerObject.isClipped() && !offerObject.isFlippWS) {
                            viewModel.addOfferToList(requireContext(), offerObject, null)
                        } else if (offerObject.isCMSOffer() && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                            viewModel.addOfferToList(
                                requireContext(),
                                offerObject,
                                viewModel.getMyListRequestItem(offerObject),
                                false
                            )
                        } else if (offerObject.isFlippWS && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                            val storeId = UserPreferences(context).storeId
                            viewModel.addOfferToList(
                                requireContext(),
                                offerObject,
                                viewModel.getMyListWSRequestItem(
                                    storeId,
                                    offerObject
                                )
                            )
                            // Records on the activity view model that a weekly ad was added.
                            mainActViewModel.isWeeklyAdsAdded = true
                        } else {
                            if (viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST) {
                                viewModel.removeOfferFromListV2(requireContext(), offerObject)
                            } else {
                                if (Utils.isVibrationAndHapticEnabled()) {
                                    Utils.performClippedDealHapticFeedback(Settings.GetSingltone().getAppContext())
                                }
                                with(apptentiveEvent) {
                                    when (this) {
                                        "Associate Offers" -> {
                                            InAppReviewUtils.saveEvent(
                                                "clippedAssociateOfferDeal",
                                                UserPreferences(
                                                    Settings.GetSingltone().getAppContext()
                                                )
                                            )
                                        }
                                        "Special Offers" -> {
                                            InAppReviewUtils.saveEvent(
                                                "clippedSpecialOfferDeal",
                                                UserPreferences(
                                                    Settings.GetSingltone().getAppContext()
                                                )
                                            )
                                        }
                                    }
                                }

                                viewModel.getMyListClipRequestAndCallAPI(offerObject, requireContext())
                            }
                        }
                    } else {
                        (requireActivity() as MainActivity).launchSignInToContinue(false)
                        if (enterTransition != null) {
                            callFromTransition = true
                            (enterTransition as Transition).addListener(transitionListener)
                        }
                        (requireActivity() as MainActivity).toolbar.visibility = View.GONE
                    }
                }
                // The three static flags are set before launchCLippedDeals runs. A page opened
                // with isFromIsmGamAd also hides its dialog first.
                binding.offerHeaderNew.newOfferDetailsHeader.tvViewList.setOnClickListener {
                    HomeFragment.shouldTrackStateOnHomeLanding = false
                    DealsFragment.isAllClippedDealClicked = true
                    MyListTabDealsFragment.navigatingFromAllDealsClipLink = true
                    if (isFromIsmGamAd) {
                        mainActViewModel.hideIsmDialogScreen()
                    }
                    activity.launchCLippedDeals()
                }
            }

            // Weekly-ad pages get a direct remove link in addition to the add button.
            if (viewModel.weeklyAdOffer) {
                binding.offerHeaderNew.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener {
                    viewModel.removeOfferFromListV2(requireContext(), offerObject)
                }
            }
        } else {
            viewModel.offerAddedToListButton = OffersDetailsViewModel.AddToListType.NOT_APPLICABLE
        }
    }

    /**
     * Fills the header from a list item. The image needs both a URL and a non-empty id: WS items
     * whose offerProtoType is not exactly "CMS" (a case-sensitive check) use the raw URL, and
     * every other case uses the THUMBNAIL form. The offer is always shown as clipped.
     */
    private fun setNewMyListDealsUiModelRedesign(
        myListDealsUiModel: MyListDealsUiModel,
        binding: FragmentOfferDetailNewBinding
    ) {
        myListDealsUiModel.dealImageUrl?.let { imageUrl ->
            myListDealsUiModel.id?.let { id ->
                if (id.isNotEmpty()) {
                    with(myListDealsUiModel) {
                        if (this.itemType != null &&
                            this.itemType == "WS"
                        ) {
                            if (this.offerProtoType.equals("CMS", ignoreCase = false) && UtilFeatureFlagRetriever.isWeeklyAdPznEnabled()) {
                                viewModel.setOfferImage(OfferImageDimension.THUMBNAIL.getImageUrl(myListDealsUiModel.dealImageUrl))
                            } else if (!this.offerProtoType.equals("CMS", ignoreCase = false)){
                                viewModel.setOfferImage(myListDealsUiModel.dealImageUrl)
                            } else {
                                viewModel.setOfferImage(OfferImageDimension.THUMBNAIL.getImageUrl(myListDealsUiModel.dealImageUrl))
                            }
                        } else {
                            viewModel.setOfferImage(OfferImageDimension.THUMBNAIL.getImageUrl(myListDealsUiModel.dealImageUrl))
                        }
                    }
                }
            }
        }
        myListDealsUiModel.itemType?.let {
            if (it.isNotEmpty()) {
                if (myListDealsUiModel.itemType == com.obdaria.listservices.Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                    viewModel.offerTypeText = getString(R.string.weekly_ad_text)
                    if (myListDealsUiModel.expiryDate.isNotNullOrEmpty() && myListDealsUiModel.startDate.isNotNullOrEmpty()
                    ) {
                        // Weekly specials with both dates show a range such as "Valid Jan 02 - Jan
                        // 08".
                        viewModel.expiryDate = "Valid " + (
                            TimeUtil.displayExpiryString(myListDealsUiModel.startDate, "MMM dd") + " - " + TimeUtil.displayExpiryString(myListDealsUiModel.expiryDate, "MMM dd")
                            )
                    }
                }
            }
        }
        // Price, title and details each become an empty string when they are null or empty.
        viewModel.setOfferPrice(
            myListDealsUiModel.dealPrice?.isNotNullOrEmpty()
                ?.let { if (it) myListDealsUiModel.dealPrice.toString() else "" } ?: ""
        )
        viewModel.offerTitle =
            myListDealsUiModel.dealTitle?.isNotNullOrEmpty()
                ?.let { if (it) myListDealsUiModel.dealTitle.toString() else "" } ?: ""
        viewModel.offerDesc =
            myListDealsUiModel.dealDetails?.isNotNullOrEmpty()
                ?.let { if (it) myListDealsUiModel.dealDetails.toString() else "" } ?: ""
        viewModel.setOfferClipped(true)
        // Without an offerId the button state is left as it was.
        myListDealsUiModel.offerId?.let {
            viewModel.offerAddedToListButton =
                if (viewModel.isOfferPresentInMyList(it)) {
                    OffersDetailsViewModel.AddToListType.ADDED_TO_LIST
                } else {
                    OffersDetailsViewModel.AddToListType.ADD_TO_LIST
                }
        }
        binding.offerHeaderNew.newOfferDetailsHeader.btnAddToList.setOnClickListener {
            // Only weekly-ad pages build a WS request; other pages pass null.
            val myListRequest =
                if (viewModel.weeklyAdOffer) {
                    viewModel.getMyListWSRequestItem(
                        UserPreferences(context).storeId,
                        ClipOfferDataMapper().mapToOfferObject(myListDealsUiModel)
                    )
                } else {
                    null
                }
            viewModel.addOfferToList(
                requireContext(),
                ClipOfferDataMapper().mapToOfferObject(myListDealsUiModel),
                myListRequest
            )
        }
        binding.offerHeaderNew.newOfferDetailsHeader.tvViewList.setOnClickListener {
            navigateToMyList()
        }
        if (viewModel.weeklyAdOffer) {
            binding.offerHeaderNew.newOfferDetailsHeader.tvRemoveFromList.setOnClickListener {
                viewModel.removeOfferFromListV2(
                    requireContext(),
                    ClipOfferDataMapper().mapToOfferObject(myListDealsUiModel)
                )
            }
        }
        // Called directly here, because this path never posts offerObjectSet.
        viewModel.setButtonState()
    }

    /**
     * Builds dealsDetailText and sets the initial expanded state of the terms section. The banner
     * preferences supply the general and offer-wide messages.
     */
    private fun setOfferDisclaimer(binding: FragmentOfferDetailNewBinding) {
        val disclaimerMessage =
            Settings.GetSingltone().getAppContext().let {
                BannerDisclaimerPreferences(
                    it
                )
            }
        // setting offer disclaimer
        if (offerObject != null) {
            // Sections are joined with <br><br> separators. Example: offerType X, disclaimer Y and
            // no banner offer text give offer_type_title + X + <br><br> + offer_details_title + Y
            // + <br><br>.
            if (viewModel.dealsAd) {
                val offerType = if (viewModel.offerType.isNotNullOrEmpty()) {
                        getString(R.string.offer_type_title) + viewModel.offerType + "<br><br>"
                    } else {
                        ""
                    }

                val offerConditions = if (viewModel.disclaimer.isNotNullOrEmpty()) {
                            getString(R.string.offer_details_title) + viewModel.disclaimer + "<br><br>"
                        } else {
                            ""
                        }

                val disclaimer =
                    if (disclaimerMessage.offerAllMessage.isNotEmpty()) {
                        getString(R.string.offer_disclaimer_title) + disclaimerMessage.offerAllMessage
                    } else {""   }

                viewModel.dealsDetailText = offerType + offerConditions + disclaimer
            } else {
                // Without an offer disclaimer, the banner's general disclaimer text is used.
                viewModel.dealsDetailText = if (this.offerObject?.disclaimer == null || this.offerObject?.disclaimer?.isEmpty() == true) {
                    getString(R.string.offer_disclaimer_title) + disclaimerMessage.disclaimerAllMessage
                } else {
                    getString(R.string.offer_disclaimer_title) + offerObject?.disclaimer
                }
            }
            Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = true
        } else {
            viewModel.dealsDetailText =
                getString(R.string.offer_disclaimer_title) + disclaimerMessage.disclaimerAllMessage
        }

        // The section is hidden only when both the banner's offer text and the offer's disclaimer
        // are empty. Otherwise a tap toggles it, and its initial state is chosen below.
        if (disclaimerMessage.offerAllMessage.isEmpty() &&
            this.offerObject?.disclaimer.isNullOrEmpty()
        ) {
            binding.offerHeaderNew.dealDetailContainer.visibility = View.GONE
        } else {
            binding.offerHeaderNew
                .dealDetailContainer
                .setOnClickListener {
                    // On the RecyclerView path, a tap scrolls the list to the top with a delayed
                    // transition.
                    if (!mainActViewModel.isToDisplayGridComponent) {
                        recyclerView?.let { rv ->
                            TransitionManager.beginDelayedTransition(rv as ViewGroup)
                            rv.scrollToPosition(0)
                        }
                    }
                    // getIsExpanded(true) negates expandDealsContainer, so each tap sets both the
                    // container and the terms to the opposite of the current container state. For
                    // example, false becomes true for both.
                    expandCollapseTermsContainer(
                        getIsExpanded(true),
                        getIsExpanded(true)
                    )
                    binding.offerHeaderNew.dealDetailContainer.announceForAccessibility(viewModel.offerTCContentDescription)
                }
            // If the offer is unclipped and the button does not show the clip-deal text, only WS
            // offers change the state: ADD_TO_LIST collapses both, REMOVE_FROM_LIST keeps the
            // container and sets the terms to its opposite, and other states leave everything as
            // is. In every other case both follow expandDealsContainer.
            if (viewModel.getTotalPodsCount() <= 0) {
                if (!viewModel.offerClipped &&
                    viewModel.buttonText != getString(R.string.clip_deal_txt)
                ) {
                    if (viewModel.isFlippWS && viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.ADD_TO_LIST) {
                        expandCollapseTermsContainer(false, false)
                    } else if (viewModel.isFlippWS &&
                        viewModel.offerAddedToListButton == OffersDetailsViewModel.AddToListType.REMOVE_FROM_LIST
                    ) {
                        expandCollapseTermsContainer(
                            getIsExpanded(false),
                            !viewModel.expandDealsContainer
                        )
                    }
                } else {
                    expandCollapseTermsContainer(
                        getIsExpanded(false),
                        viewModel.expandDealsContainer
                    )
                }
            } else {
                expandCollapseTermsContainer(getIsExpanded(false), viewModel.expandDealsContainer)
            }
        }
    }

    /**
     * Returns expandDealsContainer for false and its negation for true; a tap toggle passes true.
     */
    private fun getIsExpanded(isClickable: Boolean): Boolean {
        return if (!isClickable) {
            viewModel.expandDealsContainer
        } else {
            !viewModel.expandDealsContainer
        }
    }

    /**
     * Container state and terms visibility are set separately, so they can differ, as in the
     * REMOVE_FROM_LIST case.
     */
    private fun expandCollapseTermsContainer(isExpandContainer: Boolean, isExpandTerms: Boolean) {
        viewModel.setExpandDealsContainer(isExpandContainer)
        viewModel.setHideShowTermsConditions(isExpandTerms)
    }

    /**
     * Treats status C as clipped and updates the view model and the locally stored clip state for
     * offerId. Only after that is the status written onto the offer.
     */
    private fun updateClipStatus(offerObject: OfferObject, status: String?) {
        viewModel.updateOfferStatus(offerObject, status == "C")
        offerId?.let {
            ClipOfferUtils.updateClipStateForLocalOffer(
                Settings.GetSingltone().getAppContext(),
                it,
                status == "C"
            )
        }
        offerObject.setStatus(status)
    }

    private fun disableClipDealsToolTip() {
        UserUtils.disableClipDealsTip(Settings.GetSingltone().getAppContext())
    }

    /**
     * ADA used in offer details
     */
    protected fun handlerChallengeButtonADA(view: View?) {
        if (view != null) {
            when {
                //  * If Offer Challenge is clipped
                //  * - Use this condition if the Challenge is Active but not Accomplished yet
                viewModel.offerClipped &&
                    viewModel.isChallenge &&
                    !viewModel.isChallengeAchieved -> {
                    // The purchased message is filled with the formatted progress and target from
                    // setNewOfferObjectRedesign.
                    val message = String.format(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.challenge_ada_purchased),
                        viewModel.challengeProgress,
                        viewModel.challengeTarget
                    )
                    view.contentDescription = message
                }
                //  * If Offer Challenge is clipped
                //  * - Use this condition when Challenge is Accomplished
                viewModel.offerClipped &&
                    viewModel.isChallenge &&
                    viewModel.isChallengeAchieved -> {
                    val message = String.format(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.bonus_path_ada_completed)
                    )
                    view.contentDescription = message
                }
                // * If Offer Challenge is not yet clipped
                else -> {
                    val message = String.format(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.bonus_path_activate_button_for_s),
                        viewModel.offerTitle
                    )
                    view.contentDescription = message
                }
            }
        }
    }

    /**
     * Casts the current fragment to DashBoardFragment and pops this page. It then pops one more
     * entry if any back stack entry is named "scan" (case-insensitive), and finally opens either
     * the browse screen with a scroll action or the FP screen.
     */
    private fun navigationForFreshPassOffer(
        activity: MainActivity,
        navMyList: Boolean = false
    ) {
        (com.gg.uma.api.util.Utils.getUMACurrentFragment(activity) as DashBoardFragment).apply {
            activity.supportFragmentManager?.popBackStack()
            for (i in 0 until this@OfferDetailsFrag.parentFragmentManager.backStackEntryCount) {
                if (this@OfferDetailsFrag.parentFragmentManager.getBackStackEntryAt(i).name.equals("scan", true)) {
                    activity.supportFragmentManager?.popBackStack()
                    break
                }
            }
            if (navMyList) {
                navigateToBrowseFragmentWithScrollAction()
            } else {
                navigateToFPFragment()
            }
        }
    }
    /**
     * When both multi-list flags are on, opens the clipped-deals list screen. Otherwise it logs
     * the list link, tells MyItemsFragment to open its list tab, and switches to the my-items
     * container.
     */
    private fun navigateToMyList(){
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && mainActViewModel.isMultiListExpBorCEnabled()) {
            activity.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_CLIPPED_DEALS_SCREEN)
        } else {
            viewModel.callAnalyticEventForMyListLink()
            MyItemsFragment.openMyListTab = true
            activity.launchUMAHomeSpecificTabFromShop(R.id.myItemsContainerFragment)
        }
    }
    /**
     * Sets the offer analytics navigation.
     *
     * @param analyticsNavigation the offer analytics navigation to be set
     */
    fun setOfferAnalyticsNavigation(analyticsNavigation: String?) {
        this.analyticsNavigation = analyticsNavigation
    }
    /**
     * Stores the fragment that setupNewOfferDetails and onDestroyView consult.
     */
    open fun setBaseFragment(bf: BaseFragment?) {
        frag = bf
    }

    /**
     * Acts only while the Compose product cards are shown. A Success with ids refreshes those ids.
     * A Failure refreshes the single product it carries, and nothing happens if that product's id
     * is null.
     */
    private fun observerProductListToBeRefresh() {
        mainActViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) {
            if (mainActViewModel.isToDisplayComposePC()) {
                when (it) {
                    is UpdateProductListState.Success -> {
                        val isProductIdListNull =
                            it.productIdList.isNullOrEmpty() // false means list is not empty
                        if (!isProductIdListNull) emitProductSearchListToBeRefreshed(it.productIdList)
                    }
                    is UpdateProductListState.Failure -> {
                        emitProductSearchListToBeRefreshed(listOfNotNull(it.productModel.id))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * With refreshListWithOffers set, the refresh covers every eligible item that has offers and a
     * non-zero price, plus any requested id; otherwise it covers exactly the requested ids.
     * Example: a request for [a] with items a (no offers), b (offers, price 2.0) and c (offers,
     * price 0.0) gives [a, b].
     */
    private fun emitProductSearchListToBeRefreshed(productIdList: List<String>?) {
        val refreshListIdList = if (mainActViewModel.refreshListWithOffers) {
            offerDetailViewModel?._eligibleItemsStateList?.filter {
                (!it.offers.isNullOrEmpty() && it.price != 0.0) || (productIdList?.contains(it.id) == true)
            }?.mapNotNull { it.id }?.toMutableList()
        } else {
            productIdList
        }
        // Nothing is sent when the eligible-item state is unavailable or no ids were given.
        if (refreshListIdList != null) notifySearchItemHasUpdated(refreshListIdList) // update search list here
    }

    /**
     * Reads the compose flag on the calling thread, then runs the update in its own CoroutineScope
     * on Dispatchers.IO.
     */
    private fun notifySearchItemHasUpdated(refreshIdList: List<String>) {
        val toDisplayComposePC = mainActViewModel.isToDisplayComposePC()
        CoroutineScope(Dispatchers.IO).launch {
            NotifySearchItemHasUpdated(
                refreshIdList,
                this@OfferDetailsFrag,
                toDisplayComposePC
            )
        }
    }

    /**
     * Starts the named view metric timer as the last step of onViewCreated, after analytics are
     * recorded.
     */
    private fun startRecording() {
        currentlyVisiblePageName = "offerDetail"
        startTimer(
            "Offer Details View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }
}
