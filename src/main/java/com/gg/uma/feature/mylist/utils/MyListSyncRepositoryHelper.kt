/*
 * Converts shopping-list sync records to and from product models, build-list rows, autocomplete
 * entries and OCR scan results, and serializes outgoing add and delete requests to JSON with Gson.
 * The add builders turn each item into a ListItems entry, which is either free-form text or an
 * actual product, and wrap the entries in a MyListSyncCommonRequestModel. That model's listId
 * depends on the custom-list feature flag, and some builders also add the customer uuid under that
 * flag. convertToMyListSyncEntity reads such a JSON request back into entities, and updateItemId
 * copies returned ids onto entities by position. The class keeps no state, and every builder reads
 * flags and preferences at the moment it is called.
 */
package com.gg.uma.feature.mylist.utils

import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.ListItems
import com.gg.uma.feature.mylist.model.MyListSyncCommonRequestModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Stateless helper; a new instance can be created wherever a conversion or request body is needed.
 */
class MyListSyncRepositoryHelper {

    companion object {
        /**
         * String encoding for inventoryAvailable, where "1" means in stock and "0" means out of
         * stock, matching the literals the converters below write and test.
         */
        const val INVENTORY_AVAILABLE_TRUE = "1"
        const val INVENTORY_AVAILABLE_FALSE = "0"
        const val ITEM_DEFAULT_QTY = 1
        /**
         * Fallback for maxQty when an entity carries no maxPurchaseQty in
         * convertMyListSyncToProductModel.
         */
        const val ITEM_MAX_QTY = 20
    }

