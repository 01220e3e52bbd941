package com.gg.uma.feature.mylist.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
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
        if (myListType == MyListViewModel.MyListTypes.MOST_RECENT || list.none { it is MyListUiModel }) {
            list.removeAll { isSame(it) }
        } else {
            list.filterIsInstance<MyListUiModel>().forEach { section -> section.itemList.removeAll { isSame(it) } }
            list.removeAll { it is MyListUiModel && it.itemList.none { row -> row is MyListBaseUiModel } }
        }
        return list.toList()
    }

    private companion object {
        const val CHECKED = 1
    }
}
