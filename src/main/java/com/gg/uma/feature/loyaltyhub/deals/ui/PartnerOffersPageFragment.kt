/*
 * Shows a page of partner promo offers as Compose content inside a data-bound layout. onCreate
 * creates the view model and reads the offer flow type from the arguments. onViewCreated then
 * starts the fetch, registers observers, binds the view and composes PartnerOffersPage, passing
 * onClick as its click callback. View-model errors open a retry dialog, and analytics are sent
 * from the navigation arguments. Offer clicks open a web page or follow an in-app deep link,
 * depending on the link.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.ui.compose.PartnerOffersPage
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModel
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.PartnerOffersPageViewModelFactory
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.PartnerPromosUtil
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPartnerOffersPageBinding
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings

class PartnerOffersPageFragment : BaseFragment(R.layout.fragment_partner_offers_page),
    DeeplinkProtocol {
    /**
     * Assigned only inside initViewModel's context check, and read from onViewCreated onward, so
     * it must be set in onCreate before any use.
     */
    private lateinit var partnerOffersPageViewModel: PartnerOffersPageViewModel
    private var binding: FragmentPartnerOffersPageBinding? = null
    /**
     * Holds this default only until onCreate replaces it with the value converted from the
     * PARTNER_PROMO_OFFER_TYPE argument. The same value is reused for every fetch, including
     * retries.
     */
    private var partnerPageFlowType: PartnerPromoOfferType =
        PartnerPromoOfferType.B4U_DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        partnerPageFlowType =
            PartnerPromosUtil.convertPartnerPageFlowTypeStringToEnum(
                arguments?.getString("PARTNER_PROMO_OFFER_TYPE")
            )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers are attached, which still works because LiveData
        // hands its latest value to an observer when it becomes active.
        partnerOffersPageViewModel.fetchPartnerPromoOffers(partnerPageFlowType)
        addObservers()
        // Binds to the view already inflated from the layout given to BaseFragment, instead of
        // inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.cvPartnerOffers?.setContent {
            // The carousel title comes from the stored loyalty hub preference data at composition
            // time, so later changes to that data are not shown until the content is recomposed.
            PartnerOffersPage(
                partnerOffersPageViewModel,
                PartnerPromosUtil.getPartnerPromoCarouselTitle(
                    AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext).aemLoyaltyHubData,
                    partnerPageFlowType
                ),
                PartnerPromosUtil.isFreshPassOfferNotClaimable(partnerPageFlowType),
                ::onClick
            )
        }
    }

    private fun initViewModel() {
        context?.let {
            partnerOffersPageViewModel = (
                ViewModelProvider(
                    viewModelStore,
                    PartnerOffersPageViewModelFactory(it)
                )[PartnerOffersPageViewModel::class.java]
                )
        }
    }

    private fun addObservers() {
        // Only the exact message "Partner Promo API Error Action" opens a dialog; any other
        // message is ignored.
        partnerOffersPageViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            when (it) {
                "Partner Promo API Error Action" -> {
                    // Try again fetches again with the same flow type. Dismiss asks MainActivity
                    // to go back and does nothing if the activity is some other type.
                    displayError(
                        getString(R.string.unable_to_load_page),
                        getString(R.string.sorry_we_could_not_load_page),
                        { dialog, _ ->
                            partnerOffersPageViewModel.fetchPartnerPromoOffers(partnerPageFlowType)
                            dialog.dismiss()
                        },
                        { dialog, _ ->
                            (activity as? MainActivity)?.onBackPressed()
                            dialog.dismiss()
                        },
                        Gravity.START,
                        getString(R.string.try_again),
                        getString(R.string.dismiss_placeholder)

                    )
                }
            }
        }

        // When the page was opened from the For U about page, tracking waits for the promo list
        // and sends "prtnrs" or "no-prtnrs". It does this on every emission, so each retry that
        // posts a list tracks again. Otherwise tracking is sent once, right away, without that
        // state. Both paths need the NAV_DATA string.
        if (arguments != null && arguments?.getBoolean("IS_FROM_FOR_U_ABOUT_PAGE", false) == true) {
            partnerOffersPageViewModel.partnerPromosLiveData.observe(viewLifecycleOwner) { promos ->
                arguments?.let {
                    it.getString("NAV_DATA")?.let {
                        FPUtils.partnerOfferTrackState(
                            if (promos.isNotEmpty()) {
                                "prtnrs"
                            } else {
                                "no-prtnrs"
                            }, it
                        )
                    }
                }
            }
        } else {
            arguments?.let {
                it.getString("NAV_DATA")?.let {
                    FPUtils.partnerOfferTrackState(nav = it)
                }
            }
        }
    }
    
        /**
         * Handed to PartnerOffersPage as its click callback; partnerPromoCode is only read for CTA
         * and card clicks.
         */
        fun onClick(partnerCarouselClickEvent: PartnerCarouselClickEvent, partnerPromoCode: PartnerPromoCode?) {
            when (partnerCarouselClickEvent) {
                PartnerCarouselClickEvent.ON_BACK_BUTTON -> {
                    parentFragmentManager.popBackStack()
                }
                PartnerCarouselClickEvent.CTA_CLICK, PartnerCarouselClickEvent.CARD_CLICK -> {
                    partnerPromoCode?.let {
                        // An http or https link opens in a browser page. Any other link is treated
                        // as an in-app landing page, and only that path logs analytics, for
                        // example "partner-offers|Summer" for an offer titled Summer.
                        if (URLUtil.isNetworkUrl(it.ctaLinkMobile)) {
                            Util.openWebPage(
                                Settings.GetSingltone().appContext,
                                it.ctaLinkMobile
                            )
                        } else {
                            LoyaltyAnalytics.trackActionLoyalty(String.format("partner-offers|%s", it.title))
                            // The link is wrapped as the productModel of an AEMZoneUiModel with no
                            // items. A missing landing page title becomes an empty action text.
                            DeepLinkMap
                                .deepLinkNavigation(
                                    "landing-page",
                                    view,
                                    this@PartnerOffersPageFragment,
                                    Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment,
                                    mapOf("productModel" to AEMZoneUiModel(actionText = it.ctaLandingPgTitleMobile.orEmpty(), items = emptyList(), ctaLink = AEMCTALinkModel(it.ctaLinkMobile))),
                                    parentFragmentManager
                                )
                        }
                    }
                }
                PartnerCarouselClickEvent.EMPTY_STATE_VIEW_DEALS_BUTTON -> {
                    // Opens the deals destination with no extra data, using the current dashboard
                    // fragment if there is one.
                    DeepLinkMap.deepLinkNavigation(
                        "deals", view, this@PartnerOffersPageFragment, Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment,
                        fragmentManager = parentFragmentManager
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }

    /**
     * Before the default back handling runs, this tells ForUAboutPageFragment whether this page
     * came from it. Missing arguments count as false.
     */
    override fun onBackPressed() : Boolean{
        ForUAboutPageFragment.setFromPartnerOffersPage(
            arguments?.getBoolean("IS_FROM_FOR_U_ABOUT_PAGE", false) ?: false
        )
        return super.onBackPressed()
    }

    override fun getPushSection(): String {
        // The section key this page reports as its push section.
        return "partneroffer"
    }
}
