package com.gg.uma.feature.member.ui

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.cartv2.ui.InfoBottomSheetFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.feature.fp.ui.FPBaseFragment
import com.gg.uma.feature.fp.uimodel.FPDialogueUIModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.gg.uma.feature.member.viewmodel.MemberSubscriptionTypes
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.ui.compose.deals.PartnerCarouselClickEvent
import com.gg.uma.ui.compose.deals.PartnerOffersCarousel
import com.facebook.common.internal.ImmutableList
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.PartnerPromoOfferType
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.FPSubbedLandingFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import kotlin.collections.mapOf
import kotlin.text.equals

/**
 * Fragment container for FreshPass.
 * Displays either the subscribed or unsubscribed layout based on the member's subscription status.
 * Subscription states are managed via [FPViewModel] and [MemberViewModel].
 */
class FPFragment : FPBaseFragment(R.layout.fragment_fp), WalletCardStatusCallback {
    /**
     * Reference to the data binding object for the fragment layout.
     * This binding provides access to UI components defined in 'fragment_fp.xml'.
     */
    private var binding: FragmentFpBinding? = null

    /**
     * [MainActivityViewModel] instance used to manage the state and logic of the MainActivity.
     * This will handle specific settings related to the MainActivity.
     */
    private var mainActivityViewModel: MainActivityViewModel? = null

    /**
     * Flag indicating if the current flow is the Deals launch pad flow.
     */
    private var isDealsLaunchPadFlow = false

    /**
     * Holds the FreshPass-specific ViewModel, created by [MemberViewModelFactory]
     * for data handling and state management.
     */
    internal val viewModel : FPViewModel by viewModels{ MemberViewModelFactory(requireContext()) }

    /**
     * ViewModel instance for the dashboard screen.
     * Initialized lazily using a factory that provides the application context.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view model is scoped to the activity, so the bottom nav click flag is shared with
        // other screens. LazyThreadSafetyMode.NONE requires first access on the main thread.
        ViewModelProvider(
            requireActivity() as ViewModelStoreOwner,
            DashboardViewModelFactory(requireContext().applicationContext)
        )[DashboardViewModel::class.java]
    }


    /**
     * ViewModel for member-related data.
     * Scoped to parent fragment
     */
    private val memberViewModel: MemberViewModel by viewModels({ requireParentFragment() })

    /**
     * Duration in milliseconds of the smooth scroll to the plans view.
     */
    private val scrollDuration = 100

    /**
     * Property delegate for the partner offers feature flag.
     * Initialized lazily and cached after first access.
     */
    private val isPartnerOffersEnabled by lazy {
        // The flag is read once per fragment instance. Later changes to it are not picked up.
        UtilFeatureFlagRetriever.isPartnerOffersEnabled()
    }


    /**
     * Handles subscription plans response from the API.
     * Updates UI and view model data based on the API response.
     */
    private val mSubscriptionPlansObserver =
        Observer<DataWrapper<SubscriptionPlansResponse>> {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                // Either an API error message or a pending campaign error clears the deeplink
                // discount code and shows the snackbar. The API message is used unless it is null,
                // in which case the campaign message is shown.
                if (it.data?.plansDetails?.error?.errorMessage.isNotNullOrEmpty() || memberViewModel.fpCampaignErrorMsg.isNotNullOrEmpty()) {
                    Util.clearFpDeeplinkDiscountCode()
                    showFpDiscountCodeErrorToast(
                        it.data?.plansDetails?.error?.errorMessage
                            ?: memberViewModel.fpCampaignErrorMsg
                    )
                    // The campaign error is cleared so that it is shown only once.
                    memberViewModel.fpCampaignErrorMsg = ""
                }
                viewModel.updatePlans(viewModel.isSubscribedUserLiveData.value, it.data?.plansDetails?.subscriptions)
                viewModel.isNoTrial = (Util.isFpNoFreeTrial(it.data?.plansDetails?.subscriptions))
                //Verification texts come from the first promotion plan
                it.data?.plansDetails?.promotionPlans?.getOrNull(0)?.planDetails?.let { planDetails ->
                    viewModel.verificationDisplayText = planDetails.verificationDisplayText.orEmpty()
                    viewModel.verificationHeaderTitle = planDetails.headerTitle.orEmpty()
                }
                // Only unsubscribed users get the discounted annual check. annualDiscountPrice is
                // passed as the isDiscountedUser flag for landing tracking.
                if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                    viewModel.checkForDiscountedAnnualUser(it.data?.plansDetails?.subscriptions)
                    trackFPUnSubscribedUserLandingPage(viewModel.annualDiscountPrice)
                }

                //The scroll button is handled only when no one-plan campaign is available
                if (!Util.isFpOnePlanCampaignAvailable(it.data?.plansDetails?.subscriptions?.getOrNull(0))) {
                    handleButtonScrolling()
                }

                viewModel.setPlansData(it.data?.plansDetails?.subscriptions)

