package com.gg.uma.feature.productdetail.adapter

/** "View all" of the offers header: opens all offers of the product shown. */
internal class OffersViewAllClick(
    private val adapter: ProductDetailsAdapter,
) : () -> Unit {
    override fun invoke() {
        adapter.productDetailsViewModelV2.getProductModel()?.let { adapter.mainActivityViewModel.openMultiOffers(it) }
    }
}
