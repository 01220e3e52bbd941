/*
 * Backs the profile-and-preferences screen by building three card lists (profile cards, programs,
 * legal and help) and exposing them through LiveData for the screen to render. Four loads feed the
 * profile cards: full profile, delivery address, communication preferences and dietary
 * preferences. Each of the first three records its call in runningCalls before starting, so
 * progress and error flags can be derived and repeat requests are skipped. Results are posted to
 * LiveData fields. updateProfileData, saveAddressData and handlePreferencesList take those results
 * and repost a list rebuilt by getProfile. Taps arrive through onClick, which either emits a
 * navigation index or toggles card expansion tracked in cardMap and expandedPos.
 */
package com.gg.uma.feature.newmember.viewmodel

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.UMASystemPreference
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
import com.gg.uma.feature.communicationpref.response.PushNotificationInfoResponse
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils
import com.gg.uma.feature.dietarypreferences.DietaryPreferencesUtils.DietaryPrefServiceErrorModel
import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.gg.uma.feature.dietarypreferences.repository.DietaryPreferencesRepository
import com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel
import com.gg.uma.feature.newmember.model.CommPrefSubtitleUiModel
import com.gg.uma.feature.newmember.model.DietaryPrefAction
import com.gg.uma.feature.newmember.model.DietaryPrefUiModel
import com.gg.uma.feature.newmember.model.ProfileItemUiModel
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel
import com.gg.uma.feature.newmember.model.ProfilePreferencesUiModel
import com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel
import com.gg.uma.feature.newmember.ui.ProfileAndPreferencesFragment
import com.gg.uma.feature.newmember.utils.APIState
import com.gg.uma.feature.newmember.utils.ProfileApiCall
import com.gg.uma.feature.newmember.utils.ProfileConstants
import com.gg.uma.feature.newmember.utils.isBothIdentityAdded
import com.gg.uma.feature.newmember.utils.isOtherProfileInfoCompleted
import com.gg.uma.ui.compose.profilepreference.dietarypreferences.DietaryPreferencesGridViewPStateFlow
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.customviews.UMASectionExpandableView
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.model.profile.Factor
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.StoreAddress
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProfileRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.toLowerCaseAndCapitalize
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Screen state holder. userPreferences may be null, and then every name, email, phone and birthday
 * getter falls back to its placeholder text.
 */
