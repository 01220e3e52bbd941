/*
 * Drives the one-time-password screen, where the user enters a phone number, picks an option and
 * types a four-cell code, all bound to an OTPAuthViewModel. The view model's event LiveData drives
 * the screen: cell events move focus, progress events show or hide the dialog, and GET_OTP,
 * RESEND_OTP and VERIFY_OTP go through a network check and, if the stored access token has
 * expired, a refresh through TokenRepository before callAPI hands them to the view model. When
 * UPDATE_CONNECT_PAY_NO arrives, the number is saved to the activity settings and the fragment
 * moves on to the wallet or the link-account screen, depending on its launch argument. handleBack
 * closes the code-entry view before the screen itself is left.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpOtpFragmentBinding
import com.dornerel.andztp.preference.ZTPAuthPreferences
import com.dornerel.andztp.util.Utils.dismissProgressDialog
import com.dornerel.andztp.util.Utils.getClientMap
import com.dornerel.andztp.util.Utils.hideKeyboard
import com.dornerel.andztp.util.Utils.isInternetActive
import com.dornerel.andztp.util.Utils.isTokenExpired
import com.dornerel.andztp.util.Utils.showMessage
import com.dornerel.andztp.util.Utils.showProgressDialog
import com.dornerel.andztp.util.ZTPAnalyticsHelper.appDynamicsLogVerbose
import com.dornerel.andztp.viewmodel.OTPAuthViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.core.component.data.DataWrapper

class OTPAuthFragment : BaseFragment() {

    private lateinit var binding: ZtpOtpFragmentBinding
    /**
     * Taken from the "otpLoadOptions" argument and false when it is missing; it sets the first
     * showOTPselection value, is restored on back, and chooses where a successful check navigates.
     */
    private var loadOtpOptionsScreen = false
    private lateinit var viewModel: OTPAuthViewModel
    val tagName = "OTPAuthFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Read before initUI, which copies the flag into the view model.
        arguments?.let {
            loadOtpOptionsScreen = it.getBoolean("otpLoadOptions", false)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.ztp_otp_fragment, container, false)
        binding.lifecycleOwner = this
        val factory = OTPAuthViewModel.Factory(ztpActivity.settings, ztpActivity.application)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(OTPAuthViewModel::class.java)
        initUI(binding)
        return binding.root
    }


    private fun initUI(binding: ZtpOtpFragmentBinding) {
        binding.viewModel = viewModel

        // Formats the phone field as the user types, using US numbering rules.
        binding.edtPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))

        viewModel.showOTPselection = loadOtpOptionsScreen

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and not added twice when it is rebuilt.
        viewModel.event.observe(viewLifecycleOwner, Observer {
            it?.let {

                when (it) {
                    // Each filled cell moves focus to the next one; there is no event for the
                    // fourth cell, so focus stays there.
                    OTPAuthViewModel.CALLBACK.INSERT_CELL1 -> binding.edtCell2.requestFocus()
                    OTPAuthViewModel.CALLBACK.INSERT_CELL2 -> binding.edtCell3.requestFocus()
                    OTPAuthViewModel.CALLBACK.INSERT_CELL3 -> binding.edtCell4.requestFocus()
                    OTPAuthViewModel.CALLBACK.GENERIC_ERROR -> showMessage(ztpActivity, "", getString(R.string.ztp_service_problem_text), false)
                    OTPAuthViewModel.CALLBACK.GET_OTP, OTPAuthViewModel.CALLBACK.RESEND_OTP, OTPAuthViewModel.CALLBACK.VERIFY_OTP -> {
                        // Check the network and the access token (refreshing it if expired) before calling the OTP api.
                        callNetworkStatusAndTokenValidation(it)
                    }
                    OTPAuthViewModel.CALLBACK.UPDATE_CONNECT_PAY_NO -> {
                        hideKeyboard(ztpActivity)
                        dismissProgressDialog()
                        // The number is saved to the shared activity settings before either
                        // navigation below.
                        ztpActivity.settings.connectPayNumber = viewModel.connectPayNum
                        // If calling this screen from wallet, then on successful OTP validation navigate to wallet screen,other wise navigate to link account details screen.
                        if (loadOtpOptionsScreen) {
                            // Only the wallet path marks the user as authenticated.
                            ZTPAuthPreferences(ztpActivity).setAuthenticated(true)
                            ztpActivity.loadWalletFragment()
                        } else {
                            loadLinkAccountDetailsFragment()
                        }

                    }
                    OTPAuthViewModel.CALLBACK.SHOW_PROGRESS -> showProgressDialog(ztpActivity, false)
                    OTPAuthViewModel.CALLBACK.HIDE_PROGRESS -> dismissProgressDialog()
                    else -> {
                        //any unhandled events does nothing
                    }
                }


            }
        })


    }

    // Leaves the OTP entry view on back press; returns true when the back press was consumed
    fun handleBack(): Boolean {
        var isBackItemConsumed = false
        // Back is consumed only while the code-entry view is shown; otherwise false is returned
        // and the caller deals with the press.
        if (viewModel.showEnterOTPView) {
            viewModel.showEnterOTPView = false
            viewModel.showOTPselection = loadOtpOptionsScreen
            clearOTPCells()
            isBackItemConsumed = true
        }
        return isBackItemConsumed
    }

    private fun clearOTPCells() {
        binding.edtCell1.setText("")
        binding.edtCell2.setText("")
        binding.edtCell3.setText("")
        binding.edtCell4.setText("")
        // Cells are emptied first, then the view model resets its own OTP state.
        viewModel.resetOTPView()
    }

    // Check network status and token validation
    private fun callNetworkStatusAndTokenValidation(it: OTPAuthViewModel.CALLBACK) {
        hideKeyboard(ztpActivity)
        activity?.let { activity ->

            // If a network connection is available, validate the token and perform the operation,
            // otherwise show the no network message.
            if (isInternetActive(activity)) {
                // The token is checked on every GET, RESEND or VERIFY event, not once per screen.
                val accessToken = ztpActivity.settings.accessToken

                // If the access token is expired, then we refresh the token and then make the call, other wise just make the call.
                if (isTokenExpired(accessToken)) {
                    // Hand the stored refresh token over to the token repository preferences.
                    val refreshToken = ztpActivity.settings.refreshToken
                    // Written before fetchAccessToken is called on a new repository.
                    OktaPreferences(ztpActivity).refreshToken = refreshToken

                    showProgressDialog(ztpActivity)
                    val repository = TokenRepository(ztpActivity)
                    repository.fetchAccessToken(true, getClientMap(ztpActivity.settings.environment))
                    // The lifecycle owner is the fragment set in onCreateView; every expired-token
                    // event creates a new repository and attaches a new observer.
                    binding.lifecycleOwner?.let { it1 ->
                        repository.liveData.observe(it1, Observer { tokenApiResponse ->
                            if (tokenApiResponse.status == DataWrapper.STATUS.SUCCESS) {
                                // If the response has no data an empty token is stored, and the
                                // OTP call still goes ahead.
                                ztpActivity.settings.accessToken = tokenApiResponse.data?.rawValue ?: ""
                                callAPI(it)
                            } else {
                                // When the refresh fails the dialog is closed and the OTP call is
                                // not made.
                                dismissProgressDialog()
                                appDynamicsLogVerbose(tagName, "Refresh Access Token Failed - ${tokenApiResponse.message}", true)
                                showMessage(ztpActivity, "", getString(R.string.ztp_token_refresh_failed), true)
                            }
                        })
                    }
                } else {
                    callAPI(it)
                }
            } else {
                // When there is no network, only a message is shown and no API call is made.
                showMessage(ztpActivity, getString(R.string.ztp_no_network_title), getString(R.string.ztp_no_network_description), true)
            }
        }
    }

    /**
     * Only GET_OTP, RESEND_OTP and VERIFY_OTP reach the view model; every other event is ignored.
     */
    fun callAPI(it: OTPAuthViewModel.CALLBACK) {
        when (it) {
            OTPAuthViewModel.CALLBACK.GET_OTP, OTPAuthViewModel.CALLBACK.RESEND_OTP -> {
                // Both events call getOTP; the flag is true only for RESEND_OTP, so a first
                // request clears an earlier resend mark.
                viewModel.otpReSent = it == OTPAuthViewModel.CALLBACK.RESEND_OTP
                viewModel.getOTP()
            }
            OTPAuthViewModel.CALLBACK.VERIFY_OTP -> {
                viewModel.verifyOTP()
            }
            else -> {
                //Do nothing
            }
        }
    }
}
