/*
 * Stores a message and two animation states, then draws GreetingMessage with them when invoked.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage

internal class GreetingMessageContent(
    private val animationCompleted: MutableState<Boolean>,
    private val message: TwoWayCommChatMessage,
    private val animationVisibility: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Passes the MutableState objects themselves, so every holder of them sees one shared
        // value.
        GreetingMessage(animationCompleted, message, animationVisibility)
    }
}
