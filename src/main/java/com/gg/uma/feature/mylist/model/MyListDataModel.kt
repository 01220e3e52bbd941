package com.gg.uma.feature.mylist.model

import com.gg.uma.base.BaseUiModel

/**
 * The shopping list as the list screen draws it: its filter pills, the rows ([uiModelList]:
 * sections, products, deals) and the header row with the pills.
 */
data class MyListDataModel(
    val filterPillsUiModel: MyListFilterPillsUiModel = MyListFilterPillsUiModel(),
    var uiModelList: List<BaseUiModel> = emptyList(),
    val headerFilterPillUiModel: BaseUiModel? = null
) {
    /** The same list from the list service's mapper, which names the pills tabs and the rows data. */
    constructor(tabsUiModel: MyListFilterPillsUiModel, data: List<BaseUiModel>) :
        this(filterPillsUiModel = tabsUiModel, uiModelList = data)
}
