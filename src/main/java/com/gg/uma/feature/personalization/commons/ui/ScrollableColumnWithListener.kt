/*
 * Wraps content in a vertically scrolling column and estimates which list indices are on screen
 * from the scroll offset and screen height, assuming every item is 150dp tall. Each new visible
 * range is sent into the optional channel. A second effect reads that channel to report
 * impressions for newly visible products and to request the next page once the last index is
 * visible. Without a channel, neither impressions nor pagination run. The channel is closed when
 * the composable leaves composition.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.gg.uma.extension.getPx
import com.gg.uma.feature.personalization.commons.analytics.ProductImpressionsAnalytics
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.ranges.IntRange

@Composable
fun <T> ScrollableColumnWithListener(
    productListResults: SnapshotStateList<T>,
    visibleProductItemsChannel: Channel<IntRange>? = null,
    landingPageTitle: String? = null,
    mType: String? = null,
    productListResultsListener: ProductListResultsListener?,
    nextPageToken: String?,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()
    // Fixed item height in pixels; at density 2.0 this gives 300px.
    val pixelValue = remember {
        derivedStateOf {
            with(density) { 150.dp.roundToPx() }
        }
    }


    val configuration = LocalConfiguration.current
    val height = configuration.screenHeightDp

    val pxHeight = getPx(height)

    // Scroll offset divided by item height, clamped to 0 through size-1, so an empty list yields
    // 0. For example, 900px / 300px gives index 3.
    val firstVisibleIndex = remember {
        derivedStateOf {
            (scrollState.value / pixelValue.value).coerceIn(minimumValue = 0, maximumValue = maxOf(productListResults.size - 1, 0))
        }
    }

    // Adds the screen height in pixels before dividing; with a 1600px screen, (900 + 1600) / 300
    // gives index 8.
    val lastVisibleIndex = remember {
        derivedStateOf {
            ((scrollState.value + pxHeight) / pixelValue.value).coerceIn(minimumValue = 0, maximumValue = maxOf(productListResults.size - 1, 0))
        }
    }

    // Page token for which the next page has already been requested
    var isLastIndexReached = ""
    // Lets the long-running collector read the current token instead of the value captured at
    // launch.
    val latestNextPageToken = rememberUpdatedState(nextPageToken)

    LaunchedEffect("", scrollState){
        // distinctUntilChanged sends a range only when the first or last index changes.
        snapshotFlow {
            (firstVisibleIndex.value)..lastVisibleIndex.value
        }.distinctUntilChanged().collect{
            visibleProductItemsChannel?.send(it)
        }
    }


    LaunchedEffect(Unit){
        visibleProductItemsChannel?.consumeAsFlow()?.collect { range ->
            val nextPageToken = latestNextPageToken.value
            // Once a page has been requested for this token, whole ranges are ignored until a new
            // token arrives, including their impressions.
            if(isLastIndexReached == nextPageToken){
                return@collect
            }

            val productMap = sortedMapOf<String, ProductModel>()

            for (i in range) {
                val item = productListResults.getOrNull(i)
                if(item is ProductModel) {
                    val smartProductModel = item.smartProductModel
                    if (smartProductModel != null && !smartProductModel.impressionTracked) {
                        smartProductModel.impressionTracked = true
                        // The key is "s" plus the 1-based position padded to two digits, so index
                        // 4 becomes "s05". Setting impressionTracked first keeps each item from
                        // being reported twice.
                        productMap["s${(i + 1).toString().padStart(2, '0')}"] = item
                    }
                }
            }


            // Called for every accepted range, even when no new product was added to the map.
            ProductImpressionsAnalytics().reportProductImpressions(
                productMap,
                landingPageTitle,
                null,
                mType = mType
            )
            // Request the next page once the last item is visible
            if(lastVisibleIndex.value == productListResults.size - 1){
                // The request fires once per distinct non-empty token; a null or empty token means
                // no further page is requested.
                if(isLastIndexReached != nextPageToken) {
                    if (!nextPageToken.isNullOrEmpty()){
                        productListResultsListener?.productListPaginationResult(true)
                        isLastIndexReached = nextPageToken
                    }
                }
            }
        }
    }

    DisposableEffect(Unit){
        onDispose {
            // Closing the channel ends the consumeAsFlow collection above.
            visibleProductItemsChannel?.close()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(bottom = PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            content()
        }
    )
}
