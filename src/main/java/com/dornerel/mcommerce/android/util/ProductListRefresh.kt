package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter

/*
 * Bringing product cards in line with the cart as last read (Settings: quantity, selected weight
 * and maximum per product) without redrawing whole lists: every product's values are updated,
 * but only the cards on screen (between the first and last visible positions) are redrawn. The
 * others show the new values when they are bound again on scrolling. Redrawing long lists at
 * once blocked the main thread (ANR).
 */

/** Updates [product] from the cart; true when a value changed. */
private fun updateFromCart(
    product: ProductModel,
    id: String,
    qtyOf: (ProductModel) -> Float,
    setQty: (ProductModel, Float) -> Unit,
    weightOf: (ProductModel) -> Float,
    setWeight: (ProductModel, Float) -> Unit,
    maxQtyOf: (ProductModel) -> Int,
    setMaxQty: (ProductModel, Int) -> Unit
): Boolean {
    val qty = Settings.getCartQtyByProductId(id).toFloat()
    val weight = Settings.getCartWeightByProductId(id)
    val maxQty = Settings.getMaxQtyByProductId(id)
    if (qtyOf(product) == qty && weightOf(product) == weight && maxQtyOf(product) == maxQty) return false
    setQty(product, qty)
    setWeight(product, weight)
    setMaxQty(product, maxQty)
    return true
}

/** The buy-it-again cards; only those between [firstVisiblePos] and [lastVisiblePos] are redrawn. */
fun BuyItAgainProductsAdapter.refreshBuyItAgainAdapterListWithAnrFix(firstVisiblePos: Int, lastVisiblePos: Int) {
    itemList.forEachIndexed { index, product ->
        val changed = updateFromCart(
            product, BuyItAgainProductIdKey(product),
            BuyItAgainProductQtyAsFloat, BuyItAgainProductQtySetter,
            BuyItAgainProductSelectedWeightGetter, BuyItAgainProductSelectedWeightSetter,
            BuyItAgainProductMaxQtyGetter, BuyItAgainProductMaxQtySetter
        )
        if (changed && index in firstVisiblePos..lastVisiblePos) notifyItemChanged(index)
    }
}

/** The product list's cards; only those between the visible positions are redrawn. */
fun ProductAdapter.refreshProductAdapterListWithAnrFix(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) {
    products.forEachIndexed { index, product ->
        val changed = updateFromCart(
            product, RefreshListProductIdKey(product),
            RefreshListProductQtyAsFloat, RefreshListProductQtySetter,
            RefreshListProductSelectedWeightGetter, RefreshListProductSelectedWeightSetter,
            RefreshListProductMaxQtyGetter, RefreshListProductMaxQtySetter
        )
        if (changed && index in firstVisibleItemPosition..lastVisibleItemPosition) notifyItemChanged(index)
    }
}

/**
 * The products of a horizontal (compose) list whose ids are in [productList]: each is updated
 * from the cart and handed to [onUpdated] with its index, for the list to take it again. From the
 * similar-items list ([isFormSimilarItemList]) every listed product is handed on, since the
 * caller also refreshes its list state; otherwise only those whose values changed.
 */
fun List<ProductModel>.refreshHorizontalProductListState(
    productList: List<String>,
    isFormSimilarItemList: Boolean = false,
    onUpdated: (Int, ProductModel) -> Unit
) {
    val ids = productList.toSet()
    toList().forEachIndexed { index, product ->
        val id = product.id ?: return@forEachIndexed
        if (id !in ids) return@forEachIndexed
        val changed = updateFromCart(
            product, id,
            RefreshListProductQtyAsFloat, RefreshListProductQtySetter,
            RefreshListProductSelectedWeightGetter, RefreshListProductSelectedWeightSetter,
            RefreshListProductMaxQtyGetter, RefreshListProductMaxQtySetter
        )
        if (changed || isFormSimilarItemList) onUpdated(index, product)
    }
}
