/*
 * Composable wrapper that hands rating bar rendering to the product details view holder.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.runtime.Composable

internal class RatingBarComponent(private val holder: ProductDetailsAdapter.ProductDetailsViewHolder) {
    @Composable
    operator fun invoke() {
        holder.setRatingBarWrapper()
    }
}
