/*
 * Models one profile list row and derives its display flags from its fields, feature flags and
 * ProfileConstants lookups. Callers can change the mutable fields after construction, and the
 * accessibility text reuses the same verification rules.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

data class ProfileItemUiModel(
    val title: String?,
    var subtitle: String?,
    val itemIndex: Int?,
    var isVerified: Boolean = false,
    var isDefaultText: Boolean = false,
    var verifyUnVerifyLabel: String = "",
    var showLowerStatusView: Boolean = false,
    var showUpperStatusView: Boolean = false,
    var isPickupDivestedStore: Boolean = false,
    var deliveryAddressStores: List<Store>? = null,
    var newLabel: String = "",
    override var uiType: Int = R.layout.item_profile_itemview
) : BaseUiModel {
    /**
     * Joins the four parts with spaces, so a null title or subtitle reads as "null" and each empty
     * part leaves a double space.
     */
    fun getContentDescription(): String {
        val newLabelAdd = if (showAddLabel()) {
            BannerUtils.getString(com.dornerel.andztp.R.string.add)
        } else {
            ""
        }
        // Unlike showStatusView, a verified row gets its label even when itemIndex is not a
        // verified-status item.
        val status =
            if (isVerified) {
                verifyUnVerifyLabel
            } else if (!isDefaultText && ProfileConstants.isVerifiedStatusItem(itemIndex ?: 0) && !isVerified && UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled()) {
                verifyUnVerifyLabel
            } else {
                ""
            }
        return "$title $newLabelAdd $subtitle $status"
    }



    /**
     * Upper and lower flags are independent, so both views can show at once.
     */
    fun showUpperVerifiedStatusView(): Boolean {
        return showStatusView() && showUpperStatusView
    }

    fun showLowerVerifiedStatusView(): Boolean {
        return showStatusView() && showLowerStatusView
    }

    /**
     * A null itemIndex is looked up as 0; unverified rows need non-default text and the
     * mobile-validation flag.
     */
    private fun showStatusView(): Boolean {
        if (!ProfileConstants.isVerifiedStatusItem(itemIndex ?: 0)) {
            return false
        }
        if (isVerified) {
            return true
        }
        return (!isDefaultText && !isVerified && UtilFeatureFlagRetriever.isValidateNewMobileNumberEnabled())
    }

    /**
     * A null itemIndex counts as 0, and the row must still show default text.
     */
    fun showAddLabel(): Boolean {
        return  UtilFeatureFlagRetriever.isProfileCompletionBar() && ProfileConstants.isCategoryForShowingAddLabel(
            itemIndex ?: 0
        ) && isDefaultText && Constants.elevatedUserMboxExperience
    }
}
