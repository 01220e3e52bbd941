package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSellerlistFaqItemBinding

/** A question of the sellers list's FAQ (its layout holds no bound views). */
class SellerListingFAQViewHolder(
    private val binding: ViewholderSellerlistFaqItemBinding
) : BaseViewHolder<BaseUiModel>(binding.root)
