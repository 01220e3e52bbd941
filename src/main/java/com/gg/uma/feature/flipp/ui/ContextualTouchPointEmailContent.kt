/*
 * Shows the weekly-ad email opt-in choice, wiring confirm, decline and dismiss to action objects
 * built from the fragment, value and view holder. The opt-in API result from the fragment's view
 * model is observed as Compose state, starting at false, and also drives the choice view's success
 * display.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen

internal class ContextualTouchPointEmailContent(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val observeAsState =
            fragment.flippViewModel.isContextualOptInApiSuccess().observeAsState(false)
        EmailOptChoice(
            onConfirm = EmailOptConfirmAction(fragment, value),
            onDecline = EmailOptDeclineAction(viewHolder),
            onDismiss = EmailOptDismissAction,
            isSuccess = observeAsState.value,
            screen = EmailOptChoiceScreen.IS_WEEKLY_AD,
        )
        // This runs on every recomposition in which the flag is true, not just when it changes, so
        // the tracking call is made each time this composable runs after a success.
        if (observeAsState.value) {
            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                "weekly-ad",
                contextualTouchPointKey = "e-cnfm",
                contextualTouchPointValue = "e-cnfm"
            )
        }
    }
}
