package com.gg.uma.feature.household.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A member (or invitee) of the user's household as listed: name, status text (with the info icon,
 * the rounded background and the highlight colour it is shown with), the invitation's expiry date
 * and whether its radio button is checked.
 */
data class HouseholdMemberUiModel(
    val customerId: String? = null,
    val firstName: String? = null,
    val status: String? = null,
    val expiryDate: String? = null,
    val showInfoIcon: Boolean = false,
    val showRectangleBackground: Boolean = false,
    val updateColor: Boolean = false,
    var isHhMemberRadioButtonChecked: Boolean = false,
    override val uiType: Int = R.layout.item_household_member_view
) : BaseUiModel {
    /** The initial shown in the member's circle. */
    val firstChar: String
        get() = firstName?.trim()?.take(1)?.uppercase().orEmpty()
}
