package com.gg.uma.feature.reward.gasstation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.dornerel.mcommerce.android.R

/**
 * The gas station picker of the fuel rewards (fragment_select_gas_station): the list of stations
 * in its bottom sheet and the screen's buttons (back from the search, the refine filter and the
 * refine selection), which reach the screen as [screenNavigationLiveData] actions.
 */
class SelectGasStationViewModel : BaseViewModel(), OnClick<Any> {

    private val _stationListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val stationListLiveData: LiveData<RecyclerDataWrapper> get() = _stationListLiveData

    /** Shows [stations] in the list; the list hides while it is empty. */
    fun setStations(stations: List<BaseUiModel>) {
        _stationListLiveData.value = RecyclerDataWrapper(stations)
    }

    /** The search's back arrow: leaves the search. */
    fun onSearchBackClicked() {
        screenNavigationLiveData.value = ScreenNavigation(ACTION_SEARCH_BACK)
    }

    /** The refine filter icon opens the refine options; the refine selection applies them. */
    override fun onClick(view: View, dataModel: Any) {
        when (view.id) {
            R.id.iv_refine_list_filter -> screenNavigationLiveData.value = ScreenNavigation(ACTION_OPEN_REFINE)
            R.id.tv_refine_selection -> screenNavigationLiveData.value = ScreenNavigation(ACTION_REFINE_SELECTION)
        }
    }

    companion object {
        const val ACTION_SEARCH_BACK = 1
        const val ACTION_OPEN_REFINE = 2
        const val ACTION_REFINE_SELECTION = 3
    }
}
