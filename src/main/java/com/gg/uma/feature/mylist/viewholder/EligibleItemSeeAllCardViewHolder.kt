package com.gg.uma.feature.mylist.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.ItemEligibleSeeAllCardViewBinding

/** The "see all" card at the end of a deal's eligible items; a tap opens all of them. */
class EligibleItemSeeAllCardViewHolder(
    private val binding: ItemEligibleSeeAllCardViewBinding,
    private val onSeeAllCardClicked: View.OnClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData() {
        binding.root.setOnClickListener(onSeeAllCardClicked)
    }
}
