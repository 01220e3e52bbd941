package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.obdaria.listservices.Constants

/*
 * What the list reports about an entry it clipped (a deal, a weekly-ad special or a grocery
 * reward): its type, id and clip state, read from the entry's own model.
 */

/**
 * The reward type reported for the entry: "GR" for a grocery reward, the entry's list item type
 * for a deal or any other list entry (e.g. "PRD" for a catalogue product); null otherwise.
 */
fun BaseUiModel.getRewardType(): String? = when (this) {
    is RewardsItemUiData -> Constants.OfferType.GROCERY_REWARDS.stringValue
    is MyListBaseUiModel -> itemType
    else -> null
}

/** [BaseUiModel.getRewardType] of [item]; null for no entry. */
@JvmName("rewardTypeOf")
fun getRewardType(item: BaseUiModel?): String? = item?.getRewardType()

/** The id the clip is reported under: a reward's gallery id (else its offer id), a deal's offer id. */
fun BaseUiModel.getRewardId(): String? = when (this) {
    is RewardsItemUiData -> gbraId ?: offerId
    is MyListDealsUiModel -> offerId
    is MyListBaseUiModel -> id
    else -> null
}

/** The kind of offer: a deal's reward type ("doller", "percent"...), "GR" for a reward, else the item type. */
val BaseUiModel.offerType: String?
    get() = when (this) {
        is MyListDealsUiModel -> dealRewardType
        is RewardsItemUiData -> Constants.OfferType.GROCERY_REWARDS.stringValue
        is MyListBaseUiModel -> itemType
        else -> null
    }

/** Whether the entry is clipped now: a reward by its flag, a deal by its offer; null for other entries. */
val BaseUiModel.itemClipped: Boolean?
    get() = when (this) {
        is RewardsItemUiData -> isClipped
        is MyListDealsUiModel -> getDealsClipStatus(this)
        else -> null
    }

/** Whether the deal [item] is clipped, as the stored offer of its offer id says (false when unknown). */
fun getDealsClipStatus(item: BaseUiModel?): Boolean {
    val offerId = (item as? MyListDealsUiModel)?.offerId?.takeIf { it.isNotBlank() } ?: return false
    return OffersDBManager().getCompanionOfferById(offerId)?.isClipped == true
}
