/*
 * Holds one department pill view. Binding sets the pill's label and selected state. Its click
 * first runs the selection callback it was given, then notifies the click listener.
 */
package com.gg.uma.feature.mylist

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mylist.model.Dept
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBinding

class BuyItAgainViewHolder(val binding: ViewHolderPurchaseHistoryFacetsBinding, val clickListener: BuyItAgainClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindElementsToView(position: Int, selected: Boolean, function:(position: Int) -> Unit, dept: Dept) {
        val buyItAgainBinding = binding
        buyItAgainBinding.pillName.isSelected = selected
        buyItAgainBinding.pillName.text = dept.nm
        buyItAgainBinding.pillName.setOnClickListener {
            function(position)
            // it.isSelected is read from the view as it was last bound, before any rebind that the
            // callback requests takes effect.
            clickListener.onFacetsClicked(dept, position, it.isSelected)
        }
    }
}
