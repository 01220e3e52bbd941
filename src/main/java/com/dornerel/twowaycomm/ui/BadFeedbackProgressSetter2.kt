package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

/**
 * Passes the progress flag straight to the view model, like BadFeedbackProgressSetter.
 */
internal class BadFeedbackProgressSetter2(private val viewModel: TwoWayCommChatViewModel) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) = viewModel.updateBadFeedbackProgressStatus(inProgress)
}
