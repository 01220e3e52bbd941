// Stands in for the Firework SDK's collapsible text (the pinned live-stream message): a TextView showing
// maxLineCount lines when collapsed and all of them when expanded, telling its Callback which.
package com.velsalin.fireworklibrary.views.expandlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

interface Callback {
    fun onExpand()
    fun onCollapse()
    fun onLoss()
    fun onExpandClick()
    fun onCollapseClick()
    fun onFooterClick()
}

class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var maxLineCount = 1
    private var collapseEnable = false
    private var expandText: CharSequence = ""
    private var collapseText: CharSequence = ""

    fun setMaxLineCount(count: Int) { maxLineCount = count }
    fun setExpandText(text: CharSequence) { expandText = text }
    fun setCollapseText(text: CharSequence) { collapseText = text }
    fun setCollapseEnable(enable: Boolean) { collapseEnable = enable }
    fun setMarginStartPX(px: Int) { (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = px }
    fun setMarginEndPX(px: Int) { (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = px }

    fun setText(text: CharSequence, expanded: Boolean, callback: Callback) {
        val expand = expanded || !collapseEnable
        maxLines = if (expand) Int.MAX_VALUE else maxLineCount
        setText(if (expand) "$text$collapseText" else "$text$expandText")
        if (expand) callback.onExpand() else callback.onCollapse()
    }
}
