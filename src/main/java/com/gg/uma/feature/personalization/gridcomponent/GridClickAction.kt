/*
 * Sealed set of singleton actions a grid click can raise: open global search, open the cart, or go
 * back.
 */
package com.gg.uma.feature.personalization.gridcomponent

sealed class GridClickAction {
    object NavigateToGlobalSearch : GridClickAction()

    object NavigateToCart : GridClickAction()
    object OnBackPressed : GridClickAction()
}
