package com.gg.uma.feature.deals.usecase

import com.gg.uma.feature.deals.uimodel.DealUiModel

/**
 * Comparator that sorts deals by end date in ascending order (earliest first).
 */
class DealsEndDateComparator<T> : Comparator<DealUiModel> {
    /**
     * Sorts by end date ascending; compareValues puts deals without an end date first.
     */
    override fun compare(a: DealUiModel, b: DealUiModel): Int = compareValues(a.endDate?.toLong(), b.endDate?.toLong())
}
