package com.dornerel.mcommerce.android.util

/** List helpers of the network handlers. */
object ListUtil {

    /** The first [count] entries of [list] (all of them when it is shorter; none for a null list or count <= 0). */
    @JvmStatic
    fun <T> getFirst(list: List<T>?, count: Int): List<T> =
        if (list == null || count <= 0) emptyList() else list.take(count)
}
