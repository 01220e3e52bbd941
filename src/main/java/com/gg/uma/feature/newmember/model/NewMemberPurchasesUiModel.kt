package com.gg.uma.feature.newmember.model

import androidx.annotation.DrawableRes
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The member tab's purchases tile, with the carousel of the orders in progress ([orderStatus]). */
data class NewMemberPurchasesUiModel(
    @DrawableRes val image: Int?,
    val title: String?,
    var subTitle: String?,
    val itemIndex: Int? = null,
    val orderStatus: OrderStatusCarouselUiModel? = null,
    override val uiType: Int = R.layout.item_new_member_purchases
) : BaseUiModel
