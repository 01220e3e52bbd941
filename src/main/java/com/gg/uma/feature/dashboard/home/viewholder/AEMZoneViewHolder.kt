package com.gg.uma.feature.dashboard.home.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.buyagain.adapter.ProductItemAdapter
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * A general AEM zone: its section header and its content as a horizontal list, either the zone's
 * products (product cards) or its items (each drawn as its own home row kind, in carousel mode).
 * [refreshCarousalData] redraws the products whose cart state changed; [clearListener] lets go of
 * the list's rows (and their click listeners) when the row is recycled.
 */
class AEMZoneViewHolder(
    private val binding: ViewholderAemZoneBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel,
    private val isDSSectionHeaderEnabled: Boolean = false
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private val productAdapter = ProductItemAdapter(onClick, viewModel)
    private val zoneAdapter = HomeDataAdapter(onClick, viewModel, isDSSectionHeaderEnabled, isCarouselMode = true)

    init {
        binding.cvAemZone.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as? AEMZoneUiModel ?: return
        binding.sectionHeaderComposeView.setContent { AEMZoneSectionHeader(onClick, model) }
        val products = model.productsList
        if (!products.isNullOrEmpty()) {
            productAdapter.submitList(products)
            binding.cvAemZone.adapter = productAdapter
        } else {
            zoneAdapter.updateDataList(model.dataList)
            binding.cvAemZone.adapter = zoneAdapter
        }
        binding.executePendingBindings()
    }

    /** Redraws the product cards (and the zone items' carousels) of the products in [productIdList]. */
    fun refreshCarousalData(productIdList: List<String>) {
        productAdapter.itemList.forEachIndexed { index, product ->
            if (product.id in productIdList) productAdapter.notifyItemChanged(index)
        }
        zoneAdapter.refreshCarousalState(productIdList)
    }

    /** Detaches the list's adapter, so the recycled row holds no rows or listeners of its last zone. */
    fun clearListener() {
        binding.cvAemZone.adapter = null
    }
}
