/*
 * Shows the screen confirming that a password-reset email was sent, backed by a
 * ResetPasswordViewModel built from the banner and config passed in the arguments. newInstance
 * packs the config and banner into the arguments bundle but keeps the optional listener only on
 * the instance. onCreate unpacks the arguments before onCreateView builds and binds the view
 * model. When a listener is present, it receives analytics, action-bar setup, title updates and
 * the back-to-sign-in click relayed from the view model's LiveData.
 */
package com.dornerel.authenticator.resetpassword.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthPasswordResetSentFragmentBinding
import com.dornerel.authenticator.resetpassword.config.ResetPasswordConfig
import com.dornerel.authenticator.resetpassword.viewmodel.ResetPasswordViewModel

@Deprecated("Reset Password code is no longer used in UMA-app, depreciated as per LM-21968")
class PasswordResetSentFragment : Fragment() {
    private var banner: String? = ""
    private lateinit var resetPasswordConfigData: ResetPasswordConfig
    lateinit var binding: AndAuthPasswordResetSentFragmentBinding
    private lateinit var viewModel: ResetPasswordViewModel
    private lateinit var callBackListener: ResetPasswordListener

    companion object {
        private const val TAG = "PasswordResetSentFragment"
        private const val ARG_BANNER: String = "banner"
        private const val ARG_CONFIGURATION_SETTINGS = "ARG_CONFIGURATION_SETTINGS"

        @JvmStatic
        fun newInstance(
            banner: String,
            configData: ResetPasswordConfig,
            callback: ResetPasswordListener?
        ): PasswordResetSentFragment {
            val fragment = PasswordResetSentFragment()
            // The listener is held only in a field and not in the bundle, so it is absent after
            // the system recreates the fragment, which is why every use is guarded.
            callback?.run { fragment.callBackListener = this }
            val args = Bundle()
            args.putParcelable(ARG_CONFIGURATION_SETTINGS, configData)
            args.putString(ARG_BANNER, banner)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            // If the arguments lack the config, !! throws here; if the arguments are null, the
            // config stays uninitialized and onCreateView fails when it reads it.
            @Suppress("DEPRECATION") resetPasswordConfigData =
                it.getParcelable(ARG_CONFIGURATION_SETTINGS)!!
            banner = arguments?.getString(ARG_BANNER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.and_auth_password_reset_sent_fragment, container, false
        )
        // The view model is assigned only while attached to an activity, yet the next line reads
        // it unconditionally.
        activity?.let {
            viewModel = ViewModelProvider(
                this,
                ResetPasswordViewModel.Factory(it, banner, resetPasswordConfigData)
            ).get(ResetPasswordViewModel::class.java)
        }
        binding.resetPasswordViewModel = viewModel
        setupData()
        // callBackListener is set only when the fragment comes from newInstance with a non-null
        // callback. A repeat send reports the "-2" page name.
        if (::callBackListener.isInitialized) {
            callBackListener.callAnalytics(
                if (resetPasswordConfigData.isPasswordMailSentAgain) "passwordemailsent-2"
                else "passwordemailsent",
                "password-email-sent"
            )
            callBackListener.setActionBarSettings(this, null)
        }
        return binding.root
    }

    private fun setupData() {
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // each onCreateView registers exactly one.
        viewModel.passwordResetSentClickLiveData.observe(viewLifecycleOwner) {
            // The listener is only set when created through newInstance
            if (::callBackListener.isInitialized) {
                callBackListener.onBackToSignInClickListener()
            }
        }
    }

    /**
     * When a show/hide transaction makes this fragment visible again, the title and action bar are
     * restored.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && ::callBackListener.isInitialized) {
            callBackListener.updateTitle()
            callBackListener.setActionBarSettings(this, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Unlike the null passed from onCreateView and onHiddenChanged, this hands over the actual
        // menu so the listener can adjust its items.
        if (::callBackListener.isInitialized) callBackListener.setActionBarSettings(this, menu)

    }
}
