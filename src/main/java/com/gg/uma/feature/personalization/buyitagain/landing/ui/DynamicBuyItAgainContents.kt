package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.feature.mylist.model.Dept
import com.gg.uma.feature.personalization.buyitagain.ui.compose.BuyItAgainScreen
import com.gg.uma.feature.personalization.quickadd.adapter.QuickBasketBannerAdapter

/**
 * The quick basket banner of [fragment]: the images of [products] (the items the basket would
 * add) in one horizontal row; a tap on an image opens the quick basket through the fragment.
 */
@Composable
internal fun setQuickBasketBannerAdapterContent(products: List<ProductModel>, fragment: DynamicBuyItAgainFragment) {
    AndroidView(
        factory = { context ->
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        },
        update = { recyclerView ->
            recyclerView.adapter = QuickBasketBannerAdapter(products).apply {
                setOnItemClickListener(fragment)
            }
        }
    )
}

/**
 * The departments row of [fragment]'s buy-it-again tab: [deptList] with the refine label and the
 * "no items" label as the view model's flags stand at this composition; the departments show only
 * while the purchase history has departments.
 */
@Composable
internal fun facetsLiveDataObserverContent(deptList: List<Dept>, fragment: DynamicBuyItAgainFragment) {
    val purchaseItems = fragment.biaViewModel.buyItAgainFacetsLiveData.value
    BuyItAgainScreen(
        buyItAgainFacets = deptList,
        showRefine = fragment.biaViewModel.showRefine.get(),
        showZeroItemsLabel = fragment.biaViewModel.showZeroItemsLabel.get(),
        isFacetsVisible = !purchaseItems.isNullOrEmpty(),
    )
}
