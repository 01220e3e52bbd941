package com.gg.uma.common.walledgarden.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel

/** Base of the walled-garden landing screens' view models: the rows of their AEM zones. */
abstract class WalledGardenBaseLandingViewModel : BaseViewModel() {
    @Suppress("PropertyName")
    internal val _aemRecyclerViewLiveData = MutableLiveData<RecyclerDataWrapper>()
}
