package com.dornerel.mcommerce.android.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ProductCartItemBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A cart item row of a product list: the layout shows the product bound to it; the divider is
 * left out under the last row. A tap opens the product's details.
 */
class ProductCartViewHolder(
    private val binding: ProductCartItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int
    ) {
        binding.setVariable(BR.product, productModel)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.showDivider, showDivider && position < products.size - 1)
        binding.root.setOnClickListener(View.OnClickListener { viewModel.openProductDetails(productModel, position) })
        binding.executePendingBindings()
    }
}
