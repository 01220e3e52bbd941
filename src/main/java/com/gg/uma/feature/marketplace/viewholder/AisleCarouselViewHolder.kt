package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAisleCategoryCarouselBinding

/** The seller landing's aisle carousel row (its layout holds no bound views). */
class AisleCarouselViewHolder(
    private val binding: ViewholderAisleCategoryCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root)
