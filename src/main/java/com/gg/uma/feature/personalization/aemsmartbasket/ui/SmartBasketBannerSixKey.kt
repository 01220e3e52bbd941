/*
 * Turns an index-and-item key lambda into an index-only key by reading the item at that index from
 * items.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

class SmartBasketBannerSixKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        return key.invoke(p1, items.get(p1))
    }
}
