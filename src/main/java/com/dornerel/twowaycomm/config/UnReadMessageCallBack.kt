package com.dornerel.twowaycomm.config

import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

/**
 * Told whether the order chat has messages the customer has not read (to badge the chat icon),
 * and of a new message that changes the order, so the order screen reloads.
 */
interface UnReadMessageCallBack {
    fun showBadgeIcon(isUnReadMessagesAvailable: Boolean)
    fun reloadYourOrderScreen(twoWayCommChatMessage: TwoWayCommChatMessage)
}
