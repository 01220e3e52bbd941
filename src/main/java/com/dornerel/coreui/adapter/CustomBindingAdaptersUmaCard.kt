@file:JvmName("CustomBindingAdaptersKt")
@file:JvmMultifileClass

package com.dornerel.coreui.adapter

import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.UmaCardTextView

/*
 * Binding adapters of the core UI's card views (part of CustomBindingAdaptersKt, with
 * CustomBindingAdapters.kt). This part joins the build with UmaCardTextView, whose styleable
 * (UmaCardTextView: cardType, isFpWalletEnabled) the resources must hold first.
 */

/** Formats the card number the view shows in the pattern of cardType (e.g. American Express). */
@BindingAdapter("formatUmaCardText")
fun formatUmaCardText(view: UmaCardTextView, cardType: String?) {
    view.formatCardText(cardType.orEmpty())
}
