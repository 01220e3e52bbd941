/*
 * Sorts entries by title with case ignored, so "Milk" and "milk" compare as equal.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import java.util.Comparator
import java.util.Locale
import kotlin.comparisons.compareValues

// Orders the items inside an aisle by title, ignoring case.
class AisleTitleNestedComparator<T> : Comparator<BaseUiModel?> {
    /**
     * Locale.ROOT avoids locale-specific lowercasing rules, and entries without a title come
     * before titled ones; a null or non-MyListBaseUiModel argument throws on the cast.
     */
    override fun compare(a: BaseUiModel?, b: BaseUiModel?): Int = compareValues(
        (a as MyListBaseUiModel).title?.lowercase(Locale.ROOT),
        (b as MyListBaseUiModel).title?.lowercase(Locale.ROOT)
    )
}
