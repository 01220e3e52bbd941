/*
 * Shows the email opt-choice prompt, expanded once the opt-in call reports success; confirm and
 * thumbs-down go to handler objects, while exit does nothing.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice

@Composable
fun MemberFragmentV2.EmailOptChoiceContent(optInText: Pair<String, Boolean>) {
    val shouldExpand = memberViewModelV2.isContextualOptInApiSuccess.observeAsState(false)
    EmailOptChoice(confirm = ContextualOptInConfirmAction(this, optInText), thumbsDown = ContextualThumbsDownHandler(this), exit = {}, shouldExpand = shouldExpand.value!!)
    // Called during composition, so it runs again on each recomposition while expanded.
    if (shouldExpand.value)
        ContextualTouchPointWrapper.callContextualTouchPointTrackState("account","account-main","e-cnfm",true)
}
