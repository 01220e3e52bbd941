package com.gg.uma.feature.deals.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ViewholderItemsyoubuyCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.adapter.BaseDataAdapter
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel

/**
 * The "deals on items you buy" row of the deals for-you tab: its header (title with the count,
 * "see all") and its deal cards in a horizontal carousel; card taps and clips go to [onClick].
 */
class ItemsYouBuyCarouselViewHolder(
    private val binding: ViewholderItemsyoubuyCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    mainActivityViewModel: MainActivityViewModel,
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private val dealsAdapter = BaseDataAdapter(onClick, mainActivityViewModel, isCarouselMode = true)

    init {
        binding.rvOffers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.rvOffers.adapter = dealsAdapter
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as? ItemsYouBuyCarouselUiModel ?: return
        binding.model = model
        binding.position = bindingAdapterPosition
        binding.listener = onClick
        binding.viewmodel = onClick as? DealsForYouViewModel
        binding.executePendingBindings()
        dealsAdapter.submitList(model.couponsList)
    }
}
