package com.gg.uma.common.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderVerticalPaginationProgressBinding

/**
 * The last row of a vertically paged list while its next page loads (a progress indicator); it
 * shows no data of its own.
 */
class ViewHolderVerticalPaginationProgress(
    binding: ViewholderVerticalPaginationProgressBinding
) : BaseViewHolder<BaseUiModel>(binding.root)
