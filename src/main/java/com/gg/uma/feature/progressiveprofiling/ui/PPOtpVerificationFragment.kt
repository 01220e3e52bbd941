/*
 * Collects a one-time code sent to a phone number or email during progressive profiling, submits
 * it through PPOtpVerificationViewModel and routes the result. onViewCreated copies the arguments
 * into the view model, wires the code field and the consent checkbox, and registers the observers.
 * The observers in observeMobileOtpVerifyFlow handle a successful check (go to the rewards screen
 * or back to profile details, then save the contact in UserPreferences), inline code errors and
 * resend errors. The field isFlowVerifiedOrReinstate controls onBackClicked: while the
 * validate-new-number flag is on and the field is false, going back calls the reinstate API
 * instead of leaving. The reinstate observer then sets the field and calls onBackClicked again.
 * Leaving by "try different" or "cancel changes" posts a fragment result on the activity's
 * fragment manager under ARG_REQUEST_KEY.
 */
package com.gg.uma.feature.progressiveprofiling.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveprofiling.util.Utils
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.UMAOtpEditText
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentPpOtpVerificationBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Passes the layout and the verify-number title to BaseFragment, and supplies the push section
 * required by DeeplinkProtocol.
 */
class PPOtpVerificationFragment : BaseFragment(R.layout.fragment_pp_otp_verification,
    BannerUtils.getString(R.string.pp_verify_number_txt)), DeeplinkProtocol {

    /**
     * Copied from the view model in onViewCreated and passed to launchPointsAllocationBottomSheet
     * after a successful verification.
     */
    private var isAddIdentityFlow = false
    /**
     * Set true after a successful verification or a recycled flow, and after any reinstate
     * response. While it is false and the validate-new-number flag is on, onBackClicked calls the
     * reinstate API instead of navigating.
     */
    private var isFlowVerifiedOrReinstate = false
    private lateinit var binding: FragmentPpOtpVerificationBinding
    /**
     * Returned unchanged by getPushSection.
     */
    private val pushSection = "magicalpush"
    private lateinit var viewModel: PPOtpVerificationViewModel

    /**
     * Argument keys read in onViewCreated, plus the request key and the boolean result keys posted
     * when this screen is left.
     */
    companion object {
        const val ARG_LINKED_PHONE = "linked_phone"
        const val ARG_FACTOR_TYPE = "factor_type"
        const val ARG_FACTOR_ID = "factor_id"
        const val ARG_LINKED_EMAIL = "linked_email"
        const val ARG_TRY_DIFFERENT_NUMBER = "try_different_number"
        const val ARG_NAVIGATION_FROM_PP_OTP_SCREEN = "navigationFromPPOtpScreen"
        const val ARG_REQUEST_KEY = "request_key"
        const val ARG_CANCEL_CHANGES = "cancel_changes"
        /**
         * Milliseconds to wait before checking whether the cancel-confirmation dialog is still
         * showing for analytics.
         */
        const val DELAY = 100L
        fun getInstance(): PPOtpVerificationFragment {
            return PPOtpVerificationFragment()
        }
    }

    /**
     * Resizes the window above the soft keyboard so the code field and buttons stay reachable. It
     * assigns the lateinit binding, which every later method depends on.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (activity as? MainActivity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentPpOtpVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment and the view model to the layout's binding variables.
        binding.fragment = this
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(
                this,
                PPOtpVerificationViewModel.Factory(
                    userPreferences = UserPreferences(context)
                )
        )[PPOtpVerificationViewModel::class.java]
        binding.viewModel = (viewModel)
        // The phone flow starts with marketing consent declined and reads the linked phone. The
        // email flow starts with consent accepted and reads the linked email. A missing argument
        // becomes an empty string.
        if (!viewModel.isFromEmailVerificationFlow) {
            viewModel.setMarketingConsentStatus(Constants.MARKETING_CONSENT_DECLINE)
            viewModel.userContactInfo.set(arguments?.getString(ARG_LINKED_PHONE, "") ?: "")
        } else {
            viewModel.setMarketingConsentStatus(Constants.MARKETING_CONSENT_ACCEPT)
            viewModel.userContactInfo.set(arguments?.getString(ARG_LINKED_EMAIL, "") ?: "")
        }
        // A null context leaves the customer id empty.
        viewModel.setCustomerId(
                context?.let { UserPreferences(it).getSafeCustUuID() } ?: ""
        )
        viewModel.setFactorId(arguments?.getString(ARG_FACTOR_ID, "") ?: "")

        // Only the exact value "email" selects the email wording for the try-different link. Any
        // other value, including a missing argument, uses the phone wording. This choice is
        // independent of isFromEmailVerificationFlow.
        val authType = arguments?.getString(ARG_FACTOR_TYPE, "") ?: ""
        if (authType == "email") {
            viewModel.userTypeValue.set(getString(com.dornerel.andztp.R.string.auth_text_mfa_email_links))
            viewModel.userTypeValueDesc.set(BannerUtils.getString(com.dornerel.andztp.R.string.auth_try_diff_email_content_desc))
        } else {
            viewModel.userTypeValue.set(getString(R.string.pp_try_a_different_number))
            viewModel.userTypeValueDesc.set(BannerUtils.getString(R.string.pp_try_a_different_number_desc))
        }

        isAddIdentityFlow = viewModel.isAddPhoneNumberOrAddEmailFlow

        // Inserts the contact into the sent-code message and lets spannableDisclaimerText style
        // the contact inside the description text.
        val string = BannerUtils.getString(R.string.pp_sent_otp_message, viewModel.userContactInfo.get())
        StringUtils.spannableDisclaimerText(
            context = requireActivity(), string = string, textView = binding.descriptionTextView,
            phoneNumber = viewModel.userContactInfo.get(),
            compatColor = com.dornerel.andztp.R.color.colorPrimaryVariant
        )

        // Either a hardware Enter key or the IME Done action submits the current code. The
        // isEnable flag is ignored.
        binding.editTextOtp.setOnUmaEventChangeListener(object :
                UMAOtpEditText.UmaEditTextEventChangeListener {
            override fun onEditorActionListener(
                    v: TextView,
                    actionId: Int,
                    event: KeyEvent?,
                    isEnable: Boolean
            ) {
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.verifyPPMobileOtp(binding.editTextOtp.text)
                }
            }

            override fun onFocusChanged(b: Boolean) {
            }
        })

        // Announces the resend-enabled message to accessibility services only when the emitted
        // value is false.
        viewModel.announceResendEnable.observe(viewLifecycleOwner) {
            if (!it) {
                sendAccessibilityEvent(getString(com.dornerel.andztp.R.string.resend_button_enable))
            }
        }

        observeMobileOtpVerifyFlow()

        // On the store-phone path with the flag on, the screen view is logged as a modal-view
        // action. Otherwise it is logged as a page state.
        if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled() &&
            ProgressiveProfilingBaseFragment.isFromPhoneNumberUsedInStore()) {
            trackActionForOtp()
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.PP_ENTER_MOBILE_OTP_VERIFICATION)
        }

        // The reinstate observer exists only under this flag, the same flag that makes
        // onBackClicked call the reinstate API.
        if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
            observePhoneNumberReinstateFlow()
        }

        // The consent section is configured only when the view model asks for it. Its text depends
        // on the flow, and its learn-more link toggles the description.
        if (viewModel.showMarketingConsent) {
            (activity as? MainActivity)?.let {
                val communicationTxt = if (viewModel.isFromEmailVerificationFlow) {
                    getString(R.string.pp_email_market_communication_checkbox_content)
                } else {
                    getString(R.string.pp_sms_market_communication_checkbox_content)
                }
                StringUtils.spannableDisclaimerText(
                    context = it, string = communicationTxt,
                    textView = binding.marketCommunicationConsentText,
                    compatColor = com.dornerel.andztp.R.color.colorPrimaryVariant, callBack = getLearnMoreClickAction()
                )
            }
            viewModel.setContentDescForCollapsedLearnMore()
            // Each change updates the consent status. Checking in the phone flow also expands the
            // learn-more description. Unchecking, or any change in the email flow, only resets the
            // content description to collapsed; it does not hide a description that is already
            // expanded.
            binding.marketCommunicationCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setMarketingConsentStatus(
                    if (isChecked) Constants.MARKETING_CONSENT_ACCEPT else Constants.MARKETING_CONSENT_DECLINE
                )
                if (!isChecked || viewModel.isFromEmailVerificationFlow) {
                    viewModel.setContentDescForCollapsedLearnMore()
                } else {
                    binding.marketCommunicationConsentDescText.visibility = View.VISIBLE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                    viewModel.setContentDescForExpandedLearnMore()
                }
            }
        }
    }

    /**
     * Toggles the learn-more description between VISIBLE and GONE and swaps the arrow icon. It
     * keeps the content description in step with the new state.
     */
    private fun getLearnMoreClickAction() =
        object : StringUtils.OnClickCallBack {
            override fun onItemClick() {
                if (binding.marketCommunicationConsentDescText.visibility == View.VISIBLE) {
                    binding.marketCommunicationConsentDescText.visibility = View.GONE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_icon_carrot)
                    viewModel.setContentDescForCollapsedLearnMore()
                } else {
                    viewModel.setContentDescForExpandedLearnMore()
                    binding.marketCommunicationConsentDescText.visibility = View.VISIBLE
                    binding.learnMoreArrow.setImageResource(com.dornerel.andztp.R.drawable.ic_carrot_selected)
                }
            }
        }

    /**
     * A success with data marks the flow done and calls onBackClicked, which then skips the
     * reinstate call and navigates. On failure, the dialog's retry calls reinstate again, and its
     * dismiss marks the flow done and leaves anyway.
     */
    private fun observePhoneNumberReinstateFlow() {
        viewModel.phoneNumberReinstateLiveData.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS && !it.data.isNull()) {
                isFlowVerifiedOrReinstate = true
                onBackClicked()
            } else {
                displayError(getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                        { _, _ ->
                            handleTryAgain(Utils.PPApiCall.PHONE_NUMBER_REINSTATE) },
                    { dialog, _ ->
                        dialog.dismiss()
                        isFlowVerifiedOrReinstate = true
                        onBackClicked()
                    }, Gravity.CENTER)
            }
        }
    }

    /**
     * mapWith's result is asserted non-null. The same link string is used as the action name and
     * as the modal link.
     */
    private fun trackActionForOtp() {
        val map = AnalyticsReporter.mapWith(DataKeys.ACTION, "modalView")!!
        map[DataKeys.MODAL_LINK] = "profile-enter-verification-code|view"
        map[DataKeys.SF_SHEER_ID] = "no-value"
        AdobeAnalytics.trackAction("profile-enter-verification-code|view", map)
    }

    /**
     * Registers the three observers that turn verification and resend results into navigation,
     * saved contact data or error messages.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    private fun observeMobileOtpVerifyFlow() {
        // The pair holds a success flag and a response carrying the profile. Both must hold for
        // success: for example, first=true with a null second counts as a failure and shows the
        // error dialog.
        viewModel.navigateToRewardsLiveData.observe(viewLifecycleOwner) {
            isFlowVerifiedOrReinstate = ProgressiveProfilingBaseFragment.isFromRecycledFlow() || it.first && !it.second.isNull()
            context?.let {
                CoreUIUtils.hideKeyboard(it, binding.editTextOtp)
            }

            // The recycled flow closes the parent regardless of the result. The cast throws if the
            // parent is not a ProgressiveProfilingBaseFragment.
            if (ProgressiveProfilingBaseFragment.isFromRecycledFlow()) {
                (parentFragment as ProgressiveProfilingBaseFragment).close()
            } else if (it.first && !it.second.isNull()) {

                // Stores, in the parent's shared state, whether the points-allocation sheet should
                // open. It then updates the identity verification status from the returned
                // profile.
                if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                    ProgressiveProfilingBaseFragment.launchPointsAllocationBottomSheet =
                        viewModel.launchPointsAllocationBottomSheet(it.second, isAddIdentityFlow)
                    viewModel.updateIdentityVerificationStatus(it.second?.profile)
                }


                // Phone number used in store: mark it verified and go back to the profile details.
                if (ProgressiveProfilingBaseFragment.isFromPhoneNumberUsedInStore()) {
                    ProgressiveProfilingBaseFragment.setStoreMobileVerified(true)
                    navigateToProfileDetailsPage()
                } else {
                    // Hands the rewards screen the lowercased email, the formatted primary phone,
                    // the flow type and a marker that navigation came from this screen.
                    val bundle = Bundle()
                    bundle.putString(
                            ARG_LINKED_EMAIL,
                            it.second?.profile?.email?.lowercase()
                    )
                    bundle.putString(
                        "logged_mobile_number",
                        com.dornerel.mcommerce.android.util.StringUtils.formatPhoneNumber(it.second?.profile?.primaryPhone)
                    )
                    bundle.putBoolean(
                            "isEmailProgressiveProfile",
                            viewModel.isFromEmailVerificationFlow
                    )
                    bundle.putBoolean(ARG_NAVIGATION_FROM_PP_OTP_SCREEN, true)
                    // Navigating to PP Rewards after verifying phone number
                    navigateToPPRewardsAfterVerifyPhoneNo(bundle)
                }

                // Saves the verified phone or email, according to the flow, into UserPreferences
                // after navigation has been started. A null value is saved as an empty string.
                context?.let { ctx ->
                    if (!viewModel.isFromEmailVerificationFlow) {
                        UserPreferences(
                            ctx
                        ).phoneNumber = it.second?.profile?.primaryPhone ?: ""
                    } else {
                        UserPreferences(ctx).email =
                                it.second?.profile?.email?.lowercase() ?: ""
                    }
                }
            } else {
                // The retry button resubmits whatever code is currently in the field.
                displayError(getString(R.string.service_problem),
                        getString(R.string.techincal_difficulties_msg),
                        { _, _ -> handleTryAgain(Utils.PPApiCall.VERIFY_OTP) },
                        { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
            }
        }

        // Error codes that match the known inline lists show a message under the field: a fixed
        // invalid-code text, or the server message for disabled users. Any other code opens a
        // retry dialog. The field is cleared in every case.
        viewModel.isErrorMsg().observe(viewLifecycleOwner) {
            context?.let {
                CoreUIUtils.hideKeyboard(it, binding.editTextOtp)
            }
            if (Utils.isMatchingWithPPVerifyInlineCodes(it.errorCode)) {
                setInlineErrorMessage(getString(com.dornerel.andztp.R.string.auth_error_invalid_code))
                if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
                    trackError(it.errorCode, it.message)
                }
            } else if (Utils.isMatchingWithPPVerifyInlineDisabledUserCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
                if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
                    trackError(it.errorCode, it.message)
                }
            } else {
                displayError(getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ -> handleTryAgain(Utils.PPApiCall.VERIFY_OTP) },
                    { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
            }
            clearOtpEditText()
        }

        // Known resend codes show the server message inline. Other codes open a dialog whose retry
        // calls the resend API again.
        viewModel.isResendApiErrorMsg().observe(viewLifecycleOwner) {
            if (Utils.isMatchingWithPPReSendOtpInlineCodes(it.errorCode)) {
                setInlineErrorMessage(it.message)
            } else {
                displayError(getString(R.string.service_problem),
                    getString(R.string.techincal_difficulties_msg),
                    { _, _ -> handleTryAgain(Utils.PPApiCall.RESEND_OTP) },
                    { dialog, _ -> dialog.dismiss() }, Gravity.CENTER)
            }
        }
    }

    private fun clearOtpEditText() {
        binding.editTextOtp.clearFocus()
        binding.editTextOtp.clear()
    }

    /**
     * Sets the global store-phone-updated marker before leaving. By this point the flow is marked
     * verified, so onBackClicked takes the store-phone branch and closes the parent.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun navigateToProfileDetailsPage() {
        Constants.storePhoneNoUpdated = true
        onBackClicked()
    }

    /**
     * Turns on the error state and sets the text that sendAccessibilityEvent falls back to.
     */
    private fun setInlineErrorMessage(errorMsg: String?) {
        viewModel.isMobileErrorShown().set(true)
        viewModel.setOtpErrorMessage(errorMsg)
    }

    /**
     * Hides this fragment instead of replacing it, so its view and state remain when the back
     * stack returns here. The back stack entry is named "PPEnterEmailFragment".
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    private fun navigateToPPRewardsAfterVerifyPhoneNo(bundle: Bundle) {
        parentFragmentManager.beginTransaction().apply {
            val ppRewardsFragment = PPEmailRewardsFragment.getInstance().apply {
                arguments = bundle
            }

            // Hide the current fragment and add the target fragment
            hide(this@PPOtpVerificationFragment)
            add(R.id.pp_fragment_container, ppRewardsFragment, "PPEmailRewardsFragment")

            // Add to back stack and commit the transaction
            addToBackStack("PPEnterEmailFragment")
            commit()
        }
    }

    /**
     * Maps each retryable call to the matching view model request. Any other key does nothing.
     */
    private fun handleTryAgain(key: Utils.PPApiCall) {
        when (key) {
            Utils.PPApiCall.VERIFY_OTP -> {
                viewModel.verifyPPMobileOtp(binding.editTextOtp.text)
            }

            Utils.PPApiCall.RESEND_OTP -> {
                viewModel.callResendApi()
            }

            Utils.PPApiCall.PHONE_NUMBER_REINSTATE -> {
                viewModel.callReinstateApi()
            }

            else -> {}
        }
    }
     /**
      * Has three outcomes, checked in order. An unverified flow with the flag on triggers
      * reinstate, and its observer re-enters this method. The store-phone path closes the parent.
      * Every other case pops this fragment and posts try-different-number=true.
      */
     @RequiresApi(Build.VERSION_CODES.TIRAMISU)
     @SuppressLint("NewApi")
     fun onBackClicked() {
        if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled() && !isFlowVerifiedOrReinstate) {
            viewModel.callReinstateApi()
        } else if(ProgressiveProfilingBaseFragment.isFromPhoneNumberUsedInStore()) {
            (parentFragment as ProgressiveProfilingBaseFragment).close()
        } else {
            //For Navigating back to the previous dialog
            parentFragmentManager.popBackStack()
            //Send the try-different-number result through the activity's fragment manager
            (activity as? MainActivity)?.supportFragmentManager?.setFragmentResult(
                ARG_REQUEST_KEY, bundleOf(
                ARG_TRY_DIFFERENT_NUMBER to true)
            )
        }
    }

    /** The code field's verify action submits the entered code, as its Done key does. */
    fun onVerifyOtpClicked() {
        viewModel.verifyPPMobileOtp(binding.editTextOtp.text)
    }

    /**
     * Logs the close action, using a different format depending on the flag. It then asks for
     * confirmation with texts that match the phone or email flow.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onCloseClicked() {
        if(UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
            val map = AnalyticsReporter.mapWith(DataKeys.ACTION, "modalClick")!!
            map[DataKeys.MODAL_LINK] = "profile-enter-verification-code|close"
            map[DataKeys.SF_SHEER_ID] = "no-value"
            AdobeAnalytics.trackAction("modalClick", map)
        } else {
            addAnalyticsForAlertDialog("progressive-profile:otp-verification-mobile|close")
        }

        val title = getString(
                if (!viewModel.isFromEmailVerificationFlow) R.string.pp_verify_your_new_number_txt else R.string.elevated_user_verify_your_new_email_txt
        )
        val message = getString(
                if (!viewModel.isFromEmailVerificationFlow) R.string.pp_phone_number_will_not_saved_until_verified else R.string.elevated_user_email_will_not_saved_until_verified
        )
        // Cancel-changes posts cancel_changes=true before leaving through onBackClicked.
        val onPositiveClickListener = { _: DialogInterface, _: Int ->
            addAnalyticsForAlertDialog("verify-your-mobile-number|cancel-changes")
            (activity as? MainActivity)?.supportFragmentManager?.setFragmentResult(
                ARG_REQUEST_KEY, bundleOf(
                ARG_CANCEL_CHANGES to true)
            )
            onBackClicked()
        }
        val onNegativeClickListener = { dialog: DialogInterface, _: Int ->
            addAnalyticsForAlertDialog("verify-your-mobile-number|verify-number")
            dialog.dismiss()
        }
        val positiveButton = getString(R.string.pp_cancel_changes)
        val negativeButton = getString(
                if (!viewModel.isFromEmailVerificationFlow) R.string.pp_verify_number else R.string.elevated_user_verify_email
        )
        // displayAlertError returns the dialog it shows, which the delayed analytics check needs.
        val alertDialog = Utils.displayAlertError(
                title,
                message,
                onPositiveClickListener,
                onNegativeClickListener,
                null,
                Gravity.CENTER,
                positiveButton,
                negativeButton
        )
        makeAnalyticalCallAfterDelay(alertDialog)
    }

    /**
     * After DELAY milliseconds on the main thread, the view is logged only if the dialog is still
     * showing. A dialog dismissed within 100 ms produces no view event.
     */
    private fun makeAnalyticalCallAfterDelay(alertDialog: AlertDialog) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (alertDialog.isShowing) {
                val map = AnalyticsReporter.mapWith(DataKeys.ACTION, "modalView")!!
                map[DataKeys.MODAL_LINK] = "verify-your-mobile-number|view"
                AdobeAnalytics.trackAction("verify-your-mobile-number|view", map)
            }
        }, DELAY)
    }

    /**
     * This Fn is used as onClick listener for Resend Code.
     */
    fun onResendCodeClicked() {
        // The keyboard is hidden and the field cleared before the wait timer starts, so a stale
        // code cannot be submitted alongside the new request.
        context?.let {
            CoreUIUtils.hideKeyboard(it, view)
        }
        binding.editTextOtp.clear()
        binding.editTextOtp.clearFocus()
        viewModel.setResendCodeAPIWaitTimer()

        // Call resend API
        viewModel.callResendApi()
    }

    /**
     * Does nothing unless accessibility is enabled. A null or empty message falls back to the view
     * model's current code error text.
     */
    fun sendAccessibilityEvent( accMsg: String? = null) {
        if (com.dornerel.mcommerce.android.util.Utils.isAccessibilityEnabled(requireContext())) {
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT

                if (!accMsg.isNullOrEmpty()) {
                    event.text.add(accMsg)
                } else {
                    event.text.add(viewModel.otpErrorMessage)
                }

            val manager = context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                manager.sendAccessibilityEvent(event)
        }
    }
    /**
     * Posts the try-different-number result before leaving. If the flow is unverified and the flag
     * is on, onBackClicked only starts reinstate, and navigation happens in the reinstate
     * observer.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onTryDiffOptionClicked() {
        // Navigation back to the previous dialog
        requireActivity().supportFragmentManager.setFragmentResult(
                ARG_REQUEST_KEY, bundleOf(
                ARG_TRY_DIFFERENT_NUMBER to true)
        )
        onBackClicked()
        if (UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
            tryDifferentNumberAnalytics()
        }
    }

    /**
     * Logs a page state for shop/account/store-phone, with the try-different-number user message.
     */
    private fun tryDifferentNumberAnalytics() {
        val pagePath = PagePath("shop", "account", "store-phone")
        val map = ConcurrentHashMap<String, Any>()
        map["sf.usermessages"] = "enter-verification-code|try-a-different-number"
        trackState(pagePath, map)
    }

    /**
     * Logs an action whose map holds only the modal link.
     */
    private fun trackAction(action: String, modalLink: String) {
        AdobeAnalytics.trackAction(action, AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, modalLink))
    }

    /**
     * Logs nothing unless both the id and the message are present. The message is prefixed with
     * "profile-edit|".
     */
    private fun trackError(errorId: String?, errorMsg: String?) {
        if (errorId != null && errorMsg != null) {
            val map = HashMap<DataKeys, Any>()
            map[DataKeys.ERROR_ID] = errorId
            map[DataKeys.ERROR_MESSAGE] = "profile-edit|$errorMsg"
            map[DataKeys.ERROR_FEATURE] = "contactinfophone-error"
            map[DataKeys.SF_SHEER_ID] = "no-value"
            AdobeAnalytics.trackAction("error", map)
        }
    }

    /**
     * Only the three known action strings are logged, and any other string is ignored. The close
     * action is sent as its own action name with an empty modal link, while the two button actions
     * are sent as modalClick with the action as the link.
     */
    private fun addAnalyticsForAlertDialog(action: String) {
        when (action) {
            "progressive-profile:otp-verification-mobile|close" -> trackAction(action, "")
            "verify-your-mobile-number|verify-number" -> trackAction("modalClick", action)
            "verify-your-mobile-number|cancel-changes" -> trackAction("modalClick", action)
        }
    }

    /**
     * Reports the fixed push section declared above.
     */
    override fun getPushSection(): String {
        return pushSection
    }
}
