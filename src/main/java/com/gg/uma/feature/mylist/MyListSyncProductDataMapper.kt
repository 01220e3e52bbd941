/*
 * Converts My List sync network responses and locally stored MyListSyncEntity rows into the UI
 * models the list screen renders, and turns autocomplete or scanned text into new entities.
 * Response and entity paths mirror each other: each dispatcher walks the items, checks itemType
 * against the ItemType string values, and sends products, free-form text and everything else to
 * matching builders. The results are collected into an untyped list inside a MyListDataModel.
 * Checked items are grouped under a "Checked" category instead of their department, and product
 * quantity and weight are capped using purchase and weight limits.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyListSyncAddItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyListSyncDeleteItemsResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.gg.uma.feature.mylist.model.MyListSyncGetProductsResponse
import com.gg.uma.feature.mylist.model.MyListSyncUpdateItemsResponse
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllPrdItemsResponse
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListEntryData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import kotlin.math.min

/**
 * Holds no state, so one instance can be shared and its public mappers called in any order.
 */
class MyListSyncProductDataMapper {

    /**
     * Only the list element whose listContent is "my-list" contributes items; a null response or
     * null list yields an empty data model rather than null.
     */
    fun getAllListInMyListSync(response: MyListSyncGetAllListResponse?): MyListDataModel {
        return convertListItemsResponseToMyListDataModel(response?.list)
    }

    /**
     * Handles the single-list items response; unlike the all-list path it has no branch for deal
     * items, so those are dropped.
     */
    fun getAllItemsInMyListSync(response: CustomListGetItemsResponse?): MyListDataModel {
        return convertGetAllItemsResponseToMyListDataModel(response)
    }

    /**
     * Item types other than product and free-form text match no branch and are skipped, so the
     * output can be shorter than listItems.
     */
    private fun convertGetAllItemsResponseToMyListDataModel(
        response: CustomListGetItemsResponse?
    ): MyListDataModel {
        val finalList: MutableList<Any> = mutableListOf()

        // A null response, a different listContent or null listItems all fall through to an empty
        // data list.
        if (response?.listContent == "my-list") {
            response.listItems?.forEach { item ->
                when (item.itemType) {
                    MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue -> {
                        finalList.add(convertGetAllItemsResponseToMyProductListUiModel(item))
                    }

                    MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue -> {
                        finalList.add(convertGetAllItemsResponseToMyListItemUiModel(item))
                    }
                }
            }
        }
        // The tabs model is always a fresh default; filter pills are not derived from the response
        // here.
        return MyListDataModel(tabsUiModel = MyListFilterPillsUiModel(), data = finalList)
    }

    /**
     * The uid comes from id here, while the free-text builder uses itemId as its uid.
     */
    private fun convertGetAllItemsResponseToMyProductListUiModel(
        listItem: CustomListGetItemsResponse.ListItem
    ): MyProductListUiModel {
        // displayType is parsed with toInt, so a non-numeric, non-empty value throws
        // NumberFormatException; null or "" falls back to DEFAULT_ITEM_TYPE (-1). Category and
        // section are both "Checked" when checked is true; a null checked counts as unchecked. The
        // aisle text is always the fixed "Unknown, Ask for Help" because this response path passes
        // no aisle data.
        return MyProductListUiModel(
            uid = listItem.id,
            itemType = listItem.displayType?.takeIf { it.isNotEmpty() }?.toInt()
                ?: DEFAULT_ITEM_TYPE,
            itemId = listItem.upc,
            sellByWeight = listItem.sellByWeight,
            itemQuantity = listItem.itemQuantity?.toInt(),
            maxPurchaseQuantity = listItem.maxPurchaseQty,
            categoryName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            itemName = listItem.name,
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            addedDate = listItem.createDate,
            imageUrl = listItem.imageUrl,
            inventoryAvailable = listItem.inventoryAvailable.orEmpty()
                .equals(INVENTORY_AVAILABLE_TRUE, false).not(),
            bpn = listItem.bpn,
            xApiShoppingListId = listItem.itemId,
            xApiShoppingListName = listItem.itemType,
            itemWeight = listItem.weight,
            aisleLocation = "Unknown, Ask for Help",
            price = listItem.price,
            priceText = listItem.basePrice,
            displayText = listItem.pricePer,
        )
    }

