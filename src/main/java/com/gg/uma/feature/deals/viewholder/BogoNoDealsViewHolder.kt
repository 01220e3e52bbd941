/*
 * Binds a no-deals card to a product: bind hands the product, its position, the listener and the
 * main activity view model to the layout's binding, and makes a tap anywhere on the card report
 * the product to onClick with TAG.
 */
package com.gg.uma.feature.deals.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.dornerel.mcommerce.android.databinding.BogoNoDealsCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The card shown when no buy-one-get-one product was found; a tap opens all the deals. */
class BogoNoDealsViewHolder(
    private val binding: BogoNoDealsCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: MainActivityViewModel, product: ProductModel, position: Int) {
        binding.setProduct(product)
        binding.setPos(position)
        binding.setListener(onClick)
        binding.setViewModel(viewModel)
        binding.root.setOnClickListener { onClick.onClick(product, position, TAG, it) }
        // Applies the bindings now rather than at the next frame.
        binding.executePendingBindings()
    }

    companion object {
        const val TAG = "BogoNoDealsCard"
    }
}
