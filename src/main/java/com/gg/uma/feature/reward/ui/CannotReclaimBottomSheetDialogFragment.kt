package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.CannotReclaimBottomSheetDialogLayoutBinding

/**
 * Tells the member that a reward already spent cannot be reclaimed: a title, the explanation
 * ([cannotReclaimSubTitle]) and a close button ([dismissBottomSheet]).
 */
class CannotReclaimBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: CannotReclaimBottomSheetDialogLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = CannotReclaimBottomSheetDialogLayoutBinding.inflate(inflater, container, false)
        sheetBinding.lifecycleOwner = viewLifecycleOwner
        sheetBinding.setListener(this)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The explanation under the title. */
    fun cannotReclaimSubTitle(): SpannableString = SpannableString(getString(R.string.cannot_reclaim_sub_title))

    /** The close button: the sheet goes away. */
    fun dismissBottomSheet() {
        dismiss()
    }
}
