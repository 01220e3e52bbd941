/*
 * Shows the screen for an expired password-reset link, where the user can ask for a new reset
 * email. newInstance puts the config and banner into the arguments bundle. onCreate reads them
 * back, and onCreateView inflates the data-bound layout, builds the view model from them and wires
 * the observers in setupData. Failed results become inline email errors, with a clickable "here"
 * for two specific codes, or an alert; successful results go to the listener. The listener is
 * optional, and every use of it is guarded with isInitialized.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthResetPasswordExpiredFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import java.util.regex.Matcher
import java.util.regex.Pattern

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ResetPasswordExpiredFragment : AndAuthBaseFragment() {

    companion object {
        private const val ARG_CONFIGURATION_SETTINGS =
            "ARG_CONFIGURATION_SETTINGS"
        private const val ARG_BANNER = "banner"
        private const val TAG = "PasswordExpiredFragment"
        private const val FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE = "CSMS0045"
        private const val FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE = "CSMS0048"
        /**
         * This is compared as a string against the result's errorCode, not against a numeric
         * status.
         */
        private const val SERVICE_ERROR_500 = "500"

        @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
        @JvmStatic
        fun newInstance(
            banner: String,
            configData: ResetPasswordConfig,
            callback: ResetPasswordListener?
        ): ResetPasswordExpiredFragment {
            // The listener is kept only on this instance, not in the bundle. Passing null leaves
            // the lateinit field unset, which is why each later call checks isInitialized first.
            val fragment = ResetPasswordExpiredFragment()

            if (callback != null) {
                fragment.callBackListener = callback
            }

            val bundle = Bundle()
            bundle.putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
            bundle.putString(ARG_BANNER, banner)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is valid only after onCreateView has run. formatErrorMessages and the observers read it
     * through binding.
     */
    lateinit var binding: AndAuthResetPasswordExpiredFragmentBinding
    private var banner: String? = ""

    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    private lateinit var viewModel: ResetPasswordViewModel
    private lateinit var callBackListener: ResetPasswordListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // A fragment built without arguments leaves resetPasswordConfigData unset, and any later
        // read of it throws, so newInstance is the expected way to build this screen.
        arguments?.run {
            resetPasswordConfigData =
                getParcelable(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
            // This overwrites the "" default and can be null if the key is absent.
            banner = arguments?.getString(ARG_BANNER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resize mode makes the window shrink for the soft keyboard instead of being covered by
        // it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_reset_password_expired_fragment,
            container,
            false
        ) as AndAuthResetPasswordExpiredFragmentBinding

        activity?.run {
            // The view model is scoped to this fragment. Its factory needs the activity, banner
            // and config, so onCreate must have filled them first.
            viewModel = ViewModelProvider(
                this@ResetPasswordExpiredFragment,
                ResetPasswordViewModel.Factory(this, banner, resetPasswordConfigData)
            ).get(ResetPasswordViewModel::class.java)
        }

        binding.resetPasswordViewModel = viewModel

        setupData()
        // Analytics and action-bar setup run on every view creation, not only the first.
        if (::callBackListener.isInitialized) {
            callBackListener.callAnalytics("passwordresetexpired", "password-link-expired")
            callBackListener.setActionBarSettings(this, null)
        }
        return binding.root
    }

    // Observes the view model's live data and updates the UI accordingly.
    private fun setupData() {
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // The progress dialog is closed before the result is checked, so it ends on success,
            // on failure and on a null payload.
            endProgressDialog()
            it?.let {
                // Any non-null errorCode counts as failure even if status is not FAILED. For
                // example, status SUCCESS with errorCode "CSMS0045" takes the error branch.
                if (it.errorCode != null || (it.status != null && it.status == DataWrapper.STATUS.FAILED)) {
                    // Server errors show a modal alert and leave the inline email error untouched.
                    if (it.errorCode == SERVICE_ERROR_500) {
                        context?.let {
                            AndAuthBaseFragment().showAlertDialog(
                                it,
                                it.getString(R.string.service_error_title),
                                it.getString(R.string.auth_500_error_alert)
                            )
                        }
                    } else {
                        if (resetPasswordConfigData.logging) {
                            Log.d(
                                TAG, "reset password failed with error" +
                                        it.message
                            )
                        }
                        onResetPasswordExpireEmailError(it.errorCode, it.message)

                    }
                } else {
                    // A non-failing result clears the inline error. The listener is told only when
                    // status is exactly SUCCESS, so a null status just clears the error.
                    viewModel.emailError = ""
                    viewModel.isEmailErrorShown = false
                    viewModel.isEmailValidated = true
                    if (::callBackListener.isInitialized) {
                        if (it.status == DataWrapper.STATUS.SUCCESS) {
                            callBackListener.onResetPasswordExpiredSuccessListener()
                        }
                    }
                    if (resetPasswordConfigData.logging) {
                        Log.d(
                            TAG,
                            "Reset Password success"
                        )
                    }
                }
            } ?: run {
                // A null payload is only logged; the UI is not changed.
                if (resetPasswordConfigData.logging) {
                    Log.d(
                        TAG,
                        "Reset Password failed"
                    )
                }
            }
        })

        viewModel.spinnerLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Each emission opens the progress dialog, and the next resetPasswordLiveData result
            // closes it.
            startProgressDialog(getString(R.string.text_spinner_sending_email), context)
        })

        // Any emitted value, whatever it is, shows the no-connection alert.
        viewModel.isNetworkAvailable
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                context?.let { it1 ->
                    AndAuthBaseFragment().showAlertDialog(
                        it1,
                        it1.getString(R.string.auth_network_problem),
                        it1.getString(R.string.auth_no_internet_connection)
                    )
                }
            })

        viewModel.localInlineError.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // The error is re-announced only while one is marked as shown.
            if (viewModel.isEmailErrorShown) {
                announceInlineError(binding.emailEditText.errorMessageView)
            }
        })
    }

    private fun onResetPasswordExpireEmailError(
        errorCode: String?,
        errorMessage: String?
    ) {
        // When status is FAILED but errorCode is null, this block is skipped. emailError keeps its
        // old value, but the error is still flagged and announced below.
        errorCode?.let {
            // The two known codes get local text with a clickable link. Any other code uses the
            // server message, or the fixed English fallback when that message is null.
            if (it == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
                val builder: SpannableStringBuilder =
                    SpannableStringBuilder(getString(R.string.unregistered_email_error))
                viewModel.emailError = (
                    formatErrorMessages(
                        builder,
                        errorCode
                    )
                )
            } else if (it == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
                val builder: SpannableStringBuilder =
                    SpannableStringBuilder(getString(R.string.deactivated_email_error))
                viewModel.emailError = (
                    formatErrorMessages(
                        builder,
                        errorCode
                    )
                )
            } else {
                errorMessage?.let { it1 ->
                    viewModel.emailError = it1
                } ?: run {
                    viewModel.emailError = "Email address was not valid."
                }
            }

            viewModel.isEmailErrorShown = true
            viewModel.emailStatus = true
            viewModel.isEmailValidated = false
        }

        // This runs for every failure, including a null errorCode, so the announcement always
        // happens.
        viewModel.isEmailErrorShown = true
        with(binding) {
            announceInlineError(
                emailEditText.errorMessageView,
                nextButton,
                true
            )
        }
    }

    /**
     * Adds a clickable, coloured span over the first "here" in the text and returns the same
     * builder, changed in place.
     */
    private fun formatErrorMessages(
        spannableString: SpannableStringBuilder,
        errorCode: String?
    ): SpannableStringBuilder {
        // The pattern is searched in the plain text, and the spans are then applied at the
        // matching offsets of the builder.
        val message = spannableString.toString()
        val regex = "here"
        // Only the literal lowercase word is matched. If the localized string lacks it, no link is
        // added and the text is returned unchanged.
        val p: Pattern = Pattern.compile(regex)
        // Without a link movement method the TextView does not pass taps to ClickableSpan. It is
        // set before the code is checked, so it applies for any code.
        binding.emailEditText.errorMessageView.movementMethod = LinkMovementMethod.getInstance()

        if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
            val m: Matcher = p.matcher(message)

            if (m.find()) {
                val clickForgotPassURL = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap calls the listener's unregistered-user handler, if a listener was
                        // supplied.
                        if (::callBackListener.isInitialized) callBackListener.onForgotPasswordUnRegisterUser()
                    }
                }
                // For the text "Tap here to retry", start is 4 and end is 8, so both spans cover
                // exactly "here".
                val hereStart: Int = m.start()
                val hereEnd: Int = m.end()

                // The two error codes differ only in which listener method the span calls.
                spannableString.setSpan(clickForgotPassURL, hereStart, hereEnd, 33)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            R.color.safeway_standard_red_2
                        )
                    ), hereStart, hereEnd, 33
                )
            }
        } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
            // The same "here" search runs for the deactivated code, but the span targets a
            // different listener method.
            val m: Matcher = p.matcher(message)
            if (m.find()) {
                val clickForgotPassURL = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A tap calls the listener's deactivated-user handler, if a listener was
                        // supplied.
                        if (::callBackListener.isInitialized) callBackListener.onForgotPasswordDeActivatedUser()
                    }
                }
                val hereStart: Int = m.start()
                val hereEnd: Int = m.end()

                spannableString.setSpan(clickForgotPassURL, hereStart, hereEnd, 33)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            R.color.safeway_standard_red_2
                        )
                    ), hereStart, hereEnd, 33
                )
            }
        }

        return spannableString
    }

    /**
     * When this fragment is shown again after being hidden, the title and action bar are restored,
     * because a hidden fragment does not recreate its view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && ::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The listener gets the live menu each time it is prepared, unlike the null menu passed
        // from onCreateView.
        if (::callBackListener.isInitialized) callBackListener.setActionBarSettings(this, menu)
    }
}
