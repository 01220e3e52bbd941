/*
 * Backs the add and edit delivery address screens with data-bound state. Each bindable setter
 * writes the typed value into the shared Address held in the address field, runs its own check and
 * notifies the binding layer, so shouldEnableSaveBtn is recomputed on every edit. A zip entered
 * through validateZipCode or validateZipCodeForGames goes to StoreRepository, and checkZipCode
 * maps the repository's results into validateZipCodeLive; onZipCodeSuccessResponse and
 * onZipCodeErrorResponse then apply a result to the fields. Saving rebuilds the Address with
 * getRequestData or getRequestDataV2 and hands it to AddressBookRepository or
 * SelectServiceTypeRepository, whose outcomes arrive on updateAddressLive and
 * updateDeliveryPrefLive. A separate subscription path builds an SnsAddress, validates it and
 * stores the result in SNSOrderPreference.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.extension.isAppInstalled
import com.gg.uma.feature.fulfillment.model.SearchAddress
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationRequest
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.scheduleorder.util.SNSPurposeARDeliveryUtil
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepositoryImpl
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecaseImpl
import androidx.annotation.VisibleForTesting
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EcomDeliveryStore
import com.dornerel.mcommerce.android.model.StoreRedirectFilterObject
import com.dornerel.mcommerce.android.model.account.Address
import com.dornerel.mcommerce.android.model.account.AddressType
import com.dornerel.mcommerce.android.model.account.DeliveryStore
import com.dornerel.mcommerce.android.model.account.GeoCode
import com.dornerel.mcommerce.android.model.account.Notes
import com.dornerel.mcommerce.android.model.checkout.TypeAheadResultsArray
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.model.profile.SelectedAddress
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.profile.UserInfo
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AddressBookRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.SelectServiceTypeRepository
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.ArrayList
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ZipValidationViewModelMethods through validateZipCode. The constructor only stores
 * its collaborators, so nothing is fetched until a method is called, and checkZipCode must run
 * before anyone observes validateZipCodeLive.
 */
