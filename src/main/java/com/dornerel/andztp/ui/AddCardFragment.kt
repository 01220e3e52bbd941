/*
 * Shows a screen for entering a new payment card and forwards the view model's one-off events to
 * UI actions. Creating the view inflates the data-bound layout, builds a CardViewModel through its
 * factory and then wires the event observer and the terms link. When the view model raises
 * ADD_CREDIT_CARD, the fragment checks connectivity and access-token expiry, refreshing the token
 * through TokenRepository when needed, and then calls initiateAddCard. A SUCCESS event saves the
 * card number and its derived type, then navigates back, where a fragment found by tag is shown
 * again.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpAddCardFragmentBinding
import com.dornerel.andztp.model.Credit
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.util.ZTPAnalyticsHelper
import com.dornerel.andztp.util.creditcard.CardUtils
import com.dornerel.andztp.viewmodel.CardViewModel
import com.dornerel.authenticator.token.data.OktaPreferences
import com.dornerel.authenticator.token.data.TokenRepository
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.core.component.data.DataWrapper

class AddCardFragment : BaseFragment() {
    private val tagName = "AddCardFragment"
    private lateinit var binding: ZtpAddCardFragmentBinding
    /**
     * Scoped to this fragment by ViewModelProvider, so the same instance is returned across
     * configuration changes; the factory supplies the activity's settings and application.
     */
    lateinit var viewModel: CardViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.ztp_add_card_fragment, container, false)
        // Lets layout expressions observe LiveData, and is reused later as the owner of the
        // token-refresh observer.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(
            this,
            CardViewModel.Factory(
                ztpActivity.settings,
                ztpActivity.application
            )
        )[CardViewModel::class.java]
        // Must run after binding and viewModel are assigned, because initUI reads both.
        initUI()

        return binding.root
    }


    private fun initUI() {
        binding.viewModel = viewModel
        addTermsOfUseLink()
        // Null events are ignored, and any callback not matched below falls into the empty else
        // branch.
        viewModel.event.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    CardViewModel.CALLBACK.ADD_CREDIT_CARD -> {
                       callNetworkStatusAndTokenValidation()
                    }
                    CardViewModel.CALLBACK.HIDE_KEYBOARD -> Utils.hideKeyboard(ztpActivity)
                    CardViewModel.CALLBACK.SHOW_PROGRESS -> Utils.showProgressDialog(ztpActivity, false)
                    CardViewModel.CALLBACK.HIDE_PROGRESS -> Utils.dismissProgressDialog()
                    CardViewModel.CALLBACK.ERROR -> {
                        Utils.showMessage(ztpActivity, "", viewModel.errorAfterAPI)
                    }
                    CardViewModel.CALLBACK.SUCCESS -> {
                        // Only the card number and the type derived from it are stored; the other
                        // Credit fields are null.
                        Utils.setCreditCardInfo(Credit(viewModel.cardNumber, null, CardUtils.getCardType(viewModel.cardNumber).toString(), null, null))
                        ztpActivity.onBackPressed()
                    }
                    CardViewModel.CALLBACK.UPDATE_EXPIRY_DATE -> {
                        // Replacing the text resets the cursor, so it is moved to the end; for
                        // example, a 5-character expiry leaves the selection at index 5.
                        binding.edtExp.setText(viewModel.cardExpiry)
                        binding.edtExp.setSelection(viewModel.cardExpiry.length)
                    }
                    CardViewModel.CALLBACK.UPDATE_CARD_NUMBER -> {
                        binding.edtNum.setText(viewModel.cardNumber)
                        binding.edtNum.setSelection(viewModel.cardNumber.length)
                    }
                    else->{

                    }
                }
            }
        })
    }

    /**
     * Does nothing once the fragment is detached from its activity; otherwise it either shows a
     * no-network message, starts the add directly, or refreshes the token first.
     */
    private fun callNetworkStatusAndTokenValidation() {
        if (activity != null) {
            if (Utils.isInternetActive(requireActivity())) {
                if (Utils.isTokenExpired(ztpActivity.settings.accessToken)) {
                    // Copies the refresh token kept in settings into the preferences before the
                    // repository fetch is started.
                    OktaPreferences(ztpActivity).refreshToken = ztpActivity.settings.refreshToken
                    Utils.showProgressDialog(ztpActivity)
                    val tokenRepository = TokenRepository(ztpActivity)
                    tokenRepository.fetchAccessToken(true, Utils.getClientMap(ztpActivity.settings.environment))
                    // Each call creates a new repository and observer tied to this fragment's
                    // lifecycle, not the view lifecycle.
                    binding.lifecycleOwner?.let { it1 ->
                        tokenRepository.liveData.observe(
                            it1, object : Observer<DataWrapper<OktaAccessToken>> {
                                override fun onChanged(renewTokenAPIResponse: DataWrapper<OktaAccessToken>) {
                                    if (renewTokenAPIResponse.status == DataWrapper.STATUS.SUCCESS) {
                                        // On success, the stored access token is replaced by the
                                        // new raw value, or an empty string when no data came
                                        // back, before the add starts.
                                        ztpActivity.settings.accessToken = renewTokenAPIResponse.data?.rawValue.orEmpty()
                                        viewModel.initiateAddCard()
                                    } else {
                                        // On failure the add is not attempted; the dialog is
                                        // closed, the message is logged and the user is told that
                                        // the refresh failed.
                                        Utils.dismissProgressDialog()
                                        ZTPAnalyticsHelper.appDynamicsLogVerbose(
                                            tagName, "Refresh Access Token Failed - " + renewTokenAPIResponse.message,
                                            true
                                        )
                                        Utils.showMessage(
                                            ztpActivity, "", getString(R.string.ztp_token_refresh_failed), true
                                        )
                                    }
                                }
                            }
                        )
                    }
                } else {
                    viewModel.initiateAddCard()
                }
            } else {
                Utils.showMessage(
                    ztpActivity, getString(R.string.ztp_no_network_title), getString(R.string.ztp_no_network_description), true
                )
            }
        }
    }


    override fun handleBackPress() {
        super.handleBackPress()
        // When both the activity and the tagged fragment exist, that fragment is shown again;
        // otherwise nothing more happens.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("Add_payments_fargment")
        fragment?.let {
            activity?.let {
                it.supportFragmentManager.beginTransaction().show(fragment).commit()
            }
        }
    }


    private fun addTermsOfUseLink() {
        val spans = SpannableString(getString(R.string.ztp_terms_add_card))
        // Locates the start of the linked phrase; the span then covers the 34 characters from that
        // index.
        val term = spans.indexOf("Obdaria")
        // The clickable terms link spans 34 characters starting at the company name
        spans.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                loadWebviewFragment(ztpActivity.settings.environment.genericTermsOfUse, getString(R.string.ztp_terms))
            }

            // Draws the link in the app's link color without the default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(ztpActivity,R.color.ztp_link_color)
                ds.isUnderlineText = false
            }

        }, term, term + 34, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.txtTerms.text = spans
        // LinkMovementMethod is what makes the ClickableSpan respond to taps, and the
        // accessibility call exposes it as an action.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.enableAccessibleClickableSpanSupport(binding.txtTerms)
    }
}
