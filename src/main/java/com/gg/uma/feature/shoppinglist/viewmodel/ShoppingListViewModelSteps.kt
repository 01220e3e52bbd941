package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.room.myListSync.MyListSyncEntity

/**
 * The steps of ShoppingListViewModel's list-sync work that run in its coroutines: the custom list
 * calls answer a Resource the view model checks, and the rows read from the list-sync table become
 * the list's rows.
 */

/** Deletes every item of the custom list [listId]. */
internal suspend fun deleteAllItemsStatus(viewModel: ShoppingListViewModel, listId: String): Resource<*> =
    viewModel.myListSyncProductUseCaseImpl.deleteCustomListItems(listId, checkedOnly = false)

/** Deletes the checked items of the custom list [listId]. */
internal suspend fun deleteCheckedItemsStatus(viewModel: ShoppingListViewModel, listId: String): Resource<*> =
    viewModel.myListSyncProductUseCaseImpl.deleteCustomListItems(listId, checkedOnly = true)

/** Moves the entry [itemId] (product [bpnId]) from the list [srcListId] to the list [dtnListId]. */
internal suspend fun moveItemStatus(
    bpnId: String?,
    viewModel: ShoppingListViewModel,
    srcListId: String,
    dtnListId: String,
    itemId: String?
): Resource<*> = viewModel.myListSyncProductUseCaseImpl.moveCustomListItems(bpnId, srcListId, dtnListId, itemId)

/** Unchecks every checked item of the custom list [listId]. */
internal suspend fun updateStatus(viewModel: ShoppingListViewModel, listId: String): Resource<*> =
    viewModel.myListSyncProductUseCaseImpl.uncheckAllItems(listId)

/** After every item of the shown list was deleted: the list is read again (now empty). */
internal fun deleteAllItemsOnMain(viewModel: ShoppingListViewModel) {
    viewModel.fetchListFromDB(listId = viewModel.shoppingListDataModel?.listId)
}

/** After the entries [dataModel] were deleted at the list service: the list is read again. */
@Suppress("UNUSED_PARAMETER")
internal fun ShoppingListViewModel.deleteSelectedMyListSyncItemV2Main(dataModel: List<MyListBaseUiModel>) {
    fetchListFromDB(listId = shoppingListDataModel?.listId)
}

/**
 * Shows the rows [result] read from the list-sync table: products get their offers, then the list
 * is grouped by the chosen sort (by aisle, by category, or newest first). No rows: an empty list.
 */
internal suspend fun applyFetchedList(result: Resource<List<MyListSyncEntity>>, viewModel: ShoppingListViewModel) {
    val rows: List<BaseUiModel> = result.data.orEmpty().map { it.toListRow() }
    if (rows.isEmpty()) {
        viewModel._myProductListLiveData.postValue(emptyList())
        viewModel.dismissMyListProgressDialog()
        return
    }
    var shownRows = rows
    viewModel.fetchProductOffersV2(rows.filterIsInstance<MyProductListUiModel>()) { offers ->
        shownRows = viewModel.parseOffersIntoMyProductsList(rows, offers)
    }
    when (viewModel.selectedMyListType) {
        ShoppingListViewModel.MyListTypes.STORE_AISLES -> viewModel.fetchProductListStoreAisleDataV2(shownRows)
        ShoppingListViewModel.MyListTypes.CATEGORY ->
            viewModel.returnMyListSyncProductData(Resource.success(MyListDataModel(uiModelList = shownRows)), false)
        ShoppingListViewModel.MyListTypes.MOST_RECENT ->
            viewModel.returnMyListSyncProductData(
                viewModel.myListSyncProductUseCaseImpl.sortProductsByMostRecent(shownRows, emptyList()), true
            )
    }
}

/** A checked row sits in the "Checked" section, the others under their department. */
private fun MyListSyncEntity.sectionName(): String =
    if (checked) CHECKED_SECTION else departmentName?.takeIf { it.isNotBlank() } ?: ShoppingListDataMapper.defaultCategory()

/** The list row of a list-sync row: a free-form entry, or a product card. */
private fun MyListSyncEntity.toListRow(): BaseUiModel {
    val selected = if (checked) 1 else 0
    return if (itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
        MyListItemUiModel(
            id = id ?: itemId,
            itemName = name,
            quantity = itemQuantity,
            aisleLocation = aisleLocation,
            isSelected = selected,
            categoryName = sectionName(),
            sectionTitle = sectionName(),
            addedDate = createDate ?: addedDate,
            xApiShoppingListPrimaryId = xApiShoppingListPrimaryId
        )
    } else {
        MyProductListUiModel(
            id = id ?: bpn,
            upc = upc,
            productTitle = name,
            productImageUrl = imageUrl,
            productQuantity = itemQuantity?.toIntOrNull(),
            maxPurchaseQty = maxPurchaseQty ?: DEFAULT_MAX_QTY,
            selectedWeight = weight,
            isItemOutOfStock = inventoryAvailable != null && inventoryAvailable != INVENTORY_AVAILABLE,
            isSelected = selected,
            categoryName = sectionName(),
            aisleLocation = aisleLocation,
            displayType = displayType?.toIntOrNull(),
            sellByWeight = sellByWeight,
            addedDate = createDate ?: addedDate,
            bpnId = bpn,
            price = price,
            basePrice = basePrice,
            pricePer = pricePer,
            listId = listId,
            itemId = itemId,
            itemType = itemType,
            sectionTitle = sectionName()
        )
    }
}

private const val CHECKED_SECTION = "Checked"
private const val INVENTORY_AVAILABLE = "1"
private const val DEFAULT_MAX_QTY = 20
