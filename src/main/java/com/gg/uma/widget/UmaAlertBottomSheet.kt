/*
 * Builds an alert sheet's views in code from a parcelable description stored in the fragment
 * arguments, with no layout file. onCreate applies the cancelable flag before the dialog exists.
 * onCreateView then stacks the optional parts in a vertical LinearLayout in a fixed order: close
 * icon, header icon, title, message, primary button and secondary button. Each part is added only
 * when its field is set, so an empty description gives an empty padded sheet.
 */
package com.gg.uma.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom-sheet alert. Its content comes from the [UmaAlertBottomSheetData] in the arguments
 * under [ARG_DATA]; either button closes the sheet.
 */
class UmaAlertBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on every access rather than cached. Without arguments, or without a
     * value under ARG_DATA, the defaults apply: no texts, no icon, cancelable and close icon
     * shown.
     */
    private val data: UmaAlertBottomSheetData
        get() = arguments?.getParcelable(ARG_DATA) ?: UmaAlertBottomSheetData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies to the dialog built after this, so when false neither back nor a tap outside
        // closes the sheet; only the close icon or a button does.
        isCancelable = data.isCancelable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val alert = data
        val density = resources.displayMetrics.density
        // Converts dp to pixels and truncates: at density 2.75, dp(16) is 44 px. The top and
        // bottom padding come from the data already in pixels and are not converted.
        fun dp(value: Int) = (value * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), alert.contentTopMargin, dp(16), alert.bottomMargin)
        }
        if (alert.showCloseIcon) {
            root.addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener { dismissAllowingStateLoss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.END
            })
        }
        if (alert.headerIconResId != 0) {
            root.addView(ImageView(context).apply { setImageResource(alert.headerIconResId) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                })
        }
        alert.title?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                gravity = alert.titleGravity
            }, matchWidth())
        }
        alert.message?.let { message ->
            root.addView(TextView(context).apply { text = message }, matchWidth())
        }
        alert.actionButtonTitle?.let { label ->
            root.addView(Button(context).apply {
                text = label
                setOnClickListener { dismissAllowingStateLoss() }
            }, matchWidth())
        }
        alert.secondaryActionButtonTitle?.let { label ->
            root.addView(Button(context).apply {
                text = label
                setOnClickListener { dismissAllowingStateLoss() }
            }, matchWidth())
        }
        return root
    }

    private fun matchWidth() =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        const val ARG_DATA = "UMA_ALERT_BOTTOM_SHEET"

        @JvmStatic
        fun getInstance() = UmaAlertBottomSheet()
    }
}
