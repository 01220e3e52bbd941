/*
 * Records the customer's answer on a substitution: the ordered item, the substitute and the
 * approval status. It parcels them as three strings.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The customer's decision on a substitution: the ordered and substituted item and its approval status. */
data class SubstitutionStatus(
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("substitutedItemId") val substitutedItemId: String? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: String? = null
) : Parcelable {

    /**
     * The approval status is plain text in this class, so all three fields parcel with writeString
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedItemId)
        parcel.writeString(substitutedItemId)
        parcel.writeString(subApprovalStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubstitutionStatus> {
        /**
         * The reads follow the write order exactly. A null field written above reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): SubstitutionStatus = SubstitutionStatus(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SubstitutionStatus?> = arrayOfNulls(size)
    }
}