class AddDeliveryAddressViewModel(
    private val storeRepository: StoreRepository,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val userPreferences: UserPreferences,
    private val addressBookRepository: AddressBookRepository,
    private val serviceTypeRepository: SelectServiceTypeRepository,
    private val cartRepository: CartRepository
) : BaseObservableViewModel(), ZipValidationViewModelMethods {

    /**
     * Chooses how onZipCodeSuccessResponse treats the fields: NEW_CHECKOUT_ADDRESS keeps what the
     * user already typed and leaves the zip status hidden, while any other value reloads the
     * fields from the validated address and shows it.
     */
    enum class FragmentType {
        NEW_CHECKOUT_ADDRESS,
        ADD_DELIVERY_ADDRESS
    }

    companion object {
        private const val TAG = "AddDeliveryAddressViewModel"
        const val IS_FROM_ADD_ADDRESS = "is_from_add_address"
        /**
         * Values for mode, read by showDeleteButton, shouldEnableSaveBtn, pageTitleCheckout and
         * trackSuccessfulAddressUpdate; CHECKOUT_GAMES_REDEEM_PERKS_POINTS (6) and
         * DELIVERY_STORE_SEARCH_ADDRESS (7) belong to the same set, so a new mode must avoid 1 to
         * 7.
         */
        const val EDIT_ADDRESS_MODE = 2
        const val ADD_ADDRESS_MODE = 1
        const val CHECKOUT_ACCOUNT_ADDRESS_MODE = 3
        const val CHECKOUT_ACCOUNT_ADD_ADDRESS_MODE = 4
        const val CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE = 5
        const val DELIVERY_STORE_SEARCH_ADDRESS = 7
        const val IS_FROM_CHECKOUT = "is_from_checkout"
        const val IS_FROM_ORDER_INFO = "is_from_order_info"
        const val IS_FROM_PREBOOK = "is_from_prebook"
        const val CHECKOUT_GAMES_REDEEM_PERKS_POINTS = 6

        /**
         * Both patterns allow the same character class (word characters, a few punctuation marks
         * and space); line one needs at least one character because of the plus, line two may be
         * empty because of the star. The validate methods invert the match, so their true means a
         * disallowed character.
         */
        const val ADDRESS_REGEX = "^[\\w-\\/\\\\@.,# ]+$"
        const val SECONDARY_ADDRESS_REGEX = "^[\\w-\\/\\\\@.,# ]*\$"
        const val MESSAGE_EXPERIENCE = "zipcode"

        // Analytics
        const val ADDRESS_BOOK_MODAL_CLICK_ACTION ="modalClick"
        /**
         * Of these values, only DELIVERY_CONFLICT is reported from this class, in
         * onZipCodeErrorResponse.
         */
        const val ADDRESS_BOOK_MODAL_VIEW_ACTION = "modalView"
        const val BANNER_CONFLICT = "checkout-address-banner|view"
        const val DELIVERY_CONFLICT = "checkout-address-notavailable|view"
        const val STORE_CONFLICT = "checkout-address-store|view"
        const val DELIVERY_CROSS_BANNER_CONFLICT_VIEW = "delivery-cross-banner-app|view"
        const val DELIVERY_CROSS_BANNER_CONFLICT_OPEN = "delivery-cross-banner-app|open"
        const val DELIVERY_CROSS_BANNER_CONFLICT_DOWNLOAD = "delivery-cross-banner-app|download"
        const val DELIVERY_CROSS_BANNER_CONFLICT_CANCEL = "delivery-cross-banner-app|cancel"
    }

    /**
     * Host name of the app banner, read once when the ViewModel is built, with an empty string
     * when the host name is null.
     */
    @get:Bindable
    val accountBanner = Settings.GetSingltone().getAppBanner().getHostName()?:""

    /**
     * One-shot events: deleteAddressClick fires from confirmAddressDeletion, and the two
     * special-character events carry the inverted regex result from the line setters, true when a
     * disallowed character is present.
     */
    val deleteAddressClick: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val isAddressOneHasSpecialCharacters by lazy { SingleLiveEvent<Boolean>() }
    val isAddressTwoHasSpecialCharacters by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Shared mutable model: the bindable setters write into it, the zip and set-address methods
     * replace it, and the request builders rebuild it before each save, so any field those
     * builders do not copy is gone after a save request is built.
     */
    var address: ObservableField<Address>? = ObservableField()
    /**
     * Filled only by getSnsRequestData, just before validateSnsAddress sends it.
     */
    var snsAddress: ObservableField<SnsAddress>? = ObservableField()
    val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
    /**
     * Second condition for showDeleteButton, so deletion can be turned off even in edit mode.
     */
    var isDeleteEnabled = true

    // The delete button is only offered while editing an existing address
    @get:Bindable
    var showDeleteButton: Boolean = false
        get() = mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE && isDeleteEnabled


    /**
     * Like the other bindable setters here, it stores and notifies only when the value really
     * changes, so assigning the same value again causes no rebinding. Derived getters such as
     * showDeleteButton, shouldEnableSaveBtn and pageTitleCheckout read mode each time they are
     * asked.
     */
    @get:Bindable
    var mode = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.mode)
            }
        }

    /**
     * Set true by the zip validation methods and false by the response handlers and
     * updateZipCodeData; while it is true, emptying line one raises no error.
     */
    @get:Bindable
    var loading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.loading)
            }
        }

    @get:Bindable
    var showButtonNext: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showButtonNext)
            }
        }

    @get:Bindable
    var showZipCodeStatus: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showZipCodeStatus)
            }
        }

    @get:Bindable
    var zipCodeError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeError)
            }

        }

    @get:Bindable
    var zipCodeErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCodeErrorMessage)
            }
        }

    /**
     * Snapshot of the address being edited, filled by saveInitialEditAddress; shouldEnableSaveBtn
     * compares against it and deleteDeliveryAddress sends it, so a delete uses the values from
     * before any edits.
     */
    private var initialEditAddress: Address = Address()

    /**
     * A blank value clears isValidZipCode even when the stored value is unchanged, which turns
     * isAddressVisible false; a real change also hides the delivery-store error section.
     */
    @get:Bindable
    var zipCode: String? = ""
        set(value) {
            if (value.isNullOrBlank()) {
                isValidZipCode = false
            }

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.zipCode)
                hideDeliveryStoreErrorSection()
            }
        }


    //Address line 1
    @get:Bindable
    var showAddress1Status: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress1Status)
            }
        }


    @get:Bindable
    var address1ErrorMessage: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1ErrorMessage)
            }
        }

    /**
     * The model is updated before the equality check, so even a repeated value reaches the
     * Address. An empty value raises the required-field error unless loading is true; a non-empty
     * value clears the error and publishes the special-character check, e.g. "A;B" reports true
     * because the semicolon is outside the allowed class.
     */
    @get:Bindable
    var addressFirstLine: String = ""
        set(value) {
            this.address?.get()?.address1 = value

            if (TextUtils.isEmpty(value)) {
                if (!loading) {
                    address1ErrorMessage =
                        getString(R.string.address_error_message)
                    address1Error = true
                }
            } else {
                address1Error = false
                isAddressOneHasSpecialCharacters.value = validateAddress1Text(value)
            }

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressFirstLine)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }
        }

    /**
     * Written to the model's addressName, but the request builders keep addressName only when the
     * address type name is "2".
     */
    @get:Bindable
    var businessName: String = ""
        set(value) {
            this.address?.get()?.addressName = value
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.businessName)
            }
        }

    /**
     * Also re-notifies shouldEnableSaveBtn because that getter reads this flag; address2Error does
     * the same.
     */
    @get:Bindable
    var address1Error: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address1Error)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    //Address  line 2
    @get:Bindable
    var address2ErrorMessage = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address2ErrorMessage)
            }
        }

    @get:Bindable
    var address2Error: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.address2Error)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    /**
     * Returns true when the text contains a character outside SECONDARY_ADDRESS_REGEX. Null
     * returns false, and so does an empty string, because that pattern allows zero characters.
     */
    fun validateAddress2Text(text: String? = addressSecondLine): Boolean {
        text?.let {
            val regex = Regex(SECONDARY_ADDRESS_REGEX).matches(it).not()
            return regex
        }
        return false
    }

    /**
     * Returns true when the text has a disallowed character or is empty, since ADDRESS_REGEX needs
     * at least one character; e.g. "" gives true and "Unit 5" gives false. shouldEnableSaveBtn
     * calls it with the default addressFirstLine.
     */
    fun validateAddress1Text(text: String = addressFirstLine): Boolean {
        val regex = Regex(ADDRESS_REGEX).matches(text).not()
        return regex
    }

    /*
     * Hide the address line two error
     *
     */
    @get:Bindable
    var addressSecondLine: String? = ""
        set(value) {
            // Line two is optional: showAddress2Status follows whether the text is non-empty, a
            // non-empty value clears address2Error, and the special-character check runs on every
            // assignment, with empty or null text reporting false.
            this.address?.get()?.address2 = value
            showAddress2Status = !TextUtils.isEmpty(value)

            if (showAddress2Status) {
                address2Error = false
            }

            isAddressTwoHasSpecialCharacters.value = validateAddress2Text(value)

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.addressSecondLine)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }

        }

    @get:Bindable
    var showAddress2Status: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showAddress2Status)
            }
        }

    @get:Bindable
    var isAddressVisible: Boolean =  false
        get() {
            notifyPropertyChanged(BR.addressVisible)
            return isValidZipCode
        }


    //Delivery Instruction
    val deliveryNote = "DELIVERY_INSTRUCTIONS"
    /**
     * Writes through to the model's deliveryInstructions note when one exists; a change
     * re-notifies deliveryInstructionsError and shouldEnableSaveBtn because both getters read this
     * text. deliveryNote is the note type the request builders attach it under.
     */
    @get:Bindable
    var deliveryInstructions: String? = ""
        set(value) {
            this.address?.get()?.deliveryInstructions?.value = value

            if (field != value) {
                field = value
                notifyPropertyChanged(BR.deliveryInstructionsError)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                notifyPropertyChanged(BR.deliveryInstructions)
            }
        }

    /**
     * Matches any string with at least one digit; used only by the city checks.
     */
    val pattern = ".*\\d.*"
    /**
     * Flags instructions that contain twelve digits in a row once spaces, hyphens and parentheses
     * are stripped: "555-123-4567 89" becomes "555123456789" and is flagged, while "(555)
     * 123-4567" leaves ten digits and passes. Null text is never an error.
     */
    @Bindable
    fun getDeliveryInstructionsError(): Boolean {
        return deliveryInstructions?.let { instructions ->
            Pattern.compile("\\d{12}.*$")
                .matcher(instructions.replace(Regex("\\s|-|[(]|[)]"), "")).find()
        } ?: false
    }

    /**
     * With type-ahead enabled the value set here wins and the model's city is only a fallback when
     * it is empty; with type-ahead off the getter always returns the model's city, which the
     * setter keeps in step.
     */
    @get:Bindable
    var city: String? = ""
        get() {
            val cityString = if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
                field.takeIf { !it.isNullOrEmpty() } ?: address?.get()?.city
            } else {
                address?.get()?.city
            }
            return cityString
        }
        set(value) {
            this.address?.get()?.city = value

            // The check reads the getter, which already returns the new value because the model
            // was updated first. For example "LA" is too short, "Apt 4B" contains a digit and
            // "Reno" passes; the result goes through cityError's setter, which picks the message.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.city)
                //City must have at least 3 characters and must not contain digits
                cityError = city.toString().trim().let { it.length < 3 || it.isNullOrBlank() || city.toString().matches(
                    Regex(pattern)
                ) }
                notifyPropertyChanged(BR.cityError)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
                hideDeliveryStoreErrorSection()
            }
        }

    /**
     * Picks cityErrorString on every assignment, not only on a change, from the current city
     * whatever the flag value: blank first, then one or two characters after trimming, then a
     * digit. When none applies, e.g. for "Reno", the previous message stays in cityErrorString.
     */
    @get:Bindable
    var cityError: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityError)
            }
            when {
                city.toString().isBlank() ->
                    cityErrorString = getString(R.string.city_validation_error_3)
                city.toString().trim().length in 1..2 -> //If length < 3
                    cityErrorString = getString(R.string.city_validation_error_1)
                city.isNullOrBlank().not() && city.toString().matches(Regex(pattern)) -> //If contains digits
                    cityErrorString = getString(R.string.city_validation_error_2)
            }
            notifyPropertyChanged(BR.cityErrorString)
            notifyPropertyChanged(BR.shouldEnableSaveBtn)
        }

    @get:Bindable
    var cityErrorString: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.cityErrorString)
            }
        }

    /**
     * Same type-ahead fallback as city, but the setter keeps the value only in this property and
     * does not write it into the model.
     */
    @get:Bindable
    var state: String? = ""
        get() {
            return if (UtilFeatureFlagRetriever.isTypeAheadEnabled()) {
                field.takeIf { !it.isNullOrEmpty() } ?: address?.get()?.state
            } else {
                address?.get()?.state
            }
        }
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.state)
                notifyPropertyChanged(BR.shouldEnableSaveBtn)
            }
        }

    /**
     * Cleared by hideDeliveryStoreErrorSection whenever the zip, line one, line two or city
     * changes, and only when geo-coordinates phase 2 applies.
     */
    @get:Bindable
    var showDeliverStoresErrorSection: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.showDeliverStoresErrorSection)
            }
        }

    /**
     * The getter reads the model's addressType name, defaulting to "1" when it is absent, while
     * the setter writes the model's addressTypeString, so reads reflect the model's addressType
     * rather than the last value set here.
     */
    @get:Bindable
    var addressType: String? = ""
        get() {
            if (address?.get()?.addressType?.name != null) {
                field = address?.get()?.addressType?.name
            } else {
                field = "1"
            }
            return field
        }
        set(value) {
            this.address?.get()?.addressTypeString = value
            field = value
            notifyPropertyChanged(BR.addressType)
        }

    /**
     * In CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE and DELIVERY_STORE_SEARCH_ADDRESS the button stays off
     * until the full address or the delivery-instructions note differs from initialEditAddress, so
     * an unchanged edit returns false even when every field is valid. After that every field
     * error, a blank city or line one, a twelve-digit instructions run and a disallowed character
     * in either line keeps it off.
     */
    @get:Bindable
    var shouldEnableSaveBtn : Boolean = false
        get() {
            if (mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE || mode == DELIVERY_STORE_SEARCH_ADDRESS) {
                val addressEdited = address?.get()?.fullAddress != initialEditAddress.fullAddress
                val instructionsEdited = address?.get()?.deliveryInstructions?.value != initialEditAddress.notes?.firstOrNull {
                    it.type.equals(deliveryNote, true)
                }?.value
                if(!(addressEdited || instructionsEdited)){
                    return false
                }
            }
            // Example: line one "A", city "Reno" and no zip error give true; setting line two to
            // "B;" makes validateAddress2Text true and the result false.
            return !(address1Error || address2Error || cityError || city.isNullOrBlank()
                    || addressFirstLine.isBlank() || getDeliveryInstructionsError()
                    || zipCodeError || validateAddress1Text() || validateAddress2Text()
                    )
        }
        set(value) {
            field = value
        }

    /**
     * Recomputed from mode on every read; EDIT_ADDRESS_MODE, CHECKOUT_ACCOUNT_ADDRESS_MODE and
     * unknown modes give an empty title, and ADD_ADDRESS_MODE and
     * CHECKOUT_ACCOUNT_ADD_ADDRESS_MODE share one string.
     */
    @get:Bindable
    var pageTitleCheckout = ""
        get() {
            field = when (mode) {
                EDIT_ADDRESS_MODE -> ""
                CHECKOUT_ACCOUNT_ADDRESS_MODE -> ""
                CHECKOUT_ACCOUNT_ADD_ADDRESS_MODE -> getString(R.string.add_address_sentence_case)
                CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE -> getString(R.string.edit_address_sentence_case)
                ADD_ADDRESS_MODE -> getString(R.string.add_address_sentence_case)
                CHECKOUT_GAMES_REDEEM_PERKS_POINTS -> getString(R.string.games_redeem_add_address_sentence_case)
                DELIVERY_STORE_SEARCH_ADDRESS -> getString(R.string.enter_address)
                else -> ""
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Starts as a plain MutableLiveData and is replaced by checkZipCode; the casts to
     * MutableLiveData in the validate methods hold because switchMap returns a MediatorLiveData,
     * which extends MutableLiveData.
     */
    var validateZipCodeLive: LiveData<DataWrapper<Address>> = MutableLiveData()
    /**
     * Result channels handed to the repositories, which post the outcome of address saves,
     * delivery preference updates and deletions; getWineStoreId also reads the last value of
     * updateAddressLive.
     */
    var updateAddressLive: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    var updateDeliveryPrefLive: MutableLiveData<DataWrapper<ProfileResponse>> = MutableLiveData()
    var deleteDeliveryAddressLive: MutableLiveData<DataWrapper<Any>> = MutableLiveData()
    var snsAddressUpdateLiveData: MutableLiveData<DataWrapper<SnsAddressValidationResponse>> = MutableLiveData()
    /**
     * Receives the results of getCheckoutAddressTypeAhead, including null when the response has no
     * data.
     */
    var typeAheadAddressLiveData:MutableLiveData<List<TypeAheadResultsArray>> = MutableLiveData()

    /**
     * Must run before anyone observes validateZipCodeLive, because it replaces the field with a
     * switchMap over the repository's zip results and an observer of the old object would not
     * receive the mapped results. Each repository emission creates a fresh MutableLiveData holding
     * one mapped DataWrapper.
     */
    fun checkZipCode() {
        validateZipCodeLive = storeRepository.zipcodeValidationLiveData.switchMap { it ->
            val resultLiveData = MutableLiveData<DataWrapper<Address>>()

            // Default outcome: a failed wrapper carrying the repository's message and error code,
            // kept whenever the response is not a success or has no data.
            var dataWrapper = DataWrapper<Address>(null, DataWrapper.STATUS.FAILED, it?.message, it?.errorCode)
            // Three ways to accept: an ordinary cart needs a valid zip that is not DUG-only, a
            // marketplace checkout needs sellerId among the zip's sellers and marketplace enabled,
            // and a wine cart needs wine in the zip. E.g. a wine cart with a valid zip but
            // doesZipHaveWine false falls to the next branch.
            if ((it?.status == DataWrapper.STATUS.SUCCESS) && it.data != null) {
                // check if zip code is fine and not DUG
                if (((it.data.isValid == true && it.data.dugOnly == false) && !isMarketplaceCheckoutMode && !isWineCart)
                    || (isMarketplaceCheckoutMode && it.data.hasMarketplaceSeller(sellerId) && it.data.isMkpEnabled == true)
                    || (isWineCart && it.data.doesZipHaveWine)
                ) {
                    // Copies the lookup into a new Address; coordinates are attached only when
                    // both latitude and longitude are non-empty, so a half-filled pair leaves
                    // geoCodes unset.
                    val address = Address().apply {
                        zipCode = it.data.zip
                        zipCodeExtn = it.data.postalCodeExtn
                        cities = it.data.cities
                        city = it.data.city
                        state = it.data.state
                        storeId = it.data.storeId
                        banner = it.data.banner
                        storesList = it.data.stores
                        wineStoreId = it.data.wineStoreId
                        hasWineInZip = it.data.doesZipHaveWine
                        hasWineInBanner = it.data.doesBannerHaveWine
                        divestitureStore = it.data.isDivestitureStore ?: false
                        krogerStore = it.data.isKrogerStore ?: false
                        zipCoverage = it.data.zipCoverage
                        storeByAddressApiResponse = it.data.isStoreByAddressApiResponse
                        address1 = it.data.address?.addressLine1
                        address2 = it.data.address?.addressLine2
                        addressHash = it.data.address?.addressRef
                        statuses = it.data.validationStatuses
                        if (!it.data.address?.latitude.isNullOrEmpty() && !it.data.address?.longitude.isNullOrEmpty()) {
                            geoCodes = GeoCode(
                                it.data.address?.latitude, it.data.address?.longitude
                            )
                        }
                    }
                    dataWrapper = DataWrapper(address, DataWrapper.STATUS.SUCCESS)
                } else if ((isMarketplaceCheckoutMode && (!it.data.hasMarketplaceSeller(sellerId) || it.data.isMkpEnabled==false)) || (isWineCart && !it.data.doesZipHaveWine)) {
                    val marketPlaceError = Settings.GetSingltone().appContext?.getString(
                        R.string.marketplace_wine_address_error_zip_code_not_available,
                        if (isMarketplaceCheckoutMode) sellername else if (isWineCart) Settings.GetSingltone().appContext?.getString(R.string.vine_and_cellar_wine_title) else ""
                    )
                    dataWrapper =
                        DataWrapper(null, DataWrapper.STATUS.FAILED, marketPlaceError)
                } else if (isDeliveryGeoCoordinatesPhase2Enabled() && it.data.isStoreByAddressApiResponse){
                    val zipError =  Address().apply {
                        storeByAddressApiResponse = it.data.isStoreByAddressApiResponse
                        statuses = it.data.validationStatuses
                    }
                    dataWrapper =
                        DataWrapper(zipError, DataWrapper.STATUS.FAILED, "")
                } else {
                    // Any other rejection, such as a DUG-only zip on an ordinary cart, uses the
                    // generic zip error text.
                    val zipError = Settings.GetSingltone().appContext?.getString(R.string.zip_code_error)
                    dataWrapper =
                        DataWrapper(null, DataWrapper.STATUS.FAILED, zipError)
                }
            }
            // postValue hands the result over asynchronously, so observers see it only after this
            // lambda has returned the new LiveData.
            resultLiveData.postValue(dataWrapper)
            resultLiveData
        }
    }

    /**
     * Read the wine flags of the current model, false when the model or flag is missing;
     * updateUcaAddressPref uses them to carry the flags onto a replacement address.
     */
    fun doesZipHaveWine() = address?.get()?.hasWineInZip?: false
    fun doesBannerHaveWine() = address?.get()?.hasWineInBanner?: false

    /**
     * Resets the zip state and sets loading before any lookup. Results for a five-character zip
     * arrive later through the repository stream mapped by checkZipCode, while filtered, empty and
     * wrong-length input are answered directly here.
     */
    override fun validateZipCode(zipCode: String) {
        zipCodeError = false
        showButtonNext = false
        loading = true
        showZipCodeStatus = false
        // A filtered zip is answered at once with setValue, carrying the redirect error code and
        // the matching StoreRedirectFilterObject.LIST entry, and no lookup starts.
        if (storeRepository.isFilteredZip(zipCode)) {
            (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).setValue(
                DataWrapper(
                    Address(),
                    DataWrapper.STATUS.FAILED,
                    null,
                    StoreRedirectFilterObject.ERROR_CODE,
                    StoreRedirectFilterObject.LIST[zipCode]))
        } else {
            when {
                // Only exactly five characters start a lookup; e.g. "9410" or "941012" get the
                // enter-valid message and "" gets the enter-zip message.
                zipCode.length == 5 -> {
                    // Phase 2 goes through the delivery stores resolver only for ordinary carts;
                    // marketplace and wine carts always use validateZipCodeV2 here.
                    if (isDeliveryGeoCoordinatesPhase2Enabled() && !isMarketplaceCheckoutMode && !isWineCart) {
                        validateZipCodeForDelivery(zipCode)
                    } else {
                        validateZipCodeV2(zipCode)
                    }
                }
                zipCode.length == 0 -> {
                    (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                        DataWrapper(
                            Address(),
                            DataWrapper.STATUS.FAILED,
                            getString(R.string.zip_code_enter)
                        )
                    )
                }
                else -> {
                    (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                        DataWrapper(
                            Address(),
                            DataWrapper.STATUS.FAILED,
                            getString(R.string.zip_code_enter_valid)
                        )
                    )
                }
            }
        }

        // Notifies every dependent binding because the state fields above may keep their old
        // values, and their setters stay silent then.
        notifyZipCodeVariables()
        notifyAddressVariables()
        notifyVariables()
    }

    /**
     * Null input does nothing; otherwise the repository receives the zip, a constant true and the
     * marketplace and wine flags.
     */
    private fun validateZipCodeV2(zipCode: String?) {
        zipCode?.let {
            storeRepository.validateZipCodeV2(
                it, true,
                isMarketplaceCheckoutMode, isWineCart
            )
        }
    }

    /**
     * Runs the resolver through doInIo, passing the page name for the current shopping mode or an
     * empty string when none is set.
     */
    private fun validateZipCodeForDelivery(zipCode: String) = doInIo {
        storeRepository.deliveryStoresResolver(zipCode, getPageName().orEmpty())
    }

    /**
     * Same state reset as validateZipCode, but a five-character zip goes to validateZipCodeToCity
     * and there is no filtered-zip or geo branch; anything shorter than five, empty input
     * included, is answered at once with setValue and the enter-zip message, and longer input gets
     * the enter-valid message.
     */
    fun validateZipCodeForGames(zipCode: String) {
        zipCodeError = false
        showButtonNext = false
        loading = true
        showZipCodeStatus = false
        when {
            zipCode.length < 5 -> {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).setValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter)
                    )
                )
            }
            zipCode.length == 5 -> {
                storeRepository.validateZipCodeToCity(zipCode)
            }
            zipCode.length == 0 -> {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter)
                    )
                )
            }
            else -> {
                (validateZipCodeLive as MutableLiveData<DataWrapper<Address>>).postValue(
                    DataWrapper(
                        Address(),
                        DataWrapper.STATUS.FAILED,
                        getString(R.string.zip_code_enter_valid)
                    )
                )
            }
        }

        notifyZipCodeVariables()
        notifyAddressVariables()
        notifyVariables()
    }


    /**
     * Replaces the model with the validated address but keeps the previous addressId, which the
     * Address built by checkZipCode does not set, so later save requests still carry the same id;
     * zipCode is then taken from the new model.
     */
    fun onZipCodeSuccessResponse(
        wrapper: DataWrapper<Address>,
        isFromNewCheckoutAddress : FragmentType = FragmentType.ADD_DELIVERY_ADDRESS
    ) {
        val addressId = address?.get()?.addressId
        address?.set(wrapper.data)
        address?.get()?.addressId = addressId
        zipCode = address?.get()?.zipCode

        // For the new checkout screen the lines and instructions already typed are written back
        // into the new model, overriding what the lookup supplied (typed "A" wins over a looked-up
        // "B"), and the zip status stays hidden; otherwise updateAddressData reloads the fields
        // from the model and the status is shown.
        val enableEditTexts = when (isFromNewCheckoutAddress) {
            FragmentType.NEW_CHECKOUT_ADDRESS -> {
                address?.get()?.address1 =
                    if (addressFirstLine.length > 0) addressFirstLine else ""
                address?.get()?.address2 =
                    if (!addressSecondLine.isNullOrEmpty() && addressSecondLine?.length!! > 0) addressSecondLine else ""
                address?.get()?.deliveryInstructions?.value =
                    if (!deliveryInstructions.isNullOrEmpty() && deliveryInstructions?.length!! > 0) deliveryInstructions else ""

                updateAddressDataForNewCheckout()
                false
            }
            else -> {
                updateAddressData()
                true
            }
        }

        showZipCodeStatus = enableEditTexts
        zipCodeError = false
        isValidZipCode = true
        loading = false
    }

    /**
     * A message from the caller wins; otherwise the subscription text is used while an SNS order
     * is in progress and the generic one otherwise. It also makes isAddressVisible false and
     * reports the delivery-conflict modal view.
     */
    fun onZipCodeErrorResponse(errorMessage: String? = null) {
        zipCodeError = true
        loading = false
        showZipCodeStatus = true
        zipCodeErrorMessage = errorMessage
            ?: if (SNSOrderPreference.snsIsInProgress) getString(R.string.sns_zip_code_error_message)
            else getString(R.string.zip_code_error_message)
        isValidZipCode = false
        AnalyticsReporter.reportAction(
            AnalyticsAction.ADDRESS_BOOK_MODAL_ACTION,
            AnalyticsReporter.mapWith(DataKeys.MODAL_VIEW, DELIVERY_CONFLICT)
        )
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        notifyPropertyChanged(BR.shouldEnableSaveBtn)
    }

    /**
     * Pushes model values through the bindable setters so each runs its checks and writes back to
     * the model. The line-one setter raises an error for an empty line, so address1Error and
     * cityError are cleared last; showAddress1Status is true for any non-null line one, even an
     * empty one.
     */
    private fun updateAddressData() {
        addressFirstLine = address?.get()?.address1 ?: ""
        showAddress1Status = address?.get()?.address1 != null

        addressSecondLine = address?.get()?.address2 ?: ""
        showAddress2Status = address?.get()?.address2 != null && address?.get()?.address2!!.isNotBlank()

        businessName = address?.get()?.addressName ?: ""

        /*Update UI values*/
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        address1Error = false
        cityError = false
    }

    /**
     * Leaves the typed fields as they are; only refreshes the bindings and clears the line-one and
     * city errors.
     */
    private fun updateAddressDataForNewCheckout() {
        /*Update UI values*/
        notifyAddressVariables()
        notifyZipCodeVariables()
        notifyVariables()
        address1Error = false
        cityError = false
    }

    /**
     * Runs on the IO dispatcher in viewModelScope, so the query is cancelled with the ViewModel;
     * results are posted because this code is off the main thread.
     */
    fun getCheckoutAddressTypeAhead(address: String) {
        viewModelScope.launch(Dispatchers.IO) {
           val data = addressBookRepository.getTypeAheadAddresses(address)
            typeAheadAddressLiveData.postValue(data.data?.results)
        }

    }

    /**
     * Splits a comma-separated suggestion by position: the first part goes to line one, then city,
     * state and zip, each trimmed. Parts after the fourth are ignored and missing parts leave
     * their fields unchanged, e.g. "A, B, C" sets line one, city and state but keeps the zip; each
     * assignment runs its setter's checks.
     */
    fun setTypeAheadAddress(address: String) {
        val addressArray = address.split(",")
        for (i in addressArray.indices) {
            when (i) {
                0 -> {
                    addressFirstLine = addressArray[i].trim()
                }
                1 -> {
                    city = addressArray[i].trim()
                }
                2 -> {
                    state = addressArray[i].trim()
                }
                3 -> {
                    zipCode = addressArray[i].trim()
                }
            }
        }
    }

    /**
     * Rebuilds the model with getRequestData and sends it for the signed-in customer; the purpose
     * is MARKETPLACE in marketplace checkout and DELIVERY otherwise, and the outcome arrives on
     * updateAddressLive.
     */
    fun addDeliveryAddress() {
        getRequestData()
        addressBookRepository.updateUserDeliveryAddress(
            updateAddressLive,
            address?.get(),
            userPreferences.getSafeCustUuID(),
            isMarketplaceCheckoutMode,
            purposeName = if (isMarketplaceCheckoutMode) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
            isElevatedUserMboxValue = isElevatedUserMboxValue
        )
    }

    /**
     * Uses the V2 request shape and SelectServiceTypeRepository instead of the address book; true
     * adds the partial-coverage data (stores, statuses, PARTIAL coverage and address hash) to the
     * request.
     */
    fun addOrUpdateDeliveryAddress(isPartialCoveredZipCode: Boolean = false) {
        getRequestDataV2(isPartialCoveredZipCode)
        val requestData = ProfileResponse(
            address = address?.get()
        )
        updateUcaAddressPrefV2(requestData)
    }

    /**
     * Builds and sends the same request as addDeliveryAddress, with the same arguments.
     */
    fun updateDeliveryAddress() {
        getRequestData()
        addressBookRepository.updateUserDeliveryAddress(
            updateAddressLive,
            address?.get(),
            userPreferences.getSafeCustUuID(),
            isMarketplaceCheckoutMode,
            purposeName =  if (isMarketplaceCheckoutMode) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
            isElevatedUserMboxValue = isElevatedUserMboxValue
        )
    }

    /**
     * Only raises deleteAddressClick; the delete itself happens when deleteDeliveryAddress is
     * called.
     */
    fun confirmAddressDeletion(){
        deleteAddressClick.call()
    }

    /**
     * Sends the initialEditAddress snapshot rather than the live model, so unsaved edits do not
     * change the request; saveInitialEditAddress must have run first, and a missing customer id
     * becomes an empty string.
     */
    fun deleteDeliveryAddress() {
        addressBookRepository.deleteDeliveryAddress(
            deleteDeliveryAddressLive,
            initialEditAddress,
            userPreferences.getSafeCustUuID() ?: ""
        )
    }

    /**
     * Replaces the model with a fresh Address holding only the fields listed here, marked
     * submitted, so anything else the old model had, such as geoCodes, storesList or zipCoverage,
     * is dropped. The name is kept only for type name "2", the type defaults to "1", the names
     * come from preferences, and the single note carries the current instructions plus the
     * previous note's old type and value.
     */
    fun getRequestData() {

        address?.let {
            val address1 = it.get()?.address1
            val address2 = it.get()?.address2
            val addressId = it.get()?.addressId

            val addressName =
                if (it.get()?.addressType?.name ?: "" == "2") it.get()?.addressName
                    ?: "" else ""
            val zipCode = it.get()?.zipCode

            val state = it.get()?.state
            val city = it.get()?.city

            val addressType = AddressType(name = it.get()?.addressType?.name ?: "1")

            val firstName = userPreferences.getFirstName()

            val lastName = userPreferences.getLastName()

            val userInfo = UserInfo(firstName = firstName, lastName = lastName)
            val purposes = listOf(Purpose("DELIVERY"))

            val deliveryInstructionText = deliveryInstructions
            val notesList = listOf(
                Notes(
                    deliveryNote, deliveryInstructionText, it.get()?.deliveryInstructions?.oldType,
                    it.get()?.deliveryInstructions?.oldValue
                )
            )
            // Read through the storeBanner and storeId getters, so a value set on those properties
            // wins over the model's, followed by their fallbacks.
            val banner = storeBanner ?: ""
            val storeId = storeId ?: ""

            val bannerStore = storeBanner

            val isZipValidationError = it.get()?.isZipValidationError ?: false
            val wineStoreID = it.get()?.wineStoreId ?: null
            val hasWineZip = it.get()?.hasWineInZip ?: false
            val hasWineBanner =it.get()?.hasWineInBanner ?: false
            it.set(
                Address(
                    zipCode = zipCode,
                    city = city,
                    address1 = address1,
                    state = state,
                    address2 = address2,
                    addressName = addressName,
                    addressType = addressType,
                    addressId = addressId,
                    userInfo = userInfo,
                    storeId = storeId,
                    purposes = purposes,
                    notes = notesList,
                    isSubmitted =  true,
                    storeBanner = bannerStore,
                    banner = banner,
                    wineStoreId = wineStoreID,
                    hasWineInZip = hasWineZip,
                    hasWineInBanner = hasWineBanner,
                    isZipValidationError = isZipValidationError
                )
            )
        }
    }

    /**
     * Builds the richer request: it fills both the original and the V2 fields (zip, state, postal
     * extension, banner), keeps geoCodes and storesList, defaults the type description to
     * "Residential" and sets isFulfillmentApiRequest, which isFulfillmentApiRequest() reports
     * later. Unlike getRequestData it sends no addressType, only addressTypeV2.
     */
    private fun getRequestDataV2(isPartialCoveredZipCode: Boolean = false) {
        address?.let {
            val address1 = it.get()?.address1
            val address2 = it.get()?.address2
            val addressId = it.get()?.addressId

            val addressName =
                if (it.get()?.addressType?.name ?: "" == "2") it.get()?.addressName
                    ?: "" else ""
            val zipCode = it.get()?.zipCode

            val zipCodeV2 = it.get()?.zipCode
            val state = it.get()?.state

            val stateV2 = it.get()?.state
            val country = it.get()?.country
            val city = it.get()?.city

            val zipCodeExtn = it.get()?.zipCodeExtn
            val postalCodeExtn = it.get()?.zipCodeExtn

            val banner = storeBanner ?: storeBanner

            val descriptionV2 = it.get()?.addressType?.description ?: "Residential"

            val addressTypeV2 = listOf(AddressType(description = descriptionV2))
            val geocodes = it.get()?.geoCodes

            val firstName = userPreferences.getFirstName()

            val lastName = userPreferences.getLastName()

            val userInfo = UserInfo(firstName = firstName, lastName = lastName)
            val purposes = listOf(Purpose("DELIVERY"))
            val purpose = listOf(Purpose("DELIVERY"))

            // Partial-coverage data is added only when the flag is set: stores mapped to
            // DeliveryStore with empty strings for missing ids or banners, the validation
            // statuses, zipCoverage "PARTIAL" and the address hash; without the flag all four are
            // null.
            val storesListV2 =
                if (isPartialCoveredZipCode) it.get()?.storesList?.map { store -> DeliveryStore(store.storeId ?: "", store.banner ?: "") } else null

            val deliverStores = it.get()?.storesList
            val statuesList =
                if (isPartialCoveredZipCode) it.get()?.statuses else null

            val deliveryInstructionText = deliveryInstructions
            val notesList = listOf(
                Notes(
                    deliveryNote, deliveryInstructionText, it.get()?.deliveryInstructions?.oldType,
                    it.get()?.deliveryInstructions?.oldValue
                )
            )
            val bannerName = storeBanner ?: ""
            val storeId = storeId ?: ""

            val bannerStore = storeBanner

            val isZipValidationError = it.get()?.isZipValidationError ?: false
            val hasWineStore = it.get()?.hasWineInZip ?: false
            val hasWineBanner = it.get()?.hasWineInBanner ?: false
            val wineStoreId = it.get()?.wineStoreId ?: null
            val zipCoverage = if(isPartialCoveredZipCode) "PARTIAL" else null
            val addressHash = if(isPartialCoveredZipCode) it.get()?.addressHash else null

            it.set(
                Address(
                    zipCode = zipCode,
                    city = city,
                    statuses = statuesList,
                    address1 = address1,
                    state = state,
                    address2 = address2,
                    addressName = addressName,
                    addressId = addressId,
                    geoCodes = geocodes,
                    storeId = storeId,
                    userInfo = userInfo,
                    purposes = purpose,
                    notes = notesList,
                    isSubmitted =  true,
                    purpose = purposes,
                    storeBanner = bannerStore,
                    banner = bannerName,
                    storesList = deliverStores,
                    zipCodeExtn = zipCodeExtn,
                    zipCoverage = zipCoverage,
                    addressHash = addressHash,
                    wineStoreId = wineStoreId,
                    deliveryStoreList = storesListV2,
                    bannerV2 = banner,
                    addressTypeV2 = addressTypeV2,
                    stateV2 = stateV2,
                    country = country,
                    zipCodeV2 = zipCodeV2,
                    postalCodeExtn = postalCodeExtn,
                    hasWineInZip = hasWineStore,
                    hasWineInBanner = hasWineBanner,
                    isZipValidationError = isZipValidationError,
                    isFulfillmentApiRequest = true
                )
            )
        }

    }

    /**
     * Resolves in order: a value set on this property, the model's storeId, then the stored
     * preference; setting null restores the fallbacks.
     */
    @get:Bindable
    var storeId: String? = null
        get() {
            return field
                ?: address?.get()?.storeId
                ?: userPreferences.getStoreId()
        }

    /**
     * Reads the model's zip rather than the zipCode property, so it reflects only zips that
     * reached the model; empty when there is none.
     */
    @Bindable
    fun getSelectedZipcode(): String {
        return address?.get()?.zipCode ?: ""
    }

    /**
     * Resolves in order: a value set here, the model's banner, then the app banner's host name.
     */
    @get:Bindable
    var storeBanner: String? = null
        get() {
            return field
                ?: address?.get()?.banner
                ?: Settings.GetSingltone().getAppBanner().getHostName()
        }

    /**
     * With a refreshed address, the current model's wine flags are copied onto it before it
     * replaces the model, and storeId becomes the refreshed store whose banner equals storeBanner,
     * or stays as before when none matches. storeBanner is read after the swap, so its fallback
     * sees the new model's banner; the update then sends the resolved ids, zip, full address and
     * wine store id.
     */
    fun updateUcaAddressPref(refreshAddress: Address? = null) {
        refreshAddress?.let {
            it.hasWineInZip = doesZipHaveWine()
            it.hasWineInBanner = doesBannerHaveWine()
            address?.set(it)
            storeId = it.stores?.firstOrNull { store ->
                store.banner == storeBanner
            }?.storeId ?: storeId
        }

        serviceTypeRepository.updateUCADeliveryPrefs(
            updateDeliveryPrefLive,
            storeId ?: "",
            storeBanner ?: "",
            getSelectedZipcode(), address?.get()?.fullAddress,
            2, isWineCart, getWineStoreId() ?: ""
        )
    }

    /**
     * Same update as updateUcaAddressPref but with the V2 body, a purpose name chosen by checkout
     * mode and the model's zipCoverage, so a partial-coverage request built by getRequestDataV2 is
     * marked as such.
     */
    private fun updateUcaAddressPrefV2(requestData: ProfileResponse) {
        serviceTypeRepository.updateUCADeliveryPrefsV2(
            requestData = requestData,
            updateDeliveryPrefLive,
            storeId ?: "",
            storeBanner ?: "",
            getSelectedZipcode(),
            address?.get()?.fullAddress,
            2,
            isWineCart,
            getWineStoreId() ?: "",
            null,
            false,
            purposeName = if (isMarketplaceCheckoutMode) SelectedAddress.PurposesName.MARKETPLACE else SelectedAddress.PurposesName.DELIVERY,
            isMarketplaceCheckoutMode,
            address?.get()?.zipCoverage,
            isElevatedUserMboxValue = isElevatedUserMboxValue
        )
    }

    /**
     * Edit modes report a save action through AdobeAnalytics with a checkout or fulfillment
     * prefix; other modes report an add success through AnalyticsReporter, unless opened from the
     * profile completion bar, which reports nothing.
     */
    fun trackSuccessfulAddressUpdate() {
        if (mode == CHECKOUT_ACCOUNT_EDIT_ADDRESS_MODE || mode == EDIT_ADDRESS_MODE) {
            AdobeAnalytics.trackAction(if (isFromCheckout) "checkout:edit-address|save" else "fulfillment:edit-address|save", hashMapOf())
        } else if(!isFromProfileCompletionBar) {
            AnalyticsReporter.reportAction(if (isFromCheckout) AnalyticsAction.ADD_ADDRESS_SUCCESSFUL else AnalyticsAction.PREBOOK_ADD_ADDRESS_SUCCESSFUL)
        }
    }

    /**
     * Refreshes the marketplace cart on the IO dispatcher only for a signed-in customer whose
     * resolved store banner is the app's banner; guests and other banners cause no call.
     */
    fun fetchCart() {
        if (loginPreferences.isLoggedIn() && BannerUtils.isSameBanner(storeBanner ?: "")) {
            viewModelScope.launch(Dispatchers.IO) {
                LogAdapter.verbose(TAG, "Fetch marketplace called")
                cartRepository.fetchMarketplaceCart()
            }
        }
    }

    /**
     * Passed unchanged to the address and delivery preference update calls.
     */
    var isElevatedUserMboxValue: Boolean = false

    fun isCurrentDeliveryZipFiltered() = deliveryTypePreferences.isDeliveryZipFiltered


    /**
     * Caller-set context: isFromCheckout picks analytics names, isFromFulfilment and
     * isFromProfileCompletionBar make isNewNotesVisible false, isFromAccount affects only the page
     * name, and isValidZipCode drives isAddressVisible.
     */
    var isFromAccount = false
    var isFromCheckout = false
    var isFromFulfilment = false
    var isFromOrderInfo = false
    var isValidZipCode = false
    var isFromProfileCompletionBar = false
    var isMarketplaceCheckoutMode = false
    /**
     * Used only in marketplace checkout: sellerId must be among the zip's sellers, and sellername
     * appears in the rejection message.
     */
    var sellerId = ""
    var sellername = ""

    var isWineCart = false

    /**
     * Loads an existing address: store id and banner come from the store whose banner matches the
     * app banner name ignoring case, else the first store, else empty, so an address without
     * stores ends with both empty. The instructions, zip state and line fields are then pushed to
     * the bindings, which marks the zip valid when the address has one.
     */
    fun setAddressData(addressDetails: Address) {
        address?.set(addressDetails)

        val currentBannerStore = addressDetails.stores?.find { it.banner.equals(BannerUtils.bannerName, ignoreCase = true) }

        address?.get()?.apply {
            storeId = currentBannerStore?.storeId ?: addressDetails.stores?.firstOrNull()?.storeId ?: ""
        }

        address?.get()?.apply {
            banner =
                currentBannerStore?.banner ?: addressDetails.stores?.firstOrNull()?.banner ?: ""
        }

        address?.get()?.apply {
            // Each store becomes an EcomDeliveryStore carrying only its id and banner, with fixed
            // values for the other arguments.
            storesList = addressDetails.stores?.map {
                    EcomDeliveryStore(
                        it.storeId, null, null, null, null, null, null,
                        false, true, null, it.banner
                    )
                }
        }

        deliveryInstructions = address?.get()?.deliveryInstructions?.value ?: ""
        updateZipCodeData()
        updateAddressData()
        notifyVariables()
    }

    /**
     * From fulfillment with a non-empty storesList, that list is used for the banner match and
     * left as it is; otherwise the same stores-based selection and copy as setAddressData applies.
     */
    fun setAddressDataV2(
        addressDetails: Address,
        isFromFulfillment: Boolean = false
    ) {
        address?.set(addressDetails)

        if (isFromFulfillment && !addressDetails.storesList.isNullOrEmpty()) {
            val currentBannerStore: EcomDeliveryStore? = addressDetails.storesList?.find { it.banner.equals(BannerUtils.bannerName, ignoreCase = true) }

            address?.get()?.apply {
                storeId = currentBannerStore?.storeId ?: addressDetails.storesList?.firstOrNull()?.storeId ?: ""
            }

            address?.get()?.apply {
                banner =
                    currentBannerStore?.banner ?: addressDetails.storesList?.firstOrNull()?.banner ?: ""
            }
        } else {
            val currentBannerStore: Store? = addressDetails.stores?.find { it.banner.equals(BannerUtils.bannerName, ignoreCase = true) }

            address?.get()?.apply {
                storeId = currentBannerStore?.storeId ?: addressDetails.stores?.firstOrNull()?.storeId ?: ""
            }

            address?.get()?.apply {
                banner =
                    currentBannerStore?.banner ?: addressDetails.stores?.firstOrNull()?.banner ?: ""
            }

            address?.get()?.apply {
                storesList = addressDetails.stores?.map {
                    EcomDeliveryStore(
                        it.storeId, null, null, null, null, null, null,
                        false, true, null, it.banner
                    )
                }
            }
        }

        deliveryInstructions = address?.get()?.deliveryInstructions?.value ?: ""
        updateZipCodeData()
        updateAddressData()
        notifyVariables()
    }

    /**
     * Resets the model to empty strings for a new address while keeping the user's name, the
     * current instructions as the note and the resolved banner; storeBanner is read before the
     * reset, so its fallback still sees the old model's banner.
     */
    fun setBlankAddressData() {
        address?.let {
            val userInfo = UserInfo(
                firstName = userPreferences.getFirstName(),
                lastName = userPreferences.getLastName()
            )


            val purposes = listOf(Purpose("DELIVERY"))
            val notesList = listOf(
                Notes(
                    deliveryNote,
                    deliveryInstructions
                )
            )
            val banner = storeBanner

            val storeBanner = storeBanner

            it.set(
                Address(
                    zipCode = "",
                    city = "",
                    address1 = "",
                    state = "",
                    address2 = "",
                    addressName = "",
                    addressId = "",
                    userInfo = userInfo,
                    storeId = "",
                    purposes = purposes,
                    notes = notesList,
                    storeBanner = storeBanner,
                    banner = banner, isSubmitted = true
                )
            )
        }
    }

    /**
     * Copies selected fields into the existing snapshot object instead of replacing it; the
     * instructions become one note with empty strings for missing parts, or one all-empty note
     * when there are none. It must run before editing starts, since shouldEnableSaveBtn and
     * deleteDeliveryAddress both read this snapshot.
     */
    fun saveInitialEditAddress(address: Address) {
        initialEditAddress.address1 = address.address1
        initialEditAddress.address2 = address.address2
        initialEditAddress.city = address.city
        initialEditAddress.state = address.state
        initialEditAddress.zipCode = address.zipCode
        initialEditAddress.storeId = address.storeId
        initialEditAddress.notes = address.deliveryInstructions?.run {
            listOf(Notes(type ?: "",value ?: "",oldType ?: "",oldValue ?: ""))
        } ?: listOf(Notes("","","",""))
        initialEditAddress.addressId = address.addressId
    }

    /**
     * Prefers the latest zip validation result, then the model; null when neither has a store id,
     * which makes handleStoreByAddressApiResponse do nothing.
     */
    fun getCurrentStoreId(): String? {
        return validateZipCodeLive.value?.data?.storeId
            ?: address?.get()?.storeId
    }

    /**
     * Prefers the wine store from the zip validation; otherwise it looks in the last address-save
     * response for the entry with the model's addressId and takes the wfcStoreId of its store with
     * the alternative banner name, or null when none is found.
     */
    fun getWineStoreId(): String? {
        return validateZipCodeLive.value?.data?.wineStoreId
            ?:updateAddressLive.value?.data?.addresses?.firstOrNull { address?.get()?.addressId ==it.addressId  }?.stores?.firstOrNull { it.banner == Utils.getAlternativeBannerName() }?.wfcStoreId
    }

    fun getCurrentBanner(): String? {
        return (validateZipCodeLive.value?.data?.banner)
            ?: address?.get()?.banner
    }

    /**
     * Compares the coverage value case-insensitively with "PARTIAL": "partial" gives true, and a
     * missing value gives false.
     */
    fun isPartialCoveredZipcode(): Boolean {
        return (validateZipCodeLive.value?.data?.zipCoverage ?: address?.get()?.zipCoverage).equals(
            "PARTIAL",
            ignoreCase = true
        )
    }
    fun isGuestUser(): Boolean = loginPreferences.isLoggedIn().not()

    /**
     * Pairs of store id and banner from the zip validation result when it has a filtered list,
     * else from the model, with empty strings for missing parts; empty when neither yields a list.
     */
    fun getMultiBannerList ():List<Pair<String,String>>{
        return validateZipCodeLive.value?.data?.filterBanners()?.map {
            Pair(it.storeId ?: "", it.banner ?: "")
        } ?: address?.get()?.filterBanners()?.map {
            Pair(it.storeId ?: "", it.banner ?: "")
        } ?: emptyList()
    }

    /**
     * Keeps only banners whose app package, found through Banners, is installed on the device.
     */
    fun getInstalledBannerList ():List<Pair<String,String>>{
        return getMultiBannerList().filter {
            Settings.GetSingltone().appContext.isAppInstalled(getPackageName(it.second))
        }
    }

    fun isSameStoreId():Boolean{
        return getCurrentStoreId() == userPreferences.getStoreId()
    }

    fun getUserHasAddresses():Boolean{
        return userPreferences.getHasAddresses()
    }

    /**
     * False when no banner is known.
     */
    fun isSameBanner():Boolean{
        return getCurrentBanner()?.let { BannerUtils.isSameBanner(it) } ?: false
    }

    /**
     * Package id for the current banner; with no banner known the lookup uses an empty name.
     */
    fun getPackageName ():String {
        return Banners.findByBannerName(Settings.GetSingltone().appContext, getCurrentBanner() ?: "").umaPackageId
    }

    fun getPackageName(banner: String): String = Banners.findByBannerName(Settings.GetSingltone().appContext, banner).umaPackageId

    /**
     * Installed banners if any, otherwise the full list, so the result is empty only when no
     * banners are known at all.
     */
    fun getFilteredBannerList() = getInstalledBannerList().ifEmpty { getMultiBannerList() }

    /**
     * Treats a zip already in the model as validated and does nothing when the model has none.
     */
    private fun updateZipCodeData() {
        if (!address?.get()?.zipCode.isNullOrEmpty()) {
            zipCode = address?.get()?.zipCode
            zipCodeError = false
            showZipCodeStatus = true
            loading = false
            isValidZipCode = true
        }
    }

    /**
     * Lets a caller raise the line-one error directly, since the setter raises it only when a
     * value is assigned.
     */
    fun setAddressFirstLineEmptyError() {
        address1ErrorMessage = getString(R.string.address_error_message)
        address1Error = true
    }

    /**
     * False when opened from the profile completion bar or fulfillment. Otherwise true during an
     * SNS order, and outside one only for an ordinary cart with the customer delivery preference
     * off; e.g. a wine cart outside SNS gives false.
     */
    fun isNewNotesVisible() =
        !isFromProfileCompletionBar && !isFromFulfilment && (SNSOrderPreference.snsIsInProgress || !(isWineCart || isMarketplaceCheckoutMode || isCustomerDeliveryPreferenceEnabled()))

    fun shouldShowAutoCompleteTextView() = UtilFeatureFlagRetriever.isTypeAheadEnabled()

    private fun isCustomerDeliveryPreferenceEnabled() = deliveryTypePreferences.getIsDeliveryPreferenceEnabled()

    /**
     * These helpers notify unconditionally, because the backing setters notify only on a change.
     */
    private fun notifyZipCodeVariables() {
        notifyPropertyChanged(BR.showButtonNext)
        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.showZipCodeStatus)
        notifyPropertyChanged(BR.zipCodeError)
        notifyPropertyChanged(BR.zipCodeErrorMessage)
        notifyPropertyChanged(BR.zipCode)
    }

    private fun notifyAddressVariables() {
        notifyPropertyChanged(BR.city)
        notifyPropertyChanged(BR.state)
    }

    /**
     * Runs through doInIo: builds snsAddress from the model, validates it as a Delivery
     * fulfillment, and on success stores the first returned address in SNSOrderPreference before
     * posting the response. Statuses other than success and error post nothing.
     */
    fun validateSnsAddress() = doInIo  {
        getSnsRequestData()
        val snsAddressValidationRequest = SnsAddressValidationRequest(
            addresses = snsAddress?.get(),
            fulfillmentType = FulfillmentType("Delivery")
        )
        val requestData = snsAddressValidationRequest
        val response = SaveScheduleSubscriptionUsecaseImpl(SaveScheduleSubscriptionRepositoryImpl()).validateAddress(requestData)
        when (response.status) {
            Status.SUCCESS -> {
                response.data?.addresses?.firstOrNull()?.let {
                    SNSOrderPreference.deliveryAddress = it
                    // When a returned store has the Delivery preference and the current banner,
                    // the stored address's stores are replaced by that one store; with several
                    // matches the last one wins, and with none the returned list stays.
                    it.stores?.forEach { store ->
                        if (store.storePreference.equals(
                                "Delivery",
                                true
                            ) && store.banner.equals(
                                BannerUtils.getString(Banners.currentBanner.bannerName),
                                true
                            )
                        ) {
                            SNSOrderPreference.deliveryAddress?.stores =
                                arrayListOf(
                                    Store(
                                        id = store.storeId,
                                        storePreference = "Delivery",
                                        banner = store.banner
                                    )
                                )
                        }
                    }

                }
                snsAddressUpdateLiveData.postValue(DataWrapper(response.data, DataWrapper.STATUS.SUCCESS))
            }

            // Failures carry the error string and the numeric code converted to text.
            Status.ERROR -> snsAddressUpdateLiveData.postValue(
                DataWrapper(
                    null,
                    DataWrapper.STATUS.FAILED,
                    response.errorCodeString,
                    response.errorCode.toString()
                )
            )

            else -> Unit
        }
    }

    /**
     * Does nothing when snsAddress is null. addressId and the AR_DELIVERY purpose are sent only
     * when the model's purposes count as AR delivery, otherwise both are null; the type comes from
     * the saved SNS address or defaults to RESIDENTIAL.
     */
    private fun getSnsRequestData() {
        snsAddress?.let {
            val address1 = address?.get()?.address1
            val address2 = address?.get()?.address2

            val addressName =
                if (address?.get()?.addressType?.name ?: "" == "2") address?.get()?.addressName
                    ?: "" else ""
            val zipCode = address?.get()?.zipCode
            val state = address?.get()?.state
            val city = address?.get()?.city

            val addressType = SNSOrderPreference.deliveryAddress?.addressType ?: "RESIDENTIAL"

            val deliveryInstructionText = deliveryInstructions
            val notesList = arrayListOf(
                Notes(
                    deliveryNote, deliveryInstructionText, address?.get()?.deliveryInstructions?.oldType,
                    address?.get()?.deliveryInstructions?.oldValue
                )
            )

            val addressId =
                if (SNSPurposeARDeliveryUtil.isPurposeARDelivery(address?.get()?.purposes)) address?.get()?.addressId else null

            val quickAddEnabled = true
            val purpose =
                if (SNSPurposeARDeliveryUtil.isPurposeARDelivery(address?.get()?.purposes)) arrayListOf(
                    Purpose("AR_DELIVERY")
                ) else null

            it.set(
                SnsAddress(
                    address1 = address1,
                    address2 = address2,
                    addressName = addressName,
                    addressType = addressType,
                    city = city,
                    isQuickAddEnabled = quickAddEnabled,
                    notes = notesList,
                    state = state,
                    zipCode = zipCode,
                    addressId = addressId,
                    purpose = purpose,
                    stores = getStoreDetails()
                )
            )
        }
    }

    /**
     * Always returns a one-element list built from SNSOrderPreference.store, with null fields when
     * no store is set.
     */
    private fun getStoreDetails(): ArrayList<Store> {
        return arrayListOf(
            Store(
                storeId = SNSOrderPreference.store?.storeId,
                banner = SNSOrderPreference.store?.banner,
                storePreference = SNSOrderPreference.store?.storePreference
            )
        )
    }

    /**
     * Searches stores for the full address through doInIo, using the bindable properties rather
     * than the model, so city and state come through their type-ahead aware getters; the result
     * comes back through the repository.
     */
    fun validatePartialCoveredZipCodeAddress() = doInIo {

        val address = SearchAddress(
            line1 = addressFirstLine,
            line2 = addressSecondLine,
            city = city,
            state = state,
            zipCode = zipCode
        )
        storeRepository.searchStoresByAddressCancellable(address = address, pageName = getPageName().orEmpty())
    }

    /**
     * Saves with partial coverage at once when the resolved store id equals the saved one or its
     * banner is the app's banner; for another banner it emits showPuntingMessage with a callback
     * that performs the same save. Nothing happens when no store id is known.
     */
    fun handleStoreByAddressApiResponse(wrapper: DataWrapper<Address>) {
        if (getCurrentStoreId() != null) {
            if (isSameStoreId()) {
                addOrUpdateDeliveryAddress(true)
            } else {
                if (isSameBanner()) {
                    addOrUpdateDeliveryAddress(true)
                } else {
                    showPuntingMessage.value = Pair(true, { addOrUpdateDeliveryAddress(isPartialCoveredZipCode = true) })
                }
            }
        }
    }

    /**
     * One-shot event; within this class the Boolean is always true and the lambda performs the
     * partial-coverage save.
     */
    val showPuntingMessage by lazy { SingleLiveEvent<Pair<Boolean, () -> Unit>>() }



    /**
     * Changes the flag only under geo-coordinates phase 2; otherwise the section keeps its current
     * state.
     */
    fun hideDeliveryStoreErrorSection () {
        if (isDeliveryGeoCoordinatesPhase2Enabled()) {
            showDeliverStoresErrorSection = false
        }
    }

    fun isFulfillmentApiRequest() = address?.get()?.isFulfillmentApiRequest ?: false

    /**
     * Ordinary carts need only the repository flag; marketplace and wine carts also need the
     * checkout geo 2 flag. E.g. repository flag on and checkout flag off gives true for an
     * ordinary cart and false for a wine cart.
     */
    fun isDeliveryGeoCoordinatesPhase2Enabled(): Boolean {
        return (storeRepository.isDeliveryGeoCoordinatesPhase2Enabled() && !isMarketplaceCheckoutMode && !isWineCart)
                || ((storeRepository.isDeliveryGeoCoordinatesPhase2Enabled() && UtilFeatureFlagRetriever.isCheckoutGeo2Enabled()) && (isMarketplaceCheckoutMode || isWineCart ))
    }

    fun postalCode() = userPreferences.getPostalCode()

    /**
     * Fulfillment gets the incomplete-address text; account, prebook and checkout share the other
     * text.
     */
    fun displayDeliveryStoresError() = getString(
        if (isFromFulfilment) {
            R.string.delivery_stores_error_text_incomplete_address
        } else {
            R.string.delivery_stores_error_text_account_prebook_checkout
        }
    )

    var shoppingMode: SlotSelectorViewModel.ShoppingMode? = null
        get() = field


    /**
     * Page name passed to the store lookups; checkout splits by isFromAccount, and a null
     * shoppingMode gives null, which those callers turn into an empty string.
     */
    @VisibleForTesting
    fun getPageName(): String? = when (shoppingMode) {
        SlotSelectorViewModel.ShoppingMode.FULFILLMENT -> "Fulfillmentmodal-UMA"
        SlotSelectorViewModel.ShoppingMode.PREBOOK -> "Prebook-UMA"
        SlotSelectorViewModel.ShoppingMode.CHECKOUT -> {
            if (isFromAccount) "Account-UMA" else "Checkout-UMA"
        }
        else -> null
    }

    /**
     * Builds AddDeliveryAddressViewModel with the six collaborators whatever class is requested,
     * so it should be asked only for this ViewModel.
     */
    class Factory(
        private val storeRepository: StoreRepository,
        private val deliveryTypePreferences: DeliveryTypePreferences,
        private val userPreferences: UserPreferences,
        private val addressBookRepository: AddressBookRepository,
        private val serviceTypeRepository: SelectServiceTypeRepository,
        private val cartRepository: CartRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddDeliveryAddressViewModel(
                storeRepository,
                deliveryTypePreferences,
                userPreferences,
                addressBookRepository,
                serviceTypeRepository,
                cartRepository
            ) as T
        }
    }

}
