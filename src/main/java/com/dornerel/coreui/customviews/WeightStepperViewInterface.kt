package com.dornerel.coreui.customviews

/**
 * A weight stepper as its listeners see it: the amount it holds, counted in weight increments,
 * and the state it is in (adding to the cart or to a list).
 */
interface WeightStepperViewInterface {

    /** The held weight counted in increments (1.5 lb in steps of 0.5 lb is 3). */
    val value: Int

    companion object {
        /** The stepper adds to the cart. */
        const val STATE_ADD_TO_CART = 0

        /** The stepper adds to a shopping list. */
        const val STATE_ADD_TO_LIST = 1
    }
}
