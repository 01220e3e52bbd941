package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.dornerel.mcommerce.android.BR
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * What the account screen (fragment_account, [com.dornerel.mcommerce.android.ui.AccountFragment])
 * shows: the member's name and savings, delivery and pickup addresses, the delivery subscription,
 * contact and store phone numbers, email and birthday, each with its error state. Setting a value
 * notifies its binding id, so only the rows that read it are bound again. The email and phone
 * verification marks are observable fields of their own.
 */
class AccountViewModel : BaseObservableViewModel() {

    @get:Bindable var firstName: String? by bindable(null, BR.firstName)
    @get:Bindable var isSavingVisible: Boolean by bindable(false, BR.savingVisible)
    @get:Bindable var currentYear: String? by bindable(null, BR.currentYear)
    @get:Bindable var currentYearSavings: String? by bindable(null, BR.currentYearSavings)
    @get:Bindable var lifetimeSavings: String? by bindable(null, BR.lifetimeSavings)

    @get:Bindable var isDeliveryAddressError: Boolean by bindable(false, BR.deliveryAddressError)
    @get:Bindable var addressText: String? by bindable(null, BR.addressText)
    @get:Bindable var deliveryZipCode: String? by bindable(null, BR.deliveryZipCode)
    @get:Bindable var isPennzoilNoDeliveryAddress: Boolean by bindable(false, BR.pennzoilNoDeliveryAddress)
    @get:Bindable var deliveryAddressType: String? by bindable(null, BR.deliveryAddressType)
    @get:Bindable var deliveryAddress: String? by bindable(null, BR.deliveryAddress)

    @get:Bindable var isDUGAddressError: Boolean by bindable(false, BR.dUGAddressError)
    @get:Bindable var dUGAddressErrorText: String? by bindable(null, BR.dUGAddressErrorText)
    @get:Bindable var dUGAddress: String? by bindable(null, BR.dUGAddress)

    @get:Bindable var isDeliverySubscriptionVisible: Boolean by bindable(false, BR.deliverySubscriptionVisible)
    @get:Bindable var isDeliverySubscriptionError: Boolean by bindable(false, BR.deliverySubscriptionError)
    @get:Bindable var deliverySubscriptionTitle: String? by bindable(null, BR.deliverySubscriptionTitle)
    @get:Bindable var deliverySubscriptionActionName: String? by bindable(null, BR.deliverySubscriptionActionName)
    @get:Bindable var deliverySubscriptionStatusMsg: String? by bindable(null, BR.deliverySubscriptionStatusMsg)
    @get:Bindable var deliverySubscriptionErrorMsg: String? by bindable(null, BR.deliverySubscriptionErrorMsg)

    @get:Bindable var contactPhoneNumber: String? by bindable(null, BR.contactPhoneNumber)
    @get:Bindable var isContactPhoneNumberError: Boolean by bindable(false, BR.contactPhoneNumberError)
    @get:Bindable var contactPhoneNumberErrorText: String? by bindable(null, BR.contactPhoneNumberErrorText)

    @get:Bindable var storePhoneNumber: String? by bindable(null, BR.storePhoneNumber)
    @get:Bindable var isStorePhoneNumberError: Boolean by bindable(false, BR.storePhoneNumberError)
    @get:Bindable var storePhoneNumberErrorText: String? by bindable(null, BR.storePhoneNumberErrorText)

    @get:Bindable var email: String? by bindable(null, BR.email)
    @get:Bindable var isEmailError: Boolean by bindable(false, BR.emailError)
    @get:Bindable var emailErrorText: String? by bindable(null, BR.emailErrorText)
    @get:Bindable var dob: String? by bindable(null, BR.dob)
    @get:Bindable var isShowChatBot: Boolean by bindable(false, BR.showChatBot)

    /** Whether the email shown is verified (the row then shows the verified mark). */
    val isEmailVerified = ObservableField(false)

    /** Whether the contact phone number shown is verified. */
    val isPhoneVerified = ObservableField(false)

    /** A property whose setter notifies [fieldId] when the value changes. */
    private fun <T> bindable(initial: T, fieldId: Int) = object : ReadWriteProperty<AccountViewModel, T> {
        private var value = initial
        override fun getValue(thisRef: AccountViewModel, property: KProperty<*>): T = value
        override fun setValue(thisRef: AccountViewModel, property: KProperty<*>, value: T) {
            if (this.value != value) {
                this.value = value
                thisRef.notifyPropertyChanged(fieldId)
            }
        }
    }
}
