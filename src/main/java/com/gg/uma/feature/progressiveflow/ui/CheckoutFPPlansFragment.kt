/*
 * Shows the plan-selection step of a progressive checkout flow. It binds the layout to a
 * fragment-scoped CheckoutFPPlansViewModel and reports results to a ProgressiveFlowViewModel
 * shared at activity scope. onCreate builds the screen view model; onViewCreated then binds the
 * view, reads the arguments, wires the observers and sends an analytics state. Save and remove
 * calls both set the loading flag before they start, and their observers clear it. Each call ends
 * the step through the shared view model's onBackPressed, either directly or after the user closes
 * an error dialog.
 */
package com.gg.uma.feature.progressiveflow.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.extension.observe
import com.gg.uma.feature.progressiveflow.CheckoutFPPlansViewModel
import com.gg.uma.feature.progressiveflow.CheckoutFPPlansViewModelFactory
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutFpPlansBinding
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

import kotlin.LazyThreadSafetyMode

class CheckoutFPPlansFragment : BaseFragment(R.layout.fragment_checkout_fp_plans) {

    /**
     * Read from the arguments. It stays null when the screen was opened with plan details instead,
     * and save, back handling and analytics all then work with null.
     */
    private var checkoutResponse: Checkout? = null
    /**
     * True only when returningCustomer is present and false. A null preference or null flag counts
     * as not unsubscribed.
     */
    private var isUnSubscribedUser = false
    /**
     * Filled only when the arguments carry no checkout response.
     */
    private var subscriptionPlansDetails: SubscriptionPlansDetails? = null

    /**
     * Valid only between onViewCreated and onDestroyView, so the fragment keeps no reference to a
     * destroyed view.
     */
    private var binding: FragmentCheckoutFpPlansBinding? = null

