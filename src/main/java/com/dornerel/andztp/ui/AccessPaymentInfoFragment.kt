/*
 * Shows a screen asking the user to allow access to payment information for one account. Arguments
 * from getInstance are read when the view is created. The binding and a fragment-scoped view model
 * are then set up before initUi fills the description and observes view model events. An allow
 * event opens the OTP authentication step, and a terms event opens the terms URL in a web view.
 */
package com.dornerel.andztp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpMsgAccessPamentsFragmentBinding
import com.dornerel.andztp.viewmodel.AccessPaymentInfoViewModel
import com.dornerel.andztp.viewmodel.AccessPaymentInfoViewModel.CALLBACK

internal class AccessPaymentInfoFragment : BaseFragment() {
    private lateinit var binding: ZtpMsgAccessPamentsFragmentBinding
    private lateinit var viewModel: AccessPaymentInfoViewModel

    /**
     * Filled from the arguments in onCreateView, and stays empty when the fragment is created
     * without them.
     */
    private var _accountNumber: String = ""
    private var _source: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply{
            _accountNumber = getString("account_number", "")
            _source = getString("source_app", "")
        }
        binding = DataBindingUtil.inflate(inflater,
                R.layout.ztp_msg_access_paments_fragment,
            container,
                false)
        // Lets the layout's LiveData bindings refresh while this fragment is active.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this,
                AccessPaymentInfoViewModel
                        .Factory(ztpActivity.settings, ztpActivity.application))
                .get(AccessPaymentInfoViewModel::class.java)
        initUi();
        return binding.root
    }

    private fun initUi() {
        binding.viewModel = viewModel
        // The account number and a period are appended before the placeholders are replaced, so
        // account 1234 adds "1234." at the end. Then @title is replaced by the settings title and
        // @source by the source app.
        viewModel.description = (getString(R.string.ztp_access_payments_desc)
                + _accountNumber + ".")
                .replace("@title", this.ztpActivity.settings.title)
                .replace("@source", _source)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed. Null
        // events and any other values are ignored.
        viewModel.event.observe(viewLifecycleOwner, object: Observer<CALLBACK?> {
            override fun onChanged(callback: CALLBACK?) {
                if (callback != null) {
                    when (callback) {
                        CALLBACK.ALLOW -> {
                            loadOtpAuthFragment(true, true, true)
                        }
                        CALLBACK.TERMS -> {
                            val url = this@AccessPaymentInfoFragment.ztpActivity.settings.environment.getTermsOfUseUrl(this@AccessPaymentInfoFragment.ztpActivity.settings.bannerName)
                            loadWebviewFragment(url, getString(R.string.ztp_terms))
                        }
                        else -> {}
                    }
                }
            }

        })
    }

    companion object {
        @JvmStatic
        fun getInstance(accountNumber: String, sourceApp: String): AccessPaymentInfoFragment {
            val fragment = AccessPaymentInfoFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreateView.
            args.putString("source_app", sourceApp)
            args.putString("account_number", accountNumber)
            fragment.arguments = args
            return fragment
        }
    }

}
