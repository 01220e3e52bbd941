/*
 * Lists department facet pills with a single selected pill, tracked by index in currentSelection.
 * updateData rebuilds the list with a "View All" entry at index 0, which is also the default and
 * reset selection. A pill click goes through the callback built in onBindViewHolder, which moves
 * the selection and rebinds all rows so only one pill stays selected.
 */
package com.gg.uma.feature.mylist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.mylist.BuyItAgainClickListener
import com.gg.uma.feature.mylist.BuyItAgainViewHolder
import com.gg.uma.feature.mylist.model.Dept
import com.dornerel.mcommerce.android.databinding.ViewHolderPurchaseHistoryFacetsBinding

class BuyItAgainAdapter(val clickListener: BuyItAgainClickListener) : RecyclerView.Adapter<BuyItAgainViewHolder>() {
    private var deptList: MutableList<Dept>? = ArrayList()
    private var currentSelection = 0

    override fun getItemCount(): Int {
        return deptList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyItAgainViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolderPurchaseHistoryFacetsBinding =
            ViewHolderPurchaseHistoryFacetsBinding.inflate(layoutInflater, parent, false)
        return BuyItAgainViewHolder(viewHolderPurchaseHistoryFacetsBinding, clickListener)
    }

    override fun onBindViewHolder(holder: BuyItAgainViewHolder, position: Int) {
        // Selection changes only when a different pill is tapped; tapping the selected pill again
        // triggers no refresh.
        val updateItemSelection: (selected: Int) -> Unit = {
            if (currentSelection != it) {
                currentSelection = it
                notifyDataSetChanged()
            }
        }
        deptList?.let {
            val dept = it[position]
            holder.bindElementsToView(position, position == currentSelection, updateItemSelection, dept)
        }
    }

    fun updateData(data: List<Dept>?) {
        data?.let {
            // Example: three departments give four rows with "View All" first, so itemCount
            // becomes 4. A null list keeps the old rows but still refreshes.
            deptList.apply {
                this?.clear()
                this?.add(0, Dept("0", "View All"))
                this?.addAll(data)
            }
        }
        notifyDataSetChanged()
    }

    fun resetAdapter() {
        // Skips the full refresh when "View All" is already selected.
        if (currentSelection == 0) return
        currentSelection = 0
        notifyDataSetChanged()
    }
}
