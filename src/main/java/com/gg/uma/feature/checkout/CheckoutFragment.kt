package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBinding
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel

/**
 * The checkout page of the cart (or of a placed order being changed, when the container's arguments
 * name it): slot and address, contact, items, payment and order summary; its button places the order,
 * which then shows the order confirmation.
 */
class CheckoutFragment : BaseFragment(R.layout.fragment_checkout) {

    val checkoutViewModel: CheckoutViewModel by navGraphViewModels(R.id.nav_graph_checkout) {
        CheckoutFragmentCheckoutViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentCheckoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checkoutViewModel
        binding.btnCheckout.setOnClickListener { checkoutViewModel.placeOrder() }
        checkoutViewModel.checkout.observe(viewLifecycleOwner) { showIfFailed(it) }
        checkoutViewModel.editOrder.observe(viewLifecycleOwner) {
            checkoutViewModel.notifyChange()
            showIfFailed(it)
        }
        checkoutViewModel.placedOrder.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                Utils.addFragmentToUMAContainer(activity, NewOrderConfirmationFragment.newInstance(it.data?.order?.orderId), CONFIRMATION, CONFIRMATION)
            } else {
                showIfFailed(it)
            }
        }
        if (checkoutViewModel.checkout.value == null && checkoutViewModel.editOrder.value == null) {
            val orderId = arguments?.getString(ARG_ORDER_ID)
            if (orderId.isNullOrEmpty()) {
                checkoutViewModel.loadCheckout()
            } else {
                checkoutViewModel.loadEditOrder(arguments?.getString(ARG_STORE_ID).orEmpty(), orderId)
            }
        }
    }

    private fun showIfFailed(result: DataWrapper<*>) {
        if (result.status == DataWrapper.STATUS.FAILED) showError(getPopUpErrorString(result.message, result.errorCode))
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    companion object {
        private const val ARG_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"
        private const val ARG_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"
        private const val CONFIRMATION = "orderconfirmation"
    }
}
