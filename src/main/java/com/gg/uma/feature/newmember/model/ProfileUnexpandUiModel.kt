package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A card of the profile and preferences screen that does not expand (refer and earn, discount
 * programs, my pets): a tap navigates by [itemIndex]. [isNew] shows the "new" label.
 */
data class ProfileUnexpandUiModel(
    val drawableId: Int,
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    val isNew: Boolean = false,
    override val uiType: Int = R.layout.item_profile_preferences_unexpand_view
) : BaseUiModel
