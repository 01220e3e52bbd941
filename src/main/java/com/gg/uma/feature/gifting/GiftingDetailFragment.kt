/*
 * Shows a Compose gifting detail screen inside a bottom sheet dialog that opens expanded at 95% of
 * the window height and can be closed only from inside the screen. onCreate sets the sheet style
 * and gets the view model. onCreateDialog installs the sheet layout, and its show listener sizes
 * the sheet, makes it non-cancelable and pins it expanded. onCreateView supplies the Compose
 * content, and onViewCreated asks for the expanded state again. A flag written by onDismiss and
 * cleared by onCreateDialog lets the dialog skip this setup once after a dismissal.
 */
package com.gg.uma.feature.gifting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.extension.removeDialogStepHost
import com.gg.uma.feature.gifting.compose.GiftingDetailComponent
import com.gg.uma.feature.gifting.viewmodel.GiftingDetailViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.LogAdapter

class GiftingDetailFragment : BottomSheetDialogFragment(), DeeplinkProtocol {
    override fun getPushSection() = "magicalPush"

    /**
     * Set by onDismiss; the next onCreateDialog skips the layout and show-listener setup when it
     * is true, then clears it.
     */
    private var isDialogAlreadyDismissed = false
    private lateinit var giftingDetailViewModel: GiftingDetailViewModel

    private var mBehavior: BottomSheetBehavior<View>? = null

    /**
     * A drag is answered by forcing the sheet back to expanded, so together with skipCollapsed and
     * the non-cancelable dialog the sheet cannot be swiped down.
     */
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GiftingBottomSheetStyle)
        giftingDetailViewModel = ViewModelProvider(this).get(GiftingDetailViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (!isDialogAlreadyDismissed) {
            try {
                dialog.setContentView(R.layout.fragment_bottom_sheet)
                removeDialogStepHost()
                // Behavior, height and cancelability are applied only when the dialog is shown,
                // after looking up the sheet container by id; if that view is not found nothing is
                // configured.
                dialog.setOnShowListener { dialogInterface ->
                    val bottomSheetDialog = dialogInterface as? BottomSheetDialog
                    bottomSheetDialog?.findViewById<FrameLayout>(com.appsflyer.R.id.design_bottom_sheet)?.let {
                        mBehavior = BottomSheetBehavior.from(it)
                        setupBottomSheetHeight(it)
                        setDialogCancelable(false)

                        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                        mBehavior?.setSkipCollapsed(true)
                        mBehavior?.addBottomSheetCallback(mBottomSheetBehaviorCallback)
                    }
                }
            } catch (e: Exception) {
                LogAdapter.debug(GiftingDetailFragment::class.java.simpleName, e.toString())
            }
        }
        isDialogAlreadyDismissed = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no attached context this returns null and the fragment has no view.
        return context?.let { context ->
            ComposeView(context).apply {
                background = ContextCompat.getDrawable(
                    context,
                    com.dornerel.andztp.R.drawable.bg_action_sheet
                )

                // Exit and submit both just dismiss the sheet.
                setContent {
                    GiftingDetailComponent(
                        onExit = { dismiss() },
                        onSubmit = { dismiss() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the expanded state again once the view exists; nothing happens if the dialog is
        // not a BottomSheetDialog.
        val bottomSheetDialog = (dialog as? BottomSheetDialog)
        bottomSheetDialog?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun setDialogCancelable(cancelable: Boolean) {
        dialog?.setCancelable(cancelable)
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = getBottomSheetDialogDefaultHeight()
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // Multiplying before dividing keeps integer precision: a height of 2001 px gives 190095 /
        // 100 = 1900 px.
        return getWindowHeight() * 95 / 100
    }

    /**
     * Get window height
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // If there is no activity the metrics are never filled in, so heightPixels stays at its
        // default of 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogAlreadyDismissed = true
    }

    companion object {
        val TAG: String = GiftingDetailFragment::class.java.simpleName
        fun newInstance(): GiftingDetailFragment = GiftingDetailFragment()
    }
}
