package com.gg.uma.feature.communicationpref.viewmodel

import android.content.Context
import android.text.SpannableString
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.communicationpref.handler.HandleCommunicationPreferences
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.response.CommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.Preferences
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * State of the communication-preference screens (communication_pref, opt_choice_preferences):
 * the subscriptions listed, the one opened, the push-notification switch and the loading state.
 */
class CommunicationPrefViewModel(
    private val context: Context,
    private val repository: CommunicationPrefRepository,
    private val userPreferences: UserPreferences
) : BaseViewModel() {

    /** True while the preferences are being loaded or saved. */
    val _isAPILoading = MutableLiveData(false)
    val isAPILoading: LiveData<Boolean> get() = _isAPILoading

    /** The customer's subscriptions as last loaded; null when the load failed. */
    val communicationPrefsLiveData = MutableLiveData<CommunicationPrefResponse?>()

    /** Loads the customer's subscriptions into communicationPrefsLiveData. */
    fun getCommunicationPreferences() {
        HandleCommunicationPreferences(object : NWHandlerBaseNetworkModule.Delegate<CommunicationPrefResponse> {
            override fun onSuccess(response: CommunicationPrefResponse) {
                communicationPrefsLiveData.postValue(response)
            }

            override fun onError(error: NetworkError) {
                communicationPrefsLiveData.postValue(null)
            }
        }, userPreferences.safeCustUuID ?: "").startNwConnection()
    }

    /** Lists the subscriptions by name. */
    fun sortPreferencesList(preferences: List<Preferences>?) {
        preferencesList = preferences.orEmpty().sortedBy { it.name }
    }

    /** The push switch follows whether the app may post notifications. */
    fun updatePushNotification() {
        isPushSwitch = NotificationManagerCompat.from(context).areNotificationsEnabled()
        notifyChange()
    }

    /** The subscription opened on the opt-choice screen. */
    var selectedPreference: Preferences? = null
        set(value) { field = value; notifyChange() }

    /** The subscriptions listed, in display order. */
    var preferencesList: List<Any> = emptyList()
        set(value) { field = value; notifyChange() }

    /** The legal text under the list. */
    var legalText: SpannableString = SpannableString("")
        set(value) { field = value; notifyChange() }

    /** Whether push notifications are on (the switch's state). */
    var isPushSwitch: Boolean = false
        private set

    /** The switch was flipped: its new state becomes the push setting. */
    fun onPushSwitchChanged(button: CompoundButton) {
        if (isPushSwitch != button.isChecked) {
            isPushSwitch = button.isChecked
            notifyChange()
        }
    }

    /** The push row was tapped: it flips the switch. */
    fun onPushSwitchClick(view: View) {
        isPushSwitch = !isPushSwitch
        notifyChange()
    }

    class Factory(
        private val context: Context,
        private val repository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CommunicationPrefViewModel(context, repository, userPreferences) as T
    }
}
