/*
 * Shows the promo tab of the deals screen as a two-column grid of promo cards, with content loaded
 * and refreshed through PromoViewModel. The fragment observes that view model's LiveData to open
 * promo details, copy coupon codes, report errors and route partner-offer carousel clicks to deep
 * links or web pages. Pull-to-refresh stays disabled while a load is running, and the progress
 * observer turns it back on when loading ends. The list is fetched again when the view is created,
 * when the tab becomes visible, on a forced refresh, and on resume after the app has been stopped.
 */
package com.gg.uma.feature.deals.ui.viewpagerui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.adapter.PromoViewPagerAdaptor
import com.gg.uma.feature.deals.uimodel.PartnerOffersCarouselUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.deals.uimodel.PromoLargeCardUiModel
import com.gg.uma.feature.deals.uimodel.PromoStaticLargeCardUiModel
import com.gg.uma.feature.deals.viewmodel.PromoViewModel
import com.gg.uma.feature.deals.viewmodel.PromoViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPromoBinding
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

class PromoTabDetailsFragment : DealsBaseFragment(R.layout.fragment_promo) {

    /**
     * Holds the binding only from onViewCreated onward, so every use goes through safe calls and
     * does nothing when there is no view yet.
     */
    private var binder: FragmentPromoBinding? = null

