package com.dornerel.twowaycomm.config

import com.dornerel.twowaycomm.model.SelectedItem

/** Implemented by the order screen that hosts the chat: open the chat, or reload the order. */
interface TwoWayComCallback {
    fun openChatScreen(selectedChatItem: SelectedItem?, isFromTopBar: Boolean)
    fun reloadYourOrder()
}
