/*
 * Adapts the view model's bad-feedback progress update into a plain (Boolean) -> Unit callback.
 */
package com.dornerel.twowaycomm.ui

import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

internal class BadFeedbackProgressSetter(private val viewModel: TwoWayCommChatViewModel) : (Boolean) -> Unit {
    override fun invoke(inProgress: Boolean) = viewModel.updateBadFeedbackProgressStatus(inProgress)
}
