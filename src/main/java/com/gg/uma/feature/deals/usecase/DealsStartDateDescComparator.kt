package com.gg.uma.feature.deals.usecase

import com.gg.uma.feature.deals.uimodel.DealUiModel

/**
 * Comparator that sorts deals by start date in descending order (newest first).
 */
class DealsStartDateDescComparator<T> : Comparator<DealUiModel> {
    /**
     * Arguments are swapped for descending order, so deals without a start date sort last.
     */
    override fun compare(a: DealUiModel, b: DealUiModel): Int = compareValues(b.startDate?.toLong(), a.startDate?.toLong())
}
