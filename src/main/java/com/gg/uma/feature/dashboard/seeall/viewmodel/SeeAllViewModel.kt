package com.gg.uma.feature.dashboard.seeall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel

/**
 * State of a "see all" sheet (fragment_see_all, fragment_see_all_v2): the rows it lists.
 */
class SeeAllViewModel : BaseViewModel() {

    private val seeAllList = MutableLiveData<List<BaseUiModel>>(emptyList())

    /** The rows of the sheet, in display order. */
    val seeAllListLiveData: LiveData<List<BaseUiModel>> get() = seeAllList

    /** Shows [list] as the sheet's rows. */
    fun setSeeAllList(list: List<BaseUiModel>) {
        seeAllList.value = list
    }
}
