package com.gg.uma.feature.scan.settings.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A toggle row of the in-app settings screen (viewholder_in_app_setting_item; its headers are
 * ScanSettingItemUiModel rows) whose switch shows [isEnabled]; [tag]
 * routes the switch's click. [isSelectionActive] is false while the toggle can't be changed.
 */
data class InAppSettingItemUiModel(
    val settingName: String? = null,
    val settingDescription: String? = null,
    var isEnabled: Boolean = false,
    var tag: String = "",
    var isSelectionActive: Boolean = true,
    override var uiType: Int = R.layout.viewholder_in_app_setting_item,
) : BaseUiModel {

    /** Spoken form of the switch: its name and whether it is on. */
    val toggleContentDescription: String
        get() = listOfNotNull(settingName, settingDescription, if (isEnabled) "on" else "off").joinToString(", ")
}
