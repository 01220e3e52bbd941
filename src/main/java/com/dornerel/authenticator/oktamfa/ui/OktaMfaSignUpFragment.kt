package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBinding
import com.dornerel.authenticator.oktamfa.api.HandleMfaSendCode
import com.dornerel.authenticator.oktamfa.model.OktaMfaSendCodeResponse
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.core.component.configuration.ModuleConfig

/**
 * The multi-factor sign-up / sign-in screen (phone number or e-mail), the first step of the flow;
 * [newInstanceWithFlag] marks it opened by the app's start ([ARG_WITH_FLAG]). Continue has a code
 * sent and opens [OktaMfaOTPValidationFragment]; the guest button ends the flow as a guest.
 */
class OktaMfaSignUpFragment : OktaMfaBaseFragment() {

    private lateinit var binding: AndAuthMfaSignupFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AndAuthMfaSignupFragmentBinding.inflate(inflater, container, false)
        (moduleConfig?.moduleData as? Bundle)?.let {
            binding.mfaEmailOrPhone.setText(it.getString(ARG_EMAIL).orEmpty().ifEmpty { it.getString(ARG_PHONE).orEmpty() })
        }
        binding.mfaContinue.setOnClickListener { sendCode() }
        binding.mfaGuest.setOnClickListener {
            mfaCallbacks?.onAuthResult(null, HashMap(), false, false, false, true, HashMap(), false, false)
        }
        return binding.root
    }

    private fun sendCode() {
        val entry = binding.mfaEmailOrPhone.text.toString().trim()
        val isEmail = StringUtils.isValidEmail(entry)
        if (!isEmail && !StringUtils.isPhoneNumber(entry)) {
            showError(R.string.and_auth_mfa_invalid_email_or_phone)
            return
        }
        val userId = if (isEmail) entry else StringUtils.removePhoneNumberFormatting(entry).takeLast(10)
        binding.mfaSignupError.visibility = View.GONE
        startProgressDialog(null, context)
        HandleMfaSendCode(object : BaseDelegate<OktaMfaSendCodeResponse> {
            override fun onSuccess(response: OktaMfaSendCodeResponse) {
                endProgressDialog()
                if (!isAdded) return
                // The sign-up screen stays added (hidden) under the code step, so the host's clearing of
                // its back stack and fragments after sign-in removes both screens.
                parentFragmentManager.beginTransaction()
                    .hide(this@OktaMfaSignUpFragment)
                    .add(id, OktaMfaOTPValidationFragment.newInstance(moduleConfig, userId, isEmail, !response.existingUser),
                        OktaMfaOTPValidationFragment::class.java.simpleName)
                    .addToBackStack(TAG)
                    .commit()
            }

            override fun onError(error: NetworkErrorWrapper) {
                endProgressDialog()
                if (isAdded) showError(R.string.and_auth_mfa_code_not_sent)
            }
        }, mfaService, userId, isEmail).startNwConnection()
    }

    private fun showError(text: Int) {
        binding.mfaSignupError.setText(text)
        binding.mfaSignupError.visibility = View.VISIBLE
        announceInlineError(binding.mfaSignupError)
    }

    companion object {
        const val ARG_WITH_FLAG = "with_flag"
        /** The module data's email or phone number the field starts with (the host's signed-out user). */
        const val ARG_EMAIL = "email"
        const val ARG_PHONE = "phone"

        /** The back stack entry of the code step, as the host pops it. */
        private const val TAG = "OktaMfaSignUpFragment"

        @JvmStatic
        fun newInstanceWithFlag(moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>): OktaMfaSignUpFragment =
            OktaMfaSignUpFragment().apply {
                arguments = bundleOf(ARG_MODULE_CONFIG to moduleConfig, ARG_WITH_FLAG to true)
            }
    }
}
