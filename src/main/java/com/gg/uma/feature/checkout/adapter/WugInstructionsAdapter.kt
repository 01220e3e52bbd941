/*
 * Shows a list of WugInstruction items as RecyclerView rows using data binding. setData swaps in a
 * whole new list. Each row gets an inflated WugInstructionsLayoutBinding. When a row is bound, its
 * model and a flag derived from whether it is the final row are written into the binding.
 */
package com.gg.uma.feature.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.checkout.model.WugInstruction
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.databinding.WugInstructionsLayoutBinding

class WugInstructionsAdapter(var list: List<WugInstruction> = mutableListOf()) : RecyclerView.Adapter<WugInstructionsAdapter.ViewHolder>(),
    BindableAdapter<List<WugInstruction>> {

    /**
     * Replaces the list reference and does not copy it, so later changes to the caller's list show
     * up on the next rebind.
     */
    override fun setData(data: List<WugInstruction>) {
        list = data
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: WugInstructionsLayoutBinding = WugInstructionsLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(holder, list[holder.absoluteAdapterPosition], !isLastItem(holder.absoluteAdapterPosition))
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * With three items, position 2 gives 3 == 2 + 1, which is true, and positions 0 and 1 give
     * false.
     */
    private fun isLastItem(currentPosition: Int): Boolean {
        return itemCount == currentPosition + 1
    }

    inner class ViewHolder(val binding: WugInstructionsLayoutBinding) : RecyclerView.ViewHolder(
        binding.getRoot()) {
        fun bind(holder: ViewHolder, instruction: WugInstruction, lastItem: Boolean) {
            val binding: WugInstructionsLayoutBinding = holder.binding
            binding.model = instruction
            binding.isLastItem = lastItem
            // Applies the new variables at once, so a recycled row never draws stale data for a
            // frame.
            binding.executePendingBindings()
        }
    }
}
