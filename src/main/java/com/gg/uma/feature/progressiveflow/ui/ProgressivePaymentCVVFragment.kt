package com.gg.uma.feature.progressiveflow.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.dornerel.coreui.customviews.FormEditText
import com.dornerel.coreui.customviews.setErrorMessage
import com.dornerel.coreui.customviews.setShowError
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ProgressivePaymentCvvLayoutBinding
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.viewmodel.PaymentConfirmCVVViewModel
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory

/**
 * The card-security-code step of the progressive (checkout) flow, hosted by
 * [ProgressiveFlowContainerFragment] under the destination R.id.cvvFragment. The container opens
 * it with the card's last four digits and type ("ARG_PARAM_LAST_4_DIGIT", "ARG_PARAM_CARD_TYPE"),
 * the cart's item count, the mode, whether it came from the slot step and the button text, and
 * recognises it by [TAG] (the step tag of ProgressiveFlowSteps.PAYMENT_CVV).
 *
 * It shows the card ("VISA ending in 1234") and takes its code as [PaymentConfirmCVVViewModel]
 * does (the view model keeps a valid one in the payment preferences); a code of 3 or 4 digits
 * completes the step, any other shows the view model's error. "Change" goes back to the payment
 * step to choose another card.
 */
class ProgressivePaymentCVVFragment : BaseFragment(R.layout.progressive_payment_cvv_layout) {

    private var binding: ProgressivePaymentCvvLayoutBinding? = null
    private lateinit var viewModel: PaymentConfirmCVVViewModel
    private lateinit var progressiveFlowViewModel: ProgressiveFlowViewModel
    private lateinit var cvvField: FormEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, PaymentConfirmCVVViewModel.Factory(AccountRepository()))
            .get(PaymentConfirmCVVViewModel::class.java)
        arguments?.let { args ->
            viewModel.launchMode = args.getInt(ARG_PARAM_MODE, 0)
            args.getString(ARG_PARAM_LAST_4_DIGIT)?.takeIf { it.isNotBlank() }?.let { viewModel.last4 = it }
            args.getString(ARG_PARAM_CARD_TYPE)?.takeIf { it.isNotBlank() }?.let { viewModel.cardType = it }
        }
        // Activity-scoped, the instance the container observes.
        progressiveFlowViewModel = ViewModelProvider(
            requireActivity(),
            ProgressiveFlowViewModelFactory(OrderRepository())
        )[ProgressiveFlowViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressivePaymentCvvLayoutBinding.bind(view)
        binding?.lifecycleOwner = viewLifecycleOwner
        view.findViewById<TextView>(R.id.tv_current_ending).text = viewModel.checkoutCVVString
        view.findViewById<TextView>(R.id.tv_current_change).setOnClickListener {
            progressiveFlowViewModel.launchPayment.call()
        }
        cvvField = view.findViewById(R.id.confirm_cvv_et)
        cvvField.editTextView.doAfterTextChanged {
            viewModel.cvv = it.toString()
            showCvvError()
        }
        view.findViewById<Button>(R.id.btn_continue).apply {
            text = arguments?.getString(ARG_PARAM_BUTTON_TEXT)
            setOnClickListener { confirmCVVInfo() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A code of 3 or 4 digits completes the step; any other code shows the view model's error. */
    private fun confirmCVVInfo() {
        if (viewModel.cvv.length !in CVV_MIN_LENGTH..CVV_MAX_LENGTH) {
            viewModel.suppressErrors = false
            viewModel.update()
            showCvvError()
            return
        }
        progressiveFlowViewModel.onStepCompleted(ProgressiveFlowSteps.PAYMENT_CVV)
    }

    private fun showCvvError() {
        setErrorMessage(cvvField, viewModel.cvvErrorMessage)
        setShowError(cvvField, viewModel.cvvError)
    }

    companion object {
        const val TAG = "ProgressivePaymentCVVFragment"
        private const val ARG_PARAM_LAST_4_DIGIT = "ARG_PARAM_LAST_4_DIGIT"
        private const val ARG_PARAM_CARD_TYPE = "ARG_PARAM_CARD_TYPE"
        private const val ARG_PARAM_MODE = "ARG_PARAM_MODE"
        private const val ARG_PARAM_BUTTON_TEXT = "ARG_PARAM_BUTTON_TEXT"
        private const val CVV_MIN_LENGTH = 3
        private const val CVV_MAX_LENGTH = 4

        /** The flow's step tag of this screen. */
        fun getTAG(): String = TAG
    }
}
