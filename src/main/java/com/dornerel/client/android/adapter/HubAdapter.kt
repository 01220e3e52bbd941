/*
 * Shows a list of hub items, each bound through its own view model. setData replaces the whole
 * list, and getItemViewType picks the layout id that onCreateViewHolder inflates.
 */
package com.dornerel.client.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dornerel.client.android.R
import com.dornerel.client.android.model.hub.HubItem
import com.dornerel.client.android.ui.DataViewHolder
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.adapter.BindableAdapter

class HubAdapter : BaseMVVMAdapter(), BindableAdapter<List<HubItem>> {

    var hubItems: MutableList<HubItem> = mutableListOf()

    // The view type is the layout resource id; 0 falls back to the root layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DataViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(if (viewType == 0) R.layout.hub_item_root else viewType, parent, false)
        )

    override fun getItemCount(): Int = hubItems.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val hubItem = hubItems[position]
        // The view model gets this item before the holder receives it, so binding sees the current
        // item.
        hubItem.getViewModelInstance().apply {
            this.hubItem = hubItem
            holder.setViewModel(this as BaseObservableViewModel)
        }

        holder.itemView.setOnClickListener {
            hubItem.onHubItemClick()
        }
    }
    override fun setData(data: List<HubItem>) {
        hubItems.clear()
        hubItems.addAll(data)
        // Redraws every row, since the whole list was replaced; empty data leaves no rows.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val hubItem = hubItems[position]
        // DOUBLE uses the double-width layout and any other type the single-width one; a null
        // layout becomes 0.
        return when (hubItem.layoutType) {
            HubItem.LayoutType.DOUBLE -> hubItem.doubleWidthLayout
            else -> hubItem.singleWidthLayout
        } ?: 0
    }
}
