/*
 * Shows a data-bound screen for linking a bank account, backed by a LinkAccountDetailsViewModel
 * built from the host activity's settings and application. It sets an HTML heading from the banner
 * name, then turns each event from the view model into an action: a FAQ or terms page in a web
 * view, showing or hiding a progress dialog, or a confirmation before fetching an FD token. initUi
 * must run before alertExitApp, because it assigns the lateinit viewModel that the dialog uses.
 */
package com.dornerel.andztp.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dornerel.andztp.R
import com.dornerel.andztp.databinding.ZtpLinkInfoFragmentBinding
import com.dornerel.andztp.model.FDTokenRequest
import com.dornerel.andztp.util.Utils
import com.dornerel.andztp.viewmodel.LinkAccountDetailsViewModel

class LinkAccountInfoFragment : BaseFragment() {

    private lateinit var viewModel: LinkAccountDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val binding: ZtpLinkInfoFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ztp_link_info_fragment,
            container,
            false
        )
        // Makes the binding this fragment's lifecycle owner, so that LiveData bound in the layout
        // updates the views.
        binding.lifecycleOwner = this
        initUi(binding)
        return binding.root
    }

    @SuppressLint("DefaultLocale")
    private fun initUi(binding: ZtpLinkInfoFragmentBinding)
    {

        // The provider is scoped to this fragment, so the same view model instance is returned
        // after a configuration change; the Factory passes in the settings and application.
        viewModel = ViewModelProvider(this,
            LinkAccountDetailsViewModel.Factory(ztpActivity.settings, ztpActivity.application))
            .get(LinkAccountDetailsViewModel::class.java)

        binding.viewModel = viewModel

        viewModel.apply {
            //set heading
            heading = "<b>"+(ztpActivity.settings.bannerName.split(' ').joinToString(" ") { it.capitalize()} )+ "</b> uses <b>Fiserv</b> to link your bank account"

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
            // null events fall through let and do nothing.
            event.observe(viewLifecycleOwner, Observer { callback ->
                callback?.let {

                    when(callback){
                        LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_SECURE ,LinkAccountDetailsViewModel.CALLBACK.LEARN_MORE_OTP   -> {
                            // Both learn-more events open the same FAQ page; %23 is the URL
                            // encoding of '#' in the category query value.
                            val faqUrl = ztpActivity.settings.environment.getFaqUrl(ztpActivity.settings.bannerName) + "?category=%23ca3questions"
                            loadWebviewFragment(faqUrl, getString(R.string.ztp_faq))
                        }
                        LinkAccountDetailsViewModel.CALLBACK.TERMS -> {
                            val faqUrl = ztpActivity.settings.environment.getDirectPayTermsUrl(ztpActivity.settings.bannerName)
                            loadWebviewFragment(faqUrl, getString(R.string.ztp_terms))
                        }
                        LinkAccountDetailsViewModel.CALLBACK.SHOW_PROGRESS ->{
                            Utils.showProgressDialog(ztpActivity)
                        }
                        LinkAccountDetailsViewModel.CALLBACK.HIDE_PROGRESS ->{
                            Utils.dismissProgressDialog()
                        }
                        LinkAccountDetailsViewModel.CALLBACK.OK ->{
                            alertExitApp()
                        }
                        else -> {}
                    }

                }
            })
        }


    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. Okay starts fetchFDToken
     * with an FDTokenRequest of an empty string and the settings guid, and Cancel only closes the
     * dialog.
     */
    private fun alertExitApp() {
        val alertDialogBuilder = AlertDialog.Builder(ztpActivity)
        alertDialogBuilder.setMessage(R.string.ztp_info_leaving_to_3rdParty_SDK)
            .setCancelable(false)
            .setPositiveButton(R.string.ztp_okay,
                DialogInterface.OnClickListener { dialog, id ->
                    viewModel.fetchFDToken(ztpActivity as AppCompatActivity, FDTokenRequest("",ztpActivity.settings.guid))
                })
            .setNegativeButton(R.string.ztp_cancel,
                DialogInterface.OnClickListener { dialog, id ->

                })
        val alert = alertDialogBuilder.create()
        alert.setTitle("Alert")
        alert.show()
    }



}
