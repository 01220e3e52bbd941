package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderValuePropositionItemSellerLandingV2Binding

/** A value proposition row of the seller landing (its layout holds no bound views). */
class SellerLandingValuePropositionViewHolderV2(
    private val binding: ViewholderValuePropositionItemSellerLandingV2Binding
) : BaseViewHolder<BaseUiModel>(binding.root)
