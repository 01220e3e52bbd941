/*
 * Orders CompanionOffer items by purchaseRank parsed as Int, ascending; a null or non-numeric rank
 * counts as -1 and sorts first.
 */
package com.gg.uma.feature.zones.datamapper

import com.gg.uma.room.companion_offer.CompanionOffer

class CompanionOfferPurchaseRankComparator : Comparator<CompanionOffer> {
    override fun compare(o1: CompanionOffer, o2: CompanionOffer): Int =
        compareValues(o1.purchaseRank?.toIntOrNull() ?: -1, o2.purchaseRank?.toIntOrNull() ?: -1)
}
