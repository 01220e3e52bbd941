package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderPopularProductItemCarouselBinding

/** The seller landing's popular products row (its layout holds no bound views). */
class PopularProductItemCarouselViewHolder(
    private val binding: ViewholderPopularProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root)
