package com.gg.uma.feature.mylist.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.myListSync.MyListSyncDao
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.obdaria.listservices.repo.MyListRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * The list-sync work of the shopping list screens: the user's lists as the list service holds
 * them, kept in the local list-sync table (so a later offline or failed load reads the same lists),
 * and the list service's list calls (create, rename, delete, check off).
 * Also names the list-sync entries' kinds.
 */
class MyListSyncProductUseCaseImpl {

    enum class ItemType(val stringValue: String) {
        /** A catalogue product (by BPN). */
        ACTUAL_PRODUCT("PRD"),
        /** A free-form text entry typed by the user. */
        FREE_FORM_TEXT("FFT")
    }

    private val myListSyncDao: MyListSyncDao by lazy {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .getMyListSyncDataBase().provideMyListSyncDao()
    }

    private val helper by lazy { MyListSyncRepositoryHelper() }

    /** Clears the running-sync flag so that the next sync starts even if an earlier one never ended. */
    fun resetSyncExecuting() {
        MyListRepository.setSyncMyListDataExecuting(false)
    }

    /**
     * Fetches the user's lists for [storeId] and makes them the local list (the rows of each list
     * the service sent replace the local ones). While a sync runs a second one is skipped (null)
     * unless [forceSync]. A failed fetch answers FAILED with the service's message.
     */
    suspend fun syncMyListShoppingListData(storeId: String, forceSync: Boolean = false): DataWrapper<Resource<Any>?>? {
        if (!forceSync && MyListRepository.isSyncMyListDataExecuting()) return null
        MyListRepository.setSyncMyListDataExecuting(true)
        try {
            val result = request<MyListSyncGetAllListResponse> { it.fetchAllListMyListSync(storeId) }
            val response = result.data
            if (result.status != com.gg.uma.common.Status.SUCCESS || response == null) {
                return DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode?.toString())
            }
            saveListsInDB(response)
            return DataWrapper(Resource.success(response), DataWrapper.STATUS.SUCCESS)
        } finally {
            MyListRepository.setSyncMyListDataExecuting(false)
        }
    }

    /** The shown rows of the list [listId] (of every list without one) from the list-sync table. */
    fun fetchAllFromMyListSyncDB(listId: String? = null): Resource<List<MyListSyncEntity>> =
        Resource.success(if (listId.isNullOrBlank()) myListSyncDao.getAll() else myListSyncDao.getAllByListId(listId))

    /**
     * The shopping list's entries from the list service for the user's store; the lists are kept in
     * the list-sync table on the way. The shopping list is the list of content "my-list" (the first
     * list when none is marked so).
     */
    suspend fun getAllListResult(): Resource<List<ShoppingListEntryData>> {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty()
        val result = request<MyListSyncGetAllListResponse> { it.fetchAllListMyListSync(storeId) }
        val response = result.data
        if (result.status != com.gg.uma.common.Status.SUCCESS || response == null) {
            return Resource.error(result.message, result.errorCode, null, null)
        }
        saveListsInDB(response)
        val lists = response.list.orEmpty()
        val shoppingList = lists.firstOrNull { it.listContent == MY_LIST_CONTENT } ?: lists.firstOrNull()
        return Resource.success(shoppingList?.listItems.orEmpty().map { item ->
            ShoppingListEntryData(
                name = item.name,
                imageUrl = item.imageUrl,
                itemQuantity = item.itemQuantity,
                itemType = item.itemType,
                id = item.id,
                isChecked = if (item.checked == true) 1 else 0,
                inventoryAvailable = item.inventoryAvailable.toBoolean()
            )
        })
    }

    /** The shopping list's entries as last stored: the active list's rows (every row without one). */
    fun getAllListFromDBForMultiList(): List<ShoppingListEntryData> {
        val listId = ShoppingListUtils.getActiveShoppingListId()
        val rows = fetchAllFromMyListSyncDB(listId).data.orEmpty()
        return rows.map { row ->
            ShoppingListEntryData(
                name = row.name,
                imageUrl = row.imageUrl,
                itemQuantity = row.itemQuantity,
                itemType = row.itemType,
                id = row.id ?: row.itemId,
                isChecked = if (row.checked) 1 else 0,
                inventoryAvailable = row.inventoryAvailable.toBoolean()
            )
        }
    }

    /** Creates a custom list named [listName]; the answer carries the new list's id and name. */
    suspend fun createNewCustomList(listName: String): Resource<MyListSyncCreateListResponse> {
        val body = JSONObject().put(LIST_NAME, listName).toString()
        return request { it.createListMyListSync(body) }
    }

    /** Renames the list [listId] to [listName] at the list service. */
    suspend fun renameCustomList(listId: String, listName: String): Resource<CustomListUpdateListResponse> {
        val body = JSONObject().put(LIST_ID, listId).put(LIST_NAME, listName).toString()
        return request { it.updateCustomList(body) }
    }

    /** Deletes the list [listId] at the list service; once it is gone its local rows go too. */
    suspend fun deleteCustomList(listId: String): Resource<MyListSyncDeleteListResponse> {
        val body = JSONObject().put(LIST_ID, listId).toString()
        val result = request<MyListSyncDeleteListResponse> { it.deleteListMyListSync(body) }
        if (result.status == com.gg.uma.common.Status.SUCCESS) {
            myListSyncDao.getAllByListId(listId).forEach { myListSyncDao.deleteByRowId(it.rowId) }
        }
        return result
    }

    /**
     * Checks off ([status] 1) or unchecks the entries [ids] (item ids; a free-form entry's id):
     * their rows are updated locally and sent to the list service as item updates.
     */
    suspend fun updateCheckedStatus(ids: List<String>, status: Int?): Resource<MyListSyncUpdateItemsResponse> {
        val wanted = ids.filter { it.isNotBlank() }.toSet()
        val rows = myListSyncDao.getAll().filter { it.itemId in wanted || it.id in wanted }
        val updated = rows.map { row ->
            row.copy(checked = status == CHECKED).also { changed ->
                myListSyncDao.deleteByRowId(row.rowId)
                changed.rowId = myListSyncDao.insert(changed)
            }
        }
        val body = helper.createAddOrUpdateItemRequestData(updated, updated.firstOrNull()?.listId)
            ?: return Resource.error(null, null, null, null)
        return request { it.updateItemMyListSync(body) }
    }

    /** Replaces, for each list the service sent, the local rows of that list with the sent ones. */
    private fun saveListsInDB(response: MyListSyncGetAllListResponse) {
        val serverRows = response.list.orEmpty().flatMap { list ->
            list.listItems.orEmpty().map { MyListSyncHelper.toEntity(it, list.listId) }
        }
        val listIds = serverRows.map { it.listId }.toSet() + response.list.orEmpty().map { it.listId }
        myListSyncDao.getAll().filter { it.listId in listIds || it.listId == null }
            .forEach { myListSyncDao.deleteByRowId(it.rowId) }
        myListSyncDao.insertAll(serverRows)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> request(
        start: (GeneralNetworkFactory) -> NWHandlerBaseNetworkModule<*>
    ): Resource<T> = suspendCancellableCoroutine { continuation ->
        val factory = NetworkFactory.getGenericFactoryInstance()
        factory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<Any?> {
            override fun onSuccess(response: Any?) {
                if (continuation.isActive) continuation.resume(Resource.success(response as T?))
            }

            override fun onError(error: NetworkError) {
                if (continuation.isActive) {
                    continuation.resume(Resource.error(error.errorString, error.errorCode, null, null))
                }
            }
        })
        start(factory).startNwConnection()
    }

    private companion object {
        /** The list content of the shopping list among the user's lists. */
        const val MY_LIST_CONTENT = "my-list"
        const val LIST_ID = "listId"
        const val LIST_NAME = "listName"
        const val CHECKED = 1
    }
}
