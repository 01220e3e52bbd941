/*
 * Shows store hours as a collapsible list. Row 0 is a header, and when expanded, one hours row
 * follows for each entry in dayOfWeek. The isExpanded flag is toggled by tapping the header. It
 * drives getItemCount, the insert and remove notifications, and the rotation of the header's arrow
 * icon. Every hours row binds the whole hours model rather than an entry for its position.
 */
package com.gg.uma.feature.storedetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.storedetails.StoreDetailsHoursUiModel
import com.gg.uma.feature.storedetails.view.ExpandableListViewHolder
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemStoreDetailsHeaderSectionBinding
import com.dornerel.mcommerce.android.databinding.ItemStoreDetailsSubsectionBinding

import kotlin.properties.Delegates

class StoreDetailsExpandableListAdapter(
    private val storeDetailsUiModel: StoreDetailsHoursUiModel,
    private val isExpandedList: Boolean = false
) : RecyclerView.Adapter<ExpandableListViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2
        private const val INITIAL_INDEX = 1
        private const val IC_COLLAPSED_ROTATION_DEG = 90F
        private const val IC_EXPANDED_ROTATION_DEG = 270F
    }

    /**
     * Assigning isExpanded updates getItemCount before the observer notifies. With seven days,
     * expanding inserts positions 1 to 7 and redraws the header so its arrow turns. Collapsing
     * removes those seven rows, then refreshes everything, header included. The observer also
     * fires when the new value equals the old one.
     */
    var isExpanded: Boolean by Delegates.observable(isExpandedList) { _, _, newVal ->
        if (newVal) {
            notifyItemRangeInserted(INITIAL_INDEX, storeDetailsUiModel.dayOfWeek.size)
            notifyItemChanged(0)
        } else {
            notifyItemRangeRemoved(INITIAL_INDEX, storeDetailsUiModel.dayOfWeek.size)
            notifyDataSetChanged()
        }
    }

    /**
     * The header always counts as one row: with seven days, expanded gives 8 rows and collapsed
     * gives 1.
     */
    override fun getItemCount(): Int = if (isExpanded) 1 + storeDetailsUiModel.dayOfWeek.size
    else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> ExpandableListViewHolder.StoreDetailsHeaderViewHolder(
                ItemStoreDetailsHeaderSectionBinding.inflate(layoutInflater, parent, false)
            )
            else -> ExpandableListViewHolder.StoreDetailsHoursViewHolder(
                ItemStoreDetailsSubsectionBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    /**
     * A single listener is shared by header holders and reattached on each bind; flipping
     * isExpanded triggers the notifications above.
     */
    private val onHeaderClickListener = View.OnClickListener {
        isExpanded = !isExpanded
    }

    override fun onBindViewHolder(holder: ExpandableListViewHolder, position: Int) {
        if (holder is ExpandableListViewHolder.StoreDetailsHoursViewHolder) {
            holder.onBindData(storeDetailsUiModel)
        } else if (holder is ExpandableListViewHolder.StoreDetailsHeaderViewHolder) {
            holder.onBindData(storeDetailsUiModel)
            holder.itemView.setOnClickListener(onHeaderClickListener)
            val statusIcon =
                holder.itemView.findViewById<ImageView>(R.id.ic_forward)
            // Set on every bind because header holders are reused: 270 degrees when expanded, 90
            // when collapsed.
            statusIcon.rotation =
                if (isExpanded) IC_EXPANDED_ROTATION_DEG else IC_COLLAPSED_ROTATION_DEG
        }
    }

    /**
     * Only position 0 is the header; every other position is an hours row, matching the else
     * branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
}
