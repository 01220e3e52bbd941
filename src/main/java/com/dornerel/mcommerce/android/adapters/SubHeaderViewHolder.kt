/*
 * Puts a product model into a sub-header row's layout through data binding; bind does this
 * whenever the row is bound.
 */
package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ProductItemSubHeaderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/** A sub-category heading row of a product list. */
class SubHeaderViewHolder(
    private val binding: ProductItemSubHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productModel: ProductModel) {
        binding.setVariable(BR.product, productModel)
        // Applies the binding now, so a recycled row shows the new product before it is drawn.
        binding.executePendingBindings()
    }
}
