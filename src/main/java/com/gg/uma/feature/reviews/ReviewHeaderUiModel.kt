package com.gg.uma.feature.reviews

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reviews.model.ReviewMediaUiModel
import com.dornerel.mcommerce.android.R

/**
 * The header row of the all-reviews list: the product ([productName], [productImage]), the
 * [totalReviews] text, the photos and videos of its reviews ([media]; the media strip shows only
 * when there are some) and whether the "see all" link shows ([seeAllVisibility]).
 */
data class ReviewHeaderUiModel(
    val productName: String? = null,
    val productImage: String? = null,
    val totalReviews: String? = null,
    val media: List<ReviewMediaUiModel>? = null,
    val seeAllVisibility: Boolean = false,
    override val uiType: Int = R.layout.viewholder_all_reviews_item_header,
) : BaseUiModel
