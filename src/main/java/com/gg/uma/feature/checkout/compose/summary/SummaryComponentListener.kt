package com.gg.uma.feature.checkout.compose.summary

/** What the order summary's rows hand on: an info icon's pop-up, removing the credit on account or a promo code. */
interface SummaryComponentListener {
    fun infoOnClick(title: String, message: String, isHideDismiss: Boolean)
    fun onCOADeleted()
    fun onPromoDeleted(promoCode: String)
}
