/*
 * Shows the SMS opt-in touch point by observing the opt-in success LiveData and passing it to
 * SMSOptInView. Dismissing hides the contextual view and saves the date. Opting in forwards the
 * pair to the fragment, and a null second value counts as false. The decline and not-now buttons
 * do nothing.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.SMSOptInView

internal class MemberFragmentV2SmsOptInContent(
    val fragment: MemberFragmentV2,
    val it: Pair<String?, Boolean?>,
) {
    @Composable
    operator fun invoke() {
        val isSmsOptInSuccess by
        fragment.memberViewModelV2.isContextualOptInApiSuccess().observeAsState(
            initial = false,
        )
        SMSOptInView(
            onDismiss = {
                fragment.memberViewModelV2.setShouldShowContextualComposeView(false)
                ContextualTouchPointWrapper.saveDateToPreference()
            },
            onOptChoice = {
                fragment.onOptInFromContextualView(cellTower = it.first, enableSms = it.second ?: false)
            },
            onDeclineButtonClick = {},
            onNotNowButtonClick = {},
            isSuccessScreen = isSmsOptInSuccess,
        )

        // The tracking call sits in the composable body, so it runs on every composition in which
        // success is true, not only on the first.
        if (isSmsOptInSuccess) {
            ContextualTouchPointWrapper.callContextualTouchPointTrackState(
                screen = "account",
                state = "account-main",
                action = "t-cnfm",
            )
        }
    }
}
