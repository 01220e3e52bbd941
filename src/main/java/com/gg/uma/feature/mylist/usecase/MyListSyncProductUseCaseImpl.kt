package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.CovertAddedDateDescendingComparator
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponseV2
import com.gg.uma.feature.mylist.model.customlist.CustomListMoveItemsResponse
import com.google.gson.Gson
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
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
import com.dornerel.mcommerce.android.util.Constants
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
     * Sends the local changes first (see [sendUnsentRows]), then fetches the user's lists for
     * [storeId] and makes them the local list (the rows of each list the service sent replace the
     * local ones). While a sync runs a second one is skipped (null)
     * unless [forceSync]. A failed fetch answers FAILED with the service's message.
     */
    suspend fun syncMyListShoppingListData(storeId: String, forceSync: Boolean = false): DataWrapper<Resource<Any>?>? {
        if (!forceSync && MyListRepository.isSyncMyListDataExecuting()) return null
        MyListRepository.setSyncMyListDataExecuting(true)
        try {
            sendUnsentRows()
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
        return updateCheckedRows(myListSyncDao.getAll().filter { it.itemId in wanted || it.id in wanted }, status)
    }

    /**
     * [updateCheckedStatus] for entries of the older shopping list, known by their shopping-list
     * primary ids ([ids]) rather than by item ids.
     */
    suspend fun updateCheckedStatusV2(ids: List<String?>, status: Int?): Resource<MyListSyncUpdateItemsResponse> {
        val wanted = ids.filterNotNull().filter { it.isNotBlank() }.toSet()
        return updateCheckedRows(myListSyncDao.getAll().filter { it.xApiShoppingListPrimaryId in wanted }, status)
    }

    /** Sends the delete request [requestData] (item ids of one list) to the list service. */
    suspend fun deleteItemMyListSync(requestData: String): Resource<MyListSyncDeleteItemsResponse>? =
        request { it.deleteItemMyListSync(requestData) }

    /** Removes the local rows of the entries [ids] (item ids, or a free-form entry's id). */
    fun deleteMyListItems(ids: List<String>) {
        val wanted = ids.filter { it.isNotBlank() }.toSet()
        myListSyncDao.getAll().filter { it.itemId in wanted || it.id in wanted }
            .forEach { myListSyncDao.deleteByRowId(it.rowId) }
    }

    /**
     * The user's lists (the primary one and the custom ones, each with a few items to preview)
     * from the list service for the user's store.
     */
    suspend fun getCustomListV2Result(): Resource<CustomListGetAllListV2Response> {
        val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId.orEmpty()
        return request { it.fetchCustomListGetAllListV2(storeId, CHANNEL) }
    }

    /**
     * Keeps what the lists overview needs to know offline: the primary list's id and name (the
     * list items are added to when no other one is chosen) and how many custom lists the user has
     * (see [isListLimitReached]). A null answer keeps what was known.
     */
    fun saveGetAllListV2DataInDB(lists: List<CustomListGetAllListV2Response.ListElement>?) {
        lists ?: return
        lists.firstOrNull { it.listType == PRIMARY_LIST_TYPE }?.let { primary ->
            ShoppingListUtils.setPrimaryShoppingListInfo(primary.listId, primary.listName)
        }
        ShoppingListUtils.setCustomListCount(lists.count { it.listType != PRIMARY_LIST_TYPE })
    }

    /** Whether the user holds as many custom lists as may be created ([MAX_CUSTOM_LISTS]). */
    fun isListLimitReached(): Boolean = ShoppingListUtils.getCustomListCount() >= MAX_CUSTOM_LISTS

    /**
     * Fetches the items of the list [listId] for [storeId] (no filter: every item) and makes them
     * the list's local rows (rows not sent yet stay). While a sync runs a second one is skipped
     * (null) unless [forceSync]; a failed fetch answers FAILED with the service's message and
     * keeps the local rows.
     */
    suspend fun syncCustomListData(storeId: String?, forceSync: Boolean = false, listId: String): DataWrapper<Resource<Any>?>? {
        if (!forceSync && MyListRepository.isSyncMyListDataExecuting()) return null
        MyListRepository.setSyncMyListDataExecuting(true)
        try {
            sendUnsentRows()
            val result = request<CustomListGetItemsResponse> {
                it.fetchCustomListGetItems(storeId.orEmpty(), listId, NO_FILTER)
            }
            val response = result.data
            if (result.status != com.gg.uma.common.Status.SUCCESS || response == null) {
                return DataWrapper(null, DataWrapper.STATUS.FAILED, result.message, result.errorCode?.toString())
            }
            myListSyncDao.getAllByListId(listId).filter { !it.itemId.isNullOrBlank() }.forEach { myListSyncDao.deleteByRowId(it.rowId) }
            myListSyncDao.insertAll(response.listItems.orEmpty().map { item ->
                MyListSyncEntity(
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
                    upc = item.upc,
                    imageUrl = item.imageUrl,
                    maxPurchaseQty = item.maxPurchaseQty
                )
            })
            return DataWrapper(Resource.success(response), DataWrapper.STATUS.SUCCESS)
        } finally {
            MyListRepository.setSyncMyListDataExecuting(false)
        }
    }

    /** The rows [rows] and [otherRows] (deals shown with the products) as one list, newest first. */
    fun sortProductsByMostRecent(rows: List<BaseUiModel>, otherRows: List<BaseUiModel>): Resource<MyListDataModel> =
        Resource.success(
            MyListDataModel(
                uiModelList = (rows + otherRows).filterIsInstance<MyListBaseUiModel>()
                    .sortedWith(CovertAddedDateDescendingComparator<BaseUiModel>())
            )
        )

    /**
     * Deletes the items of the list [listId] (only its checked ones with [checkedOnly]) at the list
     * service; once they are gone their local rows go too. A list without such items answers
     * SUCCESS without a call.
     */
    suspend fun deleteCustomListItems(listId: String, checkedOnly: Boolean): Resource<MyListSyncDeleteItemsResponseV2> {
        val rows = myListSyncDao.getAllByListId(listId).filter { !checkedOnly || it.checked }
        val ids = rows.mapNotNull { it.itemId ?: it.id }
        if (ids.isEmpty()) return Resource.success(null)
        val body = Gson().toJson(MyListSyncCommonRequestModel(listId = listId, listItemIds = ids))
        val result = request<MyListSyncDeleteItemsResponseV2> { it.deleteCustomListItems(body) }
        if (result.status == com.gg.uma.common.Status.SUCCESS) {
            rows.forEach { myListSyncDao.deleteByRowId(it.rowId) }
        }
        return result
    }

    /**
     * Moves the entry [itemId] (a product also known by [bpnId]) from the list [srcListId] to the
     * list [dtnListId] at the list service; once moved, its local rows belong to the new list.
     */
    suspend fun moveCustomListItems(
        bpnId: String?,
        srcListId: String,
        dtnListId: String,
        itemId: String?
    ): Resource<CustomListMoveItemsResponse> {
        val rows = myListSyncDao.getAllByListId(srcListId).filter { row ->
            (!itemId.isNullOrBlank() && (row.itemId == itemId || row.id == itemId)) ||
                (!bpnId.isNullOrBlank() && row.bpn == bpnId)
        }
        val ids = rows.mapNotNull { it.itemId ?: it.id }.ifEmpty { listOfNotNull(itemId) }
        val body = JSONObject()
            .put(SRC_LIST_ID, srcListId)
            .put(DTN_LIST_ID, dtnListId)
            .put(LIST_ITEM_IDS, org.json.JSONArray(ids))
            .apply { bpnId?.let { put(BPN, it) } }
            .toString()
        val result = request<CustomListMoveItemsResponse> { it.moveItemsCustomList(body) }
        if (result.status == com.gg.uma.common.Status.SUCCESS) {
            rows.forEach { row ->
                myListSyncDao.deleteByRowId(row.rowId)
                myListSyncDao.insert(row.copy(listId = dtnListId))
            }
        }
        return result
    }

    /** Unchecks every checked entry of the list [listId], locally and at the list service. */
    suspend fun uncheckAllItems(listId: String): Resource<MyListSyncUpdateItemsResponse> {
        val checkedRows = myListSyncDao.getAllByListId(listId).filter { it.checked }
        if (checkedRows.isEmpty()) return Resource.success(null)
        return updateCheckedRows(checkedRows, UNCHECKED)
    }

    /** Sets the rows [rows] checked ([status] 1) or unchecked locally and at the list service. */
    private suspend fun updateCheckedRows(rows: List<MyListSyncEntity>, status: Int?): Resource<MyListSyncUpdateItemsResponse> {
        val updated = rows.map { row ->
            row.copy(checked = status == CHECKED).also { changed ->
                myListSyncDao.deleteByRowId(row.rowId)
                changed.rowId = myListSyncDao.insert(changed)
            }
        }
        val groups = if (updated.isEmpty()) listOf(updated) else updated.groupBy { it.listId }.values
        var result: Resource<MyListSyncUpdateItemsResponse> = Resource.error(null, null, null, null)
        for (listRows in groups) {
            val body = helper.createAddOrUpdateItemRequestData(listRows, listRows.firstOrNull()?.listId)
                ?: return Resource.error(null, null, null, null)
            result = request { it.updateItemMyListSync(body) }
            if (result.status != com.gg.uma.common.Status.SUCCESS) return result
        }
        return result
    }

    /**
     * Sends the rows written only locally (no item id yet, e.g. a product swapped in for a
     * free-form item) to the list service as adds, per list. Sent rows are dropped here: the
     * fetch that follows brings them back with their ids; rows whose add failed stay unsent.
     */
    internal suspend fun sendUnsentRows() {
        myListSyncDao.getAll().filter { it.itemId.isNullOrBlank() }.groupBy { it.listId }.forEach { (listId, rows) ->
            val body = helper.createAddOrUpdateItemRequestData(rows, listId) ?: return@forEach
            if (request<Any>({ it.addListMyListSync(body) }).status == com.gg.uma.common.Status.SUCCESS) {
                rows.forEach { myListSyncDao.deleteByRowId(it.rowId) }
            }
        }
    }

    /**
     * Replaces, for each list the service sent, the local rows of that list with the sent ones
     * (rows not sent yet stay), and keeps the shopping list's id for the list calls.
     */
    private fun saveListsInDB(response: MyListSyncGetAllListResponse) {
        val serverRows = response.list.orEmpty().flatMap { list ->
            list.listItems.orEmpty().map { MyListSyncHelper.toEntity(it, list.listId) }
        }
        val lists = response.list.orEmpty()
        (lists.firstOrNull { it.listContent == MY_LIST_CONTENT } ?: lists.firstOrNull())?.listId?.let { Constants.xAPIShoppingListId = it }
        val listIds = serverRows.map { it.listId }.toSet() + response.list.orEmpty().map { it.listId }
        myListSyncDao.getAll().filter { (it.listId in listIds || it.listId == null) && !it.itemId.isNullOrBlank() }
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
        const val UNCHECKED = 0
        const val SRC_LIST_ID = "srcListId"
        const val DTN_LIST_ID = "dtnListId"
        const val LIST_ITEM_IDS = "listItemIds"
        const val BPN = "bpn"
        /** The list type of the primary (shopping) list among the user's lists. */
        const val PRIMARY_LIST_TYPE = "primary"
        /** The channel the app asks the list service for its lists as. */
        const val CHANNEL = "mobile"
        /** An empty filter asks the list service for every item of a list. */
        const val NO_FILTER = ""
        /** How many custom lists a user may create. */
        const val MAX_CUSTOM_LISTS = 20
    }
}
