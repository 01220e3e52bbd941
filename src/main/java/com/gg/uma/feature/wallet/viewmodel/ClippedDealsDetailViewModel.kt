package com.gg.uma.feature.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewmodel.BaseViewModel

/** One clipped deals category's page: the category's deals, as its list binds them. */
class ClippedDealsDetailViewModel : BaseViewModel() {

    private val _clippedDealsListLiveData = MutableLiveData<List<BaseUiModel>>()
    val clippedDealsListLiveData: LiveData<List<BaseUiModel>> get() = _clippedDealsListLiveData
}
