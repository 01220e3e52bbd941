package com.gg.uma.feature.yourorder.model

/**
 * The two-way chat tooltip of the "your order" list: shown once, on the first substitution or
 * out-of-stock row, as an overlay followed by a video.
 */
interface ToolTipListener {
    fun loadToolTipOverlay(toolTipModel: ToolTipModel)
    fun dismissToolTipOverlay()
    fun isToolTipWindowOneShown(): Boolean
    fun setToolTipWindowOneShown(status: Boolean)
    fun onClickToolTipNext()
    fun checkForToolTipVisibility(model: BaseItemModel): Boolean
    fun isFirstItem(model: BaseItemModel): Boolean
    fun isToolTipShown(): Boolean
}
