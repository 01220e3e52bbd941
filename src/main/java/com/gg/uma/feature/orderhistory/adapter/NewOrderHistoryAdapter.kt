/*
 * Shows the order history as a RecyclerView list of BaseUiModel rows. Each row is inflated through
 * data binding from the layout that its uiType names. setData replaces the whole list, and
 * updateItemCollapseState redraws a single row. Taps on a whole row, and clicks raised from inside
 * a row's binding, both reach the listener with that row and an action tag.
 */
package com.gg.uma.feature.orderhistory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.mcommerce.android.BR

/** The order history's rows, each drawn with its model's layout; a row's tap goes to [listener]. */
class NewOrderHistoryAdapter(private val listener: OnClickAction<Any>) : RecyclerView.Adapter<NewOrderHistoryAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var rows: List<BaseUiModel> = emptyList()

    fun setData(rows: List<BaseUiModel>) {
        this.rows = rows
        notifyDataSetChanged()
    }

    /** Redraws the in-progress order whose card was expanded or collapsed. */
    fun updateItemCollapseState(model: OrderHistoryInProgressOrdersModel) {
        // indexOf matches by equals and returns -1 when the model is absent, so an absent model
        // refreshes nothing; only the first equal row is redrawn.
        rows.indexOf(model).takeIf { it >= 0 }?.let { notifyItemChanged(it) }
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The view type is inflated directly as a layout id in onCreateViewHolder, so every model's
     * uiType must be a valid layout resource.
     */
    override fun getItemViewType(position: Int): Int = rows[position].uiType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.binding.setVariable(BR.model, row)
        // The in-progress card's button (check in / reschedule, its title) sends its binding's OnClick.
        holder.binding.setVariable(BR.itemClickListener, object : OnClick<Any> {
            // Only in-progress layouts may fire this OnClick, because the row is cast to
            // OrderHistoryInProgressOrdersModel; showResCheckInLayout picks the RES_CHECK_ORDER
            // tag over CHECK_IN_NOW.
            override fun onClick(dataModel: Any?, pos: Int, tag: String?, view: View?) = listener.onClickAction(row,
                if ((row as OrderHistoryInProgressOrdersModel).showResCheckInLayout) "ORDER_HISTORY_IN_PROGRESS_RES_CHECK_ORDER" else "ORDER_HISTORY_IN_PROGRESS_CHECK_IN_NOW")
        })
        // Binds at once so a recycled holder shows the new row before it is drawn.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Rows of any other type reach the listener with a null tag.
            listener.onClickAction(row, if (row is OrderHistoryInProgressOrdersModel) "ORDER_HISTORY_IN_PROGRESS_VIEW_DETAILS" else null)
        }
    }
}
