package com.gg.uma.feature.loyaltyhub.deals.model

import com.gg.uma.base.BaseUiModel

/**
 * The member code banner of the deals and list screens: the phone number (or QR code) the member
 * gives at checkout to get the deals.
 * @property isExpanded the banner opens expanded (in store, with items in the list)
 * @property isLinkedToPhoneNumber the account has a phone number used in store
 */
data class DealsMemberCodeUIModel(
    val isExpanded: Boolean = false,
    val isLinkedToPhoneNumber: Boolean = false,
    val phoneNumberFormatted: String? = null,
    val bannerTitle: String? = null,
    val bannerCollapsedTitle: String? = null,
    val showDealsMemberCode: Boolean = true,
    val dealsMemberCodeTitle: String? = null,
    val dealsMemberCodeDescription: String? = null,
    override val uiType: Int = 0,
) : BaseUiModel {

    /** Whether a phone number can be shown (otherwise the QR code is). */
    fun isStorePhoneAvailable(): Boolean = isLinkedToPhoneNumber && !phoneNumberFormatted.isNullOrBlank()

    /** A 10-digit phone number as "xxx-xxx-xxxx"; other numbers unchanged, null or blank as "". */
    fun getHyphenFormatPhoneNumber(phoneNumber: String?): String {
        val digits = phoneNumber?.filter { it.isDigit() }.orEmpty()
        return when {
            phoneNumber.isNullOrBlank() -> ""
            digits.length == 10 -> "${digits.substring(0, 3)}-${digits.substring(3, 6)}-${digits.substring(6)}"
            else -> phoneNumber
        }
    }
}
