/*
 * Drives the category details screen. It fetches a category's deals through the deals use case,
 * publishes them as a single recycler item, and sends taps on the filter and refine views to a
 * placeholder destination.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Status

import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AisleRepository
import kotlinx.coroutines.launch

/**
 * View model for the Category Details screen.
 *
 */
class CategoryDetailsViewModel(val context: Context, dealsUseCase: DealsUseCase,
                               clipOfferUseCase: ClipOfferUseCase, aisleRepository: AisleRepository)
    :DealsViewModel(dealsUseCase,clipOfferUseCase,aisleRepository) {

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // The parent handler runs first, so shared click handling still applies. With a null view
        // the id is null, and no branch below matches.
        super.onClick(dataModel, pos, tag, view)
        when (view?.id) {
            R.id.iv_category_details_filter, R.id.tv_category_refine -> {
                screenNavigationLiveData.value = ScreenNavigation(R.id.work_in_progress)
            }
        }
    }

    /**
     * Fetch all deals specific to category type, if the data should be refreshed.
     */
    fun getAllDealsDataForCategory(categoryType : String, isEventsTab : Boolean = false, categoryId : String? = null) {
        // shouldRefreshData comes from the parent view model. When it returns false, the call does
        // nothing and the current list stays on screen.
        if (shouldRefreshData()) {
            fetchDealsForCategoryType(categoryType, isEventsTab, categoryId)
        }
    }

    /** Loads the stored deals of [categoryType] (an event on the events tab); [categoryId] is not used by the lookup. */
    private fun fetchDealsForCategoryType(categoryType: String, isEventsTab: Boolean, categoryId: String?) {
        _isAPILoading.value = true
        viewModelScope.launch {
            mDealsUseCase.getCategoriesDetailsUiData(categoryType, isEventsTab).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        dealsDataList.clear()
                        result.data?.let { dealsDataList.add(it) }
                        // A SUCCESS result replaces the list with at most one item, or none when
                        // data is null. toList hands LiveData a copy, so later clears of
                        // dealsDataList cannot change it.
                        _dealsLiveData.value = RecyclerDataWrapper(dealsDataList.toList())
                    }
                    Status.ERROR -> errorMessageLiveData.value = result.message.orEmpty()
                    // LOADING results skip the reset below, so the loading flag stays true until a
                    // SUCCESS or ERROR result arrives.
                    Status.LOADING -> return@collect
                }
                _isAPILoading.value = false
            }
        }
    }

    companion object{
        private const val TAG ="CategoryDetailsViewModel"
    }
}
