package com.gg.uma.feature.mylist.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The details screen of a typed-in (free-form) list item: removing the item from the list, and the
 * item's related offers, aisle feedback and category choice, which its screen opens on the
 * [screenNavigationLiveData] requests posted here.
 */
class EditItemDetailsViewModel(
    private val myListSyncProductUseCase: MyListSyncProductUseCaseImpl = MyListSyncProductUseCaseImpl(),
) : BaseViewModel(), OnClick<MyListItemUiModel?> {

    /** The item the screen shows. */
    var itemUiModel: MyListItemUiModel? = null

    /** Removes the item from the list service and from the stored list, then asks to close. */
    fun deleteItem() {
        val id = itemUiModel?.id?.takeIf { it.isNotBlank() } ?: return
        viewModelScope.launch {
            val request = MyListSyncRepositoryHelper().generateDeleteItemRequestData(listOf(id))
            withContext(Dispatchers.IO) {
                request?.let { myListSyncProductUseCase.deleteItemMyListSync(it) }
                myListSyncProductUseCase.deleteMyListItems(listOf(id))
            }
            screenNavigationLiveData.value = ScreenNavigation(ACTION_ITEM_DELETED, bundleOf(ARG_ITEM to itemUiModel))
        }
    }

    /** Asks the screen to show the offers related to the item's name. */
    fun navigateToRelatedOffers() {
        screenNavigationLiveData.value = ScreenNavigation(ACTION_RELATED_OFFERS, bundleOf(ARG_ITEM to itemUiModel))
    }

    /** The aisle feedback and category rows: the screen opens the choice [tag] names. */
    override fun onClick(dataModel: MyListItemUiModel?, pos: Int, tag: String?, view: View?) {
        val action = when (tag) {
            AISLE_FEEDBACK_ITEM_CLICKED -> ACTION_AISLE_FEEDBACK
            CATEGORY_LIST_OPTION_CLICKED -> ACTION_CATEGORY_LIST
            else -> return
        }
        screenNavigationLiveData.value = ScreenNavigation(action, bundleOf(ARG_ITEM to (dataModel ?: itemUiModel)))
    }

    companion object {
        const val AISLE_FEEDBACK_ITEM_CLICKED = "MYLIST_AISLE_FEEDBACK_ITEM_CLICKED"
        const val CATEGORY_LIST_OPTION_CLICKED = "MYLIST_CATEGORY_LIST_OPTION_CLICKED"
        const val ARG_ITEM = "data_model"
        // The screen's request codes (the tree names none; plain distinct values chosen)
        const val ACTION_ITEM_DELETED = 1
        const val ACTION_RELATED_OFFERS = 2
        const val ACTION_AISLE_FEEDBACK = 3
        const val ACTION_CATEGORY_LIST = 4
    }
}
