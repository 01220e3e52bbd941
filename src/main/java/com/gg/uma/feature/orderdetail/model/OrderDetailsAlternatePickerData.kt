/*
 * Holds the name and phone of the alternate pickup person. It parcels them as three strings, in
 * the same order for writing and reading.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The other person allowed to pick up a drive-up order. */
data class OrderDetailsAlternatePickerData(
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("phone") val phone: String? = null
) : Parcelable {

    /**
     * First name, last name, phone: this sequence must mirror the arguments in createFromParcel,
     * or the fields come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetailsAlternatePickerData> {
        /**
         * The values are read positionally. A field written as null is restored as null.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetailsAlternatePickerData = OrderDetailsAlternatePickerData(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<OrderDetailsAlternatePickerData?> = arrayOfNulls(size)
    }
}
