package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderMkpMobileBannerUnitBinding

/** The marketplace mobile banner row (its layout holds no bound views). */
class MkpMobileBannerViewHolder(
    private val binding: ViewholderMkpMobileBannerUnitBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root)
