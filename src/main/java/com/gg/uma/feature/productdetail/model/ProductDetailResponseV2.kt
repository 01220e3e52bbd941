package com.gg.uma.feature.productdetail.model

import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.google.gson.annotations.SerializedName

/**
 * The newer product details response: the catalogue's answer (its documents: the product, first)
 * and the product's images and videos.
 */
data class ProductDetailResponseV2(
    @SerializedName("catalog") val catalog: Catalog? = null,
    @SerializedName("images") val images: Images? = null
) {
    data class Catalog(
        @SerializedName("response") val response: Response? = null
    )

    data class Response(
        @SerializedName("numFound") val numFound: Int? = null,
        @SerializedName("docs") val docs: List<CatalogProduct>? = null
    )

    data class Images(
        @SerializedName("items") val items: List<MultipleImgModel>? = null
    )
}
