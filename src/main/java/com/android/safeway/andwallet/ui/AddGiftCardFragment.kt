/*
 * Inflates the add-gift-card layout and, once the view exists, asks the hosting wallet activity to
 * start card scanning. No data is read or returned here. The layout only serves as a backdrop
 * while the scan runs.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.databinding.AddGiftCardFragmentBinding

/**
 * Add gift card Scan Fragment
 * */

class AddGiftCardFragment : BaseFragment() {

    private lateinit var binding: AddGiftCardFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_gift_card_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scanning starts from onViewCreated, after onCreateView has set the binding, so it runs
        // each time the view is recreated.
        walletActivity.launchDynetiForCardScanning()
    }
}
