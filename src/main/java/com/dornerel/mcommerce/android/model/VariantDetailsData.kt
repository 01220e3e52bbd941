/*
 * Lets a variant group travel between Android components as a Parcelable: writeToParcel writes the
 * type and then the list, and the Parcel constructor reads them back in that order through
 * BaseVariantDataChildList.CREATOR.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A variant group: its kind ("flavors" or "sizes") and the products that belong to it. */
data class VariantDetailsData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("list")
    val list: ArrayList<BaseVariantDataChildList?>? = null
) : Parcelable {
    /**
     * The list read back is copied into an ArrayList of nullable items; a null list stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(BaseVariantDataChildList.CREATOR)?.let { ArrayList<BaseVariantDataChildList?>(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Must stay after writeString(type) to match the constructor's read order.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VariantDetailsData> {
        override fun createFromParcel(parcel: Parcel): VariantDetailsData = VariantDetailsData(parcel)

        override fun newArray(size: Int): Array<VariantDetailsData?> = arrayOfNulls(size)
    }
}
