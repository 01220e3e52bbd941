/*
 * Shows the weekly-ad push notification opt-in choice. Two view model LiveData are observed as
 * state, both starting at false: the opt-in API success and whether a settings option should be
 * shown. The wrapper maps these two flags to an analytics key and value pair, which is tracked.
 * The choice view then gets push-specific confirm, decline and settings actions.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.dornerel.andztp.R
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoice
import com.dornerel.coreui.components.contextualTouchpoint.EmailOptChoiceScreen

internal class ContextualTouchPointPushContent(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val observeAsState =
            fragment.flippViewModel.isContextualOptInApiSuccess().observeAsState(false)
        val observeShowSetting =
            fragment.flippViewModel.shouldShowSettingOptionLiveData.observeAsState(false)
        val arrayOfPair =
            ContextualTouchPointWrapper.getPushNotificationAnalyticsData(
                observeAsState.value,
                observeShowSetting.value
            )
        val contextualTouchPointKey = arrayOfPair.first
        val contextualTouchPointValue = arrayOfPair.second
        // Unlike the email and SMS versions, this call is not gated on success. It runs on every
        // composition, with whatever pair the current flags produce.
        ContextualTouchPointWrapper.callContextualTouchPointTrackState(
            "weekly-ad",
            contextualTouchPointKey = contextualTouchPointKey,
            contextualTouchPointValue = contextualTouchPointValue
        )

        // The settings text comes from the string resource only while the settings flag is true.
        EmailOptChoice(
            onConfirm = PushOptConfirmAction(fragment, value),
            onDecline = PushOptDeclineAction(viewHolder),
            isSuccess = observeAsState.value,
            settingsText = if (observeShowSetting.value) fragment.getString(R.string.ctx_touch_point_settings) else "",
            onSettings = PushOptSettingsAction(fragment),
            screen = EmailOptChoiceScreen.WEEKLY_AD_PUSH_NOTIFICATION,
        )
    }
}
