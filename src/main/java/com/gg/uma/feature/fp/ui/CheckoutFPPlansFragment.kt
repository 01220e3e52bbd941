/*
 * Shows the plan choices during checkout and turns the user's plan and payment actions into
 * subscription save or remove calls. `onViewCreated` reads either a checkout response or plan
 * details from the arguments and seeds the screen view model. It then wires that view model's
 * LiveData events to navigation, the payment bottom sheet and the API calls, and fetches the
 * payment wallet details. Outcomes are written to the activity-scoped progressive flow view model
 * (intent, plan type, analytics pair), which then navigates back. Card changes made in the wallet
 * module return through the static wallet callback, registered here and cleared in `onDestroy`.
 */
package com.gg.uma.feature.fp.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.android.safeway.andwallet.listener.WalletCardStatusCallback
import com.android.safeway.andwallet.util.WalletDataHelper
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.extension.observe
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModel
import com.gg.uma.feature.fp.viewmodel.CheckoutFPPlansViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.adapter.MemberFPUnSubbedAdapter
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.slotselector.ui.CheckoutFpPaymentMethodBottomSheetFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.FPUtils
import com.gg.uma.util.RewardUtils
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBinding
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Date
import java.util.HashMap
import kotlin.LazyThreadSafetyMode

/**
 * Implements the wallet callback so that card additions or updates made in the wallet module come
 * back to `walletCardStatus`, which either refreshes the wallet details or saves the subscription.
 */
