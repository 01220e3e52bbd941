/*
 * Binds one carousel row: a header composed in a ComposeView, and products in a horizontal
 * RecyclerView fed by one adapter that the holder keeps across binds. onBindData draws a
 * PopularProductsCarouselUiModel. refreshCarousalData then redraws that adapter's items by product
 * id, without submitting a new list.
 */
package com.gg.uma.feature.personalization.buyitagain.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.buyagain.adapter.ProductItemAdapter
import com.gg.uma.feature.buyagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.PopularProductCarouselSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The popular products ("must-have grabs") carousel: the section header and a horizontal list of
 * product cards. [refreshCarousalData] redraws the cards of the products whose cart state changed.
 */
class PopularProductCarouselViewHolder(
    private val binding: ViewholderPopularProductCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * The adapter is made once per holder, so refreshCarousalData works on the list last submitted
     * here.
     */
    private val productAdapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.rvProducts.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvProducts.adapter = productAdapter
    }

    override fun onBindData(data: BaseUiModel) {
        // Any other model type returns early and leaves the row's previous content in place.
        val model = data as? PopularProductsCarouselUiModel ?: return
        binding.sectionHeaderComposeView.setContent {
            PopularProductCarouselSectionHeader(onClick, model)
        }
        productAdapter.submitList(model.list)
        // Applies pending binding changes now, while the holder is being bound, instead of on the
        // next frame.
        binding.executePendingBindings()
    }

    /** Redraws the cards of the products in [productIdList]. */
    fun refreshCarousalData(productIdList: List<String>) {
        // For items a, b, c and ids [a, c], positions 0 and 2 are notified.
        productAdapter.itemList.forEachIndexed { index, product ->
            if (product.id in productIdList) productAdapter.notifyItemChanged(index)
        }
    }
}
