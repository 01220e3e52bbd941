/*
 * Wraps an optional list of item updates so it can cross Android component boundaries.
 * writeToParcel flattens the list into a Parcel, and CREATOR rebuilds the request through the
 * Parcel constructor.
 */
package com.obdaria.listservices.model.update

import android.os.Parcel
import android.os.Parcelable

data class MyListUpdateRequest(
        val items: List<UpdateItemRequest>? = null
) : Parcelable {
    /**
     * Reads back the list that writeToParcel wrote, resolving its elements with
     * UpdateItemRequest's class loader; a null list written earlier comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readArrayList(UpdateItemRequest::class.java.classLoader) as List<UpdateItemRequest>?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): MyListUpdateRequest {
            return MyListUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
