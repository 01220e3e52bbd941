/*
 * Hides the contextual compose view through the member view model, then records the dismissal date
 * through the touch-point wrapper.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper

internal class MemberFragmentV2ContextualDismissAction(
    val fragment: MemberFragmentV2,
) : Function0<Unit> {
    override operator fun invoke() {
        fragment.memberViewModelV2.setShouldShowContextualComposeView(false)
        ContextualTouchPointWrapper.saveDateToPreference()
    }
}
