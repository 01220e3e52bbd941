package com.gg.uma.ui.compose.productcard

/**
 * Variant type keys, visible only within this file.
 */
private const val VARIANT_FLAVOR = "flavors"
private const val VARIANT_SIZES = "sizes"
