/*
 * Shows an image through Coil inside a clipped, optionally padded PDSShimmerContainer, and clears
 * its loading flag once the request finishes. PDSImageContainerDimens turns the radius, padding
 * and alignment options into design tokens. Those tokens drive both the outer clip and padding and
 * the inner image clip. The request listener writes to a remembered state flag, and changing that
 * flag recomposes the container.
 */
package com.dornerel.coreui.pantry.components.image.v2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer

import compose.PDSGlobal

import kotlinx.coroutines.Dispatchers

@Composable
fun PDSImageContainer(
    modifier: Modifier = Modifier,
    image: Any,
    contentDescription: String,
    padding: PDSImagePadding = PDSImagePadding.NONE,
    radius: PDSImageBorderRadius = PDSImageBorderRadius.NONE,
    circular: Boolean = false,
    imageFit: PDSImageFit = PDSImageFit.CONTAIN,
    alignment: PDSImageAlignment = PDSImageAlignment.MIDDLE_CENTER,
    placeholder: Int = R.drawable.image_not_found,
    memoryCache: Boolean = true,
    diskCache: Boolean = true
) {

    val imageContainerDimens = PDSImageContainerDimens(
        borderRadius = radius,
        padding = padding,
        alignment = alignment
    )

    // The string form of image serves as both memory and disk cache key, so two models with equal
    // toString() results share one cache entry; for a URL string the key is the URL itself.
    val cacheKey = image.toString()

    // Starts true and is cleared only by the listener's onSuccess or onError; remember keeps the
    // value across recompositions.
    val isLoading = remember {
        mutableStateOf(true)
    }
    val context = LocalContext.current
    val coilRequest =
        ImageRequest.Builder(context).data(image)
            .apply {
                // Resource id 0 means no placeholder; otherwise the same drawable is shown when
                // loading fails (error) and when the data is null (fallback).
                if (placeholder != 0) {
                    error(placeholder)
                    fallback(placeholder)
                }
            }
            .memoryCacheKey(cacheKey)
            .diskCacheKey(cacheKey)
            .diskCachePolicy(if (diskCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .memoryCachePolicy(if (memoryCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
            .dispatcher(Dispatchers.IO)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    super.onStart(request)
                }

                override fun onCancel(request: ImageRequest) {
                    super.onCancel(request)
                }

                // Both finishing outcomes clear the flag, so a failed load also leaves the loading
                // state and shows the error drawable instead.
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    super.onError(request, result)
                    isLoading.value = false
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    super.onSuccess(request, result)
                    isLoading.value = false
                }
            })
            .build()

    // mergeDescendants folds the image's semantics into this node, so accessibility services read
    // the container and its contentDescription as one element; for circular images the
    // borderRadius1000 token replaces the chosen radius.
    val imageContainerModifier = modifier
        .semantics(mergeDescendants = true) {}
        .clip(
            RoundedCornerShape(
                if (circular) PDSGlobal.borderRadius1000
                else imageContainerDimens.imageContainerRadius
            )
        )

    PDSShimmerContainer(
        // Circular images are drawn without the container padding
        modifier = imageContainerModifier
            .let { if (circular) it else it.padding(imageContainerDimens.imageContainerPadding) },
        isLoading = isLoading.value
    ) {
        // The image is clipped again with the same shape so its corners match the container's;
        // with COVER it is cropped to fill the space, and every other fit scales it to fit inside.
        AsyncImage(
            model = coilRequest,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        if (circular) PDSGlobal.borderRadius1000
                        else imageContainerDimens.imageContainerRadius
                    )
                ),
            alignment = imageContainerDimens.alignment,
            contentScale = if (imageFit == PDSImageFit.COVER) ContentScale.Crop else ContentScale.Fit
        )
    }
}

/**
 * Preview using the defaults: no padding or radius, centred CONTAIN fit and the image_not_found
 * placeholder.
 */
@Preview(showBackground = true)
@Composable
fun PDSImageContainerPreview() {
    PDSImageContainer(
        modifier = Modifier,
        image = "https://images.example/is/image/sample/970592650",
        contentDescription = ""
    )
}