class ProfileAndPreferencesViewModel(
    private val userPreferences: UserPreferences? = null,
    private val addressBookRepository: AddressBookRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val profileRepository: ProfileRepository,
    private val mCommunicationPrefRepository: CommunicationPrefRepository,
    private val mDietaryPreferencesRepository: DietaryPreferencesRepository
) : BaseObservableViewModel(), OnClick<Any> {
    var isProfileFragmentVisible = false
    /**
     * Target state for the marketing subscription switch; setToggleButtonInfo writes it and
     * updateSubscriptionPayload sends it as isChecked.
     */
    var isSubscribeToCommunicationsOn: Boolean = false
    /**
     * Profile card list; filled in init and replaced whenever getProfile is rerun after new data
     * or an expansion change.
     */
    private val _profileLiveData = MutableLiveData<List<BaseUiModel>>()
    val profileLiveData: LiveData<List<BaseUiModel>> = _profileLiveData
    private val _programsLiveData = MutableLiveData<List<BaseUiModel>>()
    val programsLiveData: LiveData<List<BaseUiModel>> = _programsLiveData
    private val _legalHelpLiveData = MutableLiveData<List<BaseUiModel>>()
    val legalHelpLiveData: LiveData<List<BaseUiModel>> = _legalHelpLiveData
    /**
     * One-shot event carrying the itemIndex of a tapped row or card, or 22 for a model type
     * onClick does not recognise.
     */
    private val _navigationLiveData = SingleLiveEvent<Int>()
    val navigationLiveData: LiveData<Int> = _navigationLiveData
    /**
     * One-shot event carrying a copy of a dietary model prepared by openDietaryBottomSheet.
     */
    val dietaryBottomSheetLivedata: SingleLiveEvent<DietaryPrefUiModel> =
        SingleLiveEvent<DietaryPrefUiModel>()
    /**
     * Receives the delivery address call result from the address repository.
     */
    private val _fetchAddressLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fetchAddressLiveData: LiveData<DataWrapper<ProfileResponse>> = _fetchAddressLiveData
    /**
     * Receives the full profile call result from the profile repository.
     */
    private val _fullProfileLiveData = MutableLiveData<DataWrapper<ProfileResponse>>()
    val fullProfileLiveData: LiveData<DataWrapper<ProfileResponse>> = _fullProfileLiveData

    /**
     * itemIndex of the one card currently expanded, or -1 when none is; onClick keeps at most one
     * card open by checking this value.
     */
    var expandedPos = -1

    /**
     * Starts as the placeholder and is replaced by updateFullName; getPersonalInfoList compares
     * against the placeholder to mark default text.
     */
    var fullNameText = ObservableField(BannerUtils.getString(R.string.add_name))
    var emailText = ObservableField(BannerUtils.getString(R.string.add_email))
    var phoneNumberText =
        ObservableField(BannerUtils.getString(R.string.add_number_to_redeem))
    var contactNumberText =
        ObservableField(BannerUtils.getString(R.string.add_contact_number))
    /**
     * Empty until updateBirthday runs, after which it holds either a MM/dd date or the birthday
     * placeholder.
     */
    var birthdayText = ObservableField("")
    var isFullNameExist = ObservableField(false)
    var isEmailExist = ObservableField(false)
    var isPhoneNumberExist = ObservableField(false)
    var isContactNumberExist = ObservableField(false)
    var isBirthdayExist = ObservableField(false)
    /**
     * Pickup store text for the pickup row; set only by updateProfileData, so it stays empty until
     * profile data arrives.
     */
    private var pickupAddress = ""
    var deliveryAddressText =
        ObservableField(BannerUtils.getString(R.string.add_address_sentence_case))
    /**
     * Stores linked to the delivery address; only replaced when preferences hold a non-empty list.
     */
    var deliveryStores: List<Store> = emptyList()
    var isDeliveryAddressExist = ObservableField(false)
    var isDugPreference = ObservableField(false)
    /**
     * Filled by handlePreferencesList with ORDERS / ORDER_UPDATES preferences that have at least
     * one opt choice, sorted by display name.
     */
    var ordersList: MutableList<NewPreferences> = mutableListOf()
    /**
     * Filled by handlePreferencesList with OFFERS preferences; also the set whose email choices
     * the subscribe request payloads change.
     */
    var offersList: MutableList<NewPreferences> = mutableListOf()
    /**
     * STORE_RECEIPTS preferences, filled only while the paperless receipts flag is on.
     */
    var inStoreReceiptList: MutableList<NewPreferences> = mutableListOf()
    /**
     * Last non-null list passed to handlePreferencesList; a null list leaves it unchanged.
     */
    var preferencesList: List<NewPreferences> = emptyList()
    /**
     * True only when the first PROMOTIONAL preference has OPT_IN as its first opt choice; reset to
     * false on every handlePreferencesList call.
     */
    private val _isSubscribeSwitch = MutableLiveData<Boolean>()
    val isSubscribeSwitch: LiveData<Boolean>
        get() = _isSubscribeSwitch
    /**
     * The PROMOTIONAL preference whose preferenceDefId the subscribe requests target.
     */
    var subscribeToCommunications = NewPreferences()
    /**
     * Emits the model of the card just expanded, or null when saveExpandedCard is called without
     * one.
     */
    private val _analyticCallLiveData = MutableLiveData<ProfilePreferencesUiModel>()
    val analyticCallLiveData: LiveData<ProfilePreferencesUiModel>
        get() = _analyticCallLiveData
    var isEmailVerified = ObservableField(false)
    var isPhoneVerified = ObservableField(false)
    /**
     * Receives the plain preferences result, used only when none of the push, paperless or points
     * phase 2 flags is on.
     */
    val communicationPrefsLiveData = MutableLiveData<NewCommunicationPrefResponse>()
    /**
     * Receives the push-channel preferences result when one of those flags is on.
     */
    val preferenceWithPushChannelLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> =
        SingleLiveEvent<DataWrapper<PushNotificationInfoResponse>>()
    /**
     * One-shot result of callCommPreferencePatchApi.
     */
    val patchApiResponseLiveData: MutableLiveData<DataWrapper<PushNotificationInfoResponse>> =
        SingleLiveEvent<DataWrapper<PushNotificationInfoResponse>>()
    /**
     * Card itemIndex to expanded marker; a collapsed card has no entry rather than a false value,
     * so isCardExpanded returns null for it.
     */
    val cardMap = HashMap<Int, Boolean>()
    /**
     * Call to state; while an entry exists, whatever its state, the matching fetch method skips
     * the request. Entries leave only through removeService, and checkAPICallsDone is true only
     * when the map is empty.
     */
    val runningCalls = mutableMapOf<ProfileApiCall, APIState>()
    private val _optInChangeLiveData = MutableLiveData<DataWrapper<Any>>()
    val optInChangeLiveData: LiveData<DataWrapper<Any>> = _optInChangeLiveData
    var isProgressBarShown = ObservableField(false)
    /**
     * Emits the itemIndex of a tapped card whose call failed, so the screen can retry instead of
     * expanding it.
     */
    private val _itemIndex: MutableLiveData<Int> = MutableLiveData()
    val itemIndexLiveData: LiveData<Int> = _itemIndex
    var isBonusPath = ObservableField(false)
    var isCommPrefDeepLink = ObservableField(false)
    var showPointsAllocationStatus = false
    var sheerIdStudentValue = false
    var isAddressAvailable = ObservableField(true)
    /**
     * One-shot error event for dietary fetch or update failures; each model carries a lambda that
     * repeats the failed work.
     */
    private val _DietPrefApiStatusLiveData =
        SingleLiveEvent<DietaryPrefServiceErrorModel>()
    val dietPrefApiStatusLiveData: SingleLiveEvent<DietaryPrefServiceErrorModel>
        get() = _DietPrefApiStatusLiveData

    /**
     * Built before any call has run, so cards show placeholders and no progress or error state
     * (runningCalls is empty).
     */
    init {
        _profileLiveData.value =
            getProfile()
        _programsLiveData.value =
            getPrograms()
        _legalHelpLiveData.value =
            getLegalHelpList()
    }

    /**
     * Guarded by runningCalls, so a second call while the entry exists does nothing.
     */
    fun fetchFullProfile() {
        if (!runningCalls.containsKey(ProfileApiCall.PROFILE)) {
            setAPIState(ProfileApiCall.PROFILE, APIState.IN_PROGRESS)
            profileRepository.fetchFullProfile(_fullProfileLiveData, isPpemEnabled = true)
        }
    }

    // call the communication preferences api again when returning from the
    // email factor verification flow
    fun callCommunicationPreferencesApi(bundle: Bundle) {
        // The existing COMMUNICATION_PREFERENCE entry is removed first; otherwise
        // getNewCommunicationPreferences would see it and skip the request.
        if (UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled() && bundle.containsKey(
                ProfileAndPreferencesFragment.IS_EMAIL_FACTOR_VERIFICATION_FLOW
            )
        ) {
            removeService(ProfileApiCall.COMMUNICATION_PREFERENCE)
            getNewCommunicationPreferences()
        }
    }

    //checking if the email address and phone number verification status is active
    private fun verificationStatus(data: ProfileResponse?) {
        if (data != null) {
            val emails = data.profile?.emails
            if (!emails.isNullOrEmpty()) {
                val emailFactorVerificationStatus = getFactorStatus(emails[0].factor)
                isEmailVerified.set(emailFactorVerificationStatus == "ACTIVE")
            }
            data.profile?.phones?.let {
                if (it.isNotEmpty()) {
                    isPhoneVerified.set(ProfileConstants.isPhoneFactorVerified(it))
                }
            }
        }
    }

    // Method to check the null value of factors and return empty string in that case
    private fun getFactorStatus(factor: Factor?): String {
        return factor?.status ?: ""
    }

    /**
     * Each guarded call is skipped if already tracked, so repeat calls are harmless. The dietary
     * fetch has no guard and never writes runningCalls, so it runs every time the flag is on.
     */
    fun initiateAPICalls() {
        fetchFullProfile()
        getAddress()
        getNewCommunicationPreferences()
        if (UserUtils.isDietaryPrefEnabled()) {
            fetchDietaryPreferences()
        }
    }

    fun removeService(service: ProfileApiCall) {
        runningCalls.remove(service)
    }

    fun handleDietPrefApiRetry(isDietaryPreferences: Boolean = false) {
        // Clears the dietary entry so it does not count against checkAPICallsDone. isCardExpanded
        // returns null for a collapsed card, hence the comparison with true.
        removeService(ProfileApiCall.DIETARY_PREFERENCE)
        // Reopen the bottom sheet after the retry only when the dietary card is expanded
        if (isCardExpanded(25) == true) {
            fetchDietaryPreferences(true, isDietaryPreferences)
        } else {
            fetchDietaryPreferences()
        }
    }

    //Method to check if all APIs have been called
    fun checkAPICallsDone(): Boolean = runningCalls.isEmpty()

    /**
     * Loads the experiment value that decides whether the discount programs card appears. Only the
     * value "a", in any case, turns it on; any other response type turns it off. The rebuilt
     * programs list is posted on the UI thread, because LiveData.setValue must run on the main
     * thread, and only while the activity is in the foreground.
     */
    fun getSheerIdStudentContentValue() {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_SHEER_ID_STUDENT.campaignId,
            "",
            true,
            object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    sheerIdStudentValue =
                        if (responseV2 is ABTestingResponseV2.PrefetchShowOrHideSheerIdCard) {
                            responseV2.abTestValue.equals("a", ignoreCase = true)
                        } else false

                    val context = Settings.GetSingltone().getUiContext()
                    (context as? MainActivity)?.let { activity ->
                        if (activity.isInForeground) {
                            activity.runOnUiThread { _programsLiveData.value = getPrograms() }
                        }
                    }
                }
            })
    }

    //Method to get PointAllocationStatus Text
    @get:Bindable
    val pointAllocationStatusText: String
        get() =
            when {
                // Neither identity nor other profile info done gives the text with 200, both done
                // gives an empty string, and exactly one done gives the text with 100.
                !bothIdentityAdded() && !otherProfileInfoCompleted() -> String.format(
                    BannerUtils.getString(R.string.complete_profile_points_text),
                    "200"
                )

                bothIdentityAdded() && otherProfileInfoCompleted() -> ""
                else -> String.format(
                    BannerUtils.getString(R.string.complete_profile_points_text),
                    "100"
                )
            }

    /**
     * Does nothing once the status is hidden. While shown, it hides the status when both
     * conditions are met, then tells the bound views to reread both properties.
     */
    fun updatePointsAllocationUI() {
        if (showPointsAllocationStatus) {
            showPointsAllocationStatus = !bothIdentityAdded() || !otherProfileInfoCompleted()
            notifyPropertyChanged(BR.enablePointsAllocationStatus)
            notifyPropertyChanged(BR.pointAllocationStatusText)
        }
    }

    //Method to get isBothIdentityAdded value
    fun bothIdentityAdded(): Boolean = userPreferences?.isBothIdentityAdded() ?: false

    //Method to get isOtherProfileInfoCompleted value
    fun otherProfileInfoCompleted(): Boolean =
        userPreferences?.isOtherProfileInfoCompleted(deliveryTypePreferences) ?: false

    /**
     * True when no home delivery address is stored locally.
     */
    @get:Bindable
    val isNoDeliveryAddress: Boolean
        get() = deliveryTypePreferences.deliveryHomeAddress.isNullOrEmpty()

    @get:Bindable
    val getDeliveryZipcode: String
        get() = deliveryTypePreferences.homeAddressZipCode.orEmpty()

    /**
     * Prefers the selected pickup store zip and falls back to the home zip, then to an empty
     * string.
     */
    @get:Bindable
    val getDugStoreZip: String
        get() = if (deliveryTypePreferences.selectedDugStoreZip.isNullOrEmpty()) {
            deliveryTypePreferences.homeAddressZipCode.orEmpty()
        } else {
            deliveryTypePreferences.selectedDugStoreZip ?: ""
        }

    /**
     * Same guard as fetchFullProfile; the repository posts its result into _fetchAddressLiveData.
     */
    fun getAddress() {
        if (!runningCalls.containsKey(ProfileApiCall.ADDRESS)) {
            setAPIState(ProfileApiCall.ADDRESS, APIState.IN_PROGRESS)
            addressBookRepository.getUserDeliveryAddress(
                _fetchAddressLiveData, userPreferences?.safeCustUuID
            )
        }
    }

    /**
     * Joins first and last name with a space. An empty first name shows the placeholder even if a
     * last name exists.
     */
    private fun updateFullName() {
        if (userPreferences != null) {
            fullNameText.set(
                if (userPreferences.firstName.isNullOrEmpty()) BannerUtils.getString(R.string.add_name)
                else "${userPreferences.firstName} ${userPreferences.getLastName()}"
            )
        } else {
            fullNameText.set(BannerUtils.getString(R.string.add_name))
        }
    }

    private fun updateEmail() {
        if (userPreferences != null) {
            emailText.set(
                if (userPreferences.email.isNullOrEmpty()) BannerUtils.getString(R.string.add_email)
                else userPreferences.email
            )
        } else {
            emailText.set(BannerUtils.getString(R.string.add_email))
        }
    }

    private fun updatePhoneNumber() {
        if (userPreferences != null) {
            phoneNumberText.set(
                if (userPreferences.phoneNumber.isNullOrEmpty()) BannerUtils.getString(R.string.add_number_to_redeem)
                else userPreferences.phoneNumber
            )
        } else {
            phoneNumberText.set(BannerUtils.getString(R.string.add_number_to_redeem))
        }
    }

    private fun updateContactNumber() {
        if (userPreferences != null) {
            contactNumberText.set(
                if (userPreferences.userContactNumber.isNullOrEmpty()) BannerUtils.getString(R.string.add_contact_number)
                else userPreferences.userContactNumber
            )
        } else {
            contactNumberText.set(BannerUtils.getString(R.string.add_contact_number))
        }
    }

    //Update Address in local preference via API call result
    fun saveAddressData(profileResponse: ProfileResponse) {
        // Picks the selected address for the app's banner host name (compared in lower case) that
        // also has a delivery purpose. The full address with the same addressId is then looked up
        // in the addresses list.
        val userSelectedAddressId: SelectedAddress? =
            profileResponse.selectedAddresses?.firstOrNull {
                //Getting the address from profileResponse object based on user's selectedAddress API response
                it.banner?.lowercase(Locale.ROOT) ==
                        Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT)
                        && ProfileConstants.containsDeliveryPurpose(it.purposes)
            }
        userSelectedAddressId?.let { selectedAddress ->
            val address = profileResponse.addresses?.firstOrNull { address ->
                selectedAddress.addressId == address.addressId
            }
            address?.let {
                // isAddressExistInApi reports whether the response held any addresses at all, not
                // only whether one matched.
                addressBookRepository.saveDeliveryAddress(
                    it, isAddressExistInApi = profileResponse.addresses.isNotEmpty()
                )
            }
        }
        // Post profile list with address data
        constructAndSetAddress()
        _profileLiveData.postValue(getProfile())
    }

    /**
     * Text fields come from userPreferences, not from the response. Only the verification flags
     * and the pickup store are taken from profileResponse.
     */
    fun updateProfileData(profileResponse: ProfileResponse) {
        updateFullName()
        updateBirthday()
        updateEmail()
        updatePhoneNumber()
        updateContactNumber()
        verificationStatus(profileResponse)
        val storeForProfileScreen = profileResponse.getDugStoreForProfileScreen(
            Settings.GetSingltone().appBanner.hostName
        )
        val store: StoreAddress? = storeForProfileScreen?.address
        // No pickup store in the response for this banner falls back to the locally stored pickup
        // address or to the select-store text.
        val storeAddresses = store?.fullAddress ?: getPickupStoreFromLocal()
        pickupAddress = storeAddresses
        // Post profile list with address data
        _profileLiveData.postValue(getProfile())
    }

    /**
     * With no stored pickup store zip, or no stored address for it, returns the select-store
     * prompt.
     */
    fun getPickupStoreFromLocal(): String =
        if (deliveryTypePreferences.selectedDugStoreZip.isNullOrEmpty()) {
            BannerUtils.getString(R.string.select_store)
        } else {
            deliveryTypePreferences.driveUpAndGoAddress
                ?: BannerUtils.getString(R.string.select_store)
        }

    //Construct the User Preference and update UI
    fun constructAndSetAddress() {
        // Chooses one of three texts. A stored first address line gives "line1 line2", a newline,
        // then "city, state zip". A zip without an address gives the delivery-to-zip string.
        // Otherwise the zip of the selected store saved in system preferences is used, or the
        // add-address prompt if that store has none. isAddressAvailable is true only in the first
        // case.
        deliveryAddressText.set(
            if (deliveryTypePreferences.deliveryHomeAddress1.orEmpty().isNotEmpty()) {
                isAddressAvailable.set(true)
                deliveryTypePreferences.deliveryHomeAddress1 + " " +
                        deliveryTypePreferences.deliveryHomeAddress2 + "\n" +
                        deliveryTypePreferences.deliveryHomeAddressCity + ", " +
                        deliveryTypePreferences.deliveryHomeAddressState + " " +
                        deliveryTypePreferences.homeAddressZipCode
            } else {
                if (deliveryTypePreferences.homeAddressZipCode.orEmpty().isNotEmpty()) {
                    isAddressAvailable.set(false)
                    val selectedDeliveryAddress =
                        String.format(
                            BannerUtils.getString(
                                R.string.checkout_delivery,
                                deliveryTypePreferences.homeAddressZipCode
                            )
                        )
                    selectedDeliveryAddress
                } else {
                    isAddressAvailable.set(false)
                    // Parses the stored selected-store JSON on each call.
                    val selectedStore = Gson().fromJson(
                        UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
                            .getSelectedStore(),
                        SelectedStoreInfo::class.java
                    )
                    if (selectedStore.zipcode.isNotNullOrEmpty()) {
                        String.format(
                            BannerUtils.getString(
                                R.string.checkout_delivery,
                                selectedStore.zipcode
                            )
                        )
                    } else BannerUtils.getString(R.string.add_address_sentence_case)
                }
            }
        )
        // An empty or missing store list keeps the previous deliveryStores rather than clearing
        // it.
        val stores = deliveryTypePreferences.deliveryAddressStores
        if (!stores.isNullOrEmpty()) {
            deliveryStores = deliveryTypePreferences.deliveryAddressStores ?: emptyList()
        }
    }

    /**
     * Card order is personal info (0), refer and earn (27, feature flag), addresses (1),
     * communication preferences (2) and dietary (25, feature flag). These itemIndex values are the
     * keys used by cardMap, isApiFailed, tap counts and navigation. Each rebuild reads cardMap and
     * runningCalls at call time, so rerunning it after a state change refreshes the expanded,
     * progress and error flags.
     */
    private fun getProfile(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            add(
                ProfilePreferencesUiModel(
                    drawableId = R.drawable.ic_profile_and_preferences,
                    title = BannerUtils.getString(R.string.my_account_personal_info_title),
                    subTitle = BannerUtils.getString(R.string.profile_and_preferences_personal_info_subtitle),
                    itemIndex = 0,
                    isExpanded = isCardExpanded(0),
                    isProgressVisible = showProgressBar(ProfileApiCall.PROFILE),
                    isError = isApiFailed(0),
                    childList = getPersonalInfoList(),
                    isProfileComplete = isProfileComplete(),
                    statusMsg = BannerUtils.getString(R.string.complete_your_profile)
                )
            )
            // The subtitle comes from stored referral content, falling back to a string resource;
            // the New badge shows while the referral tap count is below 2.
            if (UtilFeatureFlagRetriever.isEnableReferralProgram()) {
                add(
                    ProfileUnexpandUiModel(
                        drawableId = R.drawable.ic_refer_earn,
                        title = BannerUtils.getString(R.string.profile_and_preferences_refer_earn_text),
                        subTitle = AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
                            .referralProgram?.referralCellSubTitle
                            ?: BannerUtils.getString(R.string.profile_and_preferences_refer_earn_cell_title),
                        itemIndex = 27,
                        isNew = getReferAndEarnNewLabelOrEmpty().isNotEmpty()
                    )
                )
            }
            add(
                ProfilePreferencesUiModel(
                    drawableId = R.drawable.ic_address_pin,
                    title = BannerUtils.getString(R.string.profile_and_preferences_addresses_title),
                    subTitle = BannerUtils.getString(R.string.profile_and_preferences_addresses_subtitle),
                    itemIndex = 1,
                    isExpanded = isCardExpanded(1),
                    isProgressVisible = showProgressBar(ProfileApiCall.ADDRESS),
                    isError = isApiFailed(1),
                    childList = getAddressList(),
                    isProfileComplete = deliveryTypePreferences.deliveryHomeAddress1.orEmpty().isNotEmpty() || userPreferences?.isUserDeliveryAddressAvailable ?: false,
                    statusMsg = BannerUtils.getString(R.string.complete_your_profile)
                )
            )
            add(
                ProfilePreferencesUiModel(
                    drawableId = R.drawable.ic_comm_prefs,
                    title = BannerUtils.getString(R.string.profile_and_preferences_comm_prefs_title),
                    subTitle = if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {
                        BannerUtils.getString(R.string.profile_and_preferences_receipts_comm_prefs_subtitle)
                    } else {
                        BannerUtils.getString(R.string.profile_and_preferences_comm_prefs_subtitle)
                    },
                    itemIndex = 2,
                    isExpanded = isCardExpanded(2),
                    isProgressVisible = showProgressBar(ProfileApiCall.COMMUNICATION_PREFERENCE),
                    isError = isApiFailed(2),
                    childList = getCommPrefList(),
                    isProfileComplete = true,
                    newLabel = getInStoreReceiptNewLabelOrEmpty()
                )
            )

            // isApiFailed has no case for 25, so this card is never shown in the error state.
            if (UserUtils.isDietaryPrefEnabled()) {
                add(
                    ProfilePreferencesUiModel(
                        drawableId = R.drawable.ic_dietary_prefs,
                        title = BannerUtils.getString(R.string.profile_and_preferences_dietary_prefs_title),
                        subTitle = BannerUtils.getString(R.string.profile_and_preferences_dietary_prefs_subtitle),
                        itemIndex = 25,
                        isExpanded = isCardExpanded(25),
                        isProgressVisible = showProgressBar(ProfileApiCall.DIETARY_PREFERENCE),
                        isError = isApiFailed(25),
                        childList = getDietaryPrefList(),
                        isProfileComplete = true,
                        newLabel = getDietaryPrefNewLabelOrEmpty()
                    )
                )
            }
        }
    }

    /**
     * The discount card (3) needs one of the two programs flags and the experiment value loaded by
     * getSheerIdStudentContentValue; the pets card (4) is always added.
     */
    private fun getPrograms(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            if (UtilFeatureFlagRetriever.isSheerIdStudentEnabled() || UtilFeatureFlagRetriever.isSheerIdUpdateURLSnapEnabled()) {
                if (sheerIdStudentValue) {
                    add(
                        ProfileUnexpandUiModel(
                            drawableId = R.drawable.ic_discount_programs,
                            title = BannerUtils.getString(R.string.profile_and_preferences_discount_title),
                            subTitle = BannerUtils.getString(R.string.profile_and_preferences_discount_subtitle),
                            itemIndex = 3
                        )
                    )
                }
            }
            add(
                ProfileUnexpandUiModel(
                    drawableId = R.drawable.ic_my_pet_card_pin,
                    title = BannerUtils.getString(R.string.profile_and_preferences_my_pets_title),
                    subTitle = BannerUtils.getString(R.string.profile_and_preferences_my_pets_subtitle),
                    itemIndex = 4
                )
            )
        }
    }

    /**
     * itemIndex values here (5, 6, 26, 7, 8, 23, 9) are only passed on as navigation indices when
     * tapped. The help and merge-accounts rows depend on runtime checks.
     */
    fun getLegalHelpList(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            add(
                ProfileLegalHelpUiModel(
                    title = BannerUtils.getString(R.string.profile_and_preferences_app_settings_title),
                    subTitle = "",
                    itemIndex = 5
                )
            )
            add(
                ProfileLegalHelpUiModel(
                    title = BannerUtils.getString(R.string.profile_and_preferences_legal_title),
                    subTitle = "",
                    itemIndex = 6
                )
            )
            //Added separate privacy policy section
            add(
                ProfileLegalHelpUiModel(
                    title = BannerUtils.getString(R.string.profile_and_preference_privacy_policy_title),
                    subTitle = "",
                    itemIndex = 26
                )
            )
            add(
                ProfileLegalHelpUiModel(
                    title = BannerUtils.getString(R.string.profile_and_preferences_support_title),
                    subTitle = "",
                    itemIndex = 7
                )
            )
            if (Utils.shouldShowChatBot()) {
                add(
                    ProfileLegalHelpUiModel(
                        title = BannerUtils.getString(R.string.profile_and_preferences_help_title),
                        subTitle = BannerUtils.getString(R.string.profile_and_preferences_help_subtitle),
                        itemIndex = 8
                    )
                )
            }
            if (ProfileConstants.showMergeAccountsSection()) {
                add(
                    ProfileLegalHelpUiModel(
                        title = BannerUtils.getString(R.string.profile_and_preferences_merge_account_title),
                        subTitle = "",
                        itemIndex = 23
                    )
                )
            }
            add(
                ProfileLegalHelpUiModel(
                    title = BannerUtils.getString(R.string.profile_and_preferences_delete_account_title),
                    subTitle = "",
                    itemIndex = 9
                )
            )
        }
    }

    /**
     * Routes taps by model type. Expandable cards toggle expansion, dietary chips save or open
     * sheets, and every other known model emits its itemIndex for navigation.
     */
    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            is ProfilePreferencesUiModel -> {
                dataModel.itemIndex?.let { index ->
                    if (isApiFailed(index)) {
                        _itemIndex.value = index
                    } else {
                        (view as? UMASectionExpandableView)?.let { expandableView ->
                            if (expandableView.isExpanded()) {
                                // card opened
                                if (isValidNewLabelUiModel(dataModel)
                                    && !isMaxTapCountReached(index)
                                ) increaseTapCount(index)
                                val currentIndex = index
                                // Opening the first card only records it; the list is not reposted
                                // because the view already shows it expanded.
                                if (expandedPos == -1) { // No card expanded
                                    expandedPos = currentIndex
                                    saveExpandedCard(currentIndex, dataModel)
                                } else { // Card expanded
                                    // With card 0 open and card 2 tapped, 0 leaves cardMap and the
                                    // list is rebuilt. 2 is not in cardMap yet, so the map step
                                    // marks it expanded explicitly and 0 collapsed. expandedPos
                                    // then becomes 2 and 2 is saved.
                                    removeExpandedCard(expandedPos) // Remove expansion of old card
                                    val pos = dataModel.itemIndex ?: -1
                                    _profileLiveData.value =
                                        getProfile().map { element ->
                                            if (element is ProfilePreferencesUiModel) {
                                                if (element.itemIndex == expandedPos) {
                                                    element.isExpanded = false
                                                } else if (element.itemIndex == pos) {
                                                    element.isExpanded = true
                                                }
                                            }
                                            element
                                        }
                                    expandedPos = pos // Update the expanded card to new position.
                                    saveExpandedCard(pos, dataModel)
                                }
                            } else {
                                // card closed
                                expandedPos = -1 //cleared overall expanded position
                                removeExpandedCard(index)
                                // Once the tap limit is reached, closing rebuilds the list so the
                                // New label, now empty, disappears.
                                if (isValidNewLabelUiModel(dataModel)
                                    && isMaxTapCountReached(index)
                                ) _profileLiveData.value = getProfile()
                            }
                        }
                    }
                }
            }

            is ProfileUnexpandUiModel -> {
                dataModel.itemIndex?.let { index ->
                    _navigationLiveData.value = index
                }
            }

            is ProfileLegalHelpUiModel -> {
                dataModel.itemIndex?.let { index ->
                    _navigationLiveData.value = index
                }
                // The analytics event fires only when the title matches the delete-account string
                // exactly, including case.
                if (dataModel.title.equals(
                        BannerUtils.getString(R.string.profile_and_preferences_delete_account_title),
                        ignoreCase = false
                    )
                ) {
                    AnalyticsReporter.reportAction(AnalyticsAction.DELETE_ACCOUNT)
                }
            }

            is ProfileItemUiModel -> {
                dataModel.itemIndex?.let { index ->
                    _navigationLiveData.value = index
                }
            }

            is CommPrefSubscribeUiModel -> {
                dataModel.itemIndex?.let { index ->
                    _navigationLiveData.value = index
                }
            }

            is DietaryPrefUiModel -> {
                // A chip tap saves the selection. A tap on the row logs which sheet was asked for,
                // then opens it at once if diets are loaded. Otherwise it fetches first and lets
                // the fetch open the sheet on success.
                if (dataModel.isChipOnClick) {
                    updateDietaryPreferences(dataModel)
                } else {
                    val link = if (dataModel.isDietPref) {
                        "diets-you-shop|view"
                    } else {
                        "allergies-and-restrictions|view"
                    }
                    AdobeAnalytics.trackAction(
                        "dietary-preference-add",
                        hashMapOf(Pair(DataKeys.MODAL_LINK, link))
                    )
                    val diets =
                        (DietaryPreferencesUtils.dietaryPreferencesStateFlow.value as DietaryPreferencesGridViewPStateFlow).dietaryPrefs
                    if (diets.isNullOrEmpty()) {
                        fetchDietaryPreferences(true, dataModel.isDietPref)
                    } else {
                        openDietaryBottomSheet(dataModel)
                    }
                }
            }

            else -> {
                // Any unrecognised model navigates with index 22.
                _navigationLiveData.value = 22
            }
        }
    }

    /**
     * Increases the tap count for a specific item based on its index.
     *
     * @param itemIndex The index of the item for which the tap count should be increased.
     */
    fun increaseTapCount(itemIndex: Int) {
        // Only indices 2, 25 and 27 have counters; any other index is ignored.
        when (itemIndex) {
            2 -> {
                val inStoreReceiptsTapCount = UserUtils.getInStoreReceiptsTapCount() + 1
                UserUtils.setInStoreReceiptsTapCount(inStoreReceiptsTapCount)
            }

            25 -> {
                val dietaryPrefTapsCount = UserUtils.getDietaryPrefTapsCount() + 1
                UserUtils.setDietaryPrefTapsCount(dietaryPrefTapsCount)
            }

            27 -> {
                val referAndEarnTapsCount = UserUtils.getReferAndEarnTapsCount() + 1
                UserUtils.setReferAndEarnTapsCount(referAndEarnTapsCount)
            }
        }
    }

    /**
     * Checks if the maximum tap count has been reached for a specific item based on its index.
     *
     * @param itemIndex The index of the item to check the maximum tap count for.
     * @return True if the maximum tap count is reached, otherwise false.
     */
    fun isMaxTapCountReached(itemIndex: Int) = when (itemIndex) {
        2 -> UserUtils.isInStoreReceiptsTapCountReached()
        25 -> UserUtils.isDietaryPrefTapsCountReached()
        27 -> UserUtils.isReferAndEarnTapsCountReached()
        else -> false
    }

    /**
     * Gets the "New" label if ESFF is enabled and the count is less than the maximum; otherwise, returns an empty string.
     *
     * @param isSwitchEnabled Whether the feature is enabled.
     * @param tapCount The current count.
     * @param MAX_COUNT The maximum allowed count (integer).
     * @return The "New" label if conditions are met, otherwise an empty string.
     */
    private fun getNewLabelOrEmpty(isSwitchEnabled: Boolean, tapCount: Int, MAX_COUNT: Int
    ) = if (isSwitchEnabled &&
        tapCount < MAX_COUNT) {
            // With the limit 2 used by all callers, counts 0 and 1 show the label and 2 or more
            // give an empty string.
            BannerUtils.getString(R.string.new_text)
        } else ""

    /**
     * Gets the in-store receipt new label if ESFF is enabled and the tap count for in-store receipts is less than the maximum; otherwise, returns an empty string.
     *
     * @return The "New" label if conditions are met, otherwise an empty string.
     */
    fun getInStoreReceiptNewLabelOrEmpty() = getNewLabelOrEmpty(isSwitchEnabled =
        UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled(),
            tapCount = UserUtils.getInStoreReceiptsTapCount(),
            MAX_COUNT = 2
        )

    /**
     * Gets the refer and earn new label if ESFF is enabled and the tap count for refer and earn is less than the maximum; otherwise, returns an empty string.
     *
     * @return The "New" label if conditions are met, otherwise an empty string.
     */
    fun getReferAndEarnNewLabelOrEmpty() = getNewLabelOrEmpty(isSwitchEnabled =
        UtilFeatureFlagRetriever.isEnableReferralProgram(),
            tapCount = UserUtils.getReferAndEarnTapsCount(),
            MAX_COUNT = 2
        )

    /**
     * Gets the dietary preferences new label if ESFF is enabled and the tap count for dietary preferences is less than the maximum; otherwise, returns an empty string.
     *
     * @return The "New" label if conditions are met, otherwise an empty string.
     */
    fun getDietaryPrefNewLabelOrEmpty() = getNewLabelOrEmpty(isSwitchEnabled = UserUtils.isDietaryPrefEnabled(),
            tapCount = UserUtils.getDietaryPrefTapsCount(),
            MAX_COUNT = 2
        )

    /**
     * Checks if the provided ProfilePreferencesUiModel object is a valid new label UI model.
     *
     * @param model The ProfilePreferencesUiModel object to check.
     * @return True if the model has a new label and corresponds to either in-store receipt (index 2) with paperless receipts enabled or dietary preference (index 25) with member dietary preferences enabled, otherwise false.
     */
    fun isValidNewLabelUiModel(model: ProfilePreferencesUiModel) =
        model.newLabel.isNotNullOrEmpty() && ((model.itemIndex == 2 &&
                UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) || (model.itemIndex == 25
                && UtilFeatureFlagRetriever.isMemberDietaryPreferencesEnabled()))

    /**
     * Marks the call in progress, then reads through one of two repository calls chosen by feature
     * flags. This method never clears the entry, so later calls are skipped until removeService or
     * setAPIState changes it.
     */
    fun getNewCommunicationPreferences() {
        if (!runningCalls.containsKey(ProfileApiCall.COMMUNICATION_PREFERENCE)) {
            setAPIState(ProfileApiCall.COMMUNICATION_PREFERENCE, APIState.IN_PROGRESS)
            if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled() || UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled() || UtilFeatureFlagRetriever.isPointsAllocationPhase2Enabled()) {
                doInIo {
                    // The boolean argument true with an empty PushNotificationRequest is the read
                    // form of this call; callCommPreferencePatchApi uses the same method to write.
                    val response = mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                        userPreferences?.safeCustUuID ?: "",
                        PushNotificationRequest(),
                        true
                    )
                    preferenceWithPushChannelLiveData.postValue(response)
                }
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    val fetchCommunicationPref = withContext(Dispatchers.IO) {
                        mCommunicationPrefRepository.getNewCommunicationPreferences(
                            userPreferences?.safeCustUuID ?: ""
                        )
                    }
                    // Only the data is posted, so an observer of communicationPrefsLiveData cannot
                    // see the call status.
                    communicationPrefsLiveData.postValue(fetchCommunicationPref.data)
                }
            }
        }
    }

    /**
     * Not tracked in runningCalls. On success the shared dietary store and both state flows are
     * refreshed. When isFromRetry is set, the requested sheet opens on the UI thread: preferences
     * when isDietaryPreferences is true, restrictions otherwise.
     */
    fun fetchDietaryPreferences(isFromRetry: Boolean = false, isDietaryPreferences: Boolean = true) {
        doInIo {
            val response =
                mDietaryPreferencesRepository.fetchDietaryPreferences(
                    userPreferences?.safeCustUuID ?: "",
                    false
                )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                DietaryPreferencesUtils.setDietaryPreferencesResponse(response)
                DietaryPreferencesUtils.refreshDietaryPreferencesStateFlows()
                DietaryPreferencesUtils.refreshDietaryRestrictionStateFlows()
                if (isFromRetry)
                    doInUI {
                        openDietaryPrefBottomSheet(
                            if (isDietaryPreferences) DIETARY_PREFERENCES_BOTTOM_SHEET
                            else DIETARY_RESTRICTIONS_BOTTOM_SHEET
                        )
                    }
            } else {
                // The retry lambda goes through handleDietPrefApiRetry, which reopens the sheet
                // only if the dietary card is expanded.
                _DietPrefApiStatusLiveData.postValue(DietaryPrefServiceErrorModel(response) {
                    handleDietPrefApiRetry(isDietaryPreferences)
                })
            }
        }
    }

    /**
     * option is a position in getDietaryPrefList; an out-of-range value yields null, which
     * openDietaryBottomSheet ignores.
     */
    private fun openDietaryPrefBottomSheet(option: Int) {
        val model = getDietaryPrefList().getOrNull(option) as? DietaryPrefUiModel
        openDietaryBottomSheet(model)
    }

    /**
     * Sends the current selection held by the model's state flow. On success only the flow
     * matching the model's kind is refreshed, and a failure posts an error whose retry resubmits
     * the same model.
     */
    fun updateDietaryPreferences(dietaryPrefUiModel: DietaryPrefUiModel) {
        doInIo {
            val response =
                mDietaryPreferencesRepository.updateDietaryPreferences(
                    userPreferences?.safeCustUuID ?: "",
                    DietaryPreferencesResponse(
                        (dietaryPrefUiModel.dietaryStateFlow?.value as DietaryPreferencesGridViewPStateFlow)
                            .dietaryPrefs
                    )
                )

            if (response.status == DataWrapper.STATUS.SUCCESS) {
                DietaryPreferencesUtils.setDietaryPreferencesResponse(response)
                if (dietaryPrefUiModel.isDietPref) {
                    DietaryPreferencesUtils.refreshDietaryPreferencesStateFlows()
                } else {
                    DietaryPreferencesUtils.refreshDietaryRestrictionStateFlows()
                }
            } else {
                _DietPrefApiStatusLiveData.postValue(DietaryPrefServiceErrorModel(response) {
                    updateDietaryPreferences(dietaryPrefUiModel)
                })
            }
        }
    }

    /**
     * Saves only when something is selected. After saving diets, the restrictions sheet opens
     * straight away without waiting for the update to finish, since the update runs on the IO
     * side.
     */
    fun updateDietaryPreferencesOnSaveClick(dietaryPrefUiModel: DietaryPrefUiModel) {
        val diets =
            (dietaryPrefUiModel.dietaryStateFlow?.value as DietaryPreferencesGridViewPStateFlow)
                .dietaryPrefs
        if (diets.isNullOrEmpty().not()) {
            updateDietaryPreferences(dietaryPrefUiModel)
            if (dietaryPrefUiModel.isDietPref) {
                openDietaryRestrictionsBottomSheet()
            }
            AdobeAnalytics.trackAction(
                "modalClick",
                hashMapOf(
                    Pair(
                        DataKeys.MODAL_LINK,
                        if (dietaryPrefUiModel.isDietPref) "diets-you-shop|save-and-continue"
                        else "allergies-and-restrictions|save"
                    )
                )
            )
        }
    }

    /**
     * Position 1 of getDietaryPrefList is the restrictions model.
     */
    fun openDietaryRestrictionsBottomSheet() {
        val model = getDietaryPrefList()
            .getOrNull(1)
        val updatedModel = model as? DietaryPrefUiModel
        openDietaryBottomSheet(
            updatedModel
        )
    }

    /**
     * Opens the sheet with a copy that points at the shared editable flow for its kind instead of
     * the opt-in display flow, is selectable, and allows an empty selection. A null model does
     * nothing.
     */
    fun openDietaryBottomSheet(dietaryPrefUiModel: DietaryPrefUiModel?) {
        dietaryPrefUiModel?.let { dietaryPref ->
            dietaryBottomSheetLivedata.value = dietaryPref.copy(
                dietaryStateFlow = if (dietaryPref.isDietPref) {
                    DietaryPreferencesUtils.dietaryPreferencesStateFlow
                } else {
                    DietaryPreferencesUtils.dietaryRestrictionsStateFlow
                },
                dietaryPrefAction = DietaryPrefAction.SELECTABLE,
                allowBlankSelect = true
            )
        }
    }

    // collapse the communication preferences card and expand the personal info card instead
    fun checkForCommPrefCard() {
        // Only acts when card 2 is expanded. It moves the expanded marker to card 0 and reports
        // the personal info screen, but does not repost the list; callers need updateProfileUI for
        // the cards to change. saveExpandedCard without a model posts null to the analytics
        // LiveData.
        if (isCardExpanded(2) == true) {
            removeExpandedCard(2)
            expandedPos = 0
            saveExpandedCard(0)
            AnalyticsReporter.trackState(
                AnalyticsScreen.PERSONAL_INFO, AnalyticsReporter.mapWith(
                    DataKeys.IMPRESSIONS, com.gg.uma.feature.progressiveprofiling.util.Utils.getImpressionInfo(
                        isEmailVerified = isEmailVerified.get(),
                        isPhoneVerified = isPhoneVerified.get()
                    )
                )
            )
        }
    }

    /**
     * Clears and refills the order, offer and receipt lists and resets the switch. A null list
     * therefore empties them and turns the switch off, while preferencesList keeps its old value.
     * The switch is written with setValue, so this must run on the main thread.
     */
    fun handlePreferencesList(preferences: List<NewPreferences>?) {
        if (preferences != null) {
            preferencesList = preferences
        }
        ordersList.clear()
        offersList.clear()
        inStoreReceiptList.clear()
        _isSubscribeSwitch.value = false
        preferences?.let { list ->
            val promoPreferenceList = list.filter { prefrences ->
                prefrences.subCategory == "PROMOTIONAL"
            }
            if (promoPreferenceList.isNotEmpty()) {
                // Only the first PROMOTIONAL preference and its first opt choice decide the
                // switch.
                subscribeToCommunications = promoPreferenceList.first()
                val sub = subscribeToCommunications.optChoices.firstOrNull()
                if (sub?.choice == "OPT_IN") {
                    _isSubscribeSwitch.value = true
                }
            }
            // These locals shadow the fields of the same name; the fields are filled through this.
            // below.
            val ordersList = list.filter { prefrences ->
                prefrences.subCategory == "ORDERS" && prefrences.type == "ORDER_UPDATES" && prefrences.optChoices.isNotEmpty()
            }.toMutableList()

            val offersList = list.filter { prefrences ->
                prefrences.subCategory == "OFFERS" && prefrences.optChoices.isNotEmpty()
            }.toMutableList()
            if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {

                val inStoreReceiptList = list.filter { prefrences ->
                    prefrences.subCategory == "ORDERS" && prefrences.type == "STORE_RECEIPTS" && prefrences.optChoices.isNotEmpty()
                }.toMutableList()
                // Receipts are taken only while the paperless flag is on; with the flag off the
                // receipt list stays empty after the clear above.
                this.inStoreReceiptList.addAll(inStoreReceiptList)
            }

            if (ordersList.size > 1) {
                // sortBy puts preferences with a null displayName first.
                ordersList.sortBy { it.displayName }
            }
            if (offersList.size > 1) {
                offersList.sortBy { it.displayName }
            }
            this.ordersList.addAll(ordersList)
            this.offersList.addAll(offersList)
        }
        // Post profile list with communication preferences data
        _profileLiveData.postValue(getProfile())
    }

    /**
     * Both rows share itemIndex 25 and differ by position and isDietPref. The companion constants
     * 0 and 1 and openDietaryRestrictionsBottomSheet rely on this order.
     */
    fun getDietaryPrefList(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            add(
                DietaryPrefUiModel(
                    subTitle = BannerUtils.getString(R.string.dietary_pref_diet_you_shop_for_text),
                    itemIndex = 25,
                    dietaryStateFlow = DietaryPreferencesUtils.dietaryPreferencesOptInUiState
                )
            )
            add(
                DietaryPrefUiModel(
                    subTitle = BannerUtils.getString(R.string.dietary_pref_diet_restriction_text),
                    itemIndex = 25,
                    dietaryStateFlow = DietaryPreferencesUtils.dietaryRestrictionOptInUiState,
                    isLastItem = true,
                    isDietPref = false
                )
            )
        }
    }

    /**
     * Rows come in this order: a purchases or orders header, one row per order preference (11),
     * one row per receipt preference (24, paperless flag only), the marketing header, the
     * subscribe row (14), then one row per offer preference (12 or 13).
     */
    fun getCommPrefList(): List<BaseUiModel> {
        val uiModelList = mutableListOf<BaseUiModel>()
        val title =  if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {
            BannerUtils.getString(R.string.purchases)
        } else {
            BannerUtils.getString(R.string.orders)
        }
        val heading =  if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {
            BannerUtils.getString(R.string.purchases_heading)
        } else {
            BannerUtils.getString(R.string.orders_heading)
        }
        uiModelList.add(
            CommPrefSubtitleUiModel(
                title = title,
                heading = heading,
                isOrder = true
            )
        )
        for (currentPreference in ordersList) {
            uiModelList.add(
                ProfileItemUiModel(
                    title = currentPreference.displayName?.toLowerCaseAndCapitalize()
                        ?: BannerUtils.getString(R.string.comm_pref_orders_subtitle),
                    subtitle = BannerUtils.getString(R.string.comm_pref_orders_message),
                    itemIndex = 11
                )
            )
        }
        if (UtilFeatureFlagRetriever.isPaperlessReceiptsEnabled()) {
            for (currentPreference in inStoreReceiptList) {
                uiModelList.add(
                    ProfileItemUiModel(
                        title = BannerUtils.getString(R.string.comm_pref_in_store_receipts_subtitle),
                        subtitle = getMessageFromPreference(currentPreference),
                        itemIndex = 24,
                        newLabel = getInStoreReceiptNewLabelOrEmpty()
                    )
                )
            }
        }

        uiModelList.add(
            CommPrefSubtitleUiModel(
                title = BannerUtils.getString(R.string.marketing),
                heading = BannerUtils.getString(R.string.marketing_heading)
            )
        )

        uiModelList.add(
            CommPrefSubscribeUiModel(
                title = BannerUtils.getString(R.string.comm_pref_marketing_subscribe_subtitle),
                subTitle = BannerUtils.getString(R.string.comm_pref_marketing_subscribe_message),
                isSelected = isSubscribeSwitch.value ?: false,
                itemIndex = 14
            )
        )


        for (currentPreference in offersList) {
            val displayNameOfOffer =
                currentPreference.displayName?.toLowerCaseAndCapitalize()
            var displayMessage = ""
            // Push is listed first only when the PUSH choices contain exactly one OPT_IN, because
            // singleOrNull yields null for none or several.
            if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
                currentPreference.optChoices.filter { it.channel == "PUSH" }.singleOrNull { it.choice == "OPT_IN" }
                    ?.let {
                        displayMessage += "${"PUSH".toLowerCaseAndCapitalize()}, "
                    }
            }
            for (optChoices in currentPreference.optChoices) {
                // OPT_IN is matched case-sensitively, and PUSH is skipped here because it was
                // handled above; a null description adds only the separator.
                if (optChoices.choice.equals(
                        "OPT_IN",
                        ignoreCase = false
                    ) && !optChoices.channel.equals("PUSH")
                )
                    displayMessage += (optChoices.channelDescription?.toLowerCaseAndCapitalize()
                        ?: "") + ", "
            }
            if (displayMessage.isNotEmpty()) {
                // Removes the trailing separator, so "A, B, " becomes "A, B," after trim and "A,
                // B" after dropLast(1).
                displayMessage = displayMessage.trim().dropLast(1)
            } else {
                // With no opted-in channel the row shows the off text.
                displayMessage = BannerUtils.getString(coil.compose.base.R.string.off)
            }
            // An offer whose name matches the offers subtitle string, ignoring case, gets index
            // 12; every other offer gets 13.
            val currentIndex =
                if (currentPreference.displayName.equals(
                        BannerUtils.getString(R.string.comm_pref_marketing_offers_subtitle),
                        ignoreCase = true
                    )
                ) 12 else 13

            uiModelList.add(
                ProfileItemUiModel(
                    title = displayNameOfOffer, subtitle = displayMessage, itemIndex = currentIndex
                )
            )
        }
        return uiModelList
    }

    // Builds a comma separated list of the opted-in channels, paperless first, or "off" when none
    private fun getMessageFromPreference(currentPreference: NewPreferences): String {
        var displayMessage = ""
        // The paperless prefix is added only when exactly one PAPERLESS choice exists and it is
        // OPT_IN.
        currentPreference.optChoices.filter { it.channel.equals("PAPERLESS", ignoreCase = true) }
            .singleOrNull()?.let {
                if (it.choice == "OPT_IN") {
                    displayMessage += ("PAPERLESS".toLowerCaseAndCapitalize()
                        ?: "") + ", "
                }
            }
        for (optChoices in currentPreference.optChoices) {
            if (optChoices.choice == "OPT_IN" && !(optChoices.channel.equals(
                    "PAPERLESS", ignoreCase = true
                ))
            )
                // Only EMAIL and SMS choices contribute text here; getChannelDescription returns
                // null for other channels, so they add nothing.
                displayMessage += getChannelDescription(optChoices)?.toLowerCaseAndCapitalize()
                    ?.let { "$it, " } ?: ""
        }
        if (displayMessage.isNotEmpty()) {
            displayMessage = displayMessage.trim().dropLast(1)
        } else {
            displayMessage = BannerUtils.getString(coil.compose.base.R.string.off)
        }
        return displayMessage
    }

    // Returns the channel description only for the email and SMS channels
    fun getChannelDescription(optChoice: OptChoices?): String? {
        // A null choice also gives null.
        val channelName = optChoice?.let {
            if (it.channel.equals("EMAIL", ignoreCase = true) || it.channel.equals(
                    "SMS", ignoreCase = true
                )
            ) {
                optChoice.channelDescription
            } else null
        }
        return channelName
    }

    /**
     * Delivery row (15) and pickup row (16). The delivery row counts as default text whenever
     * constructAndSetAddress found no full address line.
     */
    fun getAddressList(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.delivery_address),
                    subtitle = getDeliveryAddress(),
                    itemIndex = 15,
                    isDefaultText = isAddressAvailable.get() == false,
                    deliveryAddressStores = getDeliveryAddressStores(),
                )
            )
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.pickup_store_address),
                    subtitle = pickupAddress,
                    itemIndex = 16,
                    isPickupDivestedStore = getPickupDivestedStoreFlag(),
                )
            )
        }
    }

    fun getDeliveryAddress(): String {
        return deliveryAddressText.get().toString()
    }

    fun getDeliveryAddressStores(): List<Store> = deliveryStores

    fun getPickupDivestedStoreFlag(): Boolean {
        return deliveryTypePreferences.pickUpStoreDivestureFlag
    }

    /**
     * Rows for name (17), email (18), primary phone (19), contact number (20) and birthday (21).
     * isDefaultText is set by comparing the shown value with its placeholder string.
     */
    fun getPersonalInfoList(): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.full_name).toLowerCaseAndCapitalize(),
                    subtitle = getFullName(),
                    itemIndex = 17,
                    isDefaultText = getFullName() == BannerUtils.getString(R.string.add_name)
                )
            )
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.personal_info_email_address).toLowerCaseAndCapitalize(),
                    subtitle = getEmailAddress(),
                    itemIndex = 18,
                    isVerified = isEmailVerified.get() ?: false,
                    isDefaultText = emailText.get() == BannerUtils.getString(R.string.add_email),
                    verifyUnVerifyLabel = getVerifiedUnverifiedLabel(isEmailVerified.get() ?: false),
                    showUpperStatusView = true
                )
            )
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.primary_phone_number).toLowerCaseAndCapitalize(),
                    subtitle = getPrimaryPhoneNumber(),
                    itemIndex = 19,
                    isVerified = isPhoneVerified.get() ?: false,
                    isDefaultText = phoneNumberText.get() == BannerUtils.getString(R.string.add_number_to_redeem),
                    verifyUnVerifyLabel = getVerifiedUnverifiedLabel(isPhoneVerified.get() ?: false),
                    showLowerStatusView = true
                )
            )
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.personal_info_contact_number).toLowerCaseAndCapitalize(),
                    subtitle = getContactNumber(),
                    itemIndex = 20
                )
            )
            add(
                ProfileItemUiModel(
                    title = BannerUtils.getString(R.string.birthday).toLowerCaseAndCapitalize(),
                    subtitle = getBirthDay(),
                    itemIndex = 21,
                    isDefaultText = getBirthDay() == BannerUtils.getString(R.string.add_birthday_treat)
                )
            )
        }
    }

    fun getFullName(): String {
        return fullNameText.get().toString()
    }

    fun getEmailAddress(): String {
        return emailText.get().toString()
    }

    /**
     * The placeholder also passes through formatPhoneNumber when no number is stored.
     */
    fun getPrimaryPhoneNumber(): String {
        return StringUtils.formatPhoneNumber(phoneNumberText.get().toString())
    }

    fun getContactNumber(): String {
        return StringUtils.formatPhoneNumber(contactNumberText.get().toString())
    }

    fun getBirthDay(): String = birthdayText.get().toString()

    /**
     * A stored date of birth is shown as MM/dd; an empty one shows the birthday placeholder.
     */
    private fun updateBirthday() {
        if (userPreferences != null) {
            birthdayText.set(
                if (userPreferences.dateOfBirth.isNullOrEmpty()) {
                    BannerUtils.getString(R.string.add_birthday_treat)
                } else {
                    getDisplayDateOfBirth(userPreferences.dateOfBirth!!)
                }
            )
        } else {
            birthdayText.set(BannerUtils.getString(R.string.add_birthday_treat))
        }
    }

    //Method to convert date from yyyy-MM-dd to MM/dd
    fun getDisplayDateOfBirth(date: String): String {
        // Only strings longer than 5 characters are changed. "1990-07-04" keeps its last five
        // characters "07-04" and becomes "07/04", while "07-04" is returned unchanged.
        var birthday = date
        try {
            if (!TextUtils.isEmpty(birthday) && birthday.length > 5) {
                birthday = birthday.takeLast(5).replace("-", "/")
            }
        } catch (e: Exception) {
            LogAdapter.debug("error", e.message.toString())
        }
        return birthday
    }

    fun getCurrentPreference(type: String): NewPreferences? {
        // Returns null when no preference or more than one preference of this type has opt
        // choices.
        return preferencesList.singleOrNull { it.type == type && it.optChoices.isNotEmpty() }
    }

    fun getOtherOfferPreference(preferences: NewPreferences): NewPreferences {
        // Requires at least one offer that differs from preferences; with none, indexing the empty
        // result throws.
        return offersList.filter { it != preferences }[0]
    }

    /**
     * Uses isSubscribeToCommunicationsOn, so setToggleButtonInfo has to run first. The push flag
     * chooses between the push request sent through callCommPreferencePatchApi and the older
     * preferences request.
     */
    fun updateSubscriptionPayload() {
        if (UtilFeatureFlagRetriever.isMarketingPushNotificationEnabled()) {
            callCommPreferencePatchApi(
                getPushNotificationInfoRequest(
                    isChecked = isSubscribeToCommunicationsOn,
                    preferenceDefId = subscribeToCommunications.preferenceDefId,
                    offersList = offersList
                )
            )
        } else {
            val request = getSubscribeToCommunicationRequestPayload(
                isChecked = isSubscribeToCommunicationsOn,
                preferenceDefId = subscribeToCommunications.preferenceDefId,
                safeCustUuID = userPreferences?.safeCustUuID ?: "",
                offersList = offersList
            )
            updateOptInChoice(request)
        }
    }

    fun setToggleButtonInfo() {
        // Inverts the current switch: on gives false, and off or not yet set gives true.
        isSubscribeToCommunicationsOn = _isSubscribeSwitch.value != true
    }

    fun getToggleButtonInfo() : Boolean {
        // Same inverted value as setToggleButtonInfo, without storing it.
        return _isSubscribeSwitch.value != true
    }

    private fun updateOptInChoice(request: PreferencesRequest) {
        // Passes _optInChangeLiveData to the repository together with the request.
        mCommunicationPrefRepository.updateNewPreferences(_optInChangeLiveData, request) as MutableLiveData<DataWrapper<Any>>
    }

    fun callCommPreferencePatchApi(preference: PushNotificationRequest?) {
        // A null request sends nothing. The result, success or not, is posted to
        // patchApiResponseLiveData from the IO side.
        preference?.let { request ->
            doInIo {
                patchApiResponseLiveData.postValue(
                    mCommunicationPrefRepository.updateOrGetPushNotificationInfo(
                        customerId = userPreferences?.safeCustUuID
                            ?: "", request = request
                    )
                )
            }
        }
    }


    /**
     * Always sets the promotional preference to opt in or opt out. Only when subscribing, every
     * offer preference also gets an email-channel choice with opt_in as the new value and opt_out
     * as the old one. Unsubscribing sends just the promotional entry and leaves offer choices as
     * they are.
     */
    fun getSubscribeToCommunicationRequestPayload(
        isChecked: Boolean,
        preferenceDefId: String?,
        safeCustUuID: String,
        offersList: List<NewPreferences>
    ): PreferencesRequest {
        val preferences = ArrayList<UpdatedPreferences>()
        val optInState = getOptInStatus(isChecked)
        val otherOptState = getOptInStatus(!isChecked)
        preferences.add(
            UpdatedPreferences(
                preferenceDefId = preferenceDefId, optChoices = arrayListOf(
                    OptChoiceRequest(
                        choice = optInState
                    )
                )
            )
        )
        if (isChecked) {
            val emailOptChoice = BannerUtils.getString(R.string.email_channel)
            for (currentPreference in offersList) {
                preferences.add(
                    // Adding and submitting the email preference ID with channel name Email for all offer notification
                    getUpdatePreferencePayload(
                        currentPreference, optInState, otherOptState, emailOptChoice
                    )
                )
            }
        }
        return PreferencesRequest(
            customerId = safeCustUuID, preferencesToUpdate = preferences
        )
    }

    /**
     * Same shape as the preferences payload for the push API: the promotional choice, plus email
     * opt-ins for each offer only when subscribing, sent with applicationType "PORT".
     */
    fun getPushNotificationInfoRequest(
        isChecked: Boolean,
        preferenceDefId: String?,
        offersList: List<NewPreferences>
    ): PushNotificationRequest {
        val preferences = ArrayList<PushNotificationPreferences>()
        preferences.add(
            PushNotificationPreferences(
                preferenceDefId = preferenceDefId,
                optChoices = arrayListOf(
                    NewOptChoices(
                        choice = getOptInStatus(
                            isChecked
                        )
                    )
                )
            )
        )
        if (isChecked) {
            val channelName = BannerUtils.getString(R.string.email_channel)
            for (currentPreference in offersList) {
                preferences.add(
                    // Adding and submitting the email preference ID with channel name Email for all offer notification
                    PushNotificationPreferences(
                        preferenceDefId = currentPreference.preferenceDefId, optChoices = arrayListOf(
                            NewOptChoices(
                                channel = channelName,
                                choice = getOptInStatus(true),
                                oldChoice = getOptInStatus(false)
                            )
                        )
                    )
                )
            }
        }
        return PushNotificationRequest(
            applicationType = "PORT", preferences = preferences
        )
    }

    /**
     * odlOptStatus is sent as the choice's previous value and newOptStatus as its new one.
     */
    fun getUpdatePreferencePayload(
        preferences: NewPreferences,
        newOptStatus: String,
        odlOptStatus: String,
        emailChannel: String
    ): UpdatedPreferences {
        return UpdatedPreferences(preferenceDefId = preferences.preferenceDefId,
            optChoices = arrayListOf(
                OptChoiceRequest(
                    channel = emailChannel, choice = newOptStatus, oldChoice = odlOptStatus
                )
            ))
    }

    /**
     * The opt-in and opt-out values come from string resources, not literals.
     */
    fun getOptInStatus(checked: Boolean): String {
        return if (checked) {
            BannerUtils.getString(R.string.opt_in)
        } else {
            BannerUtils.getString(R.string.opt_out)
        }
    }

    fun setAPIState(service: ProfileApiCall, state: APIState) {
        runningCalls[service] = state
    }

    /**
     * Shows progress only while the entry is IN_PROGRESS; a missing entry or any other state hides
     * it.
     */
    private fun showProgressBar(service: ProfileApiCall): Boolean {
        runningCalls[service]?.let {
            return it.equals(APIState.IN_PROGRESS)
        }
        return false
    }

    /**
     * Maps card 0 to profile, 1 to address and 2 to communication preferences; every other card,
     * including dietary, reports no failure.
     */
    fun isApiFailed(key: Int): Boolean {
        when (key) {
            0 -> return getApiState(ProfileApiCall.PROFILE)
            1 -> return getApiState(ProfileApiCall.ADDRESS)
            2 -> return getApiState(ProfileApiCall.COMMUNICATION_PREFERENCE)
        }
        return false
    }

    private fun getApiState(service: ProfileApiCall): Boolean {
        runningCalls[service]?.let {
            return it.equals(APIState.FAILURE)
        }
        return false
    }

    /**
     * Besides marking the card expanded, pushes the model, possibly null, to the analytics
     * observer.
     */
    fun saveExpandedCard(key: Int, dataModel: ProfilePreferencesUiModel? = null) {
        _analyticCallLiveData.value = dataModel
        cardMap[key] = true
    }

    fun removeExpandedCard(key: Int) {
        cardMap.remove(key)
    }

    fun isCardExpanded(key: Int): Boolean? {
        return cardMap.get(key)
    }

    /**
     * Reposts the list but leaves expandedPos unchanged.
     */
    fun closeExpandedCard(key: Int) {
        cardMap.remove(key)
        updateProfileUI()
    }

    /**
     * postValue, so it can be called from any thread.
     */
    fun updateProfileUI() {
        _profileLiveData.postValue(getProfile())
    }

    fun disableBonusPath() {
        // Writes only when currently true, so bound views are not notified of an unchanged value.
        if (isBonusPath.get() == true)
            isBonusPath.set(false)
    }

    /**
     * Exposed to binding as enablePointsAllocationStatus, which updatePointsAllocationUI notifies.
     */
    @get:Bindable
    val isEnablePointsAllocationStatus: Boolean
        get() = showPointsAllocationStatus

    private fun isProfileComplete(): Boolean {
        // Null userPreferences counts as complete. Otherwise name, email, phone and birthday must
        // all be present and both phone and email factors verified.
        return (userPreferences?.run {
            when {
                firstName.isNullOrEmpty() -> false
                email.isNullOrEmpty() -> false
                phoneNumber.isNullOrEmpty() -> false
                dateOfBirth.isNullOrEmpty() -> false
                isPhoneFactorVerified == true && isEmailFactorVerified == true -> true
                else -> false
            }
        }) ?: true
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    private fun getVerifiedUnverifiedLabel(isVerified: Boolean): String {
        // Text for the verification badge on the email and phone rows.
        return if (isVerified) BannerUtils.getString(R.string.verified_txt)
        else BannerUtils.getString(R.string.unverified_txt)
    }

    /**
     * Builds the view model from the given dependencies whatever modelClass is requested, so it is
     * meant only for this class.
     */
    class Factory(
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val profileRepository: ProfileRepository,
        private val communicationPrefRepository: CommunicationPrefRepository,
        private val mDietaryPreferencesRepository: DietaryPreferencesRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ProfileAndPreferencesViewModel(
                userPreferences, addressBookRepository, deliveryTypePreferences,
                profileRepository, communicationPrefRepository,
                mDietaryPreferencesRepository
            ) as T
    }

    /**
     * Positions of the two models in getDietaryPrefList, used to choose which sheet a successful
     * retry opens.
     */
    companion object {
        private const val DIETARY_PREFERENCES_BOTTOM_SHEET = 0
        private const val DIETARY_RESTRICTIONS_BOTTOM_SHEET = 1
    }
}
