package com.gg.uma.feature.mylist

import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.parcelize.Parcelize

/**
 * A deal (offer) saved on the shopping list; opens the offer (or bonus path) details.
 * @property dealPrice price text of the deal
 * @property dealDetails details text of the deal
 * @property offerTs offer timestamp (used when clipping)
 * @property startDate start of the offer (epoch text)
 * @property expiryDate end of the offer (epoch text)
 * @property dealRewardType reward type of the offer (e.g. "doller" for dollar-off rewards)
 * @property dealScopeType scope of the offer (for analytics)
 */
@Parcelize
data class MyListDealsUiModel(
    override val id: String? = null,
    val dealPrice: String? = null,
    val dealTitle: String? = null,
    val dealDetails: String? = null,
    val dealImageUrl: String? = null,
    val offerId: String? = null,
    val offerTs: String? = null,
    val startDate: String? = null,
    val expiryDate: String? = null,
    override val itemType: String? = null,
    override val description: String? = null,
    override val quantity: String? = null,
    override var addedDate: String? = null,
    override var isSelected: Int? = null,
    override var categoryName: String? = null,
    override var sectionTitle: String? = null,
    val offerProtoType: String? = null,
    val dealRewardType: String = "",
    val dealScopeType: String? = null,
    override var position: Int = -1,
    override var uiType: Int = R.layout.viewholder_horizontal_deals_card,
) : MyListBaseUiModel(id = id, title = dealTitle, isSelected = isSelected, categoryName = categoryName), Parcelable
