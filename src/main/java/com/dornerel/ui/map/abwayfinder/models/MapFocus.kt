package com.dornerel.ui.map.abwayfinder.models

/** What the indoor map keeps in view: nothing in particular, the user, or the product navigated to. */
enum class MapFocus {
    NONE,
    USER,
    PRODUCT
}
