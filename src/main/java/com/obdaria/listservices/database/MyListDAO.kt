/*
 * Defines the Room data-access interface for the ShoppingList, AisleList, RelatedOffer and
 * FreeFormText tables. ShoppingList rows are soft-deleted through the deleted column, so most
 * reads filter on it, while the DELETE queries remove rows outright. Reads come in pairs: a Flow
 * form, which Room re-emits whenever the table changes, and a V2 form, which returns one blocking
 * snapshot. Default-method helpers choose between these queries by filter or flag. Three suspend
 * helpers build a full list by calling a LIMIT/OFFSET query page by page.
 */
package com.obdaria.listservices.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MyListDAO {

    /**
     * With REPLACE, a row that clashes with an existing key removes the stored row, and this one
     * is written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShoppingList(item: ShoppingListEntity)

    /**
     * With IGNORE, each clashing row is skipped and the stored row is kept. The other rows in the
     * list are still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAllShoppingList(shoppingList: List<ShoppingListEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRelatedOfferItem(relatedOffer: ShoppingItemRelatedOffersEntity)

    /**
     * No ORDER BY is given, so callers must not rely on the row order.
     */
    @Query("SELECT * FROM ShoppingList where deleted =:deletedState ")
    fun getAllShoppingListFlow(deletedState: Int = DELETE_STATE_FALSE): Flow<List<ShoppingListEntity>>

    /**
     * Returns the same rows as the Flow form, but reads them once on the calling thread. This
     * blocks, and Room refuses it on the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM ShoppingList where deleted =:deletedState ")
    fun getAllShoppingListFlowV2(deletedState: Int = DELETE_STATE_FALSE): List<ShoppingListEntity>

    /**
     * Rows whose aisleModuleId is either sentinel get the integer 0. Other rows get the text
     * '0'||id, and SQLite sorts integers before text, so sentinel rows come first. The rest
     * compare as strings: 12 becomes '012' and 5 becomes '05', so 12 sorts before 5. A NULL
     * aisleModuleId yields NULL, which sorts before everything.
     */
    @Query("SELECT * FROM ShoppingList where deleted =:deletedState ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20))")
    fun getAllShoppingMyListFlow(deletedState: Int = DELETE_STATE_FALSE, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): Flow<List<ShoppingListEntity>>

    @Query("SELECT * FROM ShoppingList where deleted =:deletedState ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20))")
    fun getAllShoppingMyListFlowV2(deletedState: Int = DELETE_STATE_FALSE, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): List<ShoppingListEntity>

    /**
     * Shorter ManualItemName values come first. A NULL name has a NULL length and sorts ahead of
     * all the others.
     */
    @Query("SELECT * FROM ShoppingList WHERE deleted =:deletedState ORDER BY LENGTH(ManualItemName) ASC")
    fun getAllProductListFlow(deletedState: Int = DELETE_STATE_FALSE): Flow<List<ShoppingListEntity>>

    /**
     * A single bound value inside IN acts as plain equality, so only rows whose ItemStatus equals
     * uncheckStatus are returned.
     */
    @Query("SELECT * FROM ShoppingList WHERE ItemStatus IN(:uncheckStatus) AND deleted =:deletedState ORDER BY LENGTH(ManualItemName) ASC")
    fun getProductListWithWeeklyAdsFlow(deletedState: Int = DELETE_STATE_FALSE, uncheckStatus: Int = UNCHECKED_STATUS): Flow<List<ShoppingListEntity>>

    /**
     * Room expands filter into the IN list. An empty list matches no rows, which is why the
     * helpers below send an empty filter to the unfiltered queries.
     */
    @Query("SELECT * FROM ShoppingList where deleted =:deletedState AND ItemType IN(:filter) ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20))")
    fun getFilterShoppingListFlow(deletedState: Int = DELETE_STATE_FALSE,filter: List<Int>, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): Flow<List<ShoppingListEntity>>

    @Query("SELECT * FROM ShoppingList where deleted =:deletedState AND ItemType IN(:filter) ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20))")
    fun getFilterShoppingListFlowV2(deletedState: Int = DELETE_STATE_FALSE,filter: List<Int>, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): List<ShoppingListEntity>

    /**
     * An empty offersList returns an empty list, because the IN clause matches nothing.
     */
    @Query("SELECT * FROM ShoppingList where ItemStatus IN(:uncheckStatus) AND deleted =:deletedState AND offerId IN(:offersList) ORDER BY LENGTH(ManualItemName) ASC")
    fun getClippedDealsOnCategorySelected(offersList: List<String>, uncheckStatus: Int = UNCHECKED_STATUS, deletedState: Int = DELETE_STATE_FALSE): Flow<List<ShoppingListEntity>>

    @Query("SELECT*FROM ShoppingList WHERE ShoppingItemId == :shoppingListItemId")
    fun getShoppingListForShoppingItemId(shoppingListItemId:String) : ShoppingListEntity

    @Query("SELECT*FROM ShoppingList WHERE OfferId == :offerId")
    fun getShoppingListForOfferId(offerId: String) : ShoppingListEntity

    /**
     * The literal 0 is the same value as DELETE_STATE_FALSE, but changing that constant does not
     * change this query.
     */
    @Query("SELECT ShoppingItemId FROM ShoppingList WHERE deleted =0")
    fun getShoppingListItemsIds(): List<String>

    @Query("SELECT OfferId FROM ShoppingList WHERE deleted =0")
    fun getShoppingListOfferIds(): List<String>

    /**
     * The argument is a LIKE pattern, so the caller supplies any % wildcards. COLLATE NOCASE makes
     * the match ignore letter case.
     */
    @Query("SELECT * FROM ShoppingList WHERE ManualItemName like :freeFormText COLLATE NOCASE And deleted =0 And OfferId ='0' limit 1")
    fun isFreeFormTextExist(freeFormText: String) :Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAisleList(aisleList: List<AisleListEntity>)

    @Query("SELECT * FROM AisleList")
    fun getAisleList(): List<AisleListEntity>

    @Query("SELECT * FROM AisleList")
    fun getAisleListFlowV2(): List<AisleListEntity>?

    @Query("SELECT COUNT(*) FROM AisleList")
    fun getAisleListCount(): Int

    @Query("SELECT * FROM AisleList")
    fun getAisleListFlow(): Flow<List<AisleListEntity>?>

    @Query("SELECT * FROM FreeFormText")
    fun getFreeFormTextList() : List<String>


    /**
     * The id is matched with LIKE, so any % or _ in it acts as a wildcard. SQLite also ignores
     * ASCII case here, so one call can delete several rows.
     */
    @Query("DELETE from ShoppingList where ShoppingItemId LIKE :shoppingListItemId")
    fun deleteById(shoppingListItemId: String)

    @Query("DELETE FROM ShoppingList")
    fun deleteShoppingListTable()

    @Query("DELETE FROM RelatedOffer")
    fun deleteRelatedOffersTable()

    @Query("DELETE FROM AisleList")
    fun deleteAisleListTable()

    @Query("DELETE from ShoppingList where id in (:idList)")
    fun deleteListOfItems(idList: List<String>)

    @Query("DELETE from ShoppingList where id in (:primaryKeys)")
    fun deleteMyListItems(primaryKeys: List<Long>)

    /**
     * Only rows that are already soft-deleted (deleted = 1, the value of DELETE_STATE_TRUE) are
     * removed. Live rows whose ids appear in the list stay in place.
     */
    @Query("DELETE from ShoppingList where id in (:primaryKeys) AND deleted = 1")
    fun deleteMyListItemsV2(primaryKeys: List<Long>)

    @Query("UPDATE ShoppingList SET ItemStatus=:itemStatus WHERE ShoppingItemId =:shoppingListItemId")
    fun updateShoppingListItem(shoppingListItemId:String,itemStatus:Int?)

    @Query("UPDATE ShoppingList SET ItemStatus=:itemStatus, OfferId=:offerId WHERE ShoppingItemId =:shoppingListItemId")
    fun updateClippedItem(shoppingListItemId: String,itemStatus: Int?,offerId: String)

    /**
     * Writes the status, store and sync flag to every listed id at once. isSynced defaults to
     * false, so a call that omits it leaves the rows marked unsynced.
     */
    @Query("UPDATE ShoppingList SET ItemStatus=:status, storeId=:storeId, is_synced=:isSynced WHERE id IN (:ids)")
    fun updateCheckedStatus(ids: List<Long>,status: Int?, storeId: String, isSynced:Boolean = false)

    /**
     * status is written to the deleted column. DELETE_STATE_TRUE soft-deletes the rows and
     * DELETE_STATE_FALSE restores them.
     */
    @Query("UPDATE ShoppingList SET deleted=:status,is_synced=:isSynced, storeId=:storeId WHERE id IN (:ids)")
    fun updateMyListItemStatusDeleted(ids: List<Long>,status: Int, storeId:String, isSynced:Boolean)

    @Query("UPDATE ShoppingList SET is_synced=:isSynced WHERE ShoppingItemId IN (:ids)")
    fun updateMyListItemStatusSynced(ids: List<String>, isSynced:Boolean)


    /**
     * itemId is a LIKE pattern, so wildcards in it can update more than one row.
     */
    @Query("UPDATE ShoppingList SET ManualItemName =:itemTitle, itemQty =:itemQuantity, offerCategory =:itemCategory,is_synced=:isSynced WHERE ShoppingItemId LIKE :itemId")
    fun updateMyListItemDetails(itemId: String,itemTitle: String, itemQuantity: String, itemCategory: String, isSynced:Boolean)

    /**
     * Touches only rows whose ItemType is not 6. The next query covers ItemType 6, so the pair
     * covers every row with a non-NULL ItemType.
     */
    @Query("UPDATE ShoppingList SET aisleModuleId=:aisleDataFlag WHERE OfferId LIKE :offerId AND ItemType NOT IN(6)")
    fun updateAisleItem(offerId: String,aisleDataFlag: Int?)

    @Query("UPDATE ShoppingList SET aisleModuleId=:aisleDataFlag WHERE OfferId LIKE :offerId AND ItemType IN(6)")
    fun updateAisleMaualItem(offerId: String,aisleDataFlag: Int?)

    /**
     * This overload also rewrites ItemType and the deleted flag. Kotlin picks between the two
     * updateClippedItem overloads by their argument lists.
     */
    @Query("UPDATE ShoppingList SET ItemStatus=:itemStatus, ItemType=:itemType, OfferId=:offerId, deleted=:isDelete WHERE ShoppingItemId =:shoppingListItemId")
    fun updateClippedItem(shoppingListItemId: String,itemStatus: Int?,itemType: Int?,offerId: String,isDelete: Int?)

    /**
     * Can update several rows that share offerTitle. LIKE 10000 matches the value of
     * MANUAL_NO_CHECKED_AISLE_MODULE_ID. If itemType is not 6, the updated rows no longer match
     * this query afterward.
     */
    @Query("UPDATE ShoppingList SET ShoppingItemId=:shoppingListItemId,ItemStatus=:itemStatus,ItemType=:itemType WHERE deleted = 0 AND offerTitle =:offerTitle AND ItemType=6 AND aisleModuleId LIKE 10000")
    fun updateManualClippedItem(shoppingListItemId: String,itemStatus: Int?,itemType: Int?,offerTitle: String)

    // Reads the table page by page until a page comes back shorter than PAGE_SIZE.
    suspend fun getShoppingList(deletedState: Int = DELETE_STATE_FALSE) : List<ShoppingListEntity> {
        val list = ArrayList<ShoppingListEntity>()
        // pageIndex is local to each call, so every call starts at the first page.
        // With 1200 rows the pages are 500, 500 and 200; with 1000 rows a third,
        // empty page ends the loop.
        var pageIndex = 0
        do {
            val page = getShoppingList(PAGE_SIZE, pageIndex++,deletedState)
            list.addAll(page)
        } while (page.size == PAGE_SIZE)
        return list.toList()
    }

    /**
     * OFFSET is pageIndex times pageSize, so pageIndex 2 with size 500 skips 1000 rows. Rows with
     * ItemType -1 are never returned.
     */
    @Query("SELECT * FROM ShoppingList WHERE deleted =:deletedState and ItemType != -1 ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20)) LIMIT :pageSize OFFSET (:pageIndex * :pageSize)")
    fun getShoppingList(pageSize: Int, pageIndex: Int, deletedState: Int = DELETE_STATE_FALSE, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): List<ShoppingListEntity>

    /**
     * Runs the same loop as getShoppingList but over a query that keeps ItemType -1 rows.
     */
    suspend fun getShoppingListWithoutItemType(deletedState: Int = DELETE_STATE_FALSE): List<ShoppingListEntity> {
        val list = ArrayList<ShoppingListEntity>()
        var pageIndex = 0
        do {
            val page = getShoppingListWithoutItemType(PAGE_SIZE, pageIndex++,deletedState)
            list.addAll(page)
        } while (page.size == PAGE_SIZE)
        return list.toList()
    }

    /**
     * Same paging loop over the offline-data query.
     */
    suspend fun getShoppingListWithOfflineData(): List<ShoppingListEntity> {
        val list = ArrayList<ShoppingListEntity>()
        var pageIndex = 0
        do {
            // Only size and index are passed, so the query's defaults apply: non-deleted rows
            // ordered by the two aisle sentinels.
            val page = getShoppingListWithOfflineData(
                PAGE_SIZE,
                pageIndex++
            )
            list.addAll(page)
        } while (page.size == PAGE_SIZE)
        return list.toList()
    }

    @Query("SELECT COUNT(*) FROM ShoppingList WHERE deleted =:deletedState")
    fun getShoppingListCount(deletedState: Int = DELETE_STATE_FALSE): Int

    @Query("SELECT * FROM ShoppingList WHERE deleted =:deletedState ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20)) LIMIT :pageSize OFFSET (:pageIndex * :pageSize)")
    fun getShoppingListWithoutItemType(pageSize: Int, pageIndex: Int, deletedState: Int = DELETE_STATE_FALSE, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID): List<ShoppingListEntity>

    /**
     * deletedState is the last parameter here, unlike its neighbours, so a call that sets it must
     * name it.
     */
    @Query("SELECT * FROM ShoppingList WHERE deleted =:deletedState ORDER BY IIF(aisleModuleId = :SEARCH_NO_CHECKED_AISLE_MODULE_ID OR aisleModuleId = :MANUAL_NO_CHECKED_AISLE_MODULE_ID, 0, SUBSTR('0' || aisleModuleId, -20)) LIMIT :pageSize OFFSET (:pageIndex * :pageSize)")
    fun getShoppingListWithOfflineData(pageSize: Int, pageIndex: Int, SEARCH_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.SEARCH_NO_CHECKED_AISLE_MODULE_ID, MANUAL_NO_CHECKED_AISLE_MODULE_ID: Int = MyListDAO.MANUAL_NO_CHECKED_AISLE_MODULE_ID, deletedState: Int = DELETE_STATE_FALSE):List<ShoppingListEntity>

    /**
     * Returns a Flow either way. When listSyncEnabled is true the rows are unordered; when it is
     * false they are aisle-ordered.
     */
    fun getProductListFlow(filter: List<Int> = emptyList(),listSyncEnabled:Boolean) = if (listSyncEnabled){
        getAllShoppingListFlow()
    }else{
        getAllShoppingMyListFlow()
    }

    /**
     * An empty filter gives every live row with no ORDER BY. A non-empty filter gives the
     * aisle-ordered, ItemType-filtered query.
     */
    fun getShoppingListFlow(filter: List<Int> = emptyList()) = if (filter.isEmpty()) getAllShoppingListFlow() else getFilterShoppingListFlow(filter = filter)

    fun getShoppingListFlowV2(filter: List<Int> = emptyList()) = if (filter.isEmpty()) getAllShoppingListFlowV2() else getFilterShoppingListFlowV2(filter = filter)

    /**
     * Both branches are aisle-ordered. They differ only in whether ItemType is filtered.
     */
    fun getMyListShoppingFlow(filter: List<Int> = emptyList()) = if (filter.isEmpty()) getAllShoppingMyListFlow() else getFilterShoppingListFlow(filter = filter)

    fun getMyListShoppingFlowV2(filter: List<Int> = emptyList()) = if (filter.isEmpty()) getAllShoppingMyListFlowV2() else getFilterShoppingListFlowV2(filter = filter)

    companion object {
        private const val PAGE_SIZE = 500
        // These are the values stored in the deleted column. The literals 1 in deleteMyListItemsV2
        // and 0 in the id queries repeat them.
        const val DELETE_STATE_FALSE = 0
        const val DELETE_STATE_TRUE = 1
        // ItemStatus of an unchecked row (ShoppingListViewModel.CHECKED_STATE_FALSE)
        const val UNCHECKED_STATUS = 0
        // aisleModuleId given to search-added and manual rows that have no aisle yet
        const val SEARCH_NO_CHECKED_AISLE_MODULE_ID = -1
        // The same value is written as the literal 10000 in updateManualClippedItem.
        const val MANUAL_NO_CHECKED_AISLE_MODULE_ID = 10000
    }
}
