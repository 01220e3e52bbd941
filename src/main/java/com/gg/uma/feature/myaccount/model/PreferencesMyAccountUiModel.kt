package com.gg.uma.feature.myaccount.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * This model is for MyAccountPreferencesViewHolder in MyAccountAdapter
 *
 * @param image image of the item
 * @param title title of the item
 * @param subTitle subtitle of the item
 * @param itemIndex index of the item
 */
data class PreferencesMyAccountUiModel(
    val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_my_account_preferences
) : BaseUiModel
