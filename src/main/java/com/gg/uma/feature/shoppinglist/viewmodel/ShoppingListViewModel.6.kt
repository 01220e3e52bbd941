package com.gg.uma.feature.shoppinglist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListFilterPillsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.EnumMap

class ShoppingListViewModel(
    app: Application
) : BaseViewModel(app), OnClick<BaseUiModel> {

    private var isMyListProgressBarLoading = false

    private var previousMyListType: MyListTypes = MyListTypes.CATEGORY
    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
    private val offersRepository: OfferRepository = OfferRepository()

    private val checkToolTip = SingleLiveEvent<Boolean>()

    /*My list view all data */
    private val expandedStateMap = EnumMap<MyListTypes, HashMap<String?, Boolean>>(MyListTypes::class.java)
    private val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()
    private val myListDataList: MutableList<BaseUiModel> = mutableListOf()


    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT,
    }

    /**
     * Offers are fetched one product at a time, in list order. They are concatenated without
     * removing duplicates, and the callback runs exactly once, with an empty list when the input
     * is null.
     */
    internal suspend fun fetchProductOffersV2(
        syncedProductList: List<MyProductListUiModel>?, offersListCallBacK: (List<OfferObject>) -> Unit,
    ) {
        val offersListInfo = mutableListOf<OfferObject>()
        if (syncedProductList == null) {
            offersListCallBacK(offersListInfo)
            return
        }

        for (productList in syncedProductList) {
            val upc = productList.upc
            val productTitle = productList.productTitle
            val bpnId = productList.bpnId
            val offers =
                offersRepository.getOffersByUpcSuspend(upc, false, "", "", productTitle, bpnId)
            offersListInfo.addAll(offers)
        }
        offersListCallBacK(offersListInfo)
    }


    internal fun fetchProductListStoreAisleDataV2(syncListData: List<BaseUiModel>?) {
        val setUnKnownAisleMyListData = mutableListOf<BaseUiModel>()
        val checkedItems = mutableListOf<BaseUiModel>()
        val outOffStockItems = mutableListOf<BaseUiModel>()
        val aisleData = mutableListOf<MyListUiModel>()
        addItemsToRespectiveSectionForAisleSort(
            syncListData, aisleData, outOffStockItems, checkedItems, setUnKnownAisleMyListData
        )

        val mAisleMyList = mutableListOf<BaseUiModel>()
        /*Check for section*/
        if (outOffStockItems.isNotEmpty()) {
            mAisleMyList.add(MyListUiModel("ITEM_OUT_OF_STOCK", true, outOffStockItems))
        }
        // This is plain string order, so "Aisle 10" comes before "Aisle 2".
        val sortedAisleData = aisleData.sortedBy { it.sectionTitle }
        mAisleMyList.addAll(sortedAisleData)
        if (setUnKnownAisleMyListData.isNotEmpty()) {
            mAisleMyList.add(
                MyListUiModel(
                    "Unknown, Ask for Help",true,
                    setUnKnownAisleMyListData
                )
            )
        }
        if (checkedItems.isNotEmpty()) {
            mAisleMyList.add(MyListUiModel("Checked", true, checkedItems))
        }
        returnMyListSyncProductData(
            Resource.success(
                MyListDataModel(
                    filterPillsUiModel = MyListFilterPillsUiModel(),
                    uiModelList = mAisleMyList
                )
            ),
            false, isFromAisle = true
        )
    }

    private fun addItemsToRespectiveSectionForAisleSort(
        syncListData: List<BaseUiModel>?,
        aisleData: MutableList<MyListUiModel>,
        outOffStockItems: MutableList<BaseUiModel>,
        checkedItems: MutableList<BaseUiModel>,
        setUnKnownAisleMyListData: MutableList<BaseUiModel>

        ) {
        syncListData?.forEach { data ->
            if (data is MyProductListUiModel && (data).isItemOutOfStock) {
                outOffStockItems.add(data)
            } else if ((data as MyListBaseUiModel).isSelected == 1) {
                checkedItems.add(data)
            } else if (data is MyProductListUiModel && data.aisleLocation != "Unknown, Ask for Help") {
                val mListUIModel = aisleData.find { it.sectionTitle == data.aisleLocation }
                if (mListUIModel?.itemList != null) {
                    mListUIModel.itemList?.add(data)
                } else {
                    val mAisletListUIModel = MyListUiModel(
                        data.aisleLocation,true,
                        mutableListOf(data)
                    )
                    aisleData.add(mAisletListUIModel)
                }
            } else {
                setUnKnownAisleMyListData.add(data)
            }
        }
    }

    private fun returnMyListSyncProductData(
        myListResource: Resource<MyListDataModel>, isFromMostRecent: Boolean, isFromAisle: Boolean = false,
    ) {
        if (myListResource.status == Status.SUCCESS) {
            myListResource.data?.let {
                if (isFromMostRecent) {
                    // This must run before myListDataList is replaced, because updateExpandedState
                    // reads the sections still on screen. The most-recent list is posted in the
                    // order it arrived, without regrouping.
                    updateExpandedState(it.uiModelList)
                    myListDataList.clear()
                    myListDataList.addAll(it.uiModelList)
                    _myProductListLiveData.postValue(myListDataList)
                } else {
                   val parsedMyList = getParsedListV2(it.uiModelList,isFromAisle)
                    updateExpandedState(parsedMyList)
                    myListDataList.clear()
                    myListDataList.addAll(parsedMyList)
                    _myProductListLiveData.postValue(myListDataList)
                }
                // The progress dialog is dismissed only when a success carries data.
                dismissMyListProgressDialog()
            }
        } else if (myListResource.status == Status.ERROR) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG, Util.formatLog(
                    "MyListResponse", myListResource.errorCode, myListResource.message
                ), true
            )
            errorMessageLiveData.value = myListResource.message ?: ""

        }
        // Data binding id of the list data
        notifyPropertyChanged(917)
    }

    private fun checkForToolTip() {
        checkToolTip.postValue(true)
    }

    private fun updateExpandedState(newDataList: List<BaseUiModel>) {
        // On the first load there is nothing to carry over, so sections keep the expanded state
        // the models were built with.
        if (myListDataList.isEmpty()) return
        val newDataItems = newDataList.filterIsInstance<MyListUiModel>()
        if (previousMyListType == selectedMyListType) {
            // Same list type: carry over the expanded state of matching sections.
            newDataItems.forEach { wrapper ->
                val matchingWrapper =
                    myListDataList.filterIsInstance<MyListUiModel>()
                        .firstOrNull { it.sectionTitle == wrapper.sectionTitle }
                matchingWrapper?.let {
                    wrapper.isExpanded = it.isExpanded
                }
            }
        } else {
            /* 1. Retrieve the expanded state map of the previous list type or create an empty one
               2. Store the expanded state of each current section under its section title
               3. Retrieve the expanded state map of the selected list type or create an empty one
            */
            val previousExpandedMap = expandedStateMap[previousMyListType] ?: HashMap()
            // The stored map for the previous type is cleared before refilling, so titles that no
            // longer exist do not linger.
            if (!expandedStateMap.containsKey(previousMyListType)) {
                expandedStateMap[previousMyListType] = previousExpandedMap
            } else {
                previousExpandedMap.clear()
            }
            myListDataList.filterIsInstance<MyListUiModel>().forEach { item ->
                previousExpandedMap[item.sectionTitle] = item.isExpanded
            }
            val selectedExpandedMap = expandedStateMap[selectedMyListType] ?: HashMap()
            if (!expandedStateMap.containsKey(selectedMyListType)) {
                expandedStateMap[selectedMyListType] = selectedExpandedMap
            }
        }
        // The next call compares against this type, so only a real switch takes the map path.
        previousMyListType = selectedMyListType
    }

    private fun getParsedListV2(newProductList: List<BaseUiModel>,isFromAisle:Boolean=false): List<BaseUiModel> {
        return if (newProductList.isEmpty()) {
            emptyList()
        } else if (newProductList.first() is MyListBaseUiModel) {
            getParsedListFromUnformattedProductList(newProductList as List<MyListBaseUiModel>)
        } else {
            getParsedList(newProductList as List<MyListUiModel>,isFromAisle)
        }
    }

    private fun getParsedList(dataList: List<MyListUiModel>, isAisle: Boolean): List<BaseUiModel> {

        val parsedList = mutableListOf<BaseUiModel>()
        val newDataList = mutableListOf<MyListUiModel>()
        val defaultSectionList =
            dataList.filter { it.sectionTitle == ShoppingListDataMapper.defaultCategory() }
        newDataList.addAll(dataList.filter {
            it.sectionTitle != "Checked" && it.sectionTitle != ShoppingListDataMapper.defaultCategory() &&
                    it.sectionTitle != "ITEM_OUT_OF_STOCK"
        })

        /*sort list*/
        val sortedList = newDataList.sortedBy { it.sectionTitle }.toMutableList()

        // The aisle path discards the alphabetical sortedList and rebuilds it as numbered aisles,
        // then the remaining titled sections, then the help sections.
        if (isAisle) {
            val aisleSection = dataList.filter {
                // In aisle view every section title must be non-null, or the !! throws.
                it.sectionTitle!!.contains("Aisle")
            }
            val unknownSection = dataList.filter {
                it.sectionTitle != "Unknown, Ask for Help"
                        && !it.sectionTitle!!.contains("Aisle")
                        && it.sectionTitle != "Checked"
                        && it.sectionTitle != "Ask Associate"
                        && it.sectionTitle != "ITEM_OUT_OF_STOCK"
            }.sortedBy { it.sectionTitle }
            val askAssociate = dataList.filter {
                it.sectionTitle == "Ask Associate" || it.sectionTitle == "Unknown, Ask for Help"
            }.sortedBy { it.sectionTitle }

            // Orders aisle sections by their aisle number
            val sortedData = object : Comparator<MyListUiModel> {
                override fun compare(first: MyListUiModel, second: MyListUiModel): Int {
                    // All digits in the title are joined before parsing, so "Aisle 12B" gives 12
                    // and "Aisle 3-4" gives 34. Titles without digits, or with too many digits for
                    // an Int, count as 0 and sort first.
                    val firstNumber = first.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    val secondNumber = second.sectionTitle?.filter { it.isDigit() }?.toIntOrNull() ?: 0
                    return firstNumber.compareTo(secondNumber)
                }
            }
            val sortedAisles = aisleSection.sortedWith(sortedData)
            sortedList.clear()
            sortedList.addAll(sortedAisles)
            sortedList.addAll(unknownSection)
            sortedList.addAll(askAssociate)
        }

        /* 1. Retrieve the checked and out of stock sections.
        2. Move the special offers section ahead of the default category section (not in aisle view).
        3. Combine all sections and add them to the parsed list.*/
        val checkedSection = dataList.filter { it.sectionTitle == "Checked" }
        val outOfStockSection = dataList.filter { it.sectionTitle == "ITEM_OUT_OF_STOCK" }


        // Special Offers is matched case-insensitively and is moved to the front only outside
        // aisle view. In aisle view it stays where the aisle ordering put it.
        val specialOffersList = sortedList.getIndexForSection("Special Offers")
        val specialOffersSection = if (specialOffersList >= 0 && specialOffersList < sortedList.size && !isAisle) {
            listOf(sortedList.removeAt(specialOffersList))
        } else {
            emptyList()
        }
        // The final order is out of stock, special offers, default category, the sorted sections,
        // then checked.
        parsedList.addAll(outOfStockSection + specialOffersSection + defaultSectionList + sortedList + checkedSection)
        return parsedList
    }

    private fun initiateMyListProgressDialog() {
        // This guard keeps a second request from posting the dialog again while it is already
        // shown.
        if (!isMyListProgressBarLoading) {
            isMyListProgressBarLoading = true
            _isMyListProgressBarShown.postValue(
                ProgressBarData(
                    true,
                    Settings.GetSingltone().appContext
                        .getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label)
                )
            )
        }
    }

    /**
     * This returns the index of the first case-insensitive title match, or -1 when there is none.
     */
    private fun List<MyListUiModel>.getIndexForSection(sectionTitle: String): Int {
        forEachIndexed { index, myListUiModel ->
            if (myListUiModel.sectionTitle?.lowercase() == sectionTitle.lowercase()) {
                return index
            }
        }
        return -1
    }

    companion object {

        internal val TAG = ShoppingListViewModel::class.java.simpleName

    }
}
