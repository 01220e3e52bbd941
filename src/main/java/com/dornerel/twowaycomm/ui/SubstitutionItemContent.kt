/*
 * Stores everything SubstitutionSubbedItem needs, so a composable invoke can draw it later with
 * those values.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

internal class SubstitutionItemContent(private val subMessage: String, private val orderedItem: OrderedItem, private val message: TwoWayCommChatMessage, private val animationCompleted: MutableState<Boolean>, private val viewModel: TwoWayCommChatViewModel) {
    /**
     * Forwards all five stored values in constructor order, with the animationCompleted state
     * object itself passed along.
     */
    @Composable
    operator fun invoke() = SubstitutionSubbedItem(subMessage, orderedItem, message, animationCompleted, viewModel)
}