    /**
     * Keeps both a display department, which becomes "Checked" once ticked, and
     * originalDepartmentName, so the real department survives for when the item is unchecked.
     */
    private fun convertGetAllItemsResponseToMyListItemUiModel(
        listItem: CustomListGetItemsResponse.ListItem
    ): MyListItemUiModel {
        return MyListItemUiModel(
            name = listItem.name,
            itemQuantity = listItem.itemQuantity,
            departmentName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            originalDepartmentName = listItem.departmentName ?: ShoppingListDataMapper.defaultCategory(),
            aisleLocation = "Unknown, Ask for Help",
            uid = listItem.itemId,
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            addedDate = listItem.createDate,
            xApiShoppingListId = "",
            xApiShoppingListName = listItem.itemType,
        )
    }

    /**
     * Delegates to a builder that ignores the response and always returns a model with an empty
     * data list.
     */
    fun getAllPrdItemsInCustomList(response: CustomListGetAllPrdItemsResponse?): MyListDataModel {
        return convertPrdItemsResponseToMyListDataModel(response)
    }

    /**
     * Maps the "my-list" element's items to ShoppingListEntryData in response order, regardless of
     * item type.
     */
    fun getAllListAPIForShoppingListEntry(response: MyListSyncGetAllListResponse?): List<ShoppingListEntryData> {
        return convertShoppingEntryList(response?.list)
    }

    /**
     * Items with a null or empty itemID are dropped by mapNotNull. Each remaining item puts itemID
     * into title and name into key. A null response or list gives an empty list.
     */
    fun getProductInMyListSync(response: MyListSyncGetProductsResponse?): List<MyListSyncProductCardUIModel> {
        return response?.listItems?.mapNotNull { items ->
            items?.itemID?.takeIf { it.isNotEmpty() }?.let {
                MyListSyncProductCardUIModel(
                    title = items.itemID,
                    key = items.name,
                )
            }
        } ?: emptyList()
    }

    /**
     * Never returns null: when the response or its inner response is missing, both title and key
     * are simply null.
     */
    fun createListInMyListSync(response: MyListSyncCreateListResponse?): MyListSyncProductCardUIModel {
        return MyListSyncProductCardUIModel(
            title =  response?.response?.listId,
            key =  response?.response?.listName,
        )
    }

    /**
     * firstOrNull means that if several elements claim "my-list", only the first one's items are
     * used.
     */
    private fun convertListItemsResponseToMyListDataModel(
        list: List<MyListSyncGetAllListResponse.ListElement>?
    ): MyListDataModel {
        val finalList: MutableList<Any> = mutableListOf()

        list?.firstOrNull { it.listContent == "my-list" }?.let {
            it.listItems?.forEach { item ->
                when (item.itemType) {
                    MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue -> {
                        finalList.add(convertListItemResponseToMyProductListUiModel(item))
                    }

                    MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue -> {
                        finalList.add(convertListItemResponseToMyListItemUiModel(item))
                    }

                    else -> {
                        // The flag is read once per item, so flipping it mid-loop could mix both
                        // deal model types in one result. When it is on, deal items become
                        // MyListDealsWithEligibleItemsUiModel; otherwise they become
                        // MyListDealsUiModel.
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled())
                            finalList.add(
                                convertListItemResponseToMyListDealsWithEligibleItemsUiModel(
                                    item
                                )
                            )
                        else
                            finalList.add(convertListItemResponseToMyListDealsUiModel(item))
                    }
                }
            }
        }

