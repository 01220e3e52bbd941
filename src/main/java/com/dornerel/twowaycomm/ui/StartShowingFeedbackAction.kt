/*
 * Exposes the view model's startShowingFeedback call as a parameterless () -> Unit callback.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

internal class StartShowingFeedbackAction(private val viewModel: TwoWayCommChatViewModel) : () -> Unit {
    override fun invoke() = viewModel.startShowingFeedback()
}
