package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.uimodel.DealUiModel

/**
 * The default order of all deals: personalized deals first, then by the rank of the offer among
 * the shopper's purchases (lower first; deals without a numeric rank last), then by end date.
 */
class DealsSortedByComparator : Comparator<DealUiModel> {
    override fun compare(o1: DealUiModel, o2: DealUiModel): Int =
        compareValuesBy(
            o1, o2,
            { if (it.isPersonalizedOffer || it.isPersonalized) 0 else 1 },
            { it.nationalRank?.toIntOrNull() ?: Int.MAX_VALUE },
            { it.actualEndDate ?: it.endDate ?: "" },
        )
}
