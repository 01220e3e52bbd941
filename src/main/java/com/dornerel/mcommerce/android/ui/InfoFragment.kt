/*
 * Shows a title and a text passed in as fragment arguments, building its view in code instead of
 * from a layout: newInstance stores both strings in a Bundle, and onCreateView reads them into two
 * stacked text views.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

/** Shows a short piece of information: a title and its text (arguments of [newInstance]). */
class InfoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp converted to pixels; at density 2.0 this gives 32.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // With no arguments or a null title, this text view is left empty.
            addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE) })
            addView(TextView(context).apply { text = arguments?.getString(ARG_INFO) })
        }
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_INFO = "info"

        @JvmStatic
        fun newInstance(title: String?, info: String?): InfoFragment = InfoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_INFO, info)
            }
        }
    }
}
