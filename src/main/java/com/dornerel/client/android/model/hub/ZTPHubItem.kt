/*
 * Hub entry for ZTP with a fixed title, description and icon. The action label and the tracked
 * link name both follow the same payment-availability check; a click records an analytics action
 * and then opens ZTP.
 */
package com.dornerel.client.android.model.hub

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTagKt
import com.dornerel.client.android.util.Utils
import com.dornerel.andztp.util.Utils as AndZTPUtils

class ZTPHubItem : HubItem() {

    override val title: String = Utils.getZTPTitleName()
    override val description: String =
        GlobalSettings.getSingleton().appContext.getString(R.string.hub_ztp_desc)
    override val logo: Int = R.drawable.ic_hub_getbarcode
    override var actionType: ActionType? = ActionType.OPEN_FRAGMENT
    /**
     * Set once when the item is constructed, from the actionLabel getter, so it keeps the label
     * from that moment even if payment availability changes later.
     */
    override var contentDescription: String = "$title$actionLabel"

    override val actionLabel: String
        get() = GlobalSettings.getSingleton().appContext.getString(
            if (AndZTPUtils.isPaymentAvailable(GlobalSettings.getSingleton().appContext))
            R.string.hub_action_ztp_scan_to_pay else R.string.hub_action_open
        )

    override fun onHubItemClick() {
        val linkName = if (AndZTPUtils.isPaymentAvailable(GlobalSettings.getSingleton().appContext)) {
            "Mobile Hub-ZTP-scan"
        } else {
            "Mobile Hub-ZTP-open"
        }

        val data = OmnitureContextData()
        data.setDefaultValues(
            null, null, "Mobile Hub",
            null, null, null, linkName)
        // If no tracker instance exists, tracking is skipped but navigation below still runs.
        OmnitureTagKt.instance?.trackActionOrStateCall(true, data)

        Utils.navigateToZTP(null, null, false)
    }
}
