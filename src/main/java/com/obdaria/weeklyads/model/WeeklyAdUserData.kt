/*
 * Bundles a user's profile, store keys, tokens, token times and login state so the object can pass
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.obdaria.weeklyads.model

import android.os.Parcel
import android.os.Parcelable

data class WeeklyAdUserData(
        val firstName : String? = null,
        val hhid : String? = null,
        val storeId : String? = null,
        val storeZipKey : String? = null,
        val storeAddressKey : String? = null,
        val accessToken : String? = null,
        val refreshToken : String? = null,
        val issuerTime : Int? = null,
        val expirationTime : Int? = null,
        val isLoggedIn : Boolean = false): Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
         * shifts every later value into the wrong property.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() == 1) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(firstName)
                parcel.writeString(hhid)
                parcel.writeString(storeId)
                parcel.writeString(storeZipKey)
                parcel.writeString(storeAddressKey)
                parcel.writeString(accessToken)
                parcel.writeString(refreshToken)
                // A null time is written as 0, so after a round trip a null issuerTime or
                // expirationTime comes back as 0, not null.
                parcel.writeInt(issuerTime ?: 0)
                parcel.writeInt(expirationTime ?: 0)
                // The Boolean is stored as an int: true writes 1, and the reader treats only 1 as
                // true.
                parcel.writeInt(if (isLoggedIn) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<WeeklyAdUserData> {
                override fun createFromParcel(parcel: Parcel): WeeklyAdUserData {
                        return WeeklyAdUserData(parcel)
                }

                override fun newArray(size: Int): Array<WeeklyAdUserData?> {
                        return arrayOfNulls(size)
                }
        }
}
