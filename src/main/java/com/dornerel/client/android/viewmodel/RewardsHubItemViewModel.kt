/*
 * Bindable rewards values for a hub card, each computed on every read from hubItem when it is a
 * RewardsHubItem. Missing data shows as "--" in the text fields, as 0 in the integer and as null
 * for the date.
 */
package com.dornerel.client.android.viewmodel

import androidx.databinding.Bindable
import com.dornerel.client.android.R
import com.dornerel.client.android.model.hub.RewardsHubItem
import com.dornerel.client.android.settings.GlobalSettings

class RewardsHubItemViewModel : HubItemViewModel() {

    @get:Bindable
    val rewardsAvailable: String?
        get() {
            return (hubItem as? RewardsHubItem)?.rewardPoints?.earnedReward?.toString() ?: "--"
        }

    @get:Bindable
    val pointsAvailableString: String?
        get() {
            return GlobalSettings.getSingleton().appContext.getString(
                    R.string.hub_points_towards_next,
                    (hubItem as? RewardsHubItem)?.rewardPoints?.rewardPoints?.toString() ?: "--")
        }

    @get:Bindable
    val pointsAvailableInt: Int?
        get() {
            val item = hubItem as? RewardsHubItem
            // Returns 0 when hubItem is not a RewardsHubItem or has no rewardPoints, while
            // pointsAvailableString shows "--" for the same case.
            return if (item?.rewardPoints != null) item.rewardPoints!!.rewardPoints else 0
        }

    @get:Bindable
    val asOfDate: String?
        get() {
            // Gives null when the date is missing, and otherwise the localized "as of" prefix
            // filled with the date.
            return if ((hubItem as? RewardsHubItem)?.rewardPoints?.asOfDate != null) {
                (hubItem as RewardsHubItem).rewardPoints!!.asOfDate?.let {
                    String.format(GlobalSettings.getSingleton().appContext.getString(R.string.reward_timestamp_prefix_as_of, it))
                }
            } else {
                null
            }
        }
}
