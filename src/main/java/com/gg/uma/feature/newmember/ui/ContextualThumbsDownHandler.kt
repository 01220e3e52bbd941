/*
 * Thumbs-down callback for the contextual touchpoint: hides its compose view, saves the date
 * through the wrapper, and tracks a thumbs-down analytics action.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics

class ContextualThumbsDownHandler(private val fragment: MemberFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.memberViewModelV2.setShouldShowContextualComposeView(false)
        ContextualTouchPointWrapper.saveDateToPreference()
        AdobeAnalytics.trackAction("member-tab|thumbs-down", hashMapOf())
    }
}
