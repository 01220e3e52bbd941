package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A section of the shopping list (a department, "Checked"...) with its rows, open or folded. */
data class MyListUiModel(
    var sectionTitle: String? = null,
    var isExpanded: Boolean = true,
    val itemList: MutableList<BaseUiModel> = mutableListOf(),
    override val uiType: Int = R.layout.my_list_group_header
) : BaseUiModel
