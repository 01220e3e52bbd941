package com.gg.uma.common.model

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The progress row shown at the end of a vertical list while its next page loads.
 */
class VerticalPaginationProgress(
    override val uiType: Int = R.layout.viewholder_vertical_pagination_progress
) : BaseUiModel
