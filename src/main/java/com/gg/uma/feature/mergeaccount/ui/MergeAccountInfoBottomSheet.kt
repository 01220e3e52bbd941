/*
 * Builds the sheet from a MergeAccountInfoUiModel that newInstance packs into its arguments, and
 * binds it to fragment_merge_account_info. Each of the three click methods reports its action as a
 * fragment result under REQUEST_KEY and then dismisses the sheet. The opener reads the action from
 * RESULT_ACTION.
 */
package com.gg.uma.feature.mergeaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoUiModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentMergeAccountInfoBinding

/**
 * The merge-account info sheet: shows the [MergeAccountInfoUiModel] given in its arguments and
 * tells the opening screen (fragment result [REQUEST_KEY], [RESULT_ACTION]) whether the customer
 * chose to continue, to do it later, or closed the sheet.
 */
class MergeAccountInfoBottomSheet : BottomSheetDialogFragment() {

    private var binding: FragmentMergeAccountInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentMergeAccountInfoBinding.inflate(inflater, container, false)
        b.fragment = this
        // The safe cast leaves uiModel null instead of throwing when the argument is missing or
        // has another type.
        b.uiModel = arguments?.getSerializable(ARG_UI_MODEL) as? MergeAccountInfoUiModel
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun onCloseClicked() = finish(ACTION_CLOSE)

    fun onContinueButtonClicked() = finish(ACTION_CONTINUE)

    fun onDoLaterClicked() = finish(ACTION_DO_LATER)

    /**
     * The result is set before dismiss. A dismissal by swipe or Back skips this method, so it
     * sends no result.
     */
    private fun finish(action: String) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_ACTION to action))
        dismiss()
    }

    companion object {
        const val TAG = "MergeAccountInfoBottomSheet"
        const val ARG_UI_MODEL = "merge_account_info_ui_model"
        const val REQUEST_KEY = "merge_account_info_request"
        const val RESULT_ACTION = "merge_account_info_action"
        const val ACTION_CLOSE = "close"
        const val ACTION_CONTINUE = "continue"
        const val ACTION_DO_LATER = "do_later"

        @JvmStatic
        fun newInstance(uiModel: MergeAccountInfoUiModel) = MergeAccountInfoBottomSheet().apply {
            arguments = bundleOf(ARG_UI_MODEL to uiModel)
        }
    }
}
