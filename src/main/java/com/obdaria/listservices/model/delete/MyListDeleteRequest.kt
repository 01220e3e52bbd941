/*
 * Parcelable wrapper for a list of delete items. The Parcel constructor reads back the list that
 * writeToParcel writes.
 */
package com.obdaria.listservices.model.delete

import android.os.Parcel
import android.os.Parcelable

data class MyListDeleteRequest(val items: List<DeleteItemRequest>? = null) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readArrayList(DeleteItemRequest::class.java.classLoader) as List<DeleteItemRequest>?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeList stores each item through writeValue, which treats DeleteItemRequest as
        // Serializable. A null list reads back as null.
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): MyListDeleteRequest {
            return MyListDeleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
