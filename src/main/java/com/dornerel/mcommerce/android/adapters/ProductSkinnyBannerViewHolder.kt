/*
 * Binds the product model into the banner layout and makes the whole row report taps together with
 * that model.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewholderMkpGlobalSearchSkinnyBannerBinding
import com.dornerel.mcommerce.android.model.ProductModel

/** The marketplace banner row of the search results; a tap opens the marketplace FAQ. */
class ProductSkinnyBannerViewHolder(
    private val binding: ViewholderMkpGlobalSearchSkinnyBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: ProductListener?, productModel: ProductModel) {
        binding.setVariable(BR.product, productModel)
        // The handler is replaced on every bind, so a recycled row reports its current product;
        // with a null listener, taps do nothing.
        binding.root.setOnClickListener(View.OnClickListener { listener?.onMkpFaqSkinnyBannerClicked(productModel) })
        binding.executePendingBindings()
    }
}
