/*
 * Holds the title, subtitle, visibility, product list and screen name for the see-all bottom
 * sheet. It parcels itself by hand so that it can travel in fragment arguments. writeToParcel and
 * Creator.createFromParcel must keep the same field order: title, visibility as an int, subtitle,
 * the list flag with its size and products, uiType, then the screen flag with its name. Any change
 * on one side must be mirrored on the other.
 */
package com.gg.uma.feature.wineshop.uimodel

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

/***
props for aem see all bottom sheet
 */
data class WineBottomSheetUiModel(
    var title: String? = null,
    var isVisible: Boolean = false,
    var subTitle: String? = null,
    var data: List<ProductModel>?,
    override var uiType: Int = R.layout.fragment_dialog_wine_shop_see_all,
    var screenName: HandleFetchAEMZone.ScreenName? = null
) : BaseUiModel, Parcelable {

    /**
     * Nullable fields get a 0/1 presence flag first. For example, a list of three products writes
     * 1, then 3, then three product records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(subTitle)
        // Presence flag, then size and each product
        val productList = data
        if (productList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productList.size)
            for (product in productList) {
                product.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(uiType)
        // Presence flag, then the enum name
        val screen = screenName
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader resolves this name with valueOf, which throws IllegalArgumentException
            // for a name that is not a ScreenName constant.
            parcel.writeString(screen.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WineBottomSheetUiModel> {
        override fun createFromParcel(parcel: Parcel): WineBottomSheetUiModel {
            val title = parcel.readString()
            val isVisible = parcel.readInt() != 0
            val subTitle = parcel.readString()
            // An empty list writes 1 then 0, so it reads back as an empty list rather than null.
            val productList: ArrayList<ProductModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ProductModel>(size).apply {
                    // Each record is read by ProductModel.CREATOR, which must consume exactly what
                    // product.writeToParcel wrote.
                    repeat(size) { add(ProductModel.CREATOR.createFromParcel(parcel)) }
                }
            }
            val uiType = parcel.readInt()
            val screen = if (parcel.readInt() == 0) {
                null
            } else {
                HandleFetchAEMZone.ScreenName.valueOf(parcel.readString()!!)
            }
            return WineBottomSheetUiModel(title, isVisible, subTitle, productList, uiType, screen)
        }

        override fun newArray(size: Int): Array<WineBottomSheetUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable mechanism looks
         * up when it unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WineBottomSheetUiModel> = Creator()
    }
}
