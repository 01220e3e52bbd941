package com.dornerel.coreui.pantry.components.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * An image of the design system loaded from url (an address, or a drawable resource id; imageUrl
 * is another name for it), scaled by
 * contentScale and read out as contentDescription (or altText). While a new image loads, the
 * image previousImageUrl (if still cached) stays in its place.
 */
@Composable
fun PDSImage(
    modifier: Modifier = Modifier,
    url: Any? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    imageUrl: String? = null,
    altText: String? = null,
    previousImageUrl: String? = null
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data(url ?: imageUrl)
        .apply { if (!previousImageUrl.isNullOrEmpty()) placeholderMemoryCacheKey(previousImageUrl) }
        .build()
    AsyncImage(
        model = request,
        contentDescription = contentDescription ?: altText,
        modifier = modifier,
        contentScale = contentScale
    )
}
