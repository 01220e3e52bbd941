package com.gg.uma.feature.mylist.model

/**
 * The banners row of the product list: the "inspire me to build a list" cards it shows; the row
 * hides while [inspiredBuildList] is empty.
 */
data class ProductBannerListUiModel(
    val inspiredBuildList: List<InspireBuildListUiModel>? = null,
)
