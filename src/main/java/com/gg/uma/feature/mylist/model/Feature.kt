/*
 * Holds sixteen boolean flags that Gson fills from JSON keys matching the property names, and
 * makes them Parcelable. Each flag is written as an int, 1 or 0. A parcel carries no names, so
 * writeToParcel and Creator.createFromParcel must list the flags in the same order. Adding,
 * removing or reordering a flag means changing both methods together, or every later flag is read
 * into the wrong property.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. When Gson uses it,
 * a key missing from the JSON leaves that flag false.
 */
data class Feature(@SerializedName("ad") val ad: Boolean = false,
                   @SerializedName("at") val at: Boolean = false,
                   @SerializedName("az") val az: Boolean = false,
                   @SerializedName("isDeliverySupported") val isDeliverySupported: Boolean = false,
                   @SerializedName("em") val em: Boolean = false,
                   @SerializedName("isl") val isl: Boolean = false,
                   @SerializedName("oa") val oa: Boolean = false,
                   @SerializedName("oaje") val oaje: Boolean = false,
                   @SerializedName("oakp") val oakp: Boolean = false,
                   @SerializedName("oasso") val oasso: Boolean = false,
                   @SerializedName("rd") val rd: Boolean = false,
                   @SerializedName("rw") val rw: Boolean = false,
                   @SerializedName("rx") val rx: Boolean = false,
                   @SerializedName("sa") val sa: Boolean = false,
                   @SerializedName("sdk5") val sdk5: Boolean = false,
                   @SerializedName("wap") val wap: Boolean = false) : Parcelable {

    /**
     * Reads sixteen ints in declaration order. Any non-zero value becomes true, not just 1.
     */
    class Creator : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            val ad = parcel.readInt() != 0
            val at = parcel.readInt() != 0
            val az = parcel.readInt() != 0
            val isDeliverySupported = parcel.readInt() != 0
            val em = parcel.readInt() != 0
            val isl = parcel.readInt() != 0
            val oa = parcel.readInt() != 0
            val oaje = parcel.readInt() != 0
            val oakp = parcel.readInt() != 0
            val oasso = parcel.readInt() != 0
            val rd = parcel.readInt() != 0
            val rw = parcel.readInt() != 0
            val rx = parcel.readInt() != 0
            val sa = parcel.readInt() != 0
            val sdk5 = parcel.readInt() != 0
            val wap = parcel.readInt() != 0
            return Feature(ad = ad,
                    at = at,
                    az = az,
                    isDeliverySupported = isDeliverySupported,
                    em = em,
                    isl = isl,
                    oa = oa,
                    oaje = oaje,
                    oakp = oakp,
                    oasso = oasso,
                    rd = rd,
                    rw = rw,
                    rx = rx,
                    sa = sa,
                    sdk5 = sdk5,
                    wap = wap)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field when unparceling. Each call creates
     * a new Creator and delegates to it.
     */
    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            return Creator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 because the object holds only booleans and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored. For example, ad = true with all others false writes 1
     * followed by fifteen 0s.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ad) 1 else 0)
        parcel.writeInt(if (at) 1 else 0)
        parcel.writeInt(if (az) 1 else 0)
        parcel.writeInt(if (isDeliverySupported) 1 else 0)
        parcel.writeInt(if (em) 1 else 0)
        parcel.writeInt(if (isl) 1 else 0)
        parcel.writeInt(if (oa) 1 else 0)
        parcel.writeInt(if (oaje) 1 else 0)
        parcel.writeInt(if (oakp) 1 else 0)
        parcel.writeInt(if (oasso) 1 else 0)
        parcel.writeInt(if (rd) 1 else 0)
        parcel.writeInt(if (rw) 1 else 0)
        parcel.writeInt(if (rx) 1 else 0)
        parcel.writeInt(if (sa) 1 else 0)
        parcel.writeInt(if (sdk5) 1 else 0)
        parcel.writeInt(if (wap) 1 else 0)
    }
}
