/*
 * Callback contract for a quantity stepper and an add-to-cart request.
 */
package com.dornerel.coreui.customviews

interface MTOAddToCartListener {
    fun onQuantityStepperUpdate(updatedQty: Int)
    fun isToAddProductToCart(selectedQuantity: Int, estimatedPrice: Int, selectedWeight: Float)
}
