package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding

/** The header row of the deals categories list (it binds nothing). */
class HeaderViewHolder(
    binding: ViewholderHeaderBinding,
    @Suppress("UNUSED_PARAMETER") onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root)
