package com.gg.uma.feature.myaccount.model

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * This model is for LegalHelpViewHolder in MyAccountAdapter
 *
 * @param title title of the item
 * @param subTitle subtitle of the item
 * @param itemIndex index of the item
 */
data class LegalHelpMyAccountUiModel(
    val title: String?,
    val subTitle: String?,
    val itemIndex: Int?,
    override var uiType: Int = R.layout.item_my_account_legal_help
) : BaseUiModel
