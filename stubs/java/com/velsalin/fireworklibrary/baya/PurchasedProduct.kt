// Stands in for the Firework SDK's chosen product unit that the product sheet's buttons carry.
package com.velsalin.fireworklibrary.baya

class PurchasedProduct(val productId: String, val unitId: String, val quantity: Int, val unitUrl: String? = null)
