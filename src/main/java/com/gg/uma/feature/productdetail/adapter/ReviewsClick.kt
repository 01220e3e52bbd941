/*
 * Click callback that forwards a reviews tap to the adapter's view model.
 */
package com.gg.uma.feature.productdetail.adapter

internal class ReviewsClick(
    private val adapter: ProductDetailsAdapter,
) : () -> Unit {
    override fun invoke() {
        adapter.productDetailsViewModelV2.reviewsClicked()
    }
}
