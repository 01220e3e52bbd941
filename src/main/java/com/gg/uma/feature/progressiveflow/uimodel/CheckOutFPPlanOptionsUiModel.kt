/*
 * Describes one selectable plan option in the checkout plan list and carries it through an Android
 * Parcel. The layout shown for it comes from uiType. writeToParcel and createFromParcel must
 * handle the same eleven fields in the same order. Booleans travel as ints, with 1 for true and 0
 * for false, and strings may be null. appendTaxToPlanPrice turns a price into styled text with the
 * tax label added after it.
 */
package com.gg.uma.feature.progressiveflow.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.customStyleSpan

data class CheckOutFPPlanOptionsUiModel(
    var isUnSubscribedUser: Boolean = false,
    val planCode:String?,
    val planType: String?,
    val saveUpTo: String?,
    val planAmount: String?,
    val planSubText: String?,
    var isPlanSelected: Boolean = false,
    val contentDesc: String? = null,
    val isFreeTrialEligible: Boolean = false,
    val freeTrialText: String? = "",
    override var uiType: Int = R.layout.viewholder_check_out_plan_options
) : BaseUiModel,Parcelable {
    /**
     * Parcelable.Creator that Android uses to rebuild the model from a Parcel and to make typed
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<CheckOutFPPlanOptionsUiModel> {
        override fun createFromParcel(parcel: Parcel): CheckOutFPPlanOptionsUiModel {
            // The values are passed by position, so each read must match the constructor order and
            // the write order in writeToParcel; otherwise values land in the wrong fields. For
            // example, isPlanSelected written as 1 reads back as 1 != 0, which is true.
            return CheckOutFPPlanOptionsUiModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CheckOutFPPlanOptionsUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isUnSubscribedUser) 1 else 0)
        parcel.writeString(planCode)
        parcel.writeString(planType)
        parcel.writeString(saveUpTo)
        parcel.writeString(planAmount)
        parcel.writeString(planSubText)
        parcel.writeInt(if (isPlanSelected) 1 else 0)
        parcel.writeString(contentDesc)
        parcel.writeInt(if (isFreeTrialEligible) 1 else 0)
        parcel.writeString(freeTrialText)
        parcel.writeInt(uiType)
    }

    /**
     * Appends the localized tax string to the price and styles only the added tax part. For a
     * 5-character price and a 6-character tax string, the span runs from 5 to 11.
     */
    fun appendTaxToPlanPrice(priceText : String) : SpannableStringBuilder {
        val taxText = Settings.GetSingltone().getAppContext().getString(R.string.fp_text_tax)
        val finalText = StringBuilder().apply {
            append(priceText)
            append(taxText)
        }.toString()

        return finalText.customStyleSpan(
            R.style.FpPriceTaxStyle,
            finalText.indexOf(taxText), finalText.length
        )
    }
}
