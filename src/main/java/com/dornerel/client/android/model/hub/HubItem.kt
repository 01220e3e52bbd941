/*
 * Base model for a hub tile. Subclasses override its text, icon, layouts and action type, and the
 * hub reads these to draw the tile and to react to a tap. The action label and the click handling
 * both branch on actionType. Both read strings or start activities through the application context
 * held by GlobalSettings.
 */
package com.dornerel.client.android.model.hub

import android.content.Intent
import android.net.Uri

import com.dornerel.client.android.R
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.viewmodel.HubItemViewModel

/**
 * Class to represent any type of hub item.
 */
abstract class HubItem {
    enum class ActionType{
        OPEN_FRAGMENT,
        OPEN_APP,
        OPEN_URL
    }
    enum class LayoutType{
        SINGLE,
        DOUBLE
    }
    open val title: String? = null
    open val description: String? = null
    open val logo: Int? = null
    open var actionType: ActionType? = null
    open var layoutType: LayoutType = LayoutType.DOUBLE

    open var singleWidthLayout: Int? = null

    open var doubleWidthLayout: Int? = R.layout.hub_item_root

    open var backgroundImage: Int? = null

    open val actionLabel: String
        get() {
            // OPEN_APP gives the "get" label, while a null or any other action type falls through
            // to the "open" label.
            if (actionType!=null) {
                when (actionType) {
                    ActionType.OPEN_APP -> return GlobalSettings.getSingleton().appContext
                            .getString(R.string.hub_action_app_get)
                    else -> {}
                }
            }
            return GlobalSettings.getSingleton().appContext.getString(R.string.hub_action_open)
        }

    open var destinationPackageName: String? = null

    open var destinationUrl: String? = null

    open val contentDescription: String? = null

    open fun onHubItemClick() {
        actionType?.let {
            when (it) {
                ActionType.OPEN_APP -> {
                }
                ActionType.OPEN_URL -> {
                    destinationUrl?.let {
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an activity.
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        GlobalSettings.getSingleton().appContext.startActivity(browserIntent)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Subclasses can return a more specific view model; the base class returns a plain one.
     */
    open fun getViewModelInstance() : HubItemViewModel {
        return HubItemViewModel()
    }
}
