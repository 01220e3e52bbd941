package com.dornerel.mcommerce.android.model.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Where a product sits in the store: its aisle (or department) and the planogram coordinates of
 * shelf, slot and fixture that the store map plots. Coordinates arrive as numeric strings.
 */
data class AisleInfo(
    @SerializedName("aisleLocation")
    var aisleLocation: String? = null,
    @SerializedName("aislePositionText")
    var aislePositionText: String? = null,
    @SerializedName("shelfXCoordinate")
    var shelfXCoordinate: String? = null,
    @SerializedName("shelfYCoordinate")
    var shelfYCoordinate: String? = null,
    @SerializedName("slotXCoordinate")
    var slotXCoordinate: String? = null,
    @SerializedName("slotYCoordinate")
    var slotYCoordinate: String? = null,
    @SerializedName("fixtureXCoordinate")
    var fixtureXCoordinate: String? = null,
    @SerializedName("fixtureYCoordinate")
    var fixtureYCoordinate: String? = null,
    @SerializedName("shelfDepth")
    var shelfDepth: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /** True when every planogram coordinate is present and numeric, so the item can be plotted. */
    fun isValidCoordinates(): Boolean =
        listOf(
            shelfXCoordinate, shelfYCoordinate, slotXCoordinate, slotYCoordinate,
            fixtureXCoordinate, fixtureYCoordinate
        ).all { it?.trim()?.toDoubleOrNull() != null }

    /** True when the aisle location names one of [departments] (ignoring case), e.g. "Produce". */
    fun containsValidDepartments(departments: Array<String>): Boolean {
        val location = aisleLocation?.trim().orEmpty()
        return location.isNotEmpty() && departments.any { it.trim().equals(location, ignoreCase = true) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aisleLocation)
        parcel.writeString(aislePositionText)
        parcel.writeString(shelfXCoordinate)
        parcel.writeString(shelfYCoordinate)
        parcel.writeString(slotXCoordinate)
        parcel.writeString(slotYCoordinate)
        parcel.writeString(fixtureXCoordinate)
        parcel.writeString(fixtureYCoordinate)
        parcel.writeString(shelfDepth)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AisleInfo> {
        override fun createFromParcel(parcel: Parcel): AisleInfo = AisleInfo(parcel)

        override fun newArray(size: Int): Array<AisleInfo?> = arrayOfNulls(size)
    }
}
