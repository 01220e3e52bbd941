/*
 * Sorts list entries by added date, most recent first.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders aisle items by their added date, newest first.
class AisleAddedDateDescendingComparator<T> : Comparator<BaseUiModel?> {
    /**
     * Passing b before a reverses the order, which also puts null dates last; a null or
     * non-MyListBaseUiModel argument fails the cast.
     */
    override fun compare(a: BaseUiModel?, b: BaseUiModel?): Int = compareValues(
        (b as MyListBaseUiModel).addedDate,
        (a as MyListBaseUiModel).addedDate
    )
}
