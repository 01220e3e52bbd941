package com.gg.uma.feature.yourorder.model

import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import java.util.UUID

/** A substitution the customer has already reviewed. */
data class ApprovedSubstitutionModel(
    var approvedSubstitutionModel: ItemDetailsSubstitutionsUiModel,
    override var uniqueId: String = UUID.randomUUID().toString(),
    override var uiType: YourOrderUIType = YourOrderUIType.APPROVED_SUBSTITUTION
) : BaseItemModel
