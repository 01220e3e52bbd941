package com.gg.uma.feature.clip.datamapper

import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.dornerel.mcommerce.android.model.OfferObject

/** Turns deals shown in the lists into the offer objects the offer screens and clip calls take. */
class ClipOfferDataMapper {

    /** A deal of the user's list is a clipped offer; its texts, dates and image carry over. */
    fun mapToOfferObject(myListDealsUiModel: MyListDealsUiModel): OfferObject = OfferObject().apply {
        id = myListDealsUiModel.offerId ?: myListDealsUiModel.id
        title = myListDealsUiModel.dealTitle
        desc = myListDealsUiModel.dealDetails ?: myListDealsUiModel.description
        image = myListDealsUiModel.dealImageUrl
        price = myListDealsUiModel.dealPrice
        ts = myListDealsUiModel.offerTs
        startDate = myListDealsUiModel.startDate
        endDate = myListDealsUiModel.expiryDate
        ofrProtoTyp = myListDealsUiModel.offerProtoType
        status = OfferObject.STATUS_CLIPPED
    }

    /** The offer to send for clipping when only its id is known. */
    fun mapToOfferObject(offerId: String): OfferObject = OfferObject().apply { id = offerId }
}