    /**
     * Builds the add/update body from local entities; null or empty input returns null so the
     * caller has nothing to send.
     */
    fun createAddOrUpdateItemRequestData(
        myListData: List<MyListSyncEntity>?,
        listId: String? = null
    ): String? {

        if (myListData.isNullOrEmpty()) {
            return null
        }

        val listItems = ArrayList<ListItems>()
        myListData.forEach {
            // Entities with a null itemType are skipped entirely, so the request can hold fewer
            // items than the input, or none at all.
            it.itemType?.let { _ ->
                val listItem = ListItems()
                // Free-form entries send name and department but no bpn, while product entries
                // send bpn; both keep itemId so the server can match existing rows.
                if (isFreeFormText(it.itemType)) {
                    listItem.let { item ->
                        item.itemType = ItemType.FREE_FORM_TEXT.stringValue
                        item.itemId = it.itemId
                        item.name = it.name
                        item.departmentName = it.departmentName
                    }
                } else {
                    listItem.let { item ->
                        item.itemType = ItemType.ACTUAL_PRODUCT.stringValue
                        item.bpn = it.bpn
                        item.itemId = it.itemId
                    }
                }

                listItem.let { item ->
                    item.checked = it.checked
                    // Only weighed items ("W") with display type "3" send a weight, and all other
                    // items send a quantity. Blank or null values fall back, for example weight ""
                    // becomes "1.0", itemQuantity null becomes "1", and "3" stays "3".
                    if (it.sellByWeight == "W" && it.displayType == "3") {
                        item.weight = it.weight?.ifBlank { "1.0" } ?: "1.0"
                    } else {
                        item.itemQuantity = it.itemQuantity?.ifBlank { "1" } ?: "1"
                    }
                }

                listItems.add(listItem)
            }
        }

        val requestModel = MyListSyncCommonRequestModel()
        requestModel.let { request ->
            request.listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                listId
            } else {
                Constants.xAPIShoppingListId
            }

            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // The customer uuid is attached only under the custom-list flag.
                request.uuid = UserPreferences(Settings.GetSingltone().getAppContext())
                    .getSafeCustUuID()
            }
            request.listItems = listItems
        }

        // Gson's default configuration leaves out null fields, so unset members such as uuid or a
        // null listId do not appear in the JSON.
        return Gson().toJson(requestModel)
    }

    /**
     * Builds a delete body from the entities' itemIds; null or empty input returns null.
     */
    fun createDeleteItemRequestData(
        myListData: List<MyListSyncEntity>?
    ): String? {
        if (myListData.isNullOrEmpty()) {
            return null
        }
        val itemIds = ArrayList<String>()

        val isCustomListEnabled = MyListFeatureFlagUtils.isCustomListV1Enabled()
        val listId = if (isCustomListEnabled) {
            // The list id comes from the first entity with a non-empty listId, and the primary
            // shopping list id is the fallback when no entity has one.
            myListData.firstOrNull { it.listId.isNotNullOrEmpty() }?.listId
                ?: ShoppingListUtils.getPrimaryShoppingListId()
        } else {
            Constants.xAPIShoppingListId
        }

        // Entities without an itemId are skipped, so a non-empty input can still produce an empty
        // listItemIds array.
        myListData?.forEach { entity -> entity.itemId?.let { itemIds.add(it) } }
        val requestModel = MyListSyncCommonRequestModel()
        requestModel.let {
            // Under the flag the id resolved above is sent, and otherwise the fixed shared list id
            // is sent.
            if (isCustomListEnabled) {
                it.listId = listId
            } else {
                it.listId = Constants.xAPIShoppingListId
            }
            it.listItemIds = itemIds
        }
        return Gson().toJson(requestModel)
    }

    private fun isFreeFormText(itemType: String?): Boolean {
        return itemType == ItemType.FREE_FORM_TEXT.stringValue
    }

    /**
     * Maps one product to a new unsynced entity (empty itemId, creation time set to now); returns
     * null when the product has no id.
     */
    fun convertProductModelToListSyncEntity(
        product: ProductModel,
        needToAddSelectedWeightFromDeals: Boolean = false,
        defaultQuantity: Boolean = false,
        myListSyncMapData: Map<String, MyListSyncEntity>?,
        isSwappedItem: Boolean = false,
        listId: String? = null
    ): MyListSyncEntity? {

        // For non-swapped products, checked carries over from any existing entry keyed by product
        // id, and a product not yet in the map starts unchecked. Swapped products always start
        // unchecked.
        val isAddedAlreadyToList = if (isSwappedItem) {
            false
        } else {
            when (isSwappedItem) {
                true -> false
                false -> myListSyncMapData?.get(product.id)?.checked ?: false
            }
        }

        if (product.id == null) {
            return null
        }

        return MyListSyncEntity(
            itemId = "",
            checked = isAddedAlreadyToList,
            departmentName = product.departmentName ?: ShoppingListDataMapper.defaultCategory(),
            displayType = product.displayType.toString(),
            inventoryAvailable = if (product.isItemOutOfStock) "0" else "1",
            itemType = ItemType.ACTUAL_PRODUCT.stringValue,
            itemQuantity = if (defaultQuantity || isNull(product.qty) || product.qty == 0) {
                "1"
            } else {
                // Quantity falls back to "1" when defaultQuantity is set or qty is null or 0; for
                // example, qty 4 gives "4" and qty 0 gives "1".
                product.qty
            }.toString(),
            created = System.currentTimeMillis().toString(),
            name = product.name,
            bpn = product.id,
            price = product.price,
            sellByWeight = product.sellByWeight,
            aisleId = product.aisleLocation,
            upc = product.upc,
            listId = product.listId ?: listId,
            isTrackingOnly = false,
            weight = if (needToAddSelectedWeightFromDeals) {
                // When requested, the weight picked in the deals flow is stored as text, for
                // example 2.5f becomes "2.5".
                product.selectedWeight.toString()
            } else "1.0",  //setting weight default as "1.0"
            aislePositionText = product.aislePositionTxt,
            shelfXCoordinate = product.shelfXcoordinateNbr,
            shelfYCoordinate = product.shelfYcoordinateNbr,
            slotXCoordinate = product.slotXcoordinateNbr,
            slotYCoordinate = product.slotYcoordinateNbr,
            fixtureXCoordinate = product.fixtureXcoordinateNbr,
            fixtureYCoordinate = product.fixtureYcoordinateNbr,
            shelfDepth = product.shelfDimensionDpth
        )
    }

    /**
     * Keeps only unchecked, in-stock actual products, so every result has isAdditionalItem false,
     * isItemCheckedInList false and isAvailable true.
     */
    fun convertMyListSyncToProductModel(list: List<MyListSyncEntity>): List<ProductModel>? {
        // An entity is dropped when it is checked, or when it is not both of type ACTUAL_PRODUCT
        // and in stock with inventoryAvailable "1".
        return list.filterNot { it.checked || !(it.itemType.equals(ItemType.ACTUAL_PRODUCT.stringValue) && it.inventoryAvailable.equals("1")) }
                .map {
                    // Quantity is parsed with toInt, so null or empty text gives 1, while
                    // non-integer text such as "1.5" throws NumberFormatException.
                    ProductModel(
                        id = it.id,
                        imageUrl = it.imageUrl,
                        qty = if (it.itemQuantity.isNotNullOrEmpty()) it.itemQuantity?.toInt()
                            ?: 1 else 1,
                        maxQty = it.maxPurchaseQty ?: ITEM_MAX_QTY,
                        price = it.price ?: 0.0,
                        originalPrice = it.basePrice,
                        pricePer = it.pricePer,
                        aisleId = it.aisleId,
                        shelfName = it.shelfName,
                        upc = it.upc,
                        bpnId = it.bpn,
                        isAdditionalItem = !it.itemType.equals(ItemType.ACTUAL_PRODUCT.stringValue),
                        departmentName = it.departmentName,
                        aisleName = it.aisleName,
                        aisleLocation = it.aisleLocation,
                        aislePositionTxt = it.aislePositionText,
                        shelfXcoordinateNbr = it.shelfXCoordinate,
                        shelfYcoordinateNbr = it.shelfYCoordinate,
                        slotXcoordinateNbr = it.slotXCoordinate,
                        slotYcoordinateNbr = it.slotYCoordinate,
                        fixtureXcoordinateNbr = it.fixtureXCoordinate,
                        fixtureYcoordinateNbr = it.fixtureYCoordinate,
                        shelfDimensionDpth = it.shelfDepth,
                        name = it.name,
                        promoEndDate = it.promoEndDate,
                        isItemCheckedInList = it.checked,
                        displayEstimateText = it.displayEstimateText,
                        isAvailable = it.inventoryAvailable != "0",
                        displayType = it.displayType.let { displayType ->
                            if (displayType.isNotNullOrEmpty()) {
                                // Non-empty displayType text is parsed with toInt and throws on
                                // non-numeric text; null or empty text gives 1.
                                displayType?.toInt() ?: 1
                            } else {
                                // default value
                                1
                            }
                        },
                        sellByWeight = it.sellByWeight,
                        maxPurchaseQty = it.maxPurchaseQty,
                        description = it.name,
                        selectedWeight = getProductWeight(it),
                        weightDescription = "${it.pricePer} / ${it.displayUnitQuantityText}",
                        selectedWeightInProductList = getProductWeight(it)
                    )
                }
    }

    /**
     * Returns the stored weight capped at the allowed maximum. The cap is the entity's maxWeight,
     * or a per-product value from Settings when maxWeight is empty. For example, weight "12.0"
     * with maxWeight "10" gives 10.0, and a missing weight gives 0.0.
     */
    private fun getProductWeight(data: MyListSyncEntity): Float {
        val weight = if (data.weight.isNotNullOrEmpty()) {
            data.weight?.toFloat() ?: 0.0f
        } else 0.0f

        val maxWeightAllowed = if (data.maxWeight.isNotNullOrEmpty()) {
            data.maxWeight!!.toFloat()
        } else Settings.getMaxWeightByProductId(data.id).toFloat()
        return minOf(weight, maxWeightAllowed)
    }

    /**
     * Maps build-list rows to new unsynced product entities with an empty itemId.
     */
    fun convertBuildListToListSyncEntity(updateList: List<BuildListEntity>): List<MyListSyncEntity> {
        return updateList.map {
            MyListSyncEntity(
                itemId = "",
                bpn = it.bpnId,
                checked = (it.isChecked == null || it.isChecked != 0),
                departmentName = it.category ?: ShoppingListDataMapper.defaultCategory(),
                displayType = it.displayType.toString(),
                inventoryAvailable = if (it.isItemOutOfStock) "0" else "1",
                itemQuantity = (if (isNull(it.quantity) || it.quantity == 0) {
                    "1"
                } else {
                    // A null or 0 quantity becomes "1", for example 0 gives "1" and 2 gives "2".
                    it.quantity
                }).toString(),
                created = System.currentTimeMillis().toString(),
                name = it.productTitle,
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                sellByWeight = it.sellByWeight,
                listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    // Under the custom-list flag the entity is tied to the active shopping list,
                    // and otherwise listId stays null.
                    ShoppingListUtils.getActiveShoppingListId()
                } else null,
                isTrackingOnly = false,
                weight = it.weight
            )
        }
    }

    /**
     * Builds an add body for one free-form autocomplete entry: unchecked, quantity "1", and no bpn
     * or itemId.
     */
    fun createAddFftItemRequestData(item: AutoCompleteItem): String {
        val listItems = ArrayList<ListItems>()
        val listItem = ListItems()
        listItem.let { listItems ->
            listItems.itemType = ItemType.FREE_FORM_TEXT.stringValue
            listItems.name = item.item
            listItems.departmentName = item.category
            listItems.checked = false
            listItems.itemQuantity = "1"
        }
        listItems.add(listItem)

        val requestModel = MyListSyncCommonRequestModel()
        requestModel.let { request ->
            request.listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                // Under the flag the item goes to the active list; otherwise it goes to the fixed
                // shared list id.
                ShoppingListUtils.getActiveShoppingListId()
            } else {
                Constants.xAPIShoppingListId
            }
            request.listItems = listItems
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                request.uuid = UserPreferences(Settings.GetSingltone().getAppContext())
                    .getSafeCustUuID()
            }
        }

        return Gson().toJson(requestModel)
    }

    /**
     * Builds one free-form entry for each OCR result, each unchecked with quantity "1". An empty
     * input still returns a body with an empty listItems array.
     */
    fun createAddFftItemRequestDataForScanOcr(item: List<MyListScanOcrUiModel>): String {
        val listItems = ArrayList<ListItems>()

        item.forEach {
            val listItem = ListItems()
            listItem.let { listItems ->
                listItems.itemType = ItemType.FREE_FORM_TEXT.stringValue
                listItems.name = it.name
                listItems.departmentName = it.category
                listItems.checked = false
                listItems.itemQuantity = "1"
            }

            listItems.add(listItem)

        }
        val requestModel = MyListSyncCommonRequestModel()
        // No uuid is set here, unlike createAddFftItemRequestData, even when the custom-list flag
        // is on.
        requestModel.let { request ->
            request.listId =
                if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else Constants.xAPIShoppingListId
            request.listItems = listItems
        }

        return Gson().toJson(requestModel)
    }

    /**
     * Bulk product conversion: every entity starts unchecked with an empty itemId, a null name
     * becomes "" and a null id becomes an empty bpn.
     */
    fun convertProductModelToListSyncEntity(productModelList: List<ProductModel>): List<MyListSyncEntity> {
        return productModelList.map {
            val quantity = it.qty
            val selectedWeight = it.selectedWeight
            MyListSyncEntity(
                itemId = "",
                checked = false,
                itemType = ItemType.ACTUAL_PRODUCT.stringValue,
                name = it.name ?: "",
                departmentName = it.departmentName ?: ShoppingListDataMapper.defaultCategory(),
                itemQuantity = (if (isNull(quantity) || quantity == 0) {
                    "1"
                } else {
                    // A null or 0 quantity becomes "1", and other values are kept as they are.
                    quantity
                }).toString(),
                created = System.currentTimeMillis().toString(),
                bpn = it.id.orEmpty(),
                inventoryAvailable = if (it.isItemOutOfStock) "0" else "1",
                displayType = it.displayType.toString(),
                isTrackingOnly = false,
                weight = selectedWeight.toString(),
                sellByWeight = it.sellByWeight
            )
        }
    }

    /**
     * Builds a delete body from raw item ids; an empty list returns null. The list id is always
     * the fixed shared one, whatever the custom-list flag says.
     */
    fun generateDeleteItemRequestData(itemToDelete: List<String>): String? {
        if (itemToDelete.isEmpty()) {
            return null
        }
        val itemIds = ArrayList<String>()

        itemToDelete?.forEach { item ->
            item?.let { itemIds.add(it) }
        }
        val requestModel = MyListSyncCommonRequestModel()
        requestModel.let {
            it.listId = Constants.xAPIShoppingListId
            it.listItemIds = itemIds
        }
        return Gson().toJson(requestModel)
    }

    /**
     * Pairs ids with entities by index and mutates those entities in place, so ids must follow the
     * order of itemList. A null ids leaves the items unchanged, and more ids than items throws
     * IndexOutOfBoundsException.
     */
    fun updateItemId(itemList: List<MyListSyncEntity>, ids: List<String>?): List<MyListSyncEntity> {
        ids?.let { idList ->
            for (i in idList.indices) {
                itemList[i].itemId = idList[i]
            }
        }
        return itemList
    }

    /**
     * Parses a request JSON, such as one built above, back into entities, one per listItems entry;
     * an absent listItems gives an empty list.
     */
    fun convertToMyListSyncEntity(requestData: String): List<MyListSyncEntity> {
        val list = ArrayList<MyListSyncEntity>()
        val data = Gson().fromJson(requestData, MyListSyncCommonRequestModel::class.java)
        if (data.listItems != null) {
            data.listItems?.forEach {
                list.add(mapBPNToMyListSyncEntity(it))
            }
        }
        return list
    }

    /**
     * Every entry becomes a tracking-only ACTUAL_PRODUCT entity holding only bpn and quantity,
     * even if it was sent as free-form text.
     */
    private fun mapBPNToMyListSyncEntity(item: ListItems): MyListSyncEntity {
        return MyListSyncEntity(
            itemType = ItemType.ACTUAL_PRODUCT.stringValue,
            bpn = item.bpn,
            itemQuantity = item.itemQuantity,
            isTrackingOnly = true
        )
    }
}
