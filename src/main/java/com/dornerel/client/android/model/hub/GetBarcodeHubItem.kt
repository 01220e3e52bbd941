/*
 * Defines the barcode hub tile, with texts and icon from app resources; a click asks the main
 * activity to add a fragment view by fixed ids, then tracks an analytics event.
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

class GetBarcodeHubItem : HubItem() {
    override var title: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_barcode_title)
    override var description: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_barcode_desc)
    override var logo: Int? = R.drawable.ic_hub_getbarcode
    override var actionType: ActionType? = ActionType.OPEN_FRAGMENT
    /**
     * Fixed at construction; actionLabel comes from HubItem, since this item does not override it.
     */
    override var contentDescription: String = "$title$actionLabel"

    override fun onHubItemClick() {
        // fragment ids of the parent and child views
        val nextViewInfo = ViewInfo()
        nextViewInfo.parent_view = 28
        nextViewInfo.child_view = 27
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD,nextViewInfo)
        val data = OmnitureContextData()
        // Unlike the delivery tile, the tracked label is one constant and is not chosen by install
        // state.
        data.setDefaultValues(null,
            null,"Mobile Hub",null,null,null,OmnitureTag.MOBILE_HUB_BARCODE_CLICK)
        OmnitureTagKt.getInstance()?.trackActionOrStateCall(true, data)
    }
}
