package com.dornerel.mcommerce.android.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.PaymentConfirmCvvLayoutBinding
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel

/**
 * The screen that asks for the card's security code before paying: it shows the card ("VISA
 * ending in 1234"), takes the code (the view model keeps a valid one in the payment preferences),
 * and on confirm tells the screen that opened it (its target fragment, with its request code)
 * and closes. "Change" opens the payment page of the flow (checkout or subscription) to pick
 * another card. Back leaves it for the screen below.
 */
class PaymentConfirmCVVFragment : BaseFragment() {

    private var binding: PaymentConfirmCvvLayoutBinding? = null
    private lateinit var viewModel: PaymentConfirmCVVViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, PaymentConfirmCVVViewModel.Factory(AccountRepository()))
            .get(PaymentConfirmCVVViewModel::class.java)
        arguments?.let { args ->
            viewModel.launchMode = args.getInt(ARG_LAUNCH_MODE, 0)
            args.getString(ARG_LAST4)?.takeIf { it.isNotBlank() }?.let { viewModel.last4 = it }
            args.getString(ARG_CARD_TYPE)?.takeIf { it.isNotBlank() }?.let { viewModel.cardType = it }
        }
        val newBinding = PaymentConfirmCvvLayoutBinding.inflate(inflater, container, false)
        newBinding.setFragment(this)
        newBinding.setViewModel(viewModel)
        newBinding.lifecycleOwner = viewLifecycleOwner
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        goBack()
    }

    fun goBack() {
        parentFragmentManager.popBackStack()
    }

    /**
     * A code of 3 or 4 digits is confirmed to the opening screen (RESULT_OK) and the screen
     * closes; any other code shows the view model's error.
     */
    fun confirmCVVInfo() {
        if (viewModel.cvv.length !in CVV_MIN_LENGTH..CVV_MAX_LENGTH) {
            viewModel.suppressErrors = false
            viewModel.update()
            return
        }
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK, Intent().putExtra(EXTRA_CVV_CONFIRMED, true)
        )
        goBack()
    }

    /** Opens the payment page of this flow (subscription or checkout) to choose another card. */
    fun changeCreditCard() {
        val url = if (viewModel.launchMode == LAUNCH_MODE_SUBSCRIPTION) {
            viewModel.getPaymentUrlDelSub()
        } else {
            viewModel.getPaymentUrlShop()
        }
        val paymentPage = PaymentWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(StaticWebViewFragment.ARG_URL, url)
                putBoolean(StaticWebViewFragment.ARG_HIDE_MENU, true)
            }
        }
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, paymentPage, PAYMENT_PAGE_TAG)
            .addToBackStack(PAYMENT_PAGE_TAG)
            .commit()
    }

    /** The keyboard's done key confirms the code. */
    fun onConfirmCvvEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val enterPressed = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
        if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
            confirmCVVInfo()
            return true
        }
        return false
    }

    companion object {
        /** launchMode of the checkout (1) and of the delivery subscription (2), as the view model reads it. */
        const val LAUNCH_MODE_CHECKOUT = 1
        const val LAUNCH_MODE_SUBSCRIPTION = 2
        const val EXTRA_CVV_CONFIRMED = "cvv_confirmed"
        private const val ARG_LAST4 = "last4"
        private const val ARG_CARD_TYPE = "card_type"
        private const val ARG_ITEM_COUNT = "item_count"
        private const val ARG_LAUNCH_MODE = "launch_mode"
        private const val ARG_FP_FLOW_TYPE = "fp_flow_type"
        private const val PAYMENT_PAGE_TAG = "paymentWebView"
        private const val CVV_MIN_LENGTH = 3
        private const val CVV_MAX_LENGTH = 4

        /**
         * The screen for the card ending in [last4] of [cardType] (both read from the payment
         * preferences of [launchMode] when blank), for a cart of [itemCount] items and the
         * subscription flow [fpFlowType]; [extras] are added to its arguments.
         */
        @JvmStatic
        fun newInstance(
            last4: String?,
            cardType: String?,
            itemCount: Int,
            launchMode: Int,
            extras: Bundle?,
            fpFlowType: String?
        ): PaymentConfirmCVVFragment = PaymentConfirmCVVFragment().apply {
            arguments = Bundle().apply {
                extras?.let { putAll(it) }
                putString(ARG_LAST4, last4)
                putString(ARG_CARD_TYPE, cardType)
                putInt(ARG_ITEM_COUNT, itemCount)
                putInt(ARG_LAUNCH_MODE, launchMode)
                putString(ARG_FP_FLOW_TYPE, fpFlowType)
            }
        }
    }
}
