package com.gg.uma.base

import com.gg.uma.api.util.AllWebviewUrl

/**
 * The sizes offer images are requested in: small list thumbnails, deal cards and the offer
 * details screen. The image server scales an image to the width and height in its URL.
 */
enum class OfferImageDimension(val width: Int, val height: Int) {
    THUMBNAIL(100, 100),
    CARD(200, 200),
    DETAILS(400, 400);

    /**
     * The URL of [image] at this size. [image] is either an offer image id or a full image URL;
     * a blank value gives "" so no image is requested.
     */
    fun getImageUrl(image: String?): String {
        if (image.isNullOrBlank()) return ""
        val base = if (image.startsWith("http://") || image.startsWith("https://")) {
            image
        } else {
            "https://images${AllWebviewUrl.getEnvPrefix()}examplemart.example/is/image/opvm/$image"
        }
        val separator = if (base.contains('?')) '&' else '?'
        return "$base${separator}wid=$width&hei=$height"
    }
}
