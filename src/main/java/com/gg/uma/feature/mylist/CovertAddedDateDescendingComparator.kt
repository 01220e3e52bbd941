/*
 * Sorts list entries by added date, newest first.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders list items by their added date, newest first.
class CovertAddedDateDescendingComparator<T> : Comparator<BaseUiModel?> {
    /**
     * The arguments are swapped to get descending order: if a has a null date and b does not, the
     * result is positive, so a goes after b.
     */
    override fun compare(a: BaseUiModel?, b: BaseUiModel?): Int = compareValues(
        (b as MyListBaseUiModel).addedDate,
        (a as MyListBaseUiModel).addedDate
    )
}
