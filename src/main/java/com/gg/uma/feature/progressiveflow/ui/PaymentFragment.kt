package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentWebviewFragmentBinding
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import kotlinx.coroutines.launch

/**
 * The payment-card step of the progressive (checkout) flow, hosted by
 * [ProgressiveFlowContainerFragment] under the destination R.id.paymentFragment. The container
 * opens it with the arguments "ARG_PARAM_URL", "ARG_PARAM_MODE", "ARG_IS_FROM_SLOTS", "CART_ID"
 * and "STORE_ID", and recognises it on its back stack by [TAG] (the step tag of
 * ProgressiveFlowSteps.PAYMENT_CREDITCARD).
 *
 * It lists the cards of the customer's wallet ("VISA ending in 1234"); the card chosen becomes the
 * payment of the order (the checkout's, or the schedule-order's in mode 3), its digits and type are
 * handed to the security-code step, and the step is done.
 */
class PaymentFragment : BaseFragment(R.layout.progressive_payment_webview_fragment) {

    private var binding: ProgressivePaymentWebviewFragmentBinding? = null
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private var mode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = arguments?.getInt(ARG_PARAM_MODE) ?: 0
        // Activity-scoped, the instance the container observes.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressivePaymentWebviewFragmentBinding.bind(view)
        binding?.lifecycleOwner = viewLifecycleOwner
        val userPreferences = UserPreferences(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val wallet = FPRepository().fetchDeliverySubscriptionPaymentWalletDetails(
                FpPaymentApiConfigModel(
                    userId = userPreferences.getSafeCustGuID(),
                    storeId = userPreferences.getStoreId(),
                    accessTokenCategory = if (mode == MODE_SCHEDULE_ORDER) "AUTO_REPLENISHMENT" else "SHOP",
                    method = NetworkModuleHttpMethods.GET
                )
            )
            showCards(view as ViewGroup, wallet.data?.paymentMethods.orEmpty())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showCards(list: ViewGroup, cards: List<PaymentWalletDetailsResponse.PaymentMethod>) {
        list.removeAllViews()
        cards.forEach { card ->
            list.addView(TextView(requireContext()).apply {
                text = "${PaymentPreferences.getInstance().formatCardType(card.cardType)} ending in ${card.token?.takeLast(4)}"
                isClickable = true
                setOnClickListener { chooseCard(card) }
            })
        }
    }

    /** The card becomes the order's payment. */
    private fun chooseCard(card: PaymentWalletDetailsResponse.PaymentMethod) {
        progressiveFlowViewModel.last4Digit = card.token?.takeLast(4) ?: ""
        progressiveFlowViewModel.cardType = PaymentPreferences.getInstance().formatCardType(card.cardType) ?: ""
        if (mode == MODE_SCHEDULE_ORDER) {
            SNSOrderPreference.setPayments(Payments(token = card.token, displayCVV = card.displayCVV, cardType = card.cardType))
        } else {
            PaymentPreferences.getInstance().checkoutPaymentDetails = Payment(subType = card.cardType, token = card.token)
        }
        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.PAYMENT_CREDITCARD)
    }

    companion object {
        const val TAG = "PaymentFragment"
        private const val ARG_PARAM_MODE = "ARG_PARAM_MODE"

        /** ARG_PARAM_MODE of the schedule-order flow (the checkout's is 1). */
        private const val MODE_SCHEDULE_ORDER = 3

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG
    }
}
