package com.dornerel.mcommerce.android.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * A row whose layout the product chooses itself (productModelForView.layoutRes, the view type):
 * the layout gets the product as its variable.
 */
class CustomViewHolder(
    private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productModel: ProductModel) {
        binding.setVariable(BR.product, productModel)
        binding.setVariable(BR.productModel, productModel)
        binding.executePendingBindings()
    }
}
