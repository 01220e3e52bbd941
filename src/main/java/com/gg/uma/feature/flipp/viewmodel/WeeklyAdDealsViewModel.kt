package com.gg.uma.feature.flipp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel

/** The weekly ad's deals: the deal grid rows the weekly ad deal cards bind. */
class WeeklyAdDealsViewModel : BaseViewModel() {

    private val _dealsGridListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val dealsGridListLiveData: LiveData<RecyclerDataWrapper> get() = _dealsGridListLiveData
}
