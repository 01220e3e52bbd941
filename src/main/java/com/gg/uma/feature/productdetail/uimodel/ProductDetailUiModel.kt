package com.gg.uma.feature.productdetail.uimodel

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The header row of the product details list: the product ([productModel]), its description
 * ([cfTitle], collapsed to a few lines until [isExpanded]), its images and videos ([assets]) and
 * whether it is a made-to-order wrapper product ([showMTOWarningLabel]).
 */
data class ProductDetailUiModel(
    val productModel: ProductModel,
    val cfTitle: String? = null,
    val showMTOWarningLabel: Boolean = false,
    val assets: List<MultipleImgModel>? = null,
    var isExpanded: Boolean = false,
    override val uiType: Int = R.layout.viewholder_pdp_details,
) : BaseUiModel {

    /** The images the image pager shows: the served assets. */
    val multipleImageList: List<MultipleImgModel>?
        get() = assets?.takeIf { it.isNotEmpty() }

    /** The image pager shows when the product has served images. */
    val pdpRedesignMultipleImagesVisibility: Boolean
        get() = !assets.isNullOrEmpty()

    /** The pager's dots show when there is more than one image to page through. */
    val pdpRedesignDotIndicatorVisibility: Boolean
        get() = (assets?.size ?: 0) > 1

    /** A wrapper product (e.g. a made-to-order sandwich) is priced "starting at". */
    val isWrapperProduct: Boolean
        get() = showMTOWarningLabel

    /** Flips the description between collapsed and whole. */
    fun toggleState() {
        isExpanded = !isExpanded
    }

    /** The description shows whole (its link reads "show less"). */
    fun setItemLess() {
        isExpanded = true
    }

    /** The description shows collapsed (its link reads "show more"). */
    fun setItemMore() {
        isExpanded = false
    }
}
