/*
 * Models a spotlight banner's logo, headline, call-to-action and redirect data, filled by Gson
 * from the SerializedName keys and sent between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and CREATOR.createFromParcel reads them back in that same
 * order. The nested AEMCTALinkModel is written inline in the same parcel, after an int presence
 * flag.
 */
package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.gson.annotations.SerializedName

data class SpotlightBanner(
    @SerializedName("logoImage") val logoImage: String? = null,
    @SerializedName("logoAltText") val logoAltText: String? = null,
    @SerializedName("headlineCopy") val headlineCopy: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("ctaAltText") val ctaAltText: String? = null,
    @SerializedName("redirectUrlWeb") val redirectUrlWeb: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: AEMCTALinkModel? = null,
    @SerializedName("ctaLandingPageTitle") var ctaLandingPageTitle:String?=null,
    @SerializedName("redirectTarget") val redirectTarget: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logoImage)
        out.writeString(logoAltText)
        out.writeString(headlineCopy)
        out.writeString(ctaText)
        out.writeString(ctaAltText)
        out.writeString(redirectUrlWeb)
        out.writeString(ctaLinkType)
        // presence flag for the nullable ctaLink
        if (ctaLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The link's own fields go straight into this parcel, so the reader must read them
            // with AEMCTALinkModel.CREATOR right after it reads the 1.
            ctaLink.writeToParcel(out, flags)
        }
        out.writeString(ctaLandingPageTitle)
        out.writeString(redirectTarget)
    }

    companion object CREATOR : Parcelable.Creator<SpotlightBanner> {
        override fun createFromParcel(parcel: Parcel): SpotlightBanner {
            // A ctaLink flag of 0 gives null and nothing more is read for the link. Any other
            // value makes AEMCTALinkModel.CREATOR read the link's fields before the last two
            // strings.
            return SpotlightBanner(
                logoImage = parcel.readString(),
                logoAltText = parcel.readString(),
                headlineCopy = parcel.readString(),
                ctaText = parcel.readString(),
                ctaAltText = parcel.readString(),
                redirectUrlWeb = parcel.readString(),
                ctaLinkType = parcel.readString(),
                ctaLink = if (parcel.readInt() == 0)
                    null
                else
                    AEMCTALinkModel.CREATOR.createFromParcel(parcel),
                ctaLandingPageTitle = parcel.readString(),
                redirectTarget = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SpotlightBanner?> {
            return arrayOfNulls(size)
        }
    }

}
