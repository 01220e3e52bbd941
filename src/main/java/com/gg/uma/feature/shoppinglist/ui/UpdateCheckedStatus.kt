/*
 * Shows an item as checked at once, then after 200 ms queues moving it. Moves run one after
 * another through the view model's updateCheckedUIJob.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ShoppingListProductsFragment.updateCheckedStatus(item: ShoppingListViewModel.CheckedItemDetail) {
    updateCheckedStatusUI(item)
    item.item.isSelected = 1
    delay(200)
    // Waits for any running move to finish, so two moves never run at the same time.
    if (shoppingListViewModel.updateCheckedUIJob != null && shoppingListViewModel.updateCheckedUIJob?.isActive == true) shoppingListViewModel.updateCheckedUIJob?.join()
    val previousJob = shoppingListViewModel.updateCheckedUIJob
    shoppingListViewModel.updateCheckedUIJob =
        CoroutineScope(Dispatchers.Default).launch {
            // Joining the prior job keeps moves in call order, even if the job was replaced after
            // the wait above.
            previousJob?.join()
            moveCheckedItem(item)
        }
}
