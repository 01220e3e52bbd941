/*
 * Backs the schedule-order screen through data binding: nearly every bindable getter recomputes
 * its value from SNSOrderPreference, PaymentPreferences or UserPreferences on each read, so
 * nothing is cached and views refresh only when updateProperties or updatePayment fire
 * notifyPropertyChanged for the matching BR ids. The individual error flags feed both
 * scheduleOrderError and the progressiveStepsCompleted bit mask. Network calls run on IO through
 * doInIo and the use case and post their results to LiveData. The terms response stored by
 * getTermsAndConditions supplies the terms version that createSubscription later writes into the
 * payment. fetchSNSDeliveryStoreLocator either promotes the address's first store or clears the
 * delivery address.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.telephony.PhoneNumberUtils

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.PaymentUrl
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.progressiveflow.ProgressiveFlowSteps
import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.Profile
import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.feature.scheduleorder.preference.ScheduleOrderPreference
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CartItems
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.Preferences
import com.gg.uma.feature.subscriptions.model.SaveScheduleFrequency
import com.gg.uma.feature.subscriptions.model.SaveScheduleStore
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.model.Subscription
import com.gg.uma.feature.subscriptions.usecase.SaveScheduleSubscriptionUsecase
import com.dornerel.coreui.util.CoreUiCardUtils
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.Purpose
import com.dornerel.mcommerce.android.preferences.PaymentPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements PaymentUrl and hands URL building back to the interface default; the constructor
 * context is used for ScheduleOrderPreference and for the fallback phone number lookup.
 */
