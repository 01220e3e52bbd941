/*
 * Backs a communication preferences screen. It loads the customer's preference list, splits it
 * into order and offer groups, and builds update requests when the user flips the subscribe,
 * email, SMS or push switches. Push state is reconciled from three sources: the server's opt
 * choice for each preference code, the choices cached in UserPreferences, and whether the OS
 * currently allows notifications. Bindable properties feed data binding through
 * notifyPropertyChanged, and LiveData fields carry API results to observers. Most logic reads
 * selectedPreference, and flags such as isDeviceLevelSettingOpened and isGetPushPrefInfo carry
 * state from one call to a later one, so call order matters.
 */
package com.gg.uma.feature.communicationpref.viewmodel

import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.communicationpref.repository.CommunicationPrefRepository
import com.gg.uma.feature.communicationpref.request.NewOptChoices
import com.gg.uma.feature.communicationpref.request.OptChoiceRequest
import com.gg.uma.feature.communicationpref.request.PreferencesRequest
import com.gg.uma.feature.communicationpref.request.PushNotificationPreferences
import com.gg.uma.feature.communicationpref.request.PushNotificationRequest
import com.gg.uma.feature.communicationpref.request.UpdatedPreferences
import com.gg.uma.feature.communicationpref.response.NewCommunicationPrefResponse
import com.gg.uma.feature.communicationpref.response.NewPreferences
import com.gg.uma.feature.communicationpref.response.OptChoices
import com.gg.uma.feature.communicationpref.response.PushInfoOptChoices
import com.gg.uma.feature.communicationpref.response.PushInfoPreferences
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils.Companion.getString
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the repository for the preference and push endpoints, and UserPreferences for the customer
 * id, phone numbers and cached push and "initiate" flags.
 */
