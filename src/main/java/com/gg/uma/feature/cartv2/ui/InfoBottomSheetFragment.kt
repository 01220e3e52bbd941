/*
 * Builds its view in code, with no layout file: a vertical column holding a close button at the
 * right, then a title row and a text row, each added only when its argument is present. The
 * arguments are read every time the view is created. getInstance sets none, so the caller must set
 * them before the sheet is shown; otherwise it shows only the close button.
 */
package com.gg.uma.feature.cartv2.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that explains a figure (e.g. the estimated savings): its title
 * ([ARG_TITLE], coloured by [ARG_TITLE_COLOR_ID] when given) and its text ([ARG_DESC]) come in the
 * arguments; the close icon dismisses it.
 */
class InfoBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        // Converts dp to pixels, dropping the fraction; at density 2.75, dp(16) gives 44.
        fun dp(value: Int) = (value * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(16), dp(8), dp(16), dp(24))
        }
        root.addView(ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            contentDescription = context.getString(android.R.string.cancel)
            // dismissAllowingStateLoss closes the sheet even after its state has been saved, where
            // dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        })
        // With the key missing or its value null, no title row is added and the text row comes
        // first.
        arguments?.getString(ARG_TITLE)?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                // 0 means no colour: getInt returns its default 0 for a missing key, and the title
                // keeps the theme's colour. A non-zero value must be a colour resource id.
                val colorId = arguments?.getInt(ARG_TITLE_COLOR_ID, 0) ?: 0
                if (colorId != 0) setTextColor(ContextCompat.getColor(context, colorId))
            }, matchWidth())
        }
        arguments?.getString(ARG_DESC)?.let { desc ->
            root.addView(TextView(context).apply { text = desc }, matchWidth())
        }
        return root
    }

    /**
     * Each text row spans the sheet's width and is as tall as its text.
     */
    private fun matchWidth() =
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    companion object {
        const val ARG_TITLE = "BOTTOM_SHEET_TITLE"
        const val ARG_DESC = "BOTTOM_SHEET_DESC"
        const val ARG_TITLE_COLOR_ID = "BOTTOM_SHEET_TITLE_COLOR_ID"

        @JvmStatic
        fun getInstance(): InfoBottomSheetFragment = InfoBottomSheetFragment()
    }
}
