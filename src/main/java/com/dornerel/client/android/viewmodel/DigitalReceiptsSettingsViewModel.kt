package com.dornerel.client.android.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerel.client.android.BR
import com.dornerel.client.android.model.PreferenceResponse
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.UserProfilePreferences
import com.dornerel.client.android.repo.PreferencesRepository
import com.dornerel.client.android.settings.GlobalSettings

/**
 * Class for digital receipts settings screen
 */
class DigitalReceiptsSettingsViewModel(
    private val preferencesRepository: PreferencesRepository
) : BaseObservableViewModel() {

    /**
     * MutableLiveData for the update preference response
     */
    val updatePreferenceResponseLiveData = MutableLiveData<ResponseDataWrapper<PreferenceResponse>>()

    /**
     * MutableLiveData for the get preference response
     */
    val getPreferenceResponseLiveData = MutableLiveData<ResponseDataWrapper<PreferenceResponse>>()

    /**
     * private variable for [isSwitchEnable]
     */
    private var switchEnabled: Boolean = false
    fun setSwitchEnable(isSwitchEnable: Boolean) {
        switchEnabled = isSwitchEnable
    }

    /**
     * Get UserProfile value from
     * @see [UserProfilePreferences]
     * and return whether the digital receipt value is OPT_IN
     */
    @Bindable
    fun isSwitchEnable(): Boolean {
        // Read anew from the stored user profile on each call, so a missing profile or a missing
        // receipt value yields false.
        val userProfilePreference = UserProfilePreferences(GlobalSettings.getSingleton().getAppContext()).userProfile
        var digitalReceiptsFlag = false
        if (userProfilePreference?.getmDigitalReceipt() != null) {
            // The match ignores case, so "opt_in" also counts; any other text, including an empty
            // one, gives false.
            digitalReceiptsFlag = userProfilePreference.getmDigitalReceipt().equals("OPT_IN", ignoreCase = true)
        }
        return digitalReceiptsFlag
    }

    /**
     * Method for update preferences api
     */
    fun updatePreferenceApiResponse(isChecked: Boolean) {
        // Nothing is returned; the outcome arrives through the LiveData passed in, so callers
        // observe updatePreferenceResponseLiveData.
        preferencesRepository.updatePreferenceApiResponse(updatePreferenceResponseLiveData, isChecked)
    }

    /**
     * Method for get preference api response
     */
    fun getPreferenceApiResponse() {
        // As with the update call, the result is delivered only through
        // getPreferenceResponseLiveData.
        preferencesRepository.getPreferenceApiResponse(getPreferenceResponseLiveData)
    }

    /**
     * Notifies the bindings that the switch state may have changed
     */
    override fun notifyVariables() {
        // Base notifications run first, then the switch property is refreshed.
        super.notifyVariables()
        notifyPropertyChanged(BR.switchEnable)
    }

    /**
     * Class implementation of [ViewModelProvider.NewInstanceFactory]
     */
    class Factory(private val preferencesRepository: PreferencesRepository) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * Method override from ViewModelProvider
         *
         * @param modelClass Generic type Class
         * @return DigitalReceiptsSettingsViewModel
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DigitalReceiptsSettingsViewModel(preferencesRepository) as T
    }
}
