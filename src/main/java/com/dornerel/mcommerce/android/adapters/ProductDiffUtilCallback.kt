package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.DiffUtil
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Compares the old and new product lists of [ProductAdapter]: a row is the same item when the
 * product id matches, and unchanged when the models are equal (ProductModel.equals covers the
 * quantity, price and per-view state that the row shows).
 */
class ProductDiffUtilCallback(
    private val oldList: List<ProductModel>,
    private val newList: List<ProductModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
