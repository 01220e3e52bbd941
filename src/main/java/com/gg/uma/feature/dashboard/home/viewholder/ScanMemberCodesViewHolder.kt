package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ScancodesItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The home row that opens the member's scan codes (the member card to show at the register).
 * A tap hands the bound model to [onClick]; [viewModel] is the screen's main view model, whose
 * session the codes belong to.
 */
class ScanMemberCodesViewHolder(
    private val binding: ScancodesItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private var model: BaseUiModel? = null

    init {
        binding.root.setOnClickListener { model?.let { onClick.onClick(it) } }
    }

    override fun onBindData(data: BaseUiModel) {
        model = data
        binding.executePendingBindings()
    }
}
