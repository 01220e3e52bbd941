package com.dornerel.coreui.customviews.multipleImages.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/**
 * Tap on a product image page: tells [listener] which page ([holder]'s position in the pager) was
 * tapped and its image [data]. A tap on a page no longer in the adapter is ignored.
 */
class ImageClickAction(
    private val listener: MultipleImageCTAListener,
    private val holder: RecyclerView.ViewHolder,
    private val data: MultipleImgModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            listener.multipleProductImageOnClick(position, data)
        }
    }
}
