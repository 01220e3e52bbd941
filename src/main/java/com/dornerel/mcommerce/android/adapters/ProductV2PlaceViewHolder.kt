package com.dornerel.mcommerce.android.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ProductItemV2PlaceholderBinding
import com.dornerel.mcommerce.android.model.ProductModel

/** A product list's loading row (placeholder card) while the next page loads. */
class ProductV2PlaceViewHolder(
    private val binding: ProductItemV2PlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productModel: ProductModel) {
        binding.setVariable(BR.product, productModel)
        binding.executePendingBindings()
    }
}
