/*
 * Hub tile whose tap logs a verbose message and opens a fragment through the main activity, with
 * no analytics call. Its title, description and icon come from resources when the item is created.
 * It uses the standard double-width layout regardless of hub type.
 */
package com.dornerel.client.android.model.hub

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.ui.ViewEvent
import com.dornerel.client.android.ui.ViewInfo
import com.dornerel.client.android.util.LogAdapter

/**
 * Class to represent Vaccine Scheduler hub item.
 */
class VaccineSchedulerHubItem : HubItem() {
    override var title: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_vaccine_scheduler_title)

    override var description: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_vaccine_scheduler_desc)

    override var logo: Int? = R.drawable.ic_vaccine_scheduler

    override var actionType: ActionType? = ActionType.OPEN_FRAGMENT

    override var doubleWidthLayout: Int? = R.layout.hub_item_root

    /**
     * Built once at construction: the title followed directly by the "open" label that
     * OPEN_FRAGMENT yields.
     */
    override var contentDescription: String = "$title$actionLabel"

    override fun onHubItemClick() {
        LogAdapter.verbose("VaccineSchedulerHubItem", "Item click listener")
        val viewInfo = ViewInfo()
        viewInfo.parent_view = 28
        viewInfo.child_view = 33
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)
    }
}
