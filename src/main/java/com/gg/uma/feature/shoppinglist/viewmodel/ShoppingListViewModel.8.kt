package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.flipp.util.FlippUtils
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.catalog.AisleInfo
import com.dornerel.mcommerce.android.model.catalog.containsValidDepartments
import com.dornerel.mcommerce.android.model.catalog.isValidCoordinates
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShoppingListViewModel() : BaseViewModel(), OnClick<BaseUiModel> {

    private lateinit var userPreferences: UserPreferences

    private var selectedItem: MyListBaseUiModel? = null

    private lateinit var dataModelForRetry: MyListBaseUiModel
    private var shoppingListDataModel: ShoppingListDataModel? = null
    private var isFromProduct: Boolean = false

    private val checkedItemEvent = SingleLiveEvent<CheckedItemDetail>()
    private var removeClickEvent = SingleLiveEvent<String>()
    private val viewSimilarLiveData = SingleLiveEvent<String>()
    private var selectedItemUiModel: MyListItemUiModel? = null

    /**
     * Enables the view map button only when the store supports map links and at least one
     * unchecked item has aisle info that can be plotted; otherwise the state is cleared.
     */
    fun setViewMapButtonState(baseUiModels: List<BaseUiModel>) {
        val uiModel = baseUiModels.filterIsInstance<MyListUiModel>()
        val itemList = mutableListOf<MyListBaseUiModel>()
        uiModel.forEach {
            itemList.addAll(it.itemList.filterIsInstance<MyListBaseUiModel>())
        }
        if (itemList.isNotEmpty()) {
            itemList.forEach {
                // The feature checks do not depend on the item, so the first unchecked item
                // decides the outcome; if none is unchecked or any check fails, the state ends as
                // null rather than false.
                if (it.isSelected == 0) {
                    if (userPreferences.ismState &&
                        Utils.isStoreLinkAndMapEnabled(userPreferences.storeId) &&
                        UtilFeatureFlagRetriever.isOmniPlotListOnMap()
                    ) {
                        var plotOnMap = false
                        if (itemList.isNotEmpty()) {
                            // This scans the whole list, not just the current item: true if any
                            // unchecked item can be plotted, false if every unchecked item lacks
                            // usable aisle info.
                            plotOnMap = itemList.any { it ->
                                it.isSelected == 0
                                        && isAisleInfoValidForPlotting(it.aisleInfo)
                            }
                        }
                        viewMapButtonState = plotOnMap
                        return
                    }
                }
            }
        }
        viewMapButtonState = null
    }
    private fun isAisleInfoValidForPlotting(aisleInfo: AisleInfo?): Boolean {
        // Without an app context the department list is null, so only valid coordinates can make
        // an item plottable.
        val deptArray = Settings.GetSingltone().appContext?.resources?.getStringArray(
            R.array.valid_store_departments_for_aisle_maplink
        )
        // A null aisleInfo is never plottable; otherwise either valid coordinates or a listed
        // department is enough.
        return aisleInfo != null &&
                (aisleInfo.isValidCoordinates() ||
                        deptArray?.let { aisleInfo.containsValidDepartments(it) } == true)
    }

    /**
     * This method is used to remove product list on click of close icon button.
     */
    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        // This throws ClassCastException for anything that is not a MyListBaseUiModel; the model
        // is kept in dataModelForRetry.
        dataModelForRetry = dataModel as MyListBaseUiModel
        deleteSelectedMyListSyncItem(listOf(dataModelForRetry))
    }

    /**
     * Shows the progress dialog and deletes the given items in the background.
     */
    private fun deleteSelectedMyListSyncItem(dataModel: List<MyListBaseUiModel>) {
        // The progress dialog is started on the calling thread before the background delete
        // begins.
        initiateMyListProgressDialog()
        viewModelScope.launch(Dispatchers.IO) {
            removeProductCard(dataModel, false)
        }
    }

    /**
     * Sets the sort layout visibility, the list-to-cart button state and the item count
     * shown in the shopping list header.
     */
    fun setSaveToCartButtonVisibility(listData: List<BaseUiModel>?) {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher, so these fields are written off the main thread and
            // the header is refreshed through postValue rather than a direct set.
            showSortlayout = listData?.isNotEmpty() ?: false
            var count = 0
            enableListToCartButton = false
            listData?.filterIsInstance<MyListUiModel>()?.forEach { productListUiModel ->
                if (productListUiModel.sectionTitle != "Checked") {
                    // Every entry in an unchecked section counts, not only actual products.
                    count += productListUiModel.itemList.size
                    if (productListUiModel.itemList.isNotEmpty() && enableListToCartButton.not()) {
                        productListUiModel.itemList.forEach { item ->
                            if (item is MyProductListUiModel) {
                                // The button is enabled by the first in-stock actual product that
                                // is not checked; once it is enabled, later sections skip the
                                // per-item scan.
                                if (item.itemType == MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue && !item.isItemOutOfStock
                                    && (item.isSelected != 1)
                                ) {
                                    enableListToCartButton = true
                                }
                            }
                        }
                    }
                }
            }

            // Zero and positive counts both use the plural resource, so an empty list shows a
            // zero-item text rather than an empty string.
            val itemCount = if (count == 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    R.plurals.my_products_list_item_count,
                    count,
                    count
                )
            } else if (count > 0) {
                Settings.GetSingltone().appContext.resources.getQuantityString(
                    R.plurals.my_products_list_item_count,
                    count,
                    count
                )
            } else {
                BannerUtils.getString(R.string.emptyString)
            }
            shoppingListItemCountText = itemCount
            updateListHeader.postValue(true)
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // The active list is stored before any tag is handled, so every click from the product
        // flow refreshes it.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            // Store active shopping list info in preferences
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        val model = dataModel as? MyListBaseUiModel
        // The position is recorded before dispatching on the tag, so it is already set on the
        // model for every branch below.
        model?.position = pos
        when (tag) {
            "MY_LIST_ITEM_CARD_CLICKED" -> {
                // The click payload must be both a MyListItemUiModel and Parcelable, or these
                // casts throw.
                selectedItemUiModel = dataModel as MyListItemUiModel
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        3010,
                        Bundle().apply {
                            putParcelable("data_model", dataModel as Parcelable)
                        })
            }

            "MY_LIST_CARD_DELETE_CLICKED" -> {
                if (dataModel is MyListBaseUiModel) {
                    (dataModel as MyListBaseUiModel).isUpdated = false
                }
                selectedItem = dataModel as MyListBaseUiModel
                // Free-form text items are tracked and deleted through the sync path; every other
                // item type goes through removeProductCard with its id.
                if (selectedItem?.itemType == MyListSyncProductUseCaseImpl.ItemType.FREE_FORM_TEXT.stringValue) {
                    trackSwipeToDelete(dataModel as MyListBaseUiModel)
                    removeMyListSyncProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                } else {
                    removeProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                }
                // Deal cards also have their Flipp annotation removed by offerId.
                if (dataModel is MyListDealsUiModel) {
                    FlippUtils.removeAnnotationFromItem((dataModel as MyListDealsUiModel).offerId)
                } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                    FlippUtils.removeAnnotationFromItem((dataModel as MyListDealsWithEligibleItemsUiModel).offerId)
                }

                // The removal event fires in the product flow always, and outside it only when
                // clipped deals are enabled and the payload is a MyListBaseUiModel.
                if (isFromProduct) {
                    removeClickEvent.value = selectedItem?.title
                }
                else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && model != null) {
                    removeClickEvent.value = selectedItem?.title
                }
            }

            "MY_PRODUCT_LIST_CARD_DELETE_CLICKED" -> {
                model?.isUpdated = false
                // Tracking uses the safe-cast model, so it runs before the hard cast below can
                // throw.
                trackSwipeToDelete(model)
                selectedItem = dataModel as MyListBaseUiModel
                // The deleted id is recorded before the card is removed.
                updateItemDeletedFromList((dataModel as MyListBaseUiModel).id)
                removeMyListSyncProductCard(dataModel, (dataModel as MyListBaseUiModel).id)
                removeClickEvent.value = selectedItem?.title
            }

            "MY_LIST_CARD_UPDATE_CLICKED" -> {
                if (isFromProduct) {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected==1
                    if (!isSelected) {
                        // Haptic feedback and the checked-item event happen only when an item
                        // becomes checked, never on uncheck.
                        enableHapticFeedBack()
                    }
                    trackCheckUncheckAction(dataModel as MyListBaseUiModel, !isSelected)

                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }
                    // The product flow records check and uncheck analytics and writes to the sync
                    // database; the other branch updates status without tracking.
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
                else {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected ==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }


                    updateCheckedStatus(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
            }
            "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED" -> {
                if (isFromProduct) {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected ==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    trackCheckUncheckAction(dataModel as MyListBaseUiModel, !isSelected)
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }
                    updateCheckedStatusInMyListSyncDB(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
                else {
                    (dataModel as MyListBaseUiModel).isUpdated = true
                    val isSelected =
                        (dataModel as MyListBaseUiModel).isSelected==1
                    if (!isSelected) {
                        enableHapticFeedBack()
                    }
                    // Notify observers about the newly checked item
                    if(MyListFeatureFlagUtils.isListEnhancementsV2Enabled() && !isSelected){
                        checkedItemEvent.postValue(CheckedItemDetail(pos, dataModel as MyListBaseUiModel))
                    }

                    updateCheckedStatus(listOf(dataModel as MyListBaseUiModel), if (isSelected) 0 else 1)
                }
            }

            "MEMBER_QR_CODE_BANNER" -> {
                when (dataModel) {
                    is DealsMemberCodeUIModel -> {
                        screenNavigationLiveData.value = ScreenNavigation(4018)
                    }
                }
            }

            "OFFER_CARD_DETAILS" -> {
                if (dataModel is MyListDealsUiModel || dataModel is MyListDealsWithEligibleItemsUiModel) {
                    val offerType = (dataModel as MyListBaseUiModel).itemType
                    // Grocery rewards open reward details by offerId and weekly specials open
                    // offer details; any other type opens screen 3002 with a deals model.
                    if (offerType == Constants.OfferType.GROCERY_REWARDS.stringValue) {
                        val offerId = if (dataModel is MyListDealsUiModel) {
                            (dataModel as MyListDealsUiModel).offerId
                        } else if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                            (dataModel as MyListDealsWithEligibleItemsUiModel).offerId
                        } else {
                            ""
                        }
                        navigateToRewardDetailsScreen(offerId)
                    } else if (offerType == Constants.OfferType.WEEKLY_SPECIALS.stringValue) {
                        navigateToOfferDetails(dataModel as BaseUiModel)
                    }
                    else {
                        val dealsUiModel = if (dataModel is MyListDealsWithEligibleItemsUiModel) {
                            // Eligible-item deals are converted so that screen 3002 always
                            // receives a MyListDealsUiModel.
                            dataModel.mapToMyListDealsUiModel()
                        } else {
                            dataModel as MyListDealsUiModel
                        }
                        screenNavigationLiveData.value = ScreenNavigation(
                            3002,
                            Bundle().apply {
                                putParcelable("data_model", dealsUiModel as Parcelable)
                            }
                        )

                    }
                }
            }

            "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED" -> {
                (dataModel as? MyListBaseUiModel)?.let {
                    viewSimilarLiveData.value = it.id
                }
            }

            "MY_LIST_ITEM_DETAILS_CLICKED" -> {
                screenNavigationLiveData.value =
                    ScreenNavigation(
                        3062,
                        Bundle().apply {
                            putParcelable(
                                "data_model",
                                dataModel as MyProductListUiModel as Parcelable
                            )
                        })
            }

            "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED" -> {
                selectedItemUiModel = dataModel as MyListItemUiModel
                // An id of "-1" stops navigation for the swap.
                if (selectedItemUiModel?.id != "-1") {
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            3088,
                            Bundle().apply {
                                putParcelable(
                                    "data_model",
                                    dataModel as Parcelable
                                )
                            })
                }
            }

        }
    }

}
