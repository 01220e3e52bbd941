package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** An item read from a photo of a paper shopping list, before it is added to the list. */
data class MyListScanOcrUiModel(
    val name: String? = null,
    val category: String? = null,
    override var uiType: Int = R.layout.viewholder_my_list_scan_ocr_preview_item,
) : BaseUiModel
