package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel> {

    companion object {
        private val TAG: String = ShoppingListViewModel::class.java.simpleName
    }

    private var shoppingListApiCallJob: Job? = null

    val myListDataList: MutableList<BaseUiModel> = mutableListOf()
    private var filterCheckList: List<Int>? = null
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()

    /**
     * Every read of this property re-posts the current myListDataList, so each access emits the
     * list again.
     */
    val shoppingListMyDealsLiveData: MutableLiveData<List<BaseUiModel>>
        get() {
            _shoppingListMyDealsLiveData.value = myListDataList
            return _shoppingListMyDealsLiveData
        }

    private var selectedMyListType = MyListTypes.CATEGORY

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    fun setSelectedMyListType(myListType: MyListTypes) {
        this.selectedMyListType = myListType
    }

    fun getSelectedMyListType(): MyListTypes {
        return this.selectedMyListType
    }

    fun getFilterCheckList(): List<Int>? {
        return filterCheckList
    }

    fun clearFilterList() {
        filterCheckList = null
    }

    fun setCheckedFilterQuery(checkedList: List<Int>) {
        filterCheckList = checkedList
    }

    private val _eligibleProducts = MutableLiveData<Pair<Int, ArrayList<ProductObject>>>()

    val eligibleProducts: LiveData<Pair<Int, ArrayList<ProductObject>>>
        get() = _eligibleProducts

    /**
     * Assigned only in applyEligibleItemsToDeals, so it keeps its last value when a later run
     * finds no eligible deal.
     */
    private var firstDealHavingEligibleItemPosition = 0


    /**
     * Routes to the fetch for the selected sort type. The most recent fetch ignores forceRefresh.
     */
    fun fetchClippedDeals(forceRefresh: Boolean) {
        when (selectedMyListType) {
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
        }
    }

    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            // Each fetch cancels the previous job first, so only the most recently requested sort
            // type can deliver a result.
            shoppingListApiCallJob = viewModelScope.launch {
                if (getSelectedMyListType() == MyListTypes.CATEGORY) {
                    val response = shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(getFilterCheckList(), MyListTypes.CATEGORY)
                    // The sort type is checked again after the suspending fetch because the user
                    // may have switched types while it ran; a stale result is then dropped.
                    if (getSelectedMyListType() == MyListTypes.CATEGORY) {
                        returnMyListData(response)
                        shoppingListApiCallJob?.cancel()
                    }
                }
            }
        } catch (ex: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }

    }

    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean = false) {

        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {

                if (getSelectedMyListType() == MyListTypes.STORE_AISLES) {
                    val response = shoppingListUseCase.fetchStoreAisleForClippedDeals(getFilterCheckList())

                    // A null response skips returnMyListData, so the list and the progress dialog
                    // are left as they are.
                    response?.let {
                        LogAdapter.debug(TAG, "STORE_AISLES API Response: ${it.data} ${it.message}")

                        if (getSelectedMyListType() == MyListTypes.STORE_AISLES) {
                            returnMyListData(response)
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }
    }

    private fun fetchMostRecentForClippedDeals() {

        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {

                if (getSelectedMyListType() == MyListTypes.MOST_RECENT) {
                    val mostRecentResponse =
                        shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                            getFilterCheckList(),
                            MyListTypes.MOST_RECENT
                        )

                    LogAdapter.debug(TAG, "Most recent data and message: ${mostRecentResponse.data} ${mostRecentResponse.message}")
                    if (getSelectedMyListType() == MyListTypes.MOST_RECENT) {
                        returnMyListData(mostRecentResponse)
                    }
                }
            }
        } catch (ex: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", errorMsg = ex.message),
                true
            )
        }

    }

    /**
     * Dismisses the progress dialog on every call. Only SUCCESS rebuilds the list and only ERROR
     * posts a message. A null or other status changes neither.
     */
    fun returnMyListData(response: Resource<out MyListDataModel>?) {
        dismissMyListProgressDialog()
        if (Status.SUCCESS == response?.status) {
            response.data?.let {
                val myListDataModel = it
                myListDataModel.apply {
                    // A null list becomes empty, so the isNotEmpty check below guards the first()
                    // calls.
                    if (uiModelList.isNullOrEmpty()) {
                        uiModelList = listOf()
                    }

                    updateExpandedState(myListDataModel.uiModelList)
                    myListDataList.clear()
                    // The header pill always sits at index 0. shoppingListEmptyView relies on this
                    // when it reads index 1.
                    myListDataList.add(myListDataModel.headerFilterPillUiModel as BaseUiModel)

                    // The branch is chosen by the type of the first element: a margin model, or a
                    // group whose first entry is a deal.
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.isNotEmpty()) {
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled() && (myListDataModel.uiModelList.first() is MyListMarginUiModel)) {
                            myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ((myListDataModel.uiModelList.first() is MyListUiModel) && ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel))) {
                            myListDataList.addAll(
                                applyEligibleItemsToDeals(
                                    myListDataModel.uiModelList
                                )
                            )
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel)) {
                            myListDataList.addAll(
                                applyEligibleItemsToDeals(
                                    myListDataModel.uiModelList
                                )
                            )
                        } else {
                            myListDataList.addAll(myListDataModel.uiModelList)
                        }
                    } else {
                        myListDataList.addAll(myListDataModel.uiModelList)
                    }
                    _shoppingListMyDealsLiveData.value = myListDataList
                }
            }
        } else if (response?.status == Status.ERROR) {
            LogAdapter.error(TAG, Util.formatLog(msg = "MyListResponse", errorCode = response.errorCode, errorMsg = response.message), true)
            errorMessageLiveData.value = response.message ?: ""
        }
        // The clipped-coupon flag is cleared on every response, whatever its status.
        UserUtils.setUserClippedCoupon(Settings.GetSingltone().appContext, false)
    }


    /**
     * Handles two shapes: a flat list starting with a margin model, where deals are copied with
     * their UPCs, or groups of MyListUiModel, whose itemList entries are replaced in place.
     */
    private fun applyEligibleItemsToDeals(
        itemList: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        var carouselPosition = 0
        var isFirstDealEligible = false
        val newList: MutableList<BaseUiModel> = mutableListOf()
        if (itemList.first() is MyListMarginUiModel) {
            for (item in itemList) {
                if (item is MyListDealsWithEligibleItemsUiModel) {
                    val upcList = item.getUpcs(offersDBManager)
                    val finalItem = item.copy(upcList = upcList)
                    newList.add(finalItem)
                } else {
                    newList.add(item)
                }
            }
        } else {
            for (item in itemList) {
                if (item is MyListUiModel) {
                    // carouselPosition counts each group and each eligible deal in it. For
                    // example, a group with two deals then a group with one gives 1, 2, 3, then 4,
                    // 5.
                    carouselPosition++
                    for ((posIndex, carouselData) in item.itemList.withIndex()) {
                        if (carouselData is MyListDealsWithEligibleItemsUiModel) {
                            carouselPosition++
                            val upcList = carouselData.getUpcs(offersDBManager)
                            if (upcList.isNullOrEmpty()) {
                                // A deal whose UPC list is null or empty is kept unchanged.
                                item.itemList[posIndex] = carouselData
                            } else {
                                //set carousel position if carousel has at least one upc
                                if (selectedMyListType == MyListTypes.CATEGORY && !isFirstDealEligible) {
                                    item.itemList[posIndex] = carouselData.copy(
                                        upcList = upcList,
                                        isUpcNotApiFetched = true
                                    )
                                    firstDealHavingEligibleItemPosition = carouselPosition
                                    isFirstDealEligible = true
                                } else {
                                    item.itemList[posIndex] = carouselData.copy(upcList = upcList)
                                }
                            }
                        }

                    }
                    newList.add(item)
                } else {
                    newList.add(item)
                }
            }
        }

        return newList
    }

    fun shoppingListEmptyView(scrollTopList: MutableList<List<Pair<Int, Int>>?>?): Boolean {
        if (myListDataList.size > 1) {
            // Returns true when the entry right after the header is a margin model.
            if (myListDataList[1] is MyListMarginUiModel) {
                return true
            }
        }
        return false
    }


    /***
     * Posts an empty product list for the first deal having eligible items so its loading view shows
     */
    fun displayEligibleItemLoadingView() {
        // Uses the position recorded for the first eligible deal in CATEGORY mode, with an empty
        // product list.
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, ArrayList())
    }

    fun resetErrorFlags() {
        shoppingListUseCase.setErrorFlag(false)
    }
}
