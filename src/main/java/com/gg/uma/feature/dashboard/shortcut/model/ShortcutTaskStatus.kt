package com.gg.uma.feature.dashboard.shortcut.model

/**
 * Outcome of a task started from an app shortcut (e.g. "SHOP_PAST_PURCHASES",
 * "QUICK_ADD_TO_CART"), handed to the main screen once the task is done.
 * @property shortcutName id of the shortcut
 * @property shouldRunTask whether the main screen should finish the task (e.g. open the cart)
 * @property numberOfItemsUpdated items the task added, when it counts any
 */
data class ShortcutTaskStatus(
    val shortcutName: String? = null,
    val shouldRunTask: Boolean = false,
    val numberOfItemsUpdated: Int? = null,
) {
    /** Same status, named as the order screens name it. */
    constructor(
        totalItems: Int?,
        shortcutID: String?,
        openAppOnCompletion: Boolean,
    ) : this(shortcutName = shortcutID, shouldRunTask = openAppOnCompletion, numberOfItemsUpdated = totalItems)
}
