/*
 * Syncs the local list in a fixed order. Rows not yet sent go out first. Next, the service's lists
 * for the store are fetched through a network callback bridged into the coroutine. The local rows
 * of those lists, and rows with no list, are then replaced by the service's rows. Last, build-list
 * products whose bpn the service does not list are added one by one through the sync repository.
 */
package com.gg.uma.feature.mylist.utils

import android.content.Context
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Brings the local shopping list in line with the list service. */
object MyListSyncHelper {

    private const val TAG = "MyListSyncHelper"
    /**
     * Fallback used when the resource is null or its message is null or blank.
     */
    private const val ADD_ERROR_MESSAGE = "We couldn't add the items to your list. Please try again."

    /**
     * Sends the rows written only on the phone, then fetches the user's lists for [storeId] and
     * makes them the local list (rows of the lists the service sent replace the local ones).
     * Products of the build list that the service does not list yet are then sent to it. Without a
     * store, or when the fetch fails, the local list stays.
     */
    suspend fun fetchMyListSyncShoppingListData(
        context: Context,
        storeId: String?,
        buildListRepository: BuildListRepositoryImpl
    ) {
        // A null or blank store ends the sync here, before anything is sent, fetched or deleted.
        if (storeId.isNullOrBlank()) return
        // Runs before the delete below, so phone-only rows are sent before local rows are
        // replaced.
        MyListSyncProductUseCaseImpl().sendUnsentRows()
        // A failed fetch resumes with null (see onError), which returns here and leaves the local
        // table as it was.
        val response = fetchAllLists(storeId) ?: return
        val dao = RoomDataBaseProvider.getInstance(context).getMyListSyncDataBase().provideMyListSyncDao()
        // Each item of each returned list becomes one row tagged with that list's id; a list with
        // null items adds no rows.
        val serverRows = response.list.orEmpty().flatMap { list ->
            list.listItems.orEmpty().map { toEntity(it, list.listId) }
        }
        val listIds = response.list.orEmpty().map { it.listId }.toSet()
        // Deletes one row at a time by rowId. Example: with local rows in lists A, B and no list,
        // and a response holding only A, the rows of A and the list-less rows go, while those of B
        // stay.
        dao.getAll().filter { it.listId in listIds || it.listId == null }.forEach { dao.deleteByRowId(it.rowId) }
        // Inserted only after the delete, so none of the service's rows are removed by it.
        dao.insertAll(serverRows)

        // Bpns the service already lists; items with a null bpn are left out of this set.
        val listedBpns = serverRows.mapNotNull { it.bpn }.toSet()
        val helper = MyListSyncRepositoryHelper()
        val pending = helper.convertBuildListToListSyncEntity(
            buildListRepository.fetchBuildList().orEmpty().filter { it.bpnId !in listedBpns }
        )
        val repository = MyListSyncProductRepositoryImpl(dao, helper)
        // Each pending product is sent through addOrUpdateBPNToMyListSync, one call per product.
        pending.forEach { repository.addOrUpdateBPNToMyListSync(it) }
    }

    /** The message shown when adding items to the list failed: the service's, or a plain one. */
    @JvmStatic
    fun getAddErrorMessage(resource: Resource<*>?): String =
        resource?.message?.takeIf { it.isNotBlank() } ?: ADD_ERROR_MESSAGE

    /**
     * The isActive checks stop a callback that arrives after the coroutine was cancelled or
     * resumed from resuming it again.
     */
    private suspend fun fetchAllLists(storeId: String): MyListSyncGetAllListResponse? =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyListSyncGetAllListResponse> {
                    override fun onSuccess(response: MyListSyncGetAllListResponse) {
                        if (continuation.isActive) continuation.resume(response)
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(TAG, "List sync fetch failed: ${error.errorString}")
                        if (continuation.isActive) continuation.resume(null)
                    }
                })
                .fetchAllListMyListSync(storeId)
                .startNwConnection()
        }

    /**
     * A null or false checked becomes false; the shelf, slot and fixture fields are copied under
     * local names, and the list id comes from the enclosing list.
     */
    internal fun toEntity(item: MyListSyncGetAllListResponse.ListItem, listId: String?) = MyListSyncEntity(
        itemId = item.itemId,
        id = item.id,
        bpn = item.bpn,
        checked = item.checked == true,
        itemType = item.itemType,
        name = item.name,
        departmentName = item.departmentName,
        displayType = item.displayType,
        inventoryAvailable = item.inventoryAvailable,
        itemQuantity = item.itemQuantity,
        createDate = item.createDate,
        listId = listId,
        price = item.price,
        basePrice = item.basePrice,
        pricePer = item.pricePer,
        sellByWeight = item.sellByWeight,
        aisleLocation = item.aisleLocation,
        upc = item.upc,
        imageUrl = item.imageUrl,
        weight = item.weight,
        maxPurchaseQty = item.maxPurchaseQty,
        shelfXCoordinate = item.shelfXcoordinateNbr,
        shelfYCoordinate = item.shelfYcoordinateNbr,
        slotXCoordinate = item.slotXcoordinateNbr,
        slotYCoordinate = item.slotYcoordinateNbr,
        fixtureXCoordinate = item.fixtureXcoordinateNbr,
        fixtureYCoordinate = item.fixtureYcoordinateNbr,
        shelfDepth = item.shelfDimensionDpth
    )
}