class ScheduleOrderViewModel(
    private val mContext: Context,
    private val mAccountRepository: AccountRepository,
    private var saveScheduleSubscriptionUsecase: SaveScheduleSubscriptionUsecase
) : BaseViewModel(), PaymentUrl {

    val preferences = ScheduleOrderPreference(mContext)
    var scheduleOrderErrorStatus = false
    /**
     * Bit mask that starts at NONE's order value; updateProgressiveSteps only ORs step values into
     * it and never clears them.
     */
    var progressiveStepsCompleted: Int = ProgressiveFlowSteps.NONE.progressiveFlowOrder
    /**
     * Created on first access and fired one second after startProgressiveFlowDelayTimer is called.
     */
    val launchProgressiveFlow: SingleLiveEvent<Any?> by lazy {
        SingleLiveEvent<Any?>()
    }

    /**
     * Written with postValue because createSubscription runs on an IO thread; it receives the
     * whole Resource, failures included.
     */
    var _createSubscriptionApiOberver: MutableLiveData<Resource<SaveScheduleSubscriptionsRes>?> =
        MutableLiveData()
    val createSubscriptionApiOberver: LiveData<Resource<SaveScheduleSubscriptionsRes>?>
        get() = _createSubscriptionApiOberver

    /**
     * Both success branches post SUCCESS with null data, so observers must read the outcome back
     * from SNSOrderPreference.
     */
    val snsDeliveryStoreLocatorApiObserver = MutableLiveData<DataWrapper<String>>()
    /**
     * frequencyCount, frequencyUnit, startTime, productId and productCount are copied into the
     * request's single cart item, so callers set them before createSubscription; startTime is
     * formatted as yyyy-MM-dd.
     */
    var frequencyCount: Int = 1
    var frequencyUnit: String = ""
    var startTime: Long = 0L
    var productId: String = ""
    val scheduleOrderLiveData = MutableLiveData<Boolean>()

    var productCount:Int=1
    /**
     * Holds the last successful terms response; its version is read synchronously when the
     * subscription request is built, so it is null if the fetch has not finished.
     */
    var termsAndConditionsLiveData  = MutableLiveData<TermsAndConditionsResponse>()

    /**
     * Suffix that getFormattedSlotTime appends to the hour of a slot time.
     */
    private val snsCreateScuscriptionTimeFormat = ":00:00"

    /**
     * Publishes whether a scheduled order has been saved
     */
    fun getScheduleOrderPreference() {
        // setValue is used, so this must run on the main thread.
        val savedScheduleOrder = SNSOrderPreference.getSavedScheduleOrder()
        scheduleOrderLiveData.value = !isNull(savedScheduleOrder)
    }

    /**
     * The getter ignores the backing field and recomputes from the saved slot on every read: true
     * when there is no slot or when its day, start or end is null or empty.
     */
    var dateAndTimeError: Boolean = false
    @Bindable
    get() {
        return if (!isNull(SNSOrderPreference.getSlotPreference())) {
            val slot = SNSOrderPreference.getSlotPreference() ?: return false
            if (slot.fulfillmentDay.isNullOrEmpty() || slot.slotStartTS.isNullOrEmpty() || slot.slotEndTS.isNullOrEmpty()) {
                true
            } else
                false
        } else {
            true
        }
    }

    /**
     * Date & Time display property
     */
    @get:Bindable
    val dateAndTime: String?
    get() {
        // Without an error the text is day, start and end joined, e.g. "Monday", "9 AM", "11 AM"
        // gives "Monday, 9 AM-11 AM".
        return if (dateAndTimeError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_select_date)
        else {
            SNSOrderPreference.getSlotPreference()?.let { SnsSlotPreference ->
                "${SnsSlotPreference.fulfillmentDay}, ${SnsSlotPreference.slotStartTS}-${SnsSlotPreference.slotEndTS}"
            }
        }
    }

    /**
     * Address display property
     */
    @get:Bindable
    val address: String
    get() {
        // Fulfillment type is matched case-insensitively; Delivery reads the delivery address, Dug
        // reads the store's address, and any missing data or other type yields the enter-address
        // prompt, which addressError then tests for by string equality.
        return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
            SNSOrderPreference.getDeliveryAddress()?.let {
                "${it.address1 ?: ""}, ${it.city ?: ""}"
            } ?: Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
        } else if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", true)) {
            SNSOrderPreference.getStore()
                ?.let { it.address?.let { address -> "${address.address1 ?: ""}, ${address.city ?: ""}" } }
                ?: Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
        } else
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
    }

    /*
     * Return Service Type method
     */
    @get:Bindable
    val serviceType: String
    get() {
        // Raw fulfillment type value or empty; createSubscriptionRequestSaveAndScheduled wraps it
        // back into a FulfillmentType.
        val deliveryFulfillmentType: FulfillmentType? = SNSOrderPreference.getDeliveryFulfillmentType()
        return deliveryFulfillmentType?.value ?: ""
    }

    @get:Bindable
    val orderAddress: String?
    get() {
        // Two-line form "address1 address2\ncity, state zip"; unlike address, a Delivery or Dug
        // order with no saved address gives null rather than the prompt.
        return if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true))
            SNSOrderPreference.getDeliveryAddress()?.let {
                "${it.address1 ?: ""} ${it.address2 ?: ""}\n${it.city ?: ""}, ${it.state ?: ""} ${it.zipCode ?: ""}"
            }
        else if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", true))
            SNSOrderPreference.getStore()
                ?.let { store -> store.address?.let{ address -> "${address.address1 ?: ""} ${address.address2 ?: ""}\n${address.city ?: ""}, ${address.state ?: ""} ${address.zipCode ?: ""}"
                } }
        else
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
    }

    var addressErrorStatus: Boolean = false
    @Bindable
    get() {
        // True only for Delivery with an empty zip code, so Dug orders never set it; the getter
        // ignores any assigned value.
        return SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true) && SNSOrderPreference.getDeliveryAddress()?.zipCode.isNullOrEmpty()
    }

    /**
     * zipCode and city choose the delivery address or the store address by fulfillment type and
     * return empty for any other type; their getters never read the backing field.
     */
    @get:Bindable
    var zipCode: String = ""
        get() = if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true))
            SNSOrderPreference.getDeliveryAddress()?.zipCode ?: ""
        else if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", true))
            SNSOrderPreference.getStore()?.address?.zipCode ?: ""
        else ""

    @get:Bindable
    var city: String = ""
        get() = if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true))
            SNSOrderPreference.getDeliveryAddress()?.city ?: ""
        else if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", true))
            SNSOrderPreference.getStore()?.address?.city ?: ""
        else ""

    /**
     * True while no address has been chosen
     */
    @get:Bindable
    var addressError: Boolean =  true
    get() {
        // Compares against the same resource string that address falls back to, so every fallback
        // path in address counts as an error.
        return address == Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_enter_address)
    }

    @get:Bindable
    val addressHeader: String
    get() {
        return if (SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true))
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_delivery_header)
        else if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Dug", true))
            Settings.GetSingltone().appContext.getString(R.string.checkout_slot_address_preview_pickup_header)
        else
            ""
    }

    @get:Bindable
    val confirmCvvVisibility: Boolean
    get() {
        // True when a token is saved and displayCVV is null or false; updateProgressiveSteps
        // counts the CVV step done only when this is false.
        return if(!isNull(SNSOrderPreference.getPayments()) && !SNSOrderPreference.getPayments()?.token.isNullOrEmpty()) {
            if( isNull(SNSOrderPreference.getPayments()?.displayCVV) || SNSOrderPreference.getPayments()?.displayCVV == false)
                true
            else
                false
        } else
            false
    }

    var tokenValue: String? = ""
        @Bindable
        get() {
            val payments = SNSOrderPreference.getPayments()
            // Three outcomes: null with no saved payment, the token when present, empty string
            // when the token is empty.
            return if (payments == null) {
                null
            }
            else if (!payments.token.isNullOrEmpty()) {
                payments.token
            }
            else {
                ""
            }
        }

    @get:Bindable
    val last4: String?
    get() {
        try {
            // Null or blank tokens pass through unchanged; otherwise the last four characters are
            // taken, e.g. "4111111111111111" gives "1111". A token shorter than four, such as
            // "12", makes substring(-2) throw, and the catch returns "".
            return if (tokenValue.isNullOrBlank())
                tokenValue
            else {
                tokenValue?.substring(tokenValue?.length?.minus(4) ?: 0)
            }
        } catch (e: Exception) {
            return ""
        }
    }

    @get:Bindable
    val cardType: String?
    get() {
        try {
            // The type check passes only for a non-null payment; a blank card type gives "",
            // otherwise PaymentPreferences formats it, and any exception gives "".
            return if (SNSOrderPreference.getPayments() is Payments) {
                SNSOrderPreference.getPayments()?.let {
                    if (it.cardType.isNullOrBlank()) "" else PaymentPreferences.getInstance().formatCardType(it.cardType)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            return ""
        }
    }

    @get:Bindable
    val paymentTitle: String
    get() {
        // Shows the enter-payment prompt until a token exists, then the last four characters.
        return if (tokenValue.isNullOrEmpty())
            Settings.GetSingltone().appContext.getString(R.string.checkout_enter_payment_method)
        else {
            last4 ?: ""
        }
    }

    fun isCardInfoPresent(): Boolean {
        return !SNSOrderPreference.getPayments()?.token.isNullOrEmpty()
    }

    @get:Bindable
    val paymentTextColor: Int
    get() {
        return if (isCardInfoPresent()) {
            R.color.neutral_brown_text_color
        } else {
            com.obrelia.sdk.R.color.colorPrimary
        }
    }

    @get:Bindable
    val paymentMessageIcon: Int?
    get() {
        return if (isCardInfoPresent()){
            // Icon chosen from the formatted cardType; without a token the unknown-card icon is
            // shown.
            CoreUiCardUtils.getCardImage(cardType)
        } else {
            com.dornerel.andztp.R.drawable.ic_unknown_card
        }
    }

    @get:Bindable
    val paymentAlertVisibility: Boolean
    get() {
        // Flags a saved card whose CVV is not held in PaymentPreferences, for example after the
        // CVV has not been entered in this session.
        return if(!SNSOrderPreference.getPayments()?.token.isNullOrEmpty() && PaymentPreferences.getInstance().cvv.isNullOrEmpty()) {
            true
        } else {
            false
        }
    }

    @get:Bindable
    val contactName: String
    get() {
        // Each name part is lowercased, then its first letter capitalized, so "ANA" becomes "Ana";
        // with no profile or name the result is empty.
        return SNSOrderPreference.getProfile()?.let {
            it.name?.let{ name ->
                "${name.firstName?.toLowerCase()?.capitalize()} ${name.lastName?.toLowerCase()?.capitalize()}"
            }
        } ?: ""
    }

    @get:Bindable
    val contactNameRedesign: String
    get() {
        return if (contactNameRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_name)
        else
            contactName
    }

    /**
     * True when Utils.isNameNull reports the name missing or the formatted name is blank, which
     * covers a profile with no name at all.
     */
    @get:Bindable
    var contactNameRedesignError: Boolean = false
        get() = contactNameError || contactName.isNullOrBlank()


    @get:Bindable
    val contactNameError: Boolean
    get() {
        // False when there is no profile or name, so scheduleOrderError relies on Utils.isNameNull
        // only when a name object exists.
        return SNSOrderPreference.getProfile()?.let {
            it.name?.let{ name -> Utils.isNameNull(name.firstName, name.lastName) }
        } ?: false
    }

    /**
     * Contact - phone display property
     */
    @get:Bindable
    val contactPhoneNumber: String?
    get() {
        // Tries the profile phone first, then the number in UserPreferences, each formatted with
        // no default country; a null at any step falls through to the next source and finally to
        // "".
        return SNSOrderPreference.getProfile()?.phone?.number?.let {
            PhoneNumberUtils.formatNumber(it, "")
        } ?: UserPreferences(mContext).getPhoneNumber()?.let {
            PhoneNumberUtils.formatNumber(it, "")
        } ?: ""
    }

    @get:Bindable
    val contactPhoneRedesign: String
    get() {
        return if (contactPhoneRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_phone)
        else
            contactPhoneNumber ?: ""
    }

    /**
     * Recomputed on each read; a blank phone makes the contact step incomplete in
     * updateProgressiveSteps.
     */
    @get:Bindable
    var contactPhoneRedesignError: Boolean = false
        get() = contactPhoneNumber.isNullOrBlank()

    @get:Bindable
    val contactEmailRedesign: String?
    get() {
        return if (contactEmailRedesignError)
            Settings.GetSingltone().appContext.getString(R.string.checkout_contact_preview_enter_email)
        else
            contactEmail
    }

    @get:Bindable
    var contactEmailRedesignError: Boolean = false
    get() {
        // An empty address short-circuits before checkEmailHasDummyAddress, which is only reached
        // for non-blank text.
        return contactEmail.isNullOrBlank() || checkEmailHasDummyAddress(contactEmail)
    }

    /**
     * Contact - Email display property
     */
    @get:Bindable
    val contactEmail: String
    get() {
        return SNSOrderPreference.getProfile()?.let {
            it.email?.let{ email ->
                email.emailAddress
            }
        } ?: ""
    }

    @get:Bindable
    val smsAlert: String?
    get() {
        // Subscribed text when textMe says messages are sent; a missing profile or textMe shows
        // the alert text.
        return if (SNSOrderPreference.getProfile()?.textMe?.isMessageToBeSent == true) {
            BannerUtils.getString(R.string.checkout_contact_preview_sms_subscribed)
        } else {
            BannerUtils.getString(R.string.checkout_contact_preview_sms_alert)
        }
    }

    @get:Bindable
    val smsAlertIcon: Drawable?
    get() {
        // Green icon when opted in, yellow when not, and the empty_margin drawable when there is
        // no profile or textMe.
        return SNSOrderPreference.getProfile()?.let { profile ->
            profile.textMe?.let { textMe ->
                if (textMe.isMessageToBeSent) {
                    Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_green)
                } else {
                    Settings.GetSingltone().appContext.getDrawable(R.drawable.ic_alert_yellow)
                }
            }
        } ?: Settings.GetSingltone().appContext.getDrawable(R.drawable.empty_margin)
    }

    @get:Bindable
    val paymentError: Boolean
        get() = isNull(SNSOrderPreference.getPayments()) || PaymentPreferences.getInstance().cvv.isNullOrEmpty()

    @get:Bindable
    val slotsError: Boolean
        get() = isNull(SNSOrderPreference.getSlotPreference())

    @get:Bindable
    var scheduleOrderError: Boolean = true
        get() = slotsError || addressError || contactPhoneRedesignError || paymentError || contactNameError || contactEmailRedesignError

    fun getPaymentUrl(): String {
        // Uses the same "AUTO_REPLENISHMENT" mode string that the request sets as the payment's
        // primary purpose.
        return getPaymentUrl(mAccountRepository, "AUTO_REPLENISHMENT")
    }

    override fun getPaymentUrl(mAccountRepository: AccountRepository, paymentMode: String): String {
        // super<PaymentUrl> names the interface explicitly, so the interface's default body is the
        // one run.
        return super<PaymentUrl>.getPaymentUrl(mAccountRepository, paymentMode)
    }

    private fun checkEmailHasDummyAddress(emailAddress: String): Boolean {
        // Checks whether the domain name of the e-mail address contains "dummy"
        return emailAddress.split('@')[1].split('.')[0].lowercase(Locale.getDefault()).contains("dummy")
    }

    /**
     * Reads the getters at call time, so preferences must be updated first; e.g. with only address
     * and slot complete the mask becomes NONE | ADDRESS | SLOT. The CVV bit is considered only
     * when a token exists, and the contact bit needs phone and email but not name.
     */
    fun updateProgressiveSteps() {
        if (!addressErrorStatus)
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.ADDRESS.progressiveFlowOrder
        if(!dateAndTimeError)
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.SLOT.progressiveFlowOrder
        if(!tokenValue.isNullOrEmpty()) {
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CREDITCARD.progressiveFlowOrder
            if(!confirmCvvVisibility)
                progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.PAYMENT_CVV.progressiveFlowOrder
        }
        if(!contactPhoneRedesignError && !contactEmailRedesignError)
            progressiveStepsCompleted = progressiveStepsCompleted or ProgressiveFlowSteps.CONTACT.progressiveFlowOrder
    }

    fun startProgressiveFlowDelayTimer() {
        // Launched in viewModelScope, so clearing the view model within the second cancels the
        // delay and the event is never fired.
        viewModelScope.launch {
            delay(1000L)
            launchProgressiveFlow.call()
        }
    }

    fun updateScheduleOrderViewModel() {
        updateProperties()
    }

    fun updateScheduleOrderViewModel(response: ScheduleOrderResponse?) {
        // Saves the response before notifying so that the getters read the new order.
        SNSOrderPreference.saveScheduleOrder(response)
        updateProperties()
    }

    private fun updatePayment() {
        // Refreshes payment display only; paymentError and confirmCvvVisibility are notified by
        // updateProperties.
        notifyPropertyChanged(BR.tokenValue)
        notifyPropertyChanged(BR.last4)
        notifyPropertyChanged(BR.paymentTitle)
        notifyPropertyChanged(BR.paymentTextColor)
        notifyPropertyChanged(BR.cardType)
        notifyPropertyChanged(BR.paymentMessageIcon)
        notifyPropertyChanged(BR.paymentAlertVisibility)
    }

    fun updateProperties() {
        // Because the getters hold no state, this is the way bound views learn of preference
        // changes; a bindable property absent from this list stays stale on screen.
        notifyPropertyChanged(BR.addressHeader)
        notifyPropertyChanged(BR.addressErrorStatus)
        notifyPropertyChanged(BR.addressError)
        notifyPropertyChanged(BR.address)
        notifyPropertyChanged(BR.dateAndTimeError)
        notifyPropertyChanged(BR.dateAndTime)
        updatePayment()
        notifyPropertyChanged(BR.contactEmail)
        notifyPropertyChanged(BR.contactEmailRedesignError)
        notifyPropertyChanged(BR.contactEmailRedesign)
        notifyPropertyChanged(BR.contactPhoneNumber)
        notifyPropertyChanged(BR.contactPhoneRedesignError)
        notifyPropertyChanged(BR.contactPhoneRedesign)
        notifyPropertyChanged(BR.confirmCvvVisibility)
        notifyPropertyChanged(BR.smsAlert)
        notifyPropertyChanged(BR.smsAlertIcon)
        notifyPropertyChanged(BR.contactNameRedesign)
        notifyPropertyChanged(BR.contactNameRedesignError)
        notifyPropertyChanged(BR.zipCode)
        notifyPropertyChanged(BR.city)
        notifyPropertyChanged(BR.orderAddress)
        notifyPropertyChanged(BR.serviceType)
        notifyPropertyChanged(BR.paymentError)
        notifyPropertyChanged(BR.slotsError)
        // Notified last, after every input it combines has been notified.
        notifyPropertyChanged(BR.scheduleOrderError)
    }

    fun updateScheduleOrder() {
        // Writes the current delivery address back through SNSOrderPreference before notifying.
        SNSOrderPreference.getDeliveryAddress()?.let {
            val addresses = arrayListOf<SnsAddress>(it)
            SNSOrderPreference.setDeliveryAddress(addresses.first())
            updateProperties()
        }
        updateProperties()


    }

    /**
     * API which is fetching the Term&Conditions
     *
     */
    fun getTermsAndConditions() = doInIo(this){
        // Runs on IO, hence postValue; any non-success status leaves the previous terms value in
        // place.
        val response: Resource<TermsAndConditionsResponse> = saveScheduleSubscriptionUsecase.getTermsAndConditions()
        when (response.status) {
            Status.SUCCESS -> {
                response.data?.let {
                    termsAndConditionsLiveData.postValue(it)
                }
            }
            else -> {}
        }
    }

    fun scheduleAddress(): SnsAddress? {
        // Delivery only: copies the saved address with purpose forced to AR_DELIVERY, or an empty
        // SnsAddress if none is saved; other fulfillment types get null.
        return if(SNSOrderPreference.getDeliveryFulfillmentType()?.value.equals("Delivery", true)) {
            SNSOrderPreference.getDeliveryAddress()?.let{
                SnsAddress(
                    address1 = it.address1,
                    address2 = it.address2,
                    addressName = it.addressName,
                    zipCode = it.zipCode,
                    city = it.city,
                    state = it.state,
                    notes = it.notes,
                    addressId = it.addressId,
                    addressType = it.addressType,
                    purpose = arrayListOf(Purpose("AR_DELIVERY")),
                    isSelectedAddress = it.isSelectedAddress,
                    selectedBanner = it.selectedBanner)
            }  ?: SnsAddress()
        } else
            null
    }

    /**
     * API which is fetching the CreateSubscriptionSaveSchedule API
     *
     */
    fun createSubscription() {
        // The request is built inside the IO block, so preference reads and
        // termsAndConditionsLiveData.value happen off the main thread at call time.
        doInIo(this){
            val response: Resource<SaveScheduleSubscriptionsRes> = saveScheduleSubscriptionUsecase.fetchSaveScheduleSubscriptionList(
                SaveScheduleSubscriptionMethod.CREATE_SUBSCRIPTION,
                createSubscriptionRequestSaveAndScheduled())
            _createSubscriptionApiOberver.postValue(response)
        }
    }

    private fun createSubscriptionRequestSaveAndScheduled(): CreateSubscriptionSaveScheduleRequest {
        val savedPayments = SNSOrderPreference.getPayments()
         // Sets CVV, terms version, a zone-less timestamp and the purpose on the payments object
         // read from the preference before it is sent.
         savedPayments?.cvv = PaymentPreferences.getInstance().cvv

        savedPayments?.termsVersionId = termsAndConditionsLiveData.value?.version

        savedPayments?.termsVersionTS =  TimeUtil.getFormattedDate(System.currentTimeMillis(),"yyyy-MM-dd'T'HH:mm:ss")

        savedPayments?.primaryPurpose = "AUTO_REPLENISHMENT"

        // A fresh Profile is filled selectively; the phone number is reduced to its digits.
        val snsPofileRequest = Profile()

        snsPofileRequest.phone = SNSOrderPreference.getProfile()?.phone
        snsPofileRequest.phone?.number = StringUtils.getNumbersOnlyFromPhoneNumber(SNSOrderPreference.getProfile()?.phone?.number)

        SNSOrderPreference.getProfile()?.textMe?.let {
            // textMe is sent only when isChoiceChanged is true.
            if (it.isChoiceChanged){
                snsPofileRequest.textMe = SNSOrderPreference.getProfile()?.textMe
            }
        }

        // Email is sent only when the saved schedule order carries an email address that is empty;
        // if that order or address is null, no email is sent.
        SNSOrderPreference.getSavedScheduleOrder()?.profile?.email?.emailAddress?.let {
            if (it.isEmpty()) {
                snsPofileRequest.email = SNSOrderPreference.getProfile()?.email
            }
        }

        snsPofileRequest.name = SNSOrderPreference.getProfile()?.name

        //Let's determine storeId
        val context = Settings.GetSingltone().appContext
        UserPreferences(context)
        val storeID = SNSOrderPreference.getStore()?.storeId

        //Let's determine banner
        val banner = SNSOrderPreference.getStore()?.banner

        // Preferences are built only when both storeId and banner exist; otherwise the request
        // carries null preferences, and a missing payment becomes an empty Payments.
        val saveSchedulePreferenceRequest = storeID?.let { storeId ->
            banner?.let { banner ->
                SaveScheduleStore(
                    storeId,
                    banner
                )
            }
        }?.let {
            Preferences(
                store = it,
                scheduleAddress(),
                FulfillmentType(
                    serviceType),
                slotPreference(),
                savedPayments ?: Payments()
                )
        }

        // One cart item: start date, count, product id, a true flag and the frequency.
        val subscription = Subscription(
            arrayListOf(CartItems(TimeUtil.getFormattedDate(startTime,"yyyy-MM-dd"),productCount,productId,true, SaveScheduleFrequency(frequencyCount, frequencyUnit)))
        )

        return CreateSubscriptionSaveScheduleRequest(
            true,
            preferences = saveSchedulePreferenceRequest,
            subscription = subscription,
            profile = snsPofileRequest)
    }

    private fun slotPreference(): SlotPreference? {

        // Day is capitalized, times pass through getFormattedSlotTime and the slot type through
        // getFormattedSlotType.
        return SlotPreference(
            fulfillmentDay = SNSOrderPreference.getSlotPreference()?.fulfillmentDay?.capitalize(),
            slotStartTS = getFormattedSlotTime(SNSOrderPreference.getSlotPreference()?.slotStartTS),
            slotType = getFormattedSlotType(SNSOrderPreference.getSlotPreference()?.slotType),
            slotEndTS = getFormattedSlotTime(SNSOrderPreference.getSlotPreference()?.slotEndTS))
    }

    private fun getFormattedSlotType(slotType: String?): String{
        // "2-hours" maps to "", "1-hours" to "ONEHR", "4-hours" to "FOURHR", and anything else,
        // null included, to "ZEROHR".
        return when (slotType) {
            "2-hours" -> ""
            "1-hours" -> "ONEHR"
            "4-hours" -> "FOURHR"
            else -> "ZEROHR"
        }
    }

    private fun getFormattedSlotTime(displayTime: String?): String {
        // Drops the text after the last space and appends ":00:00", e.g. "9 AM" gives "9:00:00"; a
        // time with no space keeps all of it, so "14" gives "14:00:00".
        return "${displayTime?.substringBeforeLast(" ")}${snsCreateScuscriptionTimeFormat}"
    }


    /**
     *         API which is fetching the ScheduleOrder Redirection based on SNS Delivery
     *
     */

    fun fetchSNSDeliveryStoreLocator(zipCode: String) = doInIo(this) {
        val response: Resource<SNSDeliveryStoreLocatorResponse> =
            saveScheduleSubscriptionUsecase.fetchSnsDeliveryStoreLocator(zipCode)
        when(response.status) {
            Status.SUCCESS -> {
                // With auto-replenishment enabled the first store of the delivery address becomes
                // the order's store; otherwise the delivery address is cleared. Both report
                // SUCCESS, and any other status reports FAILED with the response message.
                if(response.data?.stores?.ecomStore?.storeFeatures?.isAutoReplenishmentEnabled == true) {
                    updateStore()
                    snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper<String>(
                        null, DataWrapper.STATUS.SUCCESS))
                }else{
                    updateDeliveryAddress()
                    snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper<String>(
                        null, DataWrapper.STATUS.SUCCESS))
                }
            }
            else -> snsDeliveryStoreLocatorApiObserver.postValue(DataWrapper<String>(
                null, DataWrapper.STATUS.FAILED, response.message))
        }
    }

    fun updateDeliveryAddress() {
        SNSOrderPreference.setDeliveryAddress(null)
    }

    fun updateStore() {
        // Does nothing when there is no delivery address or its store list is empty.
        SNSOrderPreference.getDeliveryAddress()?.stores?.firstOrNull()?.let {
            SNSOrderPreference.setStore(it)
        }
    }

}
