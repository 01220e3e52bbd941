/*
 * Sends a checked-status change for list items to the list sync use case, then refreshes the lists
 * on success or reports the error. The first item decides which ids are sent for all of them.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils

private suspend fun updateMyListSyncItemCheckedStatus(
    dataModel: List<MyListBaseUiModel>,
    model: MyListViewModel,
    status: Int?
) {
    var resource: Resource<*>? = null
    // dataModel must not be empty, since dataModel[0] picks the path. A MyListItemUiModel without
    // an id sends primary ids to the V2 call; otherwise item ids are sent, falling back to ids,
    // with null sent as an empty string.
    when {
        //Is My List Is Sync V2
        (dataModel[0] is MyListItemUiModel && (dataModel[0] as MyListItemUiModel).id.isNullOrEmpty()) ->
        {
            resource = model.myListSyncProductUseCaseImpl.updateCheckedStatusV2(
                dataModel.map { (it as MyListItemUiModel).xApiShoppingListPrimaryId }.toList(), status
            )
        }
        //Is Item Present
        (dataModel[0].itemId.isNullOrEmpty().not()) -> {
            resource =
                model.myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.itemId ?: "" }.toList(), status)

        }
        //Is Item Not Present
        else -> {
            resource =
                model.myListSyncProductUseCaseImpl.updateCheckedStatus(dataModel.map { it.id ?: "" }.toList(), status)

        }
    }

    if (resource.status == Status.SUCCESS) {
        if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) {
            model.fetchMyListSyncGetAllList(status == 1)
        } else {
            model.syncMyListSyncData(true, true)
        }
    } else {
        // On failure the progress dialog is closed, the lists are refetched when the V2 flag is
        // on, and the message, or a generic one, is posted.
        model.dismissMyListProgressDialog()
        if (MyListFeatureFlagUtils.isListEnhancementsV2Enabled()) model.fetchMyListSyncGetAllList()
        model.errorMessageLiveData.value = resource?.message ?: "Generic Error Action"
    }
}
