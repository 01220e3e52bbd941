package com.gg.uma.feature.clip.request

/**
 * Body of the clip-items POST sent by [com.gg.uma.feature.clip.handler.HandleClipOffer]:
 * the items to clip for one store (the store travels as a query parameter).
 */
data class ClipOfferRequest(
    val items: List<ClipItem> = emptyList()
) {
    data class ClipItem(
        val clipType: String = "",
        val itemId: String = "",
        val itemType: String = ""
    )
}
