/*
 * Shows the SMS opt-in view with confirm, decline, dismiss and skip actions, and passes it the
 * opt-in API success state observed from the view model, starting at false. Confirm is built from
 * the view holder and decline from the fragment and value, the reverse of the email version.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.SMSOptInView

internal class ContextualTouchPointSmsContent(
    private val fragment: FlyerListingFragment,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
    private val value: Pair<String, Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val observeAsState =
            fragment.flippViewModel.isContextualOptInApiSuccess().observeAsState(false)
        SMSOptInView(
            onConfirm = SmsOptConfirmAction(viewHolder),
            onDecline = SmsOptDeclineAction(fragment, value),
            onDismiss = SmsOptDismissAction,
            onSkip = SmsOptSkipAction,
            isSuccess = observeAsState.value,
        )
        // This runs on every recomposition in which success is true, so the confirmation is
        // tracked each time this composable runs after a success.
        if (observeAsState.value) {
            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                "weekly-ad",
                contextualTouchPointKey = "t-cnfm",
                contextualTouchPointValue = "t-cnfm"
            )
        }
    }
}