                /**
                 * Sets the flag to indicate if the user belongs to the returning customer population.
                 * This value selects the sign-up action tracked for the "Get started" CTA
                 * (see [FPViewModel.setReturningCustomer]).
                 */
                viewModel.isReturningCustomer = it.data?.plansDetails?.returningCustomer
            } else {
                if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                    trackFPUnSubscribedUserLandingPage()
                }
                viewModel.updatePlans(viewModel.isSubscribedUserLiveData.value, null)
                // The error is logged only when this feature flag is off.
                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    val errorMsg = getString(R.string.fp_landing_plans_api_error)
                    RewardUtils.appDLogError(
                        TAG,
                        String.format(errorMsg, it.message)
                    )
                }
            }
            // This runs on success and on failure. On failure, data may be null, so the plans and
            // returningCustomer passed here are null.
            observeFPCardDetails(
                it.data?.plansDetails?.subscriptions, it.data?.plansDetails?.returningCustomer
            )
        }

    /**
     * Handles reinstate subscription response from the API.
     * Updates UI and view model data based on the API response.
     */
    private val mCreateOrSubscriptionObserver =
        Observer<DataWrapper<CreateSubscriptionResponse>> {
            // On success, the subscription details are refetched with force. On failure, a dialog
            // offers a retry of the reinstate call or pops the back stack.
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                getMemberSubscriptionDetails(true)
            } else {
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ ->
                        callReinstateApi()
                    },
                    { dialog, _ ->
                        dialog.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    Gravity.CENTER,
                    getString(R.string.fp_try_again)
                )
                // This observer clears the loading flag only on failure.
                viewModel.isApiLoading.set(false)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpLanding")
        if (FPUtils.isHeaderTitleBackgroundFlow()) {
            activity?.setFPStatusBarColor(false, false)
        }
        // The flag is set only when FLOW_ARG is present and true. It stays false otherwise and is
        // reset after the first landing page tracking that uses it.
        arguments?.let { bundle ->
            if (bundle.containsKey("FLOW_ARG") && bundle.getBoolean("FLOW_ARG")) {
                isDealsLaunchPadFlow = bundle.getBoolean("FLOW_ARG")
            }
        }
        // The binding must exist before addObservers, because several observers write to it.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            toolbarVisibility =
                FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()


            viewModel = this@FPFragment.viewModel
            lifecycleOwner = this@FPFragment
            listener = this@FPFragment.viewModel
            position = 0

            val freshPass = String.format(
                getString(R.string.vip_phone_line_card_card_content_desc),
                getString(R.string.txt_vip_customer),
                getString(R.string.freshpass_m)
            )

            model = PhoneLineFPUiModel(
                freshPass, R.color.fresh_pass_color_green_tea,
                R.drawable.ic_icn_phone_line_for_sub
            )

            // The view model is assigned inside the binding block, so it stays null if binding
            // fails.
            mainActivityViewModel =
                ViewModelProvider(requireActivity() as ViewModelStoreOwner)[MainActivityViewModel::class.java]

            val appeakDialogeCopy = getString(R.string.a_peak_at_the_posibilities_dialogue_text)
            // The position values 0 and 1 distinguish the two dialogue cards.
            dialogueModel = FPDialogueUIModel(appeakDialogeCopy, position = 0)

            val noOfferCopy = getString(R.string.no_fresh_pass_offers_text)
            noOffersModel = FPDialogueUIModel(noOfferCopy, position = 1)
        }
        addObservers()
        if (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            setToolbar()
            setAccessibilityForBackBtn()
        }

        //Opens the selected wallet card screen when coming from the wallet push section
        if (Util.isFpWalletPushSection()) {
            loadWalletSelectedCardFragment()
            Util.clearFpWalletPushSection()
        }
        // This registers the fragment as the wallet callback. onDestroy clears it.
        WalletDataHelper.setFpWalletCallBacks(this)

        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            loadWalletSelectedCardFragment()
        }
    }

    /**
     * Styles the toolbar.
     *
     * Sets a white background, the back icon and the title font, and makes the
     * back button go back.
     *
     * @return `Unit` - This function performs UI actions and does not return a value.
     */
    private fun setToolbar() {
        // If the fragment is detached, the toolbar is left unstyled.
        val context = context ?: return
        binding?.toolbar?.apply {
            toolbarConstraintLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            dugBack.background = ContextCompat.getDrawable(
                context,
                R.drawable.ic_back_schedule_save
            )
            barTitle.typeface = ResourcesCompat.getFont(
                context, R.font.poppins_medium
            )
            dugBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        startRecording()
        // callReinstateApi sets the re-initiate flag, so while a reinstate call is pending,
        // resuming does not start a second subscription fetch.
        if (viewModel.isReInitiateApiCall.not()) {
            getMemberSubscriptionDetails()
        }
    }

    private fun addObservers() {
        observeSubscriptionType()
        observeScreenNavigation()
        showClipOfferErrorDialog()
        observeClipDealForTooltip()
        observePartnerOffersCarouselData()
        observePartnerPromoApiFailedData()
    }

    /**
     * Observes and handles the action when the Partner Promo API fails.
     * If the error action matches "Partner Promo API Error Action",
     * it triggers a custom error dialog with retry/dismiss options.
     */

    private fun observePartnerPromoApiFailedData() {
        // Only this exact action string opens the retry dialog. Retrying refetches partner promo
        // offers.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { action ->
            if (action == "Partner Promo API Error Action") {
                val titleInt = R.string.unable_to_load_page
                val messageText = getString(R.string.sorry_we_could_not_load_page)

                // shows the shared error dialog with retry and dismiss buttons
                displayError(
                    getString(titleInt),
                    messageText,
                    { _, _ ->
                        viewModel.getPartnerPromoOffers()
                    },
                    { dialog, _ ->
                        // “Dismiss” just closes the dialog
                        dialog.dismiss()
                    },
                    Gravity.START,
                    getString(R.string.try_again),
                    getString(R.string.dismiss_placeholder)
                )
            }
        }
    }
    /**
     * Observes the partner offers carousel data from the ViewModel and updates the UI accordingly.
     *
     * This function is responsible for:
     * - Determining whether the partner offers feature is enabled and whether the user is logged in.
     * - Observing the carousel data if the feature is active and the user is authenticated.
     * - Hiding the partner offers UI component when the feature is disabled or the user is not logged in.
     */
    private fun observePartnerOffersCarouselData() {
        // Login and the flag are checked once, when observers are added. If either fails, the
        // carousel stays hidden for this view.
        if (isPartnerOffersEnabled && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            viewModel.partnerOffersCarouselData.observe(viewLifecycleOwner) { offerData ->
                offerData?.let {
                    // Render this composable ONLY when the user is subscribed
                    if (FPUtils.isFreshPassSubscribed()) {
                        binding?.layoutFpSubscribedUser?.partnerOffersCarousel?.let { binding ->
                            binding.cvPartnerOffers.apply {
                                // An empty list hides the carousel. Nothing here makes it visible
                                // again.
                                if (offerData.isNotEmpty()) {
                                    setContent {
                                        // The first callback handles View All. The second receives
                                        // the clicked promo code.
                                        PartnerOffersCarousel("", ImmutableList.of(*offerData.toTypedArray()), false) { event, promo ->
                                            if (event == PartnerCarouselClickEvent.VIEW_ALL) {
                                                handlePartnerOffersClick(PartnerCarouselClickEvent.VIEW_ALL, null)
                                            } else {
                                                handlePartnerOffersClick(PartnerCarouselClickEvent.ITEM_CONTENT, promo)
                                            }
                                        }
                                    }
                                } else {
                                    this.setVisibility(View.GONE)
                                }
                            }
                        }
                    } else {
                        // Unsubscribed users get the offers mapped by the view model instead of
                        // the composable.
                        viewModel.mapPartnerOffersCarouselForUnSubscribedUser(offerData)
                    }
                }
            }
        } else {
            binding?.layoutFpSubscribedUser?.partnerOffersCarousel?.cvPartnerOffers?.visibility = View.GONE
        }
    }

    /**
     * Handles user interactions within the partner offers carousel.
     *
     * This function is called when the user clicks either the "View All" button or an individual promo card
     * within the partner offers carousel. It determines the appropriate action based on the `partnerCarouselClickEvent`
     * and the `partnerPromoCode` (if a specific card was clicked).
     *
     * @param partnerCarouselClickEvent The type of click event ([PartnerCarouselClickEvent.VIEW_ALL] for the "View All" button,
     *                                  or a different value for a promo card click).
     * @param partnerPromoCode The [PartnerPromoCode] object associated with the clicked promo card, or null if the "View All" button was clicked.
     */
    internal fun handlePartnerOffersClick(
        partnerCarouselClickEvent: PartnerCarouselClickEvent,
        partnerPromoCode: PartnerPromoCode?
    ) {
        when (partnerCarouselClickEvent) {
            PartnerCarouselClickEvent.VIEW_ALL -> {
                handleDeepLinkNavigation(
                    "partneroffer", mapOf(
                        "PARTNER_PROMO_OFFER_TYPE" to PartnerPromoOfferType.FRESH_PASS
                    )
                )
            }
            else -> {
                // isNetworkUrl is true only for http and https links, and false for null. Such
                // links open in the browser. Any other value is used as the CTA link of a landing
                // page deep link.
                if (URLUtil.isNetworkUrl(partnerPromoCode?.ctaLinkMobile)){
                    Util.openWebPage(Settings.GetSingltone().getAppContext(),partnerPromoCode?.ctaLinkMobile)
                }else{
                    val productModel = AEMZoneUiModel(
                        screenDisplayTitle = partnerPromoCode?.ctaLandingPgTitleMobile.orEmpty(),
                        dataList = emptyList(),
                        cta = AEMCTALinkModel(partnerPromoCode?.ctaLinkMobile))
                    handleDeepLinkNavigation(
                        "landing-page", mapOf(
                            "productModel" to productModel
                        )
                    )
                }
            }
        }
    }
    /**
     * Handles deep link navigation based on the provided push section and bundle data.
     *
     * This function extracts necessary information from the current context (view, activity, fragment)
     * and delegates the navigation logic to [DeepLinkMap.deepLinkNavigation].
     *
     * @param pushSection A string representing the target section for deep linking.
     * @param bundleData An optional map containing additional data to be passed to the destination.
     */
    private fun handleDeepLinkNavigation(
        pushSection: String,
        bundleData: Map<String, Any?> = emptyMap()
    ) {
        val view = this.view
        // This is null when the current fragment is not a DashBoardFragment.
        val currFragment = Utils.getUMACurrentFragment(activity as? MainActivity) as? DashBoardFragment
        val fragmentManager = parentFragmentManager
        DeepLinkMap.deepLinkNavigation(
            pushSection,
            view,
            this,
            currFragment,
            bundleData,
            fragmentManager
        )
    }

    /**
     * Handles the visibility of the 'Get Started' button based on scrolling.
     *
     * This function manages the visibility of the 'Get Started' button when the
     * user scrolls through the content on the FP landing page. It is used to
     * show or hide the button based on the scroll position, providing a more
     * user-friendly experience.
     *
     * @return `Unit` - This function does not return a value.
     */
    private fun handleButtonScrolling() {
        viewModel.handleBtnClick.observe(viewLifecycleOwner) {
            trackFpSignUpAction() // on click of Get Started button
            scrollToPlansView()
        }
        // scrollY greater than oldScrollY means scrolling down, which may hide the button. A
        // scroll up or an unchanged offset may show it.
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            //visibility before the scroll is handled
            val visibility = binding?.btnGetStarted?.getVisibility()
            when {
                scrollY > oldScrollY -> {
                    handleButtonVisibility(true)
                }
                else -> {
                    handleButtonVisibility()
                }
            }
            if (visibility != binding?.btnGetStarted?.getVisibility() && binding?.btnGetStarted?.getVisibility() == View.GONE){
                trackFpSignUpAction() // on swipe
            }
        })
    }

    /**
     * Adjusts the visibility of the 'Get Started' button in a scrollable view.
     *
     * When scrolling down, the button is hidden once the item at the annual plan end
     * position is visible. When scrolling up, the button is shown once that item is
     * no longer visible while the item before it is.
     */
    private fun handleButtonVisibility(scrollToDown: Boolean = false) {
        // getLocalVisibleRect fills the rect itself and returns whether any part of the child is
        // on screen.
        val scrollBounds = Rect()
        val visibility: Boolean
        binding?.scrollView?.getHitRect(scrollBounds)
        when {
            scrollToDown -> {
                // A null end position, or no attached child at that index, gives false, so the
                // button is left as it is.
                visibility = viewModel.getAnnualPlanEndPosition()?.toInt()?.let {
                    val child =
                        binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                            it
                        )
                    child?.getLocalVisibleRect(scrollBounds)
                } == true
                if (visibility) {
                    binding?.btnGetStarted?.visibility = View.GONE
                }
            }
            else -> {
                visibility = viewModel.getAnnualPlanEndPosition()?.toInt()?.let {
                    val viewAtPostion =
                        binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                            it
                        )
                    val viewAtPreviousPostion =
                        binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                            it - 1
                        )
                    // For an end position of 5, the button is shown only when child 5 exists and
                    // is off screen while child 4 is on screen. For an end position of 0,
                    // getChildAt(-1) returns null, so the button is never shown from here.
                    viewAtPostion != null && !viewAtPostion.getLocalVisibleRect(scrollBounds) && viewAtPreviousPostion?.getLocalVisibleRect(
                        scrollBounds
                    ) == true
                } == true
                if (visibility) {
                    binding?.btnGetStarted?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Scrolls the view to the plans view.
     *
     * This function is used to scroll the view to a specific position,
     * specifically the top of the plans section, so that the user can see
     * the available plans immediately.
     *
     * @return Unit
     */
    private fun scrollToPlansView() {
        viewModel.getAnnualPlanStartPosition()?.toInt()?.let { position ->
            binding?.scrollView?.post {
                val view =
                    binding?.layoutFpUnsubscribedUser?.recyclerViewFPBenefitsCarousel?.getChildAt(
                        position
                    )
                view?.y?.let { yPosition ->
                    binding?.scrollView?.smoothScrollTo(
                        0, yPosition.toInt(), scrollDuration
                    )
                    binding?.btnGetStarted?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Observes changes in the user's subscription status.
     *
     * This function sets up an observer on the `isSubscribedUserLiveData` within the view model.
     * It triggers corresponding UI updates and actions based on whether the user is subscribed or not.
     *
     * @return Unit - This function does not return a value and operates by performing observations
     *              and triggering side-effects (UI updates, analytics tracking, navigation).
     */
    private fun observeSubscriptionType() {
        viewModel.isSubscribedUserLiveData.removeObservers(viewLifecycleOwner)
        viewModel.isSubscribedUserLiveData.observe(viewLifecycleOwner) { isSubscribed ->
            if (viewModel.memberPillType.get() == MemberSubscriptionTypes.ERROR) {
                // For the ERROR state, retry forces a subscription refetch and Go Back pops this
                // screen.
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ -> getMemberSubscriptionDetails(true) },
                    { dialog, _ ->
                        dialog.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    Gravity.CENTER,
                    getString(R.string.fp_try_again),
                    getString(R.string.fp_go_back)
                )
            } else if (isSubscribed!!) {
                // Once subscribed, the Get Started handling is torn down: the view scrolls back to
                // the top, the click observer is dropped and the scroll listener is removed.
                binding?.scrollView?.smoothScrollTo(0, 0)
                viewModel.handleBtnClick.removeObservers(viewLifecycleOwner)
                // The cast selects the NestedScrollView overload so that null can be passed.
                binding?.scrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                viewModel.handleSubscriptionResponse(viewModel.subscriptionsDetailsResponseWrapper?.data)
                viewModel.fetchFPCreditsAndPerks()
            }
            // Landing tracking and the deeplink discount code check run only while the member
            // fragment is visible on the FP tab.
            if (memberViewModel.isMemberFragmentVisible && memberViewModel.isFPTab().value == true) {
                if (viewModel.isSubscribedUserLiveData.value == true) {
                    trackFPSubscribedUserLandingPage()
                    // A pending deeplink discount code shows the subscribed-user message. The code
                    // is then cleared whether or not a message was shown.
                    if (!Util.getFpDeeplinkDiscountCode().isNullOrEmpty()) {
                        showFpDiscountCodeErrorToast(
                            Settings.GetSingltone().getAppContext()
                                .getString(R.string.fp_subscribed_user_msg)
                        )
                    }
                    Util.clearFpDeeplinkDiscountCode()
                }
            }
            setCurrentlyVisiblePageName("fpLanding")
            // Unsubscribed users fetch plans, and the plans observer then attaches the card
            // details observer with those plans. Other states observe card details without plans.
            if (viewModel.memberPillType.get() == MemberSubscriptionTypes.NOT_SUBSCRIBED) {
                fetchDeliverySubscriptionPlansDetails()
            } else {
                observeFPCardDetails()
            }
            // Partner promo offers are refetched on every subscription status emission while the
            // feature flag is on.
            if (isPartnerOffersEnabled) {
                viewModel.getPartnerPromoOffers()
            }
        }
    }

    /**
     * Observes and handles FreshPass card details.
     * Updates the UI based on subscription and returning customer status.
     */
    private fun observeFPCardDetails(
        subscriptionPlans: ArrayList<SubscriptionsList>? = null, returningCustomer: Boolean? = false
    ) {
        // Any existing observer is removed first, so the lambda that captures the newest plans and
        // returningCustomer is the only one attached and observers do not stack.
        viewModel.getFPCardDetails().removeObservers(viewLifecycleOwner)
        viewModel.getFPCardDetails().observe(viewLifecycleOwner) {
            viewModel.handleFPBenefitsResponse(it, subscriptionPlans, returningCustomer)
        }
    }

    /**
     * Observes screen navigation events triggered by the ViewModel.
     *
     * This function sets up an observer for the screen navigation liveData.
     * When a navigation action is received, it performs the corresponding
     * navigation to a different fragment or activity.
     *
     * @return Unit - Returns nothing.
     */
    private fun observeScreenNavigation() {
        // Removing first keeps one navigation observer even if this method runs again for the same
        // view lifecycle.
        viewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            // Events that arrive after the view is gone are dropped.
            view?.let { view ->
                when (it.screenNavigationAction) {
                    R.id.navigateToFreshPassEstimatedSavings -> {
                        val infoBottomSheetFragment =
                            InfoBottomSheetFragment.getInstance()
                        infoBottomSheetFragment.arguments = it.extraData
                        infoBottomSheetFragment.show(
                            childFragmentManager,
                            "InfoBottomSheetFragment"
                        )
                    }

                    // offer details
                    3002 -> {
                        val offerModel =
                            (it.extraData?.getParcelable<Parcelable>("data_model") as DealUiModel?)
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(
                                offerModel?.id,
                                offerModel?.offerTs,
                                source = "FreshPass"
                            )
                        )
                    }

                    // call customer support
                    10001 -> {
                        Util.openDefaultCallDialer(
                            requireContext(), "(555) 555-0100"
                        )
                    }

                    R.id.my_list_clipped_deals -> {
                        // In the header title background flow, DashBoardFragment is the parent of
                        // the parent fragment. Otherwise, a utility looks it up from this child. A
                        // null result skips the tab switch.
                        if (FPUtils.isHeaderTitleBackgroundFlow()) {
                            (parentFragment?.requireParentFragment() as? DashBoardFragment?)?.apply {
                                setScreenUiReset(3)
                                setBottomNavigationViewTab(R.id.dealsContainerFragment)
                            }
                        } else {
                            Utils.getDashboardFragmentFromChildIfAvailable(this)?.apply {
                                setScreenUiReset(3)
                                setBottomNavigationViewTab(R.id.dealsContainerFragment)
                            }
                        }
                    }

                    // subscribed delivery landing page
                    3017 -> {
                        navigateToDeliverySubscriptionSubbedLandingFragment()
                    }

                    // view all partner offers
                    4020 -> {
                        handlePartnerOffersClick(PartnerCarouselClickEvent.VIEW_ALL, null)
                    }

                    else -> Navigation.findNavController(view)
                        .navigate(it.screenNavigationAction, it.extraData)
                }
            }
        }
    }

    /**
     * Navigates to the [FPSubbedLandingFragment].
     *
     * This function is responsible for handling the navigation to the FP Sub landing page.
     * It replaces the current fragment with the FPSubbedLandingFragment and adds it to the back stack.
     */
    private fun navigateToDeliverySubscriptionSubbedLandingFragment() {
        requireActivity().supportFragmentManager.beginTransaction().let {
            // This replaces the activity container and adds the change to the back stack under the
            // same tag, so going back returns to this screen.
            it.replace(
                R.id.fragment_container, FPSubbedLandingFragment.newInstance(
                    viewModel.planId,
                    viewModel.isUserOnTrial,
                    true,
                    null,
                    "memberFreshPass",
                    viewModel.cancelSubscriptionData,
                    viewModel.subscriptionsDetailsResponseWrapper?.data,
                    "Active"
                ), "deliverySubscriptionLanding"
            ).addToBackStack("deliverySubscriptionLanding").commit()
        }
    }

    /**
     * Shows an error dialog related to the clipping of offers.
     * This function observes a LiveData object for an error event,
     * and if the error occurs, it displays an alert to the user.
     *
     * @return Unit
     */
    private fun showClipOfferErrorDialog() {
        viewModel.clipErrorDialogLiveData.removeObservers(viewLifecycleOwner)
        viewModel.clipErrorDialogLiveData.observe(viewLifecycleOwner) {
            // The isAdded check guards requireContext, which throws once the fragment is detached.
            if (isAdded) {
                val context = requireContext()
                ClipErrorDialogFactory.createAndDisplayDialog(context)
            }
        }
    }

    /**
     * Reloads data and UI components for the FPFragment.
     * This function performs the following actions:
     * - Sets the wallet callback for the fragment.
     * - Retrieves and updates the member subscription details.
     * - If a plan is selected, scrolls the view to the top and resets the plan selection.
     * @return Unit - This function does not return any value.
     */
    fun reloadDataAndUI() {
        // onDestroy clears the wallet callback, so it is registered again here when missing.
        if (WalletDataHelper.getFpWalletCallBacks() == null)
            WalletDataHelper.setFpWalletCallBacks(this)
        getMemberSubscriptionDetails(true)
        // The plan selection is reset after scrolling to the top, so the next reload does not
        // scroll again.
        if (viewModel.isPlanSelected) {
            binding?.scrollView?.smoothScrollTo(0, 0)
            viewModel.isPlanSelected = false
        }
    }

    /**
     * Retrieves member subscription details.
     *
     * When coming from account or settings, the user is marked as not subscribed
     * instead, and the plans are fetched if that flag is false.
     */
    private fun getMemberSubscriptionDetails(isForced: Boolean = false) {
        // A null isComingFromAccountOrSettings is the normal path. Any non-null value marks the
        // user as not subscribed without calling the subscription API, and the plans are fetched
        // only when it is false. It is reset to null at the end, so only the first call after
        // arriving from account or settings takes this branch.
        if (memberViewModel.isComingFromAccountOrSettings.value == null) {
            viewModel.getMemberSubscriptionDetails(isForcedReload = isForced)
        } else {
            viewModel.memberPillType.set(MemberSubscriptionTypes.NOT_SUBSCRIBED)
            memberViewModel.subscriptionTypeCancelled?.let { subsType ->
                viewModel.isSubscriptionTypeCancelled.set(
                    subsType.equals(
                        "CANCELLED", true
                    )
                )
                // isSubscribedUserLiveData is set to false only when a subscription type is known.
                // A null type leaves it unchanged.
                viewModel.isSubscribedUserLiveData.value = false
            }
            // A null subscription type counts as never enrolled, because "CANCELLED".equals(null,
            // true) is false.
            viewModel.isNeverEnrolledUser = (
                !"CANCELLED".equals(
                    memberViewModel.subscriptionTypeCancelled, true
                )
            )
            if (memberViewModel.isComingFromAccountOrSettings.value == false) {
                fetchDeliverySubscriptionPlansDetails()
            }
            memberViewModel.isComingFromAccountOrSettings.value = null
        }
    }


    /**
     * Fetches plan details for delivery subscriptions and triggers an observer for the result.
     *
     * This function calls the API to retrieve information about available
     * delivery subscription plans. The fetched details, if successful, will
     * be observed and used to display the plans to the user.
     *
     * @return Unit - This function does not return a value.
     */
    private fun fetchDeliverySubscriptionPlansDetails() {
        // A pending campaign error clears the deeplink discount code before the plans are
        // requested.
        if (memberViewModel.fpCampaignErrorMsg.isNotNullOrEmpty()) {
            Util.clearFpDeeplinkDiscountCode()
        }
        // Earlier observers are removed before observing, so repeated fetches keep a single plans
        // observer.
        viewModel.fetchDeliverySubscriptionPlans().removeObservers(viewLifecycleOwner)
        viewModel.fetchDeliverySubscriptionPlans().observe(viewLifecycleOwner, mSubscriptionPlansObserver)
    }

    /**
     * Tracks the user's visit to the FreshPass landing page as a subscribed member.
     *
     * This function is called when a subscribed user lands on the FreshPass landing page.
     * It gathers relevant information (e.g., subscription type, navigation source) and sends
     * it to the analytics tracking system using [LoyaltyAnalytics.loyaltyTrackStateWithMap].
     *
     * @return Unit - This function does not return a value. Its primary purpose is to perform
     *              an analytics tracking event.
     */
    private fun trackFPSubscribedUserLandingPage() {
        val dataValueMap: HashMap<DataKeys, Any> = hashMapOf(
            DataKeys.FP_SUBSCRIPTION_FUNNEL to "freshpass-landing-subscribed"
        )
        if (Util.isFromMemberTabV2()) {
            dataValueMap[DataKeys.NAV] = "cta:account:account-main|accordian|freshpass"
        }
        // The bottom nav click flag is reported once and then reset, and only outside member tab
        // V2.
        dashboardViewModel.takeIf { it.isFromBottomNavClick && Util.isFromMemberTabV2().not() }
            ?.let {
                dataValueMap[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
                it.isFromBottomNavClick = false
            }
        // The deals launch pad flow overrides the NAV value set above, and the flag is consumed so
        // that later tracking does not repeat it.
        if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
            dataValueMap[DataKeys.NAV] = "cta:deals|fresh-pass-pill|fresh-pass"
            isDealsLaunchPadFlow = false
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fresh-pass-subscribed-member-landing-page", dataValueMap
        )
    }

    /**
     * Tracks the fact that a user has landed on the unsubscribed FreshPass landing page.
     *
     * This function initiates tracking when a user is shown the FreshPass landing page
     * but has not yet subscribed. It is primarily used for analytics and conversion
     * tracking purposes.
     *
     * @return Unit - This function does not return a value. It performs a side effect
     *              (tracking) and does not manipulate UI directly.
     */
    private fun trackFPUnSubscribedUserLandingPage(isDiscountedUser: Boolean = false) {
        if (memberViewModel.isMemberFragmentVisible && memberViewModel.isFPTab().value == true) {
            val dataValueMap: HashMap<DataKeys, Any> = hashMapOf()
            // The home banner takes precedence over the For U learn more CTA. Each source flag is
            // reset once it is reported.
            if (memberViewModel.fpFromHomeBanner) {
                memberViewModel.fpFromHomeBanner = false
                dataValueMap[DataKeys.JOIN_FRESHPASS] = "Join-FreshPass"
            } else if (memberViewModel.fpFromForULearnMoreCta) {
                memberViewModel.fpFromForULearnMoreCta = false
                dataValueMap[DataKeys.LEARN_MORE_CTA_FRESHPASS] = "learn-more-cta-freshpass"
            }
            // Banner title and rank are sent only as a pair.
            if (memberViewModel.bannerTitle.isNotNullOrEmpty() && memberViewModel.bannerRank.isNotNullOrEmpty()) {
                dataValueMap[DataKeys.BANNER_TITLE] = memberViewModel.bannerTitle
                dataValueMap[DataKeys.RANK] = memberViewModel.bannerRank
            }

            // For discounted users, the funnel value and plan price both come from the view model.
            if (isDiscountedUser) {
                dataValueMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                    viewModel.getSfSubscriptionFunnel("freshpass-landing-unsubscribed")
                dataValueMap[DataKeys.FP_PLAN_PRICE] = viewModel.sfPlanPrice
            } else {
                dataValueMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
                    "freshpass-landing-unsubscribed"
            }

            // NAV may be overwritten several times below, in this order: member tab V2, deals
            // launch pad, rewards get FreshPass, rewards learn more. The last one that applies
            // wins.
            if (Util.isFromMemberTabV2()) {
                dataValueMap[DataKeys.NAV] = "cta:account:account-main|accordian|freshpass"
            }
            dashboardViewModel.takeIf { it.isFromBottomNavClick && Util.isFromMemberTabV2().not() }
                ?.let {
                    dataValueMap[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
                    it.isFromBottomNavClick = false
                }
            if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
                dataValueMap[DataKeys.NAV] = "cta:deals|fresh-pass-pill|fresh-pass"
                isDealsLaunchPadFlow = false
            }
            if (memberViewModel.isRewardsGetFPFlow) {
                // This formats to "cta:rewards|linkclick|rewards:get-fresh-pass".
                dataValueMap[DataKeys.NAV] =
                    String.format("cta:rewards|linkclick|rewards:%s", "get-fresh-pass")
                memberViewModel.isRewardsGetFPFlow = false
            }
            if (memberViewModel.isRewardsLearnMoreFPFlow) {
                dataValueMap[DataKeys.NAV] = "cta:rewards|button|rewards:get-endless-perks-learn-more"
                memberViewModel.isRewardsLearnMoreFPFlow = false
            }
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "fresh-pass-un-subscribed-member-landing-page", dataValueMap
            )
        }
    }

    /**
     * Starts the tracking of FreshPass member metrics if applicable.
     *
     * This function checks if the FresPass tab is active and, if so,
     * sets the current page name and starts an AppDynamics timer
     * to track member freshpass view performance.
     *
     * @return Unit
     */
    private fun startRecording() {
        // The page name and the view timer are set only on the FreshPass tab.
        if (memberViewModel._isFPTab.value == true) {
            setCurrentlyVisiblePageName("fpLanding")
            startTimer(
                label = "TabMemberFreshPass View Metric",
                timerType = TimerType.APPDYNAMICS_NAME_ONLY
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared in onDestroy, not onDestroyView, so it stays registered while
        // only the view is gone.
        WalletDataHelper.setFpWalletCallBacks(null)
    }

    /**
     * Observes the clip deal for tooltip display.
     * This function observes the `clipDeal` LiveData in the `viewModel` once and,
     * when the clip deals tip should be shown, shows a tooltip on the eligible
     * products view of the clipped deal.
     *
     * @return Unit This function does not return a value.
     */
    private fun observeClipDealForTooltip() {
        // Only the first clip deal emission is considered for the tooltip.
        viewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                (it as? ConstraintLayout)?.findViewById<View>(R.id.tv_eligible_products)?.let { textView ->
                    TooltipUtil.createTooltip(
                        requireActivity(),
                        textView,
                        onFinish = { UserUtils.disableClipDealsTip(requireContext()) }
                    )
                }
            }
        }
    }

    /**
     * Tracks the action when a user signs up for FreshPass.
     *
     * This function is called when a user decides to subscribe to FreshPass.
     * It logs the action to the analytics system for tracking purposes.
     *
     * @return Unit - This function does not return a value.
     */
    private fun trackFpSignUpAction() {
        // A null or false returning customer value tracks "fp|start-free-trial".
        val navAction = if (viewModel.isReturningCustomer == true) {
            "fp|get-started"
        } else {
            "fp|start-free-trial"
        }

        LoyaltyAnalytics.trackActionLoyalty(navAction, hashMapOf())
    }

    /**
     * Displays an error snackbar to the user when a FreshPass discount code error occurs.
     * The snackbar is shown for ten seconds with a close icon.
     *
     * @param errorMsg The error message to display to the user.
     * @return Unit  This function does not return a value.
     */
    private fun showFpDiscountCodeErrorToast(
        errorMsg: String? = null
    ) {
        val snackbar = CustomSnackbar.make(
            requireActivity().findViewById(
                android.R.id.content
            ),
            SpannableStringBuilder(errorMsg),
            bottomMargin = resources.getDimensionPixelSize(R.dimen.dimen_64dp),
            horizontalMargin = requireActivity().resources.getDimensionPixelOffset(R.dimen.margin_8),
            duration = TimeUnit.SECONDS.toMillis(10).toInt(),
            iconResId = R.drawable.ic_close_without_circle_outline,
            type = CustomSnackbar.Type.ERROR
        )
        // Accessibility focus moves to the snackbar after 400 ms. A null snackbar skips focus and
        // show.
        snackbar?.setAccessibilityFocus(
            400L
        )
        snackbar?.show()
    }

    /**
     * Handles wallet card status updates.
     *
     * When this fragment is displayed and a card was added or updated, the
     * subscription is reinstated.
     *
     * @param walletStatus  The status of the wallet card
     */
    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        // The wallet callback is registered through WalletDataHelper, so a call can arrive while
        // another screen is showing. The reinstate call is made only when this fragment is the one
        // displayed.
        val currentFragment =
            Utils.getCurrentDisplayingUMAFragment(activity as? BaseActivity?)
        if (currentFragment is FPFragment) {
            // Enum names are compared as strings. Only these four statuses trigger a reinstate,
            // and every other status is ignored.
            when (walletStatus.name) {
                WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString(), WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString(), WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString(), WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString() -> callReinstateApi()
            }

        }
    }

    /**
     * Calls the reinstate subscription API when the network is available
     * and observes the result
     */
    private fun callReinstateApi() {
        val context = requireContext()
        // With no network nothing happens: no loading flag, no dialog and no request.
        if (isNetworkAvailable(context)) {
            // This flag makes onResume skip its subscription fetch. It must be set before the
            // reinstate request starts.
            viewModel.isReInitiateApiCall = true
            viewModel.isApiLoading.set(true)
            FPUtils.trackAppDLogsForCreateOrReinstateApi(
                this::class.java.simpleName,
                "REINSTATE"
            )
            viewModel.createOrReinstateSubscription(
                viewModel.planId, "REINSTATE".lowercase(Locale.ROOT)
            ).observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)
        }
    }

    /**
     * Delays the setting of accessibility focus on the back button.
     * This function uses a Handler with a delay to ensure the back button
     * is in a state where it can receive accessibility focus. It first checks
     * if the view is laid out and not requesting layout. If so, it sends
     * an accessibility event to focus the button. Otherwise, it sends
     * the event once the view is laid out.
     *
     * @return Unit - This function does not return any value.
     */

    private fun setAccessibilityForBackBtn() {
        // After ACCESSIBILITY_DELAY (100 ms), focus is sent right away if the back button is laid
        // out. Otherwise it is sent after its next layout. A null binding skips this.
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.toolbar?.dugBack?.let { backBtn ->
                if (backBtn.isLaidOut && !backBtn.isLayoutRequested) {
                    backBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                } else {
                    backBtn.doOnNextLayout { laidOutView ->
                        laidOutView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }, ACCESSIBILITY_DELAY)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On becoming visible, the page name is reset for the FreshPass tab, and data reloads only
        // in the header title or member tab V2 flows.
        if (!hidden) {
            if (memberViewModel._isFPTab.value == true) {
                setCurrentlyVisiblePageName("fpLanding")
            }
            if (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
                reloadDataAndUI()
            }
        }
    }

    /**
     * Visibility reports are ignored here.
     */
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    companion object {
        @JvmStatic
        fun newInstance() = FPFragment()

        private const val TAG = "FPFragment"
        const val ACCESSIBILITY_DELAY: Long = 100
    }
}
