package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.dornerel.mcommerce.android.model.ProductModel

/** Delegates quick-basket banner setup to the fragment scope. */
internal class QuickBasketBannerAdapterSetter(
    private val fragment: DynamicBuyItAgainFragment,
) : (List<ProductModel>) -> Unit {
    /**
     * Forwards the banner list reference as is, including when the list is empty.
     */
    override fun invoke(banners: List<ProductModel>) {
        fragment.setQuickBasketBannerAdapter(banners)
    }
}
