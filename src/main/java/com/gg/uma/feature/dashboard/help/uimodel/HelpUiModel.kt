package com.gg.uma.feature.dashboard.help.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The help card of the home screen: a companion app (or page) the shopper is pointed to. When
 * [packageName] names an app, the card opens it if installed, else its store page ([storeUrl]).
 */
data class HelpUiModel(
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
    val packageName: String? = null,
    val storeUrl: String? = null,
    val icon: Int = 0,
    override var uiType: Int = R.layout.viewholder_help,
) : BaseUiModel
