/*
 * The page adapter is created with the holder and set on the pager in init. Each bind gives the
 * layout the model, submits its orders to the adapter and, on the first bind with an order model,
 * links the pager to the indicator tabs through a mediator kept for the holder's life. OrderPage
 * draws each page from one order.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.OrderHistoryCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.ComposeRowAdapter
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.dornerel.coreui.pantry.theme.legacy.body12
import com.dornerel.coreui.pantry.theme.legacy.body14Link
import com.dornerel.mcommerce.android.databinding.ViewholderOrderHistoryCarouselBinding
import com.google.android.material.tabs.TabLayoutMediator
import compose.PDSTheme

/**
 * The orders in progress on the home screen: one page per order (status, order number, slot),
 * with page dots when there is more than one (the layout shows them from the model). A page tap
 * hands its order to [onClick].
 */
class OrderHistoryCarouselViewHolder(
    private val binding: ViewholderOrderHistoryCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Each page receives the order model, and its tap sends that order to onClick, not the
     * carousel model.
     */
    private val pageAdapter = ComposeRowAdapter<OrderHistoryInProgressOrdersModel>(fillParent = true) { order, _ ->
        OrderPage(order) { onClick.onClick(order) }
    }
    /**
     * This stays null until the first bind of an order model. Keeping it means later binds reuse
     * the one attached mediator instead of attaching another to the same pager and tabs.
     */
    private var mediator: TabLayoutMediator? = null

    init {
        // The adapter is on the pager before the mediator attaches, so the tabs can be built from
        // its page count.
        binding.orderHistoryCarouselViewPager.adapter = pageAdapter
    }

    override fun onBindData(data: BaseUiModel) {
        val model = data as? OrderHistoryCarouselUiModel ?: return
        binding.model = model
        // Null orders give an empty pager and no tabs.
        pageAdapter.submit(model.orders.orEmpty())
        // The tab callback leaves each tab empty, so tabs act only as page dots. With the default
        // auto-refresh, later submits rebuild them.
        if (mediator == null) {
            mediator = TabLayoutMediator(
                binding.orderHistoryCarouselIndicator,
                binding.orderHistoryCarouselViewPager
            ) { _, _ -> }.also { it.attach() }
        }
        binding.executePendingBindings()
    }
}

@androidx.compose.runtime.Composable
private fun OrderPage(order: OrderHistoryInProgressOrdersModel, onTap: () -> Unit) {
    // For example, a start of 10:00 and an end of 11:00 give "10:00 - 11:00". A missing end gives
    // only the start, and both missing give an empty string with no slot line.
    val slot = listOfNotNull(order.slotStartTimeOnly, order.slotEndTimeOnly).joinToString(" - ")
    // mergeDescendants lets accessibility services read the lines as one item. Because clickable
    // comes before padding, the padded area is also tappable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onTap)
            .semantics(mergeDescendants = true) {}
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The status falls back to displayStatus and then to an empty string, so this line is
        // always drawn.
        Text(
            text = order.mobileHomeStatus ?: order.displayStatus.orEmpty(),
            style = body14Link,
            color = PDSTheme.colorForegroundNeutralHigh
        )
        order.orderNumber?.let {
            // An order number of 12345 shows as "#12345", and a null number draws no line.
            Text(text = "#$it", style = body12, color = PDSTheme.colorForegroundNeutralMedium)
        }
        if (slot.isNotBlank()) {
            Text(text = slot, style = body12, color = PDSTheme.colorForegroundNeutralMedium)
        }
    }
}
