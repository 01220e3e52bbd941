package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.compose.contactinfo.ContactInfoComponent
import com.gg.uma.feature.checkout.compose.contactinfo.ContactInfoUiData

internal class ContactInfoContent(
    private val data: ContactInfoUiData,
    private val fragment: CheckoutFragment
) {
    /**
     * isSectionHeaderEnabled takes the section-header flag from the view model, read again on each
     * recomposition rather than stored here.
     */
    @Composable
    fun invoke() =
        ContactInfoComponent(
            uiData = data,
            isSectionHeaderEnabled = fragment.checkoutViewModel.isCheckoutSectionHeaderEnabled(),
            onClickCard = fragment.ContactInfoAction()
        )
}
