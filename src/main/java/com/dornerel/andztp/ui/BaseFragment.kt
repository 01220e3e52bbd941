package com.dornerel.andztp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/** The ZTP screens' base: their host and the screens they open on it. */
open class BaseFragment : Fragment() {

    val ztpActivity: ZTPActivity
        get() = requireActivity() as ZTPActivity

    /** Back leaves this screen for the one under it; the first screen closes the host. */
    open fun handleBackPress() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else ztpActivity.finish()
    }

    fun loadOtpAuthFragment(goToAddPayment: Boolean, addPayment: Boolean, widget: Boolean) =
        ztpActivity.loadFragment(OTPAuthFragment().apply {
            arguments = Bundle().apply { putBoolean("otpLoadOptions", goToAddPayment) }
        }, "otp")

    fun loadAccessPaymentInfoFragment(accountNumber: String, source: String) =
        ztpActivity.loadFragment(AccessPaymentInfoFragment.getInstance(accountNumber, source), "access_payment_info")

    fun loadAddCardFragment() = ztpActivity.loadFragment(AddCardFragment(), "add_card")

    fun loadLinkAccountDetailsFragment() = ztpActivity.loadFragment(LinkAccountInfoFragment(), "link_account")

    /** The page opens in the browser; [title] names it. */
    fun loadWebviewFragment(url: String, title: String) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
}
