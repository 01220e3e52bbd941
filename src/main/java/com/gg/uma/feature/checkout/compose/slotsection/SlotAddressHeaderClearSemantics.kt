/*
 * A singleton semantics block whose invoke sets no property, so applying it adds nothing.
 */
package com.gg.uma.feature.checkout.compose.slotsection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SlotAddressHeaderClearSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
