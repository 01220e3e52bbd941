/*
 * Carries a chosen FreshPass plan from the plan screens into a review screen and subscribes the
 * member to it. The companion's getFPPlanBundleData builds the argument Bundle, and onCreate
 * copies those arguments into the FPChangePlanViewModel that the layout binds and the subclasses
 * read. onViewCreated then loads the payment wallet and hands either the member's card or an
 * add-card row to populateFPReviewPlanData. It also waits for the button click that starts
 * subscribe. The subscription result leads to one of two confirmation screens, picked by the view
 * model's unsubscribedUser, or to a retry dialog on failure.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.fp.viewmodel.FPChangePlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * The base of the FreshPass plan-review screens (FPReviewSelectedPlanFragment for a member who
 * changes plan, FPReviewUnSubscribedPlanFragment for one who subscribes). The plan screens that
 * lead there (member landing, prebook, change plan) pass the chosen plan as the arguments built by
 * [getFPPlanBundleData]. The screen shows the chosen plan, the member's FreshPass card (or the
 * row to add one), the FAQ and the terms to agree to, built by [populateFPReviewPlanData].
 */
abstract class FPSelectedPlanReviewBaseFragment : FPBaseFragment(R.layout.fragment_fp_base) {

    /**
     * Created in onCreate, so it must not be read before then. The data binding and every observer
     * below use this same instance.
     */
    lateinit var viewModel: FPChangePlanViewModel
    /**
     * Null until onViewCreated binds the inflated layout.
     */
    private var binding: FragmentFpBaseBinding? = null

    /** The chosen plan's type (the annual or monthly plan's name). */
    val planType: String?
        get() = arguments?.getString(ARG_PLAN_TYPE)

    /** The chosen plan's free-trial text. */
    val freeTrialText: String?
        get() = arguments?.getString(ARG_FREE_TRIAL_TEXT)

