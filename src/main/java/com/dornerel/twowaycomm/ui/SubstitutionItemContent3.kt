package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

/**
 * Another holder for SubstitutionSubbedItem arguments. Invoke it only from composable code, where
 * it renders them unchanged.
 */
internal class SubstitutionItemContent3(private val subMessage: String, private val orderedItem: OrderedItem, private val message: TwoWayCommChatMessage, private val animationCompleted: MutableState<Boolean>, private val viewModel: TwoWayCommChatViewModel) {
    @Composable
    operator fun invoke() = SubstitutionSubbedItem(subMessage, orderedItem, message, animationCompleted, viewModel)
}
