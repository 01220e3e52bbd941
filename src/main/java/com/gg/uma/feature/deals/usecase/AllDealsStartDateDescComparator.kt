/*
 * Orders deals by start date, newest first; swapping the arguments puts null start dates last.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.feature.deals.uimodel.DealUiModel

class AllDealsStartDateDescComparator<T> : Comparator<DealUiModel> {
    override fun compare(a: DealUiModel, b: DealUiModel): Int = compareValues(b.startDate?.toLong(), a.startDate?.toLong())
}
