package com.gg.uma.feature.deals.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.viewholder.PartnerOffersCarouselViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderPartnerPromosOfferCarouselBinding

/**
 * The promo tab's grid: promo cards (large, static large, small) and the partner offers carousel,
 * each drawn by the layout its model names (uiType); taps go to [onClick].
 */
class PromoViewPagerAdaptor(private val onClick: OnClick<BaseUiModel>) : BaseRecyclerAdapter<BaseUiModel>() {

    private var items: List<BaseUiModel> = emptyList()

    fun setData(data: List<BaseUiModel>) {
        items = data
        notifyDataSetChanged()
    }

    /** The model at [position], or null outside the list. */
    fun getDataItem(position: Int): BaseUiModel? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].uiType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseUiModel> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.viewholder_partner_promos_offer_carousel) {
            PartnerOffersCarouselViewHolder(ViewholderPartnerPromosOfferCarouselBinding.inflate(inflater, parent, false), onClick)
        } else {
            PromoCardViewHolder(DataBindingUtil.inflate(inflater, viewType, parent, false), onClick)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseUiModel>, position: Int) {
        holder.onBindData(items[position])
    }

    /** A promo card: its model, position and click listener bound to the card's layout. */
    private class PromoCardViewHolder(
        private val binding: ViewDataBinding,
        private val onClick: OnClick<BaseUiModel>
    ) : BaseViewHolder<BaseUiModel>(binding.root) {
        override fun onBindData(data: BaseUiModel) {
            binding.setVariable(BR.model, data)
            binding.setVariable(BR.position, bindingAdapterPosition)
            binding.setVariable(BR.itemClickListener, onClick)
            binding.executePendingBindings()
        }
    }
}
