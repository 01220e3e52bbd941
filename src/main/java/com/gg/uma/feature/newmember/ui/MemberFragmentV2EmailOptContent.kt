/*
 * Shows the email opt-in touch point by observing two view-model LiveData streams and handing
 * their values, together with fragment callbacks, to EmailOptChoice. Dismiss and settings clicks
 * go to separate action objects. The opt-in choice forwards the pair's first value to the fragment
 * as the cell tower.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.dornerel.andztp.R
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen

internal class MemberFragmentV2EmailOptContent(
    val fragment: MemberFragmentV2,
    val it: Pair<String?, Boolean?>,
) {
    @Composable
    operator fun invoke() {
        // Both observers start at false. So the confirmation state stays off and the settings
        // label stays empty until the LiveData emits true.
        val isOptInSuccess by
            fragment.memberViewModelV2.isContextualOptInApiSuccess().observeAsState(
                initial = false,
            )
        val shouldShowSettingOption by
            fragment.memberViewModelV2
                .getShouldShowSettingOptionLiveData()
                .observeAsState(initial = false)
        EmailOptChoice(
            onDismiss = MemberFragmentV2ContextualDismissAction(fragment),
            onOptChoice = {
                fragment.onOptInFromContextualView(cellTower = it.first, enableEmail = it.second ?: false)
            },
            isOptInConfirmation = isOptInSuccess,
            openSettingsText =
                if (shouldShowSettingOption) {
                    fragment.getString(R.string.ctx_touch_point_settings)
                } else {
                    ""
                },
            onOpenSettingsClick = MemberFragmentV2OpenNotificationSettingsAction(fragment),
            screenName = EmailOptChoiceScreen.PUSH_NOTIFICATION,
        )
    }
}
