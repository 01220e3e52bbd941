package com.gg.uma.feature.itemdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.ui.BaseFragment
import com.dornerel.twowaycomm.ui.TwoWayCommChatScreen
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModelFactory

/**
 * The two-way chat with the shopper about an order's items, for the chat TwoWayCommHelper set up
 * last; [ARG_TWO_WAY_CHAT_GLOBAL] in the arguments marks the chat opened from outside an order's
 * details, "TWO_WAY_CHAT_CLOSED" an order past picking, whose chat is read only, as is the chat
 * TwoWayCommHelper last opened as not active.
 */
class TwoWayChatFragment : BaseFragment(0) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this, TwoWayCommChatViewModelFactory(requireContext()))[TwoWayCommChatViewModel::class.java]
        viewModel.isChatClosed = arguments?.getBoolean("TWO_WAY_CHAT_CLOSED") == true || TwoWayCommHelper.isNotActive
        TwoWayCommHelper.moduleConfig?.let { viewModel.createClient(null, it, false) }
        return ComposeView(requireContext()).apply { setContent { TwoWayCommChatScreen(viewModel) } }
    }

    companion object {
        const val ARG_TWO_WAY_CHAT_GLOBAL = "ARG_TWO_WAY_CHAT_GLOBAL"
    }
}
