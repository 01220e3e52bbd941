/*
 * Holds one row of the scan settings list, and uiType picks its layout, so the same model serves
 * both header rows and toggle rows.
 */
package com.gg.uma.feature.scan.settings.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ScanSettingItemUiModel(
    val settingName: String? = null,
    val settingDescription: String? = null,
    var isEnabled: Boolean = false,
    var tag: String = "",
    override var uiType: Int = R.layout.viewholder_scan_setting_item,
) : BaseUiModel
