/*
 * Carries a product carousel, with its position, title and subtitle, as a list UI model that can
 * be passed through a Parcel. The companion holds mutable shared values, and its data getter
 * copies spaProducts and positionFor into a new model, leaving title and subtitle null.
 * writeToParcel and createFromParcel must keep the same field order: a presence flag, then the
 * size and each product, then uiType, positionFor, title and subTitle.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class SpaCarouselUiModel(
    val spaProducts: List<ProductModel>? = null,
    override var uiType: Int = R.layout.viewholder_crosssell_products_carousel,
    var positionFor: Int = -1,
    val title: String? = null,
    val subTitle: String? = null
) : BaseUiModel, Parcelable {

    companion object {
        // Shared carousel state used to build a model through [data]
        var positionFor: Int = -1
        var spaProducts: List<ProductModel>? = null
        /**
         * Each read builds a fresh model from the companion's current values, so set them before
         * reading; uiType falls back to the carousel layout.
         */
        val data: SpaCarouselUiModel
            get() = SpaCarouselUiModel(spaProducts, positionFor = positionFor)

        @JvmField
        val CREATOR: Parcelable.Creator<SpaCarouselUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<SpaCarouselUiModel> {
        override fun createFromParcel(parcel: Parcel): SpaCarouselUiModel {
            var spaProductsList: ArrayList<ProductModel>? = null

            val spaProductsInt = parcel.readInt()
            // A zero flag means the list was null, while an empty list writes 1 and then size 0,
            // so it comes back empty rather than null.
            if (spaProductsInt != 0) {
                val spaProductsSize = parcel.readInt()
                spaProductsList = ArrayList(spaProductsSize)
                for (i in 0 until spaProductsSize) {
                    spaProductsList.add(ProductModel.CREATOR.createFromParcel(parcel))
                }
            }

            val uiType = parcel.readInt()
            val positionFor = parcel.readInt()
            val title = parcel.readString()
            val subTitle = parcel.readString()

            return SpaCarouselUiModel(spaProductsList, uiType, positionFor, title, subTitle)
        }

        override fun newArray(size: Int): Array<SpaCarouselUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (spaProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(spaProducts.size)
            spaProducts.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(uiType)
        dest.writeInt(positionFor)
        dest.writeString(title)
        dest.writeString(subTitle)
    }
}
