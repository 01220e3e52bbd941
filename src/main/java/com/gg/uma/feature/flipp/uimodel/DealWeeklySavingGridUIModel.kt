/*
 * Holds a titled page of weekly saving deals and moves it through an Android Parcel. writeToParcel
 * and the nested Creator must handle fields in the same order: token, title, subtitle, deal list,
 * then uiType.
 */
package com.gg.uma.feature.flipp.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData
import com.dornerel.mcommerce.android.R

data class DealWeeklySavingGridUIModel(
    var nextPageToken: String? = null,
    val title: String = "",
    val subTitle: String = "",
    val dealsOfferList: List<DealWeeklySavingUiData>,
    override var uiType: Int = R.layout.viewholder_aem_deal_grid_carousel
) : BaseUiModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPageToken)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.let {
            // The count goes before the items so the reader knows how many to rebuild; two deals
            // write 2, then each deal's fields.
            it.writeInt(dealsOfferList.size)
            for (listData in dealsOfferList) {
                listData.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(uiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DealWeeklySavingGridUIModel> {
        override fun createFromParcel(parcel: Parcel): DealWeeklySavingGridUIModel {
            // Arguments read in write order; the title and subtitle reads assert non-null with !!.
            return DealWeeklySavingGridUIModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.let {
                    val size = it.readInt()
                    // Rebuilds exactly size deals, reading each one's fields from the parcel in
                    // sequence.
                    List(size) {
                        DealWeeklySavingUiData.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DealWeeklySavingGridUIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealWeeklySavingGridUIModel> = Creator()
    }
}
