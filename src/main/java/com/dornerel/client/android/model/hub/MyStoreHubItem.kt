/*
 * Hub tile that opens a fragment through the main activity and then records an analytics action.
 * Its title and description come from string resources when the item is built. Its double-width
 * layout is chosen once, at construction, from the hub type in GlobalSettings.
 */
package com.dornerel.client.android.model.hub

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.ui.ViewEvent
import com.dornerel.client.android.ui.ViewInfo
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.OmnitureTagKt

/**
 * Class to represent My store hub item.
 */
class MyStoreHubItem : HubItem() {
    override var title: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_mystore_title)

    override var description: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_mystore_desc)

    override var logo: Int? = R.drawable.ic_hub_mystore

    override var actionType: ActionType? = ActionType.OPEN_FRAGMENT

    override var doubleWidthLayout: Int? = if (GlobalSettings.HUB_TYPE==HubExperience.HubType.SIMPLE_IMAGE) R.layout.hub_simple_images_item_root else R.layout.hub_item_root

    override var backgroundImage: Int? = R.drawable.hub_mystore_background

    /**
     * Computed once at construction, after title is set. Because actionType is OPEN_FRAGMENT,
     * actionLabel gives the "open" string, which is appended directly after the title with no
     * separator.
     */
    override var contentDescription: String = "$title$actionLabel"

    override fun onHubItemClick() {
        val viewInfo = ViewInfo()
        viewInfo.parent_view = 28
        viewInfo.child_view = 20000000
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo)

        val contextData = OmnitureContextData()
        contextData.setDefaultValues(pageName = "Mobile Hub", actionString = OmnitureTag.MOBILE_HUB_MYSTORE_AND_ACCOUNT_CLICK)
        // The tracking call is skipped without error when getInstance returns null.
        OmnitureTagKt.getInstance()?.trackActionOrStateCall(true, contextData)
    }
}
