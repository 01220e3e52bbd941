/*
 * Binds a list of FP card items that all use the same card layout, passing the shared click
 * listener to each holder at bind time rather than at creation.
 */
package com.gg.uma.feature.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.member.uimodel.FPCardItemModel
import com.gg.uma.feature.member.viewholder.FPCardItemViewHolder
import com.dornerel.mcommerce.android.databinding.LayoutFpCardInfoItemBinding

class MemberFPCardRecyclerViewAdapter(
        var dataList: MutableList<FPCardItemModel>,
        var onClick: OnClick<Any>): RecyclerView.Adapter<FPCardItemViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FPCardItemViewHolder {

        val binding = LayoutFpCardInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FPCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FPCardItemViewHolder, position: Int) {
        holder.onBindData(dataList[position], onClick)
    }

    override fun getItemCount(): Int = dataList.size

    fun updateList(list: List<FPCardItemModel>) {
        // Clears and refills the same list instance given to the constructor, so the caller's list
        // changes too; passing dataList itself would leave it empty, because clear runs first. No
        // change notification is sent here.
        dataList.clear()
        dataList.addAll(list)
    }
}
