/*
 * Adapter for the savings tiles inside a savings row; each tile binds its data, its position and
 * the shared click listener into a data-bound layout.
 */
package com.gg.uma.feature.dashboard.savings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ViewholderSavingsItemBinding

/** The savings event tiles of a savings row; [itemList] is the holder's list, refilled in place. */
class SavingsItemAdapter(
    private val itemList: List<SavingsItemUiData>,
    private val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<SavingsItemAdapter.ItemViewHolder>() {
    /**
     * Inflates without attaching, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(ViewholderSavingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Binding hands the holder the item at that index of the shared list.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.onBindData(itemList[position])

    override fun getItemCount() = itemList.size

    inner class ItemViewHolder(private val binding: ViewholderSavingsItemBinding) : BaseViewHolder<SavingsItemUiData>(binding.root) {
        override fun onBindData(data: SavingsItemUiData) {
            binding.model = data
            // The position is read at bind time and passed to the layout, which can report it with
            // the click.
            binding.position = absoluteAdapterPosition
            binding.listener = onClick
            binding.executePendingBindings()
        }
    }
}
