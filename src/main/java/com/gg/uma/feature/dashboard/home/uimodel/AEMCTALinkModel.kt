package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * The link of an AEM call to action (banner, carousel, promo): a landing path or search term
 * ([title]) and the filters the product list or search opens with. Multi-valued filters hold
 * their values separated by "|".
 */
data class AEMCTALinkModel(
    val title: String? = null,
    val query: String? = null,
    val deals: String? = null,
    val categoryId: String? = null,
    val offerType: String? = null,
    val brand: String? = null,
    val departmentName: String? = null,
    val wineRegion: String? = null,
    val wineVarietal: String? = null,
    val nutrition: String? = null,
    val price: String? = null,
    val sellerName: String? = null,
    val productsWithDeals: String? = null,
) : Parcelable {

    /** The filters as the product list's arguments (same keys as its deep-link arguments). */
    @get:JvmName("aislesBundleValue")
    val aislesBundle: Bundle
        get() = getAislesBundle()

    fun getAislesBundle(): Bundle = Bundle().apply {
        categoryId?.let { putString("categoryid", it) }
        departmentName?.let { putString("departmentname", it) }
        brand?.let { putString("brand", it) }
        price?.let { putString("price", it) }
        sellerName?.let { putString("sellername", it) }
        // Deals-only listing: an explicit offer type wins over the "products with deals" flag.
        (offerType?.takeIf { it.isNotEmpty() } ?: productsWithDeals)?.takeIf { it.isNotEmpty() }?.let { putString("offertype", it) }
        nutrition?.let { putString("nutrition", it) }
        wineRegion?.let { putString("wineregion", it) }
        wineVarietal?.let { putString("winevarietal", it) }
        query?.let { putString("query", it) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(query)
        parcel.writeString(deals)
        parcel.writeString(categoryId)
        parcel.writeString(offerType)
        parcel.writeString(brand)
        parcel.writeString(departmentName)
        parcel.writeString(wineRegion)
        parcel.writeString(wineVarietal)
        parcel.writeString(nutrition)
        parcel.writeString(price)
        parcel.writeString(sellerName)
        parcel.writeString(productsWithDeals)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AEMCTALinkModel> {
        override fun createFromParcel(parcel: Parcel): AEMCTALinkModel = AEMCTALinkModel(
            title = parcel.readString(),
            query = parcel.readString(),
            deals = parcel.readString(),
            categoryId = parcel.readString(),
            offerType = parcel.readString(),
            brand = parcel.readString(),
            departmentName = parcel.readString(),
            wineRegion = parcel.readString(),
            wineVarietal = parcel.readString(),
            nutrition = parcel.readString(),
            price = parcel.readString(),
            sellerName = parcel.readString(),
            productsWithDeals = parcel.readString(),
        )

        override fun newArray(size: Int): Array<AEMCTALinkModel?> = arrayOfNulls(size)
    }
}
