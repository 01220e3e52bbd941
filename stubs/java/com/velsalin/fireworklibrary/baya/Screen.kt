// Stands in for the Firework SDK's product-sheet screens; type is what a screen's view carries as its tag.
package com.velsalin.fireworklibrary.baya

enum class Screen(val type: Int) {
    NONE(0), PRODUCT_LIST(1), PRODUCT_OPTIONS(2), PRODUCT_OPTION_LIST(3);

    companion object {
        fun getScreen(type: Int): Screen = values().first { it.type == type }
    }
}
