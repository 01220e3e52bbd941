package com.gg.uma.ui.compose.search.spotlightvideo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.gg.uma.ui.compose.productcard.ProductCardItem
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModelDataMapper
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The spotlight video ad among the search results (item type 25): while the ad is still loading a
 * grey placeholder holds its place; once loaded, the advertised product is shown as a spotlight
 * video product card under the ad's video area. An ad whose video (VAST XML) is missing is reported
 * removed through [onVideoRemovedStateChange] and shows nothing. No video player is built in here:
 * the video area stays a plain panel. The card's clicks reach [onClick] for the product at [index].
 */
@Composable
fun SpotlightVideoBanner(
    data: ProductModel,
    index: Int,
    onVideoRemovedStateChange: (Boolean) -> Unit,
    onClick: (OnClickRequestModel<ProductModel>) -> Unit
) {
    if (data.showShimmer) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(VIDEO_AREA_HEIGHT)
                .background(PDSTheme.colorOutlineNeutralLow)
        )
        return
    }
    val hasVideo = !data.videoContent?.xmlVideoVAST.isNullOrEmpty()
    LaunchedEffect(data, hasVideo) {
        if (!hasVideo) onVideoRemovedStateChange(true)
    }
    if (!hasVideo) return
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(VIDEO_AREA_HEIGHT)
                .background(PDSGlobal.colorGeneralGrey10)
        )
        ProductCardItemWrapper.updateProductCardType(ProductCardType.SVPC)
        val uiModel = with(ProductCardUiModelDataMapper) { data.getProductCardUiModel(index) }
        ProductCardItem(
            modifier = Modifier,
            productCardUiModel = uiModel,
            onClick = { clickType, cardUiModel ->
                onClick(with(ProductCardItemWrapper) { data.getUpdatedOnClickRequestModel(clickType, cardUiModel) })
            }
        )
        Divider(color = PDSTheme.colorOutlineNeutralLow, thickness = PDSGlobal.borderWidth80)
    }
}

/** The height of the ad's video area (a 16:9 band on a phone-wide screen). */
private val VIDEO_AREA_HEIGHT = 200.dp
