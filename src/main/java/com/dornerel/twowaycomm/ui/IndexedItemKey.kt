/*
 * Turns a key function of index and item into a key lookup by index alone.
 */
package com.dornerel.twowaycomm.ui

class IndexedItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(index, items[index])
}
