/*
 * Exit callback for the contextual touchpoint: hides its compose view, saves the date through the
 * wrapper, and tracks an exit analytics action.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class ContextualExitHandler(private val fragment: MemberFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.memberViewModelV2.setShouldShowContextualComposeView(false)
        ContextualTouchPointWrapper.saveDateToPreference()
        AdobeAnalytics.trackAction("member-tab|exit", hashMapOf())
    }
}
