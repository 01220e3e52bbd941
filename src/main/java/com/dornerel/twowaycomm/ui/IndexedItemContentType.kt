package com.dornerel.twowaycomm.ui

class IndexedItemContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    // Items carry no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here rather than returning null.
        items[index]
        return null
    }
}
