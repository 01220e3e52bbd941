/*
 * Rebuilds a product title text view once it has been laid out, ellipsizing it with a suffix and
 * making that suffix clickable. Each tap on the suffix flips the detail's expanded state, updates
 * the accessibility text, and submits a copy of the parent's list to the adapter.
 */
package com.gg.uma.feature.productdetail.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.ellipsizeWithSuffixForSpannableString

internal class ShowMoreLessLayoutListener(
    private val view: View,
    private val detail: ProductDetailUiModel,
    private val maxLine: Int,
    private val expandText: String,
    private val tv: AppCompatTextView,
    private val adapter: ProductDetailsAdapter,
    private val holder: ProductDetailsAdapter.ProductDetailsViewHolder,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first so the work runs once per registration, even though
        // setting the text below causes another layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        var spannable = SpannableStringBuilder(detail.cfTitle)

        // Determine at what position to set ellipses earlier and what to include in it.
        // If we have to display full title then amount to be placed should be as below.
        if (maxLine == 0) {
            spannable = spannable.ellipsizeWithSuffixForSpannableString(
                "\n$expandText",
                spannable.length - 1
            )
        } else if (maxLine > 0 && (
                tv.lineCount > maxLine
                        && tv.text.toString().trim().length > tv
                    .layout.getLineVisibleEnd(maxLine - 1)
                )
        ) {

            // This is the end offset of layout line maxLine - 1; for example, with maxLine 2 it is
            // the end of line index 1, where the ellipsis and suffix are placed.
            val ellipsisPosition = tv.layout.getLineVisibleEnd(maxLine - 1)
            val amountToBePlaced = "\n$expandText"
            val ellipsize = Settings.GetSingltone().getAppContext().resources.getString(R.string.ellipsis)

            spannable = spannable.ellipsizeWithSuffixForSpannableString(
                amountToBePlaced,
                ellipsisPosition,
                ellipsize
            )
        }
        // Only the expandText portion becomes clickable, drawn bold in the primary color.
        tv.text = spannable.asClickableSpan(
            expandText,
            color = aci.menu.R.color.colorPrimary,
            isBold = true,
        ) { widget ->
            detail.toggleState()
            if (detail.isExpanded) {
                widget.contentDescription = "$expandText, ${detail.cfTitle}"
                detail.setItemLess()
                // Both branches resubmit a fresh mutable copy of the parent's current list after
                // changing the detail's state.
                adapter.submitList(holder.getParent().currentList.toMutableList())
            } else {
                widget.contentDescription = detail.cfTitle
                detail.setItemMore()
                adapter.submitList(holder.getParent().currentList.toMutableList())
            }
        }
        // The content description is set to the whole spannable, suffix included.
        tv.contentDescription = spannable
    }
}
