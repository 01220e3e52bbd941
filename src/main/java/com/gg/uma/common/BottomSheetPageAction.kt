package com.gg.uma.common

import java.util.ArrayDeque

/**
 * A page that opens flow sheets on top of itself. It keeps the open sheets in [pageSheetQueue]
 * so that [dismissAll] can close every one of them at once.
 */
interface BottomSheetPageAction {

    val pageSheetQueue: ArrayDeque<BaseBottomSheetFlowContainerFragment>

    /** Opens [pageSheet] over this page under [tag] and remembers it. */
    fun showSheet(pageSheet: BaseBottomSheetFlowContainerFragment, tag: String)

    /** Closes every sheet this page opened. */
    fun dismissAll()
}
