/*
 * Shows a screen where the user enters an email address to request a password reset. It turns the
 * view model's results into success callbacks, alert dialogs or an inline email error. newInstance
 * puts the email and config into the fragment arguments but keeps the listener only on the
 * instance. onCreateView reads the arguments back, builds ForgotPasswordViewModel through its
 * Factory, binds it to the layout and observes four LiveData streams. Failures with the
 * unregistered or deactivated codes go through onEmailError to formatErrorMessages, which makes
 * the word "here" in the message clickable. Every listener call is guarded by an isInitialized
 * check.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.text.Spannable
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
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthFragmentForgotPasswordBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ForgotPasswordViewModel
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * This class displays screen to enter forgot password email id
 *
 */
@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class ForgotPasswordFragment : AndAuthBaseFragment() {
    /**
     * Assigned in onCreateView; every other method that reads it must run after the view has been
     * created.
     */
    lateinit var binding: AndAuthFragmentForgotPasswordBinding
    private lateinit var viewModel: ForgotPasswordViewModel
    /**
     * Set only by newInstance when it gets a non-null callback and never restored from the
     * arguments, so each use checks isInitialized first.
     */
    private lateinit var callBackListener: ResetPasswordListener

    companion object {
        private const val TAG = "ForgotPasswordFragment"
        private const val ARG_CONFIG_DATA = "config_data"
        /**
         * These two codes are compared with the result's errorCode to pick a localized message
         * with a clickable "here" link instead of the server's message.
         */
        private const val FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE = "CSMS0045"
        private const val FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE = "CSMS0048"
        private const val ARG_EMAIL_ID="email_id"
        /**
         * A result with this errorCode shows a service error alert and leaves the inline email
         * error unchanged.
         */
        private const val SERVICE_ERROR_500 = "500"
        /**
         * Call this method to create instance of @ForgotPasswordFragment
         *
         * @param emailId email address to prefill, if any
         * @param configData reset password configuration
         * @param callback interface communication to calling module
         * @return instance of ForgotPasswordFragment
         */
        @JvmStatic
        fun newInstance(
            emailId: String? = null,
            configData: ResetPasswordConfig,
            callback: ResetPasswordListener?
        ): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val bundle = Bundle()
            // The listener is stored on the instance, not in the Bundle, so a null callback leaves
            // it uninitialized.
            callback?.let {
                fragment.callBackListener = it
            }
            bundle.putParcelable(ARG_CONFIG_DATA, configData)
            // Stored only when non-null; onCreateView then reads null, and viewModel.email becomes
            // an empty string through orEmpty.
            emailId?.let {
                bundle.putString(ARG_EMAIL_ID, it)
            }
            fragment.arguments= bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called and the listener never gets the menu to
        // configure the action bar.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resizing keeps the email field and button visible above the soft keyboard instead of
        // covered by it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_fragment_forgot_password,
            container,
            false
        )
        val email =arguments?.getString(ARG_EMAIL_ID)
        val config= arguments?.getParcelable<ResetPasswordConfig>(ARG_CONFIG_DATA)
        // If the activity or the config argument is missing, no view model is created and no
        // observers are attached, but the inflated view is still returned.
        activity?.let { ctx ->
            config?.let { config->
                viewModel = ViewModelProvider(
                    this,
                    ForgotPasswordViewModel.Factory(
                        context = ctx,
                        emailId =email,
                        configData =config
                    )
                ).get(ForgotPasswordViewModel::class.java)

                binding.forgotPasswordViewModel = viewModel
                viewModel.email = email.orEmpty()
                // Each result first closes the progress dialog opened by the spinner observer,
                // whatever the outcome.
                viewModel.forgotPasswordLiveData.observe(viewLifecycleOwner){
                    endProgressDialog()
                    if (it != null) {
                        // Success needs both a null errorCode and a status other than FAILED. A
                        // status that is neither FAILED nor SUCCESS clears the error state but
                        // calls no listener.
                        if (it.errorCode == null && it.status != DataWrapper.STATUS.FAILED) {
                            if (config.logging) {
                                Log.d(TAG, "forgot Password success")
                            }
                            viewModel.emailError = ""
                            viewModel.isEmailErrorShown = false
                            viewModel.isEmailValidated = true
                            if (::callBackListener.isInitialized && it.status == DataWrapper.STATUS.SUCCESS) {
                                callBackListener.onForgotPasswordSuccessListener()
                            }
                        } else {
                            // Checked before the inline error path, so a "500" code never reaches
                            // onEmailError.
                            if (it.errorCode == SERVICE_ERROR_500) {
                                AndAuthBaseFragment().showAlertDialog(
                                    ctx, ctx.getString(R.string.service_error_title),
                                    ctx.getString(R.string.auth_500_error_alert)
                                )
                            } else {
                                if (config.logging) {
                                    Log.d(TAG, "forgot password failed with error" + it.message)
                                }
                                // Also reached by a FAILED status with a null errorCode;
                                // onEmailError then keeps the previous emailError text but still
                                // marks the error shown.
                                onEmailError(it.errorCode, it.message)
                            }
                        }
                    }
                }
                // The emitted value is ignored; any emission opens the sending-email progress
                // dialog.
                viewModel.spinnerLiveData.observe(viewLifecycleOwner){
                    startProgressDialog(getString(R.string.text_spinner_sending_email),context)
                }
                // Any emission shows the no-internet alert, whatever value is emitted.
                viewModel.isNetworkAvailable.observe(viewLifecycleOwner) {
                    AndAuthBaseFragment().showAlertDialog(
                        ctx, ctx.getString(R.string.auth_network_problem),
                        ctx.getString(R.string.auth_no_internet_connection)
                    )
                }
                // The error is only announced for accessibility when the view model flags it as
                // shown.
                viewModel.localEmailError.observe(viewLifecycleOwner, Observer {
                    if(viewModel.isEmailErrorShown){
                        binding.emailAddress.let { model->
                            announceInlineError(model.errorMessageView)
                        }
                    }
                })

            }
            // Runs whenever the activity exists, even when the config was missing and no view
            // model was built.
            if (::callBackListener.isInitialized) {
                callBackListener.setActionBarSettings(this, null)
            }
        }
        if (::callBackListener.isInitialized) {
            // Sent on every view creation, so a recreated view reports again.
            callBackListener.callAnalytics("passwordreset", "password-reset")
        }
        return binding.root
    }

    /**
     * This method is called when the hidden state of the fragment changes
     *
     * @param hidden true if the fragment is now hidden
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, the listener restores the title and the action
        // bar.
        if (!hidden && ::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    /**
     * Mutates and returns the same builder. For a code other than the two constants, the text
     * comes back unchanged, but the movement method is still set.
     */
    private fun formatErrorMessages(
        spannableString: SpannableStringBuilder,
        errorCode: String?,
    ): SpannableStringBuilder {
        val textString = spannableString.toString()
        // Without LinkMovementMethod, taps on the error TextView would not reach the
        // ClickableSpan.
        binding.emailAddress.errorMessageView.movementMethod = LinkMovementMethod.getInstance()
        if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
            val pattern: Pattern = Pattern.compile("here")
            val matcher: Matcher = pattern.matcher(textString)

            // Only the first "here" is spanned, and if it is absent the message stays plain. For
            // example, if "here" starts at index 6, start is 6 and end is 10, so both spans cover
            // those four characters.
            if (matcher.find()) {
                val span: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(@NonNull widget: View) {
                        if (::callBackListener.isInitialized) callBackListener.onForgotPasswordUnRegisterUser()
                    }
                }
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the word outside the
                // link.
                spannableString.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Colors the same range so the clickable word is visible as a link.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            R.color.safeway_standard_red_2
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
            val pattern: Pattern = Pattern.compile("here")
            val matcher: Matcher = pattern.matcher(textString)

            // Same spans as the unregistered branch, but a tap calls
            // onForgotPasswordDeActivatedUser instead.
            if (matcher.find()) {
                val span: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(@NonNull widget: View) {
                        if (::callBackListener.isInitialized) callBackListener.onForgotPasswordDeActivatedUser()
                    }
                }
                spannableString.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context!!,
                            R.color.safeway_standard_red_2
                        )
                    ),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
        return spannableString
    }

    /**
     * Sets the view model's error text and flags, then announces the inline error together with
     * the next button.
     */
    private  fun onEmailError(errorCode: String?, errorMessage: String?) {
        errorCode?.let {
            if (errorCode == FORGOT_PASSWORD_UNREGISTERED_EMAIL_ERROR_CODE) {
                val spannableString = SpannableStringBuilder(getString(R.string.unregistered_email_error))
                val errorMessages = formatErrorMessages(spannableString, errorCode)
                viewModel.emailError = errorMessages
            } else if (errorCode == FORGOT_PASSWORD_DEACTIVATED_EMAIL_ERROR_CODE) {
                val spannableString = SpannableStringBuilder(getString(R.string.deactivated_email_error))
                val errorMessages = formatErrorMessages(spannableString, errorCode)
                viewModel.emailError = errorMessages
            } else {
                // Any other code shows the server message, or this fixed text when the message is
                // null.
                errorMessage?.let{
                    viewModel.emailError = it
                } ?: run { viewModel.emailError = "Email address was not valid." }
            }
            viewModel.isEmailErrorShown = true
            // Set only when an errorCode exists; a null code skips it and every error-text change
            // above.
            viewModel.emailStatus = true
        }
        // Runs even for a null errorCode, so the error is still marked shown and announced.
        viewModel.isEmailErrorShown = true
        binding.emailAddress.let { model->
            binding.run {
                // Announces the inline error message view along with nextBtn, passing true.
                announceInlineError(model.errorMessageView, binding.nextBtn, true)
            }
        }

    }

    // Lets the listener configure the action bar with this menu
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Passes the menu so the listener can set up the action bar items; without a listener
        // nothing is configured.
        if (::callBackListener.isInitialized) callBackListener.setActionBarSettings(this, menu)
    }

}
