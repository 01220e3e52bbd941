package com.gg.uma.feature.newmember.model

import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.newmember.utils.ProfileCompletionNavigation
import com.dornerel.mcommerce.android.R

/**
 * The member tab's profile completion card: its texts and icon, how far the profile is complete
 * (percent) and the step its button opens ([navigation]).
 */
data class UserProfileCompleteStatusUIModel(
    val title: String = "",
    val subTitle: String = "",
    val itemIndex: Int? = null,
    @DrawableRes val icon: Int? = null,
    val percentageCompletionOfProfile: Int? = 0,
    val navigation: ProfileCompletionNavigation = ProfileCompletionNavigation.NO_NAVIGATION_REQUIRED,
    val accessibility: String = "",
    override val uiType: Int = R.layout.item_user_profile_complete_status
) : BaseUiModel
