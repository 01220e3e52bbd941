/*
 * Orders deals by end date, earliest first; compareValues puts deals with a null end date first.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.feature.deals.uimodel.DealUiModel

class AllDealsEndDateComparator<T> : Comparator<DealUiModel> {
    override fun compare(a: DealUiModel, b: DealUiModel): Int = compareValues(a.endDate?.toLong(), b.endDate?.toLong())
}
