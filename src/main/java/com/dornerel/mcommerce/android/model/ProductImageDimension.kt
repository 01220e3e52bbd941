package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Sizes of product images: the image of a cart row ([CART]) and of a product card ([CARD]).
 * [getImageUrl] builds the image address of a product (by its BPN id) on the configured image host.
 */
enum class ProductImageDimension(val width: Int, val height: Int) {
    CART(100, 100),
    CARD(200, 200);

    /** The image URL of the product [bpnId] in this size; null without an id or an image host. */
    fun getImageUrl(bpnId: String?): String? {
        if (bpnId.isNullOrBlank()) return null
        val context = Settings.GetSingltone().appContext ?: return null
        val host = AEMSupportPreferences.getInstance(context)?.imageHostUrl
        if (host.isNullOrBlank()) return null
        return "${host.trimEnd('/')}/is/image/item/$bpnId?\$${width}x$height\$"
    }
}
