package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import kotlinx.coroutines.launch

/**
 * The buy-one-get-one tab of the deals screen: the departments that have BOGO deals (one
 * [BogoCategoriesUiModel] row each, in [dealsLiveData]). A department's "see all" button opens
 * its products under the row (loaded once, kept in [bogoProductsByCategory]) or closes them again.
 */
class BogoDealsViewModel(
    context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase, context = context) {

    /** The products (and see-all / no-deals cards) of each department opened so far, by department id. */
    val bogoProductsByCategory: MutableMap<String, List<BaseUiModel>> = mutableMapOf()

    private val _bogoCategoryUpdated = MutableLiveData<Int>()
    /** The position of a department row whose products were opened, closed or are loading. */
    val bogoCategoryUpdated: LiveData<Int> get() = _bogoCategoryUpdated

    /** Loads the BOGO departments ([forceRefresh]: from the server even when the cache is fresh). */
    fun fetchBogoDeals(forceRefresh: Boolean = false) {
        _isAPILoading.value = true
        viewModelScope.launch {
            val result = mDealsUseCase.getBogoDealsUiData(forceRefresh)
            _isAPILoading.value = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                dealsDataList.clear()
                dealsDataList.addAll(result.data?.first.orEmpty())
                _dealsLiveData.value = RecyclerDataWrapper(dealsDataList.toList())
            } else {
                errorMessageLiveData.value = result.message.orEmpty()
            }
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        if (tag == SEE_ALL_TAG && dataModel is BogoCategoriesUiModel) toggleCategory(dataModel, pos)
    }

    /** Opens (loading them the first time) or closes the products of the department [category] at [position]. */
    private fun toggleCategory(category: BogoCategoriesUiModel, position: Int) {
        if (category.isBogoCarouselVisible) {
            category.isBogoCarouselVisible = false
            _bogoCategoryUpdated.value = position
            return
        }
        val categoryId = category.categoryId.orEmpty()
        if (bogoProductsByCategory.containsKey(categoryId)) {
            category.isBogoCarouselVisible = true
            _bogoCategoryUpdated.value = position
            return
        }
        category.isUmaProgressVisible = true
        _bogoCategoryUpdated.value = position
        viewModelScope.launch {
            val result = mDealsUseCase.getBogoProductsUiData(category.categoryId, category.categoryHeader)
            category.isUmaProgressVisible = false
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                bogoProductsByCategory[categoryId] = result.data?.first.orEmpty()
                category.isBogoCarouselVisible = true
            } else {
                errorMessageLiveData.value = result.message.orEmpty()
            }
            _bogoCategoryUpdated.value = position
        }
    }

    companion object {
        /** Click tag of a department row's "see all" button (see its layout's binding). */
        const val SEE_ALL_TAG = "See_All_BOGO_Deals_Button_Clicked"
    }
}
