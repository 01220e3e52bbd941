package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * A spotlight carousel as the search results show it: the sponsor's [banner], the sponsored
 * products and the beacons reported when it is seen or tapped.
 */
data class SpotlightUiModel(
    val banner: SpotlightBanner? = null,
    val productList: List<ProductModel>? = null,
    val placementBeacons: PlacementBeacons? = null
) : Parcelable {

    /** True while the carousel's products load (the carousel shows a shimmer); not parcelled. */
    var showShimmer: Boolean = false

    /** The banner's headline (AEM text, may carry HTML markup) as the carousel's header. */
    val bannerHeader: android.text.SpannableStringBuilder
        get() = android.text.SpannableStringBuilder(
            banner?.headlineCopy?.let { android.text.Html.fromHtml(it, android.text.Html.FROM_HTML_MODE_LEGACY).trim() } ?: ""
        )

    /** Write order equals the read order in [CREATOR]; each nullable part has a presence flag. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        banner?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        productList?.let {
            out.writeInt(1)
            out.writeTypedList(it)
        } ?: out.writeInt(0)
        placementBeacons?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SpotlightUiModel> {
        override fun createFromParcel(parcel: Parcel): SpotlightUiModel = SpotlightUiModel(
            banner = if (parcel.readInt() == 0) null else SpotlightBanner.CREATOR.createFromParcel(parcel),
            productList = if (parcel.readInt() == 0) null else parcel.createTypedArrayList(ProductModel.CREATOR),
            placementBeacons = if (parcel.readInt() == 0) null else PlacementBeacons.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SpotlightUiModel?> = arrayOfNulls(size)
    }
}
