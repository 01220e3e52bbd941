/*
 * Defines the delivery hub tile. Its texts, icon and background come from app resources, and its
 * link is chosen once at construction from the global landing and hub type settings. A click sends
 * an analytics event labelled by install state, then opens the link as a view intent when one is
 * set.
 */
package com.dornerel.client.android.model.hub

import android.content.Intent
import android.net.Uri

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.util.OmnitureContextData
import com.dornerel.client.android.util.OmnitureTagKt

class DeliveryHubItem : HubItem() {
    override var title: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_delivery_title)
    override var description: String? = GlobalSettings.getSingleton().appContext.getString(R.string.hub_delivery_desc)
    override var logo: Int? = R.drawable.ic_hub_delivery
    override var actionType: ActionType? = ActionType.OPEN_URL
    /**
     * Read on every access, so the label follows the install state of destinationPackageName at
     * that moment: installed gives the open string, otherwise the get-app string.
     */
    override val actionLabel: String
        get() = if (SafewayMainActivity.isPackageInstalled(destinationPackageName,GlobalSettings.getSingleton().appContext)) {
            GlobalSettings.getSingleton().appContext.getString(R.string.hub_action_open)
        } else {
            GlobalSettings.getSingleton().appContext.getString(R.string.hub_action_app_get)
        }
    override var destinationPackageName: String? = GlobalSettings.getSingleton().appContext.getString(R.string.home_grocery_package).toString()
    override var destinationUrl: String? = getShopLink()
    /**
     * SIMPLE_IMAGE hubs use the simple images root layout; every other hub type, such as COMPLEX,
     * uses hub_item_root.
     */
    override var doubleWidthLayout: Int? = when(GlobalSettings.HUB_TYPE) {
        HubExperience.HubType.SIMPLE_IMAGE -> R.layout.hub_simple_images_item_root
        else -> R.layout.hub_item_root
    }
    override var backgroundImage: Int? = R.drawable.hub_shop_background
    /**
     * Concatenated once at construction with no separator, so it keeps the actionLabel of that
     * moment even if the package is installed later.
     */
    override var contentDescription: String = "$title$actionLabel"

    private fun getShopLink(): String? {
        // Two-level choice, first landing type and then hub type: for example, NORMAL with COMPLEX
        // gives the normal complex shop string, while any unlisted landing or hub type gives null.
        val resId: Int? = when (GlobalSettings.HUB_LANDING_TYPE) {
            HubExperience.LandingType.FORCED -> when(GlobalSettings.HUB_TYPE) {
                HubExperience.HubType.SIMPLE -> R.string.appsflyer_shop_forced_simple
                HubExperience.HubType.SIMPLE_IMAGE -> R.string.appsflyer_shop_forced_simplewithimage
                HubExperience.HubType.COMPLEX -> R.string.appsflyer_shop_forced_complex
                else -> null
            }
            HubExperience.LandingType.NORMAL -> when(GlobalSettings.HUB_TYPE) {
                HubExperience.HubType.SIMPLE -> R.string.appsflyer_shop_normal_simple
                HubExperience.HubType.SIMPLE_IMAGE -> R.string.appsflyer_shop_normal_simplewithimage
                HubExperience.HubType.COMPLEX -> R.string.appsflyer_shop_normal_complex
                else -> null
            }
            else -> null
        }
        // A null resId yields a null link, which makes onHubItemClick skip navigation.
        return resId?.let { GlobalSettings.getSingleton().appContext.getString(it) }
    }

    override fun onHubItemClick() {
        var omnUrl = "Mobile Hub-Open App"
        if(!SafewayMainActivity.isPackageInstalled(destinationPackageName,GlobalSettings.getSingleton().appContext)) {
            omnUrl = "Mobile Hub-Get App"
        }
        val data = OmnitureContextData()
        data.setDefaultValues(null,
            null,"Mobile Hub",null,null,null, omnUrl)
        OmnitureTagKt.getInstance()?.trackActionOrStateCall(true, data)
        if (destinationUrl != null && destinationUrl?.isNotEmpty() == true) {
            val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
            // This flag is required when startActivity is called on a Context that is not an
            // Activity.
            deepLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            GlobalSettings.getSingleton().appContext.startActivity(deepLink)
        }
    }
}
