package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dornerel.mcommerce.android.databinding.PaymentFragmentCvvInfoBinding

/**
 * Where to find a card's security code (CVV): the back of a Visa-type card, the front of an
 * American Express card. Its close button and its "got it" link both leave it for the screen
 * below.
 */
class CheckoutCVVInfoLandingPage : BaseFragment() {

    private var binding: PaymentFragmentCvvInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = PaymentFragmentCvvInfoBinding.inflate(inflater, container, false)
        newBinding.setFragment(this)
        newBinding.lifecycleOwner = viewLifecycleOwner
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Close: back to the screen that opened this one. */
    fun onClick() {
        parentFragmentManager.popBackStack()
    }
}
