/*
 * Builds each menu row in code as a padded TextView filled from the adapter's own copy of the
 * items. refreshListData replaces that copy and redraws every row. A row's click hands the
 * activity the row's position as read at the moment of the tap.
 */
package com.gg.uma.feature.dashboard.home.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.adapters.NavDrawerListAdapter
import com.dornerel.mcommerce.android.model.NavDrawerItem
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * The side menu of the main screen: one row per entry, in order. A tap on a row closes the
 * drawer and opens the entry at that position ([MainActivity.displayView]).
 */
class NavDrawerListAdapterUma(
    private val activity: MainActivity,
    items: List<NavDrawerItem>
) : RecyclerView.Adapter<NavDrawerListAdapterUma.ItemViewHolder>(), NavDrawerListAdapter {

    /**
     * ArrayList copies the given entries, so later changes to the caller's list appear only
     * through refreshListData.
     */
    private val items = ArrayList(items)

    class ItemViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Turns the dp padding into pixels for the screen density, e.g. 16 dp at density 2.0 gives
        // 32 px; toInt drops any fraction.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, ROW_PADDING_DP, parent.resources.displayMetrics
        ).toInt()
        val title = TextView(parent.context).apply {
            // RecyclerView.LayoutParams are used because each row is a direct child of the
            // RecyclerView.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            isClickable = true
        }
        return ItemViewHolder(title)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.titleView.text = items[position].title
        holder.titleView.setOnClickListener {
            // The position is read at tap time because the position from binding can be stale
            // after the list changed; NO_POSITION, for a row removed or not yet laid out, is
            // ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) activity.displayView(adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun refreshListData(items: List<NavDrawerItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Reports every row as changed, since the new list can differ at any position and in
        // length.
        notifyDataSetChanged()
    }

    private companion object {
        const val ROW_PADDING_DP = 16f
    }
}
