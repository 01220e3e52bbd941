package com.gg.uma.feature.deals.ui.viewpagerui

import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.ui.OfferDetailsFrag

/**
 * Details of a bonus path offer (a reward earned by a qualifying behaviour). It shows the offer
 * like the offer details screen, without the grid of eligible products. The bonus path is given
 * by id (with its timestamp), as an offer, or as a deal saved on the shopping list.
 */
class BonusPathDetailFragment : OfferDetailsFrag() {

    var bonusPathId: String?
        get() = offerId
        set(value) {
            offerId = value
        }

    var bonusPathTs: String?
        get() = offerTs
        set(value) {
            offerTs = value
        }

    var bonuspathObject: OfferObject?
        get() = offerObject
        set(value) {
            offerObject = value
        }

    var bonusPathBundle: MyListDealsUiModel?
        get() = myListDealsUiModel
        set(value) {
            myListDealsUiModel = value
        }
}
