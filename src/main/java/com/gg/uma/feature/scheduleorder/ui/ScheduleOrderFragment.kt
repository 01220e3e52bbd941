/*
 * Drives the screen where a shopper reviews and confirms a scheduled order. Launch arguments are
 * copied into a ScheduleOrderViewModel shared across the schedule-order nav graph, and the
 * fragment observes its LiveData to refresh the screen, to decide whether to open the progressive
 * flow, and to react to store-locator and subscription results. On view creation it registers its
 * observers first. It then either runs the store locator for the saved delivery zip code or loads
 * order preferences directly, and the checkout area stays hidden until the locator succeeds.
 * Preview cards open flows at a step chosen from SNSOrderPreference, and those flows report back
 * through the back-stack savedStateHandle.
 */
package com.gg.uma.feature.scheduleorder.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.feature.progressiveflow.ProgressiveFlowController
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModel
import com.gg.uma.feature.scheduleorder.ui.viewmodel.ScheduleOrderViewModelFactory
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentScheduleOrderBinding
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.io.Serializable
import java.util.HashMap

/**
 * The ScheduleOrderFragment is the main fragment
 */
class ScheduleOrderFragment : BaseFragment(R.layout.fragment_schedule_order) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * becomes a no-op once the view is gone.
     */
    private var binding: FragmentScheduleOrderBinding? = null
    /**
     * Activity-scoped, so close and back presses are handled by a view model that outlives this
     * fragment; it must be set in onCreate before any listener uses it.
     */
    private lateinit var scheduleOrderFlowViewModel: ScheduleOrderFlowViewModel
    /**
     * Set only when a returning destination posts SLOT; it is consumed by the next order emission,
     * which reopens slot selection once.
     */
    private var checkForSlotSelection = false
    /**
     * Guards against restarting the progressive-flow delay timer, because the order LiveData can
     * emit many times during one view lifetime.
     */
    private var isProgressiveFlowTriggeredOnce = false
    /**
     * Supplies the title and message for the cancellation bottom sheet; it is built from the
     * application context, not the fragment context.
     */
    var disclaimerPreferences = BannerDisclaimerPreferences(Settings.GetSingltone().appContext)
    /**
     * Cleared once the progressive flow has been launched or a SLOT result returns, so later order
     * emissions no longer start the automatic flow.
     */
    private var checkForProgressiveFlow = true
    /**
     * Recomputed from SNSOrderPreference on every order emission.
     */
    private var stepToBeLaunched: ProgressiveFlowSteps = ProgressiveFlowSteps.NONE

    /**
     * Scoped to the schedule-order navigation graph, so destinations in that graph that request
     * the same scope get the same instance and its state.
     */
    private val scheduleOrderViewModel: ScheduleOrderViewModel by navGraphViewModels(R.id.nav_graph_schedule_order) {
        ScheduleOrderViewModelFactory(Settings.GetSingltone().appContext)
    }

    /**
     * The cast assumes the hosting context is MainActivity and throws otherwise; it is only
     * evaluated on first access.
     */
    private val nMainActivityViewModel: MainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made by getInstance has no arguments, so this block is skipped and the view
        // model keeps its existing values. Missing int and long keys read as 0, and missing
        // strings read as the empty default.
        arguments?.let {
            scheduleOrderViewModel.frequencyCount =
                it.getInt("FREQUENCY_COUNT")
            scheduleOrderViewModel.frequencyUnit =
                it.getString("FREQUENCY_UNIT", "")
            scheduleOrderViewModel.productId =
                it.getString(PRODUCT_ID, "")
            scheduleOrderViewModel.productCount =
                it.getInt("PRODUCT_COUNT")
            scheduleOrderViewModel.startTime =
                it.getLong("PRODUCT_SCHEDULED_DATE")
        }
        initViewModel()
    }

    private fun initViewModel() {
        // Using requireActivity() as the owner means every fragment in the activity that asks for
        // this class with this factory shares one instance.
        scheduleOrderFlowViewModel = ViewModelProvider(requireActivity(), ScheduleOrderFlowViewModelFactory()).get(
            ScheduleOrderFlowViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScheduleOrderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks a schedule-and-save session as active in the shared preference object before any
        // listener or fetch runs.
        SNSOrderPreference.snsIsInProgress = true
        setupButtonClickListeners()
        setupClickableText()
        binding?.scheduleOrderViewModel = scheduleOrderViewModel
        // Payment preferences are cleared every time the view is created, so payment state is
        // re-read for this screen.
        PaymentPreferences.getInstance().clear()
        // Observers are registered here, before the locator fetch on the next line is started.
        initViews()
        fetchSNSDeliveryStoreLocatorApi()
        scheduleOrderViewModel.getTermsAndConditions()
    }

    private fun fetchSNSDeliveryStoreLocatorApi() {
        // The locator runs only when a delivery address with a zip code is saved. For pickup, or
        // when no address is saved, the order preferences are loaded at once.
        val zipCode = SNSOrderPreference.getDeliveryAddress()?.zipCode
        if (zipCode != null) {
            // Checkout stays hidden until the locator response arrives; the success branch of the
            // locator observer shows it again.
            binding?.checkoutContainer?.visibility = View.INVISIBLE
            // If the locator call yields null, the preferences are loaded here. Otherwise they are
            // loaded from the locator observer after a successful response.
            scheduleOrderViewModel.fetchSNSDeliveryStoreLocator(zipCode)
                ?: scheduleOrderViewModel.getScheduleOrderPreference()
        } else {
            scheduleOrderViewModel.getScheduleOrderPreference()
        }
    }

    private fun initViews() {
        observerScheduleOrder()
        observeCreateSubscriptionApiResponse()
        observeSNSDeliveryStoreLocatorApiResponse()
        // A destination that writes ProgressiveFlowExited into this entry's savedStateHandle makes
        // the order summary refresh when the user comes back.
        view?.findNavController()?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("ProgressiveFlowExited")
            ?.observe(viewLifecycleOwner) {
                scheduleOrderViewModel.updateScheduleOrder()
            }
        binding?.cvSlotAddressPreview?.setOnClickListener {
            // For delivery (matched case-insensitively) with no zip code, the flow starts at
            // ADDRESS. For any other delivery, or for pickup, it starts at SLOT.
            val steps = if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals(
                    "Delivery",
                    ignoreCase = true
                )
            ) {
                if (SNSOrderPreference.getDeliveryAddress()?.zipCode.isNullOrEmpty())
                    ProgressiveFlowSteps.ADDRESS
                else
                    ProgressiveFlowSteps.SLOT
            } else {
                ProgressiveFlowSteps.SLOT
            }
            val bundle = Bundle()
            bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", steps)
            bundle.putString(
                PRODUCT_ID,
                arguments?.getString(PRODUCT_ID)
            )
            navigateSafely(
                R.id.action_schedule_order_to_slotSelector,
                bundle
            )
        }

        binding?.cvPaymentPreview?.setOnClickListener {
            // With no saved payment token the user enters a new card; with a token only the CVV is
            // asked for.
            val steps = if (SNSOrderPreference.getPayments()?.token.isNullOrEmpty())
                ProgressiveFlowSteps.PAYMENT_CREDITCARD
            else
                ProgressiveFlowSteps.PAYMENT_CVV
            val bundle = Bundle()
            bundle.putSerializable("ARG_STEP_TO_BE_LAUNCHED", steps)
            bundle.putString(
                PRODUCT_ID,
                arguments?.getString(PRODUCT_ID)
            )
            navigateSafely(
                R.id.action_schedule_order_to_progressive_flow,
                bundle
            )
        }
        binding?.cvEmailPreview?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(
                "ARG_STEP_TO_BE_LAUNCHED",
                ProgressiveFlowSteps.CONTACT
            )
            navigateSafely(
                R.id.action_schedule_order_to_contact,
                bundle
            )
        }
        // The progress dialog shown here is hidden by the subscription observer after any
        // response.
        binding?.btnCheckout?.setOnClickListener {
            binding?.umaProgressDialog?.visibility = View.VISIBLE
            scheduleOrderViewModel.createSubscription()
        }
    }

    /**
     * For delivery, returns the first missing item in the order address, slot, payment, saved-card
     * CVV, then profile. For example, address and slot set, payment present with isSavedCC true,
     * and no profile gives PAYMENT_CVV, because the CVV check comes before the profile check.
     * Non-delivery orders always return SLOT.
     */
    private fun getProgressiveFlowSteps(): ProgressiveFlowSteps {
        return if (SNSOrderPreference.isDelivery()) {
            when {
                SNSOrderPreference.getDeliveryAddress().isNull() -> ProgressiveFlowSteps.ADDRESS
                SNSOrderPreference.getSlotPreference().isNull() -> ProgressiveFlowSteps.SLOT
                SNSOrderPreference.getPayments().isNull() -> ProgressiveFlowSteps.PAYMENT_CREDITCARD
                SNSOrderPreference.isSavedCC -> ProgressiveFlowSteps.PAYMENT_CVV
                SNSOrderPreference.getProfile().isNull() -> ProgressiveFlowSteps.CONTACT
                else -> ProgressiveFlowSteps.NONE
            }
        } else {
            ProgressiveFlowSteps.SLOT
        }
    }

    private fun observerScheduleOrder() {
        // Each emission refreshes the view model, records a view analytics event, and recomputes
        // the next step and the completed progressive steps before deciding where to navigate.
        scheduleOrderViewModel.scheduleOrderLiveData.observe(viewLifecycleOwner) {
            scheduleOrderViewModel.updateScheduleOrderViewModel()
            trackAnalytics("ar:schedule-order|view")
            scheduleOrderViewModel.updateScheduleOrder()
            stepToBeLaunched = getProgressiveFlowSteps()
            scheduleOrderViewModel.updateProgressiveSteps()
            // Start the progressive flow timer only once; otherwise reopen slot selection if requested
            if (isProgressiveFlowTobeLaunched() && !isProgressiveFlowTriggeredOnce) {
                isProgressiveFlowTriggeredOnce = true
                // The navigation itself happens later, in the launchProgressiveFlow observer
                // below, which fires when the view model signals after its delay.
                scheduleOrderViewModel.startProgressiveFlowDelayTimer()
            } else {
                // Runs only when the automatic flow is not started on this emission, for example
                // after a SLOT result has turned off checkForProgressiveFlow.
                if (checkForSlotSelection) {
                    checkForSlotSelection = false
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "ARG_STEP_TO_BE_LAUNCHED",
                        ProgressiveFlowSteps.SLOT
                    )
                    navigateSafely(
                        R.id.action_schedule_order_to_progressive_flow,
                        bundle
                    )
                }
            }
        }
        scheduleOrderViewModel.launchProgressiveFlow.observe(viewLifecycleOwner) {
            launchProgressiveFlow()
        }
        // A returning destination can post a step here. Only SLOT is acted on: it turns off the
        // automatic flow and queues slot selection for the next order emission.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Serializable>("ARG_STEP_TO_BE_LAUNCHED")
            ?.observe(viewLifecycleOwner) {
                if (it == ProgressiveFlowSteps.SLOT) {
                    checkForProgressiveFlow = false
                    checkForSlotSelection = true
                }
            }
    }

    private fun showProgressBar(value: Boolean) {
        binding?.umaProgressDialog?.setVisible(value)
    }

    private fun isProgressiveFlowTobeLaunched(): Boolean {
        // True only while automatic launching is still allowed and the controller, built from the
        // view model's completed steps, reports that the flow is not finished.
        return checkForProgressiveFlow && !ProgressiveFlowController(scheduleOrderViewModel.progressiveStepsCompleted).isProgressiveFlowCompleted()
    }

    private fun launchProgressiveFlow() {
        // Cleared before navigating, so order emissions on return do not start the flow again.
        checkForProgressiveFlow = false
        val bundle = Bundle()
        // Unlike the preview-card launches, no start step is passed here; the flag marks this as
        // the full progressive flow.
        bundle.putBoolean("ARG_IS_PROGRESSIVE_FLOW", true)
        bundle.putString(
            PRODUCT_ID,
            arguments?.getString(PRODUCT_ID)
        )
        navigateSafely(
            R.id.action_schedule_order_to_progressive_flow,
            bundle
        )
    }

    private fun setupClickableText() {
        binding?.apply {
            val text = getString(R.string.schedule_terms_text)
            val clickableText = getString(R.string.schedule_terms_clickable_text)
            // The clickable string must occur inside the terms string; otherwise indexOf returns
            // -1 and the span range is invalid. For example, text "Read the Terms." with clickable
            // "Terms." gives start 9 and end 15.
            val start = text.indexOf(clickableText)
            val end = start + clickableText.length
            tvSnsTerms.text = setSpannableText(start, end, text)
            // LinkMovementMethod is needed for ClickableSpan taps to reach onClick, and the
            // ViewCompat call exposes the spans to accessibility services.
            tvSnsTerms.movementMethod = LinkMovementMethod.getInstance()
            ViewCompat.enableAccessibleClickableSpanSupport(tvSnsTerms)

            val cancellationLinkText = getString(R.string.learn_more_about_cancellation)
            // The whole cancellation string is the link, so the span covers index 0 to its length.
            tvCancellationLink.text =
                setSpannableText(0, cancellationLinkText.length, cancellationLinkText)
            tvCancellationLink.movementMethod = LinkMovementMethod.getInstance()
            ViewCompat.enableAccessibleClickableSpanSupport(tvCancellationLink)
        }
    }

    private fun setupButtonClickListeners() {
        binding?.apply {
            btnClose.setOnClickListener {
                scheduleOrderFlowViewModel.onClosePressed()
            }
            ivBackButton.setOnClickListener {
                scheduleOrderFlowViewModel.onBackPressed()
            }
        }
    }

    /**
     * Applies underline, click handling and link color to the same start to end range. The click
     * handler passes the full text rather than the span, and onClickableTextClick tells the two
     * links apart by that text. EXCLUSIVE_EXCLUSIVE keeps the spans from growing over text
     * inserted at their edges.
     */
    private fun setSpannableText(start: Int, end: Int, text: String): SpannableString {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                onClickableTextClick(text)
            }
        }
        val ss = SpannableString(text)
        ss.setSpan(
            UnderlineSpan(),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.fp_save_upto_text_color
                )
            ), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    private fun onClickableTextClick(clickedText: String) {
        val scheduleAndSaveTerms =
            getString(R.string.schedule_terms_clickable_text)
        // The terms string is tested first, so if the cancellation text also contained it, the
        // terms sheet would open instead.
        if (clickedText.contains(scheduleAndSaveTerms)) {
            trackAnalytics("ar:schedule-order|schedule-and-save-terms")
            // If the terms content has not loaded yet, the tap is tracked but nothing opens. The
            // sheet title is the clickable text with every period removed.
            scheduleOrderViewModel.termsAndConditionsLiveData.value?.let {
                launchScheduleAndSaveTermsFragment(
                    getString(R.string.schedule_terms_clickable_text).replace(".", ""),
                    it.content,
                    95
                )
            }
        } else {
            val cancellationLink = getString(R.string.learn_more_about_cancellation)
            if (clickedText.contains(cancellationLink)) {
                trackAnalytics("ar:schedule-order|learn-more-about-cancellation")
                launchScheduleAndSaveTermsFragment(
                    disclaimerPreferences.getSnsLearnMoreAboutCancellationTitle(),
                    disclaimerPreferences.getSnsLearnMoreAboutCancellationMessage(),
                    40
                )
            }
        }
    }

    /**
     * Launch Schedule And Save Terms Destination
     */
    private fun launchScheduleAndSaveTermsFragment(
        screenTitle: String?,
        screenHtmlContent: String?,
        bottomSheetHeight: Int
    ) {
        // All three values are passed through unchanged to the terms destination. The height
        // argument is 95 for the terms sheet and 40 for the cancellation sheet.
        val bundle = Bundle()
        bundle.putString("SCREEN_TITLE", screenTitle)
        bundle.putString("SCREEN_HTML_CONTENT", screenHtmlContent)
        bundle.putInt("BOTTOM_SHEET_HEIGHT", bottomSheetHeight)
        navigateSafely(
            R.id.action_scheduleOrderFragment_to_scheduleAndSaveTermsFragment,
            bundle
        )
    }

    private fun observeCreateSubscriptionApiResponse() {
        scheduleOrderViewModel.createSubscriptionApiOberver.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                // A SUCCESS with no data, any other status, or a null resource all end in the
                // generic error dialog.
                Status.SUCCESS -> {
                    resource?.data?.let {
                        // SNS preferences are cleared before the confirmation screen is opened.
                        SNSOrderPreference.clearAllSnsPreference()
                        launchScheduleConfirmationFragment()
                    } ?: run {
                        showError()
                    }
                }
                else -> {
                    showError()
                }
            }
            // Runs for every emission, so the progress dialog shown by checkout is always hidden
            // after a response.
            binding?.umaProgressDialog?.visibility = View.GONE
        }
    }

    private fun observeSNSDeliveryStoreLocatorApiResponse() {
        scheduleOrderViewModel.snsDeliveryStoreLocatorApiObserver.observe(viewLifecycleOwner) { response ->
            if (response?.status == DataWrapper.STATUS.SUCCESS) {
                binding?.checkoutContainer?.visibility = View.VISIBLE
                scheduleOrderViewModel.getScheduleOrderPreference()
            } else {
                binding?.checkoutContainer?.visibility = View.INVISIBLE
                showApiErrorAlertDialog(response?.message)
            }
        }
    }

    private fun showApiErrorAlertDialog(errorMessage: String?) {
        CoreUIUtils.showAlertDialog(
            context = context,
            title = getString(R.string.network_problem_title),
            msg = errorMessage,
            positiveBtnText = getString(android.R.string.ok),
            negativeBtnText = getString(R.string.try_again),
            alertDialogClickListener = object : AlertDialogClickListener {
                // OK leaves the flow through the shared flow view model's back handling.
                override fun onClickPositiveButton() {
                    scheduleOrderFlowViewModel.onBackPressed()
                }

                override fun onClickNegativeButton() {
                    // Try again repeats the whole fetch, which hides checkout again before calling
                    // the locator.
                    fetchSNSDeliveryStoreLocatorApi()
                }
            }
        )
    }

    private fun launchScheduleConfirmationFragment() {
        // Marks the user as subscribed by storing the string "true".
        UserPreferences(Settings.GetSingltone().appContext).arSubscribedUser = "true"
        val bundle = Bundle()
        bundle.putString(
            "PRODUCT_TITLE",
            arguments?.getString("PRODUCT_TITLE")
        )
        bundle.putString(
            "PRODUCT_IMAGE",
            arguments?.getString("PRODUCT_IMAGE")
        )
        // The date comes from the startTime read from the PRODUCT_SCHEDULED_DATE argument and is
        // formatted as yyyy-MM-dd, for example 2024-03-05.
        bundle.putString(
            "PRODUCT_SCHEDULED_DATE",
            TimeUtil.getFormattedDate(scheduleOrderViewModel.startTime, "yyyy-MM-dd")
        )
        navigateSafely(
            R.id.action_save_schedule_confirmation_dialog_fragment,
            bundle
        )
    }

    private fun showError() {
        Utils.showMessageDialog(
            context?.getString(com.dornerel.mcommerce.android.R.string.service_problem),
            context?.getString(com.dornerel.mcommerce.android.R.string.service_problem_text_new),
            DialogButton(
                context?.getString(com.dornerel.mcommerce.android.R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }, null, null, 17
        ).show()
    }

    private fun trackAnalytics(action: String) {
        // Every event carries the product id from the arguments and the selected store id. Either
        // value is null when it is absent.
        val contextData: HashMap<DataKeys, Any?> = HashMap()
        contextData[DataKeys.PRODUCT_ID] = arguments?.getString(PRODUCT_ID)
        contextData[DataKeys.STORE_NUMBER] = SNSOrderPreference.getStore()?.storeId
        // Only these three action strings are sent; any other action builds the map but sends
        // nothing.
        when (action) {
            "ar:schedule-order|view" -> AdobeAnalytics.trackAction(
                "ar:schedule-order|view",
                contextData
            )
            "ar:schedule-order|learn-more-about-cancellation" -> AdobeAnalytics.trackAction(
                "ar:schedule-order|learn-more-about-cancellation",
                contextData
            )
            "ar:schedule-order|schedule-and-save-terms" -> AdobeAnalytics.trackAction("ar:schedule-order|schedule-and-save-terms", contextData)
        }
    }

    companion object {
        val TAG = ScheduleOrderFragment::class.java.simpleName
        const val ARG_CAN_SNS_NAME_DISPLAYED = "ARG_CAN_SNS_NAME_DISPLAYED"
        const val ARG_CAN_SNS_EMAIL_DISPLAYED = "ARG_CAN_SNS_EMAIL_DISPLAYED"
        const val PRODUCT_ID = "PRODUCT_ID"
        /**
         * Returns a fragment with no arguments, so onCreate does not set the view model's product
         * and frequency fields.
         */
        fun getInstance(): ScheduleOrderFragment {
            return ScheduleOrderFragment()
        }
    }
}
