/*
 * Reads the rating fields through two ProductCardItemWrapper helpers, one giving the review count
 * and one the average. It then draws a star bar and a bracketed count in one Row. The Row's
 * semantics are replaced with a single description, so assistive tools read the rating as one
 * item.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ratingModifier
import com.gg.uma.ui.compose.productcard.uimodel.RatingUiModel
import com.dornerel.coreui.pantry.components.ratingbar.PDSRatingBar
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The customer rating: five stars filled to the average rating, then the review count in
 * brackets. Shown when the model turns it on and the product has at least one review.
 */
@Composable
fun RatingWrapperComponent(model: RatingUiModel?) {
    // A null model fails this check as well, so nothing is drawn.
    if (model?.displayRating != true) return
    val reviewCount = ProductCardItemWrapper.isProductReviewsCountEmpty(model.productReviewCount)
    // A review count of zero or less hides the whole row, stars included.
    if (reviewCount <= 0) return
    val rating = ProductCardItemWrapper.isProductAvgRatingEmpty(model.productAvgRating)
    Row(
        modifier = ratingModifier.clearAndSetSemantics {
            contentDescription = "$rating, $reviewCount"
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        PDSRatingBar(
            starRating = rating,
            defaultDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_outlined_16,
            filledDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_filled_16,
            halfFilledDrawableResId = com.dornerel.andztp.R.drawable.star_reviews_half_16
        )
        // The count's font size falls back to 10 sp when the model gives none.
        Text(
            text = "($reviewCount)",
            modifier = Modifier.padding(start = PDSGlobal.space50),
            style = TextStyle(
                color = PDSTheme.colorForegroundNeutralMedium,
                fontSize = (model.customerProductReviewsFontSize ?: 10f).sp
            )
        )
    }
}
