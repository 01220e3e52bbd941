package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderSellerLisingSeeAllFaqButtonBinding

/** The sellers list's see-all-questions button (its layout holds no bound views). */
class SellerListingFAQSeeAllQuestionButtonViewHolder(
    private val binding: ViewholderSellerLisingSeeAllFaqButtonBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root)
