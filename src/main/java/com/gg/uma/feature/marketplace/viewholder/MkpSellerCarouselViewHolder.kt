/*
 * View holder for the sellers card: it binds a MkpSellerListCardUiModel into a nested vertical
 * RecyclerView with one seller card per entry. onBindData sets the row's listener and builds a
 * fresh inner adapter over the sellers. Each card binding receives its seller, its position, the
 * same click listener and the activity view model.
 */
package com.gg.uma.feature.marketplace.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.marketplace.model.SellerListItem
import com.gg.uma.feature.marketplace.uimodel.MkpSellerListCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMkpSellerListCardBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The sellers card: one seller card per seller; a seller's tap goes to [onClick]. */
class MkpSellerCarouselViewHolder(
    private val binding: ViewholderMkpSellerListCardBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        // Any other model type, or a null sellers list, binds as an empty list, so the nested list
        // shows no cards instead of failing.
        val sellers = (data as? MkpSellerListCardUiModel)?.sellers.orEmpty()
        // The layout manager is set only once per holder; rebinding a recycled holder only swaps
        // in a new adapter.
        if (binding.mkpLandingV2RvSellerList.layoutManager == null) {
            binding.mkpLandingV2RvSellerList.layoutManager = LinearLayoutManager(itemView.context)
        }
        binding.mkpLandingV2RvSellerList.adapter = SellerCardAdapter(sellers)
        binding.executePendingBindings()
    }

    private inner class SellerCardAdapter(private val sellers: List<SellerListItem>) :
        RecyclerView.Adapter<SellerCardAdapter.Holder>() {

        inner class Holder(val card: ViewholderMkpSellerCardBinding) : RecyclerView.ViewHolder(card.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ViewholderMkpSellerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = sellers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.card.model = sellers[position]
            holder.card.position = position
            holder.card.listener = onClick
            holder.card.viewmodel = viewModel
            // Applies the card's variables immediately, so a recycled card is not drawn with the
            // previous seller's data before the next frame.
            holder.card.executePendingBindings()
        }
    }
}