class CheckoutFPPlansFragment : BaseFragment(R.layout.fragment_checkout_fp_plans),
    WalletCardStatusCallback {

    /**
     * Caption of the plan that was selected when the screen opened. It becomes null if no plan was
     * selected. The save observer compares it case-insensitively with the newly selected plan to
     * decide whether anything changed.
     */
    private var previousSelectedPlan: String? = ""
    /**
     * Nullable because it is bound only in `onViewCreated`, so every observer reaches views
     * through safe calls.
     */
    private var binding: FragmentCheckoutFpPlansBinding? = null
    /**
     * Assigned in `initViewModel` only when a context is present; every later method reads it
     * without a check.
     */
    private lateinit var checkoutViewModel: CheckoutFPPlansViewModel
    private val scrollDuration = 100
    /**
     * True only when `returningCustomer` is explicitly false; a null preference or null flag
     * leaves it false.
     */
    private var isUnSubscribedUser = false
    private var subscriptionPlansDetails: SubscriptionPlansDetails? = null
    /**
     * Scoped to the activity, so `fpIntent`, `planAmount` and the other values set here are seen
     * by whichever screen handles `onBackPressed`. `LazyThreadSafetyMode.NONE` means
     * initialization is unsynchronized; it is first touched from main-thread callbacks.
     */
    private val progressiveFlowViewModel: ProgressiveFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val owner = requireActivity()
        ViewModelProvider(
            owner, ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
    }
    /**
     * Read once when the fragment instance is constructed, so a later change to the flag does not
     * affect this instance.
     */
    private val isFpInvoluntaryChurnV2Enabled: Boolean =
        UtilFeatureFlagRetriever.isFpInvoluntaryChurnV2Enabled()
    /**
     * Assigned in `onViewCreated` and read by `openWalletModule`, which must not run before the
     * view is created.
     */
    private lateinit var shopSettings: ShopSettings
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created before the view, because `onViewCreated` binds it and writes
        // argument data into it.
        initViewModel()
    }

    /**
     * Kept so that the wallet details observer can update the description of a sheet that is
     * already open.
     */
    private var paymentBottomSheet: CheckoutFpPaymentMethodBottomSheetFragment? = null

    private fun initViewModel() {
        context?.let {
            checkoutViewModel = ViewModelProvider(
                this, CheckoutFPPlansViewModelFactory(
                    it,
                    BannerDisclaimerPreferences(Settings.GetSingltone().appContext),
                    OrderRepository(), FPRepository()

                )
            )[CheckoutFPPlansViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("checkoutFP")
        binding = DataBindingUtil.bind(view)
        // Both `viewModel` and `listener` are the same view model, so layout click handlers call
        // into it directly.
        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
            listener = checkoutViewModel

        }

        // From here on, wallet status changes are delivered to this fragment until `onDestroy`
        // clears the registration.
        WalletDataHelper.setFpShopProgressiveCallback(this)

        // The arguments carry either a checkout response or plan details; when both keys are
        // present only the checkout response is used.
        arguments?.run {
            if (containsKey(ARG_CHECK_OUT_RESPONSE)) {
                checkoutViewModel.checkoutResponse =
                    getSerializable(ARG_CHECK_OUT_RESPONSE) as Checkout?
                val checkoutResponse = checkoutViewModel.checkoutResponse
                // `FPUtils.isFpPlanSelected` picks the currently selected plan from the
                // preference's plan list; only its caption is kept.
                val selectedPlan = FPUtils.isFpPlanSelected(
                    checkoutResponse?.subscriptionPreference?.subscriptionPlans
                )
                previousSelectedPlan = selectedPlan?.caption
                isUnSubscribedUser = checkoutResponse?.subscriptionPreference?.returningCustomer == false
                // A missing `slots` or a null flag counts as no subscription.
                checkoutViewModel.hasSubscription = (checkoutResponse?.slots?.hasSubscription ?: false)

                val benefitsData: BenefitsResponse? =
                    getSerializable(FP_BENEFITS_DATA) as? BenefitsResponse
                checkoutViewModel.benefitsResponse = benefitsData
                checkoutViewModel.updatePlans(isUnSubscribedUser, checkoutResponse?.subscriptionPreference)

                // For items [CREDITCARD, CREDITCARD], `lastPaidWithCreditCard` is true and
                // `lastPaidWithEbtCard` is false. For [CREDITCARD, another type], the first is
                // false and the second is true. An empty list makes both false, and a null summary
                // leaves both untouched.
                checkoutResponse?.customerPreferences?.fundsAllocation?.tenderAllocationSummary?.let { fundAllocationItems ->
                    checkoutViewModel.lastPaidWithCreditCard =
                        fundAllocationItems.isNotEmpty() && fundAllocationItems.all { item ->
                            item.paymentTypeValue.paymentType == "CREDITCARD"
                        }
                    checkoutViewModel.lastPaidWithEbtCard = fundAllocationItems.any { item ->
                        item.paymentTypeValue.paymentType != "CREDITCARD"
                    }
                }
                checkoutViewModel.showFreshPassTermsAndConditionText(checkoutResponse)

            } else if (containsKey(ARG_SUBSCRIPTION_PLAN_DETAILS)) {
                subscriptionPlansDetails =
                    getSerializable(ARG_SUBSCRIPTION_PLAN_DETAILS) as SubscriptionPlansDetails?
            }


        }

        // Falls back to a default settings object when no parcelable was passed;
        // `openWalletModule` forwards this value as is.
        shopSettings = arguments?.getParcelable(CHECKOUT_SHOP_SETTINGS) ?: ShopSettings(
            null, null, null, null, null, null,
            true, null, null, "SHOP_FRESH_PASS", null, null
        )
        // `getBoolean` yields false for an absent key, and the elvis operator covers null
        // arguments.
        checkoutViewModel.isFpPlansInOrderSummary =
            arguments?.getBoolean("IS_FP_PLANS_IN_ORDER_SUMMARY") ?: false
        checkoutViewModel.checkoutEditPlanFlow =
            arguments?.getBoolean("CHECKOUT_EDIT_PLAN_FLOW") ?: false
        binding?.hasSubscription = checkoutViewModel.checkoutResponse?.slots?.hasSubscription == true

        // Observers are attached before the wallet fetch starts, and the analytics state is
        // tracked once per view creation.
        setUpObserver()
        handleTrackStateForFpPlansScreen()
        fetchFpPaymentWalletDetails()

    }

    /**
     * The timer started here is stopped in `paymentWalletDetailsObserver` on both success and
     * failure, which also clears the loading flag set here.
     */
    private fun fetchFpPaymentWalletDetails() {
        walletApiStartTimer()
        checkoutViewModel._isAPILoading.value = true
        checkoutViewModel.fetchFpPaymentWalletDetails()
            .observe(viewLifecycleOwner, paymentWalletDetailsObserver)
    }

    private fun setUpObserver() {
        checkoutViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        )
        { screenNavigationEvent: ScreenNavigation ->
            if (screenNavigationEvent.screenNavigationAction == R.id.iv_back_arrow) {
                handleBackButton()
            } else {
                view?.let { Navigation.findNavController(it).navigate(screenNavigationEvent.screenNavigationAction, screenNavigationEvent.extraData) }
            }

        }
        // These observers use the fragment itself as lifecycle owner, unlike the two LiveData
        // observers that use `viewLifecycleOwner`.
        observe(this,checkoutViewModel.freshPassTermsLiveData) { data: WebviewData ->
            progressiveFlowViewModel.showFPTerms(
                data
            )
        }
        observe(this,checkoutViewModel.announceFPBtnState){ setADAAfterBtnClick(it) }
        observe(this,checkoutViewModel.callSaveSubscriptionApi) { callSaveSubscriptionApi() }
        observe(this,checkoutViewModel.updateStartButton) {
                binding?.lytStartTrial?.btnStartTrial?.text = checkoutViewModel.getStartTrialText()
            }
        observe(this,checkoutViewModel.updateNotInterestedText) {
                binding?.lytStartTrial?.tvNotInterested?.text =
                    checkoutViewModel.getNotInterestedText()
            }
        observe(this,checkoutViewModel.updateImNotInterestedCTAClick) {
                // Only records the intent; navigation for this choice is driven elsewhere.
                progressiveFlowViewModel.fpIntent = FpIntent.I_AM_NOT_INTERESTED
            }
        observe(this,checkoutViewModel.showAddPaymentBottomSheet){ showAddPaymentMethodBottomSheet()}
        observe(this,checkoutViewModel.removeSubscriptionApi){ callRemoveSubscriptionApi() }
        // Tracks the close action before the same remove call used by the back button.
        observe(this,checkoutViewModel.removeSubscriptionApiFromCancelButton){
            AdobeAnalytics.trackAction(
                "fp|closed-to-remove-plan",
                HashMap()
            )
            callRemoveSubscriptionApi()
        }

        checkoutViewModel.freshUnsubbedBenefitsItemList.observe(viewLifecycleOwner,mfpUnsubbedBenefitsItemListObserver)
        observe(this,checkoutViewModel.scrollToFpPlanBenefits){ scrollToFpPlanBenefitsView() }
    }

    /**
     * `post` defers the work until after layout so that `tvTerms.bottom` holds a measured value.
     * It scrolls so the bottom of the terms text is at the top over `scrollDuration` (100 ms),
     * then moves focus to the first carousel card.
     */
    private fun scrollToFpPlanBenefitsView() {
        binding?.scrollView?.run {
            post {
                binding?.tvTerms?.bottom?.run {
                    binding?.scrollView?.smoothScrollTo(0, this, scrollDuration)
                }
                binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.getChildAt(0)?.requestFocus()

            }
        }
    }


    /**
     * Creates a fresh bottom sheet on every event. Its analytics depend on whether a payment
     * method already exists: if it does, a confirm view whose nav value includes the trial length
     * (for example, a trial duration of 7 gives `start-7-day-free-trial`); if it does not, an
     * add-payment view whose link depends on churn ineligibility.
     */
    private fun showAddPaymentMethodBottomSheet() {
        // Ineligibility only counts while the involuntary churn flag is on.
        val isInEligibleForFpChurn =
            isFpInvoluntaryChurnV2Enabled && checkoutViewModel.isInEligibleForFreshPass
        CheckoutFpPaymentMethodBottomSheetFragment().apply {
            val bundle = bundleOf(
                "data_model" to checkoutViewModel.getCheckoutFpPaymentUiModel()
            )
            arguments = bundle
            if (checkoutViewModel.isFpPaymentMethodAdded()) {
                handleAnalyticsForBottomSheet("modalView", HashMap<DataKeys, Any>().apply {
                    put(DataKeys.MODAL_LINK, "fp:confirm-payment-method|view")
                    put(DataKeys.NAV, "cta:freshpass-plan-selection|button|" + "start-${checkoutViewModel.getTrialDuration(checkoutViewModel.checkoutResponse)}-day-free-trial")
                })
            } else {
                val modalLink: String = if (isInEligibleForFpChurn) "fp-payments|view"
                else  "fp:add-payment-method|view"

                handleAnalyticsForBottomSheet("modalView", AnalyticsReporter.mapWith(key = DataKeys.MODAL_LINK,
                    value = modalLink
                )
                )

            }

            // Here `this` is the sheet, so the click observer lives as long as the sheet does.
            onClickCallback.observe(this) {
                when (it) {
                    "add_payment_method" -> {

                        // Saves directly when a payment method exists and either the customer is
                        // eligible or the churn flag is off. Otherwise it sends the user to the
                        // wallet module to add or replace a card, and `walletCardStatus` resumes
                        // the flow. `walletCardStatus` uses the same condition.
                        if (checkoutViewModel.isFpPaymentMethodAdded() && (!checkoutViewModel.isInEligibleForFreshPass || !isFpInvoluntaryChurnV2Enabled)) {
                            progressiveFlowViewModel.fpPaymentContinueCtaClicked = true
                            callSaveSubscriptionApi()
                        } else {
                            val modalLink:String = if(isInEligibleForFpChurn) "fp-payments|continue"
                                                    else  "fp:add-payment-method|add-payment-method"
                            handleAnalyticsForBottomSheet("modalClick", AnalyticsReporter.mapWith(key = DataKeys.MODAL_LINK,
                                value = modalLink
                            )

                            )
                            openWalletModule()
                        }
                    }

                    "subscribe_later" -> {
                        // With a payment method present, this button also opens the wallet.
                        // Without one, it dismisses the sheet and leaves the screen with no
                        // subscription.
                        if (checkoutViewModel.isFpPaymentMethodAdded()) {
                            openWalletModule()
                        } else {
                            val modalLink:String = if(isInEligibleForFpChurn) "fp-payments|subscribe-later"
                            else "fp:add-payment-method|continue-without-freshpass"
                            handleAnalyticsForBottomSheet(
                                "modalClick",
                                AnalyticsReporter.mapWith(
                                    key = DataKeys.MODAL_LINK,
                                    value = modalLink
                                )

                            )
                            dismiss()
                            progressiveFlowViewModel.onBackPressed()
                        }
                    }

                    "CLOSE_BUTTON" -> {
                        // Focus returns to the start-trial button so accessibility users land back
                        // on the main action.
                        dismiss()
                        binding?.lytStartTrial?.btnStartTrial?.requestFocus()

                    }

                }
            }

            paymentBottomSheet = this
        }.run {

            // The tag is the class's simple name; `paymentBottomSheetDismiss` finds the sheet by
            // this same tag.
            show(this@CheckoutFPPlansFragment.childFragmentManager, CheckoutFpPaymentMethodBottomSheetFragment::class.java.simpleName)
        }
    }

    /**
     * Announces the plan selection state for accessibility.
     */
    private fun setADAAfterBtnClick(isRadioButtonChecked: Boolean) {
        // Announces the plan selection state for accessibility.
        requireView().announceForAccessibility(getString(if (isRadioButtonChecked) R.string.fp_btn_selected_title else R.string.unselected))
    }

    companion object {
        private val TAG = CheckoutFPPlansFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }

        private const val SUBSCRIPTION_PLANS = "SUBSCRIPTION_PLANS"
        const val FP_BENEFITS_DATA = "FP_BENEFITS_DATA"
        const val ARG_SUBSCRIPTION_PLAN_DETAILS = "ARG_SUBSCRIPTION_PLAN_DETAILS"
        const val ARG_CHECK_OUT_RESPONSE = "ARG_CHECK_OUT_RESPONSE"
        const val CHECKOUT_FP_MEDIAPLACEMENT = "checkout:fulfillment|freshpass"
        const val CHECKOUT_FP_TRIAL_MEDIAPLACEMENT = "checkout:fulfillment|freshpass-trial"
        const val CHECKOUT_FP_CHOOSE_PLAN = "checkout-freshpass-choose-plan"
        const val CHECKOUT_FP_TRIAL_CHOOSE_PLAN = "checkout-freshpass-trial-choose-plan"
        const val FOUR = 4
        const val CHECKOUT_SHOP_SETTINGS = "CHECKOUT_SHOP_SETTINGS"
        /**
         * Each constant carries the string value in `state`; the fragment sets these on the
         * progressive flow view model to report what happened to the plan.
         */
        enum class FpIntent(val state: String) {
            ADDED("added"),
            REMOVED("removed"),
            CHANGED_TO_MONTHLY_PLAN("changedToMonthlyPlan"),
            CHANGED_TO_ANNUAL_PLAN("changedToAnnualPlan"),
            I_AM_NOT_INTERESTED("iAmNotInterested"),
            DEFAULT("default"),
            ADDED_AFTER_UPDATING_FROM_GIFT_CARD("addedAfterUpdatingFromGiftCard");
        }
    }

    /**
     * The view model derives the funnel and media placement values from `returningCustomer ==
     * true`. In the order-summary edit flow a fixed nav value is sent and the method returns
     * early. In other order-summary flows the nav value comes from the view model, and outside the
     * order summary no nav value is sent.
     */
    private fun handleTrackStateForFpPlansScreen() {
        val hashMap = HashMap<DataKeys, Any>()
        val hasShopFreshPass =
            checkoutViewModel.checkoutResponse?.subscriptionPreference?.returningCustomer == true
        hashMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            checkoutViewModel.getSfSubscriptionFunnel(hasShopFreshPass)
        hashMap[DataKeys.MEDIAPLACEMENT] = checkoutViewModel.getSfMediaPlacement(hasShopFreshPass)
        if (checkoutViewModel.isFpPlansInOrderSummary) {
            if (checkoutViewModel.checkoutEditPlanFlow) {
                hashMap[DataKeys.NAV] = "cta:checkout|link|edit-plan"
                LoyaltyAnalytics.loyaltyTrackStateWithMap("checkout-fp-plans-screen", hashMap)
                return
            }
            hashMap[DataKeys.NAV] = checkoutViewModel.getSfNavValue()
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap("checkout-fp-plans-screen", hashMap)
    }

    private fun handleAnalyticsForBottomSheet(
        action : String,
        dataMap : Map<DataKeys, Any?>
    ) {
        AdobeAnalytics.trackAction(
            action, dataMap
        )
    }

    /**
     * The loading flag set here is cleared first thing in `mSaveSubscriptionObserver`.
     */
    private fun callSaveSubscriptionApi() {
        checkoutViewModel._isAPILoading.value = true
        checkoutViewModel.saveSubscription(checkoutViewModel.checkoutResponse)
            .observe(viewLifecycleOwner, mSaveSubscriptionObserver)
    }

    /**
     * On success, ineligibility is taken from the first payment method only, and an empty or
     * missing list gives false; the details are stored and any open sheet's description is
     * refreshed. On failure with the churn flag on, ineligibility is reset to false so the
     * non-churn paths apply. The loading flag and timer are reset in every case.
     */
    private val paymentWalletDetailsObserver =
        Observer<DataWrapper<PaymentWalletDetailsResponse>> { resultObject ->
            if (resultObject.status === DataWrapper.STATUS.SUCCESS) {
                checkoutViewModel.isInEligibleForFreshPass =
                    resultObject.data?.paymentMethods?.firstOrNull()?.isInEligibleForFreshPass
                        ?: false
                checkoutViewModel.paymentDetails = resultObject.data
                paymentBottomSheet?.setDescription(checkoutViewModel.getConfirmPaymentDescText())
            } else if ((isFpInvoluntaryChurnV2Enabled)){
                if(checkoutViewModel.isInEligibleForFreshPass){
                    checkoutViewModel.isInEligibleForFreshPass=false
                }
            }
            checkoutViewModel._isAPILoading.value = false
            walletApiStopTimer()
        }

    /**
     * In the order summary, back simply leaves. Otherwise, a session that already has a
     * subscription while the action button is disabled first removes the subscription, and
     * `mRemoveSubscriptionObserver` then navigates back.
     */
    private fun handleBackButton() {
        if (checkoutViewModel.isFpPlansInOrderSummary) {
            progressiveFlowViewModel.onBackPressed()
        } else {
            val hasShopFreshPassInSession =
                checkoutViewModel.checkoutResponse?.slots?.hasSubscription == true

            if (hasShopFreshPassInSession && !checkoutViewModel.enableActionBtn
            ) {
                callRemoveSubscriptionApi()
            } else {
                progressiveFlowViewModel.onBackPressed()
            }
        }
    }


    /**
     * If the carousel already has this adapter, a non-empty list is submitted to it. Otherwise a
     * new adapter is created only for a non-empty list, followed by a full refresh. An empty list
     * never replaces existing items.
     */
    private val mfpUnsubbedBenefitsItemListObserver =
        Observer { benefitsItemList: List<BaseUiModel> ->
            binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter.run {
                if (this is MemberFPUnSubbedAdapter) {
                    binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter?.run {
                        if (benefitsItemList.isNotEmpty()) {
                            (this as? MemberFPUnSubbedAdapter)?.submitList(benefitsItemList)
                        }
                    }

                } else {
                    if (benefitsItemList.isNotEmpty()) {
                        binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter = MemberFPUnSubbedAdapter(
                            benefitsItemList,
                            @Suppress("UNCHECKED_CAST") (checkoutViewModel as com.gg.uma.base.listener.OnClick<BaseUiModel>)
                        )
                    }

                    binding?.layoutFpCheckoutBenefits?.rvFPBenefitsCarousel?.adapter?.notifyDataSetChanged()
                }
            }

        }

    /**
     * On success, a remove started by the remove-plan action stamps the current time into checkout
     * preferences and clears that marker. In the order summary the intent becomes `REMOVED` and
     * the banner marker is cleared. It then goes back with the new checkout and false. On failure
     * it shows the error dialog and logs the message.
     */
    private val mRemoveSubscriptionObserver =
        Observer { resultObject: DataWrapper<Checkout> ->
            checkoutViewModel._isAPILoading.value = false
            if (resultObject.status === DataWrapper.STATUS.SUCCESS) {
                if (checkoutViewModel.removePlanClicked) {
                    CheckOutPreferences().setFpCheckoutBannerTimeStamp(Date().time)
                    checkoutViewModel.removePlanClicked = false
                }
                if(checkoutViewModel.isFpPlansInOrderSummary) {
                    progressiveFlowViewModel.fpIntent = FpIntent.REMOVED
                    progressiveFlowViewModel.isFpIntentAddedByBanner = false
                }

                progressiveFlowViewModel.onBackPressed(resultObject.data,false)
            } else {
                showErrorMessageDialog(resultObject, getString(R.string.fp_remove_technical_difficulties_desc))
                val errorDescription = getString(R.string.checkout_fp_intent_remove_api_error)
                    .format(resultObject.message)
                RewardUtils.appDLogError(TAG,errorDescription)
            }
        }


    private fun callRemoveSubscriptionApi() {
        checkoutViewModel._isAPILoading.value = true
        // A null `cartId` is passed through unchanged to the view model.
        checkoutViewModel.removeSubscription(checkoutViewModel.checkoutResponse?.cartId)
            .observe(viewLifecycleOwner, mRemoveSubscriptionObserver)
    }

    /**
     * On success in the order summary, the same plan as before (case-insensitive) gives `DEFAULT`.
     * An existing subscription gives a change to annual or monthly, depending on whether the
     * selected plan matches the `annual_plan` string. Otherwise, with the churn flag on and the
     * customer ineligible, it gives `ADDED_AFTER_UPDATING_FROM_GIFT_CARD`, and in all other cases
     * `ADDED`. For example, previous "Monthly", selected annual, with a subscription, gives
     * `CHANGED_TO_ANNUAL_PLAN`.
     */
    private val mSaveSubscriptionObserver =
        Observer { resultObject: DataWrapper<Checkout> ->
            checkoutViewModel._isAPILoading.value = false
            if (resultObject.status === DataWrapper.STATUS.SUCCESS) {
                if(checkoutViewModel.isFpPlansInOrderSummary) {
                    if (previousSelectedPlan.equals(checkoutViewModel.selectedPlan, true)) {
                        progressiveFlowViewModel.fpIntent = FpIntent.DEFAULT
                    } else {
                        when {
                            checkoutViewModel.hasSubscription -> {
                                progressiveFlowViewModel.planAmount = checkoutViewModel.selectedPlanAmount
                                val fpIntent = if(checkoutViewModel.selectedPlan.equals(
                                        getString(R.string.annual_plan),true)){
                                    FpIntent.CHANGED_TO_ANNUAL_PLAN
                                } else FpIntent.CHANGED_TO_MONTHLY_PLAN
                                progressiveFlowViewModel.fpIntent = fpIntent
                            }
                            isFpInvoluntaryChurnV2Enabled -> {
                                if (checkoutViewModel.isInEligibleForFreshPass) {
                                    progressiveFlowViewModel.fpIntent = FpIntent.ADDED_AFTER_UPDATING_FROM_GIFT_CARD
                                } else progressiveFlowViewModel.fpIntent = FpIntent.ADDED
                            }

                            else -> { progressiveFlowViewModel.fpIntent = FpIntent.ADDED }

                        }


                        progressiveFlowViewModel.fpSelectedPlanType = checkoutViewModel.selectedPlan
                        // The pair of trial eligibility and trial-day text is stored for analytics
                        // on the next screen.
                        val isFreeTrialEligible =  checkoutViewModel.isFreeTrialEligible()
                        val freeTrialDays = FPUtils.getStartTrialTextForAnalytics(
                            checkoutViewModel.getFpExtendedAnnualPlanModel(),
                            checkoutViewModel.getFpExtendedMonthlyPlanModel(),
                            checkoutViewModel.getTrialDuration(checkoutViewModel.checkoutResponse)
                        )
                        progressiveFlowViewModel.fpPlanAnalyticData = Pair(isFreeTrialEligible, freeTrialDays)
                    }
                    // Set for every successful order-summary save, including the unchanged
                    // `DEFAULT` case.
                    progressiveFlowViewModel.isFpIntentAddedByBanner = true
                }  else if (isFpInvoluntaryChurnV2Enabled) {

                    if (checkoutViewModel.isInEligibleForFreshPass) {
                        progressiveFlowViewModel.fpIntent = FpIntent.ADDED_AFTER_UPDATING_FROM_GIFT_CARD
                    }
                }
                progressiveFlowViewModel.onBackPressed(resultObject.data, true)
            }
            else {
                showErrorMessageDialog(resultObject, getString(R.string.fp_add_technical_difficulties_desc))
                val errorDescription = getString(R.string.checkout_fp_intent_add_api_error)
                    .format(resultObject.message)
                // The error is logged here only when this flag check returns false.
                if(!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()){
                    RewardUtils.appDLogError(TAG,errorDescription)
                }

            }
        }
    /**
     * When `errorCode` is non-empty it is appended to the message; for example, a code `E1` gives
     * `desc(<code label> E1)`. Both the continue button and the hardware back key dismiss the
     * dialog and leave the screen. The key listener returns true only for back, so other keys keep
     * their default handling.
     */
    private fun showErrorMessageDialog(
        errorResponse: DataWrapper<Checkout>,
        errorDesc: String
    ) {
        val cancelCheckoutKeyListener = DialogInterface.OnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                progressiveFlowViewModel.onBackPressed()
                return@OnKeyListener true
            }
            false
        }
        Utils.showMessageDialog(
            getString(R.string.fp_technical_difficulties_title),
            if (errorResponse.errorCode.isNullOrEmpty()
            ) errorDesc else "$errorDesc(${getString(R.string.fp_code)} ${errorResponse.errorCode})",
            DialogButton(
                getString(com.dornerel.andztp.R.string.continue_text)
            ) { dialog, _ ->
                dialog.dismiss()
                progressiveFlowViewModel.onBackPressed()
            }, null, cancelCheckoutKeyListener, Gravity.START
        )
    }
    /**
     * Does nothing unless a context and a non-null raw session token are both available. Otherwise
     * it opens the wallet's shop flow with the stored customer fields, the "shop" mode and
     * `shopSettings`.
     */
    private fun openWalletModule() {
        var jsonWebToken: String
        context?.let { ctx ->
            UserPreferences(ctx).apply {
                UserSession.getToken()?.rawValue?.let { it ->
                    jsonWebToken = it
                    ConnectedExperiencesUtil.navigateToShop(
                        ctx,
                        this.safeCustGuID,
                        this.getClubCard(),
                        this.storeId,
                        null,
                        this.postalCode,
                        this.safeCustUuID ?: "",
                        this.firstName,
                        this.getLastName(),
                        jsonWebToken,
                        null, null, null,
                        this.email,
                        "shop",
                        shopSettings,null,
                        com.gg.uma.util.Util.getAnalyticsSettings(ctx)
                    )
                }
            }
        }

    }
    /**
     * Only the four listed statuses act; any other status is ignored. If a usable payment method
     * exists (same condition as the sheet's add button), the wallet details are re-fetched and the
     * sheet stays open so its description updates. Otherwise the sheet is closed and the
     * subscription is saved.
     */
    override fun walletCardStatus(walletStatus: WalletCardStatusCallback.WalletStatus) {
        when (walletStatus.name) {
            WalletCardStatusCallback.WalletStatus.EXPIRED_CARD_UPDATED.toString(), WalletCardStatusCallback.WalletStatus.CARD_ADDED_SUCCESSFULLY.toString(), WalletCardStatusCallback.WalletStatus.CARD_UPDATED.toString(), WalletCardStatusCallback.WalletStatus.CONFIRM_CVV_UPDATED.toString() -> {
                if (checkoutViewModel.isFpPaymentMethodAdded() && (!checkoutViewModel.isInEligibleForFreshPass || !isFpInvoluntaryChurnV2Enabled)
                ) {
                    fetchFpPaymentWalletDetails()
                    return
                }
                paymentBottomSheetDismiss()
                callSaveSubscriptionApi()
            }
        }
    }

    /**
     * Looks the sheet up by the tag used in `show`. `dismissAllowingStateLoss` also works when the
     * callback arrives after state has been saved.
     */
    fun paymentBottomSheetDismiss() {
        (childFragmentManager.findFragmentByTag(CheckoutFpPaymentMethodBottomSheetFragment::class.java.simpleName) as? CheckoutFpPaymentMethodBottomSheetFragment)?.dismissAllowingStateLoss()}

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static registration so that wallet status changes no longer reach this
        // fragment.
        WalletDataHelper.setFpShopProgressiveCallback(null)
    }

    /**
     * The metric name must match the one in `walletApiStopTimer` exactly for the start and stop to
     * pair.
     */
    private fun walletApiStartTimer() {
        startTimer("FP CheckOut Plans Payments View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun walletApiStopTimer() {
        stopTimer("FP CheckOut Plans Payments View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }
}
