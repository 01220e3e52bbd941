package com.gg.uma.feature.household.viewmodel

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.gg.uma.base.viewmodel.BaseViewModel

/**
 * State of the household (family members) screens: the invitation info (household_invitation_info
 * layout) and the landing shown when the customer has no household yet.
 */
class HouseholdMembersViewModel : BaseViewModel() {

    /** The invitation info's title as HTML (the inviter's name may be bold). */
    var householdInvitationInfoHtml: String = ""
        set(value) { field = value; notifyChange() }

    /** The invitation info's title, styled. */
    val householdInvitationInfoTitle: Spanned
        get() = HtmlCompat.fromHtml(householdInvitationInfoHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
