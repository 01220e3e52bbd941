package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The video ad of a spotlight video banner: the VAST XML the player reads. */
data class VideoContent(
    @SerializedName("xmlVideoVAST")
    val xmlVideoVAST: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(xmlVideoVAST)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent = VideoContent(parcel.readString())

        override fun newArray(size: Int): Array<VideoContent?> = arrayOfNulls(size)
    }
}
