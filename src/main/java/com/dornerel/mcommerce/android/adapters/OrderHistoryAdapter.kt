/*
 * Presents two lists as one run of positions: the pending orders take the first positions and the
 * past orders follow, offset by the pending count. getItemViewType uses that split to choose a
 * layout, onCreateViewHolder inflates the matching binding, and onBindViewHolder gives it the
 * order and the click listener. setOrders replaces both lists together, so the split always
 * matches the lists that are being bound.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.databinding.OrderHistoryPastOrderBinding
import com.dornerel.mcommerce.android.databinding.OrderHistoryPendingOrderBinding
import com.dornerel.mcommerce.android.model.order.OrderDetails

/**
 * The order history list: the pending orders first (each row offers edit, cancel and view
 * details), then the past orders (a tap on the row opens the order). The row taps go to
 * [clickListener].
 */
class OrderHistoryAdapter(
    private var pendingOrders: List<OrderDetails> = emptyList(),
    private var pastOrders: List<OrderDetails> = emptyList(),
    private val clickListener: OnEditClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Hears the taps on the order rows. */
    interface OnEditClickListener {
        fun onEditClicked(view: View, order: OrderDetails?)
        fun onCancelClicked(view: View, order: OrderDetails?)
        fun onViewDetailsClicked(view: View, order: OrderDetails?)
        fun onPastOrderClicked(view: View, order: OrderDetails?)
    }

    private class PendingHolder(val binding: OrderHistoryPendingOrderBinding) : RecyclerView.ViewHolder(binding.root)
    private class PastHolder(val binding: OrderHistoryPastOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows [pending] and [past] orders in place of the ones shown. */
    fun setOrders(pending: List<OrderDetails>, past: List<OrderDetails>) {
        pendingOrders = pending
        pastOrders = past
        /**
         * Both lists change at once and every past order's position depends on the pending count,
         * so all rows are redrawn.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pendingOrders.size + pastOrders.size

    /**
     * With 2 pending and 3 past orders, positions 0 and 1 are pending rows and positions 2 to 4
     * are past rows.
     */
    override fun getItemViewType(position: Int): Int = if (position < pendingOrders.size) TYPE_PENDING else TYPE_PAST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_PENDING) {
            PendingHolder(OrderHistoryPendingOrderBinding.inflate(inflater, parent, false))
        } else {
            PastHolder(OrderHistoryPastOrderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The when has no else branch; onCreateViewHolder only ever makes these two holder types,
        // so every holder matches one of them.
        when (holder) {
            is PendingHolder -> holder.binding.apply {
                setOrder(pendingOrders[position])
                setClickListener(clickListener)
                executePendingBindings()
            }
            is PastHolder -> holder.binding.apply {
                // Removes the pending offset: with 2 pending orders, position 3 shows
                // pastOrders[1].
                setOrder(pastOrders[position - pendingOrders.size])
                setClickListener(clickListener)
                executePendingBindings()
            }
        }
    }

    companion object {
        private const val TYPE_PENDING = 0
        private const val TYPE_PAST = 1
    }
}
