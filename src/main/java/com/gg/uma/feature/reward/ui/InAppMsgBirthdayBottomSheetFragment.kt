package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentInAppBirthdayMsgBottomSheetBinding

/**
 * A birthday message as a bottom sheet (e.g. "sorry we missed you" after a birthday in the
 * current month was added): title, text and button text come from the arguments; the button
 * closes the sheet.
 */
class InAppMsgBirthdayBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentInAppBirthdayMsgBottomSheetBinding? = null

    companion object {
        const val ARG_TITLE = "BOTTOM_SHEET_TITLE"
        const val ARG_DESC = "BOTTOM_SHEET_DESC"
        const val ARG_BUTTON_TEXT = "BOTTOM_SHEET_BUTTON_TEXT"

        fun getInstance(): InAppMsgBirthdayBottomSheetFragment = InAppMsgBirthdayBottomSheetFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = FragmentInAppBirthdayMsgBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        val args = arguments ?: Bundle()
        sheetBinding.viewTitle.text = args.getString(ARG_TITLE)
        sheetBinding.viewDetails.text = args.getString(ARG_DESC)
        sheetBinding.btnGotIt.text = args.getString(ARG_BUTTON_TEXT)
        sheetBinding.btnGotIt.setOnClickListener { dismiss() }
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
