package com.dornerel.authenticator.oktamfa.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dornerel.authenticator.R
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBinding
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.ClientMap
import com.dornerel.authenticator.token.model.UserCredentials
import com.dornerel.authenticator.util.OktaMfaBaseFragment
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.data.DataWrapper

/**
 * The one-time-code step of the multi-factor flow; back returns before the sign-up screen. The
 * code is checked at the MFA service's token endpoint ([VERIFY_PATH]), through [TokenRepository]
 * as an MFA client, so the issued token is kept as the session's; it then goes to the callback.
 */
class OktaMfaOTPValidationFragment : OktaMfaBaseFragment() {

    private lateinit var binding: AndAuthOktaMfaOtpValidationFragmentBinding
    private lateinit var tokens: TokenRepository

    private val userId: String get() = requireArguments().getString(ARG_USER_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AndAuthOktaMfaOtpValidationFragmentBinding.inflate(inflater, container, false)
        binding.mfaCodeSent.text = getString(R.string.and_auth_mfa_code_sent, userId)
        binding.mfaVerify.setOnClickListener { verify() }
        val args = requireArguments()
        tokens = TokenRepository(requireContext())
        tokens.setClientMap(ClientMap(mfaService?.baseUrl, VERIFY_PATH, null, null, null, isMfaClient = true))
        tokens.liveData.observe(viewLifecycleOwner) { result ->
            endProgressDialog()
            val token = result.data
            if (result.status == DataWrapper.STATUS.SUCCESS && token != null) {
                mfaCallbacks?.onAuthResult(token, HashMap(), false, args.getBoolean(ARG_NEW_USER),
                    args.getBoolean(ARG_EMAIL_FLOW), false, HashMap(), false, false)
            } else {
                binding.mfaCodeError.setText(R.string.and_auth_mfa_wrong_code)
                binding.mfaCodeError.visibility = View.VISIBLE
                announceInlineError(binding.mfaCodeError)
            }
        }
        return binding.root
    }

    private fun verify() {
        binding.mfaCodeError.visibility = View.GONE
        startProgressDialog(null, context)
        tokens.signIn(UserCredentials(userId, binding.mfaCode.text.toString().trim()))
    }

    companion object {
        private const val ARG_USER_ID = "user_id"
        private const val ARG_EMAIL_FLOW = "email_flow"
        private const val ARG_NEW_USER = "new_user"
        private const val VERIFY_PATH = "verify"

        /** The code step for userId (an email when isEmailFlow, else a phone number); isNewUser when no account has it yet. */
        fun newInstance(
            moduleConfig: ModuleConfig<Parcelable, Parcelable, Any>?,
            userId: String,
            isEmailFlow: Boolean,
            isNewUser: Boolean
        ): OktaMfaOTPValidationFragment = OktaMfaOTPValidationFragment().apply {
            arguments = bundleOf(ARG_MODULE_CONFIG to moduleConfig, ARG_USER_ID to userId,
                ARG_EMAIL_FLOW to isEmailFlow, ARG_NEW_USER to isNewUser)
        }
    }
}
