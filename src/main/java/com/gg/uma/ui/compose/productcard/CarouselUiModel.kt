/*
 * Holds a carousel's items and layout settings for the product card UI. The items sit in a
 * SnapshotStateList, so Compose readers recompose when items are added or removed. The padding and
 * background fields hold resource ids, not pixel or color values.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.dornerel.andztp.R

data class CarouselUiModel<T>(
    val productList: SnapshotStateList<T>,
    var carouselPosition: Int = 0,
    var carouselTitleStr: String = "",
    var carouselSubTitleStr: String = "",
    var carouselViewAllStr: String = "",
    var isSponsoredAvailable: Boolean = false,
    var startPadding: Int = R.dimen.margin_0,
    var endPadding: Int = R.dimen.margin_0,
    var bottomPadding: Int = R.dimen.margin_0,
    var topPadding: Int = R.dimen.margin_0,
    var bgColor: Int = com.obrelia.sdk.R.color.white,
    val itemType: Int = 2,
    override var uiType: ProductCardType = ProductCardType.MULTIPLE_CAROUSEL_LIST,
    /** Padding (a dimen resource id) around the carousel's container. */
    var containerPaddingRes: Int = R.dimen.margin_0,
    /** Most lines the carousel's title takes. */
    var maxLines: Int = Int.MAX_VALUE,
) : BaseUiModel
