/*
 * Hub tile for reward points whose action label depends on how many rewards have been earned. It
 * supplies its own layout and view model. A tap opens a fragment through the main activity and
 * records an analytics action.
 */
package com.dornerel.client.android.model.hub

import com.dornerel.client.android.R
import com.dornerel.client.android.model.MyRewardPoints
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.ui.ViewEvent
import com.dornerel.client.android.ui.ViewInfo
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.OmnitureTagKt
import com.dornerel.client.android.viewmodel.HubItemViewModel
import com.dornerel.client.android.viewmodel.RewardsHubItemViewModel

/**
 * Class to represent Rewards hub item.
 */
class RewardsHubItem(var rewardPoints: MyRewardPoints?=null) : HubItem() {
    override val actionLabel: String
        get() = rewardPoints?.earnedReward.let {
            // Elvis binds tighter than the comparison, so a null earnedReward counts as 0. An
            // earnedReward of 3 gives the redeem label, and 0 or null gives the details label.
            return@let if (it?:0>0)
                GlobalSettings.getSingleton().appContext.getString(R.string.hub_action_redeem)
            else
                GlobalSettings.getSingleton().appContext.getString(R.string.hub_action_details)
        }

    override var doubleWidthLayout: Int? = R.layout.hub_reward_item_root

    /**
     * Evaluated once at construction, so a later change to rewardPoints does not update it. The
     * title keeps the base default of null here and becomes an empty string.
     */
    override var contentDescription: String = "${title ?: ""}$actionLabel"

    override fun getViewModelInstance(): HubItemViewModel {
        return RewardsHubItemViewModel()
    }

    override fun onHubItemClick() {
        val viewInfo = ViewInfo()
        viewInfo.parent_view = 28
        viewInfo.child_view = 22200000
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)

        val contextData = OmnitureContextData()
        contextData.setDefaultValues(pageName = "Mobile Hub", actionString = OmnitureTag.MOBILE_HUB_REWARDS_CLICK)
        OmnitureTagKt.getInstance()?.trackActionOrStateCall(true, contextData)
    }
}
