package com.gg.uma.feature.newmember.model

import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A tile of the member tab: its icon, [title] and [subTitle], the screen it opens ([itemIndex],
 * posted as the navigation value), whether it opens a screen of its own ([isNavigationEnable]) and
 * whether it carries the "new" label.
 */
data class NewMemberUiModel(
    @DrawableRes val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int? = null,
    val isNavigationEnable: Boolean = false,
    var isNewLabelVisible: Boolean = false,
    override val uiType: Int = R.layout.item_new_member
) : BaseUiModel
