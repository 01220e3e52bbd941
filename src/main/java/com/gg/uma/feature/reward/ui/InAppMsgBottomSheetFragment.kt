package com.gg.uma.feature.reward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gg.uma.base.listener.OnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetBinding

/**
 * An in-app message as a bottom sheet: a logo, a title, a text and one button, all taken from
 * the arguments (keys below). The button reports [ARG_LEARN_MORE_ACTION]'s value as the click tag
 * to the listener set with [setOnClick] (with this sheet as data model); the close button, shown
 * only with [ARG_SHOW_CLOSE_BTN], dismisses the sheet.
 */
class InAppMsgBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: FragmentInAppMsgBottomSheetBinding? = null
    private var onClickListener: OnClick<Any>? = null

    companion object {
        const val ARG_SHOW_CLOSE_BTN = "BOTTOM_SHEET_SHOW_CLOSE_BTN"
        const val ARG_REWARDS_LOGO = "BOTTOM_SHEET_REWARDS_LOGO"
        const val ARG_TITLE = "BOTTOM_SHEET_TITLE"
        const val ARG_DESC = "BOTTOM_SHEET_DESC"
        const val ARG_LEARN_MORE_TEXT = "BOTTOM_SHEET_LEARN_MORE_TEXT"
        const val ARG_LEARN_MORE_ACTION = "BOTTOM_SHEET_LEARN_MORE_ACTION"

        fun getInstance(): InAppMsgBottomSheetFragment = InAppMsgBottomSheetFragment()
    }

    /** Receives the button's click (set before the sheet is shown, or again later). */
    fun setOnClick(listener: OnClick<Any>?) {
        onClickListener = listener
        binding?.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = FragmentInAppMsgBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        val args = arguments ?: Bundle()
        sheetBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@InAppMsgBottomSheetFragment
            listener = onClickListener
            title = args.getString(ARG_TITLE)
            details = args.getString(ARG_DESC)
            logo = args.getInt(ARG_REWARDS_LOGO, 0)
            btnText = args.getString(ARG_LEARN_MORE_TEXT)
            clickConstant = args.getString(ARG_LEARN_MORE_ACTION)
            ctaClose.visibility = if (args.getBoolean(ARG_SHOW_CLOSE_BTN, false)) View.VISIBLE else View.GONE
            ctaClose.setOnClickListener { dismiss() }
        }
        return sheetBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
