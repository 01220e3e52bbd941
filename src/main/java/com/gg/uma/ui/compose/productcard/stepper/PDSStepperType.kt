package com.gg.uma.ui.compose.productcard.stepper

/**
 * The add-to-cart stepper a product card shows: a count stepper, a weight stepper (also in a
 * multi-line layout), a cart-row stepper on several lines, a customize button for made-to-order
 * products, or a disabled stepper for products that cannot be added.
 */
enum class PDSStepperType {
    REGULAR,
    REGULAR_CART_MULTILINE,
    WEIGHTED,
    WEIGHTED_MULTILINE_PRODUCT,
    CUSTOMIZABLE,
    DISABLED
}
