package com.gg.uma.feature.flashv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * State of the fast-delivery ("flash") entry points on the home screen. The AEM utility bar is
 * drawn from the zone it last showed; the screen that owns this view model reads [utilityBarZone]
 * to know which bar is up (null while none is shown).
 */
class FlashV2ViewModel : ViewModel() {

    private val _utilityBarZone = MutableLiveData<AEMZoneUiModel?>()
    val utilityBarZone: LiveData<AEMZoneUiModel?> get() = _utilityBarZone

    /** Records the utility bar zone now on screen. */
    fun onUtilityBarShown(zone: AEMZoneUiModel) {
        if (_utilityBarZone.value != zone) _utilityBarZone.value = zone
    }
}