    /** The rows of the review: the member's card ([selectedCardUiModel]) or the row to add one. */
    abstract fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel?,
        addNewCardDataUiModel: FPAddNewCardDataUiModel?
    )

    /**
     * Reads the plan amount argument on every call. Like the two getters below, it returns null
     * when the key is absent and has no fallback.
     */
    fun getPricingDetailLine1(): String? = arguments?.getString(ARG_PLAN_AMOUNT)

    /**
     * The sub-plan amount, as passed to getFPPlanBundleData as subPlanAmount.
     */
    fun getSubPlanPrice(): String? = arguments?.getString(ARG_SUB_PLAN_AMOUNT)

    /**
     * The same regular price that onCreate also stores on the view model, read again from the
     * arguments.
     */
    fun getRegularPlanPrice(): String? = arguments?.getString(ARG_REGULAR_PLAN_PRICE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
        // changes but not the fragment.
        viewModel = ViewModelProvider(this, FPViewModelFactory(requireContext()))
            .get(FPChangePlanViewModel::class.java)
        // Without arguments, the view model keeps its own defaults for every field below.
        arguments?.let {
            // A missing plan code becomes an empty string, which subscribe then sends as the plan
            // id.
            viewModel.subscriptionPlanId = it.getString(ARG_PLAN_CODE) ?: ""
            viewModel.flowType = it.getString(ARG_FLOW_TYPE)
            viewModel.subscriptionStatus = it.getString(ARG_SUBSCRIPTION_STATUS) ?: ""
            // ARG_MONTHLY_PRICE becomes planPrice, which is later passed to the sign-up
            // confirmation as plan_price.
            viewModel.planPrice = it.getString(ARG_MONTHLY_PRICE)
            // In the prebook overload this key holds annualPrice, so monthlyCost can carry an
            // annual price.
            viewModel.monthlyCost = it.getString(ARG_MONTHLY_COST)
            viewModel.monthlySavingsPercent = it.getString(ARG_MONTHLY_SAVINGS_PERCENT)
            viewModel.regularPlanPrice = it.getString(ARG_REGULAR_PLAN_PRICE)
            viewModel.planSubText = it.getString(ARG_PLAN_SUB_TEXT)
            // Bundle.getBoolean gives false for an absent key, so any flag the caller did not
            // write reads as false here.
            viewModel.isFreeTrialEligible = it.getBoolean(ARG_IS_FREE_TRIAL_ELIGIBLE)
            viewModel.isAnnualDiscountedUser = it.getBoolean(ARG_IS_ANNUAL_DISCOUNTED_USER)
            viewModel.isExtendedTrialDuration = it.getBoolean(ARG_IS_EXTENDED_TRIAL)
            viewModel.isNoFreeTrial = it.getBoolean(ARG_IS_NO_FREE_TRIAL)
            // Checked with containsKey because getInt would give 0 for an absent key. The prebook
            // overload writes this key only for a non-null trialDuration, so null leaves the view
            // model's value and 30 sets it to 30.
            if (it.containsKey(ARG_TRIAL_DURATION)) viewModel.trialDuration = it.getInt(ARG_TRIAL_DURATION)
            // Same rule: only a caller that knew whether the member subscribed before overwrites
            // the view model's value.
            if (it.containsKey(ARG_IS_RETURNING_CUSTOMER)) viewModel.isReturningCustomer = it.getBoolean(ARG_IS_RETURNING_CUSTOMER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout that FPBaseFragment already inflated from its layout id, rather than
        // inflating a new one.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Set so that LiveData read by the layout updates with the view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@FPSelectedPlanReviewBaseFragment.viewModel
            setUpToolBar(toolbarFp)
        }
        // The view model's navigation requests are followed only while this view lives, and they
        // are resolved against this view's NavController.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            Navigation.findNavController(view).navigate(navigation.screenNavigationAction, navigation.extraData)
        }
        // The member's FreshPass card: the first of the wallet's payment methods, or the row to add one.
        viewModel.fetchDeliverySubscriptionPaymentWalletDetails().observe(viewLifecycleOwner) {
            // A failed wallet fetch and a successful one for which onPaymentSuccess yields no card
            // both count as no card.
            val selectedCard = if (it.status == DataWrapper.STATUS.SUCCESS) viewModel.onPaymentSuccess(it) else null
            // Exactly one of the two arguments is non-null: the card when there is one, otherwise
            // a new add-card model.
            populateFPReviewPlanData(selectedCard, if (selectedCard == null) FPAddNewCardDataUiModel() else null)
        }
        // The card row and the add-card row open the wallet, where the plan's card is chosen or added.
        viewModel.fpWalletSelectCardPaymentClick.observe(viewLifecycleOwner) { loadWalletSelectedCardFragment() }
        // The button (FPChangePlanViewModel.onActionButtonClick) subscribes to the chosen plan.
        viewModel.changePlanSubscriptionClick.observe(viewLifecycleOwner, Observer<Any?> { subscribe(view) })
    }

    /**
     * Subscribes to the chosen plan: a member without a plan then sees the sign-up confirmation, a member on a
     * plan the change-plan confirmation.
     */
    private fun subscribe(view: View) {
        // Offline, the method returns before any request, so the loading flag is not set.
        if (!isNetworkAvailable(requireContext())) return
        // Turned off again when the response arrives, whatever its status.
        viewModel._isAPILoading.value = true
        // Each call starts a new request and observes its own LiveData. The plan id and flow come
        // from the arguments copied in onCreate.
        viewModel.createOrReinstateSubscription(
            viewModel.subscriptionPlanId, FPBaseViewModel.ActivationType.CREATE.toString(), viewModel.flowType
        ).observe(viewLifecycleOwner) { response ->
            viewModel._isAPILoading.value = false
            // Any status other than success shows the error dialog. Its first button retries; its
            // second only closes the dialog and leaves the member on the review.
            if (response.status != DataWrapper.STATUS.SUCCESS) {
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { dialog, _ ->
                        dialog.dismiss()
                        // Retrying re-enters subscribe, so the network check and the loading flag
                        // apply again.
                        subscribe(view)
                    },
                    { dialog, _ -> dialog.dismiss() },
                    Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                    getString(R.string.fp_try_again),
                    getString(R.string.fp_go_back)
                )
            } else if (viewModel.unsubscribedUser) {
                // A member without a plan goes to the sign-up confirmation. It receives the plan
                // type, the status returned by the server and the trial facts copied in onCreate.
                Navigation.findNavController(view).navigate(
                    R.id.fPSubscriptionCompletedFragment, bundleOf(
                        "fpFlowType" to viewModel.flowType,
                        "fp_subscription_type" to planType,
                        "fp_subscription_status" to response.data?.createSubscriptionRoot?.status,
                        "is_annual_or_monthly_discounted" to arguments?.getBoolean(ARG_IS_ANNUAL_OR_MONTHLY_DISCOUNTED_USER),
                        "plan_price" to viewModel.planPrice,
                        "returning_customer" to viewModel.isReturningCustomer,
                        "is_extended_trial_duration" to viewModel.isExtendedTrialDuration,
                        "trialDuration" to viewModel.trialDuration
                    )
                )
            } else {
                // A member who changed plan sees the change-plan confirmation, first launch (a done button).
                Navigation.findNavController(view).navigate(
                    R.id.fpChangePlanCompleteFragment, bundleOf(
                        "fpFlowType" to viewModel.flowType,
                        "subscriptionPlanId" to viewModel.subscriptionPlanId,
                        "fpUserOnTrial" to "TRIAL".equals(response.data?.createSubscriptionRoot?.status, true),
                        "confirm_screen_first_launch" to true,
                        "create_subscription_res" to response.data
                    )
                )
            }
        }
    }

    /**
     * Empty: this screen reports nothing when its visibility changes.
     */
    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    /** Reports the plan chosen in the prebook flow (annual when [isAnnualPlan]). */
    fun trackFpPreBookChoosePlan(isAnnualPlan: Boolean) {
        // The analytics map, whose only entry is the funnel value.
        val hashMap: HashMap<DataKeys, Any> = HashMap()
        // For example, isAnnualPlan true sends fp-prebook-annual under the state
        // fresh-pass-prebook-review-plan.
        hashMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = if (isAnnualPlan) "fp-prebook-annual" else "fp-prebook-monthly"
        LoyaltyAnalytics.loyaltyTrackStateWithMap("fresh-pass-prebook-review-plan", hashMap)
    }

    /**
     * Argument keys shared by getFPPlanBundleData, which writes them, and by onCreate and the
     * getters, which read them.
     */
    companion object {
        /**
         * The plan code becomes the view model's subscriptionPlanId, the id that subscribe sends.
         */
        const val ARG_PLAN_CODE = "ARG_PLAN_CODE"
        const val ARG_MODE = "ARG_MODE"
        /**
         * Unlike the other keys, its value is fpFlowType: the same key FPPlansBaseFragment reads
         * and both confirmation bundles write for the flow.
         */
        const val ARG_FLOW_TYPE = "fpFlowType"
        const val ARG_MONTHLY_PRICE = "ARG_MONTHLY_PRICE"
        const val ARG_MONTHLY_COST = "ARG_MONTHLY_COST"
        const val ARG_MONTHLY_SAVINGS_PERCENT = "ARG_MONTHLY_SAVINGS_PERCENT"
        const val ARG_IS_SUBSCRIPTION_STATUS_TRIAL = "ARG_IS_SUBSCRIPTION_STATUS_TRIAL"
        const val ARG_SUBSCRIPTION_STATUS = "ARG_SUBSCRIPTION_STATUS"
        const val ARG_SUB_PLAN_AMOUNT = "ARG_SUB_PLAN_AMOUNT"
        const val ARG_PLAN_TYPE = "ARG_PLAN_TYPE"
        const val ARG_PLAN_AMOUNT = "ARG_PLAN_AMOUNT"
        const val ARG_REGULAR_PLAN_PRICE = "ARG_REGULAR_PLAN_PRICE"
        const val ARG_IS_DISCOUNTED_PRICE_USER = "ARG_IS_DISCOUNTED_PRICE_USER"
        const val ARG_IS_ANNUAL_OR_MONTHLY_DISCOUNTED_USER = "ARG_IS_ANNUAL_OR_MONTHLY_DISCOUNTED_USER"
        const val ARG_FREE_TRIAL_TEXT = "ARG_FREE_TRIAL_TEXT"
        const val ARG_IS_FREE_TRIAL_ELIGIBLE = "ARG_IS_FREE_TRIAL_ELIGIBLE"
        const val ARG_PLAN_SUB_TEXT = "ARG_PLAN_SUB_TEXT"
        const val ARG_PLAN_DURATION = "ARG_PLAN_DURATION"
        const val ARG_IS_ANNUAL_DISCOUNTED_USER = "ARG_IS_ANNUAL_DISCOUNTED_USER"
        const val ARG_IS_EXTENDED_TRIAL = "ARG_IS_EXTENDED_TRIAL"
        const val ARG_DISCOUNT_CODE = "ARG_DISCOUNT_CODE"
        const val ARG_IS_FP_ONE_CAMPAIGN = "ARG_IS_FP_ONE_CAMPAIGN"
        const val ARG_IS_NO_FREE_TRIAL = "ARG_IS_NO_FREE_TRIAL"
        /**
         * Written only by the prebook overload, and only when its value is non-null.
         */
        const val ARG_TRIAL_DURATION = "ARG_TRIAL_DURATION"
        const val ARG_IS_RETURNING_CUSTOMER = "ARG_IS_RETURNING_CUSTOMER"

        /**
         * The arguments of a review screen: the chosen plan ([planCode], [planType], its amounts
         * and prices), the [mode] of the review, the flow it came from ([selectedFlow]), the
         * member's subscription state and the trial and discount facts that pick its texts.
         */
        fun getFPPlanBundleData(
            planCode: String?,
            mode: String?,
            selectedFlow: String?,
            monthlyPricePlan: String?,
            monthlyCost: String?,
            monthlySavePercentage: String?,
            isSubscriptionStatusTrial: Boolean,
            subscriptionStatus: String?,
            subPlanAmount: String?,
            planType: String?,
            planAmount: String?,
            regularPlanPrice: String?,
            isDiscountedPriceUser: Boolean,
            isAnnualOrMonthlyDiscountedUser: Boolean,
            freeTrialDay: String?,
            isEligibleForRegularTrial: Boolean,
            planSubText: String? = null,
            planDuration: String?,
            isAnnualDiscountedUser: Boolean,
            isExtendedFreeTrial: Boolean = false,
            discountCode: String? = null,
            isFpOneCampaign: Boolean = false,
            isNoTrial: Boolean = false
        ): Bundle = bundleOf(
            ARG_PLAN_CODE to planCode,
            ARG_MODE to mode,
            ARG_FLOW_TYPE to selectedFlow,
            ARG_MONTHLY_PRICE to monthlyPricePlan,
            ARG_MONTHLY_COST to monthlyCost,
            ARG_MONTHLY_SAVINGS_PERCENT to monthlySavePercentage,
            ARG_IS_SUBSCRIPTION_STATUS_TRIAL to isSubscriptionStatusTrial,
            ARG_SUBSCRIPTION_STATUS to subscriptionStatus,
            ARG_SUB_PLAN_AMOUNT to subPlanAmount,
            ARG_PLAN_TYPE to planType,
            ARG_PLAN_AMOUNT to planAmount,
            ARG_REGULAR_PLAN_PRICE to regularPlanPrice,
            ARG_IS_DISCOUNTED_PRICE_USER to isDiscountedPriceUser,
            ARG_IS_ANNUAL_OR_MONTHLY_DISCOUNTED_USER to isAnnualOrMonthlyDiscountedUser,
            ARG_FREE_TRIAL_TEXT to freeTrialDay,
            ARG_IS_FREE_TRIAL_ELIGIBLE to isEligibleForRegularTrial,
            ARG_PLAN_SUB_TEXT to planSubText,
            ARG_PLAN_DURATION to planDuration,
            ARG_IS_ANNUAL_DISCOUNTED_USER to isAnnualDiscountedUser,
            ARG_IS_EXTENDED_TRIAL to isExtendedFreeTrial,
            ARG_DISCOUNT_CODE to discountCode,
            ARG_IS_FP_ONE_CAMPAIGN to isFpOneCampaign,
            ARG_IS_NO_FREE_TRIAL to isNoTrial
        )

        /**
         * The same arguments as the prebook flow names them (the plan's SKU as [prePlanSkuCode],
         * the review [page], the flow as [fpPage]), with the trial length and whether the member
         * subscribed before.
         */
        fun getFPPlanBundleData(
            prePlanSkuCode: String?,
            page: String?,
            fpPage: String?,
            monthlyPrice: String?,
            annualPrice: String?,
            monthlySavingsPercent: String?,
            freePlanSkuCode: Boolean,
            subscriptionStatus: String?,
            subPlanAmount: String?,
            planType: String?,
            planAmount: String?,
            regularPlanPrice: String?,
            isDiscountedPriceUser: Boolean,
            isAnnualOrMonthlyDiscountedUser: Boolean,
            freeTrialText: String?,
            isFreeTrialEligible: Boolean,
            planSubText: String?,
            planDuration: String?,
            isAnnualDiscountedUser: Boolean,
            trialDuration: Int?,
            isReturningCustomer: Boolean?,
            isExtendedTrialUser: Boolean,
            isNoFreeTrial: Boolean
        ): Bundle = getFPPlanBundleData(
            planCode = prePlanSkuCode,
            mode = page,
            selectedFlow = fpPage,
            monthlyPricePlan = monthlyPrice,
            monthlyCost = annualPrice,
            monthlySavePercentage = monthlySavingsPercent,
            isSubscriptionStatusTrial = freePlanSkuCode,
            subscriptionStatus = subscriptionStatus,
            subPlanAmount = subPlanAmount,
            planType = planType,
            planAmount = planAmount,
            regularPlanPrice = regularPlanPrice,
            isDiscountedPriceUser = isDiscountedPriceUser,
            isAnnualOrMonthlyDiscountedUser = isAnnualOrMonthlyDiscountedUser,
            freeTrialDay = freeTrialText,
            isEligibleForRegularTrial = isFreeTrialEligible,
            planSubText = planSubText,
            planDuration = planDuration,
            isAnnualDiscountedUser = isAnnualDiscountedUser,
            isExtendedFreeTrial = isExtendedTrialUser,
            isNoTrial = isNoFreeTrial
        ).apply {
            // Added after the shared keys so that a null trialDuration leaves the key absent,
            // which onCreate detects with containsKey.
            trialDuration?.let { putInt(ARG_TRIAL_DURATION, it) }
            // Likewise, a null isReturningCustomer writes no key, so onCreate keeps the view
            // model's own value.
            isReturningCustomer?.let { putBoolean(ARG_IS_RETURNING_CUSTOMER, it) }
        }
    }
}
