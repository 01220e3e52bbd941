package com.gg.uma.feature.shoppinglist.viewmodel

import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase
) :
    BaseViewModel(),
    OnClick<BaseUiModel> {

    // List of data to display. It can have ads and product objects
    internal val myListDataList: MutableList<BaseUiModel> = mutableListOf()
    internal val _myProductListLiveData = SingleLiveEvent<List<BaseUiModel>>()
    private val myProductListLiveData: LiveData<List<BaseUiModel>> = _myProductListLiveData

    private var isFromProduct = false
    private lateinit var deletedItemList: MutableList<String?>

    // MyDeals specific liveData
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()

    private val _isMyListProgressBarShown = MutableLiveData<ProgressBarData>()

    private var isMyListProgressBarLoading = false

    private var selectedItem: MyListBaseUiModel? = null
    private var selectedItemState: Int? = null
    private var statusForRetry: Int? = null
    private var dataModelListForRetry: List<MyListBaseUiModel>? = null
    private var updateStatusApiJob: Job? = null

    enum class MyListTypes{
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    // enum to store my list type
    private lateinit var selectedMyListType: MyListTypes

    // Method to get all items from myListDataList
    private fun getAllMyListItems(): List<MyListBaseUiModel> {
        // Nested group items come first, then the top-level MyListBaseUiModel entries.
        return myListDataList.filterIsInstance<MyListUiModel>().flatMap {
            it.itemList.filterIsInstance<MyListBaseUiModel>()
        } + myListDataList.filterIsInstance<MyListBaseUiModel>()
    }

    // Method to get all item ids from myListDataList
    fun getAllMyListItemsBpnId(): List<String?> {
        // Items whose id is null or empty are dropped, so the result never holds null.
        return getAllMyListItems().filter { !it.id.isNullOrEmpty() }.map { it.id }
    }

    // remove item from myList
    internal fun removeItemFromMyList(dataModel: MyListBaseUiModel) {
        // Mapping local enum to MyListViewModel.MyListTypes
        val myListType = when (selectedMyListType) {
            MyListTypes.CATEGORY -> MyListViewModel.MyListTypes.CATEGORY
            MyListTypes.STORE_AISLES -> MyListViewModel.MyListTypes.STORE_AISLES
            MyListTypes.MOST_RECENT -> MyListViewModel.MyListTypes.MOST_RECENT
        }
        val updatedList= shoppingListUseCase.deleteItemFromTheMyList(dataModel,myListDataList, myListType)

        // isFromProduct decides which screen's LiveData receives the updated list.
        if (isFromProduct) {
            _myProductListLiveData.postValue(updatedList)
        } else {
            _shoppingListMyDealsLiveData.postValue(updatedList)
        }
    }

    // update item deleted from list hook
    fun updateItemDeletedFromList(id: String?){
        // Duplicate ids are skipped. Nothing is recorded unless the ANR fix flag is on.
        if (!deletedItemList.contains(id) && UtilFeatureFlagRetriever.isProductAdapterANRFixEnabled()){
            deletedItemList.add(id)
        }
    }

    // focus on next available item
    fun focusNextItem(recyclerView: RecyclerView?){
        // Only MyListUiModel groups are searched. With no posted value, nothing gets focus.
        val myList= myProductListLiveData.value?.filterIsInstance<MyListUiModel>()
        val position= selectedItem?.position
        if (position != null && myList != null){
            // Steps 2 rows when the selected item is the only one in its category and 1 row
            // otherwise. For example, position 5 alone in its category targets 7, clamped to
            // itemCount - 1.
            val otherItemInCategory = if (myList.firstOrNull { it.itemList.any { uiModel -> (uiModel is MyListBaseUiModel && uiModel.id == selectedItem?.id) } }?.itemList?.size == 1) 2 else 1
            // Status 0 is the unchecked state, which moves focus forward. Any other state looks at
            // the item's own position first.
            val nextItem= if (selectedItemState == 0) {
                // We fetching the item layout based on number of items in category by adding checking the next non-checked card or by appending 2
                val nextPosition = recyclerView?.adapter?.let { minOf(position + otherItemInCategory, it.itemCount - 1) } ?: 0
                recyclerView?.layoutManager?.findViewByPosition(nextPosition)
            } else {
                var itemView = recyclerView?.layoutManager?.findViewByPosition(position)
                // If the view at the position is not a slide-to-reveal card, the next row is tried
                // once. The result may still be null.
                if (itemView !is UMASlideToRevealLayout){
                    itemView = recyclerView?.layoutManager?.findViewByPosition(position + 1)
                }
                itemView
            }
            nextItem?.let {
                it.requestFocus()
                it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    // This method will handle haptic feedback
     private fun enableHapticFeedBack(){
        // Feedback only fires when vibration and haptics are enabled.
        if (Utils.isVibrationAndHapticEnabled()){
            Utils.performHapticFeedback()
        }
    }

    // Method to update checked status of items in MySync DB
    // Calls v1 API
    private fun updateCheckedStatusInMyListSyncDB(dataModel: List<MyListBaseUiModel>, status: Int?){
        try {
            // Version 1 shows the progress dialog only while the list enhancements v2 flag is off.
            // Version 2 always shows it.
            if (!MyListFeatureFlagUtils.isListEnhancementsV2Enabled()){
                initiateMyListProgressDialog()
            }
            dataModelListForRetry = dataModel
            statusForRetry = status
            // Only the latest update job is kept. The inputs are stored in the retry fields before
            // the launch.
            updateStatusApiJob?.cancel()
            // Precondition: dataModel must be non-empty, or this index throws. The uncheck-all
            // callers only call it after an isNotEmpty check.
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatus(dataModel, status)
            }
        } catch (exception: CancellationException){
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, exception.message), true)
        }
    }

    // Runs the v1 checked status update on the IO dispatcher
    private fun updateMyListSyncItemCheckedStatus(dataModel: List<MyListBaseUiModel>, status: Int?){
        // This coroutine is started in viewModelScope itself, so it is not a child of
        // updateStatusApiJob.
        viewModelScope.launch(Dispatchers.IO) {
            shoppingListUseCase.updateMyListSyncItemCheckedStatus(dataModel, status)
        }
    }

    // Method to get all checked items in the myList proeduct list
    private fun getAllCheckedItems(): List<MyListBaseUiModel> {
        return myListDataList.filterIsInstance<MyListUiModel>().flatMap {
            // Only items nested inside MyListUiModel groups are scanned, and isSelected == 1 marks
            // an item as checked. Top-level items are not included here, unlike in
            // getAllMyListItems.
            it.itemList.filterIsInstance<MyListBaseUiModel>().filter { item -> item.isSelected == 1 } }
    }

    // Runs the v2 checked status update on the IO dispatcher
    private fun updateMyListSyncItemCheckedStatusV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        viewModelScope.launch(Dispatchers.IO) {
            shoppingListUseCase.updateMyListSyncItemCheckedStatusV2(dataModel, status)
        }
    }

    // Method to update checked status of items in MySync DB v2
    // Calls v2 API
    private fun updateCheckedStatusInMyListSyncDBV2(dataModel: List<MyListBaseUiModel>, status: Int?){
        try {
            initiateMyListProgressDialog()
            dataModelListForRetry = dataModel
            statusForRetry = status
            updateStatusApiJob?.cancel()
            // Precondition: dataModel must be non-empty, or this index throws.
            selectedItem = dataModel[0]
            selectedItemState = status
            updateStatusApiJob = viewModelScope.launch {
                updateMyListSyncItemCheckedStatusV2(dataModel, status)
            }
        } catch (exception: CancellationException){
            dismissMyListProgressDialog()
            LogAdapter.error(TAG, Util.formatLog("MyListResponse updateChecked job cancelled", null, exception.message), true)
        }
    }

    // Method to uncheck all items in MySync DB v2
    private fun uncheckAllListSyncItemsV2(title: String){
        val list = getAllCheckedItems()
        if (list.isNotEmpty()){
            updateCheckedStatusInMyListSyncDBV2(list, 0)
        }
        // Tracking runs even when no item is checked, and then gets an empty list. The title must
        // match exactly, including the trailing space.
        if (title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(list)
        }
    }

    // Method to uncheck all items in MyDeals
    fun uncheckAllDeals(){
        val list = getAllCheckedItems()
        if (list.isNotEmpty()){
            updateCheckedStatus(list, 0)
        }
    }

    // method to update custom list uncheck all ui
    private fun customListUncheckAll(title: String){
        updateCustomListUncheckAllItems()
        if (title == "list-tools|cta-uncheck-all-items "){
            setUncheckAllTrackAction(getAllCheckedItems())
        }
    }

    // method to update delete checked items ui
    private fun removeProductCard(itemsList: List<MyListBaseUiModel>, isDeleteAll: Boolean){
        // The progress bar is posted only when it is not already loading. The delete then calls
        // initiateMyListProgressDialog again.
        if (!isMyListProgressBarLoading){
            _isMyListProgressBarShown.postValue(ProgressBarData(true, Settings.GetSingltone().getAppContext().getString(com.dornerel.mcommerce.android.R.string.progress_dialog_label))) }

        // Deletion only starts for a non-empty list.
        if (itemsList.isNotEmpty()) {
            deleteSelectedMyListSyncItemV2(
                dataModel = itemsList,
                isDeleteAll
            )
        }
    }

    // Method to delete selected myListSync item
    // calls v2 API
    private fun deleteSelectedMyListSyncItemV2(dataModel: List<MyListBaseUiModel>, isDeleteAll: Boolean = false) {
        initiateMyListProgressDialog()
            viewModelScope.launch(Dispatchers.IO) {
                shoppingListUseCase.deleteSelectedMyListSyncItemV2(dataModel, isDeleteAll)
            }
    }

    companion object {
        // Log tag
        private val TAG = ShoppingListViewModel::class.java.simpleName
    }
}
