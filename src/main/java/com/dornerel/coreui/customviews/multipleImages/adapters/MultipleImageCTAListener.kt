package com.dornerel.coreui.customviews.multipleImages.adapters

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel

/** Told of taps on a product's images: a thumbnail chosen, or an image zoomed in or back out. */
interface MultipleImageCTAListener {
    fun multipleProductImageOnClick(selectedPosition: Int, dataModel: MultipleImgModel)
    fun onTouchListener(isZoomed: Boolean)
}
