/*
 * Shows the confirmation screen after a Fresh Pass plan change. onCreate copies the fragment
 * arguments into companion fields and creates the view model. onViewCreated binds the layout and
 * registers the navigation and wallet-card observers, and each resume or re-show fetches the
 * payment wallet details. The payment response feeds populateFreshPassSettingsList, which builds
 * the list of UI models and publishes it through the view model's list LiveData. The plan id,
 * trial flag and subscription response live in the companion object, so every instance shares them
 * and they keep the last values read from arguments.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.fp.viewmodel.FPChangePlanCompleteViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.HashMap

/**
 * fragment for complete fresh pass fragment.
 */
class FPChangePlanCompleteFragment : FPBaseFragment(R.layout.fragment_fp_base) {
    /**
     * Assigned in onCreate through initViewModel, and only when a context is present;
     * onViewCreated, the observers and onHiddenChanged all read it, so any of them running before
     * that assignment would throw.
     */
    private lateinit var viewModel: FPChangePlanCompleteViewModel
    /**
     * Set from the inflated view in onViewCreated and cleared in onDestroyView, so the fragment
     * holds no binding while it has no view.
     */
    private var binding: FragmentFpBaseBinding? = null

    companion object {
        private const val TAG = "FPChangePlanCompleteFragment"
        /**
         * Written only when the arguments contain "subscriptionPlanId"; callReinstateApi reads it,
         * and reading it before any assignment throws UninitializedPropertyAccessException.
         */
        lateinit var planId: String
        var userOnTrial: Boolean = false
        /**
         * Passed to the view model and to every list builder below; if an instance's arguments
         * lack the key, the response read by an earlier instance is reused.
         */
        private var createSubscriptionResponse: CreateSubscriptionResponse? = null
        /**
         * Dialed when the navigation observer receives action 10001.
         */
        const val PHONE_NUMBER = "(555) 010-0100"

        @JvmStatic
        fun newInstance(): FPChangePlanCompleteFragment {
            return FPChangePlanCompleteFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpChangePlanComplete")
        // The matching stopTimer runs in stopRecording, which each payment-details response calls
        // whether it succeeds or fails.
        startTimer("FreshPassSubscriptionLanding View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        binding = DataBindingUtil.bind(view)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
            // Read from arguments and false when absent; on a first launch the toolbar has no back
            // arrow and the back button does nothing.
            viewModel.isConfirmScreenFirstLaunch =
                arguments?.getBoolean("confirm_screen_first_launch") ?: false
            if (viewModel.isConfirmScreenFirstLaunch) {
                it.toolbarFp.navigationIcon = null
            } else {
                setUpToolBar(it.toolbarFp)
            }
        }

        viewModel.flowType = arguments?.getString("fpFlowType")
        // Must run before the first payment fetch in onResume, because the list built from that
        // response reads the subscription data.
        viewModel.setCreateSubscriptionData(createSubscriptionResponse)
        setUpnavigationObserver()

        // The confirmation analytics event fires only on the first launch of the confirm screen,
        // not when the user returns to it.
        if (viewModel.isConfirmScreenFirstLaunch)
            trackPlanChangeConfirmationPage()

        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) {
            openWalletSelectedCard()
        }

        // When the app was opened through the wallet push section, the selected-card screen opens
        // straight away without waiting for a tap.
        if (Util.isFpWalletPushSection())
            openWalletSelectedCard()
    }

    override fun onResume() {
        super.onResume()
        getFPToolBar()?.apply {
            contentDescription =
                getString(R.string.fresh_pass_ada_confirmation_screen)
        }

        // Runs on every resume, so the wallet card shown stays current after returning from
        // another screen.
        fetchUserPaymentDetailsV2()
    }

    private fun openWalletSelectedCard() {
        loadWalletSelectedCardFragment()
    }

    private fun trackPlanChangeConfirmationPage() {
        // Discounted users get a "disc:" prefix on the status and funnel values, so a status S is
        // reported as "disc:S".
        val impressionValue =
            if (viewModel.isDiscountedUser(createSubscriptionResponse)) "disc" + ":" else ""

        AnalyticsReporter.trackState(
            AnalyticsScreen.FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS, HashMap<DataKeys, String>().apply {
                put(
                    DataKeys.FP_SUBSCRIPTION_STATUS,
                    impressionValue + viewModel.getSfSubscriptionStatus()
                )
                put(DataKeys.FP_SUBSCRIPTION_FUNNEL, impressionValue + viewModel.getSfSubscriptionFunnel())
                if (viewModel.isDiscountedUser(createSubscriptionResponse))
                    put(DataKeys.FP_PLAN_PRICE, viewModel.getSFPlanPrice(createSubscriptionResponse))
                // The impression value is added only while the involuntary-churn feature flag is
                // on.
                if (UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()) {
                    put(DataKeys.IMPRESSIONS, "fp-cc-dc")
                }
            }

        )
    }

