package com.gg.uma.feature.personalization.commons.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * What a product recommended by the personalization service carries besides the product: its
 * impression metric ([metricA] of its adobe metrics), the experiment it belongs to, the AEM zone
 * analytics of the carousel it is shown in ("zone|spot|title" form) and whether its impression was
 * already reported (in a carousel, in buy-it-again, in the cart drawer).
 */
class SmartProductModel(
    var metricA: String? = null,
    var msgExperiment: String? = null,
    var aemZoneAnalytics: String? = null,
    var impressionTracked: Boolean = false,
    var biaImpressionTracked: Boolean = false,
    var drawrerImpressionTracked: Boolean = false,
) : Parcelable {

    constructor(adobeMetrics: PersonalizationAdobeMetrics?, aemZoneAnalytics: String? = null) :
        this(adobeMetrics?.metricA, adobeMetrics?.msgExperiment, aemZoneAnalytics)

    /**
     * The impression marker reported with the product (its metric), null when it has none. With
     * [markTracked] the impression counts as reported from now on.
     */
    @JvmOverloads
    fun smartProductImpressions(markTracked: Boolean = false): String? {
        if (markTracked) impressionTracked = true
        return metricA?.takeIf { it.isNotBlank() }
    }

    /** The marker reported when the product is added to the cart (its metric, "" without one). */
    fun smartProductCartAdditions(): String = metricA.orEmpty()

    constructor(parcel: Parcel) : this(
        metricA = parcel.readString(),
        msgExperiment = parcel.readString(),
        aemZoneAnalytics = parcel.readString(),
        impressionTracked = parcel.readInt() == 1,
        biaImpressionTracked = parcel.readInt() == 1,
        drawrerImpressionTracked = parcel.readInt() == 1,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(metricA)
        parcel.writeString(msgExperiment)
        parcel.writeString(aemZoneAnalytics)
        parcel.writeInt(if (impressionTracked) 1 else 0)
        parcel.writeInt(if (biaImpressionTracked) 1 else 0)
        parcel.writeInt(if (drawrerImpressionTracked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other is SmartProductModel && metricA == other.metricA && msgExperiment == other.msgExperiment &&
            aemZoneAnalytics == other.aemZoneAnalytics

    override fun hashCode(): Int = listOf(metricA, msgExperiment, aemZoneAnalytics).hashCode()

    companion object CREATOR : Parcelable.Creator<SmartProductModel> {
        override fun createFromParcel(parcel: Parcel): SmartProductModel = SmartProductModel(parcel)
        override fun newArray(size: Int): Array<SmartProductModel?> = arrayOfNulls(size)
    }
}
