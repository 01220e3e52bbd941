package com.gg.uma.base

/**
 * What a screen's list shows next: the rows ([dataList]), the row the change is about
 * ([position], -1 when the whole list changed) and the kind of change ([action], -1 for a full
 * refresh; screens use their own numbers, e.g. 11 for a removed row, 12 for a forced reload,
 * 13 for a hero carousel update).
 */
class RecyclerDataWrapper(
    val dataList: List<BaseUiModel>,
    val position: Int = -1,
    updateType: Int = -1
) {
    /** The kind of change ([updateType] as given). */
    val action: Int = updateType

    companion object {
        /** The wrapper of a whole new [list]. */
        operator fun invoke(list: List<BaseUiModel>): RecyclerDataWrapper =
            RecyclerDataWrapper(dataList = list)

        /** The wrapper of [data], changed at [position]. */
        @JvmName("invokeData")
        operator fun invoke(data: List<BaseUiModel>, position: Int = -1): RecyclerDataWrapper =
            RecyclerDataWrapper(dataList = data, position = position)
    }
}
