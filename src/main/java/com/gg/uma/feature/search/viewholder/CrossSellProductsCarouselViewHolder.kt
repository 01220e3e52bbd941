package com.gg.uma.feature.search.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderCrosssellProductsCarouselBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The carousel of products that go with a search result (cross-sell), shown under the result it
 * belongs to; its cards are product cards of [ProductAdapter].
 */
class CrossSellProductsCarouselViewHolder(
    private val viewModel: MainActivityViewModel,
    private val binding: ViewholderCrosssellProductsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = ProductAdapter(viewModel, null, false, onClick)

    init {
        binding.rvCrossSellProducts.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCrossSellProducts.adapter = adapter
    }

    fun bind(products: List<ProductModel>, position: Int) {
        adapter.products = products
    }
}
