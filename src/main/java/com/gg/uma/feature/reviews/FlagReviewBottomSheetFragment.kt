/*
 * Gathers a review flag in a bottom sheet and reports the outcome to the screen that opened it.
 * onCreate makes the fragment-scoped view model and copies the review's ids and the merchant id
 * into it. onCreateView wires the form to that view model. A submit tap copies the comments and
 * asks the view model to submit, and its reviewFlagCTA event, observed in onViewCreated, runs
 * submitFlag.
 */
package com.gg.uma.feature.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFlagReviewsBinding
import com.dornerel.mcommerce.android.util.Utils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that reports a review (arguments "ugcId" and "createdFrom": the review's id and
 * creation date): the user picks the issue, gives an email address and, optionally, comments
 * ([FlagReviewViewModel] checks them); submitting sends the flag to the reviews service and tells
 * the screen that opened the sheet ([setOnClickListener]) how it went.
 */
class FlagReviewBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Held only between onCreateView and onDestroyView, and null outside that span.
     */
    private var binding: FragmentFlagReviewsBinding? = null
    private lateinit var flagReviewViewModel: FlagReviewViewModel
    private var productReviewCTAListener: ProductReviewCTAListener? = null

    /** The screen told of the flag's outcome (ProductReviewCTAListener.productReviewFlagBtnOnClick). */
    fun setOnClickListener(listener: ProductReviewCTAListener) {
        productReviewCTAListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Scoped to this fragment, so the view model outlives a rotation; the factory gets the
        // application context, not the activity.
        flagReviewViewModel = ViewModelProvider(this, FlagReviewViewModel.Factory(requireContext().applicationContext))
            .get(FlagReviewViewModel::class.java)
        // A missing argument becomes an empty string, and getInstance sets no arguments, so the
        // ids come only from arguments the caller adds.
        flagReviewViewModel.ugcId = arguments?.getString(ARG_UGC_ID).orEmpty()
        flagReviewViewModel.createdDate = arguments?.getString(ARG_CREATED_FROM).orEmpty()
        flagReviewViewModel.merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val flagBinding = FragmentFlagReviewsBinding.inflate(inflater, container, false)
        binding = flagBinding
        flagBinding.viewModel = flagReviewViewModel
        flagBinding.lifecycleOwner = viewLifecycleOwner
        flagBinding.etFlagReviewEmail.addTextChangedListener(flagReviewViewModel.emailEtWatcher())
        flagBinding.etFlagReviewComments.setOnFocusChangeListener { _, hasFocus ->
            flagReviewViewModel.commentsFocused = hasFocus
        }
        flagBinding.rgFlagReviewIssueType.setOnCheckedChangeListener { group, checkedId ->
            flagReviewViewModel.selectedIssueType =
                group.findViewById<RadioButton>(checkedId)?.text?.toString().orEmpty()
            // Notifying allFieldsValidated makes the binding read it again after the issue type
            // changes; a checked id with no matching button gives an empty type.
            flagReviewViewModel.notifyPropertyChanged(BR.allFieldsValidated)
        }
        flagBinding.btnFlagReviewSubmit.setOnClickListener {
            // Comments are read once, at submit time, while the email is watched as it is typed.
            flagReviewViewModel.comments = flagBinding.etFlagReviewComments.text?.toString().orEmpty()
            flagReviewViewModel.submitProductReviewFlag()
        }
        flagBinding.ivFlagReviewClose.setOnClickListener { dismiss() }
        return flagBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flagReviewViewModel.reviewFlagCTA.observe(viewLifecycleOwner) { submitFlag() }
        flagReviewViewModel.hideKeyboardOnOutsideClick.observe(viewLifecycleOwner) {
            Utils.hideKeyboard(context, view)
        }
    }

    private fun submitFlag() {
        // Observed with the view's lifecycle, so a result that comes after the view is destroyed
        // is dropped; a null result counts as a failure.
        flagReviewViewModel.observeProductReviewFlag().observe(viewLifecycleOwner) { result ->
            flagReviewViewModel.dataLoadingState = false
            val isSuccess = result?.status == DataWrapper.STATUS.SUCCESS
            if (isSuccess) {
                productReviewCTAListener?.productReviewFlagBtnOnClick(true, getString(R.string.review_flag_success_message))
                dismiss()
            } else {
                // On failure the sheet stays open, and the message falls back to the generic
                // service-problem text when the result carries none.
                flagReviewViewModel.showError = true
                productReviewCTAListener?.productReviewFlagBtnOnClick(
                    false, result?.message ?: getString(R.string.service_problem_text_new)
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super, so the destroyed view's binding is not kept.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "FlagReviewBottomSheetFragment"
        private const val ARG_UGC_ID = "ugcId"
        private const val ARG_CREATED_FROM = "createdFrom"

        fun getInstance(): FlagReviewBottomSheetFragment = FlagReviewBottomSheetFragment()
    }
}
