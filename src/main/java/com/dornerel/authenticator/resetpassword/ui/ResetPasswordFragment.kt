/*
 * Runs a reset-password screen that is bound to a view model and reports its outcomes to a
 * listener. The fragment reads its settings from the arguments bundle, builds the view model from
 * them, and then observes the view model's LiveData streams. A reset result goes one of three
 * ways: to the listener, to an alert dialog, or to an inline field error. A successful reset may
 * lead straight into a sign-in with the new password, and that sign-in's result goes back to the
 * listener. Progress dialogs open on spinner events and close when a result arrives.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthResetPasswordFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.AndAuthBaseFragment
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
open class ResetPasswordFragment : AndAuthBaseFragment() {

    companion object {
        /**
         * Bundle key for the ResetPasswordConfig parcelable, which onCreate reads back.
         */
        const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"
        private const val TAG = "ResetPasswordFragment"
        private const val SERVICE_ERROR_500 = "500"
        private const val SAME_NEW_AND_OLD_RESET_PASSWORD_ERROR_CODE = "CSMS0042"
        private const val RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE = "CSMS0040"

        @Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
        @JvmStatic
        fun newInstance(
            configData: ResetPasswordConfig,
            callback: ResetPasswordListener?
        ): ResetPasswordFragment {
            // The callback is assigned only when it is non-null, so a null callback leaves
            // callBackListener uninitialized, and onCreateView calls it without checking.
            val instance = ResetPasswordFragment()
            if (callback != null)
                instance.callBackListener = callback
            val args = Bundle()
            args.putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
            instance.arguments = args
            return instance
        }
    }

    lateinit var callBackListener: ResetPasswordListener
    lateinit var binding: AndAuthResetPasswordFragmentBinding
    private lateinit var viewModel: ResetPasswordViewModel
    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    private var banner: String = ""

    /**
     * setHasOptionsMenu(true) is what makes the system call onPrepareOptionsMenu, where the menu
     * is passed to the listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.apply {
            // The cast assumes the bundle was filled by newInstance, and later code needs this
            // field as soon as the view is created.
            resetPasswordConfigData =
                this.getParcelable<Parcelable>(ARG_CONFIGURATION_SETTINGS) as ResetPasswordConfig
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resizing the window for the soft keyboard keeps the password field visible while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.and_auth_reset_password_fragment,
            container,
            false
        )
        activity?.run {
            // The view model is scoped to this fragment, so it survives configuration changes. The
            // factory receives the activity, the banner text (still empty at this point) and the
            // config.
            viewModel = ViewModelProvider(this@ResetPasswordFragment, ResetPasswordViewModel.Factory(
                this,
                banner,
                resetPasswordConfigData
            )).get(ResetPasswordViewModel::class.java)
        }

        binding.resetPasswordViewModel = viewModel
        setupData()
        callBackListener.setActionBarSettings(this, null)
        return binding.root
    }

    private fun setupData() {

        // Each result first closes the progress dialog, whatever the outcome. The result is
        // handled further only when a listener is attached.
        viewModel.resetPasswordLiveData.observe(viewLifecycleOwner, Observer {
            endProgressDialog()
            it?.run {
                if (this@ResetPasswordFragment::callBackListener.isInitialized) {
                    // A result counts as an error if it has any error code or a FAILED status. For
                    // example, errorCode "500" opens the service-error alert. A null errorCode
                    // with FAILED status matches neither code check, so it takes the inline-error
                    // branch.
                    if (errorCode != null || status == DataWrapper.STATUS.FAILED) {
                        when (errorCode.equals(RESET_PASSWORD_LINK_EXPIRED_ERROR_CODE)) {
                            true -> callBackListener.onResetPasswordFailureListener(message)
                            false -> when (errorCode == SERVICE_ERROR_500) {
                                true -> {
                                    context?.let { context ->
                                        AndAuthBaseFragment().showAlertDialog(
                                            context,
                                            context.getString(R.string.service_error_title),
                                            context.getString(R.string.auth_500_error_alert)
                                        )
                                    }
                                }
                                false -> {
                                    // These flags drive the bound password field's error state.
                                    // The announcement makes screen readers speak the new error.
                                    viewModel.passwordError = message.toString()

                                    viewModel.isPasswordErrorShown = true
                                    viewModel.isPasswordValidated = false
                                    announceInlineError(binding.passwordEditText.errorMessageView)
                                }
                            }
                        }
                        if (resetPasswordConfigData.logging)
                            Log.d(TAG, "reset password failed with error" + this.message)
                    } else {
                        if (resetPasswordConfigData.logging)
                            Log.d(TAG, "Reset Password success")
                        // Without auto sign-in, the listener receives the login and the typed
                        // password and decides what to do next.
                        if (!resetPasswordConfigData.autoSignIn) {
                            callBackListener.onResetPasswordSuccessListener(
                                this.data?.login,
                                viewModel.password
                            )
                        } else {
                            startProgressDialog(getString(R.string.signing_in), context)
                            // A missing login becomes an empty string, and the same fallback is
                            // used for both listener calls below.
                            val credentials =
                                UserCredentials((data?.login ?: ""), viewModel.password)
                            // Observers of tokenLiveData on this view lifecycle are cleared before
                            // the post-reset sign-in result is observed.
                            viewModel.tokenLiveData.removeObservers(viewLifecycleOwner)
                            viewModel.postResetPasswordSignIn(credentials)
                                .observe(viewLifecycleOwner) { signInResponse ->
                                    endProgressDialog()
                                    context?.let {
                                        CoreUIUtils.hideKeyboard(
                                            context = it,
                                            view = view
                                        )
                                    }
                                    // A sign-in counts as successful only with both SUCCESS status
                                    // and non-null data. Any other response goes to the failure
                                    // callback with its message, or an empty string if there is
                                    // none.
                                    if (signInResponse.status == DataWrapper.STATUS.SUCCESS && signInResponse.data != null) {
                                        callBackListener.onPostResetPasswordSignInSuccess(
                                            signInResponse.data as OktaAccessToken,
                                            (data?.login ?: ""),
                                            viewModel.password
                                        )
                                    } else {
                                        callBackListener.onPostResetPasswordSignInFail(
                                            (data?.login ?: ""),
                                            signInResponse.message ?: ""
                                        )
                                    }
                                }
                        }
                    }
                }
            }
                ?: if (resetPasswordConfigData.logging) {
                    // The elvis branch runs only when the emitted DataWrapper is null, because run
                    // otherwise returns Unit.
                    Log.d(TAG, "Reset Password failed")
                } else Unit
        })
        // Any emission opens the progress dialog, and the resetPasswordLiveData observer closes
        // it.
        viewModel.spinnerLiveData.observe(viewLifecycleOwner, Observer {
            startProgressDialog(getString(R.string.text_spinner_resetting_password), context)
        })

        // Each emission shows the no-connection alert. The emitted networkStatus value is not
        // read.
        viewModel.isNetworkAvailable.observe(viewLifecycleOwner) { networkStatus ->
            context?.let {
                AndAuthBaseFragment().showAlertDialog(
                    it,
                    it.getString(R.string.auth_network_problem),
                    it.getString(R.string.auth_no_internet_connection)
                )
            }
        }

        // The error is re-announced only while the inline password error is marked as shown.
        viewModel.localInlineError.observe(viewLifecycleOwner) {
            if (viewModel.isPasswordErrorShown) {
                announceInlineError(binding.passwordEditText.errorMessageView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, focus moves to the root and the screen title is announced for
        // accessibility services.
        val root = binding.root
        root.requestFocus()
        root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        root.announceForAccessibility(
            getString(R.string.reset_password_title)
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, the title and action bar are refreshed, because
        // another screen may have changed them.
        if (!hidden) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        callBackListener.setActionBarSettings(this, menu)
    }
}
