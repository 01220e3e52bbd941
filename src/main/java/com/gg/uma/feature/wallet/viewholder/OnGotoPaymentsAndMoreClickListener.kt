package com.gg.uma.feature.wallet.viewholder

import android.view.View

/** Taps on the wallet's "payments and more" rows; the row is told apart by the [view] tapped. */
fun interface OnGotoPaymentsAndMoreClickListener {
    fun onClicks(view: View)
}