    /**
     * Nothing happens when no network is available: the loading flag is not set and the list is
     * not rebuilt.
     */
    override fun fetchUserPaymentDetailsV2() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            // observeOnce delivers a single result per call, so repeated resumes do not stack
            // observers on earlier requests.
            viewModel.fetchDeliverySubscriptionPaymentWalletDetails()
                .observeOnce(viewLifecycleOwner, mPaymentDetailsObserverV2::onChanged)
        }
    }

    private val mPaymentDetailsObserverV2 =
        Observer<DataWrapper<PaymentWalletDetailsResponse>> { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                // On success the view model turns the response into a card model, and the list is
                // rebuilt with that card.
                populateFreshPassSettingsList(viewModel.onPaymentSuccess(response))
                viewModel._isAPILoading.value = false
            } else { // error
                LogAdapter.error(
                    TAG,
                    getString(R.string.uma_member_fp_change_plan_confirmation_page_payment_api_failure) + " " + response.message,
                    true
                )
                // Rebuilding with no card puts the add-new-card entry in place of the wallet card.
                populateFreshPassSettingsList()
                viewModel._isAPILoading.value = false
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { _, _ -> fetchUserPaymentDetailsV2() },
                    { dialog, _ ->
                        dialog.dismiss()
                        // "Go back" dismisses the dialog and leaves this screen at once. "Try
                        // again" runs the same fetch again.
                        parentFragmentManager.popBackStackImmediate()
                    },
                    Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                    getString(R.string.fp_try_again),
                    getString(R.string.fp_go_back)
                )
            }
            // Cleared after every response; onHiddenChanged sets it to true before fetching again.
            viewModel.isPaymentUpdated = false
            stopRecording()
        }

    /**
     * Handles the reinstate call. It is attached with observe, not observeOnce, so it stays
     * registered for the view's lifetime and takes later emissions too.
     */
    private val mCreateOrSubscriptionObserver =
        Observer<DataWrapper<CreateSubscriptionResponse>> { response ->
            viewModel._isAPILoading.value = false
            when {
                response.status == DataWrapper.STATUS.SUCCESS -> {
                    // A successful reinstate clears the stored CVV from payment preferences.
                    PaymentPreferences.getInstance().cvv = null
                }
                else -> {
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
                        Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                        getString(R.string.fp_try_again),
                        getString(R.string.fp_go_back)
                    )
                }
            }
        }

    private fun setUpnavigationObserver() {
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // When opened from the manage push section, control returns to the dashboard's
                // Fresh Pass screen; otherwise it goes back by flow type.
                R.id.fPSettingsFragment -> {
                    if (Util.isFpManagePushSection())
                        (parentFragment?.parentFragment as? DashBoardFragment?)?.navigateToFPFragment()
                    else
                        navigateBackToSourceFlow(viewModel.flowType)
                }

                // phone call dialer action
                10001 -> {
                    Util.openDefaultCallDialer(requireContext(), PHONE_NUMBER)
                }

                else ->
                    view?.let { view ->
                        Navigation.findNavController(view)
                            .navigate(it.screenNavigationAction, it.extraData)
                    }
            }
        }
    }

    private fun callReinstateApi() {
        if (isNetworkAvailable(requireContext())) {
            viewModel._isAPILoading.value = true
            FPUtils.trackAppDLogsForCreateOrReinstateApi(javaClass.simpleName, "REINSTATE")
            // The operation is sent as "reinstate", the lowercase form of the label logged just
            // above.
            viewModel.createOrReinstateSubscription(
                planId,
                "REINSTATE".lowercase()
            )
                .observe(viewLifecycleOwner, mCreateOrSubscriptionObserver)

        }
    }

    /**
     * The order of the list is: marketing message, current plan if present, new plan if present,
     * phone line card, wallet card or add-card entry, FAQ and terms, and a cancel row except on
     * first launch.
     */
    private fun populateFreshPassSettingsList(mWalletDetailsData: FPSelectedCardUiModel? = null) {
        val freshPassListData: MutableList<BaseUiModel> = mutableListOf()

        freshPassListData.add(viewModel.getMarketingMsgUiModel(createSubscriptionResponse))

        viewModel.getFreshPassCurrentPlanData(createSubscriptionResponse)?.let {
            freshPassListData.add(it)
        }
        viewModel.getFreshPassNewPlanData(createSubscriptionResponse)?.let {
            freshPassListData.add(it)
        }

        PhoneLineFPUiModel(
            String.format(
                getString(R.string.vip_phone_line_card_card_content_desc),
                getString(R.string.txt_vip_customer),
                getString(R.string.freshpass_m)
            )
        ).let {

            // These screen-state writes happen on every rebuild. isManagePlanFlow set here is what
            // later lets onHiddenChanged recolor the status bar.
            mainActivity?.setFPStatusBarColor(true, false)
            viewModel.isManagePlanFlow = true
            mWalletDetailsData?.isThemeColorRequired = false
            viewModel.isChangePlanConfirmScreen = viewModel.isConfirmScreenFirstLaunch

            with(it) {
                color = com.dornerel.andztp.R.color.fresh_pass_color_green_tea
                drawable = R.drawable.ic_icn_phone_line_for_sub
            }
            freshPassListData.add(it)

            // The error status is computed first because the content description is derived from
            // it, with an empty string when the status is null.
            mWalletDetailsData?.cardErrorStatus =
                viewModel.getCardErrorStatusMsg(mWalletDetailsData)
            mWalletDetailsData?.let { card ->
                card.contentDescription =
                    viewModel.getCardContentDescription(card.cardErrorStatus ?: "")
            }
            mWalletDetailsData?.paymentMethodTxtVisibility = true

            if (mWalletDetailsData != null) {
                freshPassListData.add(mWalletDetailsData)
            } else {
                freshPassListData.add(FPAddNewCardDataUiModel(true))
            }
            freshPassListData.add(FPFaqTncUiModel(false, false, false, R.color.uma_fp_color_1))

            // The first launch shows the view model's action button instead of the cancel row.
            if (viewModel.isConfirmScreenFirstLaunch) {
                viewModel.initActionBtn()
            } else {
                freshPassListData.add(
                    CancelFPUiModel(
                        R.drawable.ic_fp_carrot_right_arrow,
                        this@FPChangePlanCompleteFragment.context?.getColor(R.color.uma_fp_color_1)
                    )
                )
            }
        }
        // Publishing replaces the whole list at once.
        viewModel._fPListLiveData.value = freshPassListData
    }

    private fun initViewModel() {
        context?.let {
            viewModel = ViewModelProvider(
                this,
                FPViewModelFactory(requireContext())
            )[FPChangePlanCompleteViewModel::class.java]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied before the view model exists, and onViewCreated later passes
        // createSubscriptionResponse to the view model.
        checkArguments()
        initViewModel()
    }

    private fun checkArguments() {
        arguments?.let {
            if (it.containsKey("subscriptionPlanId"))
                // toString() on a null value gives the text "null", so an explicit null argument
                // still assigns planId.
                planId = it.getString("subscriptionPlanId").toString()
            if (it.containsKey("fpUserOnTrial"))
                userOnTrial = it.getBoolean("fpUserOnTrial")
            if (it.containsKey("create_subscription_res"))
                // The unchecked cast throws if the stored value is missing or of another type.
                createSubscriptionResponse =
                    it.getSerializable("create_subscription_res") as CreateSubscriptionResponse
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Each time the fragment is shown again, the page name is restored and payment details are
        // refetched.
        if (!hidden && isVisible) {
            setCurrentlyVisiblePageName("fpChangePlanComplete")
            viewModel.isPaymentUpdated = true
            fetchUserPaymentDetailsV2()
        }

        if (viewModel.isManagePlanFlow)
            // Once the manage-plan list has been built, the status bar color follows visibility:
            // on when shown, off when hidden.
            mainActivity?.setFPStatusBarColor(!hidden, false)
    }

    /**
     * The back event is always consumed. On a first launch outside the push sections, back
     * therefore does nothing.
     */
    override fun onBackPressed(): Boolean {
        if (Util.isFpManagePushSection() || Util.isFpWalletPushSection())
            (parentFragment?.parentFragment as? DashBoardFragment?)?.navigateToFPFragment()
        else {
            if (!viewModel.isConfirmScreenFirstLaunch)
                navigateBackToSourceFlow(viewModel.flowType)
        }
        return true
    }

    fun stopRecording() {
        stopTimer("FreshPassSubscriptionLanding View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Both push-section flags are cleared when the fragment is destroyed, so later screens do
        // not act on them.
        Util.clearFpManagePushSection()
        Util.clearFpWalletPushSection()
        super.onDestroy()
    }

    /**
     * Left empty on purpose; the page name is set in onViewCreated and onHiddenChanged instead.
     */
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        // do nothing
    }
}
