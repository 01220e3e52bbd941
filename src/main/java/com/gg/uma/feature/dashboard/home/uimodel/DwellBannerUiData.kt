/*
 * Holds a titled list of dwell banner items for the home dashboard, splits it into one main and
 * two sub banner slots, and flattens it to and from a Parcel. getBanners fills the slot fields, so
 * it must run before they are read. The slots are not written to the Parcel, so a restored object
 * has empty slots until getBanners is called again. writeToParcel and CREATOR use the same field
 * order: title, a null flag, the list size, each item, and uiType.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class DwellBannerUiData(
    var title: String? = null,
    val dwellBannersList: List<DwellBannerUiItem>? = null,
    override var uiType: Int = R.layout.viewholder_dwell_banner,
) : BaseUiModel, Parcelable {

    @Ignore
    var dwellMainBanner: DwellBannerUiItem? = null

    @Ignore
    var dwellSubBanner1: DwellBannerUiItem? = null

    @Ignore
    var dwellSubBanner2: DwellBannerUiItem? = null

    /**
     * Fills the main and sub banners when the list holds three or two items and returns the list size
     */
    fun getBanners(): Int? {
        // With three items, main gets [0] and the subs get [1] and [2]. With two items, only the
        // subs are set, from [0] and [1], and the main slot keeps its earlier value. Any other
        // size changes no slot and returns the size, or null when the list is null.
        if (dwellBannersList?.isNotEmpty() == true && dwellBannersList.size == 3) {
            dwellMainBanner = dwellBannersList[0]
            dwellSubBanner1 = dwellBannersList[1]
            dwellSubBanner2 = dwellBannersList[2]
            return dwellBannersList.size
        } else if (dwellBannersList?.isNotEmpty() == true && dwellBannersList.size == 2) {
            dwellSubBanner1 = dwellBannersList[0]
            dwellSubBanner2 = dwellBannersList[1]
            return dwellBannersList.size
        }
        return dwellBannersList?.size
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DwellBannerUiData> =
            object : Parcelable.Creator<DwellBannerUiData> {
                override fun createFromParcel(source: Parcel): DwellBannerUiData {
                    val title = source.readString()
                    val dwellBannersList =
                        if (source.readInt() == 0) {
                            null
                        } else {
                            val size = source.readInt()
                            // Each item is read with readValue and this class's class loader. The
                            // result is then cast unchecked to List<DwellBannerUiItem>, so it
                            // depends on the items having been written with writeValue.
                            ArrayList<Any?>(size).apply {
                                repeat(size) {
                                    add(
                                        source.readValue(
                                            DwellBannerUiData::class.java.classLoader,
                                        ),
                                    )
                                }
                            }
                        }
                    val uiType = source.readInt()
                    return DwellBannerUiData(
                        title,
                        dwellBannersList as List<DwellBannerUiItem>?,
                        uiType,
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<DwellBannerUiData>(size)
            }
    }

    override fun describeContents(): Int = 0
    /**
     * The write order must match createFromParcel exactly. A 1 flag is followed by the size and
     * then each item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        val list = dwellBannersList
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (item in list) {
                dest.writeValue(item)
            }
        }
        dest.writeInt(uiType)
    }
}
