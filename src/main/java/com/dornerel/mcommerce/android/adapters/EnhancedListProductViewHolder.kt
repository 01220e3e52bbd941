package com.dornerel.mcommerce.android.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ProductItemEnhanceListBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A product row of the enhanced list search (products added to a shopping list rather than the
 * cart). A tap closes the list's snackbar ([onDismissSnackBar]) and opens the product's details,
 * except on the similar items of a list's out-of-stock item ([isFromListOOSViewSimilar]), where
 * the row only stands for the choice.
 */
class EnhancedListProductViewHolder(
    private val binding: ProductItemEnhanceListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int,
        canScrollHorizontally: Boolean,
        isFromListOOSViewSimilar: Boolean,
        onDismissSnackBar: () -> Unit
    ) {
        binding.setVariable(BR.product, productModel)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.showDivider, showDivider && !canScrollHorizontally && position < products.size - 1)
        binding.root.setOnClickListener(View.OnClickListener {
            onDismissSnackBar()
            if (!isFromListOOSViewSimilar) viewModel.openProductDetails(productModel, position)
        })
        binding.executePendingBindings()
    }
}
