/*
 * Binds an order status row by handing its model and the shared click callback to the data
 * binding.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.OrderStatusUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderOrderSummaryBinding

class OrderStatusViewHolder(
    private val binding: ViewholderOrderSummaryBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<OrderStatusUiModel>(binding.root) {

    override fun onBindData(data: OrderStatusUiModel) {
        binding.apply {
            model = data
            itemClickListener = onClick
            // Runs pending bindings at once so the row shows the new data in this pass rather than
            // on a later frame.
            executePendingBindings()
        }
    }
}
