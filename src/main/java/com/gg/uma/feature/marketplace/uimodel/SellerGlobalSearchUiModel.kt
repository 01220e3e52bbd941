package com.gg.uma.feature.marketplace.uimodel

import android.text.SpannableString
import com.gg.uma.base.BaseUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

/**
 * The marketplace sellers row of the global search results. The search keeps one current row (set
 * when the seller search answers); [data] is the row that shows it.
 */
class SellerGlobalSearchUiModel : BaseUiModel {

    override val uiType: Int get() = R.layout.viewholder_mkp_global_search_result

    private var findMoreSpannable: SpannableString? = null

    /**
     * The link line under the sellers: "Find more from our partners via <banner> Marketplace";
     * the row makes "<banner> Marketplace" a link. The same text object is kept while the banner
     * stays, so the link set on it is what the row shows.
     */
    val findMoreText: SpannableString
        get() {
            val text = Settings.GetSingltone().appContext.getString(R.string.find_more_from_our_partners_via) +
                " " + BannerUtils.getString(Banners.currentBanner.displayName) + " Marketplace"
            return findMoreSpannable?.takeIf { it.toString() == text } ?: SpannableString(text).also { findMoreSpannable = it }
        }

    val sellers: List<GlobalSellerUiModel>? get() = Companion.sellers
    val searchQuery: String? get() = Companion.searchQuery
    val numProductsFound: Int? get() = Companion.numProductsFound
    val products: List<ProductModel>? get() = Companion.products

    companion object {
        var sellers: List<GlobalSellerUiModel>? = null

        var searchQuery: String? = null

        var numProductsFound: Int? = null

        var products: List<ProductModel>? = null

        val data: SellerGlobalSearchUiModel = SellerGlobalSearchUiModel()
    }
}