    // Flag to track if App went into the background(on Stop) and is coming back to the foreground (on Resume).
    private var isAppWentToBg: Boolean = false
    /**
     * Assigned in initViewModel, which onCreate calls before any observer reads it.
     */
    private lateinit var promoViewModel : PromoViewModel
    private val COUPON_TAG = "Coupon"
    /**
     * Scoped to the activity, so this fragment and other fragments of the same activity share its
     * snackbar state.
     */
    private val appViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        activity.run {
            ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)
            ).get(DashboardViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the observer below reads promoViewModel.
        initViewModel()

        // Observe the LiveData object from the view model
        promoViewModel.showPromoDetailsPage.observe(this, Observer { promoCode ->
            // Handle the promo code and navigate to the details screen if it's not null
            navigateToPromoDetailsScreen(promoCode)
        })

    }

    /**
     * Called when this page is shown or hidden. It does nothing unless the fragment is attached.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isAdded) {
            if (isVisible) {
                setCurrentlyVisiblePageName("promo")
                // Stays disabled until the progress observer in onViewCreated sees loading end.
                binder?.swipeRefreshPromoList?.isEnabled = false
                promoViewModel.fetchPromoDataList()
                // Scrolls the list by one pixel right after starting the fetch.
                binder?.promoRecyclerView?.smoothScrollBy(0, 1)
            } else {
                // When the tab is hidden, product card tooltips are turned off and any snackbar
                // from this tab is dismissed.
                Utils.enableProductCardsTooltips(false)
                appViewModel.dismissSnackBarMessage()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binder = DataBindingUtil.bind(view)
        binder?.let { binding ->
            binding.viewmodel = promoViewModel
            binding.lifecycleOwner = viewLifecycleOwner
            setIconForSwipeRefresh(binding.swipeRefreshPromoList)
            binding.swipeRefreshPromoList.isEnabled = false
            binding.swipeRefreshPromoList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A refresh is started only when progress is known to be false. A null or true
                    // value means a load may be running, so the gesture is ignored.
                    if (promoViewModel.showProgressLiveData.value == false) {
                        binding.swipeRefreshPromoList.isRefreshing = false
                        // Passing true makes this a forced fetch, as opposed to the plain fetch
                        // used on visibility and on view creation.
                        promoViewModel.fetchPromoDataList(true)
                        binding.swipeRefreshPromoList.isEnabled = false
                    }
                } else {
                    binding.swipeRefreshPromoList.isRefreshing = false
                    // Resets the loading flag so that a later attempt is not blocked.
                    promoViewModel.promosLoadingState = false
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
            // Uses two spans per row. Large cards and the partner carousel take both spans, and
            // all other items take one. For example, the items large, small, small, small give the
            // rows [large], [small, small], [small].
            val promoLayoutManager = GridLayoutManager(context,TOTAL_SPAN_SIZE_PROMO_CARD)
            promoLayoutManager.spanSizeLookup = object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // If the adapter is not a PromoViewPagerAdaptor, the item is null, falls to
                    // the else branch and gets one span.
                    return when((binding.promoRecyclerView.adapter as? PromoViewPagerAdaptor)?.getDataItem(position)) {
                        is PromoLargeCardUiModel, is PromoStaticLargeCardUiModel,is PartnerOffersCarouselUiModel -> SPAN_SIZE_PROMO_LARGE_CARD
                        else -> SPAN_SIZE_PROMO_SMALL_CARD
                    }
                }
            }
            binding.promoRecyclerView.layoutManager = promoLayoutManager
        }
        // The same string is used both as the snackbar text and as the clipboard text.
        promoViewModel.showCouponCopiedMessage.observe(viewLifecycleOwner) { message ->
            appViewModel.showSnackBarMessage(message)
            copyCouponToClipboard(message)
        }
        promoViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                binder?.swipeRefreshPromoList?.isEnabled = true
            }
        }
        // Fetches again each time the view is recreated, for example when coming back from the
        // details screen.
        promoViewModel.fetchPromoDataList()
        observePartnerOffersCarouselNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after a stop, and only when no load is known to be running.
        if (isAppWentToBg) {
            if(promoViewModel.showProgressLiveData.value == false)
                promoViewModel.fetchPromoDataList()
        }
        isAppWentToBg = false
    }

    /**
     * Routes carousel events. VIEW_ALL opens the partner offer section, a PartnerPromoCode opens
     * its link, and any other value is used as a section name. A value that is not a String
     * becomes an empty section.
     */
    private fun observePartnerOffersCarouselNavigation() {
        promoViewModel.navigateToDeeplinkScreen.observe(viewLifecycleOwner) {
            if (it == PartnerCarouselClickEvent.VIEW_ALL) {
                if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
                    val pushSectionToNavigate = "partneroffer"
                    // FreshPass subscribers and suspended FreshPass users get the FreshPass offer
                    // type. Everyone else gets the default type.
                    val bundleData = mapOf(
                        "PARTNER_PROMO_OFFER_TYPE" to if (FPUtils.isFreshPassSubscribed() || FPUtils.isFpSuspendedUser()) PartnerPromoOfferType.B4U_FRESH_PASS else PartnerPromoOfferType.B4U_DEFAULT, "NAV_DATA" to FPUtils.assembleAnalyticsData("cta:%s|link|view-all")
                    )
                    handleDeepLinkNavigation(pushSectionToNavigate, bundleData)
                }
            } else
                if (it is PartnerPromoCode) {
                    if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
                        val partnerPromoCode = (it as PartnerPromoCode)
                        // http and https links open in a web page. Any other link is treated as an
                        // in-app link and opened as a landing page, with an analytics action sent
                        // first.
                        if (URLUtil.isNetworkUrl(partnerPromoCode.ctaLinkMobile)) {
                            Util.openWebPage(Settings.GetSingltone().getAppContext(), partnerPromoCode.ctaLinkMobile)
                        } else {
                            LoyaltyAnalytics.run {
                                trackActionLoyalty(String.format("promo-partner-offers|%s",  partnerPromoCode.title))
                                val ctaLink = AEMCTALinkModel(partnerPromoCode.ctaLinkMobile)
                                // When the landing page title is missing, an empty title is used.
                                val dataModel =  AEMZoneUiModel(ctaLink = ctaLink, title = partnerPromoCode.ctaLandingPgTitleMobile ?: "")
                                handleDeepLinkNavigation("landing-page", bundleData = mapOf("productModel" to dataModel))
                            }
                        }
                    }

                } else
                    handleDeepLinkNavigation(it as? String ?: "")
        }
    }

    private fun handleDeepLinkNavigation(
        pushSection: String,
        bundleData: Map<String, Any?> = emptyMap()
    ) {

        // This is null when the current fragment is not a DashBoardFragment, and it is passed to
        // DeepLinkMap as null.
        val dashBoardFragment = com.gg.uma.api.util.Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment


        (DeepLinkMap.deepLinkNavigation(
            pushSection,
            view,
            this,
            dashBoardFragment,
            bundleData = bundleData,
            fragmentManager = parentFragmentManager
        ))
    }

    private fun copyCouponToClipboard(text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the clipboard as plain text, labelled with COUPON_TAG.
        val clip = ClipData.newPlainText(COUPON_TAG, text)
        clipboard.setPrimaryClip(clip)
    }

    private fun navigateToPromoDetailsScreen(promoCode: PromoCode?) {
        // A null promo code is ignored, so observing null causes no navigation.
        promoCode?.let {
            navigateToPromoDetailScreen(promoCode)
        }
    }

    /**
     * Function to navigate to the promo details fragment.
     *
     * @param promoCode The PromoCode object containing the promo code details.
     */
    private fun navigateToPromoDetailScreen(promoCode: PromoCode) {
        // Replaces the activity's main container and adds the change to the back stack under
        // "promolistdetails", so pressing back returns to this tab.
        val promoDetailsFragment = PromoCodeDetailsFragment.newInstance(promoCode)
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, promoDetailsFragment, "promolistdetails")
            ?.addToBackStack("promolistdetails")?.commit()
    }

    private fun initViewModel() {
        // Scoped to this fragment's own store, so the view model is dropped when the fragment is
        // destroyed.
        context?.let {it1 ->
            promoViewModel = ViewModelProvider(viewModelStore, PromoViewModelFactory(it1)).get(PromoViewModel::class.java)
        }

        promoViewModel.errorMessageLiveDataObserver.observe(this) {
            // An error is shown as a dialog only when this tab is visible, but pull-to-refresh is
            // re-enabled either way so the user can retry.
            if (isFragmentVisible) {
                showErrorAlertDialog(it!!)
            }
            binder?.swipeRefreshPromoList?.isEnabled = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Indicate that the app went into the background
        isAppWentToBg = true
    }

    companion object {
        val TAG = "PromoTabDetailsFragment"
        private const val TOTAL_SPAN_SIZE_PROMO_CARD = 2
        private const val SPAN_SIZE_PROMO_LARGE_CARD = 2
        private const val SPAN_SIZE_PROMO_SMALL_CARD = 1
    }

    /**
     * Forces a fresh fetch, the same as a pull-to-refresh.
     */
    override fun reloadData() {
        promoViewModel.fetchPromoDataList(true)
    }
}
