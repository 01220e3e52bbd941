package com.gg.uma.feature.mylist.utils

/**
 * The name of the item last removed from the list on another screen, so the list screen can show
 * "removed" once when it appears; cleared after it was shown.
 */
object RemovedItemToastMessageHelper {

    var removedItemName: String = ""

    fun clearRemovedItemName() {
        removedItemName = ""
    }
}
