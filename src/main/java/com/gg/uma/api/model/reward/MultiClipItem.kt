/*
 * Wraps a rewards item with a flow type and prepends the clip id returned by a clip response to
 * that item's list.
 */
package com.gg.uma.api.model.reward

import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

data class MultiClipItem(
    var dataModel: RewardsItemUiData,
    val flowType: String? = ""
) {
    fun isUnclip(): Boolean = flowType == "unclip_reward"

    fun addNewClipId(clipOfferResponse: ClipOfferResponse?) {
        // Only the first returned item's clipId is used; a null anywhere in the chain, including
        // multiClipIds, leaves the list unchanged.
        clipOfferResponse?.items?.getOrNull(0)?.clipId?.let { clipId ->
            dataModel.apply { multiClipIds?.add(0, clipId) }
        }
    }
}
