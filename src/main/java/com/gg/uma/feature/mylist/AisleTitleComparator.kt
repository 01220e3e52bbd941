/*
 * Sorts list entries alphabetically by title, regardless of letter case.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

// Orders aisle items by title, ignoring case.
class AisleTitleComparator<T> : Comparator<BaseUiModel?> {
    /**
     * Lowercasing with Locale.ROOT gives the same result on every device locale, so "apple"
     * precedes "Banana"; compareValues puts null titles first, and a null or other-typed entry
     * fails the cast.
     */
    override fun compare(a: BaseUiModel?, b: BaseUiModel?): Int = compareValues(
        (a as MyListBaseUiModel).title?.lowercase(Locale.ROOT),
        (b as MyListBaseUiModel).title?.lowercase(Locale.ROOT)
    )
}
