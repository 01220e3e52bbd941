package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingFaqHeadingBinding

/** The sellers list's FAQ heading (its layout holds no bound views). */
class SellerListingFAQHeaderViewHolder(
    private val binding: ViewholderSellerLisingFaqHeadingBinding
) : BaseViewHolder<BaseUiModel>(binding.root)
