/*
 * Opens the in-app notification settings, then marks device settings as opened in the view model.
 * Both steps are skipped when the fragment has no context.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper

internal class MemberFragmentV2OpenNotificationSettingsAction(
    val fragment: MemberFragmentV2,
) : Function0<Unit> {
    override operator fun invoke() {
        fragment.context?.let {
            ContextualTouchPointWrapper.openInAppNotificationSettings(it)
            fragment.memberViewModelV2.setDeviceSettingOpened(true)
        }
    }
}
