package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrderConfirmationLayoutBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment

/**
 * Shown once an order is placed: its number, time, address and items. Links from it into the pharmacy come back to
 * the shopping program through the host activity's deep-link handler.
 */
class NewOrderConfirmationFragment : BaseFragment(R.layout.fragment_order_confirmation_layout) {

    val pharmacyDeepLinking: PharmacyDeepLinking?
        get() = (activity as? BaseActivity)?.pharmacyDeepLinking

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentOrderConfirmationLayoutBinding.bind(view).let {
            it.lifecycleOwner = viewLifecycleOwner
            it.fragment = this
            it.viewModel = OrderConfirmationViewModel().apply {
                orderNumber = arguments?.getString(ARG_ORDER_ID)
                orderSlotDateTimeText = arguments?.getString(ARG_SLOT)
                newOrderAddress = arguments?.getString(ARG_ADDRESS)
                totalItemCount = arguments?.getString(ARG_ITEMS)
            }
            // Its close, continue-shopping and Back leave the placed order for the home (the activity clears the checkout's stack).
            it.ivCloseButton.setOnClickListener { leave() }
            it.btnContinueShopping.setOnClickListener { leave() }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { leave() }
    }

    private fun leave() {
        (activity as? MainActivity)?.launchHomeFragment()
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_SLOT = "ARG_SLOT"
        private const val ARG_ADDRESS = "ARG_ADDRESS"
        private const val ARG_ITEMS = "ARG_ITEMS"

        /** The confirmation of the placed order [orderId], with the [slot], [address] and [items] texts the checkout showed. */
        fun newInstance(orderId: String?, slot: String? = null, address: String? = null, items: String? = null) =
            NewOrderConfirmationFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_SLOT to slot, ARG_ADDRESS to address, ARG_ITEMS to items)
            }
    }
}
