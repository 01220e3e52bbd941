package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRegularCollectionBinding

/** An AEM zone's regular collection row (its layout holds no bound views). */
class AEMZoneRegularCollectionViewHolder(
    private val binding: ViewholderAemZoneRegularCollectionBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root)
