package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncDao
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The shopping list as synced with the list service: every change is kept in the local list-sync
 * table (off the main thread) and sent to the service (add or update, delete). A failed call answers FAILED with the
 * service's message; the local rows keep the change so the screens can retry.
 */
class MyListSyncProductRepositoryImpl(
    private val myListSyncDao: MyListSyncDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
        .getMyListSyncDataBase().provideMyListSyncDao(),
    private val helper: MyListSyncRepositoryHelper = MyListSyncRepositoryHelper()
) {

    /**
     * Stores [entity] and sends it to the list service: an entry with an item id is updated, a new
     * one added. [isFrom] names the screen the add comes from (e.g. "from_cart").
     */
    suspend fun addOrUpdateBPNToMyListSync(
        entity: MyListSyncEntity?,
        isFrom: String? = null
    ): DataWrapper<Resource<Any>?> {
        entity ?: return failed("Nothing to send", null)
        withContext(Dispatchers.IO) { addOrUpdateBPNToMyListSyncDB(entity) }
        val body = helper.createAddOrUpdateItemRequestData(listOf(entity), entity.listId)
            ?: return failed("Nothing to send", null)
        val isAdd = entity.itemId.isNullOrBlank()
        val result = call { factory ->
            if (isAdd) factory.addListMyListSync(body) else factory.updateItemMyListSync(body)
        }
        // A sent add is dropped as sendUnsentRows drops what it sends: the list's next fetch brings it back with its id.
        if (isAdd && result.status == DataWrapper.STATUS.SUCCESS) withContext(Dispatchers.IO) {
            myListSyncDao.getAll().filter { it.listId == entity.listId && it.itemId.isNullOrBlank() && it.bpn == entity.bpn && it.name == entity.name }
                .forEach { myListSyncDao.deleteByRowId(it.rowId) }
        }
        return result
    }

    /** Stores [entity] locally only: a row of the same product on the same list is replaced. */
    fun addOrUpdateBPNToMyListSyncDB(entity: MyListSyncEntity?) {
        entity ?: return
        entity.bpn?.let { bpn ->
            myListSyncDao.getByBpn(bpn)
                .filter { it.listId == entity.listId && !it.isTrackingOnly }
                .forEach { myListSyncDao.deleteByRowId(it.rowId) }
        }
        myListSyncDao.insert(entity)
    }

    /**
     * Marks the products [bpns] deleted (status 1) locally: their rows go, on every list with
     * [deleteFromAllList], else on the active list only (or every list when lists are not split).
     */
    fun updateDeletedStatusForBPNsInMyListSyncDB(bpns: List<String>, status: Int, deleteFromAllList: Boolean) {
        if (bpns.isEmpty() || status != DELETED) return
        val activeListId = activeListId()
        if (deleteFromAllList || activeListId == null) {
            myListSyncDao.deleteByBpns(bpns)
        } else {
            myListSyncDao.deleteByBpnsInList(bpns, activeListId)
        }
    }

    /**
     * Deletes the products [bpns] (or free-form items by id) from the list [shoppingListId] (every list with
     * [deleteFromAllList]) locally and at the list service.
     */
    suspend fun deleteBPNToMyListSync(
        bpns: List<String>,
        deleteFromAllList: Boolean,
        shoppingListId: String?
    ): DataWrapper<Resource<Any>?> {
        val rows = withContext(Dispatchers.IO) {
            val rows = (bpns.flatMap { myListSyncDao.getByBpn(it) } + myListSyncDao.getAll().filter { it.bpn !in bpns && it.id in bpns })
                .filter { deleteFromAllList || shoppingListId == null || it.listId == shoppingListId }
            if (deleteFromAllList || shoppingListId == null) {
                myListSyncDao.deleteByBpns(bpns)
            } else {
                myListSyncDao.deleteByBpnsInList(bpns, shoppingListId)
            }
            rows.filter { it.bpn !in bpns }.forEach { myListSyncDao.deleteByRowId(it.rowId) }
            rows
        }
        val body = helper.createDeleteItemRequestData(rows.filter { !it.itemId.isNullOrBlank() })
            ?: return DataWrapper(Resource.success(null), DataWrapper.STATUS.SUCCESS)
        return call { factory -> factory.deleteItemMyListSync(body) }
    }

    /** The shown rows of the list [listId], or of every list without one. */
    fun fetchAllFromMyListSyncDB(listId: String? = null): List<MyListSyncEntity> =
        if (listId.isNullOrBlank()) myListSyncDao.getAll() else myListSyncDao.getAllByListId(listId)

    /** Every shown row of every list. */
    fun getAllMyListSyncData(): List<MyListSyncEntity> = myListSyncDao.getAll()

    /** Keeps the weight chosen for the product [bpn] on its rows. */
    fun updateSelectedWeightSync(weight: String, bpn: String) {
        myListSyncDao.updateWeight(weight, bpn)
    }

    private fun activeListId(): String? =
        com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils.getActiveShoppingListId()?.takeIf { it.isNotBlank() }

    private suspend fun call(
        start: (com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory) -> NWHandlerBaseNetworkModule<*>
    ): DataWrapper<Resource<Any>?> = suspendCancellableCoroutine { continuation ->
        val factory = NetworkFactory.getGenericFactoryInstance()
        factory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any?> {
            override fun onSuccess(response: Any?) {
                if (continuation.isActive) {
                    continuation.resume(DataWrapper(Resource.success(response), DataWrapper.STATUS.SUCCESS))
                }
            }

            override fun onError(error: NetworkError) {
                if (continuation.isActive) continuation.resume(failed(error.errorString, error.errorCode))
            }
        })
        start(factory).startNwConnection()
    }

    private fun failed(message: String?, code: String?): DataWrapper<Resource<Any>?> =
        DataWrapper(null, DataWrapper.STATUS.FAILED, message, code)

    companion object {
        /** The status that marks an entry deleted. */
        const val DELETED = 1
    }
}
