package com.dornerel.coreui.customviews.multipleImages.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One image (or video, when isVideoType) of a product's image pager and its thumbnail strip.
 * The var fields are screen state: the selected thumbnail (isActive) and its spoken description,
 * a failed video load, a pending zoom reset, and whether screen readers visit the item.
 */
@Parcelize
data class MultipleImgModel(
    val imageUrl: String? = null,
    @DrawableRes val placeHolderImage: Int = 0,
    val isVideoType: Boolean = false,
    val imageDesc: String? = null,
    var contentDescForBottomView: String? = null,
    var isActive: Boolean = false,
    var showVideoErrorView: Boolean = false,
    var resetZoomOption: Boolean = false,
    var importantForAccessibility: Boolean = true
) : Parcelable
