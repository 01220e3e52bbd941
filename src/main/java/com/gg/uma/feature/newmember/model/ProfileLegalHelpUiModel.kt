package com.gg.uma.feature.newmember.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A row of the profile and preferences screen's settings, legal and help list: a tap navigates by
 * [itemIndex]. [subTitle] is empty for rows that show only a title.
 */
data class ProfileLegalHelpUiModel(
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    override val uiType: Int = R.layout.item_profile_legal_help
) : BaseUiModel
