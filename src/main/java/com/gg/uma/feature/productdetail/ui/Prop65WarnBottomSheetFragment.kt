/*
 * Shows a warning message in a bottom sheet that opens fully expanded. The message comes from the
 * "propWarning" argument, which is read in onCreate before the view exists and written to the text
 * view in onViewCreated. When the argument is missing, the message is empty. After the dialog is
 * shown, the sheet is expanded with the collapsed state skipped, and the close icon dismisses it.
 */
package com.gg.uma.feature.productdetail.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.FragmentPropWarningBottomSheetLayoutBinding

class Prop65WarnBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays empty until checkArgs runs, and any value assigned before onCreate is overwritten from
     * the arguments.
     */
    var mPropWarningMessage: String = ""

    lateinit var binding: FragmentPropWarningBottomSheetLayoutBinding

    companion object {
        val TAG = "Prop65WarnBottomSheetFragment"

        fun getInstance(): Prop65WarnBottomSheetFragment {
            return Prop65WarnBottomSheetFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        checkArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        binding = FragmentPropWarningBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun checkArgs() {
        mPropWarningMessage = arguments?.getString("propWarning") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.prop65MessageTv.text = mPropWarningMessage
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(com.dornerel.mcommerce.android.R.layout.fragment_prop_warning_bottom_sheet_layout)
        // The bottom-sheet view can only be found once the dialog is showing, so its behavior is
        // changed here. If the view is not found, the sheet keeps its default state.
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val bottomSheetDialog = dialog1 as? BottomSheetDialog

            // Get the BottomSheet view
            val bottomSheet =
            bottomSheetDialog?.findViewById<View?>(com.obrelia.sdk.R.id.design_bottom_sheet) as FrameLayout?

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)

                // Automatically expand the sheet
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                // With collapse skipped, dragging down from expanded hides a hideable sheet
                // instead of stopping at the peek height.
                behavior.setSkipCollapsed(true)
            }
        }

        return dialog
    }
}
