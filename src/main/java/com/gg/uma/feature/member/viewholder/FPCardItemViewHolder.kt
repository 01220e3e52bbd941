package com.gg.uma.feature.member.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.dornerel.mcommerce.android.databinding.LayoutFpCardInfoItemBinding

/** A FreshPass card row of the member screen: its model and position (its binding takes no listener). */
class FPCardItemViewHolder(
    private val binding: LayoutFpCardInfoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(model: FPCardItemModel, onClick: OnClick<Any>) {
        binding.model = model
        binding.position = bindingAdapterPosition
        binding.executePendingBindings()
    }
}
