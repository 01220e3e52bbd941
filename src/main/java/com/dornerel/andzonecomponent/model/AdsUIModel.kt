package com.dornerel.andzonecomponent.model

/**
 * One ad of an ad zone as the zone component shows it: the banner's texts, colours and image, where
 * its call to action leads, and the zone and spot it was served for. The show-code screen hands it
 * to its medium banner, the shopping program turns it into a zone model (AEMZoneDataMapper) when
 * the banner is tapped.
 */
data class AdsUIModel(
    val title: String? = null,
    val subTitle: String? = null,
    val ctaText: String? = null,
    val fontColor: String? = null,
    val backgroundColor: String? = null,
    val bannerImage: String? = null,
    val ctaLinkType: String? = null,
    val ctaLink: CtaLink? = null,
    val zoneNumber: String? = null,
    val spot: String? = null,
    val designType: String? = null,
    val bannerType: String? = null,
    /** The ad as the ad server served it (its click and impression go back to the server). */
    val googleAdObject: com.google.android.gms.ads.nativead.NativeCustomFormatAd? = null,
) {
    /**
     * Where the call to action leads: a search query, or a deals, category, brand, department,
     * wine, nutrition, price or seller filter of the product list.
     */
    data class CtaLink(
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
    )
}