class NewCommunicationPreferencesViewModel(
    private val mCommunicationPrefRepository: CommunicationPrefRepository,
    private val userPreferences: UserPreferences,
) : BaseViewModel(), OnClick<Any> {

    /**
     * The preference whose detail is on screen; its subCategory and type are the default inputs
     * for the visibility flags, text and push helpers. The setter notifies only
     * BR.selectedPreference, so contactNumber and smsText are refreshed through
     * updateContactNumber and updateSmsText.
     */
    @get:Bindable
    var selectedPreference: NewPreferences? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedPreference)
        }

    /**
     * Set to true by onSubscribeSwitchClick just before the opt-in update is sent.
     */
    val _isApiLoading = MutableLiveData<Boolean>()
    val isApiLoading: LiveData<Boolean> get() = _isApiLoading

    /**
     * Starts false and becomes true when the clickable part of any smsText variant is tapped.
     */
    private val _isNavigateToPersonalInfo = MutableLiveData(false)
    val isNavigateToPersonalInfo: LiveData<Boolean> get() = _isNavigateToPersonalInfo

    /**
     * Receives results of updatePushNotificationInfo calls made with isNotFromPushToggle false; as
     * a SingleLiveEvent it delivers each result once.
     */
    val pushPreferenceLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()
    /**
     * Receives results of updatePushNotificationInfo calls made with isNotFromPushToggle true.
     */
    val patchApiResponseLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()
    val getPushOptChoiceLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> = SingleLiveEvent()

    /**
     * Set by updatePushStateFromLocalPreference: it is true only when the cached choice for the
     * current type is opt-in and the OS allows notifications. Data binding drops the "is" prefix,
     * so the id is BR.pushSwitchState.
     */
    @get:Bindable
    var isPushSwitchState: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.pushSwitchState)
        }

    /**
     * handlePreferencesList clears and refills this list in place, which skips the setter, so that
     * method calls notifyPropertyChanged itself.
     */
    @get:Bindable
    var ordersList: MutableList<NewPreferences> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.ordersList)
        }

    @get:Bindable
    var offersList: MutableList<NewPreferences> = ArrayList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.offersList)
        }

    /**
     * Toggled around the repository call in updatePushNotificationInfo when showProgress is true.
     */
    @get:Bindable
    var isProgressBarShowing = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressBarShowing)
        }

    /**
     * Reads the OS notification setting on every get; updatePushNotification re-notifies
     * BR.pushSwitch when both push feature flags are off.
     */
    @get:Bindable
    val isPushSwitch: Boolean
        get() {
            return notificationStateFromManager
        }

    /**
     * True for every ORDERS preference; for any other subcategory it is true only while the
     * marketing push flag is on.
     */
    @get:Bindable
    val showPush: Boolean
        get() {
            return selectedPreference?.subCategory == "ORDERS" || UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()
        }

    @get:Bindable
    val showEmail: Boolean
        get() {
            return selectedPreference?.subCategory == "ORDERS"
        }

    @get:Bindable
    val showPromotional: Boolean
        get() {
            return selectedPreference?.subCategory == promotions
        }

    /**
     * handlePreferencesList sets it to the first PROMOTIONAL preference. Its preferenceDefId is
     * the target of the subscribe switch and of the cascaded opt-out added when every offer
     * channel is off.
     */
    var subscribeToCommunications: NewPreferences = NewPreferences()

    /**
     * Second input of checkIfAllChannelsOfOffersAreOptOut. This class never assigns it beyond the
     * empty default, and getOtherOfferPreference returns a candidate for it.
     */
    var otherOfferPreference: NewPreferences = NewPreferences()

    var modifiedChannel: String = ""

    /**
     * Reset to false on every handlePreferencesList call and set to true only when the promotional
     * preference's first choice equals the literal "OPT_IN".
     */
    private val _isSubscribeSwitch = MutableLiveData<Boolean>()
    val isSubscribeSwitch: LiveData<Boolean> get() = _isSubscribeSwitch

    /**
     * Latest subscribe switch value. It is recorded by onSubscribeSwitchChanged and read only when
     * onSubscribeSwitchClick builds the request.
     */
    var isSubscribeToCommunicationsOn = false

    /**
     * Evaluated once, when the view model is constructed, so flag changes made later are not seen
     * by the push methods that branch on it.
     */
    val isDecoupleOrNotificationFlagEnabled =
        UtilFeatureFlagRetriever.isDecoupleGroceryPushNotificationsEnabled() || UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()

    /**
     * Posted from a background coroutine with result.data as-is, so observers can receive null.
     */
    val communicationPrefsLiveData = MutableLiveData<NewCommunicationPrefResponse?>()
    /**
     * Replaced on each updateOptInChoice call by the LiveData that the repository returns; the
     * current instance is also passed in as an argument.
     */
    var optInChangeLiveData: MutableLiveData<DataWrapper<Any>> = MutableLiveData()

    /**
     * ORDERS shows the user contact number in str_contact_no, and other subcategories show the
     * primary phone number in str_primary_phone_number. If the number is null or empty, the
     * str_none text is formatted in instead.
     */
    @get:Bindable
    val contactNumber: String
        get() = if (selectedPreference?.subCategory == "ORDERS") {
            if (userPreferences.getUserContactNumber().isNotNullOrEmpty()) {
                String.format(
                    getString(R.string.str_contact_no),
                    userPreferences.getUserContactNumber(),
                )
            } else {
                val none = getString(R.string.str_none)
                String.format(getString(R.string.str_contact_no), none)
            }
        } else {
            if (userPreferences.getPhoneNumber().isNotNullOrEmpty()) {
                String.format(
                    getString(R.string.str_primary_phone_number),
                    userPreferences.getPhoneNumber(),
                )
            } else {
                val none = getString(R.string.str_none)
                String.format(getString(R.string.str_primary_phone_number), none)
            }
        }

    /**
     * Picks one of four descriptions by subcategory (ORDERS or not) and by whether the matching
     * number exists. All four mark the same clickable phrase, and tapping it sets
     * _isNavigateToPersonalInfo.
     */
    @get:Bindable
    val smsText: SpannableString
        get() = run {
            if (selectedPreference?.subCategory == "ORDERS") {
                if (userPreferences.getUserContactNumber().isNotNullOrEmpty()) {
                    SpannableString.valueOf(
                        getString(R.string.str_sms_not_contact_number_desc).asClickableSpan(
                            getString(R.string.str_sms_phone_number_desc_clickable_txt), isEnableClick = true
                        ) {
                            _isNavigateToPersonalInfo.value = true
                        },
                    )
                } else {
                    SpannableString.valueOf(
                        getString(R.string.str_sms_contact_number_desc).asClickableSpan(
                            getString(R.string.str_sms_phone_number_desc_clickable_txt), isEnableClick = true
                        ) {
                            _isNavigateToPersonalInfo.value = true
                        },
                    )
                }
            } else {
                if (userPreferences.getPhoneNumber().isNotNullOrEmpty()) {
                    SpannableString.valueOf(
                        getString(R.string.str_sms_not_primary_phone_number_desc).asClickableSpan(
                            getString(R.string.str_sms_phone_number_desc_clickable_txt), isEnableClick = true
                        ) {
                            _isNavigateToPersonalInfo.value = true
                        },
                    )
                } else {
                    SpannableString.valueOf(
                        getString(R.string.str_sms_primary_phone_number_desc).asClickableSpan(
                            getString(R.string.str_sms_phone_number_desc_clickable_txt), isEnableClick = true
                        ) {
                            _isNavigateToPersonalInfo.value = true
                        },
                    )
                }
            }
        }

    /**
     * Chains four clickable spans onto one legal string. Each span passes its own string resource
     * id to onClick(view, Any?), which turns that id into a web view URL.
     */
    val legalTextUpdated: SpannableString
        get() {
            return SpannableString.valueOf(
                getString(R.string.str_legal_text_updated_with_flag)
                    .asClickableSpan(getString(R.string.terms_of_use_checkbox), isEnableClick = true) {
                        onClick(it, R.string.terms_of_use_checkbox)
                    }.asClickableSpan(getString(com.dornerel.andztp.R.string.privacy_policy), isEnableClick = true) {
                        onClick(it, com.dornerel.andztp.R.string.privacy_policy)
                    }.asClickableSpan(getString(R.string.notice_link), isEnableClick = true) {
                        onClick(it, R.string.notice_link)
                    }.asClickableSpan(getString(com.dornerel.andztp.R.string.loyalty_program_link), isEnableClick = true) {
                        onClick(it, com.dornerel.andztp.R.string.loyalty_program_link)
                    },
            )
        }

    /**
     * Re-evaluates the bindable contactNumber; it is needed after the stored number changes,
     * because nothing else notifies that property.
     */
    fun updateContactNumber() {
        notifyPropertyChanged(BR.contactNumber)
    }

    fun updateSmsText() {
        notifyPropertyChanged(BR.smsText)
    }

    /**
     * Only records the value; no request is sent until onSubscribeSwitchClick.
     */
    fun onSubscribeSwitchChanged(isChecked: Boolean) {
        isSubscribeToCommunicationsOn = isChecked
    }

    /**
     * Builds the payload from the stored switch value, the promotional preference id and the
     * current offersList, then sends it through updateOptInChoice.
     */
    fun onSubscribeSwitchClick() {
        val request = getSubscribeToCommunicationRequestPayload(
            isSubscribeToCommunicationsOn,
            subscribeToCommunications.preferenceDefId,
            userPreferences.getSafeCustUuID(),
            offersList
        )
        _isApiLoading.value = true
        updateOptInChoice(request)
    }

    /**
     * The first entry always targets preferenceDefId and holds only the new choice. When isChecked
     * is true, each offersList item adds an email-channel entry (opt-in, with old choice opt-out).
     * For example, two offers and isChecked true give three entries, while isChecked false gives
     * one entry.
     */
    fun getSubscribeToCommunicationRequestPayload(
        isChecked: Boolean, preferenceDefId: String?, safeCustUuID: String?, offersList: List<NewPreferences>
    ): PreferencesRequest {
        val isOptIn = isChecked

        // The old status is always the inverse of the new one, since a switch flip can only move
        // between the two states.
        val newOptChoiceStatus = getOptInStatus(isOptIn)
        val oldOptChoiceStatus = getOptInStatus(!isOptIn)

        val updatedPreferencesList = ArrayList<UpdatedPreferences>()

        // Payload contains subscribe to communication request
        updatedPreferencesList.add(
            UpdatedPreferences(
                preferenceDefId, arrayListOf(
                    OptChoiceRequest().apply { choice = newOptChoiceStatus }
                )
            )
        )

        if (isChecked) {
            //If subscribe to communication switch is turned ON then other Email switches should be turned ON as well.
            val emailChannel = getString(R.string.email_channel)
            offersList.forEach {
                updatedPreferencesList.add(getUpdatePreferencePayload(it, newOptChoiceStatus, oldOptChoiceStatus, emailChannel))
            }
        }

        return PreferencesRequest(
            customerId = safeCustUuID, preferencesToUpdate = updatedPreferencesList
        )
    }

    /**
     * Builds one email-channel entry for a preference and copies both statuses unchanged. Its
     * third parameter is named odlOptStatus.
     */
    fun getUpdatePreferencePayload(
        preferences: NewPreferences, newOptStatus: String, odlOptStatus: String, emailChannel: String
    ): UpdatedPreferences {
        return UpdatedPreferences(
            preferences.preferenceDefId,
            arrayListOf(
                OptChoiceRequest().apply {
                    channel = emailChannel
                    choice = newOptStatus
                    oldChoice = odlOptStatus
                }
            )
        )
    }

    /**
     * The result is delivered with postValue because the coroutine runs on Dispatchers.IO rather
     * than the main thread.
     */
    fun getNewCommunicationPreferences() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = withContext(Dispatchers.IO) {
                mCommunicationPrefRepository.getNewCommunicationPreferences(userPreferences.getSafeCustUuID())
            }
            communicationPrefsLiveData.postValue(result.data)
        }
    }

    /**
     * Builds a channel update for preference. It returns null when the channel's current choice
     * already equals the requested status. Before building, it writes the new status into the
     * matching channel of selectedPreference. checkIfAllChannelsOfOffersAreOptOut then sees the
     * flip. first throws if optChoices is non-null but lacks that channel. When unchecking leaves
     * no opt-in channel on either offer preference, an opt-out entry for subscribeToCommunications
     * is placed before the channel entry.
     */
    fun getPushNotificationInfoRequest(checked: Boolean, optChoice: OptChoices, preference: NewPreferences?): PushNotificationRequest? {
        val status = getOptInStatus(checked)
        if (status == optChoice.choice) return null//no update needed
        val selectedChannel = selectedPreference?.optChoices?.first {
            it.channel == optChoice.channel
        }
        selectedChannel?.choice = status
        val newOptChoices = NewOptChoices(optChoice.channel, status, getOptInStatus(!checked))
        val preferenceList = ArrayList<PushNotificationPreferences>()

        if (!checked && checkIfAllChannelsOfOffersAreOptOut()) {
            // making offer/promotion also opt out
            preferenceList.add(
                PushNotificationPreferences(
                    subscribeToCommunications.preferenceDefId,
                    arrayListOf(NewOptChoices(choice = getOptInStatus(false)))
                )
            )
        }

        preferenceList.add(
            PushNotificationPreferences(
                preference?.preferenceDefId, arrayListOf(newOptChoices)
            )
        )
        return PushNotificationRequest(PORT, preferenceList)
    }

    /**
     * Rebuilds both lists from the response, and a null input leaves them empty with the subscribe
     * switch off. The [0] lookups throw if there is no PROMOTIONAL preference or if it has no opt
     * choices. Preferences with empty optChoices are left out, and each group is sorted by type.
     */
    fun handlePreferencesList(preferences: List<NewPreferences>?) {
        ordersList.clear()

        offersList.clear()
        _isSubscribeSwitch.value = false
        preferences?.let {
            val offerNotificationPreference = preferences.filter {
                it.subCategory == promotions
            }

            // The first PROMOTIONAL preference becomes the subscribe-to-communications row.
            subscribeToCommunications = offerNotificationPreference[0]

            val communicationOptChoice = subscribeToCommunications.optChoices
            val subscribeCommunicationOptChoice = communicationOptChoice[0].choice
            if (subscribeCommunicationOptChoice != null && subscribeCommunicationOptChoice == "OPT_IN") {
                _isSubscribeSwitch.value = true
            }
            var ordersListResponse = preferences.filter {
                it.subCategory == "ORDERS" && it.optChoices.isNotEmpty()
            }.toMutableList()
            var offersListResponse = preferences.filter {
                it.subCategory == offers && it.optChoices.isNotEmpty()
            }.toMutableList()

            if (ordersListResponse.size > 1) {
                ordersListResponse.sortBy { orderItem -> orderItem.type }
            }
            if (offersListResponse.size > 1) {
                offersListResponse.sortBy { offersItem -> offersItem.type }
            }

            ordersList.addAll(ordersListResponse)
            offersList.addAll(offersListResponse)
            notifyPropertyChanged(BR.ordersList)
            notifyPropertyChanged(BR.offersList)
        }
    }

    /**
     * Acts only when the view is pressed, so programmatic changes to the bound switch state send
     * nothing. With both push flags off it only opens the app notification settings. Switching off
     * sends opt-out, and switching on sends opt-in if the OS allows notifications. Otherwise it
     * records the initiate flag, opens settings and sets isDeviceLevelSettingOpened, and
     * updatePushNotification finishes the work later.
     */
    fun onPushSwitchChanged(v: View, isChecked: Boolean) {
        val context = v.context ?: return
        if (!isDecoupleOrNotificationFlagEnabled) {
            Utils.openInAppNotificationSettings(v, context)
           return
        }
        if(v.isPressed) {
            if(!isChecked) {
                // The preferenceDefId goes in as the preferenceType argument, which becomes the
                // request's preferenceDefId. isNotFromHome true makes oldChoice the inverse of the
                // new choice.
                updatePushNotificationInfo(
                    getPushNotificationInfoRequest(selectedPreference?.preferenceDefId?:"", false, true), true
                )
            } else {
                if (!notificationStateFromManager) {
                    updateInitiatePreference(turnOn = true)
                    Utils.openInAppNotificationSettings(v, context)
                    isDeviceLevelSettingOpened = true
                } else {
                    updatePushNotificationInfo(
                        getPushNotificationInfoRequest(selectedPreference?.preferenceDefId?:"", true, true), true
                    )
                }
            }
        }
    }

    /**
     * Sets the initiate flag for a single type. Any other value, including "" and "all", sets all
     * three flags. turnOn defaults to false, so a call without it clears flags.
     */
    private fun updateInitiatePreference(preferenceType: String = selectedPreference?.type ?: "", turnOn: Boolean = false) {
        when (preferenceType) {
            "ORDER_UPDATES" -> {
                userPreferences.setInitiatePushOn(turnOn)
            }
            "OFRS_PRMNS" -> {
                userPreferences.setInitiateOffersPromotionsPushOn(turnOn)
            }
            "FDBK_SRVY" -> {
                userPreferences.setInitiateFeedbackSurveyPushOn(turnOn)
            }
            else -> {
                userPreferences.setInitiatePushOn(turnOn)
                userPreferences.setInitiateOffersPromotionsPushOn(turnOn)
                userPreferences.setInitiateFeedbackSurveyPushOn(turnOn)
            }
        }
    }
    /**
     * Consumes ACTION_MOVE touches by returning true, so dragging does not toggle the switch; all
     * other events still reach the view.
     */
    fun onPushSwitchClick(view: View) {
        view.setOnTouchListener { _, event ->
            (event.actionMasked == MotionEvent.ACTION_MOVE)
        }
    }

    /**
     * Set when onPushSwitchChanged sends the user to system settings to enable notifications;
     * updatePushNotification reads it and clears it.
     */
    var isDeviceLevelSettingOpened = false

    /**
     * With both push flags off it just rebinds isPushSwitch. After a settings visit started from
     * the switch, it sends opt-in if notifications are now enabled. Otherwise it restores the
     * cached state and clears the current type's initiate flag. Resetting the flag limits this to
     * the first call after the visit; later calls only re-derive the switch from the cache.
     */
    fun updatePushNotification() {
        if (!(isDecoupleOrNotificationFlagEnabled)) {
            notifyPropertyChanged(BR.pushSwitch)
            return
        }
        if(isDeviceLevelSettingOpened) {
            if(notificationStateFromManager) {
                updatePushNotificationInfo(getPushNotificationInfoRequest(selectedPreference?.preferenceDefId ?: "", true, true), true)
            } else {
                updatePushStateFromLocalPreference()
                updateInitiatePreference(turnOn = false)
            }
            isDeviceLevelSettingOpened = false
        } else {
            updatePushStateFromLocalPreference()
        }
    }

    /**
     * Returns the first offersList item that does not equal preferences; it throws
     * IndexOutOfBoundsException when there is no such item, for example when the list holds only
     * that item.
     */
    fun getOtherOfferPreference(preferences: NewPreferences): NewPreferences {
        return offersList.filter { it != preferences }[0]
    }

    /**
     * Only Int data models are handled, and they are treated as string resource ids from
     * legalTextUpdated. An unknown id throws IllegalArgumentException. The chosen URL and the
     * link's own text as title go into a bundle that navigates to the web view destination.
     */
    override fun onClick(view: View, dataModel: Any?) {
        if (dataModel is Int) {
            val siteURL: String = when (dataModel) {
                R.string.terms_of_use_checkbox -> getString(
                    R.string.com_pref_terms_use
                )

                R.string.notice_link -> {
                    getString(R.string.com_pref_financial_incentive_with_flag)
                }

                com.dornerel.andztp.R.string.privacy_policy -> getString(
                    R.string.com_pref_privacy_policy
                )

                com.dornerel.andztp.R.string.loyalty_program_link -> getString(
                    com.dornerel.andztp.R.string.url_loyalty_program_disclosure
                )

                else -> throw IllegalArgumentException("view id: ${view.id} with Model: $dataModel is not handled!")
            }
            val mActivityNavigation = screenNavigationLiveData
            val bundle = Bundle()
            bundle.putParcelable(
                "url", WebviewData(siteURL, getString(dataModel), com.obrelia.sdk.R.color.white)
            )
            mActivityNavigation.value = ScreenNavigation(R.id.umaWebview, bundle)
        }
    }

    /**
     * Required by OnClick; it ignores every event.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    /**
     * Every opt status in this class comes from these two resources, except the "OPT_IN" literal
     * checked in handlePreferencesList.
     */
    fun getOptInStatus(checked: Boolean): String {
        return if (checked) getString(R.string.opt_in)
        else getString(R.string.opt_out)
    }

    /**
     * Email/SMS counterpart of the push request builder. It returns null when nothing changes and
     * updates the matching channel of selectedPreference in place. It adds a subscribe opt-out
     * entry first when no offer channel stays opted in. The local name emailChannel holds whatever
     * channel matches.
     */
    fun getUpdateRequestObj(checked: Boolean, optChoice: OptChoices, preference: NewPreferences?): PreferencesRequest? {
        val status = getOptInStatus(checked)
        if (status == optChoice.choice) return null//no update needed
        val emailChannel = selectedPreference?.optChoices?.first {
            it.channel == optChoice.channel
        }
        emailChannel?.choice = status
        val optChoiceRequest = OptChoiceRequest().apply {
            channel = optChoice.channel
            choice = status
            oldChoice = getOptInStatus(!checked)
        }
        val updatedPreferencesList = ArrayList<UpdatedPreferences>()

        if (!checked && checkIfAllChannelsOfOffersAreOptOut()) {
            // making offer/promotion also opt out
            updatedPreferencesList.add(
                UpdatedPreferences(
                    subscribeToCommunications.preferenceDefId, arrayListOf(
                        OptChoiceRequest().apply {
                            choice = getOptInStatus(false)
                        }
                    )
                )
            )
        }

        updatedPreferencesList.add(
            UpdatedPreferences(
                preference?.preferenceDefId, arrayListOf(
                    optChoiceRequest
                )
            )
        )

        return PreferencesRequest(
            customerId = userPreferences.getSafeCustUuID(),
            preferencesToUpdate = updatedPreferencesList
        )
    }

    /**
     * Cast to MutableLiveData because updateNewPreferences returns a wider type; the field now
     * points at whatever LiveData the repository hands back.
     */
    fun updateOptInChoice(preference: PreferencesRequest) {
        optInChangeLiveData = mCommunicationPrefRepository.updateNewPreferences(optInChangeLiveData, preference) as MutableLiveData<DataWrapper<Any>>
    }

    /**
     * The two locals actually collect opt-in channels. It returns true only when neither
     * selectedPreference nor otherOfferPreference has an opt-in channel, and a null
     * selectedPreference or optChoices gives false. For example, with email and SMS both opted out
     * and no opt-in on the other offer, the result is true.
     */
    fun checkIfAllChannelsOfOffersAreOptOut(): Boolean {
        val offerChannelOptOuts = selectedPreference?.optChoices?.filter {
            it.choice == getOptInStatus(true)
        }
        val otherOfferChannelOptOuts = otherOfferPreference.optChoices.filter {
            it.choice == getOptInStatus(true)
        }

        return offerChannelOptOuts?.isEmpty() == true && otherOfferChannelOptOuts.isEmpty()
    }

    /**
     * When set, the next savePushNotificationInfo call refreshes the switch from the cache and
     * then clears this flag.
     */
    var isGetPushPrefInfo = false
    /**
     * Set by getPushNotificationChoice; updateOptChoiceInfo and updateOptChoiceInfoV2 clear it
     * along with isGetPushPrefInfo.
     */
    var isGetApiCallFromHome = false

    /**
     * Runs only for ORDERS, or for OFFERS while the marketing push flag is on. It sends an opt-out
     * push request for an empty preferenceDefId with progress shown; the result arrives on
     * pushPreferenceLiveData.
     */
    fun getPushInfo() {
        if (selectedPreference?.subCategory == "ORDERS"
            || (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled() && selectedPreference?.subCategory == offers)) {
            isGetPushPrefInfo = true
            updatePushNotificationInfo(getPushNotificationInfoRequest(isPermissionAllowed = false), true)
        }
    }

    /**
     * Builds one push entry. When isNotFromHome is false, oldChoice is always opt-out, even if the
     * new choice is also opt-out. When it is true, oldChoice is the inverse of the new choice:
     * permission true gives choice opt-in with oldChoice opt-out.
     */
    private fun getPushNotificationInfoRequestV2(
        preferenceDefId: String = selectedPreference?.preferenceDefId ?: "", isPermissionAllowed: Boolean,
        isNotFromHome: Boolean = false
    ): PushNotificationPreferences {
        val newOptChoiceStatus = getOptInStatus(isPermissionAllowed)
        val oldOptChoiceStatus = getOptInStatus(!isPermissionAllowed)

        val optChoiceRequest = NewOptChoices().apply {
            channel = PUSH
            choice = newOptChoiceStatus
            oldChoice = if(!isNotFromHome) getString(R.string.opt_out) else oldOptChoiceStatus
        }

        return PushNotificationPreferences(
            preferenceDefId = preferenceDefId, optChoices = arrayListOf(optChoiceRequest)
        )
    }

    /**
     * Adds one entry per preference, all with the same permission value; a null preferenceDefId
     * becomes "".
     */
    fun getPushNotificationPatchRequestForAllPreferences(convertToPushInfoPreferenceList: ArrayList<PushInfoPreferences>, isPermissionAllowed: Boolean): PushNotificationRequest {
        val preferenceDefIdList = ArrayList<PushNotificationPreferences>()

        convertToPushInfoPreferenceList.forEach { preference ->
            preferenceDefIdList.add(getPushNotificationInfoRequestV2(preferenceDefId = preference.preferenceDefId ?: "", isPermissionAllowed))
        }
        return PushNotificationRequest(
            applicationType = PORT, preferences = preferenceDefIdList
        )
    }

    /**
     * Despite its name, preferenceType is sent as the preferenceDefId of the single PUSH entry.
     * The oldChoice rule matches getPushNotificationInfoRequestV2.
     */
    fun getPushNotificationInfoRequest(
        preferenceType: String = "", isPermissionAllowed: Boolean, isNotFromHome: Boolean = false
    ): PushNotificationRequest {
        val newOptChoiceStatus = getOptInStatus(isPermissionAllowed)
        val oldOptChoiceStatus = getOptInStatus(!isPermissionAllowed)

        val preferenceDefIdList = ArrayList<PushNotificationPreferences>()

        val optChoiceRequest = NewOptChoices().apply {
            channel = PUSH
            choice = newOptChoiceStatus
            oldChoice = if(!isNotFromHome) getString(R.string.opt_out) else oldOptChoiceStatus
        }

        preferenceDefIdList.add(
            PushNotificationPreferences(
                preferenceDefId = preferenceType, optChoices = arrayListOf(optChoiceRequest)
            )
        )
        return PushNotificationRequest(
            applicationType = PORT, preferences = preferenceDefIdList
        )
    }

    /**
     * Runs on an IO helper, with the progress flag raised only when showProgress is true.
     * isNotFromPushToggle picks which SingleLiveEvent receives the result, so each observer sees
     * only its own calls.
     */
    fun updatePushNotificationInfo(
        request: PushNotificationRequest,
        showProgress: Boolean = false,
        isNotFromPushToggle: Boolean = false
    ) {
        doInIo {
            if (showProgress) {
                isProgressBarShowing = true
            }
            val result = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(userPreferences.getSafeCustUuID() ?: "", request, false)
            if (showProgress) {
                isProgressBarShowing = false
            }
            if (isNotFromPushToggle) {
                patchApiResponseLiveData.postValue(result)
            } else {
                pushPreferenceLiveData.postValue(result)
            }
        }
    }

    /**
     * Acts only when a push flag is on, the app context exists and the install is marked fresh.
     * With the marketing flag it patches every given preference; otherwise it patches one fixed
     * preferenceDefId. The fresh-install mark is cleared before the request runs, so a failed call
     * is not retried. On success only the ORDER_UPDATES push choice is cached.
     */
    fun updatePushNotificationInfo(
        isPermissionAllowed: Boolean,
        preferences: ArrayList<PushInfoPreferences>
    ) {
        val pushRegisterRepository = Settings.GetSingltone().getAppContext()?.let { OneTimePreferences(it) }
        if (isDecoupleOrNotificationFlagEnabled && pushRegisterRepository != null && pushRegisterRepository.isFreshInstalled()) {
            val pushNotificationRequest = if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled())
                getPushNotificationPatchRequestForAllPreferences(preferences, isPermissionAllowed)
            else getPushNotificationInfoRequest("ebf2fb90-a494-11eb-bcbc-0242ac130002", isPermissionAllowed)
            pushRegisterRepository.setFreshInstalled(false)
            doInIo {
                val result = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(userPreferences.getSafeCustUuID() ?: "", pushNotificationRequest, false)
                if (result.status == DataWrapper.STATUS.SUCCESS) {
                    result.data?.preferences?.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }?.let { preference ->
                        preference.optChoices?.singleOrNull { choice -> choice.channel == PUSH }?.let {
                            updatePushNotificationLocalPreference(preference.preferenceCode ?: "", it.choice)
                        }
                    }
                }
            }
        }
    }

    /**
     * Caches push choices from a response. Without the fragment flag and with the marketing flag
     * on, it caches all three codes. With both on, it caches only the selected type. In every
     * other case it caches only ORDER_UPDATES. Afterwards the switch may be refreshed and the
     * initiate flags cleared.
     */
    fun savePushNotificationInfo(data: PushNotificationInfoResponse, isPatchAPIFromOptChoiceFragment: Boolean = false) {
        data.preferences?.let { preferenceList ->
            preferenceList.filter {
                if (!isPatchAPIFromOptChoiceFragment && UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                    it.preferenceCode == "ORDER_UPDATES" ||  it.preferenceCode == "FDBK_SRVY"
                            ||  it.preferenceCode == "OFRS_PRMNS"
                } else if(isPatchAPIFromOptChoiceFragment && UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                    it.preferenceCode == selectedPreference?.type
                }
                else it.preferenceCode == "ORDER_UPDATES"
            }.takeIf { it.isNotEmpty() }?.forEach {
                it.optChoices?.singleOrNull { choice -> choice.channel == PUSH }?.let { choice ->
                    updatePushNotificationLocalPreference(it.preferenceCode ?: "", choice.choice)
                }
            }
        }
        // Consumes the one-shot request flag so only the response it asked for re-derives the
        // switch.
        if(isGetPushPrefInfo || isPatchAPIFromOptChoiceFragment) {
            isGetPushPrefInfo = false
            updatePushStateFromLocalPreference()
        }
        // If the current type's toggle had been started, all three initiate flags are cleared,
        // because "all" reaches the catch-all branch with turnOn false.
        if(!isGetPushPrefInfo && isPushToggleInitiated()) {
            updateInitiatePreference("all")
        }
    }

    /**
     * ORDER_UPDATES is checked under any flag setting; the offers and survey flags count only
     * while marketing push is enabled.
     */
    private fun isPushToggleInitiated(preferenceType: String = selectedPreference?.type ?: ""): Boolean {
        return (userPreferences.getInitiatePushOn() && preferenceType == "ORDER_UPDATES") || (
                UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled() && ((userPreferences.getInitiateOffersPromotionsPushOn() && preferenceType == "OFRS_PRMNS")
                || (userPreferences.getInitiateFeedbackSurveyPushOn() && preferenceType == "FDBK_SRVY"))
                )
    }

    /**
     * Codes other than the three known ones are ignored, and a null choice is stored as-is.
     */
    private fun updatePushNotificationLocalPreference(preferenceType: String, choice: String?) {
        when (preferenceType) {
            "ORDER_UPDATES" -> userPreferences.setPushPrefNotificationInfo(choice)
            "OFRS_PRMNS" -> userPreferences.setPushPrefOffersPromotionsInfo(choice)
            "FDBK_SRVY" -> userPreferences.setPushPrefFeedbackSurveyInfo(choice)
        }
    }

    /**
     * A missing cached choice or an unknown type leaves the switch off; otherwise it is on only if
     * the cache says opt-in and the OS allows notifications.
     */
    fun updatePushStateFromLocalPreference(preferenceType: String = selectedPreference?.type ?: "") {
            isPushSwitchState = when (preferenceType) {
                "ORDER_UPDATES" -> userPreferences.getPushPrefNotificationInfo()?.let {
                    getPushStateFromOptChoice(it) && notificationStateFromManager
                } ?: false

                "OFRS_PRMNS" -> userPreferences.getPushPrefOffersPromotionsInfo()?.let {
                    getPushStateFromOptChoice(it) && notificationStateFromManager
                } ?: false

                "FDBK_SRVY" -> userPreferences.getPushPrefFeedbackSurveyInfo()?.let {
                    getPushStateFromOptChoice(it) && notificationStateFromManager
                } ?: false

                else -> false
            }
    }

    private fun getPushStateFromOptChoice(optChoice: String): Boolean {
        return optChoice == getString(R.string.opt_in)
    }

    /**
     * Reports false when no application context is available.
     */
    val notificationStateFromManager: Boolean
        get() {
            val context = Settings.GetSingltone().getAppContext()
            return context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
        }

    /**
     * Reconciles each of the three push codes with the OS state and sends at most one batched
     * request. When a code has no PUSH choice, opt-out is assumed if isAppUpgraded is false, and
     * none if it is true or null. Entries whose check returns null are skipped, and nothing is
     * sent when all are skipped.
     */
    fun updateOptChoiceInfoV2(preferences: ArrayList<PushInfoPreferences>, isAppUpgraded: Boolean? = false) {

        if(isGetApiCallFromHome) {
            isGetApiCallFromHome = false
            isGetPushPrefInfo = false
        }

        val filterPreferenceList =  preferences.filter {
            it.preferenceCode == "ORDER_UPDATES" ||  it.preferenceCode == "FDBK_SRVY"
                    ||  it.preferenceCode == "OFRS_PRMNS"
        }
        val preferenceListObject = ArrayList<PushNotificationPreferences>()

        filterPreferenceList.forEach { filterPreferences ->
            val pushOptChoiceValue = filterPreferences.optChoices?.singleOrNull { choice -> choice.channel == PUSH } ?:
            if(isAppUpgraded == false) {
                PushInfoOptChoices(channel = PUSH, choice = getString(R.string.opt_out))
            } else {
                null
            }

            val checkPatchCallRequired = checkIfPatchCallRequired(pushOptChoice = pushOptChoiceValue?.choice, isAppUpgraded, filterPreferences.preferenceCode ?: "")

            if(checkPatchCallRequired != null) {
                preferenceListObject.add(getPushNotificationInfoRequestV2(preferenceDefId = filterPreferences.preferenceDefId ?: "", isPermissionAllowed = checkPatchCallRequired, isNotFromHome = true))
            }
        }
        val pushNotificationInfoRequest: PushNotificationRequest? = if (preferenceListObject.isNotEmpty()) {
            PushNotificationRequest(
                applicationType = PORT, preferences = preferenceListObject
            )
        } else {
            null
        }
        if(pushNotificationInfoRequest != null) {
            updatePushNotificationInfo(pushNotificationInfoRequest)
        }
    }

    /**
     * Returns the permission to send, or null for no update. After an upgrade with no stored
     * choice it sends the OS state. For a server opt-in with the OS off it sends false. For a
     * server opt-out with the OS on and this type's toggle started it sends true.
     */
    private fun checkIfPatchCallRequired(pushOptChoice: String?, isAppUpgraded: Boolean? = false, preferenceType: String): Boolean? {
        return when {
            isPushNotificationPatchCallRequiredForAppUpgrade(pushOptChoice, isAppUpgraded) -> {
                notificationStateFromManager
            }
            pushOptChoice == getString(R.string.opt_in) && !notificationStateFromManager -> {
                false
            }
            pushOptChoice == getString(R.string.opt_out) && notificationStateFromManager && isPushToggleInitiated(preferenceType) -> {
                true
            }
            else -> {
                null
            }
        }
    }

    /**
     * True only when there is no stored choice (null or empty) and isAppUpgraded is exactly true.
     */
    private fun isPushNotificationPatchCallRequiredForAppUpgrade(pushOptChoice: String?, isAppUpgraded: Boolean? = false): Boolean {
        return pushOptChoice.isNullOrEmpty() && isAppUpgraded == true
    }

    /**
     * Sets both flags, so the reply can refresh the switch and be treated as coming from home; it
     * then sends an opt-out probe for an empty preferenceDefId without a progress bar.
     */
    fun getPushNotificationChoice(getApiCall: Boolean = false) {
        isGetPushPrefInfo = getApiCall
        isGetApiCallFromHome = getApiCall
        updatePushNotificationInfo(getPushNotificationInfoRequest(isPermissionAllowed = false))
    }

    /**
     * ORDER_UPDATES-only form of updateOptChoiceInfoV2. Its third case reads the order initiate
     * flag directly rather than checking by type. getPushOptChoice returns "" for a missing
     * choice, so the upgrade case still fires.
     */
    fun updateOptChoiceInfo(data: PushNotificationInfoResponse, isAppUpgraded: Boolean? = false) {

        if(isGetApiCallFromHome) {
            isGetApiCallFromHome = false
            isGetPushPrefInfo = false
        }

        val pushNotificationInfoRequest: PushNotificationRequest?
        val pushOptChoiceValue = getPushOptChoice(data)
        pushNotificationInfoRequest = when {
            isPushNotificationPatchCallRequiredForAppUpgrade(pushOptChoiceValue.first, isAppUpgraded) -> {
                getPushNotificationInfoRequest(preferenceType = pushOptChoiceValue.second, isPermissionAllowed = notificationStateFromManager, isNotFromHome = true)
            }
            pushOptChoiceValue.first == getString(R.string.opt_in) && !notificationStateFromManager -> {
                getPushNotificationInfoRequest(preferenceType = pushOptChoiceValue.second, isPermissionAllowed = false, isNotFromHome = true)
            }
            pushOptChoiceValue.first == getString(R.string.opt_out) && notificationStateFromManager && userPreferences.getInitiatePushOn() -> {
                getPushNotificationInfoRequest(preferenceType = pushOptChoiceValue.second, isPermissionAllowed = true, isNotFromHome = true)
            }
            else -> {
                null
            }
        }
        if(pushNotificationInfoRequest != null) {
            updatePushNotificationInfo(pushNotificationInfoRequest)
        }
    }

    /**
     * Returns (push choice, preferenceDefId) for ORDER_UPDATES. Both are "" when that code or its
     * PUSH channel is missing, or appears more than once. The choice is null when the PUSH entry
     * itself has a null choice.
     */
    fun getPushOptChoice(data: PushNotificationInfoResponse): Pair<String?, String> {
        var pushOptChoiceValue: String? = ""
        var preferenceDefId = ""
        data.preferences?.let { preferenceList ->
            preferenceList.singleOrNull { it.preferenceCode == "ORDER_UPDATES" }?.let{filterPreference ->
                preferenceDefId = filterPreference.preferenceDefId ?: ""
                val pushChoice = filterPreference.optChoices?.singleOrNull {
                    it.channel == PUSH
                }
                pushOptChoiceValue = if (pushChoice != null) pushChoice.choice else ""
            }
        }
        return Pair(pushOptChoiceValue, preferenceDefId)
    }

    /**
     * Compared against subCategory and channel values; PORT is sent as the applicationType of
     * every push request.
     */
    companion object {
        const val promotions = "PROMOTIONAL"
        const val offers = "OFFERS"
        const val PUSH = "PUSH"
        const val PORT = "PORT"

    }

    /**
     * Ignores modelClass and always builds this view model; the cast is unchecked, so asking for
     * another class fails with ClassCastException where the result is used.
     */
    class Factory(
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val userPreferences: UserPreferences,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NewCommunicationPreferencesViewModel(communicationPrefRepository, userPreferences) as T
        }
    }

}
