package com.dornerel.coreui.pantry.components.ratingbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/**
 * A product's star rating: [STAR_COUNT] stars filled up to [starRating] (a half star for a
 * remainder of at least one half), then the rating as text ([currentRating], in [textToken]'s
 * size) when there is one.
 */
@Composable
fun PDSRatingBar(
    modifier: Modifier = Modifier,
    starRating: Double,
    currentRating: String? = null,
    textToken: TextToken.Size = TextToken.Size.Small,
    @DrawableRes defaultDrawableResId: Int,
    @DrawableRes filledDrawableResId: Int,
    @DrawableRes halfFilledDrawableResId: Int
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        for (star in 1..STAR_COUNT) {
            val drawable = when {
                starRating >= star -> filledDrawableResId
                starRating >= star - 0.5 -> halfFilledDrawableResId
                else -> defaultDrawableResId
            }
            Image(painter = painterResource(drawable), contentDescription = null)
        }
        if (!currentRating.isNullOrBlank()) {
            PDSText(text = currentRating, size = textToken)
        }
    }
}

private const val STAR_COUNT = 5
