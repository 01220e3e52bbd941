package com.gg.uma.feature.personalization.buyitagain.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.buyagain.adapter.ProductItemAdapter
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.ProductItemCarouselSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderProductItemCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The "buy it again" carousel (home, weekly ad, seller landing, empty cart): the section header and
 * a horizontal list of product cards. [refreshCarousalData] redraws the cards of the products
 * whose cart state changed.
 */
class ProductItemCarouselViewHolder(
    private val binding: ViewholderProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private val productAdapter = ProductItemAdapter(onClick, viewModel)

    init {
        binding.cvDashboardDeals.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.cvDashboardDeals.adapter = productAdapter
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as? ProductItemCarouselUiModel ?: return
        binding.listener = onClick
        binding.uicarouselmodel = model
        // The cards go in the list view; the compose card row is not used by this row.
        binding.isToDisplayCarouselProduct = false
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
            binding.sectionHeaderComposeView.setContent {
                ProductItemCarouselSectionHeader(onClick, model)
            }
        }
        productAdapter.submitList(model.list)
        binding.executePendingBindings()
    }

    /** Redraws the cards of the products in [productIdList]. */
    fun refreshCarousalData(productIdList: List<String>) {
        productAdapter.itemList.forEachIndexed { index, product ->
            if (product.id in productIdList) productAdapter.notifyItemChanged(index)
        }
    }
}
