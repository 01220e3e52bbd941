package com.gg.uma.feature.checkout

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.dornerel.authenticator.util.UserSession
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.FragmentCheckoutBinding
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.api.util.Utils
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants.PaymentMethodContextValue
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.Util

/**
 * The checkout page of the cart (or of a placed order being changed, when the container's arguments
 * name it): slot and address, contact, items, payment and order summary; its button places the order,
 * which then shows the order confirmation. Its sections open their step in the progressive flow sheet.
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
        binding.estimatedTotalList.layoutManager = LinearLayoutManager(requireContext())
        binding.estimatedTotalList.adapter = EstimatedTotalAdapter()
        binding.btnCheckout.setOnClickListener { checkoutViewModel.placeOrder() }
        // A section opens the progressive flow sheet on its step; the cards as their compose sections do.
        binding.cvSlotAddressPreview.setOnClickListener { SlotAction()() }
        binding.tvSlotTime.setOnClickListener { openStep(ProgressiveFlowSteps.SLOT) }
        binding.tvAddressSubheader.setOnClickListener { openStep(ProgressiveFlowSteps.ADDRESS) }
        binding.layoutPaymentSection.root.setOnClickListener { openStep(ProgressiveFlowSteps.PAYMENT_CREDITCARD) }
        binding.cvContactPreview.setOnClickListener { ContactInfoAction()() }
        // The sheet, on leaving, tells this page's entry: the checkout (or the order) is read again for what its steps changed;
        // true when it left to hand its payment step on (it stays in the flow): the wallet's shop pages take the payment.
        val exitedHandle = findNavController().currentBackStackEntry?.savedStateHandle
        exitedHandle?.getLiveData<Boolean>(PROGRESSIVE_FLOW_EXITED)
            ?.observe(viewLifecycleOwner) { handedOn ->
                if (handedOn == null) return@observe
                exitedHandle?.set<Boolean?>(PROGRESSIVE_FLOW_EXITED, null)
                val orderId = checkoutViewModel.orderId
                if (orderId.isNullOrEmpty()) checkoutViewModel.loadCheckout()
                else checkoutViewModel.loadEditOrder(arguments?.getString(ARG_STORE_ID).orEmpty(), orderId)
                if (handedOn == true) openWalletModule()
            }
        checkoutViewModel.checkout.observe(viewLifecycleOwner) { showIfFailed(it) }
        checkoutViewModel.editOrder.observe(viewLifecycleOwner) {
            checkoutViewModel.notifyChange()
            showIfFailed(it)
        }
        checkoutViewModel.placedOrder.observe(viewLifecycleOwner) {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                val confirmation = NewOrderConfirmationFragment.newInstance(
                    it.data?.order?.orderId, checkoutViewModel.orderDateAndTime, checkoutViewModel.orderAddress,
                    checkoutViewModel.cartPreviewHeader
                )
                Utils.addFragment(activity, confirmation, CONFIRMATION, CONFIRMATION)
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

    /** Opens the progressive flow sheet of the checkout (or of the order being changed) on [step]. */
    private fun openStep(step: ProgressiveFlowSteps) {
        navigateSafely(
            R.id.action_checkoutFragment_to_progressiveFlowContainer,
            bundleOf(
                ProgressiveFlowContainerFragment.ARG_STEP_TO_BE_LAUNCHED to step,
                ProgressiveFlowContainerFragment.ARG_IS_PROGRESSIVE_FLOW to false,
                ProgressiveFlowContainerFragment.ARG_EDIT_ORDER_DATA to checkoutViewModel.editOrder.value?.data,
                "ARG_MODE" to if (checkoutViewModel.isCheckoutMode) 1 else 3
            )
        )
    }

    /** Opens the wallet's shop pages for this order's payment, as the FreshPass step opens them (only with a session token). */
    private fun openWalletModule() {
        val ctx = context ?: return
        val token = UserSession.getToken()?.rawValue ?: return
        val shopSettings = ShopSettings(
            serviceType = checkoutViewModel.serviceType,
            subTotal = checkoutViewModel.subTotal,
            orderDateInWallet = checkoutViewModel.orderDateWallet,
            cartId = checkoutViewModel.cartId,
            sellerId = checkoutViewModel.sellerId,
            deliveryAddress = checkoutViewModel.definiteDeliveryAddress,
            storeId = checkoutViewModel.orderStoreId,
            shopDeeplinkType = PaymentMethodContextValue.SHOP.paymentMethodContextValue,
            fulfillmentStoreId = checkoutViewModel.fulfillmentStoreId,
            orderId = checkoutViewModel.orderId
        )
        UserPreferences(ctx).apply {
            ConnectedExperiencesUtil.navigateToShop(
                ctx, safeCustGuID, getClubCard(), storeId, checkoutViewModel.fulfillmentStoreId, postalCode,
                safeCustUuID ?: "", firstName, getLastName(), token, null, null, null, email, "shop", shopSettings, null,
                Util.getAnalyticsSettings(ctx)
            )
        }
    }

    /** The slot and address card's tap (its view and the compose section): the address step while it has none, else the time. */
    inner class SlotAction : () -> Unit {
        override fun invoke() =
            openStep(if (checkoutViewModel.isStreetAddressError) ProgressiveFlowSteps.ADDRESS else ProgressiveFlowSteps.SLOT)
    }

    /** The slot card's delivery instructions row: the delivery preferences (CDP) step. */
    inner class AddressAction : () -> Unit {
        override fun invoke() = openStep(ProgressiveFlowSteps.CDP)
    }

    /** The contact card's tap (its view and the compose section): the contact step. */
    inner class ContactInfoAction : () -> Unit {
        override fun invoke() = openStep(ProgressiveFlowSteps.CONTACT)
    }

    private fun showIfFailed(result: DataWrapper<*>) {
        if (result.status == DataWrapper.STATUS.FAILED) showError(getPopUpErrorString(result.message, result.errorCode))
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    companion object {
        private const val ARG_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"
        private const val ARG_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"
        private const val CONFIRMATION = "orderconfirmation"
        private const val PROGRESSIVE_FLOW_EXITED = "ProgressiveFlowExited"
    }
}
