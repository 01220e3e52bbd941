package com.gg.uma.feature.orderhistory.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The title of a section of the order history (in progress, past orders). */
data class OrderHistoryHeaderItemModel(val title: String, override val uiType: Int = R.layout.order_history_header_item) : BaseUiModel

/** The chat entry at the end of the order history. */
class ChatBotModel(override val uiType: Int = R.layout.chat_bot_row) : BaseUiModel
