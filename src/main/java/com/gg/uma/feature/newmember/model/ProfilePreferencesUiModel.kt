package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * An expandable card of the profile and preferences screen (personal info, addresses,
 * communication preferences, dietary preferences). [itemIndex] is the card's key for the expanded
 * state, the API state and navigation; [childList] holds the rows shown when it is expanded, and
 * [statusMsg] is shown while [isProfileComplete] is false. [newLabel] is empty when no "new" label
 * shows.
 */
data class ProfilePreferencesUiModel(
    val drawableId: Int,
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    var isExpanded: Boolean? = false,
    val isProgressVisible: Boolean = false,
    val isError: Boolean = false,
    val childList: List<BaseUiModel>? = null,
    val isProfileComplete: Boolean = true,
    val statusMsg: String? = null,
    val newLabel: String? = null,
    override val uiType: Int = R.layout.item_profile_preferences
) : BaseUiModel
