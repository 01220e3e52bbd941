/*
 * Shows a coupon dialog from a data-bound layout, with this fragment as the binding's click
 * handler. onCreateView inflates the layout and sets the window background, then onViewCreated
 * puts the customer's banner name into the card account text. Both close and sign-up clicks only
 * dismiss the dialog.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.DialogfragCouponBinding
import com.dornerel.pharmacy.model.CouponHandler
import com.dornerel.pharmacy.util.PharmacyDataHelper

class CouponDialogFrag : DialogFragment(), CouponHandler {

    private lateinit var binding: DialogfragCouponBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container, because the dialog adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialogfrag_coupon, container, false)
        binding.handler = this

        // The dialog can be null when the fragment is not shown as a dialog, so the background is
        // set only if a window exists.
        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.background_consent,
                null
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var card = getString(R.string.card_account)
        val banner = PharmacyDataHelper.getCustomerData()?.bannerName ?: ""
        // Replaces every "Banner" ignoring case, e.g. "Banner card" with bannerName "Shop" gives
        // "Shop card"; without customer data the word is removed.
        card = card.replace("Banner", banner, true)

        binding.cardAccountTxt.text = card
    }

    override fun onClickClose() {
        dismiss()
    }

    /**
     * Sign-up only dismisses and does not call navigateToPharmacyWebpage.
     */
    override fun onClickSignUp() {
        dismiss()
    }

    /**
     * Opens SignUpWebViewFragment in the hosting PharmacyActivity.
     */
    fun navigateToPharmacyWebpage(navagationValue: Boolean) {
        val signUpWebViewFragment = SignUpWebViewFragment.newInstance("")
        val bundle = Bundle().apply {
            putBoolean("Need_Navigation", navagationValue)
        }
        // Arguments are set before the replace, and the cast throws ClassCastException if the host
        // is not PharmacyActivity.
        signUpWebViewFragment.arguments = bundle

        (requireActivity() as PharmacyActivity).replaceFragmentFromChild(signUpWebViewFragment)
    }
}
