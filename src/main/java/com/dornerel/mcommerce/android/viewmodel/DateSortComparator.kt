/*
 * Orders pairs chronologically by parsing each pair's first string with
 * OrderInfoViewModel.dateFormat and comparing epoch milliseconds.
 */
package com.dornerel.mcommerce.android.viewmodel

internal class DateSortComparator : Comparator<Pair<String, *>> {
    override fun compare(o: Pair<String, *>?, o1: Pair<String, *>?) =
        OrderInfoViewModel.dateFormat.parse(o!!.first).time.compareTo(
                OrderInfoViewModel.dateFormat.parse(o1!!.first).time)
}
