package com.gg.uma.feature.itemdetails.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * The two-way chat with the shopper about an order's items; [ARG_TWO_WAY_CHAT_GLOBAL] in the
 * arguments marks the chat opened from outside an order's details.
 */
class TwoWayChatFragment : BaseFragment(0) {

    companion object {
        const val ARG_TWO_WAY_CHAT_GLOBAL = "ARG_TWO_WAY_CHAT_GLOBAL"
    }
}
