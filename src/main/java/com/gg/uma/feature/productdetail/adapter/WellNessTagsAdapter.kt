/*
 * Shows health-claim and allergen tags in a RecyclerView, binding each one through data binding to
 * a single-item layout. On each bind the adapter writes the item's list position into the model.
 * Tapping a tag opens the search screen for the tag's name with that position plus one, but only
 * when the view's context is MainActivity. Replacing the list redraws every row.
 */
package com.gg.uma.feature.productdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gg.uma.api.util.Utils
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.WellnessTagSingleItemBinding
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.dornerel.mcommerce.android.ui.MainActivity

class WellNessTagsAdapter(var itemList: MutableList<HealthClaimsAndAllergens>) :
    BaseRecyclerAdapter<HealthClaimsAndAllergens>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HealthClaimsAndAllergens> {
        val binding: WellnessTagSingleItemBinding =
            WellnessTagSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WellNessTagMultiVariateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HealthClaimsAndAllergens>, position: Int) {
        // The position is stored on the model so the click listener can report it. Because it is
        // rewritten on every bind, it follows the current list order.
        itemList[position].itemPosition = position
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setWellNessTagsData(wellNessTags: MutableList<HealthClaimsAndAllergens>) {
        // The caller's list is kept by reference, so later edits the caller makes to it show only
        // after another notify.
        itemList = wellNessTags
        notifyDataSetChanged()
    }

    inner class WellNessTagMultiVariateViewHolder(private val binding: WellnessTagSingleItemBinding) :
        BaseViewHolder<HealthClaimsAndAllergens>(binding.root) {
        override fun onBindData(data: HealthClaimsAndAllergens) {
            binding.model = data
            binding.root.setOnClickListener {
                if (it.context is MainActivity) {
                    Utils.launchSearchFragment(
                        data.name,
                        null,
                        (it.context as MainActivity).supportFragmentManager,
                        data.itemPosition?.plus(1) ?: 0,
                        true
                    )
                }
            }
            // Applies the new model at once instead of on the next frame, so a recycled row does
            // not briefly show the previous tag.
            binding.executePendingBindings()
        }
    }
}
