/*
 * Keeps the rows of the in-app settings screen and the switches behind them. fetchSettings
 * rebuilds one list, with a header and a toggle for the general section and another pair for the
 * scanner section, reads each toggle's state from UMASystemPreference, and publishes the list.
 * onClick takes a toggle row and its tag, flips the stored value and publishes the same list
 * again. Both set the LiveData with .value, so both must run on the main thread.
 */
package com.gg.uma.feature.scan.settings.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.scan.settings.uimodel.InAppSettingItemUiModel
import com.gg.uma.feature.scan.settings.uimodel.ScanSettingItemUiModel
import com.dornerel.mcommerce.android.R

/**
 * The in-app settings screen (fragment_in_app_settings): the general and scanner settings as rows
 * of [InAppSettingItemUiModel], read from and written to [umaSystemPreference] (the same settings
 * the scan settings screen keeps); the section headers are [ScanSettingItemUiModel] rows, as on that screen.
 */
class InAppSettingsViewModel(
    private val context: Context,
    private val umaSystemPreference: UMASystemPreference,
) : BaseViewModel(), OnClick<Any> {

    /**
     * The one list that both methods publish; onClick changes its rows in place.
     */
    private val settingList = mutableListOf<BaseUiModel>()

    private val _settingListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val settingListLiveData: LiveData<RecyclerDataWrapper> get() = _settingListLiveData

    /** Builds the rows from the stored settings and publishes them. */
    fun fetchSettings() {
        // Names and descriptions are read by position: index 0 is the vibration and haptic row and
        // index 1 the add offers row. A shorter array gives an empty text instead of failing.
        val names = context.resources.getStringArray(R.array.setting_name)
        val descriptions = context.resources.getStringArray(R.array.setting_description)
        settingList.clear()
        settingList.add(ScanSettingItemUiModel(settingName = context.getString(R.string.general), uiType = R.layout.viewholder_app_setting_header_item))
        settingList.add(
            InAppSettingItemUiModel(
                names.getOrNull(0).orEmpty(), descriptions.getOrNull(0).orEmpty(),
                umaSystemPreference.isVibrationAndHapticEnable(), VIBRATION_AND_HAPTIC_SETTING_CLICKED,
            )
        )
        settingList.add(ScanSettingItemUiModel(settingName = context.getString(R.string.scanner_ism), uiType = R.layout.viewholder_app_setting_header_item))
        settingList.add(
            InAppSettingItemUiModel(
                names.getOrNull(1).orEmpty(), descriptions.getOrNull(1).orEmpty(),
                umaSystemPreference.getBoolean(ADD_OFFER_SETTING_KEY), ADD_OFFERS_SETTING_CLICKED,
            )
        )
        // A new wrapper around the same list, so observers get a new value each time.
        _settingListLiveData.value = RecyclerDataWrapper(settingList)
    }

    /** A switch tap flips the stored setting of the row's [tag] and republishes the rows. */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        val setting = dataModel as? InAppSettingItemUiModel ?: return
        // A row whose selection is not active ignores taps, and nothing is written or published.
        if (!setting.isSelectionActive) return
        when (tag) {
            ADD_OFFERS_SETTING_CLICKED -> {
                // The new value comes from the stored setting, not from the row's isEnabled. For
                // example, a stored false becomes true, which is written back and shown on the
                // row.
                val enabled = !umaSystemPreference.getBoolean(ADD_OFFER_SETTING_KEY)
                umaSystemPreference.writeBoolean(ADD_OFFER_SETTING_KEY, enabled)
                setting.isEnabled = enabled
            }
            VIBRATION_AND_HAPTIC_SETTING_CLICKED -> {
                val enabled = !umaSystemPreference.isVibrationAndHapticEnable()
                umaSystemPreference.setVibrationAndHapticEnable(enabled)
                setting.isEnabled = enabled
            }
            else -> return
        }
        _settingListLiveData.value = RecyclerDataWrapper(settingList)
    }

    companion object {
        const val ADD_OFFERS_SETTING_CLICKED = "ADD_OFFERS_SETTING_CLICKED"
        const val VIBRATION_AND_HAPTIC_SETTING_CLICKED = "VIBRATION_AND_HAPTIC_SETTING_CLICKED"
        /**
         * The same key as GlobalScanViewModel's add-offer setting, so auto-clipping on the scan
         * screen follows this switch.
         */
        private const val ADD_OFFER_SETTING_KEY = "IsAddOfferSetting"
    }
}
