package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.repository.BuildListRepositoryImpl
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.obdaria.listservices.database.ShoppingListEntity
import java.util.UUID
import com.dornerel.core.component.data.DataWrapper as SyncResult
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.obdaria.listservices.Constants
import com.obdaria.listservices.database.MyListDAO
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.repo.MyListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The shopping list's work for the screens (home, wallet, list): the list's local data source,
 * the list service's repository and the mapper to the list's sections.
 */
class ShoppingListUseCase(
    private val shoppingListDataSource: ShoppingListRepository,
    private val myListDataSource: MyListRepository,
    private val shoppingListDataMapper: ShoppingListDataMapper
) {

    /** The store the list was last synced for; null before any store is chosen. */
    fun fetchLastSyncedStoreId(): String? = shoppingListDataSource.fetchLastSyncedStoreId()

    /** The zip code of the user's store. */
    fun fetchStoreZipCode(): String? = shoppingListDataSource.fetchStoreZipCode()

    /** Set when a list sync failed and its error is still to be shown; the screen clears it. */
    var hasSyncError: Boolean = false
        private set

    private val myListDao: MyListDAO
        get() = MyListDatabase.getInstanceOfDB().myListDao()

    fun setErrorFlag(flag: Boolean) {
        hasSyncError = flag
    }

    /** A weekly-ad special on the list (item type "WS"). */
    fun isWeeklyAds(itemType: String?): Boolean = itemType == Constants.OfferType.WEEKLY_SPECIALS.stringValue

    /** A grocery reward on the list (item type "GR"). */
    fun isRewards(itemType: String?): Boolean = itemType == Constants.OfferType.GROCERY_REWARDS.stringValue

    /**
     * A clipped deal on the list: an entry of a deal type that is neither a weekly-ad special nor
     * a grocery reward (products and free-form entries are no deals).
     */
    fun isClippedDeals(itemType: String?): Boolean =
        !itemType.isNullOrBlank() && !isWeeklyAds(itemType) && !isRewards(itemType) &&
            itemType != MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue &&
            itemType != MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue

    /**
     * The list written out for an e-mail: the subject names the list, the body holds each section
     * title followed by its entries (checked ones marked), with their quantities.
     */
    fun getProductListEmailContent(sections: List<MyListUiModel>): MyListEmailModel {
        val context = Settings.GetSingltone().appContext
        val body = StringBuilder()
        sections.forEach { section ->
            val rows = section.itemList.filterIsInstance<MyListBaseUiModel>().filter { !it.title.isNullOrBlank() }
            if (rows.isEmpty()) return@forEach
            section.sectionTitle?.takeIf { it.isNotBlank() }?.let { body.append(it).append('\n') }
            rows.forEach { row ->
                body.append(if (row.isSelected == CHECKED) "[x] " else "- ").append(row.title)
                row.quantity?.takeIf { it.isNotBlank() }?.let { body.append(" (").append(it).append(')') }
                body.append('\n')
            }
            body.append('\n')
        }
        return MyListEmailModel(subject = context.getString(R.string.shopping_list), body = body.toString().trimEnd())
    }

    /**
     * Checks off ([status] 1) or unchecks the deals [ids] (their rows' keys) on the local list of
     * the user's store; the change is synced with the next list sync.
     */
    suspend fun updateCheckedStatus(ids: List<Long>, status: Int?): Resource<List<Long>> = withContext(Dispatchers.IO) {
        val storeId = shoppingListDataSource.fetchLastSyncedStoreId()
            ?: return@withContext Resource.error<List<Long>>("No store", null, ids, null)
        myListDao.updateCheckedStatus(ids, status, storeId, false)
        Resource.success(ids)
    }

    /**
     * Marks the deals [dataModel] deleted on the local list (the next sync removes them at the
     * service); answers ERROR when no store is known or no entry has a row key.
     */
    fun updateMyListItemDeleteStatusInDB(dataModel: List<MyListBaseUiModel>): Flow<Resource<List<Long>>>? {
        val ids = dataModel.mapNotNull { it.id?.toLongOrNull() }
        return flow {
            val storeId = shoppingListDataSource.fetchLastSyncedStoreId()
            if (ids.isEmpty() || storeId == null) {
                emit(Resource.error("Nothing to delete", null, ids, null))
            } else {
                myListDao.updateMyListItemStatusDeleted(ids, MyListDAO.DELETE_STATE_TRUE, storeId, false)
                emit(Resource.success(ids))
            }
        }
    }

    /**
     * The shown list [list] without the entry [dataModel]: a top-level entry is dropped, or the
     * entry is dropped from its section and a section left empty goes too. [list] is updated in
     * place and returned. [myListType] is the sort the list is shown in.
     */
    fun deleteItemFromTheMyList(
        dataModel: MyListBaseUiModel,
        list: MutableList<BaseUiModel>,
        myListType: MyListViewModel.MyListTypes
    ): List<BaseUiModel> {
        fun isSame(row: BaseUiModel) = row === dataModel ||
            (row is MyListBaseUiModel && row.javaClass == dataModel.javaClass && row.id != null && row.id == dataModel.id)
        if (list.none { it is MyListUiModel }) {
            list.removeAll { isSame(it) }
        } else {
            list.filterIsInstance<MyListUiModel>().forEach { section -> section.itemList.removeAll { isSame(it) } }
            list.removeAll { it is MyListUiModel && it.itemList.none { row -> row is MyListBaseUiModel } }
        }
        return list.toList()
    }

    /**
     * Syncs the shopping list with the list service for the user's store (the list the service
     * holds becomes the local one). Unless [forceRefresh], a sync already running is not repeated.
     * The store aisles are read from the list's local aisle table, so [shouldFetchStoreAisleApi]
     * asks nothing more of the service. FAILED without a store.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun syncMyListDataWithServerV2(forceRefresh: Boolean, shouldFetchStoreAisleApi: Boolean): SyncResult<Unit>? =
        withContext(Dispatchers.IO) {
            val storeId = fetchLastSyncedStoreId()
                ?: return@withContext SyncResult<Unit>(null, SyncResult.STATUS.FAILED, "No store")
            if (!forceRefresh && MyListRepository.isSyncMyListDataExecuting()) return@withContext null
            val context = Settings.GetSingltone().appContext
            MyListRepository.setSyncMyListDataExecuting(true)
            try {
                MyListSyncHelper.fetchMyListSyncShoppingListData(
                    context,
                    storeId,
                    BuildListRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
                )
                SyncResult(Unit, SyncResult.STATUS.SUCCESS)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                SyncResult<Unit>(null, SyncResult.STATUS.FAILED, e.message)
            } finally {
                MyListRepository.setSyncMyListDataExecuting(false)
            }
        }

    /**
     * The deals of the local list (rows with an offer; of the item types [filter] when given),
     * sorted as [sortType] says: by category (the checked ones in a last "Checked" section) or
     * most recently added first, in one section. No deal gives the empty-list marker row.
     */
    suspend fun fetchDealsBySortTypeFromDBForShoppingList(
        filter: List<Int>?,
        sortType: ShoppingListViewModel.MyListTypes
    ): Resource<MyListDataModel> = withContext(Dispatchers.IO) {
        val rows = loadDealRows(filter)
        val sections = when (sortType) {
            ShoppingListViewModel.MyListTypes.MOST_RECENT ->
                if (rows.isEmpty()) emptyList()
                else listOf(MyListUiModel(itemList = rows.sortedByDescending { it.first.id }.map { it.second }.toMutableList()))
            ShoppingListViewModel.MyListTypes.STORE_AISLES -> sectionsByAisle(rows)
            ShoppingListViewModel.MyListTypes.CATEGORY -> sectionsBy(rows) { it.second.categoryName ?: ShoppingListDataMapper.defaultCategory() }
        }
        Resource.success(toListData(sections))
    }

    /**
     * The deals of the local list (of the item types [filter] when given) in sections by store
     * aisle, in aisle order; a deal of no known aisle goes to the "ask for help" section.
     */
    suspend fun fetchStoreAisleForClippedDeals(filter: List<Int>?): Resource<MyListDataModel>? =
        withContext(Dispatchers.IO) { Resource.success(toListData(sectionsByAisle(loadDealRows(filter)))) }

    /**
     * Adds the typed-ahead offer [item] of the category [categoryId] to the local list of the
     * user's store as an unsynced, unchecked deal (the next list sync sends it), and answers the
     * listed deal. FAILED without a store or when the row could not be written.
     */
    fun clipOfferToDB(item: AutoCompleteItem, categoryId: String): Flow<DataWrapper<BaseUiModel>> = flow {
        val storeId = shoppingListDataSource.fetchLastSyncedStoreId()
        val title = item.item?.takeIf { it.isNotBlank() }
        if (storeId == null || title == null) {
            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, if (storeId == null) "No store" else "No item"))
            return@flow
        }
        emit(DataWrapper(loading = true))
        val itemId = UUID.randomUUID().toString()
        val entity = ShoppingListEntity(
            shoppingItemId = itemId,
            // The suggestion carries no offer id of its own; its item id stands for it, as for
            // the other offers listed locally before the sync.
            offerId = itemId,
            offerTitle = title,
            offerCategory = item.category ?: categoryId,
            manualItemName = title,
            itemStatus = MyListDAO.UNCHECKED_STATUS,
            storeId = storeId,
            isSynced = false
        )
        // The row key is given by the database, so the listed deal is read back by its item id.
        val written = runCatching {
            myListDao.insertShoppingList(entity)
            myListDao.getShoppingListForShoppingItemId(itemId)
        }
        if (written.isSuccess) {
            emit(DataWrapper<BaseUiModel>(toDeal(written.getOrThrow()), DataWrapper.STATUS.SUCCESS))
        } else {
            emit(DataWrapper(null, DataWrapper.STATUS.FAILED, written.exceptionOrNull()?.message))
        }
    }

    /** The list's rows that carry an offer (not free-form text, offer id "0"), with their deal rows. */
    private fun loadDealRows(filter: List<Int>?): List<Pair<ShoppingListEntity, MyListDealsUiModel>> {
        val rows = if (filter.isNullOrEmpty()) myListDao.getAllShoppingMyListFlowV2()
        else myListDao.getFilterShoppingListFlowV2(filter = filter)
        val offers = OffersDBManager()
        return rows.filter { it.offerId.isNotBlank() && it.offerId != NO_OFFER_ID }.map { it to toDeal(it, offers) }
    }

    private fun toDeal(row: ShoppingListEntity, offers: OffersDBManager = OffersDBManager()): MyListDealsUiModel {
        val offer = row.offerId.takeIf { it != NO_OFFER_ID }?.let { offers.getCompanionOfferById(it) }
        val category = if (row.itemStatus == CHECKED) CHECKED_SECTION
        else row.offerCategory ?: offer?.category ?: ShoppingListDataMapper.defaultCategory()
        return MyListDealsUiModel(
            id = row.id.toString(),
            dealPrice = offer?.offerPrice,
            dealTitle = row.offerTitle ?: row.manualItemName ?: offer?.description,
            dealDetails = offer?.offerDescription ?: offer?.description,
            dealImageUrl = offer?.image,
            offerId = row.offerId,
            offerTs = offer?.offerTs,
            startDate = offer?.startDate,
            expiryDate = offer?.endDate,
            itemType = row.itemType?.toString(),
            quantity = row.itemQty,
            isSelected = row.itemStatus,
            categoryName = category,
            sectionTitle = category,
            offerProtoType = offer?.offerProtoType
        )
    }

    /** Sections named by [key], by name, with the "Checked" section last. */
    private fun sectionsBy(
        rows: List<Pair<ShoppingListEntity, MyListDealsUiModel>>,
        key: (Pair<ShoppingListEntity, MyListDealsUiModel>) -> String
    ): List<BaseUiModel> = rows.groupBy(key).toSortedMap(compareBy<String>({ it == CHECKED_SECTION }, { it }))
        .map { (title, items) -> MyListUiModel(sectionTitle = title, itemList = items.map { it.second }.toMutableList()) }

    private fun sectionsByAisle(rows: List<Pair<ShoppingListEntity, MyListDealsUiModel>>): List<BaseUiModel> {
        val aisles = myListDao.getAisleList().associate { it.aisleModuleId to it.aisleName }
        return rows.filter { it.first.itemStatus != CHECKED }
            .groupBy { it.first.aisleModuleId?.takeIf { id -> aisles[id] != null } }
            .toSortedMap(nullsLast())
            .map { (aisleId, items) ->
                MyListUiModel(
                    sectionTitle = aisleId?.let { aisles[it] } ?: ShoppingListViewModel.UNKNOWN_ASK_FOR_HELP,
                    itemList = items.map { it.second }.toMutableList()
                )
            } + sectionsBy(rows.filter { it.first.itemStatus == CHECKED }) { CHECKED_SECTION }
    }

    /** The list data of [sections] under the filter-pill header; no section gives the empty marker. */
    private fun toListData(sections: List<BaseUiModel>) = MyListDataModel(
        uiModelList = sections.ifEmpty { listOf(MyListMarginUiModel(R.layout.my_list_group_header_ungroup_view)) },
        headerFilterPillUiModel = MyListMarginUiModel(R.layout.my_list_filter_layout)
    )

    private companion object {
        const val CHECKED = 1
        const val CHECKED_SECTION = "Checked"
        /** Offer id of a row that is no offer (free-form text). */
        const val NO_OFFER_ID = "0"
    }
}
