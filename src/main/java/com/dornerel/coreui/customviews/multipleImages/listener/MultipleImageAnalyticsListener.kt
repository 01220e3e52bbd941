package com.dornerel.coreui.customviews.multipleImages.listener

import android.os.Parcelable

/**
 * Implemented by the product screen for its image gallery: reports the gallery's actions
 * (swipe, zoom, the full-screen sheet shown) and opens the full-screen sheet of the images at
 * selectedPosition. T is the gallery's image model.
 */
interface MultipleImageAnalyticsListener<T> {
    fun trackAnalyticsForMultipleImages(action: String?) {}

    fun navigateToProductImgBottomSheet(
        selectedPosition: Int,
        imageList: List<Parcelable>,
        mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<T>
    ) {}

    /** The image at [position] was tapped. */
    fun onItemSelected(position: Int) {}

    /** The share action of the gallery was tapped. */
    fun onShareSelected() {}

    /** The gallery paged to [position]. */
    fun onPageChange(position: Int) {}
}
