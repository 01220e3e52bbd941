/*
 * Builds the rows of the scan settings screen and flips their stored preferences on tap.
 * fetchSettingsForScan fills one shared list with two header rows and two toggle rows. It takes
 * the names and descriptions from string arrays and the current states from UMASystemPreference,
 * then posts the list through settingListLiveData. The same object acts as the rows' click
 * listener: onClick matches the row's tag, writes the opposite of the stored value, sets that
 * value on the tapped model and posts the list again.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.launch

class ScanSettingViewModel(private val context: Context, private val umaSystemPreference: UMASystemPreference) : BaseViewModel(), OnClick<Any> {
    private val scanSettingList = mutableListOf<BaseUiModel>()

    private val _settingListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val settingListLiveData: LiveData<RecyclerDataWrapper> get() = _settingListLiveData
    /**
     * settingDescriptionArray needs at least two entries, because it is read by index with no
     * bounds check and a shorter array throws when rows are built; missing names fall back to an
     * empty string.
     */
    private val settingNameArray = context.resources.getStringArray(R.array.setting_name)
    private val settingDescriptionArray = context.resources.getStringArray(R.array.setting_description)

    /**
     * Call this before the screen reads settingListLiveData. Each call rebuilds the rows from the
     * stored preferences and sets the value on the main thread through viewModelScope.
     */
    fun fetchSettingsForScan() {
        viewModelScope.launch {
            getScanSettings()
            _settingListLiveData.value = RecyclerDataWrapper(scanSettingList)
        }
    }

    private fun getScanSettings() {
        // Read once per build, so a change made elsewhere shows only after the next fetch.
        val isAddOfferSetting = umaSystemPreference.getBoolean("IsAddOfferSetting")
        val generalSetting = ScanSettingItemUiModel(settingName = context.getString(R.string.general),
            uiType = R.layout.viewholder_app_setting_header_item)
        // The positional arguments follow the model's order: name, description, state, tag and
        // layout. The tag is the string that onClick matches.
        val enableVibrationAndHaptic = ScanSettingItemUiModel(
            settingNameArray.getOrNull(0).orEmpty(), settingDescriptionArray[0], umaSystemPreference.isVibrationAndHapticEnable(), "VIBRATION_AND_HAPTIC_SETTING_CLICKED",
            R.layout.viewholder_scan_setting_item
        )
        val scannerSetting = ScanSettingItemUiModel(settingName = context.getString(R.string.scanner_ism),
            uiType = R.layout.viewholder_app_setting_header_item)
        val addOfferSetting = ScanSettingItemUiModel(
            settingNameArray.getOrNull(1).orEmpty(), settingDescriptionArray[1], isAddOfferSetting, "ADD_OFFERS_SETTING_CLICKED",
            R.layout.viewholder_scan_setting_item
        )
        // This order sets the screen: each header row comes before its toggle. The rows of an
        // earlier fetch are dropped first, so a recreated view does not list them twice.
        scanSettingList.run {
            clear()
            add(generalSetting)
            add(enableVibrationAndHaptic)
            add(scannerSetting)
            add(addOfferSetting)
        }
    }

    /**
     * Reads both stored flags before the cast, then negates the one matching the tag, writes it
     * back and mirrors it on the model. For example, a stored true becomes false in both the
     * preference and the row.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        val isSettingEnabled = umaSystemPreference.getBoolean("IsAddOfferSetting")
        val isVibrationAndHapticEnabled = umaSystemPreference.getBoolean("IsVibrationAndHapticEnabled")
        // Any model other than a scan setting row is ignored, and nothing is posted.
        val scanSetting = dataModel as? ScanSettingItemUiModel ?: return
        // A tag that matches neither case changes nothing, yet the list is still posted below.
        when (tag) {
            "ADD_OFFERS_SETTING_CLICKED" -> {
                umaSystemPreference.writeBoolean("IsAddOfferSetting", !isSettingEnabled)
                scanSetting.isEnabled = !isSettingEnabled
            }

            "VIBRATION_AND_HAPTIC_SETTING_CLICKED" -> {
                umaSystemPreference.setVibrationAndHapticEnable(!isVibrationAndHapticEnabled)
                scanSetting.isEnabled = !isVibrationAndHapticEnabled
            }
        }
        val updatedList = scanSettingList.map {
            if (it is ScanSettingItemUiModel && it.settingName == scanSetting.settingName) {
                scanSetting
            } else {
                it
            }
        }
        // Posts the list once more so that observers rebuild the rows after a toggle.
        _settingListLiveData.value = RecyclerDataWrapper(scanSettingList)
    }
}
