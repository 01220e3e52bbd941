/*
 * Holds the settings for one two-way communication session and lets Android move them between
 * components as a Parcel. writeToParcel writes every field in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Nullable
 * nested objects and the nullable feedback flag are preceded by a 0/1 presence marker, and
 * booleans travel as the ints 1 or 0. CREATOR is the hook Android calls to rebuild an instance.
 */
package com.dornerel.twowaycomm.config

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommAnalyticsData

/**
 * isFeedbackSubmitted is the only property without a default, so every direct construction must
 * pass it, even if only null.
 */
data class TwoWayCommSettings(
    var selectedItem: SelectedItem? = null,
    var orderDetails: OrderDetails? = null,
    var userUUID: String? = null,
    var conversationSid: String? = null,
    var twilioToken: String? = null,
    val analyticsSettings: TwoWayCommAnalyticsData = TwoWayCommAnalyticsData(),
    val isUMAEnabled: Boolean = true,
    val banner: String? = null,
    val isDebugMode: Boolean = false,
    val isTwoWayCommunicationPostBetaEnabled: Boolean = false,
    val isTwoWayCommunicationPostBeta2Enabled: Boolean = false,
    var isFeedbackSubmitted: Boolean?,
    val isTwoWayInteractiveChatEnabled: Boolean = false,
    val isChatInitiatedForFirstTime: Boolean = false,
    val baseImageUrl: String? = null,
    var isInteractiveChatSwitchOn: Boolean = false,
    val isDisplayWeightedIncrement: Boolean = false
) : Parcelable {
    /**
     * A read out of step with writeToParcel shifts every later value, so the order here must
     * mirror it exactly. For the feedback flag, the ints 1 then 0 give false, while a lone 0 gives
     * null and no second int is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SelectedItem.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        TwoWayCommAnalyticsData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after its null check.
            selectedItem!!.writeToParcel(parcel, flags)
        }
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(userUUID)
        parcel.writeString(conversationSid)
        parcel.writeString(twilioToken)
        // No presence marker is written here because analyticsSettings is non-null.
        analyticsSettings.writeToParcel(parcel, flags)
        parcel.writeInt(if (isUMAEnabled) 1 else 0)
        parcel.writeString(banner)
        parcel.writeInt(if (isDebugMode) 1 else 0)
        parcel.writeInt(if (isTwoWayCommunicationPostBetaEnabled) 1 else 0)
        parcel.writeInt(if (isTwoWayCommunicationPostBeta2Enabled) 1 else 0)
        // There are three encodings: null is a single 0, false is 1 then 0, and true is 1 then 1.
        if (isFeedbackSubmitted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeedbackSubmitted!!) 1 else 0)
        }
        parcel.writeInt(if (isTwoWayInteractiveChatEnabled) 1 else 0)
        parcel.writeInt(if (isChatInitiatedForFirstTime) 1 else 0)
        parcel.writeString(baseImageUrl)
        parcel.writeInt(if (isInteractiveChatSwitchOn) 1 else 0)
        parcel.writeInt(if (isDisplayWeightedIncrement) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwoWayCommSettings> {
        override fun createFromParcel(parcel: Parcel): TwoWayCommSettings {
            return TwoWayCommSettings(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<TwoWayCommSettings?> {
            return arrayOfNulls(size)
        }
    }

}