    /**
     * Activity scope lets the other fragments in the flow share this instance. NONE mode adds no
     * locking, so it must only be read on the main thread.
     */
    private val progressiveFlowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        ).get(ProgressiveFlowViewModel::class.java)
    }

    /**
     * Assigned in initViewModel only when a context exists. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkoutViewModel: CheckoutFPPlansViewModel

    /**
     * Clears the loading flag first so the progress state ends on both success and failure. A null
     * emission only clears the flag.
     */
    private val mSaveSubscriptionObserver = Observer<DataWrapper<Checkout>> {
        checkoutViewModel._isAPILoading.value = false
        it?.apply {
            if (this.status == DataWrapper.STATUS.SUCCESS) {
                // Passes true to mark a saved subscription. mRemoveSubscriptionObserver passes
                // false for a removal.
                progressiveFlowViewModel.onBackPressed(it.data, true)
            } else {
                val errorDesc =
                    getString(R.string.fp_add_technical_difficulties_desc)
                showErrorMessageDialog(this, errorDesc)
            }
        }
    }

    private val mRemoveSubscriptionObserver = Observer<DataWrapper<Checkout>> {
        checkoutViewModel._isAPILoading.value = false
        it?.apply {
            if (this.status == DataWrapper.STATUS.SUCCESS) {
                progressiveFlowViewModel.onBackPressed(it.data, false)
            } else {
                val errorDesc =
                    getString(R.string.fp_remove_technical_difficulties_desc)
                showErrorMessageDialog(this, errorDesc)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which binds checkoutViewModel into the layout.
        initViewModel()
    }

    private fun initViewModel() {
        context?.apply {
            // Keyed to this fragment, so the view model survives configuration changes but is not
            // shared with other screens.
            checkoutViewModel = ViewModelProvider(
                this@CheckoutFPPlansFragment,
                CheckoutFPPlansViewModelFactory(
                    this,
                    BannerDisclaimerPreferences(Settings.GetSingltone().appContext),
                    OrderRepository()
                )
            ).get(CheckoutFPPlansViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<FragmentCheckoutFpPlansBinding>(view)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = checkoutViewModel
        binding?.listener = checkoutViewModel
        arguments?.apply {
            // When both keys are present, the checkout response wins and the plan details are
            // ignored.
            if (arguments?.containsKey(ARG_CHECK_OUT_RESPONSE) == true) {
                checkoutResponse = getSerializable(ARG_CHECK_OUT_RESPONSE) as Checkout?
                isUnSubscribedUser =
                    (checkoutResponse?.subscriptionPreference?.returningCustomer != null
                            && false == checkoutResponse?.subscriptionPreference?.returningCustomer)
                checkoutViewModel.updatePlans(
                    isUnSubscribedUser,
                    checkoutResponse?.subscriptionPreference
                )
                checkoutViewModel.showFreshPassTermsAndConditionText(checkoutResponse)
            } else if (arguments?.containsKey(ARG_SUBSCRIPTION_PLAN_DETAILS) == true) {
                subscriptionPlansDetails =
                    getSerializable(ARG_SUBSCRIPTION_PLAN_DETAILS) as SubscriptionPlansDetails?
            }
        }
        // Runs after the arguments are read, so any save triggered later sees the loaded
        // checkoutResponse.
        setUpObserver()
        handleTrackStateForFpPlansScreen()
    }

    private fun setUpObserver() {
        // Tied to viewLifecycleOwner, so events stop after the view is destroyed. The back-arrow
        // id is routed to handleBackButton instead of the nav graph.
        checkoutViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            if (it.screenNavigationAction == R.id.iv_back_arrow) {
                handleBackButton()
            } else {
                view?.let { view ->
                    Navigation.findNavController(view)
                        .navigate(it.screenNavigationAction, it.extraData)
                }
            }
        }

        observe(checkoutViewModel.freshPassTermsLiveData) {
            progressiveFlowViewModel.showFPTerms(it)
        }

        observe(checkoutViewModel.callSaveSubscriptionApi) {
            callSaveSubscriptionApi()
        }
    }

    private fun handleTrackStateForFpPlansScreen() {
        val analyticsData = HashMap<DataKeys, Any?>()
        // A missing preference counts as not returning, which selects the non-returning funnel and
        // placement values.
        val isReturningCustomer: Boolean =
            checkoutResponse?.subscriptionPreference?.returningCustomer ?: false
        analyticsData[DataKeys.FP_SUBSCRIPTION_FUNNEL] =
            checkoutViewModel.getSfSubscriptionFunnel(isReturningCustomer)
        analyticsData[DataKeys.MEDIAPLACEMENT] =
            checkoutViewModel.getSfMediaPlacement(isReturningCustomer)
        AnalyticsReporter.trackState(
            AnalyticsScreen.CHECKOUT_FP_PLANS_SCREEN,
            analyticsData
        )
    }

    private fun callSaveSubscriptionApi() {
        // Each call creates a new LiveData and registers the save observer on it again.
        checkoutViewModel._isAPILoading.value = true
        checkoutViewModel.saveSubscription(checkoutResponse).observe(viewLifecycleOwner, mSaveSubscriptionObserver)
    }

    private fun handleBackButton() {
        // A null slots or a null flag is treated as no subscription.
        val hasSubscription = checkoutResponse?.slots?.hasSubscription == true
        if (hasSubscription) {
            // Drop the subscription before leaving when no plan action is enabled
            if (!checkoutViewModel.enableActionBtn) {
                checkoutViewModel._isAPILoading.value = true
                checkoutViewModel.removeSubscription(checkoutResponse?.cartId).observe(viewLifecycleOwner, mRemoveSubscriptionObserver)
                // Returns here so that onBackPressed is not also called before the removal result
                // arrives.
                return
            }
        }
        progressiveFlowViewModel.onBackPressed()
    }

    companion object {
        val TAG = "CheckoutFPPlansFragment"
        /**
         * Argument keys checked in onViewCreated; the checkout response key takes priority.
         */
        const val ARG_CHECK_OUT_RESPONSE = "ARG_CHECK_OUT_RESPONSE"
        const val ARG_SUBSCRIPTION_PLAN_DETAILS = "ARG_SUBSCRIPTION_PLAN_DETAILS"
        const val CHECKOUT_FP_CHOOSE_PLAN = "checkout-freshpass-choose-plan"
        const val CHECKOUT_FP_MEDIAPLACEMENT = "checkout:fulfillment|freshpass"
        const val CHECKOUT_FP_TRIAL_CHOOSE_PLAN = "checkout-freshpass-trial-choose-plan"
        const val CHECKOUT_FP_TRIAL_MEDIAPLACEMENT = "checkout:fulfillment|freshpass-trial"
        private const val SUBSCRIPTION_PLANS = "SUBSCRIPTION_PLANS"
    }

    /**
     * Builds the dialog text from errorDesc. When errorCode is present, the code label and the
     * code are appended in parentheses after it; otherwise errorDesc is used alone.
     */
    private fun showErrorMessageDialog(errorResponse: DataWrapper<Checkout>, errorDesc: String) {
        val onKeyListener: DialogInterface.OnKeyListener =
            DialogInterface.OnKeyListener { v, keyCode, event ->
                when (keyCode) {
                    // The back key closes the dialog and leaves the step with no data. Returning
                    // true consumes the key.
                    KeyEvent.KEYCODE_BACK -> {
                        v.dismiss()
                        progressiveFlowViewModel.onBackPressed()
                        true
                    }

                    else -> {
                        // Returning false leaves other keys to the dialog's default handling.
                        false
                    }
                }
            }
        Utils.showMessageDialog(
            getString(R.string.fp_technical_difficulties_title),
            if (errorResponse.errorCode.isNullOrEmpty()) errorDesc else "${errorDesc}(${getString(R.string.fp_code)} ${errorResponse.errorCode})",
            DialogButton(
                getString(com.dornerel.andztp.R.string.continue_text),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Continue leaves the step the same way the back key does, without passing a
                    // Checkout.
                    progressiveFlowViewModel.onBackPressed()
                }),
            null,
            onKeyListener, Gravity.START
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, so the layout is not held after its view is destroyed.
        binding = null
    }
}
