package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One product of a variant group (a flavor or a size of the same base product). */
data class BaseVariantDataChildList(
    @SerializedName("bpnId")
    val bpnId: String? = null,
    @SerializedName("upc")
    val upc: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("size")
    val size: String? = null
) : Parcelable {
    /** Set when this entry is the variant of the product being shown (not parceled). */
    var isVariantSelected: Boolean = false

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bpnId)
        parcel.writeString(upc)
        parcel.writeString(name)
        parcel.writeString(size)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseVariantDataChildList> {
        override fun createFromParcel(parcel: Parcel): BaseVariantDataChildList = BaseVariantDataChildList(parcel)

        override fun newArray(size: Int): Array<BaseVariantDataChildList?> = arrayOfNulls(size)
    }
}