        return MyListDataModel(tabsUiModel = MyListFilterPillsUiModel(), data = finalList)
    }

    private fun convertPrdItemsResponseToMyListDataModel(response: CustomListGetAllPrdItemsResponse?): MyListDataModel {
        val finalList: MutableList<Any> = mutableListOf()

        return MyListDataModel(tabsUiModel = MyListFilterPillsUiModel(), data = finalList)
    }

    /**
     * Unlike the UI mappers, this keeps raw fields and does no category or "Checked" grouping.
     */
    private fun convertShoppingEntryList(
        list: List<MyListSyncGetAllListResponse.ListElement>?
    ): List<ShoppingListEntryData> {
        val finalList: MutableList<ShoppingListEntryData> = mutableListOf()
        // Same first-"my-list" rule as the all-list mapper, so an absent list gives an empty
        // result.
        list?.firstOrNull { it.listContent == "my-list" }?.let {
            it.listItems?.forEach { item ->
                finalList.add(
                    ShoppingListEntryData(
                        name = item.name,
                        imageUrl = item.imageUrl,
                        itemQuantity = item.itemQuantity,
                        itemType = item.itemType,
                        id = item.id,
                        isChecked = if (item.checked == true) 1 else 0,
                        inventoryAvailable = item.inventoryAvailable
                            .equals(INVENTORY_AVAILABLE_TRUE, false).not()
                    )
                )
            }
        }
        return finalList
    }

    /**
     * Same dispatch as the response mapper but over persisted rows, so the screen can render from
     * the local database. An empty input gives an empty data list, and input order is preserved.
     */
    fun convertListItemsEntityToMyListDataModel(
        list: List<MyListSyncEntity>
    ): MyListDataModel {
        val finalList: MutableList<Any> = mutableListOf()

        list.forEach { item ->
            when (item.itemType) {
                MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue -> {
                    finalList.add(convertListItemEntityToMyProductListUiModel(item))
                }

                MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue -> {
                    finalList.add(convertListItemEntityToMyListItemUiModel(item))
                }

                else -> {
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled())
                        finalList.add(convertListItemEntityToMyListDealsWithEligibleItemsUiModel(item))
                    else
                        finalList.add(convertListItemEntityToMyListDealsUiModel(item))
                }
            }
        }

        return MyListDataModel(tabsUiModel =  MyListFilterPillsUiModel(), data = finalList)
    }

    /**
     * Unlike the response builder, quantity and weight go through getProductQuantity and
     * getProductWeight, so stored values are capped before display.
     */
    private fun convertListItemEntityToMyProductListUiModel(
        listItem: MyListSyncEntity
    ): MyProductListUiModel {
        // An empty id falls back to bpn; a null id stays null because ifEmpty is only reached
        // through the safe call.
        return MyProductListUiModel(
            uid = listItem.id?.ifEmpty { listItem.bpn },
            aisleLocation = listItem.aisleLocation?.takeIf { it.isNotEmpty() }
                ?: "Unknown, Ask for Help",
            itemType = listItem.displayType?.takeIf { it.isNotEmpty() }?.toInt()
                ?: DEFAULT_ITEM_TYPE,
            itemId = listItem.upc,
            sellByWeight = listItem.sellByWeight,
            itemQuantity = getProductQuantity(listItem),
            itemWeight = getProductWeight(listItem),
            categoryName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            itemName = listItem.name,
            isCheckedProduct = if (listItem.checked) 1 else 0,
            addedDate = listItem.createDate,
            imageUrl = listItem.imageUrl,
            inventoryAvailable = listItem.inventoryAvailable.orEmpty()
                .equals(INVENTORY_AVAILABLE_TRUE, false).not(),
            bpn = listItem.bpn,
            xApiShoppingListId = listItem.itemId,
            xApiShoppingListName = listItem.itemType,
            listId = listItem.listId,
            price = listItem.price,
            priceText = listItem.basePrice,
            displayText = listItem.pricePer,
            planogramModel = AisleInfo(
                listItem.aisleLocation,
                listItem.aislePositionText, listItem.shelfXCoordinate,
                listItem.shelfYCoordinate, listItem.slotXCoordinate,
                listItem.slotYCoordinate,
                listItem.fixtureXCoordinate,
                listItem.fixtureYCoordinate,
                listItem.shelfDepth
            ),
            maxPurchaseQuantity = listItem.maxPurchaseQty,
        )
    }

    /**
     * Response counterpart of the entity product builder: quantity is a plain toInt with no cap,
     * so a non-numeric itemQuantity throws, and weight is copied through uncapped.
     */
    private fun convertListItemResponseToMyProductListUiModel(
        listItem: MyListSyncGetAllListResponse.ListItem
    ): MyProductListUiModel {
        return MyProductListUiModel(
            uid = listItem.id,
            aisleLocation = listItem.aisleLocation?.takeIf { it.isNotEmpty() }
                ?: "Unknown, Ask for Help",
            itemType = listItem.displayType?.takeIf { it.isNotEmpty() }?.toInt()
                ?: DEFAULT_ITEM_TYPE,
            itemId = listItem.upc,
            sellByWeight = listItem.sellByWeight,
            itemQuantity = listItem.itemQuantity?.toInt(),
            maxPurchaseQuantity = listItem.maxPurchaseQty,
            categoryName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            itemName = listItem.name,
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            addedDate = listItem.createDate,
            imageUrl = listItem.imageUrl,
            inventoryAvailable = listItem.inventoryAvailable.orEmpty()
                .equals(INVENTORY_AVAILABLE_TRUE, false).not(),
            bpn = listItem.bpn,
            xApiShoppingListId = listItem.itemId,
            xApiShoppingListName = listItem.itemType,
            itemWeight = listItem.weight,
            price = listItem.price,
            priceText = listItem.basePrice,
            displayText = listItem.pricePer,
            planogramModel = AisleInfo(
                listItem.aisleLocation,
                listItem.aislePositionTxt, listItem.shelfXcoordinateNbr,
                listItem.shelfYcoordinateNbr, listItem.slotXcoordinateNbr,
                listItem.slotYcoordinateNbr,
                listItem.fixtureXcoordinateNbr,
                listItem.fixtureYcoordinateNbr,
                listItem.shelfDimensionDpth
            )
        )
    }

    /**
     * The aisle text falls back to "Unknown, Ask for Help" only for null or empty aisleLocation.
     * The planogram still receives the raw aisleLocation, which may be null.
     */
    private fun convertListItemResponseToMyListItemUiModel(
        listItem: MyListSyncGetAllListResponse.ListItem
    ): MyListItemUiModel {
        return MyListItemUiModel(
            name = listItem.name,
            itemQuantity = listItem.itemQuantity,
            departmentName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            originalDepartmentName = listItem.departmentName ?: ShoppingListDataMapper.defaultCategory(),
            aisleLocation = listItem.aisleLocation?.takeIf { it.isNotEmpty() }
                ?: "Unknown, Ask for Help",
            uid = listItem.itemId,
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            addedDate = listItem.createDate,
            xApiShoppingListId = "",
            xApiShoppingListName = listItem.itemType,
            planogramModel = AisleInfo(
                listItem.aisleLocation,
                listItem.aislePositionTxt, listItem.shelfXcoordinateNbr,
                listItem.shelfYcoordinateNbr, listItem.slotXcoordinateNbr,
                listItem.slotYcoordinateNbr,
                listItem.fixtureXcoordinateNbr,
                listItem.fixtureYcoordinateNbr,
                listItem.shelfDimensionDpth
            )
        )
    }

    /**
     * Entity variant of the free-text builder. It also carries xApiShoppingListPrimaryId, which
     * the response variant does not set.
     */
    private fun convertListItemEntityToMyListItemUiModel(
        listItem: MyListSyncEntity
    ): MyListItemUiModel {
        return MyListItemUiModel(
            name = listItem.name,
            itemQuantity = listItem.itemQuantity,
            departmentName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            originalDepartmentName = listItem.departmentName ?: ShoppingListDataMapper.defaultCategory(),
            aisleLocation = listItem.aisleLocation?.takeIf { it.isNotEmpty() }
                ?: "Unknown, Ask for Help",
            uid = listItem.itemId,
            isCheckedProduct = if (listItem.checked) 1 else 0,
            addedDate = listItem.createDate,
            xApiShoppingListId = "",
            xApiShoppingListName = listItem.itemType,
            planogramModel = AisleInfo(
                listItem.aisleLocation,
                listItem.aislePositionText, listItem.shelfXCoordinate,
                listItem.shelfYCoordinate, listItem.slotXCoordinate,
                listItem.slotYCoordinate,
                listItem.fixtureXCoordinate,
                listItem.fixtureYCoordinate,
                listItem.shelfDepth
            ),
            xApiShoppingListPrimaryId = listItem.xApiShoppingListPrimaryId
        )
    }

    /**
     * The four unnamed arguments fill constructor slots by position with null and empty strings. A
     * change to MyListDealsUiModel's parameter order would silently shift them.
     */
    private fun convertListItemResponseToMyListDealsUiModel(
        listItem: MyListSyncGetAllListResponse.ListItem
    ): MyListDealsUiModel {
        return MyListDealsUiModel(
            uid = listItem.id,
            priceText = listItem.price.toString(),
            offerTitle = listItem.name,
            null,
            "",
            "",
            "",
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            categoryName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            itemQuantity = listItem.itemQuantity,
            addedDate = listItem.createDate
        )
    }

    /**
     * Mirrors the response deal builder except that checked is non-null on the entity, so no "==
     * true" guard is needed.
     */
    private fun convertListItemEntityToMyListDealsUiModel(
        listItem: MyListSyncEntity
    ): MyListDealsUiModel {
        return MyListDealsUiModel(
            uid = listItem.id,
            priceText = listItem.price.toString(),
            offerTitle = listItem.name,
            null,
            "",
            "",
            "",
            isCheckedProduct = if (listItem.checked) 1 else 0,
            categoryName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            itemQuantity = listItem.itemQuantity,
            addedDate = listItem.createDate
        )
    }

    /**
     * Named and positional arguments are mixed. The unnamed nulls, falses, 0 and empty string
     * after sectionName bind by position to the model's remaining parameters, so the model's
     * parameter order must not change without updating this call.
     */
    private fun convertListItemResponseToMyListDealsWithEligibleItemsUiModel(
        listItem: MyListSyncGetAllListResponse.ListItem
    ): MyListDealsWithEligibleItemsUiModel {
        return MyListDealsWithEligibleItemsUiModel(
            uid = listItem.id,
            priceText = listItem.price.toString(),
            offerTitle = listItem.name,
            "",
            "",
            "",
            null,
            null,
            null,
            null,
            null,
            itemQuantity = listItem.itemQuantity,
            addedDate = listItem.createDate,
            isCheckedProduct = if (listItem.checked == true) 1 else 0,
            categoryName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked == true) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            false,
            false,
            null,
            null,
            0,
            ""
        )
    }

    /**
     * Entity twin of the eligible-items deal builder, with the same positional filling.
     */
    private fun convertListItemEntityToMyListDealsWithEligibleItemsUiModel(
        listItem: MyListSyncEntity
    ): MyListDealsWithEligibleItemsUiModel {
        return MyListDealsWithEligibleItemsUiModel(
            uid = listItem.id,
            priceText = listItem.price.toString(),
            offerTitle = listItem.name,
            "",
            "",
            "",
            null,
            null,
            null,
            null,
            null,
            itemQuantity = listItem.itemQuantity,
            addedDate = listItem.createDate,
            isCheckedProduct = if (listItem.checked) 1 else 0,
            categoryName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            sectionName = if (listItem.checked) "Checked" else (listItem.departmentName
                ?: ShoppingListDataMapper.defaultCategory()),
            false,
            false,
            null,
            null,
            0,
            ""
        )
    }

    /**
     * Builds a new unchecked free-form entity from an autocomplete pick. It has quantity "1",
     * isUpdateItem set to true, and addedDate as the current epoch milliseconds in string form. A
     * missing category falls back to the default category.
     */
    fun mapToMyListSyncEntity(id: String, item: AutoCompleteItem): MyListSyncEntity {
        return MyListSyncEntity(
            checked = false,
            itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue,
            name = item.item,
            departmentName = item.category ?: ShoppingListDataMapper.defaultCategory(),
            addedDate = System.currentTimeMillis().toString(),
            isUpdateItem = true,
            listId = id,
            itemQuantity = DEFAULT_QTY,
        )
    }

    /**
     * Maps each scanned line to a free-form entity, keeping input order. All entities created in
     * one call can share nearly identical addedDate values because the clock is read per item.
     */
    fun mapScanListToMyListSyncEntity(
        id: String, items: List<MyListScanOcrUiModel>
    ): List<MyListSyncEntity> {
        return items.map {
            MyListSyncEntity(
                checked = false,
                name = it.name,
                itemType = MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue,
                departmentName = it.category ?: ShoppingListDataMapper.defaultCategory(),
                addedDate = System.currentTimeMillis().toString(),
                isUpdateItem = true,
                listId = id,
                itemQuantity = DEFAULT_QTY,
                xApiShoppingListId = if (MyListFeatureFlagUtils.isCustomListV1Enabled())
                    ShoppingListUtils.getActiveShoppingListId() else null,
            )
        }
    }

    /**
     * Products are capped at maxPurchaseQty, or 20 when it is null, while other item types keep
     * their stored quantity. For example, a product with itemQuantity "25" and no maxPurchaseQty
     * gives min(25, 20) = 20, but a free-form item with "25" gives 25. A null or empty quantity
     * becomes "1". A non-numeric quantity throws on toInt.
     */
    fun getProductQuantity(listItem: MyListSyncEntity): Int {
        val quantity = listItem.itemQuantity.takeIf { item ->
            item != null && item.isNotEmpty()
        } ?: DEFAULT_QTY
        // The null check comes first, so the !! that follows cannot fail.
        val maxQuantity = if (listItem.maxPurchaseQty.isNull()) {
            20
        } else listItem.maxPurchaseQty!!
        return if (listItem.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue)
            listOf(quantity.toInt(), maxQuantity).min()
        else quantity.toInt()
    }

    /**
     * Returns the smaller of the stored weight and the maximum weight, as a string. For example,
     * weight "3.5" with maxWeight "2" gives min(3.5, 2.0), so "2.0". A null or empty weight counts
     * as 1.0. Non-numeric strings throw NumberFormatException on toFloat.
     */
    fun getProductWeight(listItem: MyListSyncEntity): String {
        val reservedWeight = (listItem.weight.takeIf { item ->
            item != null && item.isNotEmpty()
        } ?: DEFAULT_WEIGHT).toFloat()
        // When maxWeight is null or empty, the limit is looked up in Settings by the item's id
        // instead.
        val inventoryMaxWeight = listItem.maxWeight?.takeIf { item ->
            item.isNotEmpty()
        }?.toFloat() ?: Settings.getMaxWeightByProductId(listItem.id)
        return min(reservedWeight, inventoryMaxWeight).toString()
    }

    /**
     * Passes the add response through unchanged, including null, so callers go through the mapper
     * uniformly.
     */
    fun addItemMyListSync(response: MyListSyncAddItemsResponse?): MyListSyncAddItemsResponse? {
        return response
    }

    fun deleteItemMyListSync(response: MyListSyncDeleteItemsResponse?): MyListSyncDeleteItemsResponse? {
        return response
    }

    fun updateItemMyListSync(response: MyListSyncUpdateItemsResponse?): MyListSyncUpdateItemsResponse? {
        return response
    }

    /**
     * Defaults shared by the builders above. DEFAULT_QTY and DEFAULT_WEIGHT are strings because
     * they stand in for string fields before parsing.
     */
    companion object {
        /**
         * Compared case-insensitively against the raw inventoryAvailable field; a null field is
         * turned into "" first where orEmpty is used.
         */
        private const val INVENTORY_AVAILABLE_TRUE = "1"
        const val DEFAULT_QTY = "1"
        const val DEFAULT_WEIGHT = "1.0"
        /**
         * Used as the itemType whenever displayType is null or empty.
         */
        const val DEFAULT_ITEM_TYPE = -1
    }
}
